// Stand-in for the MM billing SDK (not served by any registry here): it registers the app and answers
// every order unpaid; only a test's own call to testAnswerPaid makes it answer paid.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	public static final int INIT_OK = 100;
	public static final int ORDER_OK = 102;
	public static final int ORDER_UNPAID = 401;

	private static final Purchase instance = new Purchase();
	private static boolean answer_paid = false;
	private String app_id;

	public static Purchase getInstance() {
		return instance;
	}

	public static void testAnswerPaid(boolean paid) {
		answer_paid = paid;
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK: return "初始化成功";
		case ORDER_OK: return "订购成功";
		case ORDER_UNPAID: return "未支付";
		default: return "未知结果 " + code;
		}
	}

	public void setAppInfo(String appid, String appkey) {
		app_id = appid;
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, int count, String tradeId, boolean showUi, OnPurchaseListener listener) {
		System.out.println("Purchase.order(" + app_id + "," + paycode + "," + count + "," + tradeId + ")");
		if (!answer_paid) {
			listener.onBillingFinish(ORDER_UNPAID, null);
			return;
		}
		HashMap<String, String> result = new HashMap<>();
		result.put("OrderId", tradeId);
		result.put("Paycode", paycode);
		listener.onBillingFinish(ORDER_OK, result);
	}
}
