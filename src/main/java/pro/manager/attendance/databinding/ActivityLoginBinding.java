/*
 * View binding for the login screen. inflate builds R.layout.activity_login, and bind resolves its
 * six required views in a fixed order, throwing for the first one not found. The result's public
 * fields give access to the inputs and buttons, and getRoot gives the root LinearLayout.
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
 * Holds the views of R.layout.activity_login: the email and password fields, the login, register
 * and forgot-password buttons and the terms text.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnForgotPassword;

  @NonNull
  public final MaterialButton btnGoToRegister;

  @NonNull
  public final MaterialButton btnLogin;

  /**
   * Shares the ID email_input with the register layout, so both bindings look up their email field
   * the same way.
   */
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final MaterialTextView tosText;

  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnForgotPassword, @NonNull MaterialButton btnGoToRegister,
      @NonNull MaterialButton btnLogin, @NonNull TextInputEditText emailInput,
      @NonNull TextInputEditText passwordInput, @NonNull MaterialTextView tosText) {
    this.rootView = rootView;
    this.btnForgotPassword = btnForgotPassword;
    this.btnGoToRegister = btnGoToRegister;
    this.btnLogin = btnLogin;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.tosText = tosText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false lets the parent size the root's layout params while leaving
    // attachment to addView below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID left in id.
    int id;
    // Lookups run in field order. If btn_login and tosText are both absent, id still holds
    // R.id.btn_login when the break runs, so the error names only btn_login.
    missingId: {
      id = R.id.btn_forgot_password;
      MaterialButton btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btn_go_to_register;
      MaterialButton btnGoToRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToRegister == null) {
        break missingId;
      }

      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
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

      // Every reference passed here has been checked for null, matching the @NonNull fields.
      return new ActivityLoginBinding((LinearLayout) rootView, btnForgotPassword, btnGoToRegister,
          btnLogin, emailInput, passwordInput, tosText);
    }
    // The message gives the resource name in package:type/entry form rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
