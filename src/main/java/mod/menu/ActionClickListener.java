/*
 * Forwards a tap to its ActionButton's current callback and skips the call while that callback is
 * null.
 */
package mod.menu;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
  private final ActionButton owner;

  ActionClickListener(ActionButton owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    if (owner.callback != null) owner.callback.onSelected();
  }
}
