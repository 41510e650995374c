/*
 * Button action that calls Menu.loadAnimatedLogo with the stored activity, adding one more
 * bouncing logo to the menu on each press.
 */
package mod;

import android.app.Activity;

import mod.menu.ActionListener;

 final class MenuOpenCallback implements ActionListener {
    private final CPPMain main;
    private final Menu menu;
    private final Activity activity;
    MenuOpenCallback(CPPMain main, Menu menu, Activity activity) {
        this.main = main;
        this.menu = menu;
        this.activity = activity;
    }
    @Override
    public void onSelected() {
        menu.loadAnimatedLogo(activity);
    }
}
