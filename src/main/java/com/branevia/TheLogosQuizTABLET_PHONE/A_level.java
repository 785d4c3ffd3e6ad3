/*
 * Shows one level as a scrolling grid of 70 logo images, marks the logos already answered with a
 * green tick, and opens the guessing screen when one is tapped. onCreate stores the screen size in
 * GlobalVars, finds the views, sizes the grid, loads the images for GlobalVars.pv_level, wires the
 * touch handlers, creates the tick views, restores the saved scroll offset and binds to the in-app
 * billing service. Ticks are rebuilt whenever window focus changes, because their positions depend
 * on laid-out coordinates. Unless GlobalVars.inapp_purchased is set, onResume adds an ad strip
 * with a purchase button and onPause removes it again. The billing connection checks for an
 * earlier purchase as soon as it connects, and purchase_click with onActivityResult carries out a
 * new purchase and persists it through Prefs.
 */
package com.branevia.TheLogosQuizTABLET_PHONE;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Level grid screen; every level from 1 to 8 shares this one activity and layout, and
 * GlobalVars.pv_level picks the images, answer flags and scroll slot used.
 */
public class A_level extends Activity {

	/**
	 * Root layout of the screen; the ad strip is added to it and removed from it here.
	 */
	private RelativeLayout rl_main;
	/**
	 * Container holding the logo images, read by child position in GetLogoIcon and ScaleGFX; tick
	 * views are appended to it after the logos, so they never shift the index of a logo.
	 */
	private RelativeLayout rl_logos;
	private ImageButton iv_back;
	
	/**
	 * Built anew on every onResume while nothing is purchased, and detached from rl_main in
	 * onPause or once a purchase is confirmed.
	 */
	private LinearLayout ad_block;
	/**
	 * Billing interface, null until onServiceConnected runs and set back to null when the service
	 * disconnects; checkpurchase and purchase_click call through it.
	 */
	private IInAppBillingService mService;
	Bundle buyIntentBundle;
	/**
	 * Result of the last getPurchases call, holding RESPONSE_CODE and the parallel lists of owned
	 * product ids and purchase data.
	 */
	private Bundle ownedItems;
	
	/**
	 * Scroll view around rl_logos; its vertical offset is saved per level in onPause and restored
	 * after layout in onCreate.
	 */
	private ScrollView scrollview_logos;
	
	/**
	 * Y position of the latest ACTION_DOWN on any logo, shared by all 70 logo listeners and
	 * compared at ACTION_UP to tell a tap from a scroll.
	 */
	private float y1;
	
	/**
	 * One tick view for each grid index 0..69, created once in onCreate and attached to rl_logos
	 * only while that logo is marked correct.
	 */
	private ImageView[] iv_correct = new ImageView[70];

	/**
	 * The 70 logo views, found by id in GetViews and given their images in SetImagesForLogos; the
	 * tap and tick code reaches the same views by child index instead.
	 */
	private ImageView iv_logo1;
	private ImageView iv_logo2;
	private ImageView iv_logo3;
	private ImageView iv_logo4;
	private ImageView iv_logo5;
	private ImageView iv_logo6;
	private ImageView iv_logo7;
	private ImageView iv_logo8;
	private ImageView iv_logo9;
	private ImageView iv_logo10;
	private ImageView iv_logo11;
	private ImageView iv_logo12;
	private ImageView iv_logo13;
	private ImageView iv_logo14;
	private ImageView iv_logo15;
	private ImageView iv_logo16;
	private ImageView iv_logo17;
	private ImageView iv_logo18;
	private ImageView iv_logo19;
	private ImageView iv_logo20;
	private ImageView iv_logo21;
	private ImageView iv_logo22;
	private ImageView iv_logo23;
	private ImageView iv_logo24;
	private ImageView iv_logo25;
	private ImageView iv_logo26;
	private ImageView iv_logo27;
	private ImageView iv_logo28;
	private ImageView iv_logo29;
	private ImageView iv_logo30;
	private ImageView iv_logo31;
	private ImageView iv_logo32;
	private ImageView iv_logo33;
	private ImageView iv_logo34;
	private ImageView iv_logo35;
	private ImageView iv_logo36;
	private ImageView iv_logo37;
	private ImageView iv_logo38;
	private ImageView iv_logo39;
	private ImageView iv_logo40;
	private ImageView iv_logo41;
	private ImageView iv_logo42;
	private ImageView iv_logo43;
	private ImageView iv_logo44;
	private ImageView iv_logo45;
	private ImageView iv_logo46;
	private ImageView iv_logo47;
	private ImageView iv_logo48;
	private ImageView iv_logo49;
	private ImageView iv_logo50;
	private ImageView iv_logo51;
	private ImageView iv_logo52;
	private ImageView iv_logo53;
	private ImageView iv_logo54;
	private ImageView iv_logo55;
	private ImageView iv_logo56;
	private ImageView iv_logo57;
	private ImageView iv_logo58;
	private ImageView iv_logo59;
	private ImageView iv_logo60;
	private ImageView iv_logo61;
	private ImageView iv_logo62;
	private ImageView iv_logo63;
	private ImageView iv_logo64;
	private ImageView iv_logo65;
	private ImageView iv_logo66;
	private ImageView iv_logo67;
	private ImageView iv_logo68;
	private ImageView iv_logo69;
	private ImageView iv_logo70;

	/**
	 * Purchase button inside the ad strip; recreated by AddPurchaseButton on every onResume that
	 * builds a new strip.
	 */
	private Button bt_purchase;
	
	/**
	 * Setup order matters: the screen size must be in GlobalVars before ScaleGFX sizes anything,
	 * the views must be found before they are scaled or given images, and the tick views are only
	 * positioned later, once the layout has real coordinates.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.level);

	    // Routes the volume keys to the music stream and records the current music volume as a
	    // percentage in SoundManager.
	    this.GetMasterVolume();
	    
		// Later steps and onResume size everything from GlobalVars.width and GlobalVars.height, so
		// these values have to be filled first.
		this.GetDimensions();
		
    	this.GetViews();
    	
    	this.ScaleGFX();
    	
	    // Images depend on GlobalVars.pv_level; a level outside 1..8 leaves the views with
	    // whatever the layout gives them.
	    this.SetImagesForLogos();
	    
	    // Each logo gets its grid index as a tag here, which the tap handler passes on as
	    // GlobalVars.pv_index.
	    this.SetClickIcons();
	    
	    // Ticks are only created here; SetCorrects sets their size and position and attaches them,
	    // because logo coordinates are still zero before layout.
	    for(int x=0;x<70;x++)
	    {
	    	iv_correct[x] = new ImageView(this);
	    	iv_correct[x].setScaleType(ImageView.ScaleType.FIT_XY);
	    	iv_correct[x].setImageResource(R.drawable.greentick);
	    }
	    
	    // Posting defers the scroll until the scroll view has been laid out, so its content
	    // already has a height to scroll within; scrolling straight away in onCreate would have
	    // nothing to move.
	    scrollview_logos.post(new Runnable()
	    {       
	        public void run()
	        {
	        	// Each of levels 1..8 keeps its own saved offset, written in onPause; any other
	        	// level value leaves the grid at the top.
	        	switch(GlobalVars.pv_level)
	    	    {
	    	        case 1:
	    	        	scrollview_logos.scrollTo(0, GlobalVars.level1Ypos);
	    	        	break;
	    	        	
	    	        case 2:
		    	        scrollview_logos.scrollTo(0, GlobalVars.level2Ypos);
	    	        	break;
	    	        
	    	        case 3:
		    	        scrollview_logos.scrollTo(0, GlobalVars.level3Ypos);
	    	        	break;
	    	        
	    	        case 4:
		    	        scrollview_logos.scrollTo(0, GlobalVars.level4Ypos);
	    	        	break;
	    	        
	    	        case 5:
		    	        scrollview_logos.scrollTo(0, GlobalVars.level5Ypos);
	    	        	break;
	    	        
	    	        case 6:
		    	        scrollview_logos.scrollTo(0, GlobalVars.level6Ypos);
	    	        	break;
	    	        
	    	        case 7:
		    	        scrollview_logos.scrollTo(0, GlobalVars.level7Ypos);
	    	        	break;
	    	        
	    	        case 8:
		    	        scrollview_logos.scrollTo(0, GlobalVars.level8Ypos);
	    	        	break;
	    	    }
	        }   
	    });
	    
        // Binding to the billing service; setPackage pins the implicit intent to the store app
        // package, and BIND_AUTO_CREATE starts the service if it is not running. The outcome
        // arrives later through mServiceConn.
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
    	bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
	}
	
	/**
	 * Callbacks for the billing binding; connection happens asynchronously after onCreate, so
	 * anything that needs mService must start from onServiceConnected.
	 */
	private ServiceConnection mServiceConn = new ServiceConnection() {
	   @Override
	   public void onServiceDisconnected(ComponentName name) {
	       mService = null;
	   }

	   @Override
	   public void onServiceConnected(ComponentName name, 
	      IBinder service) {
	       // asInterface turns the raw binder into the typed billing interface, and checkpurchase
	       // runs only once mService is ready.
	       mService = IInAppBillingService.Stub.asInterface(service);
	       
	       checkpurchase();
	   }
	};
	
	@Override
	public void onDestroy() {
	    // Releases the binding made in onCreate so the activity does not keep the service
	    // connection alive after it is destroyed.
	    if (mServiceConn != null) {
	        unbindService(mServiceConn);
	    }    
	    super.onDestroy();
	}
	
