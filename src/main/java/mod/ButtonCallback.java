/*
 * Action for a top-level menu button. When pressed, it sends the feature index in values[1] to
 * native Changes with value 0, then shows values[3] as a toast.
 */
package mod;

import android.app.Activity;

import mod.menu.ActionListener;
import mod.menu.Toaster;

 final class ButtonCallback implements ActionListener {
        private final CPPMain main;
        private final String[] values;
        private final Activity activity;
        ButtonCallback(CPPMain main, String[] values, Activity activity) {
            this.main = main;
            this.values = values;
            this.activity = activity;
        }
        @Override
        public void onSelected() {
            CPPMain.Changes(Integer.parseInt(values[1]), 0.0f);
            Toaster.show(activity, values[3]);
        }
    }
