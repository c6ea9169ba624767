/*
 * Forwards game analytics events to UMGameAgent. payDobilling classifies a request by searching
 * str_billing for a keyword, packs its fields into a Bundle and posts a Message to a static
 * Handler. The Handler's callback then makes the matching UMGameAgent level, pay, buy or use call.
 * Every request is acknowledged at once through Utils.payBackAction("1", str_code), before the
 * analytics call runs, so it uses the same result callback as the payment code.
 */
package com.dalvorio.Utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.umeng.analytics.game.UMGameAgent;

public class youmeng {
	/**
	 * Created without an explicit Looper during class initialization, so callbacks run on the
	 * Looper of the thread that first loads this class, and that thread must have one.
	 */
	private static Handler mHandler = new Handler(new Handler.Callback(){
    	public boolean handleMessage(Message m){
    		String str_level,str_price,event_id,event_name;
    		// Codes 1x are level events that carry only str_level. Codes 2x need str_num and
    		// str_price to parse as int; a price of "6.5" throws NumberFormatException here, after
    		// the caller has already been told of success.
    		switch(m.what){
   			    case 11: str_level = m.getData().getString("str_level");
					     UMGameAgent.startLevel(str_level); break;//开始关卡
   			    case 12: str_level = m.getData().getString("str_level");
	 		             UMGameAgent.failLevel(str_level); break;//失败关卡
   			    case 13: str_level = m.getData().getString("str_level");
				         UMGameAgent.finishLevel(str_level); break;//完成关卡
   			    case 21: event_id = m.getData().getString("str_num");
				    	 event_name = m.getData().getString("str_name");
				    	 str_price = m.getData().getString("str_price");
				    	 System.out.println("youmeng.UMGameAgent.pay("+event_id+","+event_name+","+str_price+")");
				    	 // The parsed price is the first argument and the event number the third;
				    	 // the other two are fixed at 0.0 and 1.
				    	 UMGameAgent.pay(Integer.parseInt(str_price), event_name, Integer.parseInt(event_id), 0.0, 1);//充值
				    	 break; 
   			    case 22: event_id = m.getData().getString("str_num");
				    	 event_name = m.getData().getString("str_name");
				    	 str_price = m.getData().getString("str_price");
				    	 UMGameAgent.buy(event_name, Integer.parseInt(event_id), Integer.parseInt(str_price)); break;//购买
   			    case 23: event_id = m.getData().getString("str_num");
				    	 event_name = m.getData().getString("str_name");
				    	 str_price = m.getData().getString("str_price");
				    	 UMGameAgent.use(event_name, Integer.parseInt(event_id), Integer.parseInt(str_price)); break;//使用
   			    // Code 0, produced by an unrecognized keyword, ends up here and is ignored.
   			    default:                 break;
    		}
    		return true;			
    	}
    });

	public static void init() {
		UMGameAgent.init(Utils.main_activity); 
		UMGameAgent.setDebugMode(true);	
	}
	
	public static void payDobilling(String paytype,String str_billing,String str_code,String str_name,String str_price){
		System.out.println("youmeng.payDobilling("+paytype+","+str_billing+","+str_code+","+str_name+","+str_price+")");
		Message msg = new Message();
		Bundle data = new Bundle();
		// The checks run in this order and stop at the first match, so "repay_buy" gives 21 rather
		// than 22 because it contains "pay".
		if(str_billing.indexOf("startLevel")!=-1) {
			msg.what = 11;
			data.putString("str_level", str_code);
		}else if(str_billing.indexOf("failLevel")!=-1){
			msg.what = 12;
			data.putString("str_level", str_code);
		}else if(str_billing.indexOf("finishLevel")!=-1){
			msg.what = 13;
			data.putString("str_level", str_code);
		}else if(str_billing.indexOf("pay")!=-1){//充值
			msg.what = 21;
			data.putString("str_num", str_code);
			data.putString("str_name", str_name);
			data.putString("str_price", str_price);
		}else if(str_billing.indexOf("buy")!=-1){//购买
			msg.what = 22;
			data.putString("str_num", str_code);
			data.putString("str_name", str_name);
			data.putString("str_price", str_price);
		}else if(str_billing.indexOf("use")!=-1){//使用
			msg.what = 23;
			data.putString("str_num", str_code);
			data.putString("str_name", str_name);
			data.putString("str_price", str_price);
		}else{
			msg.what =0;
		}
		msg.setData(data);
		mHandler.sendMessage(msg);
		// Sent for every keyword, unrecognized ones included.
		Utils.payBackAction("1",str_code);
	}






}
