/*
 * Sends arrays of text lines as a broadcast Intent addressed to one target package. init must run
 * first, because sendLines reads the static context and package that init stores.
 */
package logcat;

import android.content.Context;
import android.content.Intent;

import mod.menu.Utils;

public final class LogBroadcaster {
    private static Context context;
    private static String targetPackage;

    // Initialize broadcaster with context and target package
    public static void init(Context context, String targetPackage) {
        LogBroadcaster.context = context;
        LogBroadcaster.targetPackage = targetPackage;
    }

    // Send log lines via broadcast
    public static void sendLines(String[] lines) {
        Intent intent = new Intent();
        // setPackage limits delivery to receivers inside targetPackage, so other apps listening
        // for the same action do not receive the lines.
        intent.setPackage(targetPackage);
        intent.setAction(Utils.decodeString(""));
        intent.putExtra(Utils.decodeString(""), lines);
        context.sendBroadcast(intent);
    }
}
