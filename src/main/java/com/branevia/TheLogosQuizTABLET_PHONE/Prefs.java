/*
 * Keeps game progress, the in-app purchase flag and the social login state in SharedPreferences
 * across runs, copying values between storage and the static fields in GlobalVars and in this
 * class. SetContext must run before any load or save, because every method reads _context.
 * SetFacebook must run before getFBprefs or setFBprefs, which use the facebook object. Three
 * stores are used: a private file named by facebook_share_key for the shared flag, one named by
 * facebook_prefs_key for the token and its expiry, and the default preferences for the purchase
 * flag and all level progress.
 */
package com.branevia.TheLogosQuizTABLET_PHONE;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.facebook.android.Facebook;

public class Prefs {
	
	/**
	 * Null until SetContext is called, so any load or save before then throws a
	 * NullPointerException.
	 */
	public static Context _context;
	
	public static Facebook facebook;
	public static String facebook_prefs_key = "facebook_prefs_key";
	public static String facebook_share_key = "facebook_share_key";
	
	/**
	 * In-memory copy of the stored flag, false until get_facebook_shared reads it. Nothing in this
	 * class sets it back to false once it is true.
	 */
	public static boolean shared_on_facebook = false;
	
	public static void SetContext(Context context){
		
		_context = context;
	}
	
	public static void SetFacebook(){
		
		facebook = new Facebook("YOUR_FACEBOOK_APP_ID");
	}
	
	public static void get_facebook_shared(){
		
		// The file name and the key inside it are the same string.
		SharedPreferences savedSession = _context.getSharedPreferences(facebook_share_key, Context.MODE_PRIVATE);
        shared_on_facebook = savedSession.getBoolean(facebook_share_key, false);		
	}
	
	public static void save_facebook_shared(){

		SharedPreferences.Editor editor = _context.getSharedPreferences(facebook_share_key, Context.MODE_PRIVATE).edit();
        editor.putBoolean(facebook_share_key, true);
        // commit writes to storage before returning, so the flag is on disk before the field below
        // turns true.
        editor.commit();
        shared_on_facebook = true;
	}
	
	public static void getFBprefs(){
		
		SharedPreferences savedSession = _context.getSharedPreferences(facebook_prefs_key, Context.MODE_PRIVATE);
        
		// A missing key gives null here and 0 for the expiry, and the checks below then leave the
		// facebook object's own values untouched; on a fresh install it keeps its defaults.
		String access_token = savedSession.getString("access_token", null);
        long expires = savedSession.getLong("access_expires", 0);
            
        if (access_token != null)
        	facebook.setAccessToken(access_token);
            
        if (expires != 0)
        	facebook.setAccessExpires(expires);		
	}
	
	public static void setFBprefs(){
		
		SharedPreferences.Editor editor = _context.getSharedPreferences(facebook_prefs_key, Context.MODE_PRIVATE).edit();
        // Stores whatever token and expiry the facebook object holds at the time of the call, so
        // call this after a login has finished.
        editor.putString("access_token", facebook.getAccessToken());
        editor.putLong("access_expires", facebook.getAccessExpires());
        editor.commit();
	}
	
	public static void LoadInAppPurchase(){
		
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(_context);
		// Falls back to false when the key has never been written.
		GlobalVars.inapp_purchased = settings.getBoolean("inapppurchase", false);
	}
	
	public static void SaveInAppPurchase(){
		
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(_context);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("inapppurchase", GlobalVars.inapp_purchased);
		editor.commit();		
	}
	
