/*
 * Runs at most once per process, and only in a debuggable app whose target package is installed.
 * It starts a background thread that runs a shell command and relays each output line through
 * LogBroadcaster.
 */
package logcat;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import mod.menu.Utils;

public final class LogcatReader implements Runnable {
    private static Context appContext;

    public static void start2(Context context, String targetPackage) {
        // appContext doubles as the started flag, and it is set before the debuggable and package
        // checks. A first call that returns early therefore also blocks every later retry.
        if (appContext == null) {
            appContext = context.getApplicationContext();
            boolean debuggable = (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
            if (debuggable) {
                try {
                    // The returned info is not used; the call only confirms that targetPackage is
                    // installed, and start2 returns early on NameNotFoundException.
                    context.getPackageManager().getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
                } catch (PackageManager.NameNotFoundException e) {
                    return;
                }
                LogBroadcaster.init(appContext, targetPackage);
                new Thread(new LogcatReader(), Utils.decodeString("")).start();
            }
        }
    }

    @Override
    public final void run() {
        try {
            Process process = Runtime.getRuntime().exec(Utils.decodeString(""));
            BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()), 20);
            String line;
            // The loop ends when the process output closes and readLine returns null. An
            // IOException ends the thread without any report.
            for (;;) {
                line = br.readLine();
                if (line == null) {
                    break;
                }
                // Each line goes out as its own one-element array, so a busy output produces one
                // broadcast per line.
                LogBroadcaster.sendLines(new String[] { line });
            }
        } catch (IOException e) {
            // swallow
        }
    }
}
