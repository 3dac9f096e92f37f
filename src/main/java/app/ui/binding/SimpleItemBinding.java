/*
 * Holds a ConstraintLayout row root and its title text view, both stored by the constructor; a()
 * returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SimpleItemBinding implements f.h0.a {
  public final ConstraintLayout root;

  public final AppCompatTextView title;

  public SimpleItemBinding(ConstraintLayout rootView, AppCompatImageView icon,
      AppCompatTextView title) {
    root = rootView;
    this.title = title;
  }

  /**
   * Returns the ConstraintLayout given as rootView.
   */
  @Override
  public View a() {
    return root;
  }
}
