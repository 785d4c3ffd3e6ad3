/*
 * Runs the screen where the player guesses one logo, chosen by the global pv_level (1 to 8) and
 * pv_index. These index eight parallel sets of answer, hint, fact, hint-used and solved arrays in
 * GlobalVars. onCreate reads the volume and screen size, looks up the views, sizes them from the
 * screen, fills them from the arrays and attaches touch listeners, in that order, because each
 * step uses what the earlier ones set. Pressing the submit image grades the upper-cased guess with
 * SpellCheck, an edit-distance test plus a table of alternate answers. A correct guess marks the
 * logo solved, switches the screen to its solved state and saves progress through Prefs. Hints, a
 * web search for the solved answer, and posting the logo image through the Facebook SDK on a
 * background thread read and write the same shared GlobalVars state.
 */
package com.branevia.TheLogosQuizTABLET_PHONE;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;

import java.io.ByteArrayOutputStream;

/**
 * Every level switch below repeats the same body with the levelN arrays swapped, so a change to
 * one case must be made in all eight. A pv_level outside 1 to 8 matches no case and leaves the
 * views as the layout and ScaleGFX left them.
 */
@SuppressWarnings("deprecation")
@SuppressLint({ "ClickableViewAccessibility", "InlinedApi" })
public class A_Guess extends Activity{

	// These are looked up in GetViews during onCreate, and every other method here assumes they
	// are already set.
	private EditText et_guess;
	private TextView tv_fact, tv_hint, tv_webstatus, tv_facebookstatus;
	private Button bt_hint;
	private ImageView iv_submit, guess_logo, iv_facebookicon, iv_webicon;
	private LinearLayout ll_llentry;
	private RelativeLayout rl_main;
	private ImageButton iv_back;
	
