/*
 * Gives typed access to the billing-not-available dialog layout. The inflate overloads build the
 * view tree and pass it to bind, which looks up the dismiss and update buttons by ID. The binding
 * is constructed only if both buttons exist. The root and both buttons are final after
 * construction, so a binding always refers to one inflated tree.
 */
package pro.manager.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pro.manager.attendance.R;

/**
 * Holds the views of R.layout.dialog_billing_not_available.
 */
public final class DialogBillingNotAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDismiss;

  @NonNull
  public final MaterialButton btnUpdate;

  private DialogBillingNotAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDismiss, @NonNull MaterialButton btnUpdate) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnUpdate = btnUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBillingNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent to derive layout params from, and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBillingNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached. When attachToParent is true the root is added by addView
    // below, which needs a non-null parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_billing_not_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBillingNotAvailableBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.btn_dismiss;
      MaterialButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_update;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root class throws ClassCastException
      // here.
      return new DialogBillingNotAvailableBinding((LinearLayout) rootView, btnDismiss, btnUpdate);
    }
    // This line is reached only by a break, with id holding the first button that was not found.
    // getResourceName turns that ID into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
