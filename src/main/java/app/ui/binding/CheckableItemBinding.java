/*
 * Holds the views of a list row whose ConstraintLayout root carries an icon, a title and a
 * checkbox stored as extraButton. The constructor stores each reference as given, without null
 * checks, and a() returns the root layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CheckableItemBinding implements f.h0.a {
  public final ConstraintLayout root;

  public final AppCompatCheckBox extraButton;

  public final AppCompatImageView icon;

  public final AppCompatTextView title;

  public CheckableItemBinding(ConstraintLayout rootView, AppCompatCheckBox extraButton,
      AppCompatImageView icon, AppCompatTextView title) {
    root = rootView;
    this.extraButton = extraButton;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public View a() {
    return root;
  }
}
