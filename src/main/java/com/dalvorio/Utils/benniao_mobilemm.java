/*
 * Wraps the mm.purchasesdk Purchase SDK for in-app billing, with all state in static fields. init
 * must succeed first: it registers app credentials and a mobilemm_listener, and only then sets
 * is_init. A purchase goes from payDobilling, which looks the product up in benniao.arr_mobilemm,
 * to do_billing, which places an order through Utils.pay_order and hands its id to the SDK. The
 * SDK reports the outcome later to the listener.
 */
package com.dalvorio.Utils;

import android.widget.Toast;

import mm.purchasesdk.Purchase;

public class benniao_mobilemm {
	private static mobilemm_listener mListener;
	public static Purchase purchase;
	public static boolean is_init=false;
	private static String order_id="";
	private static String billing_id="";
	private static String AppName="";
	private static String AppId="";
	private static String AppKey="";

	
	/**
	 * str_billing must be a decimal index into benniao.arr_mobilemm. A non-numeric value throws
	 * NumberFormatException, and an out-of-range one throws ArrayIndexOutOfBoundsException.
	 */
	public static void payDobilling(String str_pay,String str_code,String str_billing,String str_name,String str_price){
		System.out.println("Utils.payDobilling("+str_pay+","+str_billing+","+str_code+","+str_name+","+str_price+")");
		int arr_index=Integer.parseInt(str_billing);
		do_billing(
				"mobilemm", 
				benniao.arr_mobilemm[arr_index].billing, 
				benniao.arr_mobilemm[arr_index].code, 
				str_name, 
				str_price);
	}

	public static void init(String gname,String appid,String appkey) {
		AppName=gname;
		AppId=appid;
		AppKey=appkey;
		Utils.pay_class_name="benniao_mobilemm";
		System.out.println("mobilemm.init("+AppName+","+AppId+","+AppKey+").start");
		mListener = new mobilemm_listener();
		purchase = Purchase.getInstance();
		// 应用初始化
		try{
			purchase.setAppInfo(AppId, AppKey);
			System.out.println("mobilemm.purchase.setAppInfo("+AppId+","+AppKey+").is ok");
		}catch (Exception e){
			e.printStackTrace();
			System.out.println("mobilemm.purchase.setAppInfo().is_error");
			// Returning here leaves is_init false, so every later do_billing call is refused.
			return;
		}
		// SDK初始化
		try{
			purchase.init(Utils.main_context, mListener);
			System.out.println("mobilemm.purchase.init().is ok");
		}catch (Exception e){
			e.printStackTrace();
			System.out.println("mobilemm.purchase.init().is_error");
			return;
		}
		is_init = true;	
		System.out.println("mobilemm.init("+AppName+","+AppId+").end");
	}//init

	public static boolean mm_cancel() {
		return (order_id=="");
	}// mm_cancel

	// 计费处理
	public static void do_billing(String paytype,String prop_id, String item_code,
				String item_name,String price_yuan) {
		System.out.println("mobilemm.do_billing("+paytype+","+prop_id+","+item_code+","+item_name+","+price_yuan+")");
		// Stored first so that each failure path below can report which product failed.
		billing_id=prop_id;
		if (!is_init)
		{
			Toast.makeText(Utils.main_context,"MM商场支付API没有注册，无法支付",Toast.LENGTH_SHORT).show();
			Utils.payBackAction("0",billing_id);
			return;
		}
		// Element 2 of the array returned by Utils.pay_order becomes the order id given to the
		// SDK.
		order_id = Utils.pay_order("mobilemm",item_name,price_yuan,"")[2];
		if (order_id=="")
		{
			Toast.makeText(Utils.main_context, "支付系统下单失败", Toast.LENGTH_SHORT).show();
			Utils.payBackAction("0",billing_id);
		}
		else
		{
			float price=Float.parseFloat(price_yuan)*100;
			try{
				// Quantity is fixed at 1. The order's result reaches mListener asynchronously;
				// only a synchronous exception is handled here, with status "0".
				purchase.order(Utils.main_context,item_code, 1, 
					order_id, true, mListener);
			}catch (Exception e) {
				Toast.makeText(Utils.main_context, "支付失败!", Toast.LENGTH_SHORT).show();
				Utils.payBackAction("0",billing_id);
			}
		}
		
	}//do_billing


}//end class
