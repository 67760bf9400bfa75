// Stand-in for the ad service's banner view (Google Mobile Ads), which is not rebuilt here: an
// empty view group that the layouts can inflate, that takes no room and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
