/*
 * View binding for the registration screen. bind looks up five required views under the root of
 * R.layout.activity_register and builds the binding only when all are present; otherwise it throws
 * with the name of the first view not found. The inflate overloads create the layout and route
 * through bind, and getRoot exposes the root LinearLayout.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import pro.manager.attendance.R;

/**
 * Holds the views of R.layout.activity_register: the email and password fields, the register and
 * go-to-login buttons and the terms text.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGoToLogin;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final MaterialTextView tosText;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGoToLogin, @NonNull MaterialButton btnRegister,
      @NonNull TextInputEditText emailInput, @NonNull TextInputEditText passwordInput,
      @NonNull MaterialTextView tosText) {
    this.rootView = rootView;
    this.btnGoToLogin = btnGoToLogin;
    this.btnRegister = btnRegister;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.tosText = tosText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and any attachment is done by addView, so the root
    // returned is the inflated layout itself and not the parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID left in id.
    int id;
    // Each lookup stores its ID in id before searching, so whichever check breaks out leaves that
    // view's ID for the error message. For example, a layout without tosText passes the first four
    // checks and reports tosText.
    missingId: {
      id = R.id.btn_go_to_login;
      MaterialButton btnGoToLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.tosText;
      MaterialTextView tosText = ViewBindings.findChildViewById(rootView, id);
      if (tosText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top-level element must be one.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnGoToLogin, btnRegister,
          emailInput, passwordInput, tosText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException naming the resource; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
