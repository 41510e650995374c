/*
 * Runs once, 1.5 s after CPPMain.scheduleStart. It loads the native library, builds the Menu, then
 * turns each feature string from getFeatures into a view. Field 0 of each split row picks the
 * kind; later fields give the parent index, title, feature index and slider limits. Parents are
 * found by position in menu.itemViews (dropdowns) or menu.sectionViews (panels), so a row can only
 * refer to a parent that an earlier row created. After the loop, a LocaleSwitcher is posted one
 * second later.
 */
package mod;

import android.app.Activity;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.Locale;

import mod.menu.ActionButton;
import mod.menu.CheckItem;
import mod.menu.CheckPanel;
import mod.menu.DropdownView;
import mod.menu.FloatSliderView;
import mod.menu.IntSliderView;
import mod.menu.Utils;

final class MenuLoader implements Runnable {
    private final Activity activity;
    MenuLoader(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Called outside the try, so a load failure throws UnsatisfiedLinkError out of run. It is
        // an Error, not an Exception, and is never shown as a toast.
        System.loadLibrary(Utils.decodeString(""));
        try {
            CPPMain main = new CPPMain();
            Activity context = this.activity;
            Menu menu = new Menu(context);
            // getFeatures receives the default locale's language code, for example en for English.
            String[] features = CPPMain.getFeatures(Locale.getDefault().getLanguage());
            // The ifs are not chained with else, so each row is tested against every kind; field 0
            // alone tells the kinds apart.
            for (int i = 0; i < features.length; i++) {
                String[] values = features[i].split(Utils.decodeString(""));
                // A top-level dropdown takes the next itemViews slot, which counts nested
                // dropdowns too. For rows making dropdown A, panel P, then nested dropdown B, A is
                // itemViews 0, B is itemViews 1 and P is sectionViews 0.
                if (values[0].equals(Utils.decodeString(""))) {
                    String title = values[1];
                    DropdownView handle = new DropdownView(menu.context, title);
                    menu.itemViews.add(handle);
                    ((LinearLayout) menu.rootLayouts.get(0)).addView(handle);
                }
                // A top-level panel; values[2] must parse as an integer, or the whole build stops
                // with NumberFormatException.
                if (values[0].equals(Utils.decodeString(""))) {
                    String title = values[1];
                    int depth = Integer.parseInt(values[2]);
                    CheckPanel sc = new CheckPanel(menu.context);
                    sc.setText(title);
                    menu.sectionViews.add(sc);
                    ((LinearLayout) menu.rootLayouts.get(0)).addView(sc);
                }
                // A dropdown nested under itemViews[values[1]]; an index that no earlier row
                // created throws IndexOutOfBoundsException.
                if (values[0].equals(Utils.decodeString(""))) {
                    int sectionIdx = Integer.parseInt(values[1]);
                    String title = values[2];
                    DropdownView handle = new DropdownView(menu.context, title);
                    menu.itemViews.add(handle);
                    ((DropdownView) menu.itemViews.get(sectionIdx)).getContent().addView(handle);
                }
                // Makes two dropdowns with the same title, one in the panel's vertical area and
                // one in its horizontal area. Both take itemViews slots, so later rows reach the
                // first at n and the second at n + 1.
                if (values[0].equals(Utils.decodeString(""))) {
                    int sectionIdx = Integer.parseInt(values[1]);
                    String title = values[2];
                    DropdownView handle = new DropdownView(menu.context, title);
                    menu.itemViews.add(handle);
                    ((CheckPanel) menu.sectionViews.get(sectionIdx)).verticalContent.addView(handle);
                    DropdownView handle2 = new DropdownView(menu.context, title);
                    menu.itemViews.add(handle2);
                    ((CheckPanel) menu.sectionViews.get(sectionIdx)).horizontalContent.addView(handle2);
                }
                // A panel nested inside dropdown values[1]; it takes the next sectionViews slot.
                if (values[0].equals(Utils.decodeString(""))) {
                    int sectionIdx = Integer.parseInt(values[1]);
                    String title = values[2];
                    int depth = Integer.parseInt(values[3]);
                    CheckPanel sc = new CheckPanel(menu.context);
                    sc.setText(title);
                    menu.sectionViews.add(sc);
                    ((DropdownView) menu.itemViews.get(sectionIdx)).getContent().addView(sc);
                }
                // A top-level button titled values[2]. ButtonCallback reads values[1] as the
                // feature index and values[3] as toast text, so the row needs at least four
                // fields.
                if (values[0].equals(Utils.decodeString(""))) {
                    ActionButton btn = new ActionButton(context, values[2]);
                    ((LinearLayout) menu.rootLayouts.get(0)).addView(btn);
                    btn.setCallback(new ButtonCallback(main, values, context));
                }
                // A button inside dropdown values[1], titled values[3]; the whole row goes to
                // DropdownButtonCallback.
                if (values[0].equals(Utils.decodeString(""))) {
                    ActionButton btn = new ActionButton(context, values[3]);
                    ((DropdownView) menu.itemViews.get(Integer.parseInt(values[1]))).getContent().addView(btn);
                    btn.setCallback(new DropdownButtonCallback(main, values, context));
                }
                // A button inside the vertical area of panel values[1], titled values[3].
                if (values[0].equals(Utils.decodeString(""))) {
                    ActionButton btn = new ActionButton(context, values[3]);
                    ((CheckPanel) menu.sectionViews.get(Integer.parseInt(values[1]))).verticalContent.addView(btn);
                    btn.setCallback(new PanelButtonCallback(main, values));
                }
                // A top-level toggle labelled values[2]; ToggleCallback sends 1 or 0 under the
                // feature index values[1].
                if (values[0].equals(Utils.decodeString(""))) {
                    CheckItem item = new CheckItem(context);
                    item.setText(values[2]);
                    item.setCallback(new ToggleCallback(main, values));
                    ((LinearLayout) menu.rootLayouts.get(0)).addView(item);
                }
                // A toggle inside dropdown values[1], labelled values[3].
                if (values[0].equals(Utils.decodeString(""))) {
                    CheckItem item = new CheckItem(context);
                    item.setText(values[3]);
                    item.setCallback(new DropdownToggleCallback(main, values));
                    ((DropdownView) menu.itemViews.get(Integer.parseInt(values[1]))).getContent().addView(item);
                }
                // Same as the dropdown toggle, but placed in the vertical area of panel values[1],
                // with the same callback type.
                if (values[0].equals(Utils.decodeString(""))) {
                    CheckItem item = new CheckItem(context);
                    item.setText(values[3]);
                    item.setCallback(new DropdownToggleCallback(main, values));
                    ((CheckPanel) menu.sectionViews.get(Integer.parseInt(values[1]))).verticalContent.addView(item);
                }
                // An int slider inside dropdown values[1]: values[3] is the title and values[4] to
                // values[6] go to IntSliderView. IntSliderCallback uses values[2] as the feature
                // index.
                if (values[0].equals(Utils.decodeString(""))) {
                    IntSliderView sl = new IntSliderView(
                        context,
                        values[3],
                        Integer.parseInt(values[4]),
                        Integer.parseInt(values[5]),
                        Integer.parseInt(values[6]) );
                    sl.callback = new IntSliderCallback(main, values);
                    ((DropdownView) menu.itemViews.get(Integer.parseInt(values[1]))).getContent().addView(sl);
                }
                // A float slider built from integer parameters values[4] to values[6];
                // FloatSliderCallback uses values[2] as the feature index.
                if (values[0].equals(Utils.decodeString(""))) {
                    FloatSliderView fsv = new FloatSliderView(
                        context,
                        values[3],
                        Integer.parseInt(values[4]),
                        Integer.parseInt(values[5]),
                        Integer.parseInt(values[6]) );
                    fsv.setCallback(new FloatSliderCallback(main, values));
                    ((DropdownView) menu.itemViews.get(Integer.parseInt(values[1]))).getContent().addView(fsv);
                }
                // A top-level int slider: every field sits one position lower than in the dropdown
                // form, and the feature index is values[1].
                if (values[0].equals(Utils.decodeString(""))) {
                    IntSliderView sl = new IntSliderView(
                        context,
                        values[2],
                        Integer.parseInt(values[3]),
                        Integer.parseInt(values[4]),
                        Integer.parseInt(values[5]) );
                    sl.callback = new RootIntSliderCallback(main, values);
                    ((LinearLayout) menu.rootLayouts.get(0)).addView(sl);
                }
                // A button inside dropdown values[1] that adds a bouncing logo to the menu on each
                // press.
                if (values[0].equals(Utils.decodeString(""))) {
                    ActionButton btn = new ActionButton(context, values[2]);
                    ((DropdownView) menu.itemViews.get(Integer.parseInt(values[1]))).getContent().addView(btn);
                    btn.setCallback(new MenuOpenCallback(main, menu, context));
                }
            }
            // Runs after every label has been built from the language read above.
            new Handler().postDelayed(new LocaleSwitcher(this, context), 1000L);
        } catch (Exception ex) {
            // A row with too few fields, a bad number or an unknown parent index stops the loop;
            // views already added stay in the menu.
            Toast.makeText(this.activity, ex.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
