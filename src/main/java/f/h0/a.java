package f.h0;

import android.view.View;

/**
 * The interface every view binding implements: a() returns the binding's root view.
 */
public interface a {
  View a();
}
