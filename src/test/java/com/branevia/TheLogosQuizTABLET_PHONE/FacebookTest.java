/*
 * Drives the Facebook features through the guess and menu screens. Pressing the help icon on a
 * logo signs in when there is no session and posts the logo; declining or cancelling leaves no
 * session; sharing from the menu grants hints once. The preferences under Prefs.facebook_prefs_key
 * show whether a session was stored, and Prefs.facebook.request reads back what the posts left.
 * Sign-in questions are AlertDialogs answered through their buttons, and results appear as
 * DialogDisplay text, which nextDialogText waits for because the work may finish on another
 * thread.
 */
package com.branevia.TheLogosQuizTABLET_PHONE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Asking Facebook for help from a logo, and sharing the app for hints. */
@RunWith(RobolectricTestRunner.class)
public class FacebookTest {

	/**
	 * The stored Facebook session; an access_token key appears here once sign-in succeeds.
	 */
	private SharedPreferences facebookSession;

	@Before
	public void setUp() {
		AppHost.prepare();
		facebookSession = RuntimeEnvironment.getApplication().getSharedPreferences(Prefs.facebook_prefs_key, Context.MODE_PRIVATE);
	}

	private static A_Guess openGuess() {
		// Each call launches a fresh menu and opens logo 4 of level 1.
		return AppHost.openGuess(AppHost.openLevel(AppHost.launch().get(), 1), 4);
	}

	/**
	 * Presses a button on the latest AlertDialog, the sign-in question, then idles so that the
	 * posted work runs.
	 */
	private static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		AppHost.idle();
	}

	/**
	 * The photos posted under the current session, as the Facebook object returns them.
	 */
	private static String wall() throws Exception {
		return Prefs.facebook.request("me/photos");
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void withoutASessionTheIconSignsInThenPostsTheLogo() throws Exception {
		A_Guess guess = openGuess();
		View icon = guess.findViewById(R.id.imageViewA_Guess_facebookhelp);
		RelativeLayout screen = (RelativeLayout) guess.findViewById(R.id.relativeLayoutA_guess);

		// Pressing down shows the Connecting label and adds the overlay to the screen's layout;
		// lifting the finger removes it.
		AppHost.touch(icon, MotionEvent.ACTION_DOWN, 1);
		assertEquals("Connecting ..", ((TextView) guess.findViewById(R.id.textViewA_Guess_textfacebookhelp)).getText().toString());
		assertEquals(screen, guess.tv_facebook_overlay.getParent());
		// The overlay's text size must equal GlobalVars.height / 20 in raw pixels. Under the hdpi
		// qualifier a dp or sp size would be scaled by 1.5 and fail this check.
		assertEquals("sized in pixels", GlobalVars.height / 20, guess.tv_facebook_overlay.getTextSize(), 0f);
		AppHost.touch(icon, MotionEvent.ACTION_UP, 1);
		assertNull(guess.tv_facebook_overlay.getParent());

		// With no session, lifting the finger asks to sign in. Yes stores the token and posts the
		// logo with its question.
		assertEquals("Posted to your Facebook wall", AppHost.nextDialogText(() -> answer(AlertDialog.BUTTON_POSITIVE)));
		assertNotNull(facebookSession.getString("access_token", null));
		assertTrue(wall().contains("can you identify this logo."));

		// A second press with the stored session posts without asking, and the check then looks
		// for _2 in what wall returns.
		AppHost.touch(icon, MotionEvent.ACTION_DOWN, 1);
		AppHost.nextDialogText(() -> AppHost.touch(icon, MotionEvent.ACTION_UP, 1));
		assertTrue("a valid session posts at once", wall().contains("_2"));
	}

	@Test
	public void cancellingTheSignInPostsNothingAndErrorAnswersAreShown() throws Exception {
		A_Guess guess = openGuess();
		View icon = guess.findViewById(R.id.imageViewA_Guess_facebookhelp);
		AppHost.touch(icon, MotionEvent.ACTION_DOWN, 1);
		// ACTION_CANCEL ends the press without a tap: the overlay goes and the label returns to
		// Post help.
		AppHost.touch(icon, MotionEvent.ACTION_CANCEL, 1);
		assertNull("a cancelled press takes the overlay away", guess.tv_facebook_overlay.getParent());
		assertEquals("Post help", ((TextView) guess.findViewById(R.id.textViewA_Guess_textfacebookhelp)).getText().toString());
		AppHost.touch(icon, MotionEvent.ACTION_DOWN, 1);
		AppHost.touch(icon, MotionEvent.ACTION_UP, 1);
		// Answering no stores no token, and a request made without a session answers with an
		// error.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertNull(facebookSession.getString("access_token", null));
		assertTrue(Prefs.facebook.request("me").contains("error"));

		// Swaps in a Facebook that throws on the UI thread, so postToWall passing here shows that
		// its request runs off that thread. With no valid session, the dialog then reports the
		// access token error.
		AppHost.refuseNetworkOnUiThread();
		assertTrue(AppHost.nextDialogText(guess::postToWall).contains("An active access token must be used"));
	}

	@Test
	public void sharingTheAppAddsTwentyFiveHintsOnceAndHidesTheIconForGood() {
		A_Menu menu = AppHost.launch().get();
		View icon = menu.findViewById(R.id.imageViewA_menu_facebookicon);
		// The first share, declined, keeps the 5 starting hints and the icon.
		icon.performClick();
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(5, GlobalVars.hints);
		assertEquals(View.VISIBLE, icon.getVisibility());

		icon.performClick();
		// Accepting adds 25 hints for a total of 30, and hides the icon and its label.
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(30, GlobalVars.hints);
		assertEquals(View.INVISIBLE, icon.getVisibility());
		assertEquals(View.INVISIBLE, menu.findViewById(R.id.imageViewA_menu_textviewshare).getVisibility());

		// A new launch reads the share back from saved state: hints stay at 30 and the icon stays
		// hidden, so the bonus is not granted again.
		A_Menu restarted = AppHost.launch().get();
		assertEquals(30, GlobalVars.hints);
		assertEquals(View.INVISIBLE, restarted.findViewById(R.id.imageViewA_menu_facebookicon).getVisibility());
	}
}
