/*
 * Shows the about screen: it sizes every view from the screen's pixel size and shows the app
 * version. It mirrors and toggles the shared sound setting, resets all level progress after a
 * confirm dialog, logs out of Facebook on a background thread and opens a Facebook page in the
 * browser. State is shared through static fields in GlobalVars, SoundManager and Prefs, which
 * other screens also read. onCreate must measure the screen before ScaleGFX and find the views
 * before anything uses them.
 */
package com.branevia.TheLogosQuizTABLET_PHONE;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.android.AsyncFacebookRunner;

import java.io.IOException;
import java.net.MalformedURLException;

/**
 *	This is the A_About class, 
 *	handles the about page 
 *
 */

public class A_About extends Activity {
	
private AsyncFacebookRunner  mAsyncRunner;

private ImageView iv_back,iv_facebook;
private CheckBox soundon;
private TextView tv_title,tv_version,tv_info1;
private Button bt_reset,bt_fblogout;


	@Override
    public void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);

      	// The order matters: ScaleGFX reads GlobalVars.width and height written by GetDimensions,
      	// and ScaleGFX and SetOnTouchClicks both dereference the view fields filled by GetViews.
      	GetDimensions();
      	GetViews();
      	ScaleGFX();
      	SetOnTouchClicks();
      	
      	//setup facebook
      	Prefs.getFBprefs();
      	// Facebook prefs are loaded first so the session check reflects saved state; with no valid
      	// session the logout button is hidden and only reappears when the activity is created
      	// again.
      	if (!Prefs.facebook.isSessionValid()){bt_fblogout.setVisibility(View.GONE);}
      	
      	DisplayVersion();
      	
    }
	
	
	@Override
	public void onResume(){
		super.onResume();
	}
	
    @Override
    public void onPause() {
        super.onPause();
    }
    
    
    /**
     * Writes the display's pixel size into the shared GlobalVars fields, so other screens see
     * whatever was measured here last; for example a 800x1280 portrait display stores width 800
     * and height 1280.
     */
    private void GetDimensions() {
      	DisplayMetrics metrics = new DisplayMetrics();
      	getWindowManager().getDefaultDisplay().getMetrics(metrics);
      	GlobalVars.height=metrics.heightPixels;
      	GlobalVars.width=metrics.widthPixels;	
      	
      	
    }
    
    
    public void GetViews() {
     	iv_back				=	(ImageButton)		findViewById(R.id.imageViewA_About_Back);
     	soundon				=	(CheckBox)			findViewById(R.id.AboutcheckBoxsound);
    	tv_title			=	(TextView)			findViewById(R.id.textViewA_about_title);
    	tv_version			=	(TextView)			findViewById(R.id.textViewA_about_title1);
    	tv_info1			=	(TextView)			findViewById(R.id.textViewA_about_info1);
    	bt_reset			=	(Button)			findViewById(R.id.buttonA_about_resetlevels);
    	iv_facebook			=	(ImageView)			findViewById(R.id.ImageView_about_facebook);
    	bt_fblogout			=	(Button)			findViewById(R.id.button_A_about_fblogout);
    	
    	
    	// The checkbox is set here before SetOnTouchClicks attaches its listener, so this initial
    	// state does not trigger the volume changes.
    	if (GlobalVars.SoundOn){soundon.setChecked(true);}
    	else{soundon.setChecked(false);}
        
    }
    
    
    
    /**
     * Every size is integer pixels derived from the screen; for example with width 800 and height
     * 1280 the back button is 800/12 = 66 px square, the title text is 1280/15 = 85 px and the top
     * margins are 1280/40 = 32 px. The views are chained vertically, each placed BELOW the
     * previous id: title, version, info, reset, logout, sound, facebook icon.
     */
    private void ScaleGFX() {
    	   	//back button
    	  	RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(GlobalVars.width/12,GlobalVars.width/12);
    	   	iv_back.setLayoutParams(lp1);
    	   	
    	   	//title
    	  	RelativeLayout.LayoutParams lp11 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
   	   		lp11.addRule(RelativeLayout.CENTER_HORIZONTAL);
   	   		lp11.setMargins(0, GlobalVars.height/40, 0, 0);
   	   		tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, GlobalVars.height/15);
   	   		tv_title.setLayoutParams(lp11);    	   	
    	   	
   	   		//version
    	  	RelativeLayout.LayoutParams lp12 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
   	   		lp12.addRule(RelativeLayout.CENTER_HORIZONTAL);
   	   		lp12.addRule(RelativeLayout.BELOW,R.id.textViewA_about_title);
   	   		lp12.setMargins(0, 0, 0, 0);
   	   		tv_version.setTextSize(TypedValue.COMPLEX_UNIT_PX, GlobalVars.height/30);
   	   		tv_version.setLayoutParams(lp12);  
   	   	
   	   		//info 1
    	  	RelativeLayout.LayoutParams lp13 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
   	   		lp13.addRule(RelativeLayout.CENTER_HORIZONTAL);
   	   		lp13.addRule(RelativeLayout.BELOW,R.id.textViewA_about_title1);
   	   		lp13.setMargins(0, GlobalVars.height/40, 0, 0);
   	   		// Division happens before multiplication, so the width is rounded down to a tenth
   	   		// first: 800 gives 80*9 = 720, and 809 also gives 720.
   	   		lp13.width=GlobalVars.width/10*9;
   	   		tv_info1.setGravity(Gravity.CENTER_HORIZONTAL);
   	   		tv_info1.setTextSize(TypedValue.COMPLEX_UNIT_PX, GlobalVars.height/22);
   	   		tv_info1.setLayoutParams(lp13);  
   	   	  	   		
   	   		//reset button
    	  	RelativeLayout.LayoutParams lp14 = new RelativeLayout.LayoutParams((GlobalVars.width/5)*2,RelativeLayout.LayoutParams.WRAP_CONTENT);
   	   		lp14.addRule(RelativeLayout.CENTER_HORIZONTAL);
   	   		lp14.addRule(RelativeLayout.BELOW,R.id.textViewA_about_info1);
   	   		lp14.setMargins(0, GlobalVars.height/40, 0, 0);
   	   		bt_reset.setTextSize(TypedValue.COMPLEX_UNIT_PX, GlobalVars.height/15);
   	   		bt_reset.setLayoutParams(lp14);  
   	   		
   	   		
   	   		//logout button
    	  	RelativeLayout.LayoutParams lp15 = new RelativeLayout.LayoutParams((GlobalVars.width/5)*2,RelativeLayout.LayoutParams.WRAP_CONTENT);
   	   		lp15.addRule(RelativeLayout.CENTER_HORIZONTAL);
   	   		lp15.addRule(RelativeLayout.BELOW,R.id.buttonA_about_resetlevels);
   	   		lp15.setMargins(0, GlobalVars.height/60, 0, 0);
   	   		bt_fblogout.setTextSize(TypedValue.COMPLEX_UNIT_PX, GlobalVars.height/25);
   	   		bt_fblogout.setLayoutParams(lp15);  		
   	   		
   	   	   	//sound button
    	  	RelativeLayout.LayoutParams lp16 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
   	   		lp16.addRule(RelativeLayout.CENTER_HORIZONTAL);
   	   		lp16.addRule(RelativeLayout.BELOW,R.id.button_A_about_fblogout);
   	   		lp16.setMargins(0, GlobalVars.height/60, 0, 0);
   	   		soundon.setTextSize(TypedValue.COMPLEX_UNIT_PX, GlobalVars.height/15);
   	   		soundon.setLayoutParams(lp16); 
   	   		
           //facebook GFX
    	  	RelativeLayout.LayoutParams lp17 = new RelativeLayout.LayoutParams(GlobalVars.width/12,GlobalVars.width/12);
         	lp17.addRule(RelativeLayout.CENTER_HORIZONTAL);
         	lp17.addRule(RelativeLayout.BELOW,R.id.AboutcheckBoxsound);
         	lp17.setMargins(0, GlobalVars.height/60, 0, 0);
    	   	iv_facebook.setLayoutParams(lp17); 
        
        
    }
	
	
	 public void SetOnTouchClicks(){
		 
		 
		 // On the first touch down it plays the press sound, sets the shared ignoresmoothanim flag
		 // and closes the screen; returning false leaves the event unconsumed.
		 iv_back.setOnTouchListener(new View.OnTouchListener() {
				 
				 @Override
				 public boolean onTouch(View v, MotionEvent event) {
					 
					 if (event.getAction()==MotionEvent.ACTION_DOWN) {
						 SoundManager.mp_fingerpress.start();
			             GlobalVars.ignoresmoothanim=true;
				      	 finish();
					 }
					 return false;
				 }
				 
		 });	
		 
		
		 	
		 	
		 	// Muting sets all five shared players to volume 0 rather than stopping them, and
		 	// re-enabling restores full volume; GlobalVars.SoundOn records the choice for other
		 	// screens.
		 	soundon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		 		@Override
		 		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		 			if (isChecked){
		 				GlobalVars.SoundOn=true; 
		 				SoundManager.mp_correct.setVolume(1.0f, 1.0f);
		 				SoundManager.mp_unlock.setVolume(1.0f, 1.0f);
		 				SoundManager.mp_applause.setVolume(1.0f, 1.0f);
		 				SoundManager.mp_wrong.setVolume(1.0f, 1.0f);
		 				SoundManager.mp_fingerpress.setVolume(1.0f, 1.0f);
		 			}else{
		 				GlobalVars.SoundOn=false;
		 				SoundManager.mp_correct.setVolume(0.0f, 0.0f);
		 				SoundManager.mp_unlock.setVolume(0.0f, 0.0f);
		 				SoundManager.mp_applause.setVolume(0.0f, 0.0f);
		 				SoundManager.mp_wrong.setVolume(0.0f, 0.0f);
		 				SoundManager.mp_fingerpress.setVolume(0.0f, 0.0f);
		 			}
		 		}});
		 	
			 
			 // Touch down only changes the label so the user sees feedback at once; the logout
			 // itself starts on touch up. Returning false lets the button keep its normal pressed
			 // handling.
			 bt_fblogout.setOnTouchListener(new View.OnTouchListener() {
				 
				 @Override
				 public boolean onTouch(View v, MotionEvent event) {
					 if (event.getAction()==MotionEvent.ACTION_DOWN) {
						 bt_fblogout.setText("Logging out ...");
					 }
					 if (event.getAction()==MotionEvent.ACTION_UP) {
				      	 click_fblogout();
					 }
					 return false;
				 }
				 
		 });
			 

	 }

	 
	 
	//alert dialog for reset
	DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
	    @Override
	    public void onClick(DialogInterface dialog, int which) {
	        // One listener serves both dialog buttons; which tells them apart, and only the
	        // positive button changes anything.
	        switch (which){
	        case DialogInterface.BUTTON_POSITIVE:
	        	// Hints go back to 5 and the hint-replenish and unlock counters restart from zero.
	        	GlobalVars.hints=5;
	        	GlobalVars.hintreplanishctr=0;
	        	GlobalVars.unlocklevelctr =0;
	        	int x;
	         	  // Indices 0 to 69 inclusive clear 70 entries in each of the sixteen arrays, so
	         	  // every level array must hold at least 70 elements.
	         	  for ( x=0;x<=69;x++){
	               		GlobalVars.level1_correct[x]=false;
	               		GlobalVars.level1_hints[x]=false;
	               		GlobalVars.level2_correct[x]=false;
	               		GlobalVars.level2_hints[x]=false;
	               		GlobalVars.level3_correct[x]=false;
	               		GlobalVars.level3_hints[x]=false;
	               		GlobalVars.level4_correct[x]=false;
	               		GlobalVars.level4_hints[x]=false;
	               		GlobalVars.level5_correct[x]=false;
	        			GlobalVars.level5_hints[x]=false;
	        			GlobalVars.level6_correct[x]=false;
	               		GlobalVars.level6_hints[x]=false;
	               		GlobalVars.level7_correct[x]=false;
	               		GlobalVars.level7_hints[x]=false;
	               		GlobalVars.level8_correct[x]=false;
	               		GlobalVars.level8_hints[x]=false;
	            }
	         	  //only level 1 stays unlocked
	         	  GlobalVars.level1status=GlobalVars.levelstatus.unlocked;
	         	  GlobalVars.level2status=GlobalVars.levelstatus.locked;
	         	  GlobalVars.level3status=GlobalVars.levelstatus.locked;
	         	  GlobalVars.level4status=GlobalVars.levelstatus.locked;
	         	  GlobalVars.level5status=GlobalVars.levelstatus.locked;
	         	  GlobalVars.level6status=GlobalVars.levelstatus.locked;
	         	  GlobalVars.level7status=GlobalVars.levelstatus.locked;
	         	  GlobalVars.level8status=GlobalVars.levelstatus.locked;
	              // Clears all eight unlocked flags, indices 0 to 7, including level 1's, while
	              // level1status itself stays unlocked.
	              for ( x=0;x<8;x=x+1){GlobalVars.levelsunlocked[x]=false;}
	         	  break;

	        case DialogInterface.BUTTON_NEGATIVE:
	            //No button clicked
	            break;
	        }
	    }
	};

	public void ResetLevels(View view) {
		// Nothing is reset until the user confirms with Yes; No and dismissing the dialog leave
		// progress untouched.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Your progress will be lost, Are you sure?").setPositiveButton("Yes", dialogClickListener).setNegativeButton("No", dialogClickListener).show();
	}
	
	//link to facebook
	public void facebook_click(View view) {
		  // Hands the page to whatever app handles ACTION_VIEW for a web address, usually the
		  // browser, leaving this screen on the back stack.
		  Intent browserIntent = new Intent(Intent.ACTION_VIEW, 
		  Uri.parse("http://www.facebook.com/pages/Sample-Studio/100000000000000"));
		  startActivity(browserIntent);
	}
	
	//facebook logout
	public void click_fblogout() {
		
		// Logout goes to the network and can throw IOException, so it runs on a thread of its
		// own, and what follows it is handed back to the UI thread.
		new Thread(new Runnable() { public void run() {
		try {
			// A reply containing "Error", "ERROR" or "error" counts as failure and restores the
			// button label.
			final String response = Prefs.facebook.logout(A_About.this);
			// View changes must happen on the UI thread, so the result is posted back; the
			// Facebook prefs are saved after either outcome.
			runOnUiThread(new Runnable() { public void run() {
			if (response.contains("Error")||response.contains("ERROR")||response.contains("error")){
				bt_fblogout.setText("Logout of Facebook in this App");
				Funcs.DialogDisplay("Error loging out of Facebook", 0, A_About.this);
			}
			else {
				bt_fblogout.setVisibility(View.GONE);
			}
			Prefs.setFBprefs();
			}});
		} 
		catch (final MalformedURLException e) {
			// MalformedURLException is a subclass of IOException, so it has to be caught first;
			// its own message is shown to the user.
			runOnUiThread(new Runnable() { public void run() {
			bt_fblogout.setText("Logout of Facebook in this App");
			Funcs.DialogDisplay(e.getMessage(), 0, A_About.this);
			}});
		}
		catch (IOException e) {
			// Any other network failure shows a fixed message and restores the button label.
			runOnUiThread(new Runnable() { public void run() {
			bt_fblogout.setText("Logout of Facebook in this App");
			Funcs.DialogDisplay("Could not connect to Facebook", 0, A_About.this);
			}});
		}
		}}).start();
	}	
	
	/**
	 * Reads versionName from the installed package; if the package lookup fails, vn keeps its
	 * initial empty value and the version line is blanked.
	 */
	private void DisplayVersion() {
		String vn="";
		try {
		    vn = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
		    } catch (PackageManager.NameNotFoundException e) {

		    }
		if (vn != "") {tv_version.setText("Version "+vn+" for Android Tablets & Phones");}
		else {tv_version.setText("");}
	}
}
