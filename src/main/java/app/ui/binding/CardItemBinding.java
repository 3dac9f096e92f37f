/*
 * Holds the views of a card list item: a MaterialCardView root with two image views, a title and
 * an extra-info text. The constructor stores each reference exactly as given, with no null checks,
 * and a() hands back the root card.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding implements f.h0.a {
  public final MaterialCardView root;

  public final AppCompatImageView icon;

  public final AppCompatImageView itemImage;

  public final AppCompatTextView title;

  public final AppCompatTextView extraInfo;

  public CardItemBinding(MaterialCardView rootView, AppCompatImageView icon,
      AppCompatImageView itemImage, AppCompatTextView title, AppCompatTextView extraInfo) {
    root = rootView;
    this.icon = icon;
    this.itemImage = itemImage;
    this.title = title;
    this.extraInfo = extraInfo;
  }

  /**
   * Returns the same MaterialCardView that was passed as rootView.
   */
  @Override
  public View a() {
    return root;
  }
}
