/*
 * Plays the quiz through its screens against progress saved in the default SharedPreferences. Each
 * test writes the keys it needs before the menu launches, because the launch reads them into
 * GlobalVars; it then walks from the menu to a level grid and a guess screen with AppHost. Keys
 * such as unlocklevelctr, hintreplanishctr, hints, inapppurchase, levelNstatus and levelNcorrectI
 * set counters and state, and a levelNstatus of 0 is written wherever a test needs that level
 * open. Some tests call the Funcs counters directly to count how many calls unlock a level or earn
 * a hint.
 */
package com.branevia.TheLogosQuizTABLET_PHONE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Levels, the logo grid, guesses, hints, unlocking and saved progress. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	/**
	 * The app's default preferences, where progress is saved and read back.
	 */
	private SharedPreferences saved;
	/**
	 * One menu per test, so later opens go through the same menu; a test can destroy it and set it
	 * to null to start again.
	 */
	private ActivityController<A_Menu> menu;

	@Before
	public void setUp() {
		AppHost.prepare();
		saved = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** From the menu, started once a test as the app is, after the saved progress is set. */
	private A_level openLevel(int level) {
		// Launching only on first use lets a test write its preferences first, since the launch
		// reads them.
		if (menu == null) {
			menu = AppHost.launch();
		}
		return AppHost.openLevel(menu.get(), level);
	}

	private A_Guess openGuess(int level, int index) {
		return AppHost.openGuess(openLevel(level), index);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void aLockedLevelSaysHowManyLogosAreMissingAndAnOpenOneOpensItsGrid() {
		// With 8 right guesses counted toward the unlock, level 2 is still locked and needs 50 - 8
		// = 42 more.
		saved.edit().putInt("unlocklevelctr", 8).commit();
		A_Menu menu = AppHost.launch().get();

		AppHost.touch(menu.findViewById(R.id.imageView1Amenu_level2), MotionEvent.ACTION_DOWN, 1);
		assertEquals(" 42 more logos required to unlock next level", AppHost.dialogText());
		// A locked level starts no activity.
		assertEquals(null, shadowOf(menu).getNextStartedActivity());

		AppHost.touch(menu.findViewById(R.id.imageView1Amenu_level1), MotionEvent.ACTION_DOWN, 1);
		A_level grid = AppHost.follow(menu, A_level.class);
		assertEquals(1, GlobalVars.pv_level);
		// The back image finishes the grid.
		AppHost.touch(grid.findViewById(R.id.imageViewA_level_Back), MotionEvent.ACTION_DOWN, 1);
		assertTrue(grid.isFinishing());
	}

	@Test
	public void eachLevelKeepsItsOwnScrollPosition() {
		// Level 2 is opened so that its grid can serve as the unscrolled comparison.
		saved.edit().putInt("level2status", 0).commit();
		menu = AppHost.launch();
		AppHost.touch(menu.get().findViewById(R.id.imageView1Amenu_level1), MotionEvent.ACTION_DOWN, 1);
		ActivityController<A_level> grid = AppHost.start(menu.get(), A_level.class);
		grid.get().findViewById(R.id.A_level_scrollview_logos).scrollTo(0, 20);
		// Destroying the grid before reopening means the 20 must come from stored state, not from
		// the same view.
		grid.pause().stop().destroy();

		assertEquals(20, openLevel(1).findViewById(R.id.A_level_scrollview_logos).getScrollY());
		// Level 2 was never scrolled and starts at 0, which shows that each level keeps its own
		// position.
		assertEquals(0, openLevel(2).findViewById(R.id.A_level_scrollview_logos).getScrollY());
	}

	@Test
	public void everyLevelShowsItsOwnSeventyLogos() {
		for (int level = 1; level <= 8; level++) {
			// A status of 0 for every level opens all eight.
			saved.edit().putInt("level" + level + "status", 0).commit();
		}
		for (int level = 1; level <= 8; level++) {
			RelativeLayout logos = (RelativeLayout) openLevel(level).findViewById(R.id.A_level_relativelayout_logos);
			// Each of the 70 logos must use a drawable whose name begins with l, the level number
			// and an underscore, for example l5_ on level 5.
			for (int i = 0; i < 70; i++) {
				int drawable = shadowOf(((ImageView) logos.getChildAt(i)).getDrawable()).getCreatedFromResId();
				assertTrue(level + "/" + i, RuntimeEnvironment.getApplication().getResources()
						.getResourceEntryName(drawable).startsWith("l" + level + "_"));
			}
			// Level 5's first logo is tied to one drawable, so the order is checked as well as the
			// set.
			if (level == 5) {
				assertEquals(R.drawable.l5_generalmotors, shadowOf(((ImageView) logos.getChildAt(0)).getDrawable()).getCreatedFromResId());
			}
		}
	}

	@Test
	public void aSolvedLogoIsFadedAndTickedAndATapOpensTheGuessScreenForIt() {
		saved.edit().putBoolean("level1correct0", true).commit();
		A_level grid = openLevel(1);
		RelativeLayout logos = (RelativeLayout) grid.findViewById(R.id.A_level_relativelayout_logos);
		// The count is 70 logos plus one tick, the last child, for the single solved logo.
		assertEquals(71, logos.getChildCount());
		assertEquals(R.drawable.greentick, shadowOf(((ImageView) logos.getChildAt(70)).getDrawable()).getCreatedFromResId());
		// The solved logo is drawn at alpha 100 of 255, while an unsolved one stays fully opaque.
		assertEquals(100, ((ImageView) logos.getChildAt(0)).getImageAlpha());
		assertEquals(255, ((ImageView) logos.getChildAt(1)).getImageAlpha());

		AppHost.touch(logos.getChildAt(2), MotionEvent.ACTION_DOWN, 1);
		// Lifting the finger at y 200 after pressing at 1 counts as a scroll, so no guess screen
		// opens.
		AppHost.touch(logos.getChildAt(2), MotionEvent.ACTION_UP, 200);
		assertEquals("a scroll is not a tap", null, shadowOf(grid).getNextStartedActivity());

		AppHost.tap(logos.getChildAt(2));
		A_Guess guess = AppHost.follow(grid, A_Guess.class);
		assertEquals(2, GlobalVars.pv_index);
		// The hint count starts at 5.
		assertEquals("Hints : 5", text(guess, R.id.ButtonA_guess_hint_));
		assertEquals(GlobalVars.level1_s_hints[2], text(guess, R.id.textViewA_Guess_hint));
	}

	@Test
	public void aRightGuessShowsTheAnswerAndFactAndMarksTheLogoSolved() {
		// A lower-case guess is accepted and then shown in capitals.
		A_Guess guess = openGuess(1, 0);
		AppHost.submit(guess, "toyota");

		assertTrue(GlobalVars.level1_correct[0]);
		assertEquals("TOYOTA", text(guess, R.id.editTextA_Guess_guess));
		assertEquals("More Info", text(guess, R.id.textViewA_Guess_textwebstatus));
		assertEquals(View.VISIBLE, guess.findViewById(R.id.textViewA_Guess_fact).getVisibility());
		assertEquals(GlobalVars.level1_s_facts[0], text(guess, R.id.textViewA_Guess_fact));
		assertFalse(guess.findViewById(R.id.editTextA_Guess_guess).isEnabled());
		assertTrue(saved.getBoolean("level1correct0", false));

		// Reopening shows the solved state: answer filled in, input disabled, fact shown and
		// submit gone.
		A_Guess again = openGuess(1, 0);
		assertEquals("TOYOTA", text(again, R.id.editTextA_Guess_guess));
		assertFalse(again.findViewById(R.id.editTextA_Guess_guess).isEnabled());
		assertEquals(View.VISIBLE, again.findViewById(R.id.textViewA_Guess_fact).getVisibility());
		assertEquals(View.GONE, again.findViewById(R.id.imageViewGuess_submit).getVisibility());
	}

	@Test
	public void guessesAreGradedByTheQuarterOfTheAnswerRuleOrAListedAlternate() {
		// A guess passes when its edit distance is at most a quarter of the answer's length. Two
		// edits of 8 is 25% and passes, while 3 of 8 (37.5%) and 2 of 7 (about 28.6%) both fail.
		AppHost.submit(openGuess(1, 11), "FACEBXXK"); // 2 edits of 8 letters: 25%
		assertTrue(GlobalVars.level1_correct[11]);

		A_Guess guess = openGuess(1, 12);
		AppHost.submit(guess, "DXRXCXLL"); // 3 edits of 8 letters: 37%
		assertFalse(GlobalVars.level1_correct[12]);
		assertFalse(saved.getBoolean("level1correct12", false));
		assertEquals("Incorrect", AppHost.dialogText());

		AppHost.submit(openGuess(1, 3), "VERSAXX"); // 2 edits of 7 letters: 28%
		assertFalse(GlobalVars.level1_correct[3]);

		// GIORGIO ARMANI is accepted for logo 26 as a listed alternate, and that solve is saved
		// too.
		AppHost.submit(openGuess(1, 26), "GIORGIO ARMANI");
		assertTrue(GlobalVars.level1_correct[26]);
		assertTrue(saved.getBoolean("level1correct26", false));

		// A one-letter guess is neither marked nor answered with a dialog: the latest dialog is
		// the same object as before.
		Dialog before = ShadowDialog.getLatestDialog();
		guess = openGuess(1, 0);
		AppHost.submit(guess, "T");
		assertFalse(GlobalVars.level1_correct[0]);
		assertSame(before, ShadowDialog.getLatestDialog());
	}

	@Test
	public void rightGuessesEarnABonusHintAtTheSamePaceOnEveryLevel() {
		// With the counter at 9, the right guess on level 2 raises it to 10 without a hint. The
		// next right guess, on level 1, finds 10, adds a hint and resets the counter to 0.
		saved.edit().putInt("level2status", 0).putInt("hintreplanishctr", 9).commit();
		AppHost.submit(openGuess(2, 0), "ABC");
		assertEquals(5, GlobalVars.hints);
		assertEquals(10, GlobalVars.hintreplanishctr);

		AppHost.submit(openGuess(1, 0), "TOYOTA");
		assertEquals(6, GlobalVars.hints);
		assertEquals(0, GlobalVars.hintreplanishctr);
	}

	@Test
	public void everyFiftiethRightGuessUnlocksTheNextLevel() {
		// With 49 counted, this 50th right guess unlocks level 2 and resets the counter.
		saved.edit().putInt("unlocklevelctr", 49).commit();
		A_Guess guess = openGuess(1, 0);
		Dialog before = Funcs.dialog;
		AppHost.submit(guess, "TOYOTA");

		// A new dialog object carrying the unlock text replaces the earlier one.
		assertNotSame(before, Funcs.dialog);
		assertEquals("Unlocked Level 2", AppHost.dialogText());
		assertEquals(GlobalVars.levelstatus.unlocked, GlobalVars.level2status);
		assertEquals(0, GlobalVars.unlocklevelctr);
	}

	@Test
	public void theLastOfAll560LogosGivesTheCongratulations() {
		// Every level is open and all 560 logos are saved as solved, except the last logo of level
		// 8 (index 69).
		SharedPreferences.Editor all = saved.edit();
		for (int level = 1; level <= 8; level++) {
			all.putInt("level" + level + "status", 0);
			for (int i = 0; i < 70; i++) {
				all.putBoolean("level" + level + "correct" + i, level != 8 || i != 69);
			}
		}
		all.commit();
		// The right answer is taken from the answers table itself.
		AppHost.submit(openGuess(8, 69), GlobalVars.level8_answers[69]);
		assertEquals("Congratulations you have guessed all the logos !", AppHost.dialogText());
	}

	@Test
	public void aHintCostsOneOnceAndStaysShown() {
		// Both opens go through the same grid, so the second one sees the hint state kept in
		// GlobalVars.
		A_level grid = openLevel(1);
		A_Guess guess = AppHost.openGuess(grid, 5);
		Button hint = (Button) guess.findViewById(R.id.ButtonA_guess_hint_);
		hint.performClick();
		assertEquals(4, GlobalVars.hints);
		assertEquals("Hint Used", hint.getText().toString());
		assertFalse(hint.isEnabled());
		assertEquals(View.VISIBLE, guess.findViewById(R.id.textViewA_Guess_hint).getVisibility());
		// Calling the handler again directly does not charge a second hint.
		guess.hint_click(hint);
		assertEquals(4, GlobalVars.hints);

		A_Guess again = AppHost.openGuess(grid, 5);
		assertEquals("Hint Used", text(again, R.id.ButtonA_guess_hint_));
		assertEquals(View.VISIBLE, again.findViewById(R.id.textViewA_Guess_hint).getVisibility());
	}

	@Test
	public void withNoHintsLeftTheHintButtonDoesNothingAndOncePurchasedHintsAreFree() {
		// With 0 hints, a press leaves the hint unused and its text hidden.
		saved.edit().putInt("hints", 0).commit();
		A_Guess guess = openGuess(1, 5);
		guess.findViewById(R.id.ButtonA_guess_hint_).performClick();
		assertFalse(GlobalVars.level1_hints[5]);
		assertEquals(View.INVISIBLE, guess.findViewById(R.id.textViewA_Guess_hint).getVisibility());

		// The menu is destroyed and cleared so that the next open launches again and reads
		// inapppurchase.
		menu.pause().stop().destroy();
		menu = null;
		saved.edit().putBoolean("inapppurchase", true).commit();
		guess = openGuess(1, 5);
		assertEquals("Hints Unlimited", text(guess, R.id.ButtonA_guess_hint_));
		guess.findViewById(R.id.ButtonA_guess_hint_).performClick();
		assertTrue(GlobalVars.level1_hints[5]);
		// After the purchase the hint shows while hints stay at 0, so nothing is charged.
		assertEquals(0, GlobalVars.hints);
	}

	@Test
	public void progressComesBackAfterARestart() {
		// With 49 counted, this right guess also unlocks level 2.
		saved.edit().putInt("unlocklevelctr", 49).commit();
		A_Guess guess = openGuess(1, 0);
		guess.findViewById(R.id.ButtonA_guess_hint_).performClick();
		AppHost.submit(guess, "TOYOTA");
		menu.pause().stop().destroy();

		// GlobalVars is reset by hand, as a new process would start, so that only saved state can
		// bring these values back.
		GlobalVars.hints = 0;
		GlobalVars.level1_correct[0] = false;
		GlobalVars.level1_hints[0] = false;
		GlobalVars.level2status = GlobalVars.levelstatus.locked;
		GlobalVars.levelsunlocked[1] = false;
		A_Menu restarted = AppHost.launch().get();

		// The expected values trace the play above: 5 hints minus 1 used leaves 4, the bonus
		// counter went from 0 to 1, and the unlock counter went from 49 to 50 and reset to 0.
		assertEquals(4, GlobalVars.hints);
		assertEquals(1, GlobalVars.hintreplanishctr);
		assertEquals(0, GlobalVars.unlocklevelctr);
		assertTrue(GlobalVars.level1_correct[0]);
		assertTrue(GlobalVars.level1_hints[0]);
		assertTrue(GlobalVars.levelsunlocked[1]);
		// After the restart, the lock image on level 2 is hidden.
		assertEquals(View.INVISIBLE, restarted.findViewById(R.id.imageView1Amenu_levellock2).getVisibility());
	}

	@Test
	public void theBonusHintAndUnlockCountersCountEachCallOnce() {
		A_Menu screen = AppHost.launch().get();
		// Ten calls only raise the counter to 10; the eleventh grants the hint and resets it.
		for (int call = 1; call <= 10; call++) {
			Funcs.AddHintCheck(screen);
		}
		assertEquals(5, GlobalVars.hints);
		Funcs.AddHintCheck(screen);
		assertEquals(6, GlobalVars.hints);
		assertEquals(0, GlobalVars.hintreplanishctr);

		// levelsunlocked[1] stands for level 2. With it set, 50 calls unlock level 3, and
		// level2status, which was never touched, stays locked, so the choice of level follows the
		// array.
		GlobalVars.levelsunlocked[1] = true;
		for (int call = 1; call <= 50; call++) {
			Funcs.UnlockLevelCheck(screen);
		}
		assertEquals("Unlocked Level 3", AppHost.dialogText());
		assertEquals(GlobalVars.levelstatus.unlocked, GlobalVars.level3status);
		assertEquals(GlobalVars.levelstatus.locked, GlobalVars.level2status);

		// With every level unlocked, the 50th call still resets the counter but shows no dialog.
		java.util.Arrays.fill(GlobalVars.levelsunlocked, true);
		Dialog before = Funcs.dialog;
		GlobalVars.unlocklevelctr = 49;
		Funcs.UnlockLevelCheck(screen);
		assertEquals(0, GlobalVars.unlocklevelctr);
		assertSame(before, Funcs.dialog);
	}

	@Test
	public void aLevelIsCompleteOnlyWithAllSeventySolvedAndALockedOneStaysLocked() {
		// The launch loads level state before the arrays are overwritten below.
		AppHost.launch();
		java.util.Arrays.fill(GlobalVars.level1_correct, true);
		java.util.Arrays.fill(GlobalVars.level3_correct, true);
		// Level 1 becomes complete, while level 3, though fully solved, was locked and stays
		// locked.
		Funcs.CheckLevelsComplete();
		assertEquals(GlobalVars.levelstatus.complete, GlobalVars.level1status);
		assertEquals(GlobalVars.levelstatus.locked, GlobalVars.level3status);

		// One unsolved logo turns a complete level back to unlocked.
		GlobalVars.level1_correct[69] = false;
		Funcs.CheckLevelsComplete();
		assertEquals(GlobalVars.levelstatus.unlocked, GlobalVars.level1status);
	}
}
