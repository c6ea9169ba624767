/*
 * Hosts the native game activity and wires services around its lifecycle. It initializes Utils,
 * benniao and the UMGameAgent wrapper on creation, and reports pauses and resumes to UMGameAgent.
 * It also converts results from an external payment activity into Utils.payBackAction calls.
 */
package org.cocos2dx.lua;

import android.app.NativeActivity;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.analytics.game.UMGameAgent;
import com.dalvorio.Utils.Utils;
import com.dalvorio.Utils.benniao;
import com.dalvorio.Utils.youmeng;

public class Cocos2dxActivity extends NativeActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before youmeng.init, which passes Utils.main_activity to UMGameAgent.
		Utils.init(this,"cn","benniao","rddf");
		benniao.init("让弹弹飞");
		youmeng.init();
	}

	@Override
	public void onPause() {
		System.out.print("Utils.onPause()");
		super.onPause();
		UMGameAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		System.out.print("Utils.onResume()");
		super.onResume();
		UMGameAgent.onResume(this);
	}

	// 电信支付
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Bundle bdl = data.getExtras();
		// Bundle就是一种包含数据的的集合
		int payResultCode = bdl.getInt("resultCode");
		// 结果码为0或1时视为支付成功
		if (0 == payResultCode || 1 == payResultCode) {
			// Success passes the returned requestId as the id; failure passes an empty id with
			// status "2", as mobilemm_listener does.
			System.out.println("电信支付成功："+bdl.getString("requestId"));
			Utils.payBackAction("1",bdl.getString("requestId"));
		} else {
			System.out.println("电信支付失败");
			Utils.payBackAction("2","");
		}

	}
	
}
