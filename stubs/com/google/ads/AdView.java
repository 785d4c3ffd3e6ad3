/*
 * Stand-in for the ad network's banner view. The network cannot be reached from here: once loadAd
 * is called, the view shows a plain grey placeholder the size of its AdSize, in pixels, in place
 * of an ad.
 */
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {

	private final AdSize adSize;
	private boolean loaded;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		setBackgroundColor(Color.GRAY);
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (loaded) {
			setMeasuredDimension(adSize.getWidth(), adSize.getHeight());
		} else {
			setMeasuredDimension(0, 0);
		}
	}
}
