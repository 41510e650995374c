/*
 * Callback for a button tap; it takes and returns nothing.
 */
package mod.menu;

public interface ActionListener {
  void onSelected();
}
