package mod;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import mod.menu.OverlayView;
import mod.menu.ResizeHandle;
import mod.menu.SoundPlayer;
import mod.menu.Start;
import mod.menu.Utils;

/**
 * Builds a floating menu window over the activity: a panel holding a header, a thin banner image
 * and a scrolling list, where MenuLoader adds feature views through rootLayouts.get(0). The
 * constructor also adds a second window sized to the decor view that takes no touches, and reports
 * that window's size to Start. The header's MenuTouchListener drags the window through the static
 * layoutParams and collapses or expands the panel by animating its height, sharing panelHeight and
 * expanded with animateCollapse. loadAnimatedLogo adds a bouncing, draggable image inside the
 * frame.
 */
public class Menu {

    ImageView imageView;
    Context context;
    FrameLayout rootFrame;
    protected WindowManager windowManager;
    /**
     * Static so that MenuTouchListener can move the window by changing x and y and calling
     * updateViewLayout. A second Menu replaces it.
     */
    public static WindowManager.LayoutParams layoutParams;
    TextView toggleLabel;
    LinearLayout panel;
    private LinearLayout contentLayout;
    ResizeHandle resizeHandle;
    private ScrollView scrollView;
    private LinearLayout menuContent;
    /**
     * Raw lists that MenuLoader indexes by position: rootLayouts holds menuContent at index 0,
     * itemViews holds every DropdownView in creation order, and sectionViews holds every
     * CheckPanel. Feature rows name their parent by these indices.
     */
    public ArrayList rootLayouts = new ArrayList<>();
    public ArrayList itemViews = new ArrayList<>();
    public ArrayList sectionViews = new ArrayList<>();
    /**
     * Starts true, but the constructor's call to animateCollapse sets it false before the window
     * is added.
     */
    boolean expanded = true;
    int panelHeight;
    private TextView nameLabel;
    private TextView fluffyLabel;
	
	/**
	 * Both native strings are checked in buildHeader; a missing native method or any mismatch ends
	 * the process.
	 */
	public native String getFluffyyy();
	public native String getName();
    /**
     * Field initialisers run before the constructor body, so this listener already exists when
     * rootFrame receives it.
     */
    private View.OnTouchListener dragListener = new MenuDragListener(this);

