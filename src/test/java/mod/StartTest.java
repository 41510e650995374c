/*
 * Starts the game activity and checks the loader's timing: there is no toast after 1400 ms, and by
 * 1500 ms there is a toast whose text names an exception.
 */
package mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import example.GameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void gameStartLoadsLibraryAndToastsWhatStoppedTheMenu() {
        Robolectric.buildActivity(GameActivity.class).setup();
        // Stops 100 ms short of the point by which the loader has run, so no toast may have
        // appeared yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertEquals(0, ShadowToast.shownToastCount());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // the hidden panel colour stops Menu; the loader's catch names the exception
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Exception"));
    }
}