	public static void LoadLogosPrefs(){
		
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(_context);
		
		// Both counters default to 0, and hints starts at 5 on a first run, before any save.
		GlobalVars.hintreplanishctr = settings.getInt("hintreplanishctr", 0);
		GlobalVars.unlocklevelctr = settings.getInt("unlocklevelctr", 0);
		
		GlobalVars.hints = settings.getInt("hints", 5);
		
		// There are 70 logos in each of 8 levels, and each key is the prefix plus the index; for
		// example, level 3 logo 12 uses "level3correct12" and "level3hint12". SaveLogosPrefs must
		// build the same strings, or saved progress is not found on load.
		for (int x = 0; x < 70; x++) {
			
			GlobalVars.level1_correct[x] = settings.getBoolean("level1correct" + x, false);
			GlobalVars.level1_hints[x] = settings.getBoolean("level1hint" + x, false);
			
			GlobalVars.level2_correct[x] = settings.getBoolean("level2correct" + x, false);
			GlobalVars.level2_hints[x] = settings.getBoolean("level2hint" + x, false);

			GlobalVars.level3_correct[x] = settings.getBoolean("level3correct" + x, false);
			GlobalVars.level3_hints[x] = settings.getBoolean("level3hint" + x, false);

			GlobalVars.level4_correct[x] = settings.getBoolean("level4correct" + x, false);
			GlobalVars.level4_hints[x] = settings.getBoolean("level4hint" + x, false);

			GlobalVars.level5_correct[x] = settings.getBoolean("level5correct" + x, false);
			GlobalVars.level5_hints[x] = settings.getBoolean("level5hint" + x, false);

			GlobalVars.level6_correct[x] = settings.getBoolean("level6correct" + x, false);
			GlobalVars.level6_hints[x] = settings.getBoolean("level6hint" + x, false);

			GlobalVars.level7_correct[x] = settings.getBoolean("level7correct" + x, false);
			GlobalVars.level7_hints[x] = settings.getBoolean("level7hint" + x, false);

			GlobalVars.level8_correct[x] = settings.getBoolean("level8correct" + x, false);
			GlobalVars.level8_hints[x] = settings.getBoolean("level8hint" + x, false);
		}

		// Keys "levelsunlocked0" to "levelsunlocked7" hold the levelsunlocked flags.
		for (int x = 0; x < 8; x++) {
			GlobalVars.levelsunlocked[x] = settings.getBoolean("levelsunlocked" + x, false);
		}
		

		// Level 1 defaults to code 0 (unlocked) while levels 2 to 8 default to 1 (locked), so a
		// fresh install opens only level 1. A stored code other than 0, 1 or 2 matches no branch
		// and leaves the GlobalVars field as it was.
		int c = settings.getInt("level1status",0);
		
		if (c == 0) GlobalVars.level1status = GlobalVars.levelstatus.unlocked;
		if (c == 1) GlobalVars.level1status = GlobalVars.levelstatus.locked;
		if (c == 2) GlobalVars.level1status = GlobalVars.levelstatus.complete;

		c = settings.getInt("level2status",1);
		
		if (c == 0) GlobalVars.level2status = GlobalVars.levelstatus.unlocked;
		if (c == 1) GlobalVars.level2status = GlobalVars.levelstatus.locked;
		if (c == 2) GlobalVars.level2status = GlobalVars.levelstatus.complete;
		
		c = settings.getInt("level3status",1);
		
		if (c == 0) GlobalVars.level3status = GlobalVars.levelstatus.unlocked;
		if (c == 1) GlobalVars.level3status = GlobalVars.levelstatus.locked;
		if (c == 2) GlobalVars.level3status = GlobalVars.levelstatus.complete;
		
		c = settings.getInt("level4status",1);
		
		if (c == 0) GlobalVars.level4status = GlobalVars.levelstatus.unlocked;
		if (c == 1) GlobalVars.level4status = GlobalVars.levelstatus.locked;
		if (c == 2) GlobalVars.level4status = GlobalVars.levelstatus.complete;
		
		c = settings.getInt("level5status",1);
		
		if (c == 0) GlobalVars.level5status = GlobalVars.levelstatus.unlocked;
		if (c == 1) GlobalVars.level5status = GlobalVars.levelstatus.locked;
		if (c == 2) GlobalVars.level5status = GlobalVars.levelstatus.complete;
		
		c = settings.getInt("level6status",1);
		
		if (c == 0) GlobalVars.level6status = GlobalVars.levelstatus.unlocked;
		if (c == 1) GlobalVars.level6status = GlobalVars.levelstatus.locked;
		if (c == 2) GlobalVars.level6status = GlobalVars.levelstatus.complete;
		
		c = settings.getInt("level7status",1);
		
		if (c == 0) GlobalVars.level7status = GlobalVars.levelstatus.unlocked;
		if (c == 1) GlobalVars.level7status = GlobalVars.levelstatus.locked;
		if (c == 2) GlobalVars.level7status = GlobalVars.levelstatus.complete;
		
		c = settings.getInt("level8status",1);
		
		if (c == 0) GlobalVars.level8status = GlobalVars.levelstatus.unlocked;
		if (c == 1) GlobalVars.level8status = GlobalVars.levelstatus.locked;
		if (c == 2) GlobalVars.level8status = GlobalVars.levelstatus.complete;
	}

