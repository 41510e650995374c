/*
 * Passes each int slider value to native Changes, widened to float, under the feature index in
 * values[2]. In that row, values[1] picks the parent dropdown.
 */
package mod;

import mod.menu.IntCallback;

 final class IntSliderCallback implements IntCallback {
        private final CPPMain main;
        private final String[] values;
        IntSliderCallback(CPPMain main, String[] values) {
            this.main = main;
            this.values = values;
        }
        @Override
        public void onValueChanged(int value) {
            CPPMain.Changes(Integer.parseInt(values[2]), value);
        }
    }
