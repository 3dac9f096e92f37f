/*
 * Holds the views of a settings screen: a RelativeLayout root, a ToolbarBinding, a native ad
 * TemplateView, a ScrollView and seven PreferenceView rows named first through seventh. The
 * constructor takes twenty-six views by position. Many of them share a type, so a swapped argument
 * still compiles and silently binds the wrong row. a() returns the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.google.android.ads.nativetemplates.TemplateView;

import org.quavinor.notes.ui.utils.views.PreferenceView;

public final class SettingsBinding implements f.h0.a {
  public final RelativeLayout root;

  public final PreferenceView firstPreference;

  /**
   * Nested binding for the toolbar views, not a View itself.
   */
  public final ToolbarBinding toolbar;

  /**
   * TemplateView comes from the Google native ad templates library.
   */
  public final TemplateView adMain;

  public final ScrollView scrollView;

  public final PreferenceView secondPreference;

  public final PreferenceView thirdPreference;

  public final PreferenceView fourthPreference;

  public final PreferenceView fifthPreference;

  public final PreferenceView sixthPreference;

  public final PreferenceView seventhPreference;

  // Only the root, toolbar, ad view, scroll view and preferences are kept; the layouts are not stored.
  public SettingsBinding(RelativeLayout rootView, LinearLayout firstLayout, LinearLayout secondLayout,
      LinearLayout thirdLayout, LinearLayout fourthLayout, LinearLayout fifthLayout,
      LinearLayout sixthLayout, LinearLayout seventhLayout, RelativeLayout innerLayout,
      LinearLayout eighthLayout, LinearLayout ninthLayout, LinearLayout tenthLayout,
      LinearLayout eleventhLayout, LinearLayout twelfthLayout, LinearLayout thirteenthLayout,
      PreferenceView firstPreference, ToolbarBinding toolbar, TemplateView adMain,
      RelativeLayout adMainContainer, ScrollView scrollView, PreferenceView secondPreference,
      PreferenceView thirdPreference, PreferenceView fourthPreference, PreferenceView fifthPreference,
      PreferenceView sixthPreference, PreferenceView seventhPreference) {
    // Each field receives the argument of the same name; firstPreference comes before the toolbar
    // and ad views in the parameter list.
    root = rootView;
    this.firstPreference = firstPreference;
    this.toolbar = toolbar;
    this.adMain = adMain;
    this.scrollView = scrollView;
    this.secondPreference = secondPreference;
    this.thirdPreference = thirdPreference;
    this.fourthPreference = fourthPreference;
    this.fifthPreference = fifthPreference;
    this.sixthPreference = sixthPreference;
    this.seventhPreference = seventhPreference;
  }

  @Override
  public View a() {
    return root;
  }
}
