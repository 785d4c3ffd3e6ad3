package com.branevia.TheLogosQuizTABLET_PHONE;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Holds the app's sound players, shared by every screen. initSounds must run before loadSounds.
 * Volume and muting are set by the screens on the players themselves.
 */
public class SoundManager {

	private static Context mContext;

	/** The music stream's volume in percent, as the screens read it from the AudioManager. */
	public static int MasterVolumePercent = 100;

	public static MediaPlayer mp_correct;
	public static MediaPlayer mp_unlock;
	public static MediaPlayer mp_applause;
	public static MediaPlayer mp_wrong;
	public static MediaPlayer mp_fingerpress;

	public static void initSounds(Context context) {
		mContext = context;
	}

	public static void loadSounds() {
		mp_correct = MediaPlayer.create(mContext, R.raw.correct);
		mp_unlock = MediaPlayer.create(mContext, R.raw.unlock);
		mp_applause = MediaPlayer.create(mContext, R.raw.applause);
		mp_wrong = MediaPlayer.create(mContext, R.raw.wrong);
		mp_fingerpress = MediaPlayer.create(mContext, R.raw.fingerpress);
	}

	public static void cleanup() {
		mp_correct.release();
		mp_unlock.release();
		mp_applause.release();
		mp_wrong.release();
		mp_fingerpress.release();
	}
}
