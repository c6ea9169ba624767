// Stand-in for the game analytics SDK (not served by any registry here): prints each event and keeps it in events.
package com.umeng.analytics.game;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class UMGameAgent {
	public static final List<String> events = new ArrayList<>();

	/**
	 * Unlike the real analytics SDK, which reports events to its service, this stub only prints
	 * each event and appends it to events.
	 */
	private static void event(String text) {
		System.out.println("UMGameAgent." + text);
		events.add(text);
	}

	public static void init(Context context) {
		event("init");
	}

	public static void setDebugMode(boolean debug) {
		event("setDebugMode(" + debug + ")");
	}

	public static void onPause(Context context) {
		event("onPause");
	}

	public static void onResume(Context context) {
		event("onResume");
	}

	public static void startLevel(String level) {
		event("startLevel(" + level + ")");
	}

	public static void failLevel(String level) {
		event("failLevel(" + level + ")");
	}

	public static void finishLevel(String level) {
		event("finishLevel(" + level + ")");
	}

	public static void pay(double money, String item, int number, double price, int source) {
		event("pay(" + money + "," + item + "," + number + "," + price + "," + source + ")");
	}

	public static void buy(String item, int number, double price) {
		event("buy(" + item + "," + number + "," + price + ")");
	}

	public static void use(String item, int number, double price) {
		event("use(" + item + "," + number + "," + price + ")");
	}
}
