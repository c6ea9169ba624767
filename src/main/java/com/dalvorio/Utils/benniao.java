/*
 * Builds the MM billing points, each pairing an item id for the script with a pay code made of the
 * app id plus a two-digit suffix. It then hands the id and key to benniao_mobilemm.init.
 */
package com.dalvorio.Utils;

public class benniao {
	// 占位：游戏真实的MM应用id、key和计费代码不在源码中
	private static final String MM_APPID="300000000000";
	private static final String MM_APPKEY="0000000000000000";

	// 计费点：billing 交回脚本的道具id，code MM计费代码
	public static class billing_point {
		public String billing;
		public String code;

		billing_point(String billing,String code) {
			this.billing=billing;
			this.code=code;
		}
	}

	public static billing_point[] arr_mobilemm;

	public static void init(String gname) {
		System.out.println("benniao.init("+gname+")");
		// Each call replaces the table: item "1" gets code MM_APPID+"01".
		arr_mobilemm=new billing_point[]{
			new billing_point("1",MM_APPID+"01"),
			new billing_point("2",MM_APPID+"02"),
			new billing_point("3",MM_APPID+"03"),
		};
		benniao_mobilemm.init(gname,MM_APPID,MM_APPKEY);
	}
}
