package com.branevia.TheLogosQuizTABLET_PHONE;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class Funcs {
	
	/**
	 * Holds the most recent dialog from DialogDisplay. Each call replaces it; each button
	 * closes the dialog it was made for.
	 */
	public static Dialog dialog;
	
	/**
	 * Stretches to exactly new_width x new_height without keeping the aspect ratio. The sizes are
	 * cast to float before dividing because integer division would give 0 for any shrink; e.g.
	 * 200x100 to 100x100 gives scales 0.5 and 1.0.
	 */
	public static Bitmap ScaleBitmap(Bitmap bmp,int new_width,int new_height){
	
		int width = bmp.getWidth();
		int height = bmp.getHeight();
		// calculate the scale
		float scaleWidth = ((float) new_width) / width;
		float scaleHeight = ((float) new_height) / height;
		
		// create a matrix for the manipulation
		Matrix matrix = new Matrix();
		// resize the bit map
		matrix.postScale(scaleWidth, scaleHeight);
		
		// recreate the new Bitmap
		Bitmap resizedBitmap = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix,true);
		return resizedBitmap;
	}
	
	/**
	 * Rotates about the centre. The output is sized to the rotated bounds, so 90 degrees on a
	 * 200x100 bitmap gives 100x200.
	 */
	public static Bitmap RotateBitmap(Bitmap bmp,int degrees){
		
		Matrix matrix = new Matrix();
		matrix.setRotate(degrees,bmp.getWidth()/2,bmp.getHeight()/2);
		
		Bitmap rotatedBitmap = Bitmap.createBitmap(bmp,0,0,
				bmp.getWidth(),bmp.getHeight(),matrix,true);
		return rotatedBitmap;
	}
	
	/**
	 * Mirrors left to right. The -1 scale maps x into negative coordinates, and createBitmap
	 * shifts the result back, so the output keeps the same size.
	 */
	public static Bitmap FlipBitmapX(Bitmap bmp){
		
		Matrix matrix = new Matrix();
		matrix.postScale(-1,1); // flip horizontally
		Bitmap flippedBitmap = Bitmap.createBitmap(bmp,0,0,
				bmp.getWidth(),bmp.getHeight(),matrix,true);
		return flippedBitmap;
	}
	
	public static void MakeToast(String st,Context context){
		
		Toast.makeText(context, st, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Call once per correct guess. Every unlocklevelamnt calls, the first false entry of
	 * levelsunlocked[1..7] is set true, and entry n unlocks level n+1; e.g. n=1 sets level2status.
	 * Index 0 is never read or set here.
	 */
	public static void UnlockLevelCheck(Context context) {

		// if x amount of logos have been correctly guessed another
		// level will be unlocked, event is announced with a dialog!
		GlobalVars.unlocklevelctr++;

		if (GlobalVars.unlocklevelctr >= GlobalVars.unlocklevelamnt) {

			// The counter resets even when every flag is already true, and then no level, sound or
			// dialog follows.
			GlobalVars.unlocklevelctr = 0;
			int n = 0;
			
			for (int x = 1; x < 8; x++) {
				if (!GlobalVars.levelsunlocked[x]) {
					GlobalVars.levelsunlocked[x] = true;
					n = x;
					break;
				}
			}

			// n stays 0 only when no flag was found, since the loop starts at 1.
			if (n != 0) {

				if (n == 1)
					GlobalVars.level2status = GlobalVars.levelstatus.unlocked;
				if (n == 2)
					GlobalVars.level3status = GlobalVars.levelstatus.unlocked;
				if (n == 3)
					GlobalVars.level4status = GlobalVars.levelstatus.unlocked;
				if (n == 4)
					GlobalVars.level5status = GlobalVars.levelstatus.unlocked;
				if (n == 5)
					GlobalVars.level6status = GlobalVars.levelstatus.unlocked;
				if (n == 6)
					GlobalVars.level7status = GlobalVars.levelstatus.unlocked;
				if (n == 7)
					GlobalVars.level8status = GlobalVars.levelstatus.unlocked;

				
				SoundManager.mp_unlock.start();

				DialogDisplay("Unlocked Level " + String.valueOf(n + 1),
						R.drawable.greentick, context);
			}
		}
	}

	/**
	 * Each call counts one guess. The test is strict, so with hintreplanishamnt 5 a hint is added
	 * on the 6th call and the counter restarts at 0.
	 */
	public static void AddHintCheck(Context context) {

		// if x amount of logos have been guessed
		// another hint will be added to your
		// total amount!
		GlobalVars.hintreplanishctr++;
		if (GlobalVars.hintreplanishctr > GlobalVars.hintreplanishamnt) {
			GlobalVars.hints++;
			GlobalVars.hintreplanishctr = 0;
		}
	}
	
	/**
	 * Recomputes every level that is not locked from its 70 correct flags. A level is complete
	 * only when all 70 are true and otherwise becomes unlocked, so a complete level can drop back.
	 * Locked levels keep their status.
	 */
	public static void CheckLevelsComplete(){
		
		boolean f = true;
		
		if (GlobalVars.level1status != GlobalVars.levelstatus.locked){
			
			for (int x = 0; x < 70; x++) {
				if (GlobalVars.level1_correct[x] == false)
					f = false;
			}
			
			if (f)
				GlobalVars.level1status = GlobalVars.levelstatus.complete;
			else
				GlobalVars.level1status = GlobalVars.levelstatus.unlocked;
		}
		
		// f must be reset before each level, or one false answer would mark every later level
		// unlocked.
		f = true;
		
		if (GlobalVars.level2status != GlobalVars.levelstatus.locked){
			
			for (int x = 0; x < 70; x++) {
				if (GlobalVars.level2_correct[x] == false)
					f = false;
			}
			
			if (f)
				GlobalVars.level2status = GlobalVars.levelstatus.complete;
			else
				GlobalVars.level2status = GlobalVars.levelstatus.unlocked;
		}
		
		f = true;
		
		if (GlobalVars.level3status != GlobalVars.levelstatus.locked){
			
			for (int x = 0; x < 70; x++) {
				if (GlobalVars.level3_correct[x] == false)
					f = false;
			}
			
			if (f)
				GlobalVars.level3status = GlobalVars.levelstatus.complete;
			else
				GlobalVars.level3status = GlobalVars.levelstatus.unlocked;
		}
		
		f = true;
		
		if (GlobalVars.level4status != GlobalVars.levelstatus.locked){
			
			for (int x = 0; x < 70; x++) {
				if (GlobalVars.level4_correct[x] == false)
					f = false;
			}
			
			if (f)
				GlobalVars.level4status = GlobalVars.levelstatus.complete;
			else
				GlobalVars.level4status = GlobalVars.levelstatus.unlocked;
		}
		
		f = true;
		
		if (GlobalVars.level5status != GlobalVars.levelstatus.locked){
			
			for (int x = 0; x < 70; x++) {
				if (GlobalVars.level5_correct[x] == false)
					f = false;
			}
			
			if (f)
				GlobalVars.level5status = GlobalVars.levelstatus.complete;
			else
				GlobalVars.level5status = GlobalVars.levelstatus.unlocked;
		}
		
		f = true;
		
		if (GlobalVars.level6status != GlobalVars.levelstatus.locked){
			
			for (int x = 0; x < 70; x++) {
				if (GlobalVars.level6_correct[x] == false)
					f = false;
			}
			
			if (f)
				GlobalVars.level6status = GlobalVars.levelstatus.complete;
			else
				GlobalVars.level6status = GlobalVars.levelstatus.unlocked;
		}
		
		f = true;
		
		if (GlobalVars.level7status != GlobalVars.levelstatus.locked){
			
			for (int x = 0; x < 70; x++) {
				if (GlobalVars.level7_correct[x] == false)
					f = false;
			}
			
			if (f)
				GlobalVars.level7status = GlobalVars.levelstatus.complete;
			else
				GlobalVars.level7status = GlobalVars.levelstatus.unlocked;
		}
		
		f = true;
		
		if (GlobalVars.level8status != GlobalVars.levelstatus.locked){
			
			for (int x = 0; x < 70; x++) {
				if (GlobalVars.level8_correct[x] == false)
					f = false;
			}
			
			if (f)
				GlobalVars.level8status = GlobalVars.levelstatus.complete;
			else
				GlobalVars.level8status = GlobalVars.levelstatus.unlocked;
		}
	}
	
	/**
	 * Checks all 8 levels x 70 logos, whatever their status. Once all are true, every call plays
	 * the applause and shows the dialog again.
	 */
	public static void checkalllogosanswered(Context context){
		
		boolean t = true;
		
		for (int x = 0; x < 70; x++) {
			if (GlobalVars.level1_correct[x] == false)
				t = false;

			if (GlobalVars.level2_correct[x] == false)
				t = false;

			if (GlobalVars.level3_correct[x] == false)
				t = false;

			if (GlobalVars.level4_correct[x] == false)
				t = false;

			if (GlobalVars.level5_correct[x] == false)
				t = false;

			if (GlobalVars.level6_correct[x] == false)
				t = false;

			if (GlobalVars.level7_correct[x] == false)
				t = false;

			if (GlobalVars.level8_correct[x] == false)
				t = false;
		}
		
		if (t){
			
			SoundManager.mp_applause.start();
			
			DialogDisplay("Congratulations you have guessed all the logos !", R.drawable.greentick, context);
		}
	}
	
	/**
	 * Sizes are pixels taken from the screen size in GlobalVars. E.g. width 1280, height 800 gives
	 * a title 852px wide with 40px text, 13px margins, a 100x100 image and a button 142px wide
	 * with 44px text. An imageid of 0 removes the image view.
	 */
	public static void DialogDisplay(String text,int imageid,Context context){
		
		dialog = new Dialog(context,R.style.CustomDialogTheme);
		dialog.setContentView(R.layout.dialog);
		dialog.setCancelable(true);
		
		LinearLayout ll = (LinearLayout)dialog.findViewById(R.id.LinearLayout_dialog);

		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
				(GlobalVars.width/3)*2, LayoutParams.WRAP_CONTENT);

		TextView title = (TextView)dialog.findViewById(R.id.TextView1_dialog);
		
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, GlobalVars.height/20);
		title.setText(text);
		title.setGravity(Gravity.CENTER_HORIZONTAL);
		
		lp1.topMargin = GlobalVars.height/60;
		title.setLayoutParams(lp1);
		
		if (imageid != 0){

			ImageView img = (ImageView)dialog.findViewById(R.id.ImageView1_dialog);

			LinearLayout.LayoutParams lp11 = new LinearLayout.LayoutParams(
					GlobalVars.height/8, GlobalVars.height/8);

			
			img.setScaleType(ScaleType.FIT_XY);
			lp11.gravity = Gravity.CENTER;
			lp11.topMargin = GlobalVars.height/60;
			img.setImageResource(imageid);
			img.setLayoutParams(lp11);
		}
		else{
			ImageView img = (ImageView)dialog.findViewById(R.id.ImageView1_dialog);
			ll.removeView(img);
		}
		
		Button button = (Button)dialog.findViewById(R.id.Button1_dialog);
		
		LinearLayout.LayoutParams lp11 = new LinearLayout.LayoutParams(
				(GlobalVars.width/9), LayoutParams.WRAP_CONTENT);

		
		lp11.setMargins(0,GlobalVars.height/60,0,GlobalVars.height/60);
		lp11.gravity = Gravity.CENTER_HORIZONTAL;
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, GlobalVars.height/18);
		button.setLayoutParams(lp11);
		final Dialog shown = dialog;
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Cancels the dialog this button sits on, even if DialogDisplay ran again since.
				shown.cancel();
			}
		});
		
		dialog.show();
	}
	
	/**
	 * Keeps only two rows of n+1 costs instead of the full table; e.g. "kitten" and "sitting" give
	 * 3. Null throws, and an empty string returns the other string's length.
	 */
	public static int getLevenshteinDistance(String s, String t) {
		  if (s == null || t == null) {
		    throw new IllegalArgumentException("Strings must not be null");
		  }
			  
		  int n = s.length(); // length of s
		  int m = t.length(); // length of t
			  
		  if (n == 0) {
		    return m;
		  } else if (m == 0) {
		    return n;
		  }

		  int p[] = new int[n+1]; //'previous' cost array, horizontally
		  int d[] = new int[n+1]; // cost array, horizontally
		  int _d[]; //placeholder to assist in swapping p and d

		  // indexes into strings s and t
		  int i; // iterates through s
		  int j; // iterates through t

		  char t_j; // jth character of t

		  int cost; // cost

		  for (i = 0; i<=n; i++) {
		     p[i] = i;
		  }
			    
		  for (j = 1; j<=m; j++) {
		     t_j = t.charAt(j-1);
		     d[0] = j;
				        
		     for (i=1; i<=n; i++) {
		        cost = s.charAt(i-1)==t_j ? 0 : 1;
		        // minimum of cell to the left+1, to the top+1, diagonally left and up +cost
		        d[i] = Math.min(Math.min(d[i-1]+1, p[i]+1),  p[i-1]+cost);  
		     }

		     // copy current distance counts to 'previous row' distance counts
		     _d = p;
		     p = d;
		     d = _d;
		  } 
			        
		  // our last action in the above loop was to switch d and p, so p now 
		  // actually has the most recent cost counts
		  return p[n];
		}
}
