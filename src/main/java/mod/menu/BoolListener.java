/*
 * Callback that receives a toggle's new checked state.
 */
package mod.menu;

public interface BoolListener {
  void onToggled(boolean checked);
}
