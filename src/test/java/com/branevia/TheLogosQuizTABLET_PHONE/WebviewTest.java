/*
 * Follows the guess screen's web icon into A_Webview twice, before and after the first logo of
 * level one is solved. The loaded page changes from the search home to a search for the answer.
 * The test then checks that the browser arrows move through history and that the back icon closes
 * the screen.
 */
package com.branevia.TheLogosQuizTABLET_PHONE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "More Info" opens the app's own web page. */
@RunWith(RobolectricTestRunner.class)
public class WebviewTest {

	@Test
	public void theWebIconOpensTheSearchPageThenTheAnswersSearchOnceSolved() {
		AppHost.prepare();
		A_level grid = AppHost.openLevel(AppHost.launch().get(), 1);
		A_Guess guess = AppHost.openGuess(grid, 0);

		guess.findViewById(R.id.imageViewA_Guess_internet).performClick();
		WebView page = (WebView) AppHost.follow(guess, A_Webview.class).findViewById(R.id.webView1);
		assertEquals("http://www.google.com", page.getUrl());

		// Submitting the correct answer switches the icon's target to a query carrying that
		// answer.
		AppHost.submit(guess, "TOYOTA");
		guess.findViewById(R.id.imageViewA_Guess_internet).performClick();
		A_Webview web = AppHost.follow(guess, A_Webview.class);
		page = (WebView) web.findViewById(R.id.webView1);
		assertEquals("http://www.google.com/search?q=TOYOTA", page.getUrl());

		// The user follows a link on the page.
		shadowOf(page).pushEntryToHistory(page.getUrl());
		// Two history entries give the back arrow a page to return to and the forward arrow a page
		// to advance to.
		shadowOf(page).pushEntryToHistory("http://www.google.com/search?q=TOYOTA&start=10");
		web.findViewById(R.id.imageViewA_Webview_backbrowser).performClick();
		assertEquals("http://www.google.com/search?q=TOYOTA", page.getOriginalUrl());
		web.findViewById(R.id.imageViewA_Webview_forwardbrowser).performClick();
		assertEquals("http://www.google.com/search?q=TOYOTA&start=10", page.getOriginalUrl());

		// Back responds to an ACTION_DOWN press rather than a click.
		AppHost.touch(web.findViewById(R.id.imageViewA_Webview_Back), MotionEvent.ACTION_DOWN, 1);
		assertTrue(web.isFinishing());
	}
}
