/*
 * Turns a top-level toggle's state into 1 or 0 and sends it to native Changes, using the feature
 * index in values[1].
 */
package mod;

import mod.menu.BoolListener;

 final class ToggleCallback implements BoolListener {
        private final CPPMain main;
        private final String[] values;
        ToggleCallback(CPPMain main, String[] values) {
            this.main = main;
            this.values = values;
        }
        @Override
        public void onToggled(boolean checked) {
            CPPMain.Changes(Integer.parseInt(values[1]), checked ? 1 : 0);
        }
    }
