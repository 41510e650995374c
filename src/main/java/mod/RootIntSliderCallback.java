/*
 * Sends each top-level int slider value to native Changes, widened to float. These rows carry the
 * feature index in values[1], not values[2].
 */
package mod;

import mod.menu.IntCallback;

 final class RootIntSliderCallback implements IntCallback {
    private final CPPMain main;
    private final String[] values;
    RootIntSliderCallback(CPPMain main, String[] values) {
        this.main = main;
        this.values = values;
    }
    @Override
    public void onValueChanged(int value) {
        CPPMain.Changes(Integer.parseInt(values[1]), value);
    }
}
