/*
 * Checks that LogBroadcaster, once given a context and a target package, sends all the lines in
 * one broadcast addressed to that package.
 */
package logcat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogBroadcasterTest {
    @Test
    public void sendLinesBroadcastsTheLinesToTheTargetPackage() {
        Application app = RuntimeEnvironment.getApplication();
        String[] lines = {"first line", "second line"};
        LogBroadcaster.init(app, "com.example.viewer");
        LogBroadcaster.sendLines(lines);

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("com.example.viewer", sent.get(0).getPackage());
        Bundle extras = sent.get(0).getExtras();
        // The extra's key is not fixed here: the test reads the first key in the bundle, so this
        // holds only while the lines are the only extra.
        assertArrayEquals(lines, extras.getStringArray(extras.keySet().iterator().next()));
    }
}
