/*
 * Runs a started MenuGame under Robolectric and reads its dialogs and toasts back through
 * Robolectric's shadows to check the loading-dialog and toast helpers.
 */
package com.bravalix.jewel.epic.quest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseMainGameTest {

	/** One loading dialog at a time, with its message; dismissLoading closes it; toasts show. */
	@Test
	public void showsOneLoadingDialogAndToasts() {
		MenuGame game = Screen.startMenu();
		game.showLoading();
		ProgressDialog first = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(first.isShowing());
		assertEquals("Loading...", shadowOf(first).getMessage().toString());

		game.showLoading("Saving");
		ProgressDialog second = (ProgressDialog) ShadowDialog.getLatestDialog();
		// A second showLoading must close the first dialog, so at most one loading dialog is ever
		// showing.
		assertFalse(first.isShowing());
		assertTrue(second.isShowing());
		assertEquals("Saving", shadowOf(second).getMessage().toString());

		game.dismissLoading();
		assertFalse(second.isShowing());
		// A second dismiss with no dialog up must return quietly, since any exception fails the
		// test.
		game.dismissLoading();

		game.showToastMessage("Hello");
		assertEquals("Hello", ShadowToast.getTextOfLatestToast());
	}
}
