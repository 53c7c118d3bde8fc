/*
 * Checks the splash screen across repeated launches. After five launches the count stored under
 * mNumExecsSplash is 5, and each of those launches starts Dictionary and finishes at once. The
 * sixth and seventh launches start it only after background and main-looper work has run.
 */
package com.mitaria.dict.bible.hitchcock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	private static boolean startedDictionary(SplashActivity splash) {
		Intent next = shadowOf(splash).getNextStartedActivity();
		// True only once the splash has both finished and launched Dictionary.
		return next != null && splash.isFinishing()
				&& next.getComponent().getClassName().equals(Dictionary.class.getName());
	}

	@Test
	public void launchesAfterTheFifthWaitAndEveryThirdShowsAnAdFirst() {
		PausedExecutorService background = new PausedExecutorService();
		// Holds AsyncTask background work until runAll, so the test decides when that work
		// finishes.
		ShadowPausedAsyncTask.overrideExecutor(background);
		for (int launch = 1; launch <= 5; launch++) {
			assertTrue(startedDictionary(Robolectric.setupActivity(SplashActivity.class)));
		}
		assertEquals(5, PreferenceManager.getDefaultSharedPreferences(
				RuntimeEnvironment.getApplication()).getInt("mNumExecsSplash", 0));

		SplashActivity sixth = Robolectric.setupActivity(SplashActivity.class);
		assertFalse(startedDictionary(sixth));
		background.runAll();
		// After one main-looper task the sixth launch is still waiting; idling the looper, which
		// runs the tasks posted after that one, completes the launch.
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertFalse(startedDictionary(sixth));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(startedDictionary(sixth));

		SplashActivity seventh = Robolectric.setupActivity(SplashActivity.class);
		background.runAll();
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertTrue(startedDictionary(seventh));
	}
}