    public Menu(Activity context) {
        this.context = context;

        this.rootFrame = new FrameLayout(context);
        rootFrame.setOnTouchListener(dragListener);
        this.windowManager = context.getWindowManager();

        // Setup layout params
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
            ? WindowManager.LayoutParams.FLAG_SPLIT_TOUCH : 0;
        // Each flag is added only on API levels at or above the one that defines it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
    flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
}
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                0, 0,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_OVERSCAN | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | flags,
                PixelFormat.TRANSPARENT);
        // With CENTER gravity, x and y are offsets from the screen centre: x = 0, y = 0 centres
        // the menu, and drag deltas move it from there.
        layoutParams.gravity = Gravity.CENTER;

        // build panel
        this.panel = new LinearLayout(context);
        panel.setGravity(Gravity.TOP | Gravity.LEFT);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(0,0,0,0);

        // background panel
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor(Utils.decodeString("")));
        bg.setStroke(2, Color.BLACK);
        panel.setBackgroundDrawable(bg);
        panel.setAlpha(0.95f);

        // Starting size is 190 by 175 dp; at density 2.0 that is 380 by 350 px.
        LinearLayout.LayoutParams panelLp = new LinearLayout.LayoutParams(
                dpToPx(190),
                dpToPx(175));
        panel.setLayoutParams(panelLp);
        rootFrame.addView(panel);

        // header
        View header = buildHeader(context, panel);

        // content layout
        this.contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
		contentLayout.setGravity(Gravity.TOP | Gravity.LEFT);
		contentLayout.setPadding(dpToPx(5),dpToPx(5),dpToPx(5),dpToPx(5));
        panel.addView(contentLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// custom image
        ImageView customImage = new ImageView(context);
        Utils.loadAssetInto(context, customImage, Utils.decodeString(""));
        customImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // The banner is 5.5 dp tall; at density 3.0 that is 16.5 + 0.5 = 17 px after rounding.
        contentLayout.addView(customImage, LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(5.5f));
		
        // collapse, then resize handle
        animateCollapse();
        // Static fields on OverlayView, so the last Menu built sets which frame and header they
        // hold.
        OverlayView.anchorView = rootFrame;
        OverlayView.targetView = header;
        panelHeight = dpToPx(180);
        // The handle sits in the frame's bottom-right 20 dp corner. It is hidden at the end of the
        // constructor and shown again by MenuTouchListener on expand.
        this.resizeHandle = new ResizeHandle(context, panel);
        resizeHandle.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams btnLp = new FrameLayout.LayoutParams(dpToPx(20), dpToPx(20), Gravity.BOTTOM | Gravity.END);
        resizeHandle.setLayoutParams(btnLp);
        rootFrame.addView(resizeHandle);

        // scroll content
        this.scrollView = new ScrollView(context);
        scrollView.setFillViewport(true);
        this.menuContent = new LinearLayout(context);
        menuContent.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(menuContent, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        contentLayout.addView(scrollView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // MenuLoader casts rootLayouts.get(0) to LinearLayout, so menuContent must be the first
        // entry added here.
        rootLayouts.add(menuContent);

        // GFX overlay
        int[] pos = new int[2];
        // The second window copies the decor view's screen position and measured size; if the
        // decor view has not been measured yet, both width and height are 0.
        context.getWindow().getDecorView().getLocationOnScreen(pos);
        WindowManager.LayoutParams gfxLayoutParams = new WindowManager.LayoutParams(
                context.getWindow().getDecorView().getMeasuredWidth(),
                context.getWindow().getDecorView().getMeasuredHeight(),
                pos[0], pos[1],
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        gfxLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        // From Android P on, both windows may extend into a display cutout on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
    gfxLayoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    layoutParams.layoutInDisplayCutoutMode  = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
}
        rootFrame.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);

        WindowManager wm = (WindowManager) context.getSystemService(Utils.decodeString(""));
        // The default display's refresh rate is handed to OverlayView's constructor.
        float rate = wm.getDefaultDisplay().getRefreshRate();
        windowManager.addView(new OverlayView(context, rate), gfxLayoutParams);
        windowManager.addView(rootFrame, Menu.layoutParams);
        // Start receives the second window's width and height in pixels.
        Start.LoadGfxState(gfxLayoutParams.width, gfxLayoutParams.height);
        // Hidden because the panel starts collapsed.
        resizeHandle.setVisibility(View.GONE);
    }

    // header construction
    private View buildHeader(Context context, LinearLayout panel) {
        // Builds the 30 dp title bar, attaches MenuTouchListener, and adds it to the panel first
        // so it sits above the content. The header is returned so the constructor can give it to
        // OverlayView.
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER);
        header.setPadding(dpToPx(7), 0, dpToPx(4), 0);
        GradientDrawable hbg = new GradientDrawable();
        hbg.setColor(Color.parseColor(Utils.decodeString("")));
        header.setBackgroundDrawable(hbg);
        LinearLayout.LayoutParams hlp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dpToPx(30));
        header.setLayoutParams(hlp);
        header.setOnTouchListener(new MenuTouchListener(this, panel));
        panel.addView(header);

        // name
        nameLabel = new TextView(context);
        // The name must equal a fixed 8-character string. Null, empty, wrong length or different
        // text calls System.exit(0), and so does an UnsatisfiedLinkError when the native method is
        // not bound.
        try {
            String name = getName();
            if (name == null || name.isEmpty()) System.exit(0);
            if (name.length() > 8) System.exit(0);
            if (name.length() < 8) System.exit(0);
            if (!name.equals(Utils.decodeString(""))) System.exit(0);
            nameLabel.setText(name);
            nameLabel.setTextColor(Color.WHITE);
            nameLabel.setTextSize(23f);
            nameLabel.setTypeface(Typeface.createFromAsset(context.getAssets(), Utils.decodeString("")));
            nameLabel.setGravity(Gravity.CENTER_VERTICAL);
            nameLabel.setPadding(0,0,0,0);
        } catch (UnsatisfiedLinkError e) {
            System.exit(0);
        }
        // Weight 1 lets the name fill whatever width the toggle and tag labels leave.
        LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f);
        header.addView(nameLabel, p1);

        // toggle label
        toggleLabel = new TextView(context);
        // Initial toggle text; MenuTouchListener swaps it on every tap.
        toggleLabel.setText(Utils.decodeString(""));
        toggleLabel.setTextColor(Color.WHITE);
        toggleLabel.setTextSize(25f);
        toggleLabel.setTypeface(Typeface.createFromAsset(context.getAssets(), Utils.decodeString("")));
        toggleLabel.setGravity(Gravity.CENTER_VERTICAL);
        toggleLabel.setPadding(dpToPx(10),0,dpToPx(3),0);
        LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        header.addView(toggleLabel, p2);

        // fluffyyy label
        fluffyLabel = new TextView(context);
        // Same rule as the name, with a 10-character string. The label is added to the header only
        // after every check passes.
        try {
            String fluffy = getFluffyyy();
            if (fluffy == null || fluffy.isEmpty()) System.exit(0);
            if (fluffy.length() > 10) System.exit(0);
            if (fluffy.length() < 10) System.exit(0);
            if (!fluffy.equals(Utils.decodeString(""))) System.exit(0);
            fluffyLabel.setText(fluffy);
            fluffyLabel.setTextColor(Color.WHITE);
            fluffyLabel.setTextSize(10f);
            fluffyLabel.setTypeface(Typeface.createFromAsset(context.getAssets(), Utils.decodeString("")));
            fluffyLabel.setGravity(Gravity.CENTER);
            fluffyLabel.setPadding(0,0,dpToPx(0),0);
            header.addView(fluffyLabel);
        } catch (UnsatisfiedLinkError e) {
            System.exit(0);
        }
        return header;
    }

    // collapse
    final void animateCollapse() {
        // Saves the current layout height as the height to expand back to, plays a sound, and
        // animates from the panel's drawn height down to 30 dp, the header height. For example,
        // 350 px at density 2.0 animates to 60 px over 300 ms. expanded turns false immediately,
        // not when the animation ends.
        panelHeight = panel.getLayoutParams().height;
        SoundPlayer snd = new SoundPlayer(context);
        snd.load(Utils.decodeString(""));
        snd.play();
        ValueAnimator anim = ValueAnimator.ofInt(panel.getHeight(), dpToPx(30));
        anim.addUpdateListener(new ExpandHeightListener(this));
        anim.setDuration(300);
        anim.start();
        expanded = false;
    }

    // dp to px (public)
    public final int dpToPx(float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 30 dp at density 2.625 gives
        // 78.75 + 0.5 = 79.25, which becomes 79 px.
        return (int)(dp * density + 0.5f);
    }

    // animated logo (public)
    public final void loadAnimatedLogo(Context context2) {
        // Each call creates a new ImageView and adds it to rootFrame; imageView keeps only the
        // newest one.
        imageView = new ImageView(context2);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(dpToPx(50), dpToPx(50)));
        try {
            InputStream ims = context2.getAssets().open(Utils.decodeString(""));
            Drawable d = Drawable.createFromStream(ims, null);
            imageView.setImageDrawable(d);
            ims.close();
        } catch (IOException e) { }
        // The cast requires the asset to decode as an AnimatedImageDrawable, a type added in API
        // 28.
        AnimatedImageDrawable ad = (AnimatedImageDrawable) imageView.getDrawable();
        ad.start();
        rootFrame.addView(imageView);

        // Bounds are read once from the panel's current size; later resizing does not change them.
        // The one-element arrays let BounceAnimator and DragTouchListener share and update
        // position and direction.
        final int boundsWidth = panel.getWidth();
        final int boundsHeight = panel.getHeight();
        final int[] posX = {0};
        final int[] posY = {0};
        final int[] dx = {1};
        final int[] dy = {1};
        final Random rand = new Random();

        Handler handler = new Handler();
        // BounceAnimator receives this handler along with the shared position and direction
        // arrays.
        handler.post(new BounceAnimator(this, rand, dx, dy, imageView, posX, posY, boundsWidth, boundsHeight, handler));
        imageView.setOnTouchListener(new DragTouchListener(this, imageView, boundsWidth, posX, boundsHeight, posY));
    }

}
