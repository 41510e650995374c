package mod;

import android.app.Activity;
import android.os.Handler;

public class CPPMain {
    public static native String[] getFeatures(String lang);
    public static native void Changes(int featureIdx, float value);

    /** Schedule loading of the menu on the specified activity. */
    public static void scheduleStart(Activity act) {
        new Handler().postDelayed(new MenuLoader(act), 1500L);
    }
}
