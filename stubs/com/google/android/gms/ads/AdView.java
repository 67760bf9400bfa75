// Stand-in for the ad service's banner view (Google Mobile Ads), which is not rebuilt here: an
// empty view that the layouts can inflate and that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
