/*
 * View binding for the about screen. inflate creates the layout and bind looks up its four buttons
 * by ID, failing as soon as one is absent. Both inflate overloads end in bind, so a binding only
 * exists once every required view has been found. getRoot returns the LinearLayout the layout was
 * inflated into.
 */
package pro.manager.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pro.manager.attendance.R;

/**
 * Holds the views of R.layout.activity_about.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton contactMe;

  @NonNull
  public final AppCompatImageButton goToBack;

  @NonNull
  public final MaterialButton rateApp;

  @NonNull
  public final MaterialButton sendFeedback;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton contactMe,
      @NonNull AppCompatImageButton goToBack, @NonNull MaterialButton rateApp,
      @NonNull MaterialButton sendFeedback) {
    this.rootView = rootView;
    this.contactMe = contactMe;
    this.goToBack = goToBack;
    this.rateApp = rateApp;
    this.sendFeedback = sendFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so parent supplies the
    // layout params and addView then attaches it. Calling with attachToParent true and a null
    // parent throws.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.contactMe;
      MaterialButton contactMe = ViewBindings.findChildViewById(rootView, id);
      if (contactMe == null) {
        break missingId;
      }

      id = R.id.goToBack;
      AppCompatImageButton goToBack = ViewBindings.findChildViewById(rootView, id);
      if (goToBack == null) {
        break missingId;
      }

      id = R.id.rate_app;
      MaterialButton rateApp = ViewBindings.findChildViewById(rootView, id);
      if (rateApp == null) {
        break missingId;
      }

      id = R.id.send_feedback;
      MaterialButton sendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedback == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, contactMe, goToBack, rateApp,
          sendFeedback);
    }
    // getResourceName turns the numeric ID into its resource name, so the error names the absent
    // view, for example the entry for R.id.rate_app when that button is not in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
