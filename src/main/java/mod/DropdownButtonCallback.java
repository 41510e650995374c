/*
 * On a tap, sends the number parsed from values[2] to CPPMain.Changes with 0, then toasts
 * values[4] on the activity; values needs five entries, and a non-integer values[2] makes parseInt
 * throw.
 */
package mod;

import android.app.Activity;

import mod.menu.ActionListener;
import mod.menu.Toaster;

 final class DropdownButtonCallback implements ActionListener {
        private final CPPMain main;
        private final String[] values;
        private final Activity activity;
        DropdownButtonCallback(CPPMain main, String[] values, Activity activity) {
            this.main = main;
            this.values = values;
            this.activity = activity;
        }
        @Override
        public void onSelected() {
            CPPMain.Changes(Integer.parseInt(values[2]), 0.0f);
            Toaster.show(activity, values[4]);
        }
    }
