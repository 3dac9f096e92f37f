package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

import org.quavinor.notes.ui.utils.views.ExtendedEditText;

/**
 * Holds the views of a checklist row: a done checkbox, a drag handle, a remove button, an editable
 * ExtendedEditText and a read-only text view for the same item. The constructor stores the
 * references as given, with no null checks, and a() returns the ConstraintLayout root.
 */
public final class ChecklistItemBinding implements f.h0.a {
  public final ConstraintLayout root;

  public final MaterialCheckBox isDone;

  public final AppCompatImageView dragHandle;

  public final AppCompatImageView removeButton;

  public final ExtendedEditText content;

  public final AppCompatTextView readOnlyContent;

  public ChecklistItemBinding(ConstraintLayout rootView, MaterialCheckBox isDone,
      AppCompatImageView dragHandle, AppCompatImageView removeButton,
      ExtendedEditText content, AppCompatTextView readOnlyContent) {
    root = rootView;
    this.isDone = isDone;
    this.dragHandle = dragHandle;
    this.removeButton = removeButton;
    this.content = content;
    this.readOnlyContent = readOnlyContent;
  }

  /**
   * Returns the ConstraintLayout that was passed as rootView, not any of its child views.
   */
  @Override
  public View a() {
    return root;
  }
}
