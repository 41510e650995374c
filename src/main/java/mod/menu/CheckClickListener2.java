package mod.menu;

import android.view.View;

final class CheckClickListener2 implements View.OnClickListener {
  private final CheckItem owner;

  CheckClickListener2(CheckItem owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    owner.setChecked(!owner.checked);
  }
}
