/*
 * Main menu of a logo quiz with eight level tiles and an about tile. onCreate loads sounds,
 * preferences and the screen size, sizes and places every tile, label and lock icon as a fraction
 * of that size, wires the touch handlers and binds the billing service. Each onResume redraws
 * every level's lock, tick or status text from the static GlobalVars state. If the in-app item is
 * not owned, onResume also attaches a bottom block holding a purchase button and an ad, and
 * onPause detaches it. Purchase state is checked once the billing connection arrives and set again
 * from the buy flow's result. A Facebook feed share grants hints and hides the share control.
 */
package com.branevia.TheLogosQuizTABLET_PHONE;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender.SendIntentException;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every size and margin set in this class is in raw pixels taken from GlobalVars.width and
 * GlobalVars.height, so layout values in the XML are replaced at runtime.
 */
public class A_Menu extends Activity {
	
	/**
	 * Level tiles one to eight plus the about tile; ScaleGFX puts levels 1 to 4 in the left column
	 * and 5 to 8 with the about tile in the right column.
	 */
	private ImageView iv_l1;
	private ImageView iv_l2;
	private ImageView iv_l3;
	private ImageView iv_l4;
	private ImageView iv_l5;
	private ImageView iv_l6;
	private ImageView iv_l7;
	private ImageView iv_l8;
	private ImageView iv_about;
	/**
	 * Per-level status texts; DisplayLevelStatus shows them only for levels in the unlocked state.
	 */
	private TextView tv_l1;
	private TextView tv_l2;
	private TextView tv_l3;
	private TextView tv_l4;
	private TextView tv_l5;
	private TextView tv_l6;
	private TextView tv_l7;
	private TextView tv_l8;
	/**
	 * Per-level icons that show either a padlock or a green tick depending on the level state, and
	 * are hidden while the level is unlocked.
	 */
	private ImageView iv_l1lock;
	private ImageView iv_l2lock;
	private ImageView iv_l3lock;
	private ImageView iv_l4lock;
	private ImageView iv_l5lock;
	private ImageView iv_l6lock;
	private ImageView iv_l7lock;
	private ImageView iv_l8lock;
	/**
	 * Per-level description labels; only their size and position are set here, their text comes
	 * from the layout.
	 */
	private TextView tv_l1desc;
	private TextView tv_l2desc;
	private TextView tv_l3desc;
	private TextView tv_l4desc;
	private TextView tv_l5desc;
	private TextView tv_l6desc;
	private TextView tv_l7desc;
	private TextView tv_l8desc;
	private TextView tv_title;
	private TextView tv_about;
	/**
	 * Font loaded from assets in GetViews and applied to the eight status texts only.
	 */
	private Typeface typeface;
	/**
	 * Rebuilt by AddPurchaseButton on every resume while the item is not owned, so the reference
	 * always points at the button in the current ad block.
	 */
	private Button bt_purchase;
	private ImageView iv_facebookshare;
	private TextView tv_facebooktext;
	
	private RelativeLayout rl_main;
	/**
	 * Replaced with a new container on each resume while not purchased, and removed again on pause
	 * or when a purchase is confirmed.
	 */
	private LinearLayout ad_block;
	
	/**
	 * Holds the result of getBuyIntent; purchase_click reads its BUY_INTENT entry.
	 */
	Bundle buyIntentBundle;
	/**
	 * Null until the billing binding connects, and set back to null if the service disconnects.
	 */
	private IInAppBillingService mService; 
	/**
	 * Result of getPurchases: a response code plus parallel lists of owned SKUs and their purchase
	 * data.
	 */
	private Bundle ownedItems;
	