	/**
	 * Rebuilds the ad strip on every resume because onPause removes it, and resizes the scroll
	 * view to leave room for the strip or to fill the space when nothing is shown.
	 */
	@Override
	public void onResume()
	{
		super.onResume();

		// GlobalVars.ignoresmoothanim is set to true by the back button, so returning through
		// finish skips this fade; a logo tap clears it again.
		if(GlobalVars.ignoresmoothanim==false)
		{
            overridePendingTransition(R.anim.fade, R.anim.hold);
		}
		
		// Unpurchased layout: strip pinned to the bottom centre, scroll view shortened and moved
		// down.
		if(GlobalVars.inapp_purchased==false)
		{
			ad_block = new LinearLayout(this);
			ad_block.setOrientation(LinearLayout.VERTICAL);
            RelativeLayout.LayoutParams rp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            rp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ad_block.setLayoutParams(rp1);
            // The purchase button is added first, so in this vertical strip it sits above any view
            // PlaceAd appends afterwards.
            this.AddPurchaseButton(ad_block);
			AdmobPlaceAD.PlaceAd(ad_block, GlobalVars.width, GlobalVars.height,false,this);
			
			rl_main.addView(ad_block);
			
	        // Width 720 gives 720*10/7 = 1028 px, wider than the screen and centred horizontally;
	        // height 1280 gives 1280/10*8 = 128*8 = 1024 px tall, starting 1280/20 = 64 px from
	        // the top. The division by 10 happens first, so its remainder is dropped.
	        RelativeLayout.LayoutParams rp11 = new RelativeLayout.LayoutParams(GlobalVars.width*10/7, GlobalVars.height/10*8);
	        rp11.addRule(RelativeLayout.CENTER_HORIZONTAL);
	        rp11.topMargin = GlobalVars.height/20;
	        scrollview_logos.setLayoutParams(rp11);
			
		} else {
	        // Purchased layout: with height 1280, (int)(128*8.5f) = 1088 px tall, centred both
	        // ways because no strip needs the bottom space.
	        RelativeLayout.LayoutParams rp1 = new RelativeLayout.LayoutParams(GlobalVars.width*10/7, (int) (GlobalVars.height/10*8.5f));
	        rp1.addRule(RelativeLayout.CENTER_IN_PARENT);
	        scrollview_logos.setLayoutParams(rp1);
		}
	}

	/**
	 * Saves the current scroll offset for this level before anything else, so onCreate can restore
	 * it the next time the level is opened.
	 */
	@Override
	public void onPause()
	{
		switch(GlobalVars.pv_level)
	    {
	        case 1:
	        	GlobalVars.level1Ypos = scrollview_logos.getScrollY();
	        	break;
	        	
	        case 2:
	        	GlobalVars.level2Ypos = scrollview_logos.getScrollY();
	        	break;
	        
	        case 3:
	        	GlobalVars.level3Ypos = scrollview_logos.getScrollY();
	        	break;
	        
	        case 4:
	        	GlobalVars.level4Ypos = scrollview_logos.getScrollY();
	        	break;
	        
	        case 5:
	        	GlobalVars.level5Ypos = scrollview_logos.getScrollY();
	        	break;
	        
	        case 6:
	        	GlobalVars.level6Ypos = scrollview_logos.getScrollY();
	        	break;
	        
	        case 7:
	        	GlobalVars.level7Ypos = scrollview_logos.getScrollY();
	        	break;
	        
	        case 8:
	        	GlobalVars.level8Ypos = scrollview_logos.getScrollY();
	        	break;
	    }
		
		// The fade runs both when leaving for the guessing screen and when coming back, unless the
		// back button has set ignoresmoothanim.
		super.onPause();

		if(GlobalVars.ignoresmoothanim==false)
		{
            overridePendingTransition(R.anim.fade, R.anim.hold);
		}
		
		// When the purchase happened during this visit the strip has already been removed by the
		// purchase handlers, so removal here only covers the unpurchased case.
		if(GlobalVars.inapp_purchased==false)
		{
			rl_main.removeView(ad_block);
		}
	}
	
	/**
	 * Runs on both gaining and losing focus, so ticks are redrawn when returning from the guessing
	 * screen with any new answers. Removing first matters: adding a view that already has a parent
	 * throws IllegalStateException.
	 */
	public void onWindowFocusChanged(boolean hasFocus)
	{
	    super.onWindowFocusChanged(hasFocus);
	    
	    this.RemoveCorrects();
	    this.SetCorrects();
	}
	
	/**
	 * Reads the pixel size of the default display into GlobalVars, where this screen's layout math
	 * and other screens read it.
	 */
	private void GetDimensions()
	{
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		GlobalVars.height = metrics.heightPixels;
		GlobalVars.width = metrics.widthPixels;
	}
	
	/**
	 * Maps every layout id to its field; these lookups must run before ScaleGFX, SetImagesForLogos
	 * or SetClickIcons use the views.
	 */
	private void GetViews()
	{
	    rl_main = (RelativeLayout) findViewById(R.id.level_Relativelayout_main);
	    rl_logos = (RelativeLayout) findViewById(R.id.A_level_relativelayout_logos);
	    iv_back = (ImageButton) findViewById(R.id.imageViewA_level_Back);
	    
	    scrollview_logos = (ScrollView) findViewById(R.id.A_level_scrollview_logos);
		
		iv_logo1 = (ImageView)findViewById(R.id.imageViewLevel_1);
		iv_logo2 = (ImageView)findViewById(R.id.imageViewLevel_2);
		iv_logo3 = (ImageView)findViewById(R.id.imageViewLevel_3);
		iv_logo4 = (ImageView)findViewById(R.id.imageViewLevel_4);
		iv_logo5 = (ImageView)findViewById(R.id.imageViewLevel_5);
		iv_logo6 = (ImageView)findViewById(R.id.imageViewLevel_6);
		iv_logo7 = (ImageView)findViewById(R.id.imageViewLevel_7);
		iv_logo8 = (ImageView)findViewById(R.id.imageViewLevel_8);
		iv_logo9 = (ImageView)findViewById(R.id.imageViewLevel_9);
		iv_logo10 = (ImageView)findViewById(R.id.imageViewLevel_10);
		iv_logo11 = (ImageView)findViewById(R.id.imageViewLevel_11);
		iv_logo12 = (ImageView)findViewById(R.id.imageViewLevel_12);
		iv_logo13 = (ImageView)findViewById(R.id.imageViewLevel_13);
		iv_logo14 = (ImageView)findViewById(R.id.imageViewLevel_14);
		iv_logo15 = (ImageView)findViewById(R.id.imageViewLevel_15);
		iv_logo16 = (ImageView)findViewById(R.id.imageViewLevel_16);
		iv_logo17 = (ImageView)findViewById(R.id.imageViewLevel_17);
		iv_logo18 = (ImageView)findViewById(R.id.imageViewLevel_18);
		iv_logo19 = (ImageView)findViewById(R.id.imageViewLevel_19);
		iv_logo20 = (ImageView)findViewById(R.id.imageViewLevel_20);
		iv_logo21 = (ImageView)findViewById(R.id.imageViewLevel_21);
		iv_logo22 = (ImageView)findViewById(R.id.imageViewLevel_22);
		iv_logo23 = (ImageView)findViewById(R.id.imageViewLevel_23);
		iv_logo24 = (ImageView)findViewById(R.id.imageViewLevel_24);
		iv_logo25 = (ImageView)findViewById(R.id.imageViewLevel_25);
		iv_logo26 = (ImageView)findViewById(R.id.imageViewLevel_26);
		iv_logo27 = (ImageView)findViewById(R.id.imageViewLevel_27);
		iv_logo28 = (ImageView)findViewById(R.id.imageViewLevel_28);
		iv_logo29 = (ImageView)findViewById(R.id.imageViewLevel_29);
		iv_logo30 = (ImageView)findViewById(R.id.imageViewLevel_30);
		iv_logo31 = (ImageView)findViewById(R.id.imageViewLevel_31);
		iv_logo32 = (ImageView)findViewById(R.id.imageViewLevel_32);
		iv_logo33 = (ImageView)findViewById(R.id.imageViewLevel_33);
		iv_logo34 = (ImageView)findViewById(R.id.imageViewLevel_34);
		iv_logo35 = (ImageView)findViewById(R.id.imageViewLevel_35);
		iv_logo36 = (ImageView)findViewById(R.id.imageViewLevel_36);
		iv_logo37 = (ImageView)findViewById(R.id.imageViewLevel_37);
		iv_logo38 = (ImageView)findViewById(R.id.imageViewLevel_38);
		iv_logo39 = (ImageView)findViewById(R.id.imageViewLevel_39);
		iv_logo40 = (ImageView)findViewById(R.id.imageViewLevel_40);
		iv_logo41 = (ImageView)findViewById(R.id.imageViewLevel_41);
		iv_logo42 = (ImageView)findViewById(R.id.imageViewLevel_42);
		iv_logo43 = (ImageView)findViewById(R.id.imageViewLevel_43);
		iv_logo44 = (ImageView)findViewById(R.id.imageViewLevel_44);
		iv_logo45 = (ImageView)findViewById(R.id.imageViewLevel_45);
		iv_logo46 = (ImageView)findViewById(R.id.imageViewLevel_46);
		iv_logo47 = (ImageView)findViewById(R.id.imageViewLevel_47);
		iv_logo48 = (ImageView)findViewById(R.id.imageViewLevel_48);
		iv_logo49 = (ImageView)findViewById(R.id.imageViewLevel_49);
		iv_logo50 = (ImageView)findViewById(R.id.imageViewLevel_50);
		iv_logo51 = (ImageView)findViewById(R.id.imageViewLevel_51);
		iv_logo52 = (ImageView)findViewById(R.id.imageViewLevel_52);
		iv_logo53 = (ImageView)findViewById(R.id.imageViewLevel_53);
		iv_logo54 = (ImageView)findViewById(R.id.imageViewLevel_54);
		iv_logo55 = (ImageView)findViewById(R.id.imageViewLevel_55);
		iv_logo56 = (ImageView)findViewById(R.id.imageViewLevel_56);
		iv_logo57 = (ImageView)findViewById(R.id.imageViewLevel_57);
		iv_logo58 = (ImageView)findViewById(R.id.imageViewLevel_58);
		iv_logo59 = (ImageView)findViewById(R.id.imageViewLevel_59);
		iv_logo60 = (ImageView)findViewById(R.id.imageViewLevel_60);
		iv_logo61 = (ImageView)findViewById(R.id.imageViewLevel_61);
		iv_logo62 = (ImageView)findViewById(R.id.imageViewLevel_62);
		iv_logo63 = (ImageView)findViewById(R.id.imageViewLevel_63);
		iv_logo64 = (ImageView)findViewById(R.id.imageViewLevel_64);
		iv_logo65 = (ImageView)findViewById(R.id.imageViewLevel_65);
		iv_logo66 = (ImageView)findViewById(R.id.imageViewLevel_66);
		iv_logo67 = (ImageView)findViewById(R.id.imageViewLevel_67);
		iv_logo68 = (ImageView)findViewById(R.id.imageViewLevel_68);
		iv_logo69 = (ImageView)findViewById(R.id.imageViewLevel_69);
		iv_logo70 = (ImageView)findViewById(R.id.imageViewLevel_70);
	}
	
