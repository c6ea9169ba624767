// Stand-in for the engine's script bridge: prints each call to the game's script and keeps it in calls.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxLuaJavaBridge {
	public static final List<String> calls = new ArrayList<>();

	public static int callLuaGlobalFunctionWithString(String name, String value) {
		System.out.println("lua: " + name + "(" + value + ")");
		calls.add(name + "(" + value + ")");
		return 0;
	}
}
