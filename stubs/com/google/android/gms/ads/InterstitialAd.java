// Stand-in for the AdMob SDK, which this build can't fetch: a blank ad that always loads.
// loadAd posts onAdLoaded and show posts onAdClosed to the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private Handler mHandler = new Handler(Looper.getMainLooper());
	private AdListener mAdListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		mAdListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		mHandler.post(() -> mAdListener.onAdLoaded());
	}

	public void show() {
		mHandler.post(() -> mAdListener.onAdClosed());
	}
}