	/**
	 * Sizes the back button and lays the 70 logos out in 10 rows of 7 by margins. With width 720:
	 * back button 720/14 = 51 px square, logos 72 px square, gap 720/33 = 21 px, so each step is
	 * 93 px and the last column starts at 93*6 = 558 px.
	 */
	private void ScaleGFX()
	{
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(GlobalVars.width/14, GlobalVars.width/14);
        iv_back.setLayoutParams(lp1);
        
        int logoheight = GlobalVars.width / 10;
        int logowidth = GlobalVars.width / 10;
        int logosgap=(GlobalVars.width/33);
        
        // Row y and column x map to child index x + y*7, so row 9 column 6 is index 69, the last
        // logo; rows and columns must stay 10 and 7 to cover exactly 70 children.
        for(int y=0;y<10;y++)
        {
            for(int x=0;x<7;x++)
            {
            	int n=x;
            	// For y = 0 the formula also gives x, so this branch only skips a multiplication
            	// by zero.
            	if(y>0) n=x + (y*7);
            	
                // Assumes the first 70 children of rl_logos are the logo images in reading order;
                // the tick views added later come after them.
                ImageView iv = (ImageView) rl_logos.getChildAt(n);
                RelativeLayout.LayoutParams lp11 = new RelativeLayout.LayoutParams(logowidth, logoheight);
                lp11.leftMargin = (logowidth+logosgap) * x;
                lp11.topMargin = (logoheight+logosgap) * y;
                iv.setLayoutParams(lp11);
            }
        }
	}

	/**
	 * Attaches a centred tick to every logo whose flag is set for the current level and dims that
	 * logo. It reads laid-out positions, so it only gives correct results after layout, which is
	 * why it runs from onWindowFocusChanged.
	 */
	private void SetCorrects()
	{
	    // Tick side is one twentieth of the screen width, 36 px on a 720 px screen, smaller than
	    // the 72 px logo so it fits inside it.
	    int c_w = GlobalVars.width/20;
		
	    // All eight cases do the same work with a different levelN_correct array; a change to one
	    // case has to be repeated in the other seven.
	    switch(GlobalVars.pv_level)
	    {
	        case 1:
	            for(int x=0;x<70;x++)
	            {
	            	// Index x in the answer array matches grid child x, the same index the tap
	            	// handler sends as GlobalVars.pv_index.
	            	if(GlobalVars.level1_correct[x])
	            	{
	            		ImageView iv = GetLogoIcon(x);
	            		
	            		// Centring: a logo at left 93 with width 72 and tick 36 gives 93 + (72 -
	            		// 36) / 2 = 111, and the same rule vertically with getTop and getHeight.
	            		int xm = iv.getLeft();
	            		xm += ((iv.getWidth() - c_w) / 2);
	    	            int ym = iv.getTop();
	    	            ym += ((iv.getHeight() - c_w) / 2);
	    	            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(c_w, c_w);
	    	            lp.leftMargin = xm;
	    	            lp.topMargin = ym;
	    	            iv_correct[x].setLayoutParams(lp);
	    	            
	    	            // Only valid because RemoveCorrects detached this tick first; a tick
	    	            // already in rl_logos cannot be added again.
	    	            rl_logos.addView(iv_correct[x]);
	    	            
	    	            // setAlpha(int) uses a 0..255 scale, so 100 leaves the answered logo at
	    	            // about 39 percent opacity; nothing in this class sets it back.
	    	            iv.setAlpha(100);
	            	}
	            }
	            break;
	            
	        // Level 2, checked against GlobalVars.level2_correct with the same centring as level
	        // 1.
	        case 2:
	            for( int x=0;x<70;x++)
	            {
	            	if(GlobalVars.level2_correct[x])
	            	{
	            		ImageView iv = GetLogoIcon(x);

	            		int xm = iv.getLeft();
	            		xm += ((iv.getWidth() - c_w) / 2);
	    	            int ym = iv.getTop();
	    	            ym += ((iv.getHeight() - c_w) / 2);
	    	            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(c_w, c_w);
	    	            lp.leftMargin = xm;
	    	            lp.topMargin = ym;
	    	            iv_correct[x].setLayoutParams(lp);

	    	            rl_logos.addView(iv_correct[x]);
	    	            
	    	            iv.setAlpha(100);
	            	}
	            }
	        	break;
	        
	        // Level 3, checked against GlobalVars.level3_correct.
	        case 3:
	            for( int x=0;x<70;x++)
	            {
	            	if(GlobalVars.level3_correct[x])
	            	{
	            		ImageView iv = GetLogoIcon(x);

	            		int xm = iv.getLeft();
	            		xm += ((iv.getWidth() - c_w) / 2);
	    	            int ym = iv.getTop();
	    	            ym += ((iv.getHeight() - c_w) / 2);
	    	            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(c_w, c_w);
	    	            lp.leftMargin = xm;
	    	            lp.topMargin = ym;
	    	            iv_correct[x].setLayoutParams(lp);
	    	            
	    	            rl_logos.addView(iv_correct[x]);
	    	            
	    	            iv.setAlpha(100);
	            	}
	            }
	        	break;
	        	
	        // Level 4, checked against GlobalVars.level4_correct.
	        case 4:
	            for( int x=0;x<70;x++)
	            {
	            	if(GlobalVars.level4_correct[x])
	            	{
	            		ImageView iv = GetLogoIcon(x);

	            		int xm = iv.getLeft();
	            		xm += ((iv.getWidth() - c_w) / 2);
	    	            int ym = iv.getTop();
	    	            ym += ((iv.getHeight() - c_w) / 2);
	    	            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(c_w, c_w);
	    	            lp.leftMargin = xm;
	    	            lp.topMargin = ym;
	    	            iv_correct[x].setLayoutParams(lp);

	    	            rl_logos.addView(iv_correct[x]);
	    	            
	    	            iv.setAlpha(100);
	            	}
	            }
	        	break;
	        
	        // Level 5, checked against GlobalVars.level5_correct.
	        case 5:
	            for( int x=0;x<70;x++)
	            {
	            	if(GlobalVars.level5_correct[x])
	            	{
	            		ImageView iv = GetLogoIcon(x);

	            		int xm = iv.getLeft();
	            		xm += ((iv.getWidth() - c_w) / 2);
	    	            int ym = iv.getTop();
	    	            ym += ((iv.getHeight() - c_w) / 2);
	    	            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(c_w, c_w);
	    	            lp.leftMargin = xm;
	    	            lp.topMargin = ym;
	    	            iv_correct[x].setLayoutParams(lp);

	    	            rl_logos.addView(iv_correct[x]);
	    	            
	    	            iv.setAlpha(100);
	            	}
	            }
	        	break;

	        // Level 6, checked against GlobalVars.level6_correct.
	        case 6:
	            for( int x=0;x<70;x++)
	            {
	            	if(GlobalVars.level6_correct[x])
	            	{
	            		ImageView iv = GetLogoIcon(x);

	            		int xm = iv.getLeft();
	            		xm += ((iv.getWidth() - c_w) / 2);
	    	            int ym = iv.getTop();
	    	            ym += ((iv.getHeight() - c_w) / 2);
	    	            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(c_w, c_w);
	    	            lp.leftMargin = xm;
	    	            lp.topMargin = ym;
	    	            iv_correct[x].setLayoutParams(lp);

	    	            rl_logos.addView(iv_correct[x]);
	    	            
	    	            iv.setAlpha(100);
	            	}
	            }
	        	break;
	        
	        // Level 7, checked against GlobalVars.level7_correct.
	        case 7:
	            for( int x=0;x<70;x++)
	            {
	            	if(GlobalVars.level7_correct[x])
	            	{
	            		ImageView iv = GetLogoIcon(x);

	            		int xm = iv.getLeft();
	            		xm += ((iv.getWidth() - c_w) / 2);
	    	            int ym = iv.getTop();
	    	            ym += ((iv.getHeight() - c_w) / 2);
	    	            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(c_w, c_w);
	    	            lp.leftMargin = xm;
	    	            lp.topMargin = ym;
	    	            iv_correct[x].setLayoutParams(lp);

	    	            rl_logos.addView(iv_correct[x]);
	    	            
	    	            iv.setAlpha(100);
	            	}
	            }
	        	break;
	        
	        // Level 8, checked against GlobalVars.level8_correct.
	        case 8:
	            for( int x=0;x<70;x++)
	            {
	            	if(GlobalVars.level8_correct[x])
	            	{
	            		ImageView iv = GetLogoIcon(x);

	            		int xm = iv.getLeft();
	            		xm += ((iv.getWidth() - c_w) / 2);
	    	            int ym = iv.getTop();
	    	            ym += ((iv.getHeight() - c_w) / 2);
	    	            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(c_w, c_w);
	    	            lp.leftMargin = xm;
	    	            lp.topMargin = ym;
	    	            iv_correct[x].setLayoutParams(lp);

	    	            rl_logos.addView(iv_correct[x]);
	    	            
	    	            iv.setAlpha(100);
	            	}
	            }
	        	break;
	    }
	}
	
	/**
	 * Detaches every tick from rl_logos; removeView on a tick that is not currently a child does
	 * nothing, so all 70 can be passed regardless of which were shown.
	 */
	private void RemoveCorrects()
	{
		for(int x=0;x<70;x++)
		{
			rl_logos.removeView(iv_correct[x]);
		}
	}
	
