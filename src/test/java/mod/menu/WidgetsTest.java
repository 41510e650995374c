/*
 * Robolectric tests for the menu widgets: toast stacking and expiry, panel resizing, dropdown and
 * button taps, the overlay's native draw and draw thread, bounded integer input and sound replay.
 * Time moves only by idling the main looper, and touches are synthetic MotionEvents.
 */
package mod.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void touch(View view, int action, float x, float y) {
        // Down time is 0 and meta state is 0; only the action and the x, y coordinates vary
        // between calls.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void toastsStackUpwardsAndLeaveTheQueueAfterTheirTime() {
        Toaster.show(activity, "first");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Toaster.show(activity, "second");
        // The first toast is still queued 1000 ms after it was shown, so the second gets a y
        // offset of 160.
        assertEquals(160, ShadowToast.getLatestToast().getYOffset());
        assertEquals(2, Toaster.queue.size());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // By 1400 ms the first toast has left the queue, so the third is placed with one toast
        // ahead of it, again at 160.
        assertEquals(1, Toaster.queue.size());
        Toaster.show(activity, "third");
        assertEquals(160, ShadowToast.getLatestToast().getYOffset());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        // 1400 ms later, at 2800 ms, both remaining toasts, shown at 1000 and 1400 ms, have
        // expired.
        assertEquals(0, Toaster.queue.size());
    }

    @Test
    public void resizeHandleResizesItsPanelDownToItsMinimum() {
        FrameLayout root = new FrameLayout(activity);
        LinearLayout panel = new LinearLayout(activity);
        root.addView(panel, new FrameLayout.LayoutParams(200, 150));
        ResizeHandle handle = new ResizeHandle(activity, panel);
        // Checks that the handle's own dpToPx keeps 30 dp at exactly three times 10 dp under the
        // test density.
        assertEquals(handle.dpToPx(30f) / 3, handle.dpToPx(10f));
        // No layout pass runs here, so the panel gets its 200 by 150 bounds by hand.
        panel.layout(0, 0, 200, 150);

        touch(handle, MotionEvent.ACTION_DOWN, 10, 10);
        touch(handle, MotionEvent.ACTION_MOVE, 60, 30);
        // A drag of 50 px right and 20 px down, from (10, 10) to (60, 30), grows 200 by 150 to 250
        // by 170.
        assertEquals(250, panel.getLayoutParams().width);
        assertEquals(170, panel.getLayoutParams().height);

        // This move would take the width far below the handle's minimum; the size stays 250 by 170
        // rather than shrinking.
        touch(handle, MotionEvent.ACTION_MOVE, -185, 30);
        assertEquals(250, panel.getLayoutParams().width);
        assertEquals(170, panel.getLayoutParams().height);
    }

    @Test
    public void dropdownTitleTapsShowAndHideItsContent() {
        DropdownView dropdown = new DropdownView(activity, "Category");
        View title = dropdown.getChildAt(0);
        assertEquals(View.GONE, dropdown.getContent().getVisibility());
        title.performClick();
        assertEquals(View.VISIBLE, dropdown.getContent().getVisibility());
        title.performClick();
        assertEquals(View.GONE, dropdown.getContent().getVisibility());
    }

    @Test
    public void actionButtonTapCallsItsListener() {
        ActionButton button = new ActionButton(activity, "Go");
        int[] calls = {0};
        button.setCallback(() -> calls[0]++);
        button.performClick();
        assertEquals(1, calls[0]);
    }

    @Test
    public void overlayFrameReachesTheCanvasThroughTheNativeDraw() {
        System.loadLibrary(Utils.decodeString(""));
        OverlayView overlay = new OverlayView(activity, 60f);
        OverlayView.anchorView = overlay;
        Start.LoadGfxState(40, 30);
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        overlay.draw(canvas);
        // After LoadGfxState(40, 30), one draw must paint exactly one rectangle whose right and
        // bottom edges are 40 and 30.
        assertEquals(1, shadowOf(canvas).getRectPaintHistoryCount());
        assertEquals(40f, shadowOf(canvas).getLastDrawnRect().right, 0f);
        assertEquals(30f, shadowOf(canvas).getLastDrawnRect().bottom, 0f);
    }

    @Test
    public void overlayDrawThreadEndsWhenTheViewIsRemoved() throws Exception {
        OverlayView overlay = new OverlayView(activity, 60f);
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Adding and then removing the overlay must end its drawThread; join waits up to 1 s
        // before isAlive is checked.
        content.addView(overlay);
        content.removeView(overlay);
        Field drawThread = OverlayView.class.getDeclaredField("drawThread");
        drawThread.setAccessible(true);
        Thread thread = (Thread) drawThread.get(overlay);
        thread.join(1000);
        assertFalse(thread.isAlive());
    }

    @Test
    public void intValueKeepsTheGivenValueWithinItsBounds() {
        IntValueView view = new IntValueView(activity, "Level", 1, 10);
        // The label is child 0 and ends with the current value; 12 clamps to the maximum of 10,
        // and -3 to the minimum of 1.
        TextView label = (TextView) view.getChildAt(0);
        view.setValue(7);
        assertTrue(label.getText().toString().endsWith("7"));
        view.setValue(12);
        assertTrue(label.getText().toString().endsWith("10"));
        view.setValue(-3);
        assertTrue(label.getText().toString().endsWith("1"));
    }

    @Test
    public void soundReplaysWhilePlayingAndPlayAfterTheEndDoesNotCrash() throws Exception {
        // Every data source reports a 1000 ms duration, and EMULATE makes the shadow player react
        // to calls made in the wrong state instead of ignoring them.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer[] made = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            made[0] = player;
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        });
        SoundPlayer sound = new SoundPlayer(activity);
        made[0].setDataSource("tap.ogg");
        made[0].prepare();
        sound.play();
        sound.play();
        assertTrue(made[0].isPlaying());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Idling 1500 ms passes the 1000 ms duration, so playback has ended; the test passes if
        // play does not throw now.
        sound.play();
    }
}
