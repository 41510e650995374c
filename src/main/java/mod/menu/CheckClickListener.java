/*
 * Each tap flips the CheckItem by calling setChecked with the opposite of its current checked
 * field.
 */
package mod.menu;

import android.view.View;

final class CheckClickListener implements View.OnClickListener {
  private final CheckItem owner;

  CheckClickListener(CheckItem owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    owner.setChecked(!owner.checked);
  }
}
