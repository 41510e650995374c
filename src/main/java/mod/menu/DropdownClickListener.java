/*
 * Flips its content between VISIBLE and GONE, and GONE frees the content's space; any other state,
 * such as INVISIBLE, becomes VISIBLE.
 */
package mod.menu;

import android.view.View;

final class DropdownClickListener implements View.OnClickListener {
  private final View content;

  DropdownClickListener(View content) {
    this.content = content;
  }

  @Override
  public final void onClick(View v) {
    content.setVisibility(content.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
  }
}
