package pro.manager.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applovin.mediation.ads.MaxAdView;

import pro.manager.attendance.R;

/**
 * Holds the views of R.layout.activity_home. navView is typed View because HomeActivity handles
 * it as either a BottomNavigationView or a NavigationRailView; the banner and the bar container
 * are nullable, as HomeActivity reaches them with safe calls.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final MaxAdView adViewContainer;

  @NonNull
  public final View navView;

  @Nullable
  public final FrameLayout navViewContainer;

  private ActivityHomeBinding(@NonNull LinearLayout rootView, @Nullable MaxAdView adViewContainer,
      @NonNull View navView, @Nullable FrameLayout navViewContainer) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.navView = navView;
    this.navViewContainer = navViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attaching to a null parent below throws.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Optional: not checked, so a layout without it still binds, with null.
      MaxAdView adViewContainer = ViewBindings.findChildViewById(rootView, R.id.ad_view_container);

      // navView is the one view this binding requires.
      id = R.id.nav_view;
      View navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // Optional like the banner; absent means null, not an exception.
      FrameLayout navViewContainer = ViewBindings.findChildViewById(rootView, R.id.nav_view_container);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityHomeBinding((LinearLayout) rootView, adViewContainer, navView,
          navViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
