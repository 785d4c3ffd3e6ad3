package com.branevia.TheLogosQuizTABLET_PHONE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.vending.billing.PlayStoreBillingService;
import com.facebook.android.Facebook;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Plays the parts of the host that Android plays for the app, and no more: the Play Store's
 * billing service for the billing BIND intent, the media info behind the sound players, and the
 * start of the app through its manifest's launcher intent. Used by the start command and the tests.
 */
final class AppHost {

	private AppHost() {
	}

	/** Hands in the billing service; fields a new process starts with are set as it would. */
	static void prepare(IBinder billing) {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
		Intent bind = new Intent(PlayStoreBillingService.BIND_ACTION).setPackage(PlayStoreBillingService.PACKAGE);
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
				new ComponentName(PlayStoreBillingService.PACKAGE, PlayStoreBillingService.class.getName()), billing);
		GlobalVars.SoundOn = true;
		GlobalVars.ignoresmoothanim = false;
	}

	static void prepare() {
		prepare(new PlayStoreBillingService());
	}

	/** Starts the manifest's launcher activity as the launcher does. */
	@SuppressWarnings("unchecked")
	static ActivityController<A_Menu> launch() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		try {
			Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(start, launch).setup();
			idle();
			return (ActivityController<A_Menu>) controller;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Opens the activity that from has just started, which must be of the class expected. */
	static <T extends Activity> ActivityController<T> start(Activity from, Class<T> expected) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		ActivityController<T> opened = Robolectric.buildActivity(expected, next).setup().windowFocusChanged(true);
		idle();
		return opened;
	}

	static <T extends Activity> T follow(Activity from, Class<T> expected) {
		return start(from, expected).get();
	}

	static void touch(View view, int action, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, y, 0));
		idle();
	}

	/** A finger put down on the view and lifted where it went down. */
	static void tap(View view) {
		touch(view, MotionEvent.ACTION_DOWN, 1);
		touch(view, MotionEvent.ACTION_UP, 1);
	}

	/** A tap on a level block of the menu, and the level's grid that it opens. */
	static A_level openLevel(A_Menu menu, int level) {
		touch(menu.findViewById(id(menu, "imageView1Amenu_level" + level)), MotionEvent.ACTION_DOWN, 1);
		return follow(menu, A_level.class);
	}

	/** A tap on the logo at index in a level's grid, and the guess screen that it opens. */
	static A_Guess openGuess(A_level grid, int index) {
		tap(((RelativeLayout) grid.findViewById(R.id.A_level_relativelayout_logos)).getChildAt(index));
		return follow(grid, A_Guess.class);
	}

	/** Types the guess and presses the submit image. */
	static void submit(A_Guess guess, String text) {
		((EditText) guess.findViewById(R.id.editTextA_Guess_guess)).setText(text);
		touch(guess.findViewById(R.id.imageViewGuess_submit), MotionEvent.ACTION_DOWN, 1);
	}

	/** The id R gives a view by the name that its number is part of. */
	static int id(Activity activity, String name) {
		return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
	}

	/** The text of the dialog Funcs.DialogDisplay showed last. */
	static String dialogText() {
		return ((TextView) Funcs.dialog.findViewById(R.id.TextView1_dialog)).getText().toString();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the UI thread until done holds, as work handed back from other threads comes in. */
	static void await(BooleanSupplier done) {
		for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end;) {
			idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** The text of the next dialog that DialogDisplay shows once action has run. */
	static String nextDialogText(Runnable action) {
		Funcs.dialog = null;
		action.run();
		await(() -> Funcs.dialog != null);
		return dialogText();
	}

	/** Moves the stored session to a Facebook that refuses network calls on the UI thread, as newer platforms do. */
	static void refuseNetworkOnUiThread() {
		Prefs.facebook = new Facebook("YOUR_FACEBOOK_APP_ID") {
			@Override
			public String request(String graphPath, Bundle parameters, String httpMethod) throws IOException {
				offUiThread();
				return super.request(graphPath, parameters, httpMethod);
			}

			@Override
			public String logout(Context context) throws IOException {
				offUiThread();
				return super.logout(context);
			}

			private void offUiThread() {
				if (Looper.myLooper() == Looper.getMainLooper()) {
					throw new NetworkOnMainThreadException();
				}
			}
		};
		Prefs.getFBprefs();
	}
}
