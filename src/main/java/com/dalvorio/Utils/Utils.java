/*
 * Keeps the activity and the locale, channel and game strings set by init, and routes the game
 * script's billing and analytics calls. payDobilling sends "youmeng" to the youmeng class and any
 * other type, by reflection, to the class in this package named by pay_class_name. payBackAction
 * hands a result back to the script. Call init first, or order ids are built from empty strings.
 */
package com.dalvorio.Utils;

import android.app.Activity;
import android.content.Context;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class Utils {
	public static Activity main_activity;
	public static Context main_context;
	public static String pay_class_name="";
	private static String str_locale="";
	private static String str_channel="";
	private static String str_game="";
	/**
	 * Counts orders so that two ids made in the same millisecond still differ.
	 */
	private static int order_count=0;

	public static void init(Activity activity,String locale,String channel,String game) {
		main_activity=activity;
		main_context=activity;
		str_locale=locale;
		str_channel=channel;
		str_game=game;
		System.out.println("Utils.init("+locale+","+channel+","+game+")");
	}

	// 下单，返回 {支付方式, 价格(元), 订单号}
	public static String[] pay_order(String paytype,String item_name,String price_yuan,String extra) {
		order_count++;
		// With channel "c", game "g", clock 1700 and the first order, the id is "c_g_1700_1".
		String order_id=str_channel+"_"+str_game+"_"+System.currentTimeMillis()+"_"+order_count;
		System.out.println("Utils.pay_order("+str_locale+","+paytype+","+item_name+","+price_yuan+","+extra+")="+order_id);
		return new String[]{paytype,price_yuan,order_id};
	}

	// 把结果交给游戏脚本
	public static void payBackAction(String result,String id) {
		System.out.println("Utils.payBackAction("+result+","+id+")");
		// The script gets one string: result "1" and id "r0" give "1,r0", and an empty id gives
		// "1,".
		Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("payBackAction",result+","+id);
	}

	// 脚本的支付和统计入口
	public static void payDobilling(String paytype,String str_billing,String str_code,String str_name,String str_price) {
		// A null paytype throws NullPointerException here, before any routing.
		if(paytype.equals("youmeng")) {
			youmeng.payDobilling(paytype,str_billing,str_code,str_name,str_price);
			return;
		}
		try{
			// While pay_class_name is empty, the lookup fails, the catch only logs, and no result
			// goes back to the script.
			Class.forName("com.dalvorio.Utils."+pay_class_name)
				.getMethod("payDobilling",String.class,String.class,String.class,String.class,String.class)
				.invoke(null,paytype,str_billing,str_code,str_name,str_price);
		}catch (Exception e){
			e.printStackTrace();
			System.out.println("Utils.payDobilling("+pay_class_name+").is_error");
		}
	}
}
