/*
 * Receives mm.purchasesdk callbacks for purchases started in benniao_mobilemm and turns billing
 * results into Utils.payBackAction calls: "1" with an empty id on success, "2" on failure. The
 * apply, download, init, query and unsubscribe callbacks only write to standard output. The class
 * keeps no fields, so each callback works only from its own arguments.
 */
package com.dalvorio.Utils;

import android.widget.Toast;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class mobilemm_listener implements OnPurchaseListener {
	@Override
	public void onAfterApply() {// 当使用计费接口时，初始化完成后返回
		System.out.print("mobilemm.onAfterApply()");
	}

	@Override
	public void onAfterDownload() {// 使用支付二代计费接口时可不处理此内容，当业务计费数据，在初始化完成后返回
		System.out.print("mobilemm.onAfterDownload()");
	}

	@Override
	public void onBeforeApply() {// 在使用计费接口时，初始化之前调用
		System.out.print("mobilemm.onBeforeApply()");
	}

	@Override
	public void onBeforeDownload() {// 使用支付二代计费接口时可不处理此内容，提示可更新业务计费数据时触发
		System.out.print("mobilemm.onBeforeDownload()");
	}

	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		System.out.println("mobilemm_listener.onBillingFinish(" + code + ")");
		String reason = "订购结果：订购成功";

		// Codes 102 and 104 both count as success, so buying an item already owned is reported the
		// same way as a new purchase.
		switch (code) {// 返回码为102或者104时，订购成功，可以返回arg1信息
		case 102:// 初次订购计费成功
		case 104:// 已经定购过此商品
			// A success with a null map skips the detail fields but is still reported as paid.
			if (arg1 != null) {
				// 续费日期
				String leftday = (String) arg1.get("LeftDay");
				if (leftday != null && leftday.trim().length() != 0) {
					reason += ",剩余时间 ： " + leftday;
				}
				// 交易流水
				String orderID = (String) arg1.get("OrderId");
				if (orderID != null && orderID.trim().length() != 0) {
					reason += ",OrderID ： " + orderID;
				}
				// compaycode
				String Paycode = (String) arg1.get("Paycode");
				if (Paycode != null && Paycode.trim().length() != 0) {
					reason += ",Paycode:" + Paycode;
				}
				// tradeID
				String tradeID = (String)arg1.get("TradeID");
				if(tradeID != null && tradeID.trim().length() != 0) {
					reason += (",tradeID:" + tradeID);
				}
				String ordertype = (String)arg1.get("OrderType");
				if(ordertype != null && ordertype.trim().length() != 0) {
					reason += (",ORDERTYPE:" + ordertype);	
				}
			}
			Toast.makeText(Utils.main_context, "支付成功", Toast.LENGTH_SHORT).show();
			// No product id is passed here, unlike the failure paths in benniao_mobilemm, which
			// pass billing_id.
			Utils.payBackAction("1","");
			break;
		default:                                               
			// Every other code maps to status "2", and the SDK's own reason text for that code is
			// logged.
			reason = "订购结果：" + Purchase.getReason(code);
			Toast.makeText(Utils.main_context, "支付失败", Toast.LENGTH_SHORT).show();
			Utils.payBackAction("2","");
			break;
		}
		System.out.println(reason);
	}

	@Override
	public void onInitFinish(int code) {// SDK初始化结果返回
		// Only logs. benniao_mobilemm.is_init is set by init's synchronous steps, not by this
		// result.
		System.out.println("mobilemm.onInitFinish(" + code + "):"+ Purchase.getReason(code));
	}

	@Override
	public void onQueryFinish(int code, HashMap arg1) {// 计费状态查询结果返回
		System.out.println("mobilemm_listener.onQueryFinish(" + code + ").start");
		
		String reason = "查询成功,该商品已购买";
		// 101 is the only code treated as an existing purchase.
		if(code != 101) {
			reason = "查询结果：" + Purchase.getReason(code);
		} else {
			// 剩余时间
			String leftday = (String) arg1.get("LeftDay");
			if (leftday != null && leftday.trim().length() != 0) {
				reason += ",剩余时间 ： " + leftday;
			}

			// 交易流水
			String OrderId = (String) arg1.get("OrderId");
			if (OrderId != null && OrderId.trim().length() != 0) {
				reason += ",OrderID ： " + OrderId;
			}

			// compaycode
			String Paycode = (String) arg1.get("Paycode");
			if (Paycode != null && Paycode.trim().length() != 0) {
				reason += ",Paycode:" + Paycode;
			}
		}
		System.out.println("mobilemm_listener.onQueryFinish(" + code + ").end");
	}

	@Override
	public void onUnsubscribeFinish(int code) {
		String reason = "退订结果：" + Purchase.getReason(code);
		System.out.println(reason);
	}

	
}