	public TextView tv_facebook_overlay;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle icicle) 
	{
		super.onCreate(icicle);
		// The layout must be inflated before GetViews, because findViewById only searches the
		// content view set here.
		setContentView(R.layout.guess);

		GetMasterVolume();
		
		// This must run before ScaleGFX and SetViews, which size views from GlobalVars.width and
		// height.
		GetDimensions();
		
		// This fills the view fields that ScaleGFX, SetViews and SetOnClicks all dereference, so
		// it has to come before them.
		GetViews();
		
		// ScaleGFX runs before SetViews so that SetViews can override the hint button text size
		// and the guess field width for the unlimited-hints and solved cases.
		ScaleGFX();
		
		SetViews();
		
		SetOnClicks();	
		
		//Load FB prefs
		Prefs.getFBprefs();
	}
	
	
	
	
	
	@Override
	public void onResume()
	{
		super.onResume();
	}
	
	
	
	
	@Override
	public void onPause()
	{
		super.onPause();
	}
	
	
	
	
	// Stores the display size in pixels in GlobalVars; on an 800 by 1280 portrait screen, width is
	// 800 and height is 1280, and every size in ScaleGFX is a fraction of these. The values are
	// rewritten on each onCreate, so a recreated activity picks up the current orientation's
	// sizes.
	private void GetDimensions()
	{
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		
		GlobalVars.height = displaymetrics.heightPixels;
		GlobalVars.width = displaymetrics.widthPixels;
	}
	
	
	
	
	// Builds the screen from the shared state for the current logo. The hint and fact text are
	// loaded first but kept invisible. The hint-used flag then reveals the hint and disables the
	// button, and the solved flag switches to the solved layout. The solved check comes second, so
	// its GONE on the hint text wins over the VISIBLE set by the hint-used check.
	private void SetViews()
	{
		// Reuses the bitmap from the logo view of the previous screen, which is held in
		// GlobalVars; the cast requires that view's drawable to be a BitmapDrawable. postToWall
		// later reads this same bitmap back from guess_logo to build the upload.
		Bitmap bmSrc1 = ((BitmapDrawable)GlobalVars.pv_imageview_logo.getDrawable()).getBitmap();
		guess_logo.setImageBitmap(bmSrc1);
		tv_fact.setVisibility(View.INVISIBLE);
		tv_hint.setVisibility(View.INVISIBLE);
		
		if(GlobalVars.inapp_purchased)
		{
			// This is smaller than the height/20 set in ScaleGFX so the longer label fits; on a
			// 1280 pixel tall screen it is 42 pixels instead of 64.
			bt_hint.setTextSize(TypedValue.COMPLEX_UNIT_PX, GlobalVars.height/30);
			bt_hint.setText("Hints Unlimited");
		}
		else
		{
			// Shows the remaining count, for example "Hints : 3". hint_click replaces the label
			// with "Hint Used" rather than updating the count, so this text only reflects the
			// count on entry.
			bt_hint.setText("Hints : "+String.valueOf(GlobalVars.hints));
		}
		
		switch (GlobalVars.pv_level)
		{
		case 1:
			// pv_index must be in range for the level's arrays, because the hint, fact, hint-used,
			// solved and answer arrays share that index.
			tv_hint.setText(GlobalVars.level1_s_hints[GlobalVars.pv_index]);
			tv_fact.setText(GlobalVars.level1_s_facts[GlobalVars.pv_index]);
			// A hint already taken for this logo stays visible on return and cannot be taken
			// again, because the button is disabled.
			if(GlobalVars.level1_hints[GlobalVars.pv_index] == true)
			{
				bt_hint.setText("Hint Used");
				bt_hint.setEnabled(false);
				tv_hint.setVisibility(View.VISIBLE);
			}				
			// A solved logo shows the stored answer in a disabled, widened field, hides submit and
			// hint, and relabels the web link. The submit listener runs the same steps when a
			// guess is accepted.
			if(GlobalVars.level1_correct[GlobalVars.pv_index] == true)
			{
				tv_webstatus.setText("More Info");
				iv_submit.setVisibility(View.GONE);
				bt_hint.setVisibility(View.GONE);
				tv_fact.setVisibility(View.VISIBLE);
				InputMethodManager imm = (InputMethodManager)getSystemService(
					      Context.INPUT_METHOD_SERVICE);
				// Closes any keyboard the guess field may have opened, since the field is disabled
				// below and can no longer take input.
				imm.hideSoftInputFromWindow(et_guess.getWindowToken(), 0);
				// The field is widened to nine tenths of the screen because the submit image and
				// hint button beside it are gone. With width 800 this is 800/10*9 = 720 pixels.
				// Integer division drops the remainder first, so a width of 854 gives 85*9 = 765.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						GlobalVars.width / 10 * 9, LayoutParams.WRAP_CONTENT);
				et_guess.setLayoutParams(lp);
				et_guess.setText(GlobalVars.level1_answers[GlobalVars.pv_index]);
				et_guess.setEnabled(false);
				tv_hint.setVisibility(View.GONE);
			}
				
			break;
		
			
			
		case 2:
			tv_hint.setText(GlobalVars.level2_s_hints[GlobalVars.pv_index]);
			tv_fact.setText(GlobalVars.level2_s_facts[GlobalVars.pv_index]);
			if(GlobalVars.level2_hints[GlobalVars.pv_index] == true)
			{
				bt_hint.setText("Hint Used");
				bt_hint.setEnabled(false);
				tv_hint.setVisibility(View.VISIBLE);
			}				
			if(GlobalVars.level2_correct[GlobalVars.pv_index] == true)
			{
				tv_webstatus.setText("More Info");
				iv_submit.setVisibility(View.GONE);
				bt_hint.setVisibility(View.GONE);
				tv_fact.setVisibility(View.VISIBLE);
				InputMethodManager imm = (InputMethodManager)getSystemService(
					      Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(et_guess.getWindowToken(), 0);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						GlobalVars.width / 10 * 9, LayoutParams.WRAP_CONTENT);
				et_guess.setLayoutParams(lp);
				et_guess.setText(GlobalVars.level2_answers[GlobalVars.pv_index]);
				et_guess.setEnabled(false);
				tv_hint.setVisibility(View.GONE);
			}
				
			break;
		
		case 3:
			tv_hint.setText(GlobalVars.level3_s_hints[GlobalVars.pv_index]);
			tv_fact.setText(GlobalVars.level3_s_facts[GlobalVars.pv_index]);
			if(GlobalVars.level3_hints[GlobalVars.pv_index] == true)
			{
				bt_hint.setText("Hint Used");
				bt_hint.setEnabled(false);
				tv_hint.setVisibility(View.VISIBLE);
			}				
			if(GlobalVars.level3_correct[GlobalVars.pv_index] == true)
			{
				tv_webstatus.setText("More Info");
				iv_submit.setVisibility(View.GONE);
				bt_hint.setVisibility(View.GONE);
				tv_fact.setVisibility(View.VISIBLE);
				InputMethodManager imm = (InputMethodManager)getSystemService(
					      Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(et_guess.getWindowToken(), 0);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						GlobalVars.width / 10 * 9, LayoutParams.WRAP_CONTENT);
				et_guess.setLayoutParams(lp);
				et_guess.setText(GlobalVars.level3_answers[GlobalVars.pv_index]);
				et_guess.setEnabled(false);
				tv_hint.setVisibility(View.GONE);
			}
				
			break;
		
		case 4:
			tv_hint.setText(GlobalVars.level4_s_hints[GlobalVars.pv_index]);
			tv_fact.setText(GlobalVars.level4_s_facts[GlobalVars.pv_index]);
			if(GlobalVars.level4_hints[GlobalVars.pv_index] == true)
			{
				bt_hint.setText("Hint Used");
				bt_hint.setEnabled(false);
				tv_hint.setVisibility(View.VISIBLE);
			}				
			if(GlobalVars.level4_correct[GlobalVars.pv_index] == true)
			{
				tv_webstatus.setText("More Info");
				iv_submit.setVisibility(View.GONE);
				bt_hint.setVisibility(View.GONE);
				tv_fact.setVisibility(View.VISIBLE);
				InputMethodManager imm = (InputMethodManager)getSystemService(
					      Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(et_guess.getWindowToken(), 0);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						GlobalVars.width / 10 * 9, LayoutParams.WRAP_CONTENT);
				et_guess.setLayoutParams(lp);
				et_guess.setText(GlobalVars.level4_answers[GlobalVars.pv_index]);
				et_guess.setEnabled(false);
				tv_hint.setVisibility(View.GONE);
			}
				
			break;
		
		case 5:
			tv_hint.setText(GlobalVars.level5_s_hints[GlobalVars.pv_index]);
			tv_fact.setText(GlobalVars.level5_s_facts[GlobalVars.pv_index]);
			if(GlobalVars.level5_hints[GlobalVars.pv_index] == true)
			{
				bt_hint.setText("Hint Used");
				bt_hint.setEnabled(false);
				tv_hint.setVisibility(View.VISIBLE);
			}				
			if(GlobalVars.level5_correct[GlobalVars.pv_index] == true)
			{
				tv_webstatus.setText("More Info");
				iv_submit.setVisibility(View.GONE);
				bt_hint.setVisibility(View.GONE);
				tv_fact.setVisibility(View.VISIBLE);
				InputMethodManager imm = (InputMethodManager)getSystemService(
					      Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(et_guess.getWindowToken(), 0);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						GlobalVars.width / 10 * 9, LayoutParams.WRAP_CONTENT);
				et_guess.setLayoutParams(lp);
				et_guess.setText(GlobalVars.level5_answers[GlobalVars.pv_index]);
				et_guess.setEnabled(false);
				tv_hint.setVisibility(View.GONE);
			}
				
			break;
		
			
		case 6:
			tv_hint.setText(GlobalVars.level6_s_hints[GlobalVars.pv_index]);
			tv_fact.setText(GlobalVars.level6_s_facts[GlobalVars.pv_index]);
			if(GlobalVars.level6_hints[GlobalVars.pv_index] == true)
			{
				bt_hint.setText("Hint Used");
				bt_hint.setEnabled(false);
				tv_hint.setVisibility(View.VISIBLE);
			}				
			if(GlobalVars.level6_correct[GlobalVars.pv_index] == true)
			{
				tv_webstatus.setText("More Info");
				iv_submit.setVisibility(View.GONE);
				bt_hint.setVisibility(View.GONE);
				tv_fact.setVisibility(View.VISIBLE);
				InputMethodManager imm = (InputMethodManager)getSystemService(
					      Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(et_guess.getWindowToken(), 0);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						GlobalVars.width / 10 * 9, LayoutParams.WRAP_CONTENT);
				et_guess.setLayoutParams(lp);
				et_guess.setText(GlobalVars.level6_answers[GlobalVars.pv_index]);
				et_guess.setEnabled(false);
				tv_hint.setVisibility(View.GONE);
			}
				
			break;
			
			
		case 7:
			tv_hint.setText(GlobalVars.level7_s_hints[GlobalVars.pv_index]);
			tv_fact.setText(GlobalVars.level7_s_facts[GlobalVars.pv_index]);
			if(GlobalVars.level7_hints[GlobalVars.pv_index] == true)
			{
				bt_hint.setText("Hint Used");
				bt_hint.setEnabled(false);
				tv_hint.setVisibility(View.VISIBLE);
			}				
			if(GlobalVars.level7_correct[GlobalVars.pv_index] == true)
			{
				tv_webstatus.setText("More Info");
				iv_submit.setVisibility(View.GONE);
				bt_hint.setVisibility(View.GONE);
				tv_fact.setVisibility(View.VISIBLE);
				InputMethodManager imm = (InputMethodManager)getSystemService(
					      Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(et_guess.getWindowToken(), 0);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						GlobalVars.width / 10 * 9, LayoutParams.WRAP_CONTENT);
				et_guess.setLayoutParams(lp);
				et_guess.setText(GlobalVars.level7_answers[GlobalVars.pv_index]);
				et_guess.setEnabled(false);
				tv_hint.setVisibility(View.GONE);
			}
				
			break;
		
			
			
		case 8:
			tv_hint.setText(GlobalVars.level8_s_hints[GlobalVars.pv_index]);
			tv_fact.setText(GlobalVars.level8_s_facts[GlobalVars.pv_index]);
			if(GlobalVars.level8_hints[GlobalVars.pv_index] == true)
			{
				bt_hint.setText("Hint Used");
				bt_hint.setEnabled(false);
				tv_hint.setVisibility(View.VISIBLE);
			}				
			if(GlobalVars.level8_correct[GlobalVars.pv_index] == true)
			{
				tv_webstatus.setText("More Info");
				iv_submit.setVisibility(View.GONE);
				bt_hint.setVisibility(View.GONE);
				tv_fact.setVisibility(View.VISIBLE);
				InputMethodManager imm = (InputMethodManager)getSystemService(
					      Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(et_guess.getWindowToken(), 0);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						GlobalVars.width / 10 * 9, LayoutParams.WRAP_CONTENT);
				et_guess.setLayoutParams(lp);
				et_guess.setText(GlobalVars.level8_answers[GlobalVars.pv_index]);
				et_guess.setEnabled(false);
				tv_hint.setVisibility(View.GONE);
			}
				
			break;
		}
	}
	

	
	
	// tv_facebook_overlay is not in the layout. It is built here, and the Facebook touch listener
	// adds and removes it.
	private void GetViews()
	{
		rl_main = (RelativeLayout) findViewById(R.id.relativeLayoutA_guess);
		ll_llentry = (LinearLayout) findViewById(R.id.LinearLayoutA_Guess_llentry);
		guess_logo = (ImageView) findViewById(R.id.imageViewA_Guess_Logo);
		et_guess = (EditText) findViewById(R.id.editTextA_Guess_guess);
		tv_fact = (TextView) findViewById(R.id.textViewA_Guess_fact);
		bt_hint = (Button) findViewById(R.id.ButtonA_guess_hint_);
		iv_submit = (ImageView) findViewById(R.id.imageViewGuess_submit);
		iv_back = (ImageButton) findViewById(R.id.imageViewA_Guess_Back);
		tv_hint = (TextView) findViewById(R.id.textViewA_Guess_hint);
		tv_webstatus = (TextView) findViewById(R.id.textViewA_Guess_textwebstatus);
		tv_facebookstatus = (TextView) findViewById(R.id.textViewA_Guess_textfacebookhelp);
		iv_facebookicon = (ImageButton) findViewById(R.id.imageViewA_Guess_facebookhelp);
		tv_facebook_overlay = new TextView(this);
		iv_webicon = (ImageButton) findViewById(R.id.imageViewA_Guess_internet);
	}
	

	
	
	// Replaces each view's layout parameters with sizes taken from the screen, overriding the
	// sizes in the XML; text sizes are set in raw pixels for the same reason. For an 800 by 1280
	// screen: back button 57 px square, logo 320 px square, web and Facebook icons 66 px square,
	// guess field 400 px wide with 85 px text, hint button 160 px wide, submit image 128 px
	// square.
	private void ScaleGFX()
	{
		RelativeLayout.LayoutParams lp1;
		// New RelativeLayout params carry no rules, so any positioning the layout gave this button
		// is dropped and it sits at the parent's top left.
		lp1 = new RelativeLayout.LayoutParams(GlobalVars.width/14, GlobalVars.width/14);
		iv_back.setLayoutParams(lp1);
		RelativeLayout.LayoutParams lp11;
		// The logo is a square of a quarter of the screen height, centred horizontally, with a top
		// gap of height/30.
		lp11 = new RelativeLayout.LayoutParams(GlobalVars.height/4, GlobalVars.height/4);
		lp11.addRule(RelativeLayout.CENTER_HORIZONTAL);
		lp11.setMargins(0, GlobalVars.height/30, 0, 0);
		guess_logo.setLayoutParams(lp11);
		RelativeLayout.LayoutParams lp12;
		lp12 = new RelativeLayout.LayoutParams(GlobalVars.width/12, GlobalVars.width/12);
		lp12.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		iv_webicon.setLayoutParams(lp12);
		RelativeLayout.LayoutParams lp13;
		lp13 = new RelativeLayout.LayoutParams(GlobalVars.width/12, GlobalVars.width/12);
		// Chains the Facebook icon to the left of the web icon, which is pinned to the right edge
		// above. The two status labels then align under each icon by id.
		lp13.addRule(RelativeLayout.LEFT_OF, R.id.imageViewA_Guess_internet);
		iv_facebookicon.setLayoutParams(lp13);
		
		RelativeLayout.LayoutParams lp14;
		// Each status label is as wide as its icon, so centred gravity puts each caption centred
		// beneath its icon.
		lp14 = new RelativeLayout.LayoutParams(GlobalVars.width/12, LayoutParams.WRAP_CONTENT);
		tv_facebookstatus.setGravity(Gravity.CENTER_HORIZONTAL);
		tv_facebookstatus.setTextSize(TypedValue.COMPLEX_UNIT_PX,GlobalVars.height/40);
		lp14.addRule(RelativeLayout.BELOW, R.id.imageViewA_Guess_facebookhelp);
		lp14.addRule(RelativeLayout.ALIGN_LEFT, R.id.imageViewA_Guess_facebookhelp);
		tv_facebookstatus.setLayoutParams(lp14);
		
		RelativeLayout.LayoutParams lp15;
		lp15 = new RelativeLayout.LayoutParams(GlobalVars.width/12, LayoutParams.WRAP_CONTENT);
		tv_webstatus.setGravity(Gravity.CENTER_HORIZONTAL);
		tv_webstatus.setTextSize(TypedValue.COMPLEX_UNIT_PX,GlobalVars.height/40);
		lp15.addRule(RelativeLayout.BELOW, R.id.imageViewA_Guess_internet);
		lp15.addRule(RelativeLayout.ALIGN_LEFT, R.id.imageViewA_Guess_internet);
		tv_webstatus.setLayoutParams(lp15);

		
		RelativeLayout.LayoutParams lp16;
		lp16 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The entry row goes under the logo, and the hint and fact texts are stacked under the row
		// by id, so resizing one of these views shifts the views placed below it.
		lp16.addRule(RelativeLayout.BELOW, R.id.imageViewA_Guess_Logo);
		lp16.addRule(RelativeLayout.CENTER_HORIZONTAL);
		lp16.setMargins(0, GlobalVars.height/30, 0, 0);
		ll_llentry.setLayoutParams(lp16);
		
		LinearLayout.LayoutParams lp2;
		// The field is half the screen wide during play; SetViews and the submit listener replace
		// this with nine tenths once the logo is solved.
		lp2 = new LinearLayout.LayoutParams(GlobalVars.width/2, LinearLayout.LayoutParams.WRAP_CONTENT);
		et_guess.setTextSize(TypedValue.COMPLEX_UNIT_PX,GlobalVars.height/15);
		et_guess.setLayoutParams(lp2);

		LinearLayout.LayoutParams lp21;
		lp21 = new LinearLayout.LayoutParams(GlobalVars.width/5, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp21.gravity = Gravity.CENTER_VERTICAL;
		bt_hint.setTextSize(TypedValue.COMPLEX_UNIT_PX,GlobalVars.height/20);
		bt_hint.setGravity(Gravity.CENTER_HORIZONTAL);
		bt_hint.setLayoutParams(lp21);
		
		LinearLayout.LayoutParams lp22;
		// Unlike the icons, the submit image is sized from the height, and it is centred
		// vertically in the entry row next to the field.
		lp22 = new LinearLayout.LayoutParams(GlobalVars.height/10, GlobalVars.height/10);
		lp22.gravity = Gravity.CENTER_VERTICAL;
		iv_submit.setLayoutParams(lp22);
		
		RelativeLayout.LayoutParams lp17;
		// (width/10)*9 matches the width given to the solved guess field, so the hint, fact and
		// widened field line up.
		lp17 = new RelativeLayout.LayoutParams((GlobalVars.width/10)*9, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp17.addRule(RelativeLayout.BELOW, R.id.LinearLayoutA_Guess_llentry);
		lp17.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tv_hint.setGravity(Gravity.CENTER_HORIZONTAL);
		tv_hint.setTextSize(TypedValue.COMPLEX_UNIT_PX,GlobalVars.height/30);
		tv_hint.setLayoutParams(lp17);
		
		RelativeLayout.LayoutParams lp18;
		lp18 = new RelativeLayout.LayoutParams((GlobalVars.width/10)*9, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp18.addRule(RelativeLayout.BELOW, R.id.textViewA_Guess_hint);
		lp18.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// The fact gets a larger top gap and text size (height/20) than the hint (height/30).
		lp18.setMargins(0, GlobalVars.height/20, 0, 0);
		tv_fact.setGravity(Gravity.CENTER_HORIZONTAL);
		tv_fact.setTextSize(TypedValue.COMPLEX_UNIT_PX,GlobalVars.height/20);
		tv_fact.setLayoutParams(lp18);
	}
	

	
	
	// Uses touch listeners rather than click listeners, so each action fires on the press
	// (ACTION_DOWN) rather than the release. Only the Facebook icon also acts on release and
	// cancel.
	private void SetOnClicks()
	{
		//Facebook help post
		iv_facebookicon.setOnTouchListener(new OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event){
				
				// The press only shows progress; the post itself waits for the release below.
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					tv_facebookstatus.setText("Connecting ..");
					
					RelativeLayout.LayoutParams lp1;
					lp1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					lp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
					tv_facebook_overlay.setTextSize(TypedValue.COMPLEX_UNIT_PX, GlobalVars.height/20);
					tv_facebook_overlay.setText("Connecting to Facebook please wait ..");
					tv_facebook_overlay.setTextColor(Color.BLACK);
					tv_facebook_overlay.setLayoutParams(lp1);
					// The overlay is added on each press and removed on release or cancel. A view
					// can have only one parent, so it must be removed before the next press adds
					// it again.
					rl_main.addView(tv_facebook_overlay);
				}
				
				
				if(event.getAction() == MotionEvent.ACTION_UP)
				{
					// When the session is already valid, postToWall starts inside this call, before
					// the overlay is removed.
					FacebookPost();
					tv_facebookstatus.setText("Post help");
					rl_main.removeView(tv_facebook_overlay);					
				}
				
				// A press cancelled instead of lifted posts nothing, but takes the overlay away.
				if(event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					tv_facebookstatus.setText("Post help");
					rl_main.removeView(tv_facebook_overlay);
				}
				// Consuming the press keeps the release and cancel of the same gesture coming to
				// this listener, which the overlay removal depends on.
				return true;
			}
		});
		
		
		
		//Spell check submission
		iv_submit.setOnTouchListener(new OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event){
				
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					// A guess of fewer than two characters, spaces included, gets only the wrong
					// sound: no dialog, no grading and no save.
					if(et_guess.length() < 2)
						SoundManager.mp_wrong.start();
					else
					{
						// The field is rewritten in upper case before grading, and SpellCheck
						// reads the rewritten text, so every guess is compared in upper case.
						et_guess.setText(et_guess.getText().toString().toUpperCase());
						switch (GlobalVars.pv_level)
						{
						case 1: //level 1
							// On failure SpellCheck shows the Incorrect dialog itself, so a wrong
							// guess just falls through to break.
							if (SpellCheck(et_guess.getText().toString(), GlobalVars.level1_answers[GlobalVars.pv_index]))
							{
								// A near miss that passed is replaced by the stored answer, which
								// is what click_internet later searches for.
								et_guess.setText(GlobalVars.level1_answers[GlobalVars.pv_index]);
								SoundManager.mp_correct.start();
								// The solved flag is set before the Funcs calls below, so they run
								// with this logo already marked true.
								GlobalVars.level1_correct[GlobalVars.pv_index] = true;
								tv_webstatus.setText("More Info");
								iv_submit.setVisibility(View.GONE);
								bt_hint.setVisibility(View.GONE);
								LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
										GlobalVars.width / 10 * 9, LayoutParams.WRAP_CONTENT);
								et_guess.setLayoutParams(lp);
								tv_fact.setVisibility(View.VISIBLE);
								tv_hint.setVisibility(View.GONE);
								InputMethodManager imm = (InputMethodManager)getSystemService(
									      Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(et_guess.getWindowToken(), 0);
								et_guess.setEnabled(false);
								
								// Each call receives this activity as its context, and they run
								// only after a correct guess.
								Funcs.AddHintCheck(A_Guess.this);
								Funcs.UnlockLevelCheck(A_Guess.this);
								Funcs.checkalllogosanswered(A_Guess.this);								
							}
							break;
							
							
						case 2: //level 2
							if (SpellCheck(et_guess.getText().toString(), GlobalVars.level2_answers[GlobalVars.pv_index]))
							{
								et_guess.setText(GlobalVars.level2_answers[GlobalVars.pv_index]);
								SoundManager.mp_correct.start();
								GlobalVars.level2_correct[GlobalVars.pv_index] = true;
								tv_webstatus.setText("More Info");
								iv_submit.setVisibility(View.GONE);
								bt_hint.setVisibility(View.GONE);
								LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
										GlobalVars.width / 10 * 9, LayoutParams.WRAP_CONTENT);
								et_guess.setLayoutParams(lp);
								tv_fact.setVisibility(View.VISIBLE);
								tv_hint.setVisibility(View.GONE);
								InputMethodManager imm = (InputMethodManager)getSystemService(
									      Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(et_guess.getWindowToken(), 0);
								et_guess.setEnabled(false);
								
								Funcs.AddHintCheck(A_Guess.this);
								Funcs.UnlockLevelCheck(A_Guess.this);
								Funcs.checkalllogosanswered(A_Guess.this);
							}
							break;
							
							
						case 3: //level 3
							if (SpellCheck(et_guess.getText().toString(), GlobalVars.level3_answers[GlobalVars.pv_index]))
							{
								et_guess.setText(GlobalVars.level3_answers[GlobalVars.pv_index]);
								SoundManager.mp_correct.start();
								GlobalVars.level3_correct[GlobalVars.pv_index] = true;
								tv_webstatus.setText("More Info");
								iv_submit.setVisibility(View.GONE);
								bt_hint.setVisibility(View.GONE);
								LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
										GlobalVars.width / 10 * 9, LayoutParams.WRAP_CONTENT);
								et_guess.setLayoutParams(lp);
								tv_fact.setVisibility(View.VISIBLE);
								tv_hint.setVisibility(View.GONE);
								InputMethodManager imm = (InputMethodManager)getSystemService(
									      Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(et_guess.getWindowToken(), 0);
								et_guess.setEnabled(false);
								
								Funcs.AddHintCheck(A_Guess.this);
								Funcs.UnlockLevelCheck(A_Guess.this);
								Funcs.checkalllogosanswered(A_Guess.this);
							}
							break;
							
							
						case 4: //level 4
							if (SpellCheck(et_guess.getText().toString(), GlobalVars.level4_answers[GlobalVars.pv_index]))
							{
								et_guess.setText(GlobalVars.level4_answers[GlobalVars.pv_index]);
								SoundManager.mp_correct.start();
								GlobalVars.level4_correct[GlobalVars.pv_index] = true;
								tv_webstatus.setText("More Info");
								iv_submit.setVisibility(View.GONE);
								bt_hint.setVisibility(View.GONE);
								LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
										GlobalVars.width / 10 * 9, LayoutParams.WRAP_CONTENT);
								et_guess.setLayoutParams(lp);
								tv_fact.setVisibility(View.VISIBLE);
								tv_hint.setVisibility(View.GONE);
								InputMethodManager imm = (InputMethodManager)getSystemService(
									      Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(et_guess.getWindowToken(), 0);
								et_guess.setEnabled(false);
								
								Funcs.AddHintCheck(A_Guess.this);
								Funcs.UnlockLevelCheck(A_Guess.this);
								Funcs.checkalllogosanswered(A_Guess.this);
							}
							break;
							
							
						case 5: //level 5
							if (SpellCheck(et_guess.getText().toString(), GlobalVars.level5_answers[GlobalVars.pv_index]))
							{
								et_guess.setText(GlobalVars.level5_answers[GlobalVars.pv_index]);
								SoundManager.mp_correct.start();
								GlobalVars.level5_correct[GlobalVars.pv_index] = true;
								tv_webstatus.setText("More Info");
								iv_submit.setVisibility(View.GONE);
								bt_hint.setVisibility(View.GONE);
								LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
										GlobalVars.width / 10 * 9, LayoutParams.WRAP_CONTENT);
								et_guess.setLayoutParams(lp);
								tv_fact.setVisibility(View.VISIBLE);
								tv_hint.setVisibility(View.GONE);
								InputMethodManager imm = (InputMethodManager)getSystemService(
									      Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(et_guess.getWindowToken(), 0);
								et_guess.setEnabled(false);
								
								Funcs.AddHintCheck(A_Guess.this);
								Funcs.UnlockLevelCheck(A_Guess.this);
								Funcs.checkalllogosanswered(A_Guess.this);
							}
							break;
							
							
						case 6: //level 6
							if (SpellCheck(et_guess.getText().toString(), GlobalVars.level6_answers[GlobalVars.pv_index]))
							{
								et_guess.setText(GlobalVars.level6_answers[GlobalVars.pv_index]);
								SoundManager.mp_correct.start();
								GlobalVars.level6_correct[GlobalVars.pv_index] = true;
								tv_webstatus.setText("More Info");
								iv_submit.setVisibility(View.GONE);
								bt_hint.setVisibility(View.GONE);
								LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
										GlobalVars.width / 10 * 9, LayoutParams.WRAP_CONTENT);
								et_guess.setLayoutParams(lp);
								tv_fact.setVisibility(View.VISIBLE);
								tv_hint.setVisibility(View.GONE);
								InputMethodManager imm = (InputMethodManager)getSystemService(
									      Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(et_guess.getWindowToken(), 0);
								et_guess.setEnabled(false);
								
								Funcs.AddHintCheck(A_Guess.this);
								Funcs.UnlockLevelCheck(A_Guess.this);
								Funcs.checkalllogosanswered(A_Guess.this);
							}
							break;
							
							
						case 7: //level 7
							if (SpellCheck(et_guess.getText().toString(), GlobalVars.level7_answers[GlobalVars.pv_index]))
							{
								et_guess.setText(GlobalVars.level7_answers[GlobalVars.pv_index]);
								SoundManager.mp_correct.start();
								GlobalVars.level7_correct[GlobalVars.pv_index] = true;
								tv_webstatus.setText("More Info");
								iv_submit.setVisibility(View.GONE);
								bt_hint.setVisibility(View.GONE);
								LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
										GlobalVars.width / 10 * 9, LayoutParams.WRAP_CONTENT);
								et_guess.setLayoutParams(lp);
								tv_fact.setVisibility(View.VISIBLE);
								tv_hint.setVisibility(View.GONE);
								InputMethodManager imm = (InputMethodManager)getSystemService(
									      Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(et_guess.getWindowToken(), 0);
								et_guess.setEnabled(false);
								
								Funcs.AddHintCheck(A_Guess.this);
								Funcs.UnlockLevelCheck(A_Guess.this);
								Funcs.checkalllogosanswered(A_Guess.this);
							}
							break;
							
							
						case 8: //level 8
							if (SpellCheck(et_guess.getText().toString(), GlobalVars.level8_answers[GlobalVars.pv_index]))
							{
								et_guess.setText(GlobalVars.level8_answers[GlobalVars.pv_index]);
								SoundManager.mp_correct.start();
								GlobalVars.level8_correct[GlobalVars.pv_index] = true;
								tv_webstatus.setText("More Info");
								iv_submit.setVisibility(View.GONE);
								bt_hint.setVisibility(View.GONE);
								LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
										GlobalVars.width / 10 * 9, LayoutParams.WRAP_CONTENT);
								et_guess.setLayoutParams(lp);
								tv_fact.setVisibility(View.VISIBLE);
								tv_hint.setVisibility(View.GONE);
								InputMethodManager imm = (InputMethodManager)getSystemService(
									      Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(et_guess.getWindowToken(), 0);
								et_guess.setEnabled(false);
								
								Funcs.AddHintCheck(A_Guess.this);
								Funcs.UnlockLevelCheck(A_Guess.this);
								Funcs.checkalllogosanswered(A_Guess.this);
							}
							break;
						}					
						// Saved once the guess is graded, so a right one is kept marked solved.
						Prefs.SaveLogosPrefs();
					}
				}
				// Returning false leaves the press unconsumed; grading has already run on the
				// press itself.
				return false;
			}
		});
		
		
		
		//Set cursor to end of et 
		et_guess.setOnTouchListener(new OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event){
				
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					// Moves the cursor to the end of the text on each press; returning false lets
					// the field then handle the touch as usual.
					et_guess.setSelection(et_guess.getText().length());
				}
				return false;
			} 
		});
		
		
		
		//Back button
		iv_back.setOnTouchListener(new OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event){
				
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					// The flag is set before finish so it is already in place when the previous
					// screen returns. The sound and the close both happen on the press, not the
					// release.
					GlobalVars.ignoresmoothanim = true;
					SoundManager.mp_fingerpress.start();
					finish();
				}
				return false;
			}
		});
	}
	
	
	
	
	// Reveals the hint for the current logo at most once. A player with no hints left and no
	// purchase gets no response, and a logo whose hint flag is already true is left alone. The
	// purchase flag skips the decrement, so the counter only drops for unpurchased use; with 3
	// hints, one use leaves 2. The public method taking a View has the form Android uses for a
	// layout onClick handler.
	public void hint_click(View view)
	{
		// The counter is checked before the per-logo flag, so with zero hints even an already-used
		// hint takes no branch. SetViews has already disabled the button for that logo.
		if(GlobalVars.hints >= 1 || GlobalVars.inapp_purchased)
		{
			switch (GlobalVars.pv_level)
			{
			case 1: //level 1
				if(GlobalVars.level1_hints[GlobalVars.pv_index] == false)
				{
					tv_hint.setVisibility(View.VISIBLE);
					if(!GlobalVars.inapp_purchased)
						GlobalVars.hints--;
					bt_hint.setText("Hint Used");
					bt_hint.setEnabled(false);
					GlobalVars.level1_hints[GlobalVars.pv_index] = true;
				}
				break;
				
			case 2: //level 2
				if(GlobalVars.level2_hints[GlobalVars.pv_index] == false)
				{
					tv_hint.setVisibility(View.VISIBLE);
					if(!GlobalVars.inapp_purchased)
						GlobalVars.hints--;
					bt_hint.setText("Hint Used");
					bt_hint.setEnabled(false);
					GlobalVars.level2_hints[GlobalVars.pv_index] = true;
				}
				break;
				
			case 3: //level 3
				if(GlobalVars.level3_hints[GlobalVars.pv_index] == false)
				{
					tv_hint.setVisibility(View.VISIBLE);
					if(!GlobalVars.inapp_purchased)
						GlobalVars.hints--;
					bt_hint.setText("Hint Used");
					bt_hint.setEnabled(false);
					GlobalVars.level3_hints[GlobalVars.pv_index] = true;
				}
				break;
				
			case 4: //level 4
				if(GlobalVars.level4_hints[GlobalVars.pv_index] == false)
				{
					tv_hint.setVisibility(View.VISIBLE);
					if(!GlobalVars.inapp_purchased)
						GlobalVars.hints--;
					bt_hint.setText("Hint Used");
					bt_hint.setEnabled(false);
					GlobalVars.level4_hints[GlobalVars.pv_index] = true;
				}
				break;
				
			case 5: //level 5
				if(GlobalVars.level5_hints[GlobalVars.pv_index] == false)
				{
					tv_hint.setVisibility(View.VISIBLE);
					if(!GlobalVars.inapp_purchased)
						GlobalVars.hints--;
					bt_hint.setText("Hint Used");
					bt_hint.setEnabled(false);
					GlobalVars.level5_hints[GlobalVars.pv_index] = true;
				}
				break;
				
			case 6: //level 6
				if(GlobalVars.level6_hints[GlobalVars.pv_index] == false)
				{
					tv_hint.setVisibility(View.VISIBLE);
					if(!GlobalVars.inapp_purchased)
						GlobalVars.hints--;
					bt_hint.setText("Hint Used");
					bt_hint.setEnabled(false);
					GlobalVars.level6_hints[GlobalVars.pv_index] = true;
				}
				break;
				
			case 7: //level 7
				if(GlobalVars.level7_hints[GlobalVars.pv_index] == false)
				{
					tv_hint.setVisibility(View.VISIBLE);
					if(!GlobalVars.inapp_purchased)
						GlobalVars.hints--;
					bt_hint.setText("Hint Used");
					bt_hint.setEnabled(false);
					GlobalVars.level7_hints[GlobalVars.pv_index] = true;
				}
				break;
				
			case 8: //level 8
				if(GlobalVars.level8_hints[GlobalVars.pv_index] == false)
				{
					tv_hint.setVisibility(View.VISIBLE);
					if(!GlobalVars.inapp_purchased)
						GlobalVars.hints--;
					bt_hint.setText("Hint Used");
					bt_hint.setEnabled(false);
					GlobalVars.level8_hints[GlobalVars.pv_index] = true;
				}
				break;
			}			
		}
	}
	
	
	
	
	// Ties the hardware volume keys to the music stream while this screen is shown, then records
	// the current music volume in SoundManager as a whole percent. For example, 7 of a maximum 15
	// gives 46.67, which the cast cuts to 46.
	private void GetMasterVolume()
	{
		float perc;
		
		setVolumeControlStream( AudioManager.STREAM_MUSIC );
		AudioManager audioManager =
		    (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	
				
		int currentvol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		int maxvol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		
		perc = ((float)currentvol / (float)maxvol)*100;
		
		SoundManager.MasterVolumePercent = (int) perc;		
	}
	
	
	
	
	// Grades the guess by edit distance against the stored answer and accepts listed alternates
	// for particular logos. When both tests fail it shows the Incorrect dialog itself, so callers
	// only need to act on true.
	private boolean SpellCheck(String Test, String Actual)
	{
		boolean result = false;
		
		
		// Only the guess is trimmed; leading or trailing spaces in the stored answer would count
		// as edits.
		String current_g_str = Test.trim();
		
		//Accept a guess whose edit distance is at most 25% of the answer length
		int distance = Funcs.getLevenshteinDistance(current_g_str, Actual);
		// The distance is taken as a percentage of the answer length and then cut to an int, so
		// the real limit is slightly above 25. An 8 letter answer accepts 2 edits (25.0) but not 3
		// (37.5). A 7 letter answer accepts 1 edit but not 2 (28.57). A 27 letter answer accepts 7
		// edits, because 25.93 truncates to 25.
		float curr_matchpercent =  (((float)distance/(float)Actual.length()) * 100);

		if((int) curr_matchpercent <= 25 )
		{
			result = true;									
		}			
		
		//Additional alternative answers
		else if ( (GlobalVars.pv_level == 1 && GlobalVars.pv_index == 26 && (Funcs.getLevenshteinDistance(current_g_str, "GIORGIO ARMANI") < 3)) ||
					
				(GlobalVars.pv_level == 2 && GlobalVars.pv_index == 8 && (Funcs.getLevenshteinDistance(current_g_str, "ATI TECHNOLOGIES") < 3)) ||
				
				(GlobalVars.pv_level == 2 && GlobalVars.pv_index == 11 && (Funcs.getLevenshteinDistance(current_g_str, "KENTUCKY FRIED CHICKEN") < 3)) ||
				
				(GlobalVars.pv_level == 6 && GlobalVars.pv_index == 0 &&
					((Funcs.getLevenshteinDistance(current_g_str, "CITI GROUP") < 3) || (Funcs.getLevenshteinDistance(current_g_str, "CITI") < 2))) ||
							
				(GlobalVars.pv_level == 8 && GlobalVars.pv_index == 28 && (Funcs.getLevenshteinDistance(current_g_str, "ERICCSON") < 3)) ||
			
				(GlobalVars.pv_level == 7 && GlobalVars.pv_index == 28 && (Funcs.getLevenshteinDistance(current_g_str, "MINOLTA") < 3)) ||
			
				(GlobalVars.pv_level == 4 && GlobalVars.pv_index == 27 && (Funcs.getLevenshteinDistance(current_g_str, "MINOLTA") < 1)) ||
			
				(GlobalVars.pv_level == 1 && GlobalVars.pv_index == 49 && (Funcs.getLevenshteinDistance(current_g_str, "NATIONAL BASKETBALL ASSOCIATION") < 5)) ||
			
				(GlobalVars.pv_level == 1 && GlobalVars.pv_index == 67 && (Funcs.getLevenshteinDistance(current_g_str, "DOLCE AND GABBANA") < 5)) ||
			
				(GlobalVars.pv_level == 2 && GlobalVars.pv_index == 38 && (Funcs.getLevenshteinDistance(current_g_str, "WWF") < 1)) ||
			
				(GlobalVars.pv_level == 2 && GlobalVars.pv_index == 36 && (Funcs.getLevenshteinDistance(current_g_str, "JOHNSON AND JOHNSON") < 5)) ||
			
				(GlobalVars.pv_level == 2 && GlobalVars.pv_index == 59 && (Funcs.getLevenshteinDistance(current_g_str, "DUNLOP TYRES") < 4)) ||
			
				(GlobalVars.pv_level == 3 && GlobalVars.pv_index == 56 && (Funcs.getLevenshteinDistance(current_g_str, "ELEKTRA") < 3)) ||
			
				(GlobalVars.pv_level == 3 && GlobalVars.pv_index == 65 && (Funcs.getLevenshteinDistance(current_g_str, "MAJOR LEAGUE BASEBALL") < 5)) ||
			
				(GlobalVars.pv_level == 4 && GlobalVars.pv_index == 59 && (Funcs.getLevenshteinDistance(current_g_str, "PF CHANGS") < 4)) ||
			
				(GlobalVars.pv_level == 4 && GlobalVars.pv_index == 62 && (Funcs.getLevenshteinDistance(current_g_str, "MIDWAY") < 3)) ||
			
				(GlobalVars.pv_level == 5 && GlobalVars.pv_index == 49 && (Funcs.getLevenshteinDistance(current_g_str, "RITZ CRACKERS") < 4)) ||
			
				(GlobalVars.pv_level == 6 && GlobalVars.pv_index == 36 && (Funcs.getLevenshteinDistance(current_g_str, "SWISS ARMY") < 3)) ||
			
				(GlobalVars.pv_level == 6 && GlobalVars.pv_index == 39 && (Funcs.getLevenshteinDistance(current_g_str, "BLUE CROSS") < 3)) ||
			
				(GlobalVars.pv_level == 6 && GlobalVars.pv_index == 40 && (Funcs.getLevenshteinDistance(current_g_str, "ROCKSTAR") < 3)) ||
			
				(GlobalVars.pv_level == 6 && GlobalVars.pv_index == 46 && (Funcs.getLevenshteinDistance(current_g_str, "DRAGON") < 3)) ||
			
				(GlobalVars.pv_level == 6 && GlobalVars.pv_index == 54 && (Funcs.getLevenshteinDistance(current_g_str, "BEN AND JERRYS") < 4)) ||
			
				(GlobalVars.pv_level == 7 && GlobalVars.pv_index == 45 && (Funcs.getLevenshteinDistance(current_g_str, "BLACK AND DECKER") < 5)) ||
			
				(GlobalVars.pv_level == 7 && GlobalVars.pv_index == 59 && (Funcs.getLevenshteinDistance(current_g_str, "NATIONAL HOCKEY LEAGUE") < 5)) ||
			
				(GlobalVars.pv_level == 8 && GlobalVars.pv_index == 39 && (Funcs.getLevenshteinDistance(current_g_str, "BENETTON") < 4)) ||
			
				(GlobalVars.pv_level == 8 && GlobalVars.pv_index == 48 && (Funcs.getLevenshteinDistance(current_g_str, "TODAY SHOW") < 4)) ||
				
				(GlobalVars.pv_level == 8 && GlobalVars.pv_index == 50 && (Funcs.getLevenshteinDistance(current_g_str, "AIR JORDANS") < 4)) ||
				
				(GlobalVars.pv_level == 8 && GlobalVars.pv_index == 63 && (Funcs.getLevenshteinDistance(current_g_str, "M AND M") < 3)) ||
				
				(GlobalVars.pv_level == 1 && GlobalVars.pv_index == 56 && (Funcs.getLevenshteinDistance(current_g_str, "PLANTERS") < 3)) ||
			
				(GlobalVars.pv_level == 2 && GlobalVars.pv_index == 47 && (Funcs.getLevenshteinDistance(current_g_str, "JOHNSON AND JOHNSON") < 5)) ||
			
				(GlobalVars.pv_level == 3 && GlobalVars.pv_index == 28 && (Funcs.getLevenshteinDistance(current_g_str, "CAT") < 1)) ||
			
				(GlobalVars.pv_level == 4 && GlobalVars.pv_index == 2 && (Funcs.getLevenshteinDistance(current_g_str, "MERCEDES BENZ") < 1)) ||
			
				(GlobalVars.pv_level == 2 && GlobalVars.pv_index == 12 && (Funcs.getLevenshteinDistance(current_g_str, "JET BLUE AIRWAYS") < 3)) ||
			
				(GlobalVars.pv_level == 4 && GlobalVars.pv_index == 41 && (Funcs.getLevenshteinDistance(current_g_str, "JOHNNY WALKER") < 3)) ||
				
				(GlobalVars.pv_level == 7 && GlobalVars.pv_index == 30 && (Funcs.getLevenshteinDistance(current_g_str, "WARNER BROTHERS") < 3)) ||
				
				(GlobalVars.pv_level == 7 && GlobalVars.pv_index == 48 && ((Funcs.getLevenshteinDistance(current_g_str, "ELBYS BIG BOY") < 3) || (Funcs.getLevenshteinDistance(current_g_str, "BIG BOY RESTAURANT") < 3))) ||
				
				(GlobalVars.pv_level == 8 && GlobalVars.pv_index == 44 && (Funcs.getLevenshteinDistance(current_g_str, "TYSON") < 2)) ||
				
				(GlobalVars.pv_level == 8 && GlobalVars.pv_index == 66 && (Funcs.getLevenshteinDistance(current_g_str, "WALT DISNEY") < 3)) )
			{
			result = true;			
			}
		else
			Funcs.DialogDisplay("Incorrect", 0, A_Guess.this);
		
		
		return result;
	}
	

	
	
	// Opens a search for the answer only once the logo is solved. Until then it opens the plain
	// search page, so the typed guess is never sent. The chosen address is left in
	// GlobalVars.webaddress, which A_Webview loads.
	public void click_internet(View view)
	{
		// This is also the target when pv_level matches no case below.
		GlobalVars.webaddress = "http://www.google.com";
		
		switch (GlobalVars.pv_level)
		{
		case 1: //level 1
			if(GlobalVars.level1_correct[GlobalVars.pv_index] == true)
				GlobalVars.webaddress = "http://www.google.com/search?q=" + et_guess.getText().toString();
			break;
			
		case 2: //level 2
			if(GlobalVars.level2_correct[GlobalVars.pv_index] == true)
				GlobalVars.webaddress = "http://www.google.com/search?q=" + et_guess.getText().toString();
			break;
			
		case 3: //level 3
			if(GlobalVars.level3_correct[GlobalVars.pv_index] == true)
				GlobalVars.webaddress = "http://www.google.com/search?q=" + et_guess.getText().toString();
			break;
			
		case 4: //level 4
			if(GlobalVars.level4_correct[GlobalVars.pv_index] == true)
				GlobalVars.webaddress = "http://www.google.com/search?q=" + et_guess.getText().toString();
			break;
			
		case 5: //level 5
			if(GlobalVars.level5_correct[GlobalVars.pv_index] == true)
				GlobalVars.webaddress = "http://www.google.com/search?q=" + et_guess.getText().toString();
			break;
			
		case 6: //level 6
			if(GlobalVars.level6_correct[GlobalVars.pv_index] == true)
				GlobalVars.webaddress = "http://www.google.com/search?q=" + et_guess.getText().toString();
			break;
			
		case 7: //level 7
			if(GlobalVars.level7_correct[GlobalVars.pv_index] == true)
				GlobalVars.webaddress = "http://www.google.com/search?q=" + et_guess.getText().toString();
			break;
			
		case 8: //level 8
			if(GlobalVars.level8_correct[GlobalVars.pv_index] == true)
				GlobalVars.webaddress = "http://www.google.com/search?q=" + et_guess.getText().toString();
			break;	
		}
		
		// A_Webview starts in every case; only the address differs.
		startActivity(new Intent(A_Guess.this, A_Webview.class));
	}
	
	
	
	
	// Posts straight away when Prefs.facebook already has a valid session. Otherwise it starts the
	// SDK login, asking for the publish_stream permission, and posts from onComplete once the
	// login succeeds. Cancelling the login does nothing, and both error callbacks show the SDK's
	// message without posting.
	public void FacebookPost()
	{
		if(!Prefs.facebook.isSessionValid())
		{
			// A login that runs as a separate activity reports back through onActivityResult,
			// which forwards it to authorizeCallback so these callbacks fire.
			Prefs.facebook.authorize(A_Guess.this,
					new String[]{"publish_stream"},
					-1,
					new DialogListener()
					{
						public void onCancel() {}
						
						public void onComplete(Bundle values)
						{
							// Prefs.setFBprefs is called before the post, pairing with getFBprefs
							// in onCreate.
							Prefs.setFBprefs();
							postToWall();
						}

						public void onError(DialogError e)
						{
							Funcs.DialogDisplay(e.getMessage(), 0, A_Guess.this);
						}

						public void onFacebookError(FacebookError e)
						{
							Funcs.DialogDisplay(e.getMessage(), 0, A_Guess.this);
						}			
					});	
		}
		else
			postToWall();
	}

	
	
	
	// Uploads the logo image with a caption to the Graph API "me/photos" endpoint and reports the
	// outcome in a dialog. The image and caption are built on the calling thread because they read
	// the view; only the network requests run on the new thread.
	public void postToWall()
	{
	    
		// These fill the "on my ..." part of the caption with the device maker and product name.
		String maker = Build.MANUFACTURER;
		String model = Build.PRODUCT; 
		final Bundle parameters = new Bundle();
		
	    BitmapDrawable drawable = (BitmapDrawable) guess_logo.getDrawable();
	    Bitmap bitmap = drawable.getBitmap();
	    
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    // Compresses to JPEG at quality 100, the highest setting, into memory; the bytes go in the
	    // "picture" parameter.
	    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
	    
	    final byte[] data = baos.toByteArray();
	    
	    parameters.putSerializable("name", "I am playing 'The Logos Quiz " + "\u00AE" + "' available from Google Play Store on my "+ maker + " " + model + ", can you identify this logo.");
	    parameters.putByteArray("picture", data);
	    
	    // The requests go to the network, so they run on a thread of their own, and the reply is
	    // handed back to the UI thread.
	    new Thread(new Runnable() { public void run() {
	    try
	    {
	       // The reply to this request is discarded; only the photo request's reply is examined.
	       Prefs.facebook.request("me");
	    
	       // Declared final so the UI-thread runnable can read it.
	       final String reply = Prefs.facebook.request("me/photos",parameters,"POST");
	       runOnUiThread(new Runnable() { public void run() {
	        // A null, empty or literal "false" reply counts as no response. Any other reply is
	        // searched for "error" in three casings, and a match shows the raw reply text.
	        if(reply == null || reply.equals("") || reply.equals("false")){
	        	Funcs.DialogDisplay("No response.", 0, A_Guess.this);
	        }
	        else
	        {
	        	if(reply.contains("ERROR") || reply.contains("Error") || reply.contains("error"))
		        	Funcs.DialogDisplay(reply, 0, A_Guess.this);
	    
		        else
		        	Funcs.DialogDisplay("Posted to your Facebook wall", R.drawable.facebook_icon, A_Guess.this);
	        }	    
	       }});
	      }
	    catch (Exception e){
	        	// Any exception from either request ends up here. This catch runs on the
	        	// background thread, so the dialog is posted to the UI thread.
	        	runOnUiThread(new Runnable() { public void run() {
	        	Funcs.DialogDisplay("Could not post to Facebook", 0, A_Guess.this);
	        	}});
	        }
	    }}).start();
	    
	}
	
	
	/*
	 * Passes the login result back to the Facebook session.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// super runs first, then the SDK receives the same request and result codes to finish a
		// pending login.
		super.onActivityResult(requestCode, resultCode, data);
		Prefs.facebook.authorizeCallback(requestCode, resultCode, data);
	}
	
	
	
	
	// Shows a titled message with one OK button. The listener can be empty because an AlertDialog
	// button closes the dialog after its listener returns.
	public void showAlertDialog(String title,String message)
	{
	AlertDialog.Builder builder;
	AlertDialog alertDialog;
	builder =new AlertDialog.Builder(this);
	builder.setTitle(title)
	.setMessage(message)
	.setPositiveButton("OK", new DialogInterface.OnClickListener()
	{
		public void onClick(DialogInterface dialog, int which)
		{
			
		}
		
	});
	alertDialog=builder.create();
	alertDialog.show();
	}
}
