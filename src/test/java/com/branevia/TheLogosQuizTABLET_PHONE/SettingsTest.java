/*
 * Drives the settings screen end to end. Each test resets app state through AppHost, presses the
 * menu's settings image and follows into A_About. It then works one control and checks the shared
 * GlobalVars, the sound players, the saved Facebook preferences or the started intent. Sign-in is
 * faked by writing a token into the Facebook preferences before the screen opens, so signIn must
 * run before openSettings for the logout button to appear.
 */
package com.branevia.TheLogosQuizTABLET_PHONE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings page, opened from the menu's settings block. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Facebook preferences file that tests write a session into and read back to confirm logout
	 * removed the token.
	 */
	private SharedPreferences facebookSession;

	@Before
	public void setUp() {
		AppHost.prepare();
		facebookSession = RuntimeEnvironment.getApplication().getSharedPreferences(Prefs.facebook_prefs_key, Context.MODE_PRIVATE);
	}

	/**
	 * The screen opens on an ACTION_DOWN touch of the menu's settings image rather than a click.
	 */
	private static A_About openSettings() {
		A_Menu menu = AppHost.launch().get();
		AppHost.touch(menu.findViewById(R.id.imageView1Amenu_Settings), MotionEvent.ACTION_DOWN, 1);
		return AppHost.follow(menu, A_About.class);
	}

	private static MediaPlayer[] players() {
		return new MediaPlayer[] { SoundManager.mp_correct, SoundManager.mp_unlock, SoundManager.mp_applause,
				SoundManager.mp_wrong, SoundManager.mp_fingerpress };
	}

	private void signIn() {
		// 3,600,000 ms puts the expiry one hour ahead, so the stored session still counts as valid
		// while the test runs.
		facebookSession.edit().putString("access_token", "token").putLong("access_expires", System.currentTimeMillis() + 3600000).commit();
	}

	@Test
	public void showsTheVersionAndTheSoundBoxMutesAndUnmutesEveryPlayer() {
		A_About about = openSettings();
		assertEquals("Version 1.0 for Android Tablets & Phones",
				((TextView) about.findViewById(R.id.textViewA_about_title1)).getText().toString());

		CheckBox sound = (CheckBox) about.findViewById(R.id.AboutcheckBoxsound);
		assertTrue(sound.isChecked());
		sound.performClick();
		assertFalse(GlobalVars.SoundOn);
		for (MediaPlayer player : players()) {
			// Muting is checked on the left channel and unmuting on the right, so each state
			// checks one channel of each player.
			assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);
		}
		sound.performClick();
		assertTrue(GlobalVars.SoundOn);
		for (MediaPlayer player : players()) {
			assertEquals(1f, shadowOf(player).getRightVolume(), 0f);
		}
	}

	@Test
	public void resetAsksFirstAndYesWipesAllProgress() {
		// Seeded before launch so the app loads non-default progress: 12 hints, level 1 answer 3
		// solved, hint 9 of level 8 used and an unlock counter of 7.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("hints", 12).putInt("level2status", 0).putBoolean("levelsunlocked1", true)
				.putBoolean("level1correct3", true).putBoolean("level8hint9", true).putInt("unlocklevelctr", 7).commit();
		A_About about = openSettings();

		about.findViewById(R.id.buttonA_about_resetlevels).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Your progress will be lost, Are you sure?", shadowOf(ask).getMessage().toString());
		// Cancelling must leave the loaded progress untouched, so hints stay at 12 and the solved
		// answer stays set.
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		AppHost.idle();
		assertEquals(12, GlobalVars.hints);
		assertTrue(GlobalVars.level1_correct[3]);

		about.findViewById(R.id.buttonA_about_resetlevels).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppHost.idle();
		// After confirming, hints fall to 5 and the counter to 0, and level 1 stays unlocked while
		// level 2 is locked again.
		assertEquals(5, GlobalVars.hints);
		assertEquals(0, GlobalVars.unlocklevelctr);
		assertFalse(GlobalVars.level1_correct[3]);
		assertFalse(GlobalVars.level8_hints[9]);
		assertFalse(GlobalVars.levelsunlocked[1]);
		assertEquals(GlobalVars.levelstatus.unlocked, GlobalVars.level1status);
		assertEquals(GlobalVars.levelstatus.locked, GlobalVars.level2status);
	}

	@Test
	public void theFacebookImageOpensThePageInABrowser() {
		A_About about = openSettings();
		about.findViewById(R.id.ImageView_about_facebook).performClick();
		Intent browse = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browse.getAction());
		assertEquals("http://www.facebook.com/pages/Sample-Studio/100000000000000", browse.getDataString());
	}

	@Test
	public void theLogoutButtonShowsOnlyWithASessionAndLogsOut() {
		assertEquals(View.GONE, openSettings().findViewById(R.id.button_A_about_fblogout).getVisibility());

		signIn();
		Button logout = (Button) openSettings().findViewById(R.id.button_A_about_fblogout);
		assertEquals(View.VISIBLE, logout.getVisibility());
		AppHost.refuseNetworkOnUiThread();
		AppHost.touch(logout, MotionEvent.ACTION_DOWN, 1);
		// The label changes on the press alone, before the release starts the logout.
		assertEquals("Logging out ...", logout.getText().toString());
		AppHost.touch(logout, MotionEvent.ACTION_UP, 1);
		// Hiding is polled rather than asserted at once because it follows the logout's
		// completion.
		AppHost.await(() -> logout.getVisibility() == View.GONE);
		assertFalse(Prefs.facebook.isSessionValid());
		assertNull(facebookSession.getString("access_token", null));
	}

	@Test
	public void aFailedLogoutRestoresTheButtonAndSaysSo() {
		signIn();
		Button logout = (Button) openSettings().findViewById(R.id.button_A_about_fblogout);
		// An expiry 1 ms in the past makes isSessionValid false though a token is still held, so
		// Facebook.logout answers an OAuthException error instead of "true".
		Prefs.facebook.setAccessExpires(System.currentTimeMillis() - 1);
		AppHost.touch(logout, MotionEvent.ACTION_DOWN, 1);
		// The error dialog's text is captured around the release that runs the logout. Afterwards
		// the label is back to its idle text and the button stays visible.
		assertEquals("Error loging out of Facebook", AppHost.nextDialogText(() -> AppHost.touch(logout, MotionEvent.ACTION_UP, 1)));
		assertEquals("Logout of Facebook in this App", logout.getText().toString());
		assertEquals(View.VISIBLE, logout.getVisibility());
	}
}
