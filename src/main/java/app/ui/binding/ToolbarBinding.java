/*
 * Binds an app bar that holds a main toolbar and a selection toolbar. bind looks both up by ID
 * under the given root and passes them to the constructor, or throws if either one is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.notes.stickynotes.R;

public final class ToolbarBinding implements f.h0.a {
  public final AppBarLayout root;

  public final AppBarLayout appBar;

  public final Toolbar toolbar;

  public final Toolbar toolbarSelection;

  public ToolbarBinding(AppBarLayout rootView, AppBarLayout appBar, Toolbar toolbar,
      Toolbar toolbarSelection) {
    // When the binding is built by bind, root and appBar hold the same AppBarLayout.
    root = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.toolbarSelection = toolbarSelection;
  }

  @Override
  public View a() {
    return root;
  }

  public static ToolbarBinding bind(View rootView) {
    // Throws ClassCastException if rootView is not an AppBarLayout.
    AppBarLayout appBarLayout = (AppBarLayout) rootView;

    // id tracks the lookup in progress, so the error message names whichever view was missing.
    int id = R.id.toolbar;

    Toolbar toolbar = rootView.findViewById(R.id.toolbar);

    if (toolbar != null) {
      id = R.id.toolbar_selection;
      Toolbar toolbarSelection = rootView.findViewById(R.id.toolbar_selection);

      if (toolbarSelection != null) {
        return new ToolbarBinding(appBarLayout, appBarLayout, toolbar,
            toolbarSelection);
      }

    }

    // Example: if toolbar is found but toolbar_selection is not, id is R.id.toolbar_selection and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