     /**
      * Binding is asynchronous, so the owned-purchase check cannot run in onCreate and is started
      * here once the service stub is available.
      */
     private ServiceConnection mServiceConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, 
            IBinder service) {
               // Turns the raw binder into the billing interface that checkpurchase and
               // purchase_click call through.
               mService = IInAppBillingService.Stub.asInterface(service);
               checkpurchase();
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }
     };
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters here: sounds are loaded before the volume lines below use the players, and
		// GetDimensions runs before ScaleGFX because every size there is derived from
		// GlobalVars.width and height.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		SoundManager.initSounds(this);
		SoundManager.loadSounds(); 
		GetMasterVolume(); 
		

		// The context is set before the load calls. These loads must run before GetViews and the
		// first onResume, which read Prefs.shared_on_facebook and GlobalVars.inapp_purchased.
		Prefs.SetContext(getApplicationContext());
		Prefs.SetFacebook();
		Prefs.LoadLogosPrefs();
		Prefs.get_facebook_shared();
		Prefs.LoadInAppPurchase();
		
		GetDimensions();
		// GetViews must come before ScaleGFX and SetViewTouch, which dereference the view fields
		// it fills.
		GetViews();
		ScaleGFX();
		SetViewTouch();
		 
		// Muting sets each player's volume to zero instead of skipping playback, so the touch
		// handlers can call start() without checking the sound setting.
		if(GlobalVars.SoundOn){
			SoundManager.mp_correct.setVolume(1f, 1f);
			SoundManager.mp_unlock.setVolume(1f, 1f);
			SoundManager.mp_applause.setVolume(1f, 1f);
			SoundManager.mp_wrong.setVolume(1f, 1f);
			SoundManager.mp_fingerpress.setVolume(1f, 1f);
		}else
		{
			SoundManager.mp_correct.setVolume(0f, 0f);
			SoundManager.mp_unlock.setVolume(0f, 0f);
			SoundManager.mp_applause.setVolume(0f, 0f);
			SoundManager.mp_wrong.setVolume(0f, 0f);
			SoundManager.mp_fingerpress.setVolume(0f, 0f);
		}
		
		// Binds to the Play Store billing service by action name and explicit package.
		// BIND_AUTO_CREATE starts the service if needed, and the result arrives later in
		// mServiceConn.
		Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		serviceIntent.setPackage("com.android.vending");
		bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);

        
}
	@Override
	public void onDestroy() {
	    // Releases the sound players, drops the billing binding and writes the quiz preferences
	    // before the activity goes away.
	    SoundManager.cleanup();
	    if (mServiceConn != null) {
	        unbindService(mServiceConn);
	    }
	    Prefs.SaveLogosPrefs();
	    super.onDestroy();
	} 
	
	@Override
	public void onResume(){
		// Level states can change while a level screen is open, so the locks and ticks are
		// refreshed every time the menu comes back to the front.
		super.onResume();
		DisplayLevelStatus();
		if (!GlobalVars.inapp_purchased) {
			// Built fresh each time because onPause removed the previous block from rl_main.
			ad_block = new LinearLayout(this);
			ad_block.setOrientation(LinearLayout.VERTICAL);
			// Anchors the block to the bottom centre of the root layout, over the lower part of
			// the tile grid.
			RelativeLayout.LayoutParams rp1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		    rp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
		    rp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		    ad_block.setLayoutParams(rp1);
			// The button is added before the ad, so in this vertical container it sits above the
			// ad.
			AddPurchaseButton(ad_block);
			AdmobPlaceAD.PlaceAd(ad_block, GlobalVars.width, GlobalVars.height, false, this);
			rl_main.addView(ad_block);
		} 
	}
	
	@Override
	public void onPause(){
		super.onPause();
		GlobalVars.ignoresmoothanim = false;
		if(!GlobalVars.inapp_purchased){
			// Detaches the block added in onResume so the next resume, which builds a new one,
			// does not stack a second block on top.
			rl_main.removeView(ad_block);
		}  
    	
	}
	/**
	 * Reads the default display's size in pixels for the orientation at the time of the call and
	 * stores it in GlobalVars for the rest of the app.
	 */
	private void GetDimensions(){
		 
	    DisplayMetrics metrics= new DisplayMetrics();
		// Example: a 800x1280 portrait screen gives width 800 and height 1280, the figures used in
		// the ScaleGFX examples.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		GlobalVars.height = metrics.heightPixels;
		GlobalVars.width = metrics.widthPixels;
	}
	
	
	private void GetViews(){
		
		// The font is loaded once here and then shared by all eight status texts.
		typeface = Typeface.createFromAsset(getAssets(), "fonts/arena.ttf");
		
		tv_title = (TextView)findViewById(R.id.textViewAmenu_title);

		
		tv_l1 = (TextView)findViewById(R.id.textViewAmenu_level1status);
		tv_l1.setTypeface(typeface);
		tv_l2 = (TextView)findViewById(R.id.textViewAmenu_level2status);
		tv_l2.setTypeface(typeface);
		tv_l3 = (TextView)findViewById(R.id.textViewAmenu_level3status);
		tv_l3.setTypeface(typeface);
		tv_l4 = (TextView)findViewById(R.id.textViewAmenu_level4status);
		tv_l4.setTypeface(typeface);
		tv_l5 = (TextView)findViewById(R.id.textViewAmenu_level5status);
		tv_l5.setTypeface(typeface);
		tv_l6 = (TextView)findViewById(R.id.textViewAmenu_level6status);
		tv_l6.setTypeface(typeface);
		tv_l7 = (TextView)findViewById(R.id.textViewAmenu_level7status);
		tv_l7.setTypeface(typeface);
		tv_l8 = (TextView)findViewById(R.id.textViewAmenu_level8status);
		tv_l8.setTypeface(typeface);
		
		
		tv_l1desc= (TextView)findViewById(R.id.textViewAmenu_level1desc);
		tv_l2desc= (TextView)findViewById(R.id.textViewAmenu_level2desc);
		tv_l3desc= (TextView)findViewById(R.id.textViewAmenu_level3desc);
		tv_l4desc= (TextView)findViewById(R.id.textViewAmenu_level4desc);
		tv_l5desc= (TextView)findViewById(R.id.textViewAmenu_level5desc);
		tv_l6desc= (TextView)findViewById(R.id.textViewAmenu_level6desc);
		tv_l7desc= (TextView)findViewById(R.id.textViewAmenu_level7desc);
		tv_l8desc= (TextView)findViewById(R.id.textViewAmenu_level8desc);
		tv_about=(TextView)findViewById(R.id.textViewAmenu_settingsdesc);
		
		
		iv_l1lock = (ImageView)findViewById(R.id.imageView1Amenu_levellock1);
		iv_l2lock = (ImageView)findViewById(R.id.imageView1Amenu_levellock2);
		iv_l3lock = (ImageView)findViewById(R.id.imageView1Amenu_levellock3);
		iv_l4lock = (ImageView)findViewById(R.id.imageView1Amenu_levellock4);
		iv_l5lock = (ImageView)findViewById(R.id.imageView1Amenu_levellock5);
		iv_l6lock = (ImageView)findViewById(R.id.imageView1Amenu_levellock6);
		iv_l7lock = (ImageView)findViewById(R.id.imageView1Amenu_levellock7);
		iv_l8lock = (ImageView)findViewById(R.id.imageView1Amenu_levellock8);
		
		iv_l1= (ImageView)findViewById(R.id.imageView1Amenu_level1);
		iv_l2= (ImageView)findViewById(R.id.imageView1Amenu_level2);
		iv_l3= (ImageView)findViewById(R.id.imageView1Amenu_level3);
		iv_l4= (ImageView)findViewById(R.id.imageView1Amenu_level4);
		iv_l5= (ImageView)findViewById(R.id.imageView1Amenu_level5);
		iv_l6= (ImageView)findViewById(R.id.imageView1Amenu_level6);
		iv_l7= (ImageView)findViewById(R.id.imageView1Amenu_level7);
		iv_l8= (ImageView)findViewById(R.id.imageView1Amenu_level8);
		iv_about= (ImageView)findViewById(R.id.imageView1Amenu_Settings);
		iv_facebookshare= (ImageView)findViewById(R.id.imageViewA_menu_facebookicon);
		tv_facebooktext= (TextView)findViewById(R.id.imageViewA_menu_textviewshare);
		 
		rl_main = (RelativeLayout)findViewById(R.id.relativeLayoutA_menu);
		
		// Keeps the share icon and its text hidden on later launches once a share has been
		// recorded, matching what onComplete does right after a share.
		if(Prefs.shared_on_facebook){
			iv_facebookshare.setVisibility(RelativeLayout.INVISIBLE);
			tv_facebooktext.setVisibility(RelativeLayout.INVISIBLE);
		}
		
		 
	}
	
	

	/**
	 * Lays out the menu in two columns of equal tiles. Left tiles start at x 0 and right tiles end
	 * at the screen edge. Each tile's labels and icon are pinned to its top edge with pixel
	 * margins, and the right column mirrors the left one.
	 */
	private void ScaleGFX(){

		int levelblockwidth;
		int levelblockheight;
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		
		
		// Tile size is a fixed fraction of the screen; for 800x1280 the width is 800/2.5 = 320 and
		// the height is 1280/7.5 = 170.67, truncated to 170.
		levelblockwidth = (int)((float)(GlobalVars.width/2.5));
		levelblockheight= (int)((float)(GlobalVars.height/7.5));

		//LEVEL IMAGE
		
		//L1
		lp = new RelativeLayout.LayoutParams(levelblockwidth,levelblockheight);
		// The first row's top margin, height/8, leaves room for the title; 1280/8 = 160 pixels.
		lp.setMargins(0, GlobalVars.height/8, 0, 0);
		iv_l1.setLayoutParams(lp); 
		
		//L5
		lp = new RelativeLayout.LayoutParams(levelblockwidth,levelblockheight);
		// A left margin of width minus tile width puts the right column flush with the screen
		// edge; 800 - 320 = 480.
		lp.setMargins(GlobalVars.width-levelblockwidth, GlobalVars.height/8, 0, 0);   
		iv_l5.setLayoutParams(lp);
		
		//L2
		lp = new RelativeLayout.LayoutParams(levelblockwidth,levelblockheight);
		// Lower rows are chained with BELOW to the tile above, plus a gap of height/30 (42 pixels
		// for 1280). Moving or renaming one tile's id shifts every tile under it.
		lp.addRule(RelativeLayout.BELOW, R.id.imageView1Amenu_level1);
		lp.setMargins(0, GlobalVars.height/30, 0, 0);
		iv_l2.setLayoutParams(lp);
		
		//L6
		lp = new RelativeLayout.LayoutParams(levelblockwidth,levelblockheight);
		lp.addRule(RelativeLayout.BELOW, R.id.imageView1Amenu_level5);
		lp.setMargins(GlobalVars.width-levelblockwidth, GlobalVars.height/30, 0, 0);
		iv_l6.setLayoutParams(lp);
		
		//L3
		lp = new RelativeLayout.LayoutParams(levelblockwidth,levelblockheight);
		lp.addRule(RelativeLayout.BELOW, R.id.imageView1Amenu_level2);
		lp.setMargins(0, GlobalVars.height/30, 0, 0);
		iv_l3.setLayoutParams(lp);
		
		//L7
		lp = new RelativeLayout.LayoutParams(levelblockwidth,levelblockheight);
		lp.addRule(RelativeLayout.BELOW, R.id.imageView1Amenu_level6);
		lp.setMargins(GlobalVars.width-levelblockwidth, GlobalVars.height/30, 0, 0);
		iv_l7.setLayoutParams(lp);
		
		//L4
		lp = new RelativeLayout.LayoutParams(levelblockwidth,levelblockheight);
		lp.addRule(RelativeLayout.BELOW, R.id.imageView1Amenu_level3);
		lp.setMargins(0, GlobalVars.height/30, 0, 0);
		iv_l4.setLayoutParams(lp);
		
		//L8
		lp = new RelativeLayout.LayoutParams(levelblockwidth,levelblockheight);
		lp.addRule(RelativeLayout.BELOW, R.id.imageView1Amenu_level7);
		lp.setMargins(GlobalVars.width-levelblockwidth, GlobalVars.height/30, 0, 0);
		iv_l8.setLayoutParams(lp);
		
		//about
		lp = new RelativeLayout.LayoutParams(levelblockwidth,levelblockheight);
		// The about tile sits under level 8 in the right column; the left column has nothing under
		// level 4.
		lp.addRule(RelativeLayout.BELOW, R.id.imageView1Amenu_level8);
		lp.setMargins(GlobalVars.width-levelblockwidth, GlobalVars.height/30, 0, 0);
		iv_about.setLayoutParams(lp);
		
		
		//LEVEL TEXT
		
		//L1
		lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// Integer division runs before the multiply, so a tile height of 170 gives 170/3 = 56,
		// times 2 = 112 pixels, not 113.
		tv_l1.setTextSize(TypedValue.COMPLEX_UNIT_PX, (levelblockheight/3*2)); 
		lp.addRule(RelativeLayout.ALIGN_TOP, R.id.imageView1Amenu_level1);
		// Left-column texts need no ALIGN_LEFT because their tiles start at x 0, so a margin from
		// the parent equals a margin from the tile; 320/5*3 = 192.
		lp.setMargins((levelblockwidth/5*3),levelblockheight/8, 0, 0);
		tv_l1.setLayoutParams(lp);
		
		//L5
		lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tv_l5.setTextSize(TypedValue.COMPLEX_UNIT_PX, (levelblockheight/3*2)); 
		lp.addRule(RelativeLayout.ALIGN_TOP, R.id.imageView1Amenu_level5);
		// Right-column texts use ALIGN_LEFT so the margin counts from the tile's left edge instead
		// of the screen's; 320/5 = 64 pixels into the tile.
		lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.imageView1Amenu_level5);
		lp.setMargins((levelblockwidth/5), levelblockheight/8, 0, 0); 
		tv_l5.setLayoutParams(lp);
		
		//L2
		lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);   
		tv_l2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (levelblockheight/3*2));
		lp.addRule(RelativeLayout.ALIGN_TOP, R.id.imageView1Amenu_level2);
		lp.setMargins(levelblockwidth/5*3,levelblockheight/8, 0, 0);
		tv_l2.setLayoutParams(lp);
		
		//L6
		lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tv_l6.setTextSize(TypedValue.COMPLEX_UNIT_PX, (levelblockheight/3*2)); 
		lp.addRule(RelativeLayout.ALIGN_TOP, R.id.imageView1Amenu_level6);
		lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.imageView1Amenu_level6);
		lp.setMargins((levelblockwidth/5), levelblockheight/8, 0, 0); 
		tv_l6.setLayoutParams(lp);
		
		//L3
		lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tv_l3.setTextSize(TypedValue.COMPLEX_UNIT_PX, (levelblockheight/3*2));
		lp.addRule(RelativeLayout.ALIGN_TOP, R.id.imageView1Amenu_level3);
		lp.setMargins((levelblockwidth/5*3),levelblockheight/8, 0, 0);
		tv_l3.setLayoutParams(lp);
		
		//L7
		lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);   
		tv_l7.setTextSize(TypedValue.COMPLEX_UNIT_PX, (levelblockheight/3*2));
		lp.addRule(RelativeLayout.ALIGN_TOP, R.id.imageView1Amenu_level7);
		lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.imageView1Amenu_level7);
		lp.setMargins((levelblockwidth/5), levelblockheight/8, 0, 0); 
		tv_l7.setLayoutParams(lp);		
		 
		//L4
		lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tv_l4.setTextSize(TypedValue.COMPLEX_UNIT_PX, (levelblockheight/3*2)); 
		lp.addRule(RelativeLayout.ALIGN_TOP, R.id.imageView1Amenu_level4);
		lp.setMargins((levelblockwidth/5*3),levelblockheight/8, 0, 0);
		tv_l4.setLayoutParams(lp);
		
		//L8
		lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tv_l8.setTextSize(TypedValue.COMPLEX_UNIT_PX, (levelblockheight/3*2)); 
		lp.addRule(RelativeLayout.ALIGN_TOP, R.id.imageView1Amenu_level8);
		lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.imageView1Amenu_level8);
		lp.setMargins((levelblockwidth/5), levelblockheight/8, 0, 0); 
		tv_l8.setLayoutParams(lp);	
		
 
		//LOCK SIZE AND POSITION ************************************************
		int llwidth=GlobalVars.width/17;
		int llheight=GlobalVars.width/17; 
		
		//L1
		lp = new RelativeLayout.LayoutParams (llwidth,llheight);
		lp.addRule(RelativeLayout.ALIGN_TOP, R.id.imageView1Amenu_level1);
		// Left-column lock: x = 320 - 2*47 = 226 and y = (170 - 47)/2 = 61, so it is vertically
		// centred near the tile's right end and overlaps the status text, which is never shown at
		// the same time.
		lp.setMargins(levelblockwidth-llwidth*2, (levelblockheight-llheight)/2, 0, 0);
		iv_l1lock.setLayoutParams(lp);
		
		//L5
		lp = new RelativeLayout.LayoutParams (llwidth,llheight);
		lp.addRule(RelativeLayout.ALIGN_TOP, R.id.imageView1Amenu_level5);
		lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.imageView1Amenu_level5);
		// Right-column lock sits one lock-width (47 pixels) in from the tile's left edge,
		// mirroring the left column.
		lp.setMargins(llwidth, (levelblockheight-llheight)/2, 0, 0); 
		iv_l5lock.setLayoutParams(lp);
		
		//L2
		lp = new RelativeLayout.LayoutParams (llwidth,llheight);
		lp.addRule(RelativeLayout.ALIGN_TOP, R.id.imageView1Amenu_level2);
		lp.setMargins(levelblockwidth-llwidth*2, (levelblockheight-llheight)/2, 0, 0);
		iv_l2lock.setLayoutParams(lp);			
		
		//L6
		lp = new RelativeLayout.LayoutParams (llwidth,llheight);
		lp.addRule(RelativeLayout.ALIGN_TOP, R.id.imageView1Amenu_level6);
		lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.imageView1Amenu_level6);
		lp.setMargins(llwidth, (levelblockheight-llheight)/2, 0, 0); 
		iv_l6lock.setLayoutParams(lp);	
		
		//L3
		lp = new RelativeLayout.LayoutParams (llwidth,llheight);
		lp.addRule(RelativeLayout.ALIGN_TOP, R.id.imageView1Amenu_level3);
		lp.setMargins(levelblockwidth-llwidth*2, (levelblockheight-llheight)/2, 0, 0);
		iv_l3lock.setLayoutParams(lp);		
		
		//L7
		lp = new RelativeLayout.LayoutParams (llwidth,llheight);
		lp.addRule(RelativeLayout.ALIGN_TOP, R.id.imageView1Amenu_level7);
		lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.imageView1Amenu_level7);
		lp.setMargins(llwidth, (levelblockheight-llheight)/2, 0, 0); 
		iv_l7lock.setLayoutParams(lp);	
		
		//L4
		lp = new RelativeLayout.LayoutParams (llwidth,llheight);
		lp.addRule(RelativeLayout.ALIGN_TOP, R.id.imageView1Amenu_level4);
		lp.setMargins(levelblockwidth-llwidth*2, (levelblockheight-llheight)/2, 0, 0); 
		iv_l4lock.setLayoutParams(lp);		
		
		//L8
		lp = new RelativeLayout.LayoutParams (llwidth,llheight);
		lp.addRule(RelativeLayout.ALIGN_TOP, R.id.imageView1Amenu_level8);
		lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.imageView1Amenu_level8);
		lp.setMargins(llwidth, (levelblockheight-llheight)/2, 0, 0); 
		iv_l8lock.setLayoutParams(lp);	

		
		
		//Level DES SIZE AND POSITION ************************************************
		
		//L1
		lp = new RelativeLayout.LayoutParams (LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// Description text is half the tile height; 170/2 = 85 pixels.
		tv_l1desc.setTextSize(TypedValue.COMPLEX_UNIT_PX,levelblockheight/2);
		lp.addRule(RelativeLayout.ALIGN_TOP, R.id.imageView1Amenu_level1);
		// Left-column descriptions start near the tile's left edge; 320/20 = 16 pixels.
		lp.setMargins(levelblockwidth/20, levelblockheight/8, 0, 0); 
		tv_l1desc.setLayoutParams(lp);
		
		//L5
		lp = new RelativeLayout.LayoutParams (LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tv_l5desc.setTextSize(TypedValue.COMPLEX_UNIT_PX,levelblockheight/2); 
		 
		lp.addRule(RelativeLayout.ALIGN_TOP, R.id.imageView1Amenu_level5);  
		lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.imageView1Amenu_level5);
		// Right-column descriptions start past the lock and status area; 320/1.55 = 206.45,
		// truncated to 206.
		lp.setMargins((int) ((float) (levelblockwidth/1.55)), levelblockheight/8, 0, 0);
		tv_l5desc.setLayoutParams(lp);
		
		//L2
		lp = new RelativeLayout.LayoutParams (LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tv_l2desc.setTextSize(TypedValue.COMPLEX_UNIT_PX,levelblockheight/2);
		lp.addRule(RelativeLayout.ALIGN_TOP, R.id.imageView1Amenu_level2);
		lp.setMargins(levelblockwidth/20,levelblockheight/8, 0, 0);
		tv_l2desc.setLayoutParams(lp);
		
		//L6
		lp = new RelativeLayout.LayoutParams (LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tv_l6desc.setTextSize(TypedValue.COMPLEX_UNIT_PX,levelblockheight/2); 
		lp.addRule(RelativeLayout.ALIGN_TOP, R.id.imageView1Amenu_level6);
		lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.imageView1Amenu_level6);
		lp.setMargins((int) ((float) (levelblockwidth/1.55)), levelblockheight/8, 0, 0);
		tv_l6desc.setLayoutParams(lp);
		
		//L3
		lp = new RelativeLayout.LayoutParams (LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tv_l3desc.setTextSize(TypedValue.COMPLEX_UNIT_PX,levelblockheight/2);
		lp.addRule(RelativeLayout.ALIGN_TOP, R.id.imageView1Amenu_level3);
		lp.setMargins(levelblockwidth/20,levelblockheight/8, 0, 0);
		tv_l3desc.setLayoutParams(lp);
		
		//L7
		lp = new RelativeLayout.LayoutParams (LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tv_l7desc.setTextSize(TypedValue.COMPLEX_UNIT_PX,levelblockheight/2);
		lp.addRule(RelativeLayout.ALIGN_TOP, R.id.imageView1Amenu_level7);
		lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.imageView1Amenu_level7);
		lp.setMargins((int) ((float) (levelblockwidth/1.55)), levelblockheight/8, 0, 0);
		tv_l7desc.setLayoutParams(lp);
		
		//L4
		lp = new RelativeLayout.LayoutParams (LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tv_l4desc.setTextSize(TypedValue.COMPLEX_UNIT_PX,levelblockheight/2);
		lp.addRule(RelativeLayout.ALIGN_TOP, R.id.imageView1Amenu_level4);
		lp.setMargins(levelblockwidth/20,levelblockheight/8, 0, 0);
		tv_l4desc.setLayoutParams(lp);
		
		//L8
		lp = new RelativeLayout.LayoutParams (LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tv_l8desc.setTextSize(TypedValue.COMPLEX_UNIT_PX,levelblockheight/2);
		lp.addRule(RelativeLayout.ALIGN_TOP, R.id.imageView1Amenu_level8);
		lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.imageView1Amenu_level8);
		lp.setMargins((int) ((float) (levelblockwidth/1.55)), levelblockheight/8, 0, 0);
		tv_l8desc.setLayoutParams(lp);
		
		//about
		lp = new RelativeLayout.LayoutParams (LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// The about label uses the same size and offset as the right-column descriptions because
		// its tile is in that column.
		tv_about.setTextSize(TypedValue.COMPLEX_UNIT_PX,levelblockheight/2);
		lp.addRule(RelativeLayout.ALIGN_TOP, R.id.imageView1Amenu_Settings);
		lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.imageView1Amenu_Settings);
		lp.setMargins((int) ((float) (levelblockwidth/1.55)), levelblockheight/8, 0, 0);
		tv_about.setLayoutParams(lp);
		
		
		//TITLE 
		lp = new RelativeLayout.LayoutParams (LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// Title is centred across the screen with text height/14; 1280/14 = 91 pixels.
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,GlobalVars.height/14);
		tv_title.setLayoutParams(lp);
		 
		//FACEBOOK ICON  
		lp = new RelativeLayout.LayoutParams (GlobalVars.width/14,GlobalVars.width/14);
		lp.setMargins(0, 0, 0, 0);
		iv_facebookshare.setLayoutParams(lp); 
		 
		//FACEBOOK TEXT  
		lp = new RelativeLayout.LayoutParams (LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// The share text starts at width/13, just past the icon's width/14, and is clipped to a
		// quarter of the screen width.
		lp.setMargins((GlobalVars.width/13), 0, 0, 0); 
		lp.width=(GlobalVars.width/4);
		// CENTER_VERTICAL centres the text against the whole root layout, not against the icon.
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		tv_facebooktext.setTextSize(TypedValue.COMPLEX_UNIT_PX,GlobalVars.height/32);
		tv_facebooktext.setLayoutParams(lp);
	}	
	
	/**
	 * Every handler acts on ACTION_DOWN only and returns true to consume the gesture, so a level
	 * opens as soon as the finger touches it rather than on release. The press sound plays whether
	 * or not the level is locked.
	 */
	private void SetViewTouch(){
		
		iv_l1.setOnTouchListener(new OnTouchListener() { 
			 @Override 
	            public boolean onTouch(View v, MotionEvent event) {
	                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
	                    	
	                		SoundManager.mp_fingerpress.start(); 
	                		 
	                			// Level 1 shows no dialog when locked; a touch on it then only
	                			// plays the sound.
	                			if(GlobalVars.level1status != GlobalVars.levelstatus.locked){
	                				// The chosen level goes to the level screen through
	                				// GlobalVars.pv_level, not through an Intent extra.
	                				GlobalVars.pv_level = 1;
	                				startActivity(new Intent(A_Menu.this, A_level.class));
	                			} 


	                    }   
	                    
	                return true;
	            }
		}); 
		
		iv_l2.setOnTouchListener(new OnTouchListener() { 
			 @Override
	            public boolean onTouch(View v, MotionEvent event) {
	                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
	                    	 
	                		SoundManager.mp_fingerpress.start(); 
                        	if(GlobalVars.level2status == GlobalVars.levelstatus.locked){
                        		// The remaining count is the same unlocklevelamnt minus
                        		// unlocklevelctr for every locked level; with 10 and 7 the dialog
                        		// reads " 3 more logos required to unlock next level".
                        		Funcs.DialogDisplay(" " + String.valueOf((GlobalVars.unlocklevelamnt-GlobalVars.unlocklevelctr)) + " more logos required to unlock next level",0,A_Menu.this); 
                        	}else{
                        		GlobalVars.pv_level = 2;
                        		startActivity(new Intent(A_Menu.this, A_level.class));
                        	} 
	                    } 
	                return true;
	            }
		}); 
		iv_l3.setOnTouchListener(new OnTouchListener() { 
			 @Override
	            public boolean onTouch(View v, MotionEvent event) {
	                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
	                    	 
                    		SoundManager.mp_fingerpress.start(); 
                        	if(GlobalVars.level3status == GlobalVars.levelstatus.locked){
                        		Funcs.DialogDisplay(" " + String.valueOf((GlobalVars.unlocklevelamnt-GlobalVars.unlocklevelctr)) + " more logos required to unlock next level",0,A_Menu.this); 
                        	}else{ 
                        		GlobalVars.pv_level = 3;
                        		startActivity(new Intent(A_Menu.this, A_level.class));
                        	} 
	                    } 
	                return true;
	            }
		}); 
		
		iv_l4.setOnTouchListener(new OnTouchListener() { 
			 @Override
	            public boolean onTouch(View v, MotionEvent event) {
	                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
	                    	 
                    		SoundManager.mp_fingerpress.start(); 
                        	if(GlobalVars.level4status == GlobalVars.levelstatus.locked){
                        		Funcs.DialogDisplay(" " + String.valueOf((GlobalVars.unlocklevelamnt-GlobalVars.unlocklevelctr)) + " more logos required to unlock next level",0,A_Menu.this); 
                        	}else{   
                        		GlobalVars.pv_level = 4;
                        		startActivity(new Intent(A_Menu.this, A_level.class));
                        	}
	                    } 
	                return true;
	            }
		}); 
		
		
		iv_l5.setOnTouchListener(new OnTouchListener() { 
			 @Override
	            public boolean onTouch(View v, MotionEvent event) {
	                    if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    		SoundManager.mp_fingerpress.start(); 
                        	if(GlobalVars.level5status == GlobalVars.levelstatus.locked){
                        		Funcs.DialogDisplay(" " + String.valueOf((GlobalVars.unlocklevelamnt-GlobalVars.unlocklevelctr)) + " more logos required to unlock next level",0,A_Menu.this); 
                        	}else{ 
                        		GlobalVars.pv_level = 5;
                        		startActivity(new Intent(A_Menu.this, A_level.class));
                        	} 
	                    } 
	                return true;
	            }
		}); 
		
		iv_l6.setOnTouchListener(new OnTouchListener() { 
			 @Override
	            public boolean onTouch(View v, MotionEvent event) {
	                    if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    		SoundManager.mp_fingerpress.start(); 
                        	if(GlobalVars.level6status == GlobalVars.levelstatus.locked){
                        		Funcs.DialogDisplay(" " + String.valueOf((GlobalVars.unlocklevelamnt-GlobalVars.unlocklevelctr)) + " more logos required to unlock next level",0,A_Menu.this); 
                        	}else{ 
                        		GlobalVars.pv_level = 6;
                        		startActivity(new Intent(A_Menu.this, A_level.class));
                        	}  
	                    } 
	                return true;
	            }
		});  
		
		iv_l7.setOnTouchListener(new OnTouchListener() { 
			 @Override
	            public boolean onTouch(View v, MotionEvent event) {
	                    if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    		SoundManager.mp_fingerpress.start(); 
                        	if(GlobalVars.level7status == GlobalVars.levelstatus.locked){
                        		Funcs.DialogDisplay(" " + String.valueOf((GlobalVars.unlocklevelamnt-GlobalVars.unlocklevelctr)) + " more logos required to unlock next level",0,A_Menu.this); 
                        	}else{  
                        		GlobalVars.pv_level = 7;
                        		startActivity(new Intent(A_Menu.this, A_level.class));
                        	} 
	                    } 
	                return true;
	            }
		}); 
		
		iv_l8.setOnTouchListener(new OnTouchListener() { 
			 @Override
	            public boolean onTouch(View v, MotionEvent event) {
	                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
	                    	 
                    		SoundManager.mp_fingerpress.start(); 
                        	if(GlobalVars.level8status == GlobalVars.levelstatus.locked){
                        		Funcs.DialogDisplay(" " + String.valueOf((GlobalVars.unlocklevelamnt-GlobalVars.unlocklevelctr)) + " more logos required to unlock next level",0,A_Menu.this); 
                        	}else{  
                        		GlobalVars.pv_level = 8;
                        		startActivity(new Intent(A_Menu.this, A_level.class));
                        	}  
	                    } 
	                return true;
	            }
		}); 	
		
		iv_about.setOnTouchListener(new OnTouchListener() { 
			 @Override
	            public boolean onTouch(View v, MotionEvent event) {
	                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
	                    				SoundManager.mp_fingerpress.start(); 
	                            		// The about tile has no locked state and opens its screen
	                            		// on every touch-down.
	                            		startActivity(new Intent(A_Menu.this, A_About.class));
	                    } 
	                return true;
	            }
		}); 
		  
	}
	
	/**
	 * Redraws each level's indicator from its status. Unlocked shows the status text and hides the
	 * icon, complete shows a green tick, and locked shows a padlock. A status outside these three
	 * leaves that level's views as they were.
	 */
	private void DisplayLevelStatus(){
		
		// Runs first so the level statuses read below are up to date before the views are set.
		Funcs.CheckLevelsComplete();
		
			if(GlobalVars.level1status == GlobalVars.levelstatus.unlocked){
				iv_l1lock.setVisibility(ImageView.INVISIBLE);
				tv_l1.setVisibility(TextView.VISIBLE);
			}
			
			
			if(GlobalVars.level1status == GlobalVars.levelstatus.complete){
				iv_l1lock.setVisibility(ImageView.VISIBLE);
				tv_l1.setVisibility(TextView.INVISIBLE);
				iv_l1lock.setImageResource(R.drawable.greentick);
			}
			
			if(GlobalVars.level1status == GlobalVars.levelstatus.locked){
				iv_l1lock.setVisibility(ImageView.VISIBLE);
				tv_l1.setVisibility(TextView.INVISIBLE);
				iv_l1lock.setImageResource(R.drawable.padlock);
			}
			
			
			if(GlobalVars.level2status == GlobalVars.levelstatus.unlocked){
				iv_l2lock.setVisibility(ImageView.INVISIBLE);
				tv_l2.setVisibility(TextView.VISIBLE);
			}
			
			if(GlobalVars.level2status == GlobalVars.levelstatus.complete){
				iv_l2lock.setVisibility(ImageView.VISIBLE);
				tv_l2.setVisibility(TextView.INVISIBLE);
				iv_l2lock.setImageResource(R.drawable.greentick);
			}
			
			if(GlobalVars.level2status == GlobalVars.levelstatus.locked){
				iv_l2lock.setVisibility(ImageView.VISIBLE);
				tv_l2.setVisibility(TextView.INVISIBLE);
				iv_l2lock.setImageResource(R.drawable.padlock);
			}
			
			
			if(GlobalVars.level3status == GlobalVars.levelstatus.unlocked){
				iv_l3lock.setVisibility(ImageView.INVISIBLE);
				tv_l3.setVisibility(TextView.VISIBLE);
			}
			
			if(GlobalVars.level3status == GlobalVars.levelstatus.complete){
				iv_l3lock.setVisibility(ImageView.VISIBLE);
				tv_l3.setVisibility(TextView.INVISIBLE);
				iv_l3lock.setImageResource(R.drawable.greentick);
			}
			
			if(GlobalVars.level3status == GlobalVars.levelstatus.locked){
				iv_l3lock.setVisibility(ImageView.VISIBLE);
				tv_l3.setVisibility(TextView.INVISIBLE);
				iv_l3lock.setImageResource(R.drawable.padlock);
			}
			
			
			if(GlobalVars.level4status == GlobalVars.levelstatus.unlocked){
				iv_l4lock.setVisibility(ImageView.INVISIBLE);
				tv_l4.setVisibility(TextView.VISIBLE);
			}
			
			if(GlobalVars.level4status == GlobalVars.levelstatus.complete){
				iv_l4lock.setVisibility(ImageView.VISIBLE);
				tv_l4.setVisibility(TextView.INVISIBLE);
				iv_l4lock.setImageResource(R.drawable.greentick);
			}
			
			if(GlobalVars.level4status == GlobalVars.levelstatus.locked){
				iv_l4lock.setVisibility(ImageView.VISIBLE);
				tv_l4.setVisibility(TextView.INVISIBLE);
				iv_l4lock.setImageResource(R.drawable.padlock);
			}
			
			
			if(GlobalVars.level5status == GlobalVars.levelstatus.unlocked){
				iv_l5lock.setVisibility(ImageView.INVISIBLE);
				tv_l5.setVisibility(TextView.VISIBLE);
			}
			
			if(GlobalVars.level5status == GlobalVars.levelstatus.complete){
				iv_l5lock.setVisibility(ImageView.VISIBLE);
				tv_l5.setVisibility(TextView.INVISIBLE);
				iv_l5lock.setImageResource(R.drawable.greentick);
			}
			
			if(GlobalVars.level5status == GlobalVars.levelstatus.locked){
				iv_l5lock.setVisibility(ImageView.VISIBLE);
				tv_l5.setVisibility(TextView.INVISIBLE);
				iv_l5lock.setImageResource(R.drawable.padlock);
			}
			
			
			if(GlobalVars.level6status == GlobalVars.levelstatus.unlocked){
				iv_l6lock.setVisibility(ImageView.INVISIBLE);
				tv_l6.setVisibility(TextView.VISIBLE);
			}
			
			if(GlobalVars.level6status == GlobalVars.levelstatus.complete){
				iv_l6lock.setVisibility(ImageView.VISIBLE);
				tv_l6.setVisibility(TextView.INVISIBLE);
				iv_l6lock.setImageResource(R.drawable.greentick);
			}
			
			if(GlobalVars.level6status == GlobalVars.levelstatus.locked){
				iv_l6lock.setVisibility(ImageView.VISIBLE);
				tv_l6.setVisibility(TextView.INVISIBLE);
				iv_l6lock.setImageResource(R.drawable.padlock);
			}
			
			if(GlobalVars.level7status == GlobalVars.levelstatus.unlocked){
				iv_l7lock.setVisibility(ImageView.INVISIBLE);
				tv_l7.setVisibility(TextView.VISIBLE);
			}
			
			if(GlobalVars.level7status == GlobalVars.levelstatus.complete){
				iv_l7lock.setVisibility(ImageView.VISIBLE);
				tv_l7.setVisibility(TextView.INVISIBLE); 
				iv_l7lock.setImageResource(R.drawable.greentick);
			}
			
			if(GlobalVars.level7status == GlobalVars.levelstatus.locked){
				iv_l7lock.setVisibility(ImageView.VISIBLE);
				tv_l7.setVisibility(TextView.INVISIBLE);
				iv_l7lock.setImageResource(R.drawable.padlock);
			}
			
			if(GlobalVars.level8status == GlobalVars.levelstatus.unlocked){
				iv_l8lock.setVisibility(ImageView.INVISIBLE);
				tv_l8.setVisibility(TextView.VISIBLE);
			}
			
			if(GlobalVars.level8status == GlobalVars.levelstatus.complete){
				iv_l8lock.setVisibility(ImageView.VISIBLE);
				tv_l8.setVisibility(TextView.INVISIBLE);
				iv_l8lock.setImageResource(R.drawable.greentick);
			}
			
			if(GlobalVars.level8status == GlobalVars.levelstatus.locked){
				iv_l8lock.setVisibility(ImageView.VISIBLE);
				tv_l8.setVisibility(TextView.INVISIBLE);
				iv_l8lock.setImageResource(R.drawable.padlock);
			}
			
			
	}
	
	
	private void GetMasterVolume(){
		
		// Makes the hardware volume keys adjust the music stream while this screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	    AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
	    int currentvol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	    int maxvol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	    // Converts the stream level to a percentage; current 7 of max 15 gives 46.67, stored as 46
	    // after the cast.
	    float perc = ((float)currentvol/(float)maxvol)*100f;
	    SoundManager.MasterVolumePercent = (int)perc;
	    
	}
	
	/**
	 * The View parameter matches the signature a layout onClick attribute needs; nothing in this
	 * class registers it. Builds a feed post whose description names the device's manufacturer and
	 * product from android.os.Build.
	 */
	public void click_facebook(View view){
		SoundManager.mp_fingerpress.start(); 
		String model = android.os.Build.PRODUCT;
		String maker = android.os.Build.MANUFACTURER;
		Bundle parameters = new Bundle();
	    parameters.putString("link", "https://play.google.com/store/apps/details?id=com.branevia.TheLogosQuizTABLET_PHONE");
        parameters.putSerializable("name", "Click for more info");
        parameters.putSerializable("caption", " ");
        parameters.putSerializable("description", "'The Logos Quiz \u00ae' for " + maker + " " + model + " Available on Google Play Store");
        // The dialog runs on the Facebook instance kept in Prefs, and its outcome arrives in the
        // listener below.
        Prefs.facebook.dialog(A_Menu.this, "feed", parameters, new DialogListener() {
			@Override
			public void onCancel() {
			}
			@Override
			public void onComplete(Bundle values) {
				// On a completed share, 25 hints are added and both the shared flag and the
				// preferences are saved at once rather than waiting for onDestroy. The icon and
				// text are then hidden.
				SoundManager.mp_correct.start(); 
				Funcs.DialogDisplay("You have been credited with 25 more hints",R.drawable.greentick,A_Menu.this); 
				GlobalVars.hints+=25;
				Prefs.save_facebook_shared();
				Prefs.SaveLogosPrefs(); 
				iv_facebookshare.setVisibility(RelativeLayout.INVISIBLE);
				tv_facebooktext.setVisibility(RelativeLayout.INVISIBLE);
			}
			@Override
			public void onFacebookError(FacebookError e) {
				// Both error callbacks only show the error message; no hints are granted.
				Funcs.DialogDisplay(e.getMessage(),0,A_Menu.this); 
			} 
			@Override
			public void onError(DialogError e) {
				Funcs.DialogDisplay(e.getMessage(),0,A_Menu.this); 
			}
		}); 
	 }
	
	/**
	 * Creates the purchase button and appends it to the given container; it is called from
	 * onResume with a new ad block each time.
	 */
	private void AddPurchaseButton(LinearLayout ll){
		
		LinearLayout.LayoutParams lp;
		
		bt_purchase = new Button(this);
		bt_purchase.setTextColor(Color.WHITE);
		bt_purchase.setBackgroundColor(Color.argb(200, 0, 0, 200));
		bt_purchase.setText("Remove ADS and get unlimited hints for $0.99");
		// Text size follows screen height; 1280/30 = 42 pixels.
		bt_purchase.setTextSize(TypedValue.COMPLEX_UNIT_PX,GlobalVars.height/30); 
		lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER_HORIZONTAL;
		// A bottom margin of height/40 (32 pixels for 1280) separates the button from the ad added
		// after it.
		lp.bottomMargin = GlobalVars.height/40;
		bt_purchase.setLayoutParams(lp);
		ll.addView(bt_purchase);
		
		bt_purchase.setOnTouchListener(new OnTouchListener() {
			        @Override 
			        public boolean onTouch(View v, MotionEvent event) {
			            // The background turns green while pressed and back to blue on release,
			            // giving press feedback without a selector drawable.
			            if (event.getAction() == MotionEvent.ACTION_DOWN) {
			            	bt_purchase.setBackgroundColor(Color.argb(200, 0, 200, 0)); 
		             	} 
			            // The purchase starts on ACTION_UP, so it runs when the finger is lifted
			            // rather than when it lands.
			            if (event.getAction() == MotionEvent.ACTION_UP) {
			            	bt_purchase.setBackgroundColor(Color.argb(200, 0, 0, 200)); 
			            	purchase_click();
		             	} 
			            
			            return true;
			        }
		});

	}
	
    /**
     * Runs from onServiceConnected and does nothing if the purchase is already recorded. Otherwise
     * it asks the service for owned one-time items and, if the expected SKU is listed, records the
     * purchase and removes the ad block.
     */
    private void checkpurchase(){
    	
    	if(!GlobalVars.inapp_purchased){
    	
             try {
				// API version 3, item type "inapp" and a null continuation token ask for the first
				// page of owned one-time items. If this throws, ownedItems keeps its earlier
				// value, which is null on the first call.
				ownedItems = mService.getPurchases(3, getPackageName(), "inapp", null);     //"inapp" = one time purchase
			} catch (RemoteException e) {
				 Funcs.DialogDisplay(e.getMessage(),0,A_Menu.this); 
			}


             if (ownedItems != null) 
             {
                 int response = ownedItems.getInt("RESPONSE_CODE");
                 // A RESPONSE_CODE of 0 means the query succeeded; any other code skips the lists.
                 if (response == 0) 
                 {
                     ArrayList<String> ownedSkus =
                        ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
					ArrayList<String> purchaseDataList =
                        ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");

                     // The SKU and purchase-data lists are parallel, so the same index picks an
                     // item's SKU in ownedSkus.
                     for (int i = 0; i < purchaseDataList.size(); ++i) {
                         String sku = ownedSkus.get(i); 
                         if(sku.equals("unlimited_ads")){
                        	 GlobalVars.inapp_purchased = true;
                        	 // The connection can arrive after onResume has already attached the
                        	 // ad block, so the block is removed here as well as skipped on later
                        	 // resumes.
                        	 rl_main.removeView(ad_block);
                        	 Prefs.SaveInAppPurchase();
                         }
                     }
                 }
             } 
    	}
    	
    }

	
	/**
	 * Asks the billing service for a buy intent for the SKU checked in checkpurchase. The last
	 * argument is the developer payload string sent along with the purchase.
	 */
	public void purchase_click() {
		 
        try {
        	buyIntentBundle = mService.getBuyIntent(3, getPackageName(),
                "unlimited_ads", "inapp", "bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ");
		} catch (RemoteException e) {
			Funcs.DialogDisplay(e.getMessage(),0,A_Menu.this);
		}
		 
        // BUY_INTENT holds the PendingIntent for the Play purchase screen; the launch below only
        // happens when it is present.
        PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT"); 
        if(pendingIntent!=null){
        	 try {
				// Request code 1001 ties the purchase screen's result to the check in
				// onActivityResult; the zero values add no fill-in intent flags.
				startIntentSenderForResult(pendingIntent.getIntentSender(),
				   1001, new Intent(), Integer.valueOf(0),
				   Integer.valueOf(0), Integer.valueOf(0));
			} catch (SendIntentException e) {
				Funcs.DialogDisplay(e.getMessage(),0,A_Menu.this);
			}
        }
	    
     }
		
	
    /**
     * Handles only the purchase flow's result. A RESULT_OK whose purchase data parses as JSON with
     * a productId records the purchase, removes the ad block, saves it and congratulates the user.
     */
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1001) {           
        	
            int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
            
            if (resultCode == RESULT_OK) {
                try {
                    // If the purchase data is not valid JSON or has no productId, JSONException is
                    // thrown before any state changes, so only the error dialog appears.
                    JSONObject jo = new JSONObject(purchaseData);
                    String sku = jo.getString("productId"); 
                    
                    GlobalVars.inapp_purchased = true;
                    rl_main.removeView(ad_block);
                    Prefs.SaveInAppPurchase(); 
                    Funcs.DialogDisplay("Congrats you have unlimited hints and no ADS.",R.drawable.greentick,this); 
                    SoundManager.mp_unlock.start(); 
                }catch (JSONException e) {
                    Funcs.DialogDisplay(e.getMessage(),0,A_Menu.this);
                }
               
            }
        }
    }

		
				
}
