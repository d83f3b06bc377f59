/*
 * Builds a fixed alert with the app's name as its title, the about text as its message, and a
 * single OK button.
 */
package me.mivorio.dev260931.app263289;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

// Builds the screens' dialogs.
public final class DialogFactory {

    private DialogFactory() {
    }

    /**
     * Creates the About dialog.
     */
    public static Dialog createDialog(Activity activity) {
        // With a null listener, OK only dismisses the dialog. Every call returns a new dialog that
        // is not yet shown.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(R.string.about_text)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
