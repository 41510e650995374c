/*
 * Passes the number parsed from values[2] to CPPMain.Changes, with 1 when checked and 0 when
 * unchecked.
 */
package mod;

import mod.menu.BoolListener;

 final class DropdownToggleCallback implements BoolListener {
        private final CPPMain main;
        private final String[] values;
        DropdownToggleCallback(CPPMain main, String[] values) {
            this.main = main;
            this.values = values;
        }
        @Override
        public void onToggled(boolean checked) {
            CPPMain.Changes(Integer.parseInt(values[2]), checked ? 1 : 0);
        }
    }
