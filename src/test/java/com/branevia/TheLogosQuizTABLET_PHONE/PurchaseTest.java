/*
 * Checks the "Remove ADS and get unlimited hints" purchase through the billing service that
 * AppHost binds. An unpaid tap on the purchase button changes nothing. An owned purchase reported
 * by getPurchases at start removes the ad block and saves inapppurchase, and a successful purchase
 * result delivered to the menu does the same and also congratulates. The ad block is the main
 * layout's last child when that child is a LinearLayout, and its first child is the purchase
 * button.
 */
package com.branevia.TheLogosQuizTABLET_PHONE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.vending.billing.PlayStoreBillingService;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Buying "Remove ADS and get unlimited hints", and the owned purchase checked on start. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

	/** Test code alone: a store in which this user owns the purchase. */
	private static final class OwnedPurchase extends PlayStoreBillingService {
		/**
		 * Adds one owned item, unlimited_ads, to the base store's reply, in both the item list and
		 * the purchase data list, so the check at start finds it.
		 */
		@Override
		public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
			Bundle owned = super.getPurchases(apiVersion, packageName, type, continuationToken);
			owned.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>(Arrays.asList("unlimited_ads")));
			owned.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>(Arrays.asList("{\"productId\":\"unlimited_ads\"}")));
			return owned;
		}
	}

	/**
	 * Returns null when the main layout's last child is not a LinearLayout, which is how these
	 * tests tell that the ads are gone.
	 */
	private static View adBlock(Activity screen, int layout) {
		RelativeLayout main = (RelativeLayout) screen.findViewById(layout);
		View last = main.getChildAt(main.getChildCount() - 1);
		return last instanceof LinearLayout ? last : null;
	}

	private static boolean savedAsPurchased() {
		// Reads the inapppurchase flag from the default preferences, where the app saves the
		// purchase.
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("inapppurchase", false);
	}

	@Test
	public void unpaidThePurchaseButtonBuysNothingAndTheAdsStay() {
		AppHost.prepare();
		A_Menu menu = AppHost.launch().get();
		View buy = ((LinearLayout) adBlock(menu, R.id.relativeLayoutA_menu)).getChildAt(0);
		// Taps the purchase button on the menu and on a level grid with the base service bound;
		// the checks below show that no activity starts and nothing is saved.
		AppHost.tap(buy);
		A_level grid = AppHost.openLevel(menu, 1);
		AppHost.tap(((LinearLayout) adBlock(grid, R.id.level_Relativelayout_main)).getChildAt(0));

		assertEquals(null, shadowOf(menu).getNextStartedActivity());
		assertFalse(GlobalVars.inapp_purchased);
		assertTrue(adBlock(menu, R.id.relativeLayoutA_menu) != null);
		assertFalse(savedAsPurchased());
	}

	@Test
	public void anOwnedPurchaseFoundOnStartRemovesTheAdsAndIsSaved() {
		AppHost.prepare(new OwnedPurchase());
		A_Menu menu = AppHost.launch().get();
		assertTrue(GlobalVars.inapp_purchased);
		assertEquals(null, adBlock(menu, R.id.relativeLayoutA_menu));
		assertTrue(savedAsPurchased());
	}

	@Test
	public void aSuccessfulPurchaseResultRemovesTheAdsSavesAndCongratulates() {
		AppHost.prepare();
		A_Menu menu = AppHost.launch().get();
		// A RESPONSE_CODE of 0, the success code in Play billing, comes with the product's
		// purchase data.
		Intent result = new Intent().putExtra("RESPONSE_CODE", 0)
				.putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"unlimited_ads\"}");
		shadowOf(menu).callOnActivityResult(1001, Activity.RESULT_OK, result);

		assertTrue(GlobalVars.inapp_purchased);
		assertEquals(null, adBlock(menu, R.id.relativeLayoutA_menu));
		assertTrue(savedAsPurchased());
		assertEquals("Congrats you have unlimited hints and no ADS.", AppHost.dialogText());

		// A guess screen opened afterwards shows the hint button as unlimited.
		A_Guess guess = AppHost.openGuess(AppHost.openLevel(menu, 1), 0);
		assertEquals("Hints Unlimited", ((android.widget.Button) guess.findViewById(R.id.ButtonA_guess_hint_)).getText().toString());
	}

}
