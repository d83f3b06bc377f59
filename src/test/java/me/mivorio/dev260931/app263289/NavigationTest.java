/*
 * Runs the navigation spinner and options menu in Robolectric. For every screen, the spinner must
 * open on that screen's own title. Choosing the next title must start the next screen while the
 * spinner returns to the current one, and choosing the current title must start nothing. About
 * must open a dialog titled with the app's name that OK closes, and an item the helper does not
 * handle must return false and open no dialog.
 */
package me.mivorio.dev260931.app263289;

import static me.mivorio.dev260931.app263289.ScreenTest.SCREENS;
import static me.mivorio.dev260931.app263289.ScreenTest.find;
import static me.mivorio.dev260931.app263289.ScreenTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

// The action bar's list of screens and the default menu.
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * setSelection only queues the change. Idling the main looper runs the queued work, including
     * the selection callback, so its effects can be asserted.
     */
    static void choose(Spinner list, int position) {
        list.setSelection(position);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void choosingAnotherTitleStartsThatScreenAndTheCurrentOneNothing() {
        for (int current = 0; current < SCREENS.length; current++) {
            Activity screen = start(SCREENS[current]);
            Spinner list = find(screen, Spinner.class);
            assertEquals(current, list.getSelectedItemPosition());
            // The titles equal the screens' simple class names, which shows that the title order
            // and SCREENS line up.
            assertEquals(SCREENS[current].getSimpleName(), list.getSelectedItem());

            // This wraps around, so the last screen, at index 3, goes to 0.
            int other = (current + 1) % SCREENS.length;
            choose(list, other);
            assertEquals(SCREENS[other].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            // The selection stays on the current title because the callback selects it again after
            // starting the other screen.
            assertEquals(current, list.getSelectedItemPosition());

            choose(list, current);
            // Rebuilding the menu and idling again runs any queued work before the check that
            // nothing started.
            screen.invalidateOptionsMenu();
            ShadowLooper.idleMainLooper();
            // getNextStartedActivity removes what it returns, so any start found here must come
            // from choosing the current title.
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }

    @Test
    public void aboutOpensTheDialogWithTheAppsName() {
        Activity screen = start(Website138906.class);

        assertTrue(shadowOf(screen).clickMenuItem(R.id.about));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.app_name), shadowOf(dialog).getTitle());
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void itemTheHelperDoesNotKnowIsLeftToTheScreen() {
        Activity screen = start(Website138906.class);

        // The home item is not R.id.about, so the helper builds no dialog.
        assertFalse(shadowOf(screen).clickMenuItem(android.R.id.home));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
