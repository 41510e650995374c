/*
 * Receives the integer that IntSliderView.setValue reports to its public callback field.
 */
package mod.menu;

public interface IntCallback {
  void onValueChanged(int value);
}
