/*
 * Callback that receives a control's new float value.
 */
package mod.menu;

public interface ValueListener {
  void onValueChanged(float value);
}