	/**
	 * Loads the 70 images for the current level, drawn from resources whose names start with the
	 * matching l1_ to l8_ prefix. The order of these calls fixes which image each grid slot shows,
	 * while answer flags and GlobalVars.pv_index stay tied to slot positions, so reordering lines
	 * changes which image a stored answer refers to.
	 */
	private void SetImagesForLogos()
	{
		    switch(GlobalVars.pv_level)
		    {
		        // Level 1 set, slots 1 to 70 in order.
		        case 1:
		    		iv_logo1.setImageResource(R.drawable.l1_toyota);
		    		iv_logo2.setImageResource(R.drawable.l1_homedepot);
		    		iv_logo3.setImageResource(R.drawable.l1_craigslist);
		    		iv_logo4.setImageResource(R.drawable.l1_versace);
		    		iv_logo5.setImageResource(R.drawable.l1_firestone);
		    		iv_logo6.setImageResource(R.drawable.l1_usairways);
		    		iv_logo7.setImageResource(R.drawable.l1_twitter);
		    		iv_logo8.setImageResource(R.drawable.l1_chilis);
		    		iv_logo9.setImageResource(R.drawable.l1_intel);
		    		iv_logo10.setImageResource(R.drawable.l1_nasa);
		    		iv_logo11.setImageResource(R.drawable.l1_nato);
		    		iv_logo12.setImageResource(R.drawable.l1_facebook);
		    		iv_logo13.setImageResource(R.drawable.l1_duracell);
		    		iv_logo14.setImageResource(R.drawable.l1_nfl);
		    		iv_logo15.setImageResource(R.drawable.l1_pizzahut);
		    		iv_logo16.setImageResource(R.drawable.l1_johndeer);
		    		iv_logo17.setImageResource(R.drawable.l1_gap);
		    		iv_logo18.setImageResource(R.drawable.l1_budweiser);
		    		iv_logo19.setImageResource(R.drawable.l1_volvo);
		    		iv_logo20.setImageResource(R.drawable.l1_netscape);
		    		iv_logo21.setImageResource(R.drawable.l1_alfaromeo);
		    		iv_logo22.setImageResource(R.drawable.l1_guiness);
		    		iv_logo23.setImageResource(R.drawable.l1_hasbro);
		    		iv_logo24.setImageResource(R.drawable.l1_blackberry);
		    		iv_logo25.setImageResource(R.drawable.l1_chevrolet);
		    		iv_logo26.setImageResource(R.drawable.l1_corvette);
		    		iv_logo27.setImageResource(R.drawable.l1_armarni);
		    		iv_logo28.setImageResource(R.drawable.l1_nbc);
		    		iv_logo29.setImageResource(R.drawable.l1_esso);
		    		iv_logo30.setImageResource(R.drawable.l1_ps);
		    		iv_logo31.setImageResource(R.drawable.l1_adidas);
		    		iv_logo32.setImageResource(R.drawable.l1_wiki);
		    		iv_logo33.setImageResource(R.drawable.l1_mitsubishi);
		    		iv_logo34.setImageResource(R.drawable.l1_verizon);
		    		iv_logo35.setImageResource(R.drawable.l1_corona);
		    		iv_logo36.setImageResource(R.drawable.l1_clorox);
		    		iv_logo37.setImageResource(R.drawable.l1_valero);
		    		iv_logo38.setImageResource(R.drawable.l1_fuddruckers);
		    		iv_logo39.setImageResource(R.drawable.l1_tristar);
		    		iv_logo40.setImageResource(R.drawable.l1_coldstonecreamery);
		    		iv_logo41.setImageResource(R.drawable.l1_pentax);
		    		iv_logo42.setImageResource(R.drawable.l1_hooters);
		    		iv_logo43.setImageResource(R.drawable.l1_holidayinn);
		    		iv_logo44.setImageResource(R.drawable.l1_evenflo);
		    		iv_logo45.setImageResource(R.drawable.l1_oceanspray);
		    		iv_logo46.setImageResource(R.drawable.l1_hollister);
		    		iv_logo47.setImageResource(R.drawable.l1_bandai);
		    		iv_logo48.setImageResource(R.drawable.l1_century21);
		    		iv_logo49.setImageResource(R.drawable.l1_johnnyrockets);
		    		iv_logo50.setImageResource(R.drawable.l1_nba);
		    		iv_logo51.setImageResource(R.drawable.l1_rollingrock);
		    		iv_logo52.setImageResource(R.drawable.l1_snickers);
		    		iv_logo53.setImageResource(R.drawable.l1_rossignol);
		    		iv_logo54.setImageResource(R.drawable.l1_crest);
		    		iv_logo55.setImageResource(R.drawable.l1_shazam);
		    		iv_logo56.setImageResource(R.drawable.l1_advanceautoparts);
		    		iv_logo57.setImageResource(R.drawable.l1_mrpeanut);
		    		iv_logo58.setImageResource(R.drawable.l1_att);
		    		iv_logo59.setImageResource(R.drawable.l1_crackerbarrel);
		    		iv_logo60.setImageResource(R.drawable.l1_7up);
		    		iv_logo61.setImageResource(R.drawable.l1_chuckecheese);
		    		iv_logo62.setImageResource(R.drawable.l1_maserati);
		    		iv_logo63.setImageResource(R.drawable.l1_leapfrog);
		    		iv_logo64.setImageResource(R.drawable.l1_hersheykiss);
		    		iv_logo65.setImageResource(R.drawable.l1_mugrootbeer);
		    		iv_logo66.setImageResource(R.drawable.l1_valvoline);
		    		iv_logo67.setImageResource(R.drawable.l1_birdseye);
		    		iv_logo68.setImageResource(R.drawable.l1_dolcegabana);
		    		iv_logo69.setImageResource(R.drawable.l1_breyers);
		    		iv_logo70.setImageResource(R.drawable.l1_juicycouture);
			        break;
		        
		        // Level 2 set, slots 1 to 70 in order.
		        case 2:
		    		iv_logo1.setImageResource(R.drawable.l2_abc);
		    		iv_logo2.setImageResource(R.drawable.l2_suzuki);
		    		iv_logo3.setImageResource(R.drawable.l2_astonmartin);
		    		iv_logo4.setImageResource(R.drawable.l2_mobil);
		    		iv_logo5.setImageResource(R.drawable.l2_firefox);
		    		iv_logo6.setImageResource(R.drawable.l2_activision);
		    		iv_logo7.setImageResource(R.drawable.l2_unicef);
		    		iv_logo8.setImageResource(R.drawable.l2_hotwheels);
		    		iv_logo9.setImageResource(R.drawable.l2_ati);
		    		iv_logo10.setImageResource(R.drawable.l2_rolex);
		    		iv_logo11.setImageResource(R.drawable.l2_whirlpool);
		    		iv_logo12.setImageResource(R.drawable.l2_kfc);
		    		iv_logo13.setImageResource(R.drawable.l2_jetblue);
		    		iv_logo14.setImageResource(R.drawable.l2_blizzard);
		    		iv_logo15.setImageResource(R.drawable.l2_dodge);
		    		iv_logo16.setImageResource(R.drawable.l2_logitech);
		    		iv_logo17.setImageResource(R.drawable.l2_lincoln);
		    		iv_logo18.setImageResource(R.drawable.l2_reuters);
		    		iv_logo19.setImageResource(R.drawable.l2_canon);
		    		iv_logo20.setImageResource(R.drawable.l2_volkswagen);
		    		iv_logo21.setImageResource(R.drawable.l2_fbi);
		    		iv_logo22.setImageResource(R.drawable.l2_citroen);
		    		iv_logo23.setImageResource(R.drawable.l2_texasinstruments);
		    		iv_logo24.setImageResource(R.drawable.l2_cambells);
		    		iv_logo25.setImageResource(R.drawable.l2_lexus);
		    		iv_logo26.setImageResource(R.drawable.l2_ford);
		    		iv_logo27.setImageResource(R.drawable.l2_bmw);
		    		iv_logo28.setImageResource(R.drawable.l2_pioneer);
		    		iv_logo29.setImageResource(R.drawable.l2_prudential);
		    		iv_logo30.setImageResource(R.drawable.l2_fedex);
		    		iv_logo31.setImageResource(R.drawable.l2_bravo);
		    		iv_logo32.setImageResource(R.drawable.l2_kodak);
		    		iv_logo33.setImageResource(R.drawable.l2_electronicarts);
		    		iv_logo34.setImageResource(R.drawable.l2_tacobell);
		    		iv_logo35.setImageResource(R.drawable.l2_youtube);
		    		iv_logo36.setImageResource(R.drawable.l2_polaroid);
		    		iv_logo37.setImageResource(R.drawable.l2_snapple);
		    		iv_logo38.setImageResource(R.drawable.l2_tootsieroll);
		    		iv_logo39.setImageResource(R.drawable.l2_wwf);
		    		iv_logo40.setImageResource(R.drawable.l2_dockers);
		    		iv_logo41.setImageResource(R.drawable.l2_bettycrocker);
		    		iv_logo42.setImageResource(R.drawable.l2_smuckers);
		    		iv_logo43.setImageResource(R.drawable.l2_lufthansa);
		    		iv_logo44.setImageResource(R.drawable.l2_scion);
		    		iv_logo45.setImageResource(R.drawable.l2_footlocker);
		    		iv_logo46.setImageResource(R.drawable.l2_oralb);
		    		iv_logo47.setImageResource(R.drawable.l2_skittles);
		    		iv_logo48.setImageResource(R.drawable.l2_johnson);
		    		iv_logo49.setImageResource(R.drawable.l2_naughtydog);
		    		iv_logo50.setImageResource(R.drawable.l2_cinnabon);
		    		iv_logo51.setImageResource(R.drawable.l2_popeyes);
		    		iv_logo52.setImageResource(R.drawable.l2_elmers);
		    		iv_logo53.setImageResource(R.drawable.l2_heinz);
		    		iv_logo54.setImageResource(R.drawable.l2_peugeot);
		    		iv_logo55.setImageResource(R.drawable.l2_aquafresh);
		    		iv_logo56.setImageResource(R.drawable.l2_stouffers);
		    		iv_logo57.setImageResource(R.drawable.l2_autozone);
		    		iv_logo58.setImageResource(R.drawable.l2_unclebens);
		    		iv_logo59.setImageResource(R.drawable.l2_tictac);
		    		iv_logo60.setImageResource(R.drawable.l2_dunlop);
		    		iv_logo61.setImageResource(R.drawable.l2_oreo);
		    		iv_logo62.setImageResource(R.drawable.l2_doritos);
		    		iv_logo63.setImageResource(R.drawable.l2_aigner);
		    		iv_logo64.setImageResource(R.drawable.l2_fruitoftheloom);
		    		iv_logo65.setImageResource(R.drawable.l2_outback);
		    		iv_logo66.setImageResource(R.drawable.l2_castlerock);
		    		iv_logo67.setImageResource(R.drawable.l2_nabisco);
		    		iv_logo68.setImageResource(R.drawable.l2_starburst);
		    		iv_logo69.setImageResource(R.drawable.l2_arbys);
		    		iv_logo70.setImageResource(R.drawable.l2_texasroadhouse);
			        break;
		        
		        // Level 3 set, slots 1 to 70 in order.
		        case 3:
		    		iv_logo1.setImageResource(R.drawable.l3_napster);
		    		iv_logo2.setImageResource(R.drawable.l3_espn);
		    		iv_logo3.setImageResource(R.drawable.l3_boeing);
		    		iv_logo4.setImageResource(R.drawable.l3_pontiac);
		    		iv_logo5.setImageResource(R.drawable.l3_isuzu);
		    		iv_logo6.setImageResource(R.drawable.l3_blockbuster);
		    		iv_logo7.setImageResource(R.drawable.l3_coors);
		    		iv_logo8.setImageResource(R.drawable.l3_aig);
		    		iv_logo9.setImageResource(R.drawable.l3_nokia);
		    		iv_logo10.setImageResource(R.drawable.l3_yahoo);
		    		iv_logo11.setImageResource(R.drawable.l3_amazon);
		    		iv_logo12.setImageResource(R.drawable.l3_virgin);
		    		iv_logo13.setImageResource(R.drawable.l3_pfizer);
		    		iv_logo14.setImageResource(R.drawable.l3_omega);
		    		iv_logo15.setImageResource(R.drawable.l3_lays);
		    		iv_logo16.setImageResource(R.drawable.l3_bestbuy);
		    		iv_logo17.setImageResource(R.drawable.l3_kyocera);
		    		iv_logo18.setImageResource(R.drawable.l3_unesco);
		    		iv_logo19.setImageResource(R.drawable.l3_unitedairlines);
		    		iv_logo20.setImageResource(R.drawable.l3_pringles);
		    		iv_logo21.setImageResource(R.drawable.l3_kraft);
		    		iv_logo22.setImageResource(R.drawable.l3_accenture);
		    		iv_logo23.setImageResource(R.drawable.l3_siemens);
		    		iv_logo24.setImageResource(R.drawable.l3_americaneagle);
		    		iv_logo25.setImageResource(R.drawable.l3_nvidia);
		    		iv_logo26.setImageResource(R.drawable.l3_nescafe);
		    		iv_logo27.setImageResource(R.drawable.l3_perrier);
		    		iv_logo28.setImageResource(R.drawable.l3_hyundai);
		    		iv_logo29.setImageResource(R.drawable.l3_cat);
		    		iv_logo30.setImageResource(R.drawable.l3_bayer);
		    		iv_logo31.setImageResource(R.drawable.l3_nintendo);
		    		iv_logo32.setImageResource(R.drawable.l3_amtrack);
		    		iv_logo33.setImageResource(R.drawable.l3_reebok);
		    		iv_logo34.setImageResource(R.drawable.l3_cnet);
		    		iv_logo35.setImageResource(R.drawable.l3_kelloggs);
		    		iv_logo36.setImageResource(R.drawable.l3_conagrafoods);
		    		iv_logo37.setImageResource(R.drawable.l3_durex);
		    		iv_logo38.setImageResource(R.drawable.l3_lotus);
		    		iv_logo39.setImageResource(R.drawable.l3_rubytuesday);
		    		iv_logo40.setImageResource(R.drawable.l3_quaker);
		    		iv_logo41.setImageResource(R.drawable.l3_charmin);
		    		iv_logo42.setImageResource(R.drawable.l3_speedo);
		    		iv_logo43.setImageResource(R.drawable.l3_perkins);
		    		iv_logo44.setImageResource(R.drawable.l3_mastercard);
		    		iv_logo45.setImageResource(R.drawable.l3_longjohnsilvers);
		    		iv_logo46.setImageResource(R.drawable.l3_castrol);
		    		iv_logo47.setImageResource(R.drawable.l3_sprint);
		    		iv_logo48.setImageResource(R.drawable.l3_reeses);
		    		iv_logo49.setImageResource(R.drawable.l3_champion);
		    		iv_logo50.setImageResource(R.drawable.l3_turtlewax);
		    		iv_logo51.setImageResource(R.drawable.l3_sbarro);
		    		iv_logo52.setImageResource(R.drawable.l3_tripadvisor);
		    		iv_logo53.setImageResource(R.drawable.l3_olympus);
		    		iv_logo54.setImageResource(R.drawable.l3_eclipse);
		    		iv_logo55.setImageResource(R.drawable.l3_dirtdevil);
		    		iv_logo56.setImageResource(R.drawable.l3_leica);
		    		iv_logo57.setImageResource(R.drawable.l3_elektra);
		    		iv_logo58.setImageResource(R.drawable.l3_postit);
		    		iv_logo59.setImageResource(R.drawable.l3_sonic);
		    		iv_logo60.setImageResource(R.drawable.l3_yves);
		    		iv_logo61.setImageResource(R.drawable.l3_apple);
		    		iv_logo62.setImageResource(R.drawable.l3_redlobster);
		    		iv_logo63.setImageResource(R.drawable.l3_kitkat);
		    		iv_logo64.setImageResource(R.drawable.l3_olivegarden);
		    		iv_logo65.setImageResource(R.drawable.l3_wendys);
		    		iv_logo66.setImageResource(R.drawable.l3_mlb);
		    		iv_logo67.setImageResource(R.drawable.l3_greenpeace);
		    		iv_logo68.setImageResource(R.drawable.l3_travelocity);
		    		iv_logo69.setImageResource(R.drawable.l3_pandora);
		    		iv_logo70.setImageResource(R.drawable.l3_melloyello);
			        break;
		        
		        // Level 4 set, slots 1 to 70 in order.
		        case 4:
		    		iv_logo1.setImageResource(R.drawable.l4_sanyo);
		    		iv_logo2.setImageResource(R.drawable.l4_bic);
		    		iv_logo3.setImageResource(R.drawable.l4_mercedesbenz);
		    		iv_logo4.setImageResource(R.drawable.l4_merrillynch);
		    		iv_logo5.setImageResource(R.drawable.l4_linkedin);
		    		iv_logo6.setImageResource(R.drawable.l4_redbull);
		    		iv_logo7.setImageResource(R.drawable.l4_sap);
		    		iv_logo8.setImageResource(R.drawable.l4_symantec);
		    		iv_logo9.setImageResource(R.drawable.l4_chase);
		    		iv_logo10.setImageResource(R.drawable.l4_columbia);
		    		iv_logo11.setImageResource(R.drawable.l4_lego);
		    		iv_logo12.setImageResource(R.drawable.l4_panasonic);
		    		iv_logo13.setImageResource(R.drawable.l4_dove);
		    		iv_logo14.setImageResource(R.drawable.l4_fila);
		    		iv_logo15.setImageResource(R.drawable.l4_nissan);
		    		iv_logo16.setImageResource(R.drawable.l4_buick);
		    		iv_logo17.setImageResource(R.drawable.l4_adobe);
		    		iv_logo18.setImageResource(R.drawable.l4_samsung);
		    		iv_logo19.setImageResource(R.drawable.l4_jaguar);
		    		iv_logo20.setImageResource(R.drawable.l4_fosters);
		    		iv_logo21.setImageResource(R.drawable.l4_garmin);
		    		iv_logo22.setImageResource(R.drawable.l4_bluetooth);
		    		iv_logo23.setImageResource(R.drawable.l4_jeep);
		    		iv_logo24.setImageResource(R.drawable.l4_hp);
		    		iv_logo25.setImageResource(R.drawable.l4_olay);
		    		iv_logo26.setImageResource(R.drawable.l4_gucci);
		    		iv_logo27.setImageResource(R.drawable.l4_sheraton);
		    		iv_logo28.setImageResource(R.drawable.l4_generalelectric);
		    		iv_logo29.setImageResource(R.drawable.l4_fujitsu);
		    		iv_logo30.setImageResource(R.drawable.l4_tommyhillfiger);
		    		iv_logo31.setImageResource(R.drawable.l4_americanairlines);
		    		iv_logo32.setImageResource(R.drawable.l4_mercury);
		    		iv_logo33.setImageResource(R.drawable.l4_daewoo);
		    		iv_logo34.setImageResource(R.drawable.l4_mattel);
		    		iv_logo35.setImageResource(R.drawable.l4_goodyear);
		    		iv_logo36.setImageResource(R.drawable.l4_jackdaniels);
		    		iv_logo37.setImageResource(R.drawable.l4_ihop);
		    		iv_logo38.setImageResource(R.drawable.l4_newline);
		    		iv_logo39.setImageResource(R.drawable.l4_nikon);
		    		iv_logo40.setImageResource(R.drawable.l4_gsk);
		    		iv_logo41.setImageResource(R.drawable.l4_snuggle);
		    		iv_logo42.setImageResource(R.drawable.l4_johnnywalker);
		    		iv_logo43.setImageResource(R.drawable.l4_bristolmyers);
		    		iv_logo44.setImageResource(R.drawable.l4_mrsfields);
		    		iv_logo45.setImageResource(R.drawable.l4_petsmart);
		    		iv_logo46.setImageResource(R.drawable.l4_geico);
		    		iv_logo47.setImageResource(R.drawable.l4_huggies);
		    		iv_logo48.setImageResource(R.drawable.l4_dawn);
		    		iv_logo49.setImageResource(R.drawable.l4_hess);
		    		iv_logo50.setImageResource(R.drawable.l4_bissell);
		    		iv_logo51.setImageResource(R.drawable.l4_twix);
		    		iv_logo52.setImageResource(R.drawable.l4_nathans);
		    		iv_logo53.setImageResource(R.drawable.l4_playboy);
		    		iv_logo54.setImageResource(R.drawable.l4_barqs);
		    		iv_logo55.setImageResource(R.drawable.l4_dacia);
		    		iv_logo56.setImageResource(R.drawable.l4_radioshack);
		    		iv_logo57.setImageResource(R.drawable.l4_yoplait);
		    		iv_logo58.setImageResource(R.drawable.l4_colgate);
		    		iv_logo59.setImageResource(R.drawable.l4_calvinklein);
		    		iv_logo60.setImageResource(R.drawable.l4_pfchangs);
		    		iv_logo61.setImageResource(R.drawable.l4_sunkist);
		    		iv_logo62.setImageResource(R.drawable.l4_baskinrobbins);
		    		iv_logo63.setImageResource(R.drawable.l4_midway);
		    		iv_logo64.setImageResource(R.drawable.l4_konami);
		    		iv_logo65.setImageResource(R.drawable.l4_monopoly);
		    		iv_logo66.setImageResource(R.drawable.l4_porsche);
		    		iv_logo67.setImageResource(R.drawable.l4_cheer);
		    		iv_logo68.setImageResource(R.drawable.l4_tgifridays);
		    		iv_logo69.setImageResource(R.drawable.l4_champssports);
		    		iv_logo70.setImageResource(R.drawable.l4_armandhammer);
			        break;
		        
		        // Level 5 set, slots 1 to 70 in order.
		        case 5:
		    		iv_logo1.setImageResource(R.drawable.l5_generalmotors);
		    		iv_logo2.setImageResource(R.drawable.l5_target);
		    		iv_logo3.setImageResource(R.drawable.l5_michellin);
		    		iv_logo4.setImageResource(R.drawable.l5_baidu);
		    		iv_logo5.setImageResource(R.drawable.l5_umbro);
		    		iv_logo6.setImageResource(R.drawable.l5_cnn);
		    		iv_logo7.setImageResource(R.drawable.l5_starbucks);
		    		iv_logo8.setImageResource(R.drawable.l5_xerox);
		    		iv_logo9.setImageResource(R.drawable.l5_continentalairlines);
		    		iv_logo10.setImageResource(R.drawable.l5_netflix);
		    		iv_logo11.setImageResource(R.drawable.l5_historychannel);
		    		iv_logo12.setImageResource(R.drawable.l5_landrover);
		    		iv_logo13.setImageResource(R.drawable.l5_ups);
		    		iv_logo14.setImageResource(R.drawable.l5_dhl);
		    		iv_logo15.setImageResource(R.drawable.l5_audi);
		    		iv_logo16.setImageResource(R.drawable.l5_bridgestone);
		    		iv_logo17.setImageResource(R.drawable.l5_philips);
		    		iv_logo18.setImageResource(R.drawable.l5_loreal);
		    		iv_logo19.setImageResource(R.drawable.l5_unitednations);
		    		iv_logo20.setImageResource(R.drawable.l5_sony);
		    		iv_logo21.setImageResource(R.drawable.l5_converse);
		    		iv_logo22.setImageResource(R.drawable.l5_discoverychannel);
		    		iv_logo23.setImageResource(R.drawable.l5_northface);
		    		iv_logo24.setImageResource(R.drawable.l5_dominoes);
		    		iv_logo25.setImageResource(R.drawable.l5_cadillac);
		    		iv_logo26.setImageResource(R.drawable.l5_dreamworks);
		    		iv_logo27.setImageResource(R.drawable.l5_cartier);
		    		iv_logo28.setImageResource(R.drawable.l5_quiznos);
		    		iv_logo29.setImageResource(R.drawable.l5_goldmansachs);
		    		iv_logo30.setImageResource(R.drawable.l5_louisvuitton);
		    		iv_logo31.setImageResource(R.drawable.l5_xbox);
		    		iv_logo32.setImageResource(R.drawable.l5_hsbc);
		    		iv_logo33.setImageResource(R.drawable.l5_qualcomm);
		    		iv_logo34.setImageResource(R.drawable.l5_timberland);
		    		iv_logo35.setImageResource(R.drawable.l5_aol);
		    		iv_logo36.setImageResource(R.drawable.l5_haagendazs);
		    		iv_logo37.setImageResource(R.drawable.l5_macys);
		    		iv_logo38.setImageResource(R.drawable.l5_acura);
		    		iv_logo39.setImageResource(R.drawable.l5_whitecastle);
		    		iv_logo40.setImageResource(R.drawable.l5_klondike);
		    		iv_logo41.setImageResource(R.drawable.l5_wifi);
		    		iv_logo42.setImageResource(R.drawable.l5_dairyqueen);
		    		iv_logo43.setImageResource(R.drawable.l5_altoids);
		    		iv_logo44.setImageResource(R.drawable.l5_redrobin);
		    		iv_logo45.setImageResource(R.drawable.l5_statefarm);
		    		iv_logo46.setImageResource(R.drawable.l5_canadadry);
		    		iv_logo47.setImageResource(R.drawable.l5_knorr);
		    		iv_logo48.setImageResource(R.drawable.l5_sesamestreet);
		    		iv_logo49.setImageResource(R.drawable.l5_vans);
		    		iv_logo50.setImageResource(R.drawable.l5_ritz);
		    		iv_logo51.setImageResource(R.drawable.l5_3muskateers);
		    		iv_logo52.setImageResource(R.drawable.l5_panerabread);
		    		iv_logo53.setImageResource(R.drawable.l5_crayola);
		    		iv_logo54.setImageResource(R.drawable.l5_lacoste);
		    		iv_logo55.setImageResource(R.drawable.l5_littletikes);
		    		iv_logo56.setImageResource(R.drawable.l5_spike);
		    		iv_logo57.setImageResource(R.drawable.l5_lowes);
		    		iv_logo58.setImageResource(R.drawable.l5_energystar);
		    		iv_logo59.setImageResource(R.drawable.l5_3m);
		    		iv_logo60.setImageResource(R.drawable.l5_gerber);
		    		iv_logo61.setImageResource(R.drawable.l5_zippo);
		    		iv_logo62.setImageResource(R.drawable.l5_fifa);
		    		iv_logo63.setImageResource(R.drawable.l5_generalmills);
		    		iv_logo64.setImageResource(R.drawable.l5_guess);
		    		iv_logo65.setImageResource(R.drawable.l5_swatch);
		    		iv_logo66.setImageResource(R.drawable.l5_2kgames);
		    		iv_logo67.setImageResource(R.drawable.l5_cartoonnetwork);
		    		iv_logo68.setImageResource(R.drawable.l5_luckystrike);
		    		iv_logo69.setImageResource(R.drawable.l5_tdk);
		    		iv_logo70.setImageResource(R.drawable.l5_kmart);
			        break;

		        // Level 6 set, slots 1 to 70 in order.
		        case 6:
		    		iv_logo1.setImageResource(R.drawable.l6_citi);
		    		iv_logo2.setImageResource(R.drawable.l6_rayban);
		    		iv_logo3.setImageResource(R.drawable.l6_burgerking);
		    		iv_logo4.setImageResource(R.drawable.l6_asics);
		    		iv_logo5.setImageResource(R.drawable.l6_miltonbradley);
		    		iv_logo6.setImageResource(R.drawable.l6_bing);
		    		iv_logo7.setImageResource(R.drawable.l6_bp);
		    		iv_logo8.setImageResource(R.drawable.l6_sharp);
		    		iv_logo9.setImageResource(R.drawable.l6_chevron);
		    		iv_logo10.setImageResource(R.drawable.l6_tomtom);
		    		iv_logo11.setImageResource(R.drawable.l6_burberry);
		    		iv_logo12.setImageResource(R.drawable.l6_hilton);
		    		iv_logo13.setImageResource(R.drawable.l6_heineken);
		    		iv_logo14.setImageResource(R.drawable.l6_showtime);
		    		iv_logo15.setImageResource(R.drawable.l6_geeksquad);
		    		iv_logo16.setImageResource(R.drawable.l6_britishairways);
		    		iv_logo17.setImageResource(R.drawable.l6_rollsroyce);
		    		iv_logo18.setImageResource(R.drawable.l6_yamaha);
		    		iv_logo19.setImageResource(R.drawable.l6_cisco);
		    		iv_logo20.setImageResource(R.drawable.l6_exxon);
		    		iv_logo21.setImageResource(R.drawable.l6_harleydavidson);
		    		iv_logo22.setImageResource(R.drawable.l6_dolby);
		    		iv_logo23.setImageResource(R.drawable.l6_skoda);
		    		iv_logo24.setImageResource(R.drawable.l6_mtv);
		    		iv_logo25.setImageResource(R.drawable.l6_acer);
		    		iv_logo26.setImageResource(R.drawable.l6_oracle);
		    		iv_logo27.setImageResource(R.drawable.l6_staples);
		    		iv_logo28.setImageResource(R.drawable.l6_starz);
		    		iv_logo29.setImageResource(R.drawable.l6_toysrus);
		    		iv_logo30.setImageResource(R.drawable.l6_ferrari);
		    		iv_logo31.setImageResource(R.drawable.l6_cocacola);
		    		iv_logo32.setImageResource(R.drawable.l6_gatorade);
		    		iv_logo33.setImageResource(R.drawable.l6_flickr);
		    		iv_logo34.setImageResource(R.drawable.l6_baccardi);
		    		iv_logo35.setImageResource(R.drawable.l6_ikea);
		    		iv_logo36.setImageResource(R.drawable.l6_tmobile);
		    		iv_logo37.setImageResource(R.drawable.l6_swissarmy);
		    		iv_logo38.setImageResource(R.drawable.l6_wella);
		    		iv_logo39.setImageResource(R.drawable.l6_penzoil);
		    		iv_logo40.setImageResource(R.drawable.l6_bluecross);
		    		iv_logo41.setImageResource(R.drawable.l6_rockstargames);
		    		iv_logo42.setImageResource(R.drawable.l6_kangol);
		    		iv_logo43.setImageResource(R.drawable.l6_chickfila);
		    		iv_logo44.setImageResource(R.drawable.l6_rubbermaid);
		    		iv_logo45.setImageResource(R.drawable.l6_bobevans);
		    		iv_logo46.setImageResource(R.drawable.l6_avent);
		    		iv_logo47.setImageResource(R.drawable.l6_dragon);
		    		iv_logo48.setImageResource(R.drawable.l6_tide);
		    		iv_logo49.setImageResource(R.drawable.l6_maytag);
		    		iv_logo50.setImageResource(R.drawable.l6_stp);
		    		iv_logo51.setImageResource(R.drawable.l6_pintrest);
		    		iv_logo52.setImageResource(R.drawable.l6_fiat);
		    		iv_logo53.setImageResource(R.drawable.l6_friendlys);
		    		iv_logo54.setImageResource(R.drawable.l6_casio);
		    		iv_logo55.setImageResource(R.drawable.l6_benjerrys);
		    		iv_logo56.setImageResource(R.drawable.l6_orbitz);
		    		iv_logo57.setImageResource(R.drawable.l6_applebees);
		    		iv_logo58.setImageResource(R.drawable.l6_tunein);
		    		iv_logo59.setImageResource(R.drawable.l6_westernunion);
		    		iv_logo60.setImageResource(R.drawable.l6_zurich);
		    		iv_logo61.setImageResource(R.drawable.l6_hormel);
		    		iv_logo62.setImageResource(R.drawable.l6_orbit);
		    		iv_logo63.setImageResource(R.drawable.l6_toshiba);
		    		iv_logo64.setImageResource(R.drawable.l6_littleceasers);
		    		iv_logo65.setImageResource(R.drawable.l6_underarmour);
		    		iv_logo66.setImageResource(R.drawable.l6_dole);
		    		iv_logo67.setImageResource(R.drawable.l6_peperidgefarm);
		    		iv_logo68.setImageResource(R.drawable.l6_drpepper);
		    		iv_logo69.setImageResource(R.drawable.l6_koolaid);
		    		iv_logo70.setImageResource(R.drawable.l6_pampers);
			        break;
		        
		        // Level 7 set, slots 1 to 70 in order.
		        case 7:
		    		iv_logo1.setImageResource(R.drawable.l7_ibm);
		    		iv_logo2.setImageResource(R.drawable.l7_saab);
		    		iv_logo3.setImageResource(R.drawable.l7_monster);
		    		iv_logo4.setImageResource(R.drawable.l7_avon);
		    		iv_logo5.setImageResource(R.drawable.l7_ralphlauren);
		    		iv_logo6.setImageResource(R.drawable.l7_adecco);
		    		iv_logo7.setImageResource(R.drawable.l7_adt);
		    		iv_logo8.setImageResource(R.drawable.l7_dell);
		    		iv_logo9.setImageResource(R.drawable.l7_nike);
		    		iv_logo10.setImageResource(R.drawable.l7_pantene);
		    		iv_logo11.setImageResource(R.drawable.l7_fujifilm);
		    		iv_logo12.setImageResource(R.drawable.l7_pirrelli);
		    		iv_logo13.setImageResource(R.drawable.l7_skype);
		    		iv_logo14.setImageResource(R.drawable.l7_htc);
		    		iv_logo15.setImageResource(R.drawable.l7_microsoft);
		    		iv_logo16.setImageResource(R.drawable.l7_cbs);
		    		iv_logo17.setImageResource(R.drawable.l7_msn);
		    		iv_logo18.setImageResource(R.drawable.l7_nestle);
		    		iv_logo19.setImageResource(R.drawable.l7_dunkindonuts);
		    		iv_logo20.setImageResource(R.drawable.l7_atari);
		    		iv_logo21.setImageResource(R.drawable.l7_puma);
		    		iv_logo22.setImageResource(R.drawable.l7_windows);
		    		iv_logo23.setImageResource(R.drawable.l7_hbo);
		    		iv_logo24.setImageResource(R.drawable.l7_crysler);
		    		iv_logo25.setImageResource(R.drawable.l7_mazda);
		    		iv_logo26.setImageResource(R.drawable.l7_newbalance);
		    		iv_logo27.setImageResource(R.drawable.l7_hardrock);
		    		iv_logo28.setImageResource(R.drawable.l7_barbie);
		    		iv_logo29.setImageResource(R.drawable.l7_konicaminolta);
		    		iv_logo30.setImageResource(R.drawable.l7_motorolla);
		    		iv_logo31.setImageResource(R.drawable.l7_warnerbrothers);
		    		iv_logo32.setImageResource(R.drawable.l7_schwepps);
		    		iv_logo33.setImageResource(R.drawable.l7_bankofamerica);
		    		iv_logo34.setImageResource(R.drawable.l7_tagheuer);
		    		iv_logo35.setImageResource(R.drawable.l7_quicksilver);
		    		iv_logo36.setImageResource(R.drawable.l7_fanta);
		    		iv_logo37.setImageResource(R.drawable.l7_marriot);
		    		iv_logo38.setImageResource(R.drawable.l7_smirnoff);
		    		iv_logo39.setImageResource(R.drawable.l7_renault);
		    		iv_logo40.setImageResource(R.drawable.l7_toblerone);
		    		iv_logo41.setImageResource(R.drawable.l7_wwe);
		    		iv_logo42.setImageResource(R.drawable.l7_yoohoo);
		    		iv_logo43.setImageResource(R.drawable.l7_texaco);
		    		iv_logo44.setImageResource(R.drawable.l7_smarties);
		    		iv_logo45.setImageResource(R.drawable.l7_givenchy);
		    		iv_logo46.setImageResource(R.drawable.l7_blackdecker);
		    		iv_logo47.setImageResource(R.drawable.l7_tapout);
		    		iv_logo48.setImageResource(R.drawable.l7_pixar);
		    		iv_logo49.setImageResource(R.drawable.l7_bigboy);
		    		iv_logo50.setImageResource(R.drawable.l7_sprite);
		    		iv_logo51.setImageResource(R.drawable.l7_kitchenaid);
		    		iv_logo52.setImageResource(R.drawable.l7_dipindots);
		    		iv_logo53.setImageResource(R.drawable.l7_bounce);
		    		iv_logo54.setImageResource(R.drawable.l7_lamborghini);
		    		iv_logo55.setImageResource(R.drawable.l7_welchs);
		    		iv_logo56.setImageResource(R.drawable.l7_fisherprice);
		    		iv_logo57.setImageResource(R.drawable.l7_infiniti);
		    		iv_logo58.setImageResource(R.drawable.l7_graco);
		    		iv_logo59.setImageResource(R.drawable.l7_zune);
		    		iv_logo60.setImageResource(R.drawable.l7_nhl);
		    		iv_logo61.setImageResource(R.drawable.l7_eggo);
		    		iv_logo62.setImageResource(R.drawable.l7_bentley);
		    		iv_logo63.setImageResource(R.drawable.l7_teslar);
		    		iv_logo64.setImageResource(R.drawable.l7_trident);
		    		iv_logo65.setImageResource(R.drawable.l7_aw);
		    		iv_logo66.setImageResource(R.drawable.l7_mtv2);
		    		iv_logo67.setImageResource(R.drawable.l7_polandspring);
		    		iv_logo68.setImageResource(R.drawable.l7_wilson);
		    		iv_logo69.setImageResource(R.drawable.l7_camel);
		    		iv_logo70.setImageResource(R.drawable.l7_office);
			        break;
		        
		        // Level 8 set, slots 1 to 70 in order.
		        case 8:
		    		iv_logo1.setImageResource(R.drawable.l8_nascar);
		    		iv_logo2.setImageResource(R.drawable.l8_americanexpress);
		    		iv_logo3.setImageResource(R.drawable.l8_aiwa);
		    		iv_logo4.setImageResource(R.drawable.l8_walmart);
		    		iv_logo5.setImageResource(R.drawable.l8_allstate);
		    		iv_logo6.setImageResource(R.drawable.l8_mcdonalds);
		    		iv_logo7.setImageResource(R.drawable.l8_subaru);
		    		iv_logo8.setImageResource(R.drawable.l8_nationalgeographic);
		    		iv_logo9.setImageResource(R.drawable.l8_ebay);
		    		iv_logo10.setImageResource(R.drawable.l8_delta);
		    		iv_logo11.setImageResource(R.drawable.l8_malibu);
		    		iv_logo12.setImageResource(R.drawable.l8_visa);
		    		iv_logo13.setImageResource(R.drawable.l8_pbs);
		    		iv_logo14.setImageResource(R.drawable.l8_aquafina);
		    		iv_logo15.setImageResource(R.drawable.l8_paramount);
		    		iv_logo16.setImageResource(R.drawable.l8_compaq);
		    		iv_logo17.setImageResource(R.drawable.l8_shell);
		    		iv_logo18.setImageResource(R.drawable.l8_google);
		    		iv_logo19.setImageResource(R.drawable.l8_pepsi);
		    		iv_logo20.setImageResource(R.drawable.l8_evian);
		    		iv_logo21.setImageResource(R.drawable.l8_ritzcarlton);
		    		iv_logo22.setImageResource(R.drawable.l8_levis);
		    		iv_logo23.setImageResource(R.drawable.l8_honda);
		    		iv_logo24.setImageResource(R.drawable.l8_mountaindew);
		    		iv_logo25.setImageResource(R.drawable.l8_hertz);
		    		iv_logo26.setImageResource(R.drawable.l8_unilever);
		    		iv_logo27.setImageResource(R.drawable.l8_usps);
		    		iv_logo28.setImageResource(R.drawable.l8_sega);
		    		iv_logo29.setImageResource(R.drawable.l8_sonyericsonn);
		    		iv_logo30.setImageResource(R.drawable.l8_subway);
		    		iv_logo31.setImageResource(R.drawable.l8_barclays);
		    		iv_logo32.setImageResource(R.drawable.l8_chanel);
		    		iv_logo33.setImageResource(R.drawable.l8_thq);
		    		iv_logo34.setImageResource(R.drawable.l8_lucasarts);
		    		iv_logo35.setImageResource(R.drawable.l8_imdb);
		    		iv_logo36.setImageResource(R.drawable.l8_rainforest);
		    		iv_logo37.setImageResource(R.drawable.l8_babymagic);
		    		iv_logo38.setImageResource(R.drawable.l8_minutemaid);
		    		iv_logo39.setImageResource(R.drawable.l8_badboy);
		    		iv_logo40.setImageResource(R.drawable.l8_benetton);
		    		iv_logo41.setImageResource(R.drawable.l8_atomic);
		    		iv_logo42.setImageResource(R.drawable.l8_hellmans);
		    		iv_logo43.setImageResource(R.drawable.l8_captainmorgan);
		    		iv_logo44.setImageResource(R.drawable.l8_scott);
		    		iv_logo45.setImageResource(R.drawable.l8_tyson);
		    		iv_logo46.setImageResource(R.drawable.l8_bink);
		    		iv_logo47.setImageResource(R.drawable.l8_hersheys);
		    		iv_logo48.setImageResource(R.drawable.l8_sunoco);
		    		iv_logo49.setImageResource(R.drawable.l8_today);
		    		iv_logo50.setImageResource(R.drawable.l8_gateway);
		    		iv_logo51.setImageResource(R.drawable.l8_airjordans);
		    		iv_logo52.setImageResource(R.drawable.l8_countrytime);
		    		iv_logo53.setImageResource(R.drawable.l8_suave);
		    		iv_logo54.setImageResource(R.drawable.l8_klm);
		    		iv_logo55.setImageResource(R.drawable.l8_fandango);
		    		iv_logo56.setImageResource(R.drawable.l8_planethollywood);
		    		iv_logo57.setImageResource(R.drawable.l8_lipton);
		    		iv_logo58.setImageResource(R.drawable.l8_nickelodeon);
		    		iv_logo59.setImageResource(R.drawable.l8_fendi);
		    		iv_logo60.setImageResource(R.drawable.l8_frenchs);
		    		iv_logo61.setImageResource(R.drawable.l8_lg);
		    		iv_logo62.setImageResource(R.drawable.l8_purina);
		    		iv_logo63.setImageResource(R.drawable.l8_pillsbury);
		    		iv_logo64.setImageResource(R.drawable.l8_mm);
		    		iv_logo65.setImageResource(R.drawable.l8_tab);
		    		iv_logo66.setImageResource(R.drawable.l8_auntannes);
		    		iv_logo67.setImageResource(R.drawable.l8_disney);
		    		iv_logo68.setImageResource(R.drawable.l8_lindt);
		    		iv_logo69.setImageResource(R.drawable.l8_jello);
		    		iv_logo70.setImageResource(R.drawable.l8_chef);
			        break;
		    }
	}
	
