/*
 * Binds the views of the fragment_change_password layout to typed fields in the same way.
 * Inflation always creates the tree detached and optionally adds it to the parent afterwards; bind
 * then resolves the nine required children by id and constructs the binding around a
 * ConstraintLayout root. Any absent id ends in a NullPointerException naming it, so a returned
 * binding never holds a null field.
 */
package pro.manager.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import pro.manager.attendance.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so the root must be that type; fieldsBox and
   * toolbarLayout are ConstraintLayouts found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView activityTitle;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailField;

  @NonNull
  public final ConstraintLayout fieldsBox;

  @NonNull
  public final AppCompatImageButton goToBack;

  @NonNull
  public final ExtendedFloatingActionButton sendEmail;

  @NonNull
  public final MaterialTextView subTitle;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final AppCompatImageView userAvatarBg;

  /**
   * Only bind calls this, and only with all nine lookups resolved against rootView.
   */
  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView activityTitle, @NonNull TextInputEditText emailEditText,
      @NonNull TextInputLayout emailField, @NonNull ConstraintLayout fieldsBox,
      @NonNull AppCompatImageButton goToBack, @NonNull ExtendedFloatingActionButton sendEmail,
      @NonNull MaterialTextView subTitle, @NonNull ConstraintLayout toolbarLayout,
      @NonNull AppCompatImageView userAvatarBg) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.emailEditText = emailEditText;
    this.emailField = emailField;
    this.fieldsBox = fieldsBox;
    this.goToBack = goToBack;
    this.sendEmail = sendEmail;
    this.subTitle = subTitle;
    this.toolbarLayout = toolbarLayout;
    this.userAvatarBg = userAvatarBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, giving a detached root without container layout
   * params.
   */
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // adding the view, so the returned View is the layout's own root.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    // parent is dereferenced only on this branch, so a null parent is allowed only when
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // id is overwritten before each lookup, so after a break it names exactly the view that was
    // not found.
    missingId: {
      id = R.id.activityTitle;
      MaterialTextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailField;
      TextInputLayout emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.fieldsBox;
      ConstraintLayout fieldsBox = ViewBindings.findChildViewById(rootView, id);
      if (fieldsBox == null) {
        break missingId;
      }

      id = R.id.goToBack;
      AppCompatImageButton goToBack = ViewBindings.findChildViewById(rootView, id);
      if (goToBack == null) {
        break missingId;
      }

      id = R.id.sendEmail;
      ExtendedFloatingActionButton sendEmail = ViewBindings.findChildViewById(rootView, id);
      if (sendEmail == null) {
        break missingId;
      }

      id = R.id.subTitle;
      MaterialTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.userAvatarBg;
      AppCompatImageView userAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarBg == null) {
        break missingId;
      }

      // Only after the ninth lookup, userAvatarBg, succeeds does construction happen; a root that
      // is not a ConstraintLayout fails here with ClassCastException.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, activityTitle,
          emailEditText, emailField, fieldsBox, goToBack, sendEmail, subTitle, toolbarLayout,
          userAvatarBg);
    }
    // Only the first missing id in lookup order is reported: with emailField and subTitle both
    // absent, the break happens at emailField and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
