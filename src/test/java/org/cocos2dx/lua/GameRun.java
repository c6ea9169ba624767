package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalvorio.Utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// The start: launches the game's activity as the device does, then makes each call of -Dcalls
// (";" between calls, "," between the five strings) to Utils.payDobilling as the game's script does.
@RunWith(RobolectricTestRunner.class)
public class GameRun {
	@Test
	public void run() {
		ActivityController<Cocos2dxActivity> game = Robolectric.buildActivity(Cocos2dxActivity.class).create().start().resume();
		// An unset property gives one empty call, which is skipped below, as are the empty pieces
		// from ";;".
		for (String call : System.getProperty("calls", "").split(";")) {
			if (call.isEmpty()) continue;
			// Limit -1 keeps trailing empty strings, so "a,b,c,d," still has five fields. Fewer
			// than four commas throws.
			String[] a = call.split(",", -1);
			Utils.payDobilling(a[0], a[1], a[2], a[3], a[4]);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Pausing records the onPause analytics event before the run ends.
		game.pause();
	}
}
