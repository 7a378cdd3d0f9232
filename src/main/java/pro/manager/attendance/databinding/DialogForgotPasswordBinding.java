/*
 * Binds the forgot-password dialog layout to typed fields. Inflate produces the view tree, and
 * bind resolves the negative button, the email field, its error text and the send button by ID.
 * Lookups run in field order and stop at the first absent view, so a binding exists only when all
 * four are present. getRoot returns the LinearLayout that holds them.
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
 * Holds the views of R.layout.dialog_forgot_password.
 */
public final class DialogForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton dgBtnNegative;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final MaterialTextView emailErrorText;

  @NonNull
  public final MaterialButton sendEmail;

  private DialogForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton dgBtnNegative, @NonNull TextInputEditText emailEditText,
      @NonNull MaterialTextView emailErrorText, @NonNull MaterialButton sendEmail) {
    this.rootView = rootView;
    this.dgBtnNegative = dgBtnNegative;
    this.emailEditText = emailEditText;
    this.emailErrorText = emailErrorText;
    this.sendEmail = sendEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that gives a detached root, built without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params, and attaching is left to addView.
    // Inflating with true would return the parent instead of the new root, and bind needs the root
    // itself.
    View root = inflater.inflate(R.layout.dialog_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgotPasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.dgBtnNegative;
      // findChildViewById searches below rootView. A view found with this ID but of another class
      // fails with ClassCastException at this assignment, so it never reaches the missing-view
      // message.
      MaterialButton dgBtnNegative = ViewBindings.findChildViewById(rootView, id);
      if (dgBtnNegative == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailErrorText;
      MaterialTextView emailErrorText = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorText == null) {
        break missingId;
      }

      id = R.id.sendEmail;
      MaterialButton sendEmail = ViewBindings.findChildViewById(rootView, id);
      if (sendEmail == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new DialogForgotPasswordBinding((LinearLayout) rootView, dgBtnNegative, emailEditText,
          emailErrorText, sendEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing resource, such as the email field's ID. A layout that lacks a
    // view therefore fails when bind runs, not later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
