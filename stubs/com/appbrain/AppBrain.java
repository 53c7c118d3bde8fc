// Stand-in for the AppBrain ad SDK, which this build can't fetch: init does nothing.
package com.appbrain;

import android.content.Context;

public class AppBrain {

	public static void init(Context context) {
	}
}
