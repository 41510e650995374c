/*
 * Sets the process default locale and the activity's resource configuration to a fixed language,
 * then shows a toast. MenuLoader posts this one second after it builds the menu, so the feature
 * labels were already fetched in the earlier language.
 */
package mod;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.widget.Toast;

import java.util.Locale;

import mod.menu.Utils;

final class LocaleSwitcher implements Runnable {
    private final MenuLoader owner;
    private final Activity activity;

    LocaleSwitcher(MenuLoader owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {

        Context context = this.activity;
	    Locale myLocale=new Locale(Utils.decodeString(""));
	    Locale.setDefault(myLocale);
	    Configuration config = context.getResources().getConfiguration();
	    config.setLocale(myLocale);
	    context.getResources().updateConfiguration(config,
	context.getResources().getDisplayMetrics());
		Toast.makeText(context, Utils.decodeString(""), 100).show();
    }
}
