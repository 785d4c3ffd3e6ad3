/*
 * Checks how AdmobPlaceAD.PlaceAd sizes the banner it adds to a layout across a range of screen
 * widths, and how the Funcs helpers behave: bitmap scaling, rotation and mirroring, edit distance,
 * dialogs and toasts, plus the guess screen's alert dialog. setUp prepares the host and launches
 * the menu before each test, and that activity serves as the Context for the views and dialogs the
 * helpers create.
 */
package com.branevia.TheLogosQuizTABLET_PHONE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The banner's size by screen width, and the app's helpers. */
@RunWith(RobolectricTestRunner.class)
public class BannerAndHelpersTest {

	/**
	 * The launched menu, used as the Context for ad blocks and dialogs; it is replaced before each
	 * test.
	 */
	private Activity screen;

	@Before
	public void setUp() {
		// prepare must come before launch so that the billing bind and the media info the sound
		// players read are in place when the menu starts.
		AppHost.prepare();
		screen = AppHost.launch().get();
	}

	/**
	 * Measures the first child with UNSPECIFIED specs so that its measured size is the size the
	 * view asks for, not one the parent imposes. A width that gets no ad leaves no child, and
	 * measure would then throw on null.
	 */
	private View placeAd(int screenWidth, boolean testMode) {
		LinearLayout block = new LinearLayout(screen);
		AdmobPlaceAD.PlaceAd(block, screenWidth, 800, testMode, screen);
		View ad = block.getChildAt(0);
		ad.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		return ad;
	}

	@Test
	public void theBannerSizeFollowsTheScreenWidthAndTestModeShowsABlackBlock() {
		// Each row holds screen width, expected width and expected height. Widths 320 to 499 give
		// 320x50, 500 to 899 give 468x60 and 900 gives 728x90, so the rows sit on both edges of
		// each band.
		int[][] cases = { { 320, 320, 50 }, { 499, 320, 50 }, { 500, 468, 60 }, { 899, 468, 60 }, { 900, 728, 90 } };
		for (int[] c : cases) {
			View ad = placeAd(c[0], false);
			assertTrue(ad instanceof AdView);
			assertEquals("width " + c[0], c[1], ad.getMeasuredWidth());
			assertEquals("width " + c[0], c[2], ad.getMeasuredHeight());
		}
		// In test mode a 600-wide screen gets a black ImageView with the 468x60 layout size in
		// place of an AdView.
		View placeholder = placeAd(600, true);
		assertTrue(placeholder instanceof ImageView);
		assertEquals(468, placeholder.getLayoutParams().width);
		assertEquals(60, placeholder.getLayoutParams().height);
		assertEquals(Color.BLACK, ((ColorDrawable) placeholder.getBackground()).getColor());

		// At 319, one pixel below the smallest band, PlaceAd adds nothing, so the child count is
		// checked directly rather than through placeAd.
		LinearLayout narrow = new LinearLayout(screen);
		AdmobPlaceAD.PlaceAd(narrow, 319, 800, false, screen);
		assertEquals("under 320 pixels there is no ad", 0, narrow.getChildCount());
	}

	/**
	 * Native graphics let setPixel and getPixel hold real pixel data for the mirror check.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void bitmapHelpersScaleRotateAndMirror() {
		// Unequal sides and one red corner pixel make rotation show in swapped sizes and mirroring
		// show in where the red pixel lands.
		Bitmap source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		source.eraseColor(Color.BLUE);
		source.setPixel(0, 0, Color.RED);

		Bitmap scaled = Funcs.ScaleBitmap(source, 100, 100);
		assertEquals(100, scaled.getWidth());
		assertEquals(100, scaled.getHeight());

		// Rotating by 90 swaps the sides, so 200x100 becomes 100x200.
		Bitmap rotated = Funcs.RotateBitmap(source, 90);
		assertEquals(100, rotated.getWidth());
		assertEquals(200, rotated.getHeight());

		// Mirroring on x moves the red pixel from column 0 to column 199, the last of 200.
		Bitmap mirrored = Funcs.FlipBitmapX(source);
		assertEquals(200, mirrored.getWidth());
		assertEquals(Color.RED, mirrored.getPixel(199, 0));
		assertEquals(Color.BLUE, mirrored.getPixel(0, 0));
	}

	@Test
	public void levenshteinDistanceCountsEdits() {
		// Going from kitten to sitting takes three edits: k to s, e to i, and an added g.
		assertEquals(3, Funcs.getLevenshteinDistance("kitten", "sitting"));
		assertEquals(3, Funcs.getLevenshteinDistance("", "abc"));
		assertEquals(0, Funcs.getLevenshteinDistance("TOYOTA", "TOYOTA"));
		// A null argument must raise IllegalArgumentException; fail is reached only if nothing is
		// thrown.
		try {
			Funcs.getLevenshteinDistance(null, "abc");
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void dialogsAndToastsShowTheirText() {
		// With 0 as the picture the dialog has no ImageView, and its button closes it.
		Funcs.DialogDisplay("No picture", 0, screen);
		assertNull(Funcs.dialog.findViewById(R.id.ImageView1_dialog));
		assertTrue(Funcs.dialog.isShowing());
		Funcs.dialog.findViewById(R.id.Button1_dialog).performClick();
		assertFalse(Funcs.dialog.isShowing());

		Funcs.DialogDisplay("With a tick", R.drawable.greentick, screen);
		assertEquals("With a tick", AppHost.dialogText());
		ImageView picture = (ImageView) Funcs.dialog.findViewById(R.id.ImageView1_dialog);
		// getCreatedFromResId confirms that the picture was built from the resource passed in.
		assertEquals(R.drawable.greentick, shadowOf(picture.getDrawable()).getCreatedFromResId());

		Funcs.MakeToast("Saved", screen);
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());

		// showAlertDialog belongs to the guess screen, so the test goes from the menu to level 1's
		// grid and then to its first logo.
		A_Guess guess = AppHost.openGuess(AppHost.openLevel((A_Menu) screen, 1), 0);
		guess.showAlertDialog("Title", "Message");
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Title", shadowOf(alert).getTitle().toString());
		assertEquals("Message", shadowOf(alert).getMessage().toString());
	}
}
