/*
 * Gives every screen the same navigation list and About item, so the screens share one order and
 * one set of rules. The order of SCREENS must match the order of the titles in the adapter from
 * ListFactory, because a list position is used directly as an index into SCREENS. setupActionBar
 * finds the current screen from the adapter's context. Choosing another title starts that screen,
 * and the list then goes back to the current title.
 */
package me.mivorio.dev260931.app263289;

import android.app.Activity;
import android.content.Intent;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

import java.util.Arrays;
import java.util.List;

// Sets up the action bar's list navigation between the screens and handles the default menu.
public final class ActionBarHelper {

    /**
     * The screens, in the order of their titles in the navigation list
     */
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(
            Website138906.class, Website138909.class, Website138911.class, Website191506.class);

    private ActionBarHelper() {
    }

    /**
     * Always list mode; the activity argument is not read.
     */
    public static int getActionBarMode(Activity activity) {
        return ActionBar.NAVIGATION_MODE_LIST;
    }

    /**
     * Puts the navigation list into the bar, with the current screen's title selected.
     *
     * @param bar The screen's action bar
     * @param homeAsUp Whether home shows as up
     * @param list The titles, made for the current screen by ListFactory
     */
    public static void setupActionBar(final ActionBar bar, boolean homeAsUp,
            ArrayAdapter<CharSequence> list) {
        // The adapter must be built with the screen itself as its context, or this cast fails.
        // ListFactory.createList does this.
        final Activity activity = (Activity) list.getContext();
        // The current screen's position, which is also its title's position; for example,
        // Website138911 gives 2.
        final int current = SCREENS.indexOf(activity.getClass());
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
        // The title is hidden because the selected list item already names the screen.
        bar.setDisplayShowTitleEnabled(false);
        // The bar takes a selected item only in list mode, so the list is shown here already.
        bar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        bar.setListNavigationCallbacks(list, new ActionBar.OnNavigationListener() {
            @Override
            public boolean onNavigationItemSelected(int itemPosition, long itemId) {
                // The bar also reports the current title whenever it sets the list up.
                if (itemPosition == current) {
                    // Returning false starts nothing when the current title is chosen.
                    return false;
                }
                // The position picks the class, so choosing position 3 starts Website191506.
                activity.startActivity(new Intent(activity, SCREENS.get(itemPosition)));
                // Show this screen's title again for when the user comes back to it.
                bar.setSelectedNavigationItem(current);
                return true;
            }
        });
        // This runs after the callbacks are set, so the list opens on this screen's title, for
        // example 1 on Website138909.
        bar.setSelectedNavigationItem(current);
    }

    public static void setActionBarMode(ActionBar bar, int mode) {
        bar.setNavigationMode(mode);
    }

    /**
     * A null bar is skipped without error.
     */
    public static void applyActionBarMode(ActionBar bar, int mode) {
        if (bar != null) {
            setActionBarMode(bar, mode);
        }
    }

    /**
     * Handles the items of the default menu.
     *
     * @return true when the item was handled here
     */
    public static boolean onMenuItemSelected(Activity activity, MenuItem item) {
        if (item.getItemId() == R.id.about) {
            // Asks the screen for dialog 0. Any other item returns false, so the screen can handle
            // it; the home item is one example.
            activity.showDialog(0);
            return true;
        }
        return false;
    }
}