	public static void SaveLogosPrefs(){
		
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(_context);
		
		SharedPreferences.Editor editor = settings.edit();
		// The counters are saved so that progress toward the next unlock or hint survives a
		// restart rather than starting again from zero.
		editor.putInt("hintreplanishctr", GlobalVars.hintreplanishctr);
		editor.putInt("unlocklevelctr", GlobalVars.unlocklevelctr);
		editor.putInt("hints", GlobalVars.hints);

		// All 8 flags are written, index 0 included, to match the 8 keys read back in
		// LoadLogosPrefs.
		for (int x = 0; x < 8; x++) {
			editor.putBoolean("levelsunlocked" + x, GlobalVars.levelsunlocked[x]);
		}

		// Writes the same 140 keys per level that LoadLogosPrefs reads, each taken from the arrays
		// at the same index.
		for (int x = 0; x < 70; x++) {
			editor.putBoolean("level1correct" + x, GlobalVars.level1_correct[x]);
			editor.putBoolean("level1hint" + x, GlobalVars.level1_hints[x]);
			
			editor.putBoolean("level2correct" + x, GlobalVars.level2_correct[x]);
			editor.putBoolean("level2hint" + x, GlobalVars.level2_hints[x]);
			
			editor.putBoolean("level3correct" + x, GlobalVars.level3_correct[x]);
			editor.putBoolean("level3hint" + x, GlobalVars.level3_hints[x]);
			
			editor.putBoolean("level4correct" + x, GlobalVars.level4_correct[x]);
			editor.putBoolean("level4hint" + x, GlobalVars.level4_hints[x]);
			
			editor.putBoolean("level5correct" + x, GlobalVars.level5_correct[x]);
			editor.putBoolean("level5hint" + x, GlobalVars.level5_hints[x]);
			
			editor.putBoolean("level6correct" + x, GlobalVars.level6_correct[x]);
			editor.putBoolean("level6hint" + x, GlobalVars.level6_hints[x]);
			
			editor.putBoolean("level7correct" + x, GlobalVars.level7_correct[x]);
			editor.putBoolean("level7hint" + x, GlobalVars.level7_hints[x]);
			
			editor.putBoolean("level8correct" + x, GlobalVars.level8_correct[x]);
			editor.putBoolean("level8hint" + x, GlobalVars.level8_hints[x]);
		}

		// Statuses use the same codes that LoadLogosPrefs decodes: 0 unlocked, 1 locked, 2
		// complete. A status that matches none of the three writes nothing, so the value saved
		// earlier stays in storage.
		if (GlobalVars.level1status == GlobalVars.levelstatus.unlocked) editor.putInt("level1status",0);
		if (GlobalVars.level1status == GlobalVars.levelstatus.locked)	editor.putInt("level1status",1);
		if (GlobalVars.level1status == GlobalVars.levelstatus.complete) editor.putInt("level1status",2);

		if (GlobalVars.level2status == GlobalVars.levelstatus.unlocked) editor.putInt("level2status",0);
		if (GlobalVars.level2status == GlobalVars.levelstatus.locked)	editor.putInt("level2status",1);
		if (GlobalVars.level2status == GlobalVars.levelstatus.complete)	editor.putInt("level2status",2);
		
		if (GlobalVars.level3status == GlobalVars.levelstatus.unlocked) editor.putInt("level3status", 0);
		if (GlobalVars.level3status == GlobalVars.levelstatus.locked) editor.putInt("level3status", 1);
		if (GlobalVars.level3status == GlobalVars.levelstatus.complete) editor.putInt("level3status", 2);
		
		if (GlobalVars.level4status == GlobalVars.levelstatus.unlocked) editor.putInt("level4status", 0);
		if (GlobalVars.level4status == GlobalVars.levelstatus.locked) editor.putInt("level4status", 1);
		if (GlobalVars.level4status == GlobalVars.levelstatus.complete) editor.putInt("level4status", 2);
		
		if (GlobalVars.level5status == GlobalVars.levelstatus.unlocked) editor.putInt("level5status", 0);
		if (GlobalVars.level5status == GlobalVars.levelstatus.locked) editor.putInt("level5status", 1);
		if (GlobalVars.level5status == GlobalVars.levelstatus.complete) editor.putInt("level5status", 2);
		
		if (GlobalVars.level6status == GlobalVars.levelstatus.unlocked) editor.putInt("level6status", 0);
		if (GlobalVars.level6status == GlobalVars.levelstatus.locked) editor.putInt("level6status", 1);
		if (GlobalVars.level6status == GlobalVars.levelstatus.complete) editor.putInt("level6status", 2);
		
		if (GlobalVars.level7status == GlobalVars.levelstatus.unlocked) editor.putInt("level7status", 0);
		if (GlobalVars.level7status == GlobalVars.levelstatus.locked) editor.putInt("level7status", 1);
		if (GlobalVars.level7status == GlobalVars.levelstatus.complete) editor.putInt("level7status", 2);
		
		if (GlobalVars.level8status == GlobalVars.levelstatus.unlocked) editor.putInt("level8status", 0);
		if (GlobalVars.level8status == GlobalVars.levelstatus.locked) editor.putInt("level8status", 1);
		if (GlobalVars.level8status == GlobalVars.levelstatus.complete) editor.putInt("level8status", 2);
		
		// One commit applies every put above together, and until then nothing written through this
		// editor can be read back from settings.
		editor.commit();
	}
}
