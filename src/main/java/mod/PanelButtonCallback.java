/*
 * On a tap, sends the number parsed from values[2] to CPPMain.Changes with 0; unlike
 * DropdownButtonCallback, it shows no toast.
 */
package mod;

import mod.menu.ActionListener;

 final class PanelButtonCallback implements ActionListener {
        private final CPPMain main;
        private final String[] values;
        PanelButtonCallback(CPPMain main, String[] values) {
            this.main = main;
            this.values = values;
        }
        @Override
        public void onSelected() {
            CPPMain.Changes(Integer.parseInt(values[2]), 0.0f);
        }
    }
