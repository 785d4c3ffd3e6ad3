/*
 * Checks how the menu first draws saved progress. With nothing saved, level one shows its status
 * text and levels 2 to 8 show a padlock. With all seventy level-one answers saved, a green tick
 * replaces the status text. While unpaid, an ad block is added as the main layout's last child.
 */
package com.branevia.TheLogosQuizTABLET_PHONE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void setUp() {
		AppHost.prepare();
	}

	@Test
	public void menuOpensWithLevelOneOpenTheOthersPadlockedAndTheAdBlockWhileUnpaid() {
		A_Menu menu = AppHost.launch().get();

		assertEquals(View.VISIBLE, menu.findViewById(R.id.textViewAmenu_level1status).getVisibility());
		assertEquals(View.INVISIBLE, menu.findViewById(R.id.imageView1Amenu_levellock1).getVisibility());
		// Each lock view's id is resolved from its built name, levellock2 through levellock8.
		for (int level = 2; level <= 8; level++) {
			ImageView lock = (ImageView) menu.findViewById(AppHost.id(menu, "imageView1Amenu_levellock" + level));
			assertEquals(View.VISIBLE, lock.getVisibility());
			assertEquals(R.drawable.padlock, shadowOf(lock.getDrawable()).getCreatedFromResId());
		}

		RelativeLayout main = (RelativeLayout) menu.findViewById(R.id.relativeLayoutA_menu);
		// The ad block is found by position, as the last child of the main layout, holding the
		// remove-ads button first and then the AdView.
		LinearLayout adBlock = (LinearLayout) main.getChildAt(main.getChildCount() - 1);
		assertTrue(((Button) adBlock.getChildAt(0)).getText().toString().startsWith("Remove ADS"));
		assertTrue(adBlock.getChildAt(1) instanceof AdView);
	}

	@Test
	public void aCompleteLevelShowsTheGreenTick() {
		android.content.SharedPreferences.Editor saved = android.preference.PreferenceManager
				.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit();
		// Seventy keys, level1correct0 to level1correct69, are what the menu treats as every
		// answer of level one.
		for (int i = 0; i < 70; i++) {
			saved.putBoolean("level1correct" + i, true);
		}
		saved.commit();
		A_Menu menu = AppHost.launch().get();
		ImageView tick = (ImageView) menu.findViewById(R.id.imageView1Amenu_levellock1);
		assertEquals(View.VISIBLE, tick.getVisibility());
		assertEquals(R.drawable.greentick, shadowOf(tick.getDrawable()).getCreatedFromResId());
		assertEquals(View.INVISIBLE, menu.findViewById(R.id.textViewAmenu_level1status).getVisibility());
	}
}
