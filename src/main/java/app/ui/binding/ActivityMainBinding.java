/*
 * Turns the main screen's layout into a binding with one typed field per required view. inflate
 * creates the activity_main layout and passes its root to bind, which looks up the navigation
 * view, native ad frame, back-press layout, the two buttons and the ad template in that order.
 * Only when all six are present does bind build the binding. Otherwise it throws a
 * NullPointerException carrying the resource name of the failed id. a() returns the root view for
 * callers that use the f.h0.a interface.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.navigation.NavigationView;
import com.notes.stickynotes.R;

/**
 * Holds the main screen's views. root and drawer refer to the same DrawerLayout.
 */
public final class ActivityMainBinding implements f.h0.a {
  public final DrawerLayout root;

  public final DrawerLayout drawer;

  public final NavigationView navigationView;

  public final FrameLayout nativeLayout;

  public final LinearLayout backPressLayout;

  public final Button idNo;

  public final Button idYes;

  public final TemplateView myTemplate;

  public ActivityMainBinding(DrawerLayout rootView, DrawerLayout drawer,
      NavigationView navigationView, FrameLayout nativeLayout, LinearLayout backPressLayout,
      Button idNo, Button idYes, TemplateView myTemplate) {
    root = rootView;
    this.drawer = drawer;
    this.navigationView = navigationView;
    this.nativeLayout = nativeLayout;
    this.backPressLayout = backPressLayout;
    this.idNo = idNo;
    this.idYes = idYes;
    this.myTemplate = myTemplate;
  }

  @Override
  public View a() {
    return root;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the layout's own root comes back unattached, so
    // the caller must place it in a window or content view.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  public static ActivityMainBinding bind(View rootView) {
    // id tracks the view being looked up, so the exception names the first one missing.
    int id = R.id.navigation_view;
    NavigationView navigationView = rootView.findViewById(id);
    if (navigationView != null) {
      id = R.id.native_layout;
      FrameLayout nativeLayout = rootView.findViewById(id);
      if (nativeLayout != null) {
        id = R.id.back_press_layout;
        LinearLayout backPressLayout = rootView.findViewById(id);
        if (backPressLayout != null) {
          id = R.id.id_no;
          Button idNo = rootView.findViewById(id);
          if (idNo != null) {
            id = R.id.id_yes;
            Button idYes = rootView.findViewById(id);
            if (idYes != null) {
              id = R.id.my_template;
              TemplateView myTemplate = rootView.findViewById(id);
              if (myTemplate != null) {
                // The root is cast without a check, so a layout whose root is not a DrawerLayout
                // fails here with ClassCastException after every child lookup succeeded.
                DrawerLayout drawer = (DrawerLayout) rootView;
                return new ActivityMainBinding(drawer, drawer, navigationView, nativeLayout,
                    backPressLayout, idNo, idYes, myTemplate);
              }
            }
          }
        }
      }
    }
    // getResourceName gives the package:type/entry form, so a missing my_template yields a message
    // ending in id/my_template.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
