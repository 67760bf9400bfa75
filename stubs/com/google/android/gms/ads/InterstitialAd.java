// Stand-in for the ad service's full-screen ad (Google Mobile Ads), which is not rebuilt here: a
// load always succeeds at once, and show() only logs, after which the ad is used up.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		Log.i("InterstitialAd", "shown: " + adUnitId);
		loaded = false;
	}
}
