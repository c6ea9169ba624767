/*
 * Starts Cocos2dxActivity under Robolectric and checks what reaches analytics and the script. It
 * reads the stubs' recorded lists and the latest toast.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dalvorio.Utils.Utils;
import com.dalvorio.Utils.benniao_mobilemm;
import com.umeng.analytics.game.UMGameAgent;

import java.util.Arrays;
import java.util.List;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Cocos2dxActivityTest {
	private ActivityController<Cocos2dxActivity> game;

	@Before
	public void start() {
		// Both lists are static, so clearing them keeps earlier tests' entries out; the setup's
		// own events then fill indexes 0 to 2.
		UMGameAgent.events.clear();
		Cocos2dxLuaJavaBridge.calls.clear();
		game = Robolectric.buildActivity(Cocos2dxActivity.class).create().start().resume();
	}

	private static String handedBack() {
		List<String> calls = Cocos2dxLuaJavaBridge.calls;
		// Reads the latest call; this throws if nothing was handed back yet.
		return calls.get(calls.size() - 1);
	}

	@Test
	public void startRegistersBillingAndAnalytics() {
		assertTrue(benniao_mobilemm.is_init);
		assertEquals("benniao_mobilemm", Utils.pay_class_name);
		assertEquals(Arrays.asList("init", "setDebugMode(true)", "onResume"), UMGameAgent.events);
	}

	@Test
	public void pauseAndResumeReachAnalytics() {
		game.pause().resume();
		// Indexes 0 to 2 hold init, setDebugMode and onResume from setup, so the pause and resume
		// land at 3 and 4.
		assertEquals(Arrays.asList("onPause", "onResume"), UMGameAgent.events.subList(3, 5));
	}

	@Test
	public void mmOrderHandsBackUnpaidOrPaid() {
		Utils.payDobilling("mobilemm", "9", "1", "gem", "2");
		// The billing stub answers unpaid unless told otherwise, giving result 2 with an empty id.
		assertEquals("payBackAction(2,)", handedBack());
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertFalse(benniao_mobilemm.mm_cancel());

		// answer_paid is static, so the finally resets it and later tests still see unpaid
		// answers.
		Purchase.testAnswerPaid(true);
		try {
			Utils.payDobilling("mobilemm", "9", "1", "gem", "2");
		} finally {
			Purchase.testAnswerPaid(false);
		}
		assertEquals("payBackAction(1,)", handedBack());
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mmOrderWithoutRegisteredSdkHandsBackItsBillingId() {
		// With is_init cleared the SDK is not used; the expected id is 3, not the billing "9" that
		// was passed.
		benniao_mobilemm.is_init = false;
		Utils.payDobilling("mobilemm", "9", "2", "gem", "2");
		assertEquals("payBackAction(0,3)", handedBack());
	}

	@Test
	public void eachEventKindReachesAnalyticsAndAnUnknownOneNone() {
		// Drops the setup's three events so the list holds only this loop's events.
		UMGameAgent.events.clear();
		for (String kind : new String[] {"startLevel", "failLevel", "finishLevel", "pay", "buy", "use", "other"}) {
			Utils.payDobilling("youmeng", kind, "3", "gem", "6");
			// Runs whatever was posted to the main looper before reading the result.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("payBackAction(1,3)", handedBack());
		}
		// Seven kinds give six events, because "other" records nothing; it still hands back "1,3".
		assertEquals(Arrays.asList("startLevel(3)", "failLevel(3)", "finishLevel(3)", "pay(6.0,gem,3,0.0,1)",
				"buy(gem,3,6.0)", "use(gem,3,6.0)"), UMGameAgent.events);
	}

	@Test
	public void telecomResultCodesZeroAndOnePayAndOthersFail() {
		Activity activity = game.get();
		// Each request code is reused as the result code: 0 and 1 pay and return their requestId,
		// while 2 fails with an empty id.
		String[] expected = {"payBackAction(1,r0)", "payBackAction(1,r1)", "payBackAction(2,)"};
		for (int code = 0; code < 3; code++) {
			Intent request = new Intent("telecom.pay");
			activity.startActivityForResult(request, code);
			shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
					new Intent().putExtra("resultCode", code).putExtra("requestId", "r" + code));
			assertEquals(expected[code], handedBack());
		}
	}
}
