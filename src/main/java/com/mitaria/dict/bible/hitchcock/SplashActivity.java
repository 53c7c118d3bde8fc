/*
 * Splash screen that counts app launches in the default shared preferences, then either opens the
 * Dictionary activity at once or shows an AdMob interstitial first. The launch count set in
 * onCreate decides the path. From the sixth launch on, a background task waits 1.5 s and then
 * calls initInterstitials, which loads an ad only on some launches. goToMainActivity starts
 * Dictionary and finishes the splash so Back does not return here.
 */
package com.mitaria.dict.bible.hitchcock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.appbrain.AppBrain;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

public class SplashActivity extends Activity {

	private InterstitialAd mInterstitial;

	protected int mNumExecsSplash = 0;
	protected static final int MIN_NUM_EXECS_FOR_INT = 5;
	protected SharedPreferences mSharedPrefs;

	private static final String ADMOB_INT_ID = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
	
	private FirebaseAnalytics mFirebaseAnalytics;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = mSharedPrefs.edit();
		// The stored count is pre-incremented before being saved, so the first launch stores 1.
		// commit writes synchronously, so the new value is on disk before any ad logic runs.
		mNumExecsSplash = mSharedPrefs.getInt("mNumExecsSplash", 0);
		editor.putInt("mNumExecsSplash", ++mNumExecsSplash);
		editor.commit();
		
		AppBrain.init(this);

		// With MIN_NUM_EXECS_FOR_INT = 5, launches 1 to 5 skip ads entirely and launch 6 is the
		// first to reach the delay task.
		if (mNumExecsSplash > MIN_NUM_EXECS_FOR_INT) {
			getAdsTask().execute();
		} else {
			goToMainActivity();
		}
	}

	private void goToMainActivity(){
		startActivity(new Intent(this, Dictionary.class));
		finish();
	}
	
	private void initInterstitials() {
		
		// Only launches whose count is a multiple of 3 load an ad. For example, launches 6, 9 and
		// 12 do, while 7, 8 and 10 go straight on.
		if(mNumExecsSplash % 3 == 0){
			
			mInterstitial = new InterstitialAd(this);
			mInterstitial.setAdUnitId(ADMOB_INT_ID);

			AdRequest adRequest = new AdRequest.Builder().addTestDevice(
					"YOUR_TEST_DEVICE_ID").build();
			
			mInterstitial.loadAd(adRequest);
			mInterstitial.setAdListener(new AdListener(){
				
				@Override
				public void onAdClosed() {
					goToMainActivity();
				}
				
				@Override
				public void onAdFailedToLoad(int errorCode) {
					// A load failure still moves the user on, so the splash does not stay open
					// without an ad.
					goToMainActivity();
				}
				
				@Override
				public void onAdLoaded() {
					// The ad is shown as soon as it loads; closing it leads to Dictionary through
					// onAdClosed.
					mInterstitial.show();
				}
				
			});
		}else{
			goToMainActivity();
		}
	}

	private AsyncTask<Void, Void, Void> getAdsTask() {
		return new AsyncTask<Void, Void, Void>() {

			@Override
			protected void onPreExecute() {

			}

			@Override
			protected Void doInBackground(Void... params) {
				try {
					// The only background work is this 1500 ms pause off the main thread.
					// onPostExecute then runs initInterstitials back on the UI thread.
					Thread.sleep(1500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				initInterstitials();
			}
		};
	}
	
}
