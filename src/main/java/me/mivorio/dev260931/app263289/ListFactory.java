/*
 * Finds a string-array resource by its name at run time and wraps it in a spinner adapter.
 * ActionBarHelper then puts that adapter into the bar as the list of screens.
 */
package me.mivorio.dev260931.app263289;

import android.app.Activity;
import android.widget.ArrayAdapter;

// Builds the action bar's navigation list.
public class ListFactory {

    /**
     * Creates the list of screen titles from the string-array resource of the given name.
     *
     * @param activity The screen that shows the list
     * @param name The name of the string-array resource
     */
    public ArrayAdapter<CharSequence> createList(Activity activity, String name) {
        // The lookup happens at run time, and getIdentifier returns 0 when this package has no
        // array by that name.
        int id = activity.getResources().getIdentifier(name, "array", activity.getPackageName());
        ArrayAdapter<CharSequence> list = ArrayAdapter.createFromResource(activity, id,
                R.layout.sherlock_spinner_item);
        // The open drop-down uses its own layout, separate from the closed spinner's layout.
        list.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
        return list;
    }
}