	/**
	 * Gives each logo its grid index as a tag and a touch listener that opens the guessing screen
	 * on a tap, and gives the back button its handler.
	 */
	private void SetClickIcons()
	{
		for(int x=0;x<70;x++)
		{
			ImageView iv = GetLogoIcon(x);
			// Boxed as an Integer tag and unboxed in the listener, so the handler does not depend
			// on which field refers to the view.
			iv.setTag(x);
			
			iv.setOnTouchListener(new View.OnTouchListener() {
			    @Override
			    public boolean onTouch(View v, MotionEvent event) {
			       // Records where the finger went down; because y1 is one shared field, only the
			       // most recent press counts.
			       if (event.getAction() == MotionEvent.ACTION_DOWN) {
			          y1 = event.getY();
			       }
			       if (event.getAction() == MotionEvent.ACTION_UP) {
			          // treat as a tap only when the finger has not scrolled the list
			          if (Math.abs(event.getY() - y1) < GlobalVars.height/100) {
			                ImageView iv = (ImageView)v;
				            
			                int i = (Integer)iv.getTag();
			                
			    			// The cast assumes the logo's drawable is a BitmapDrawable, as bitmap
			    			// resources set through setImageResource produce.
			    			Bitmap bmSrc1 = ((BitmapDrawable)iv.getDrawable()).getBitmap();
			    			
			    			//copy imageview
			    			
			    	        GlobalVars.pv_imageview_logo = new ImageView(A_level.this.getApplicationContext());
			    	        // The guessing screen receives the image through this global view,
			    	        // built on the application context rather than on this activity.
			    	        GlobalVars.pv_imageview_logo.setImageBitmap(bmSrc1);
			          
			    			// Grid index of the tapped logo, read by the guessing screen to know
			    			// which slot is being answered.
			    			GlobalVars.pv_index = i;
			    			
			    	        // Clears the flag so the fade transition runs when moving to the
			    	        // guessing screen and when coming back.
			    	        GlobalVars.ignoresmoothanim=false;
			    			
			    			Intent level_Intent = new Intent(A_level.this,A_Guess.class);
			    			startActivity(level_Intent);
			                
			          }
			       }
			       // Returning true consumes the press so the same listener also receives the
			       // matching ACTION_UP.
			       return true;
			    }
			 });
			
		    // Back button: on press it sets ignoresmoothanim so the fade is skipped, plays the
		    // press sound and closes the screen.
		    iv_back.setOnTouchListener(new View.OnTouchListener(){
	            @Override
	            public boolean onTouch(View v, MotionEvent event) {
	            	if(event.getAction()==MotionEvent.ACTION_DOWN)
		            {
	            	    GlobalVars.ignoresmoothanim=true;
	            	    
	            	    SoundManager.mp_fingerpress.start();
	            	    
	            	    finish();
		            }
					// Returning false leaves the event unconsumed, so only the press reaches this
					// handler before finish.
					return false;
	            }
	        });
		}
	}
	
