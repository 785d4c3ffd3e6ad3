package com.branevia.TheLogosQuizTABLET_PHONE;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class AdmobPlaceAD {
	
	  // Create the adView
	private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID"; 
	
	public static AdView adView; 
	private static AdRequest adRequest;
	
	public static int ad_width;
	public static int ad_height;
	
	/**
	 * Picks a banner by screen width: 320 to 499 px gets 320x50, 500 to 899 gets 468x60, and 900
	 * and up gets 728x90. Test mode adds a black block of that size instead, but the ad is still
	 * loaded.
	 */
	public static void PlaceAd(LinearLayout ll,int swidth,int sheight,boolean testmode,Context context)
	  {
		// screen width under 320 wont get at ad avail
		if (swidth<320) return;
		
		  //create add depending on screen width 
		  if (swidth>319 && swidth <500){
			  //320x50  normal banner
			  adView = new AdView((Activity) context, AdSize.BANNER, MY_AD_UNIT_ID);
			  // Pixel size of the chosen banner, also used to size the test placeholder.
			  ad_width=320;
			  ad_height=50;
		  }
		  if (swidth>499 && swidth <900){
			  //468x60 full banner
			  adView = new AdView((Activity) context, AdSize.IAB_BANNER, MY_AD_UNIT_ID);
			  ad_width=468;
			  ad_height=60;
		  }
		  if (swidth>899){
			  //728x90 leaderboard
			  adView = new AdView((Activity) context, AdSize.IAB_LEADERBOARD, MY_AD_UNIT_ID);
			  ad_width=728;
			  ad_height=90;
		  }
		  
		  
		  if (testmode){ 
			  //for testing display an blank image same size
			  LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ad_width,ad_height);
			  ImageView iv = new ImageView(context);
			  iv.setBackgroundColor(Color.BLACK);  //opaque black placeholder
			  lp1.gravity = Gravity.CENTER_HORIZONTAL;
			  iv.setLayoutParams(lp1);
			  ll.addView(iv);
		  }
		  else {
			  //not testmode therefore place add
			  LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			  lp1.gravity = Gravity.CENTER_HORIZONTAL;
			  adView.setLayoutParams(lp1);
			  ll.addView(adView);
		  }

		  adRequest = new AdRequest();

		  //launch ad...
		  adView.loadAd(adRequest);
	  }

}
