/*
 * Holds the views of a note list screen: a RelativeLayout root, a linear layout, the nested
 * ToolbarBinding and the RecyclerView of notes. a() returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;

public final class NoteListBinding implements f.h0.a {
  public final RelativeLayout root;

  public final LinearLayout linearLayout;

  /**
   * The toolbar views arrive as their own binding, which ToolbarBinding.bind can build, rather
   * than as a single View.
   */
  public final ToolbarBinding toolbar;

  public final RecyclerView recycler;

  public NoteListBinding(RelativeLayout rootView, LinearLayout linearLayout, ToolbarBinding toolbar,
      TemplateView adMain, RelativeLayout adMainContainer, RecyclerView recycler) {
    root = rootView;
    this.linearLayout = linearLayout;
    this.toolbar = toolbar;
    this.recycler = recycler;
  }

  @Override
  public View a() {
    return root;
  }
}