	/**
	 * Index n is a child position in rl_logos, 0..69 for the logos; ticks are appended after them,
	 * so these positions stay the same while ticks come and go.
	 */
	private ImageView GetLogoIcon(int n)
	{
    	return (ImageView)rl_logos.getChildAt(n);
	}
	
	/**
	 * Sends the volume keys to the music stream and stores its level as a whole percentage for
	 * SoundManager.
	 */
	private void GetMasterVolume()
	{
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	    
		//Get the current music volume
		int currentvol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		
		//Get the maximum music volume
		int maxvol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		
		// Example: volume 7 of a maximum 15 gives 7/15*100 = 46.67, which the int cast truncates
		// to 46.
		float perc = ((float)currentvol/(float)maxvol)*100f;
		
		SoundManager.MasterVolumePercent = (int) perc;
	}
	
    /**
     * Builds the semi-transparent blue purchase button inside the ad strip and attaches its touch
     * handler. Text size is height/30 px, 42 px at height 1280, with a height/40 = 32 px gap below
     * the button.
     */
    private void AddPurchaseButton(LinearLayout ll) 
    {
    	bt_purchase = new Button(this);
    	bt_purchase.setTextColor(Color.WHITE);
    	bt_purchase.setBackgroundColor(Color.argb(200,0,0,200));
    	bt_purchase.setText("Remove ADS and get unlimited hints for $0.99");
    	bt_purchase.setTextSize(TypedValue.COMPLEX_UNIT_PX, GlobalVars.height/30);

        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp1.gravity = Gravity.CENTER_HORIZONTAL;
        lp1.bottomMargin = GlobalVars.height/40;
        bt_purchase.setLayoutParams(lp1);
    	
		ll.addView(bt_purchase); 
		
	    // Turns green while pressed and back to blue on release, and only the release starts the
	    // purchase.
	    bt_purchase.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
            	if(event.getAction()==MotionEvent.ACTION_DOWN)
	            {
            		bt_purchase.setBackgroundColor(Color.argb(200,0,200,0));
	            }
            	if(event.getAction()==MotionEvent.ACTION_UP)
	            {
            		bt_purchase.setBackgroundColor(Color.argb(200,0,0,200));
            		
            		purchase_click();
	            }
				return true;
            }
        });
    }
    
    /**
     * Asks the billing service which products this app already owns and, when the list contains
     * the ad-free product, records the purchase and removes the ad strip. It is skipped once the
     * purchase is known.
     */
    private void checkpurchase()
    {
		if(GlobalVars.inapp_purchased==false)
		{
			//check for purchase
	    	try {
	    		// Billing API version 3, product type "inapp", and a null continuation token to
	    		// ask for the first page of results.
	    		ownedItems = mService.getPurchases(3, this.getPackageName(), "inapp", null);
			} catch (RemoteException e) {					
				String errormessage = e.getMessage();
				// On a remote failure the message is shown in a dialog and ownedItems keeps any
				// earlier result.
				Funcs.DialogDisplay(errormessage, 0, A_level.this);
			}
	    		
	    	if (ownedItems != null) {
	    			
    		   int response = ownedItems.getInt("RESPONSE_CODE");
	    	   // A RESPONSE_CODE of 0 means the request succeeded; any other code leaves the
	    	   // purchase state unchanged.
	    	   if (response == 0) {	    	    	
	    	      ArrayList<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
	    	      ArrayList<String>  purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
	    	        
	    	      // The item list and data list are parallel, so entry i of each describes the
	    	      // same purchase.
	    	      for (int i = 0; i < purchaseDataList.size(); ++i) {
	    	         String sku = ownedSkus.get(i);
	    	            
		             // Matching product id: the flag is set in memory, the ad strip is removed
		             // from this screen, and Prefs saves the purchase so later launches skip the
		             // ads.
		             if(sku.equals("unlimited_ads") == true)
				     {	    
						    GlobalVars.inapp_purchased = true;
						    
						    rl_main.removeView(ad_block);
					    	
					    	Prefs.SaveInAppPurchase();
			             }
		    	  }	    	        
		       }
			}
		}
    }
    
    /**
     * Starts the purchase flow for the ad-free product: it requests a buy intent from the billing
     * service and launches it, and the result comes back in onActivityResult with request code
     * 1001.
     */
    public void purchase_click(){
        try {
            //buy
	        buyIntentBundle = mService.getBuyIntent(3, this.getPackageName(), "unlimited_ads", "inapp", "bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ");
	    	
        } catch (RemoteException e) {					
			String errormessage = e.getMessage();
			Funcs.DialogDisplay(errormessage, 0, A_level.this);
		}
			    	        
    	// BUY_INTENT holds the pending intent that opens the store's purchase screen; nothing is
    	// launched when it is absent.
    	PendingIntent pendingIntent = (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT");
    	if (pendingIntent != null){
    	   try {
    	      // Request code 1001 ties the result to onActivityResult; the three zeros are the
    	      // fill-in intent's flag mask, flag values and extra flags.
    	      startIntentSenderForResult(pendingIntent.getIntentSender(),
    	      1001, new Intent(), Integer.valueOf(0), Integer.valueOf(0),
    	      Integer.valueOf(0));
    	   } catch (IntentSender.SendIntentException e) {			
				String errormessage = e.getMessage();
				Funcs.DialogDisplay(errormessage, 0, A_level.this);
    	   }
    	}    
     }
    
    /**
     * Handles the result of the purchase screen launched in purchase_click and ignores any other
     * request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
       if (requestCode == 1001) {           
          // Extras sent back by the billing flow: the response code, the purchase data as a JSON
          // string and its signature.
          int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
          String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
          String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
           
          // Any result other than RESULT_OK, such as a cancel, leaves the purchase state
          // unchanged.
          if (resultCode == RESULT_OK) {
             try {
                // Parsing comes before the purchase is recorded, so if the data is not valid JSON
                // or has no productId the exception skips every step below and the flag stays
                // false.
                JSONObject jo = new JSONObject(purchaseData);
                String sku = jo.getString("productId");
                
    		    // Same steps as a purchase found by checkpurchase: set the flag, remove the ad
    		    // strip, persist through Prefs, then confirm with a dialog and the unlock sound.
    		    GlobalVars.inapp_purchased = true;
    		    
    		    rl_main.removeView(ad_block);
		    	
		    	Prefs.SaveInAppPurchase();
		    	
				Funcs.DialogDisplay("Congrats you have unlimited hints and no ADS.", R.drawable.greentick, this);
				
				SoundManager.mp_unlock.start();
	             
             }
             catch (JSONException e) {		
 				// Shows the parse error message in a dialog; the purchase is not recorded.
 				String errormessage = e.getMessage();
 				Funcs.DialogDisplay(errormessage, 0, A_level.this);
             }
    	  }
      }
   }    
}
