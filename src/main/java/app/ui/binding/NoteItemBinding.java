/*
 * Holds the views of a note card in a list: a NoteCardView root, a title, date and time texts, a
 * chip group and chip recycler, a nested item recycler, a footer layout and five status icons for
 * pin, alarm, attachment, lock and favorite. The constructor takes thirteen views and stores each
 * in the field of the same name, with no null checks. a() returns the NoteCardView root. Every
 * field is final, so a binding always refers to the views it was built with.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import org.quavinor.notes.ui.utils.views.NoteCardView;

public final class NoteItemBinding implements f.h0.a {
  public final NoteCardView root;

  public final ChipGroup chipGroup;

  public final AppCompatImageView imageViewPin;

  public final AppCompatImageView imageViewAlarm;

  public final AppCompatImageView imageViewAttachment;

  public final AppCompatTextView textViewTitle;

  public final AppCompatImageView imageViewLock;

  public final AppCompatImageView imageViewFavorite;

  public final LinearLayout footerLayout;

  /**
   * This RecyclerView is separate from chipRecycler, so one card holds two independent lists.
   */
  public final RecyclerView noteItemRecycler;

  public final RecyclerView chipRecycler;

  public final AppCompatTextView textViewDate;

  public final AppCompatTextView textViewTime;

  public NoteItemBinding(NoteCardView rootView, ChipGroup chipGroup,
      AppCompatImageView imageViewPin, AppCompatImageView imageViewAlarm,
      AppCompatImageView imageViewAttachment, AppCompatTextView textViewTitle,
      AppCompatImageView imageViewLock, AppCompatImageView imageViewFavorite,
      LinearLayout footerLayout, RecyclerView noteItemRecycler, RecyclerView chipRecycler, 
      AppCompatTextView textViewDate, AppCompatTextView textViewTime) {
    root = rootView;
    this.chipGroup = chipGroup;
    this.imageViewPin = imageViewPin;
    this.imageViewAlarm = imageViewAlarm;
    this.imageViewAttachment = imageViewAttachment;
    this.textViewTitle = textViewTitle;
    this.imageViewLock = imageViewLock;
    this.imageViewFavorite = imageViewFavorite;
    this.footerLayout = footerLayout;
    this.noteItemRecycler = noteItemRecycler;
    this.chipRecycler = chipRecycler;
    this.textViewDate = textViewDate;
    this.textViewTime = textViewTime;
  }

  @Override
  public View a() {
    return root;
  }
}
