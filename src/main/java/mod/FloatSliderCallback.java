/*
 * Passes each float slider value unchanged to native Changes under the feature index in values[2].
 * In that row, values[1] only picks the parent dropdown.
 */
package mod;

import mod.menu.ValueListener;

 final class FloatSliderCallback implements ValueListener {
        private final CPPMain main;
        private final String[] values;
        FloatSliderCallback(CPPMain main, String[] values) {
            this.main = main;
            this.values = values;
        }
        @Override
        public void onValueChanged(float value) {
            CPPMain.Changes(Integer.parseInt(values[2]), value);
        }
    }
