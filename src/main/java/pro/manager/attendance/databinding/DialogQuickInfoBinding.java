/*
 * Turns the dialog_quick_info layout into an object with final, typed references to six children:
 * a constraint container, a card, an image, two chips and a button. The inflate overloads create
 * the view tree and hand it to bind. bind resolves the six children by ID in the alphabetical
 * order of their field names and throws at the first one it cannot find. A successful bind yields
 * a fully populated instance, and its getRoot returns the layout's FrameLayout root typed as such,
 * so callers need no cast.
 */
package pro.manager.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import pro.manager.attendance.R;

public final class DialogQuickInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout actionButtons;

  @NonNull
  public final MaterialCardView avatarBox;

  @NonNull
  public final Chip fabChangePhoto;

  @NonNull
  public final MaterialButton fabDeleteStudent;

  @NonNull
  public final Chip fabEditStudent;

  @NonNull
  public final AppCompatImageView imgAvatar;

  /**
   * Only bind calls this, and only after all six lookups have returned views, so each public field
   * refers to a real child of rootView.
   */
  private DialogQuickInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout actionButtons, @NonNull MaterialCardView avatarBox,
      @NonNull Chip fabChangePhoto, @NonNull MaterialButton fabDeleteStudent,
      @NonNull Chip fabEditStudent, @NonNull AppCompatImageView imgAvatar) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.avatarBox = avatarBox;
    this.fabChangePhoto = fabChangePhoto;
    this.fabDeleteStudent = fabDeleteStudent;
    this.fabEditStudent = fabEditStudent;
    this.imgAvatar = imgAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This is a shortcut for inflate(inflater, null, false). With no parent, no parent layout params
   * are applied and nothing is attached.
   */
  @NonNull
  public static DialogQuickInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed here only supplies layout params, because attaching is a separate step
    // below. Passing true for attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_quick_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID left in id.
    int id;
    // Each lookup sets id before it searches, so whichever lookup fails leaves its own ID behind
    // for the error message after the block.
    missingId: {
      id = R.id.action_buttons;
      // findChildViewById searches only among rootView's descendants, so rootView itself is never
      // returned for this ID.
      ConstraintLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.avatar_box;
      MaterialCardView avatarBox = ViewBindings.findChildViewById(rootView, id);
      if (avatarBox == null) {
        break missingId;
      }

      id = R.id.fab_change_photo;
      Chip fabChangePhoto = ViewBindings.findChildViewById(rootView, id);
      if (fabChangePhoto == null) {
        break missingId;
      }

      id = R.id.fab_delete_student;
      MaterialButton fabDeleteStudent = ViewBindings.findChildViewById(rootView, id);
      if (fabDeleteStudent == null) {
        break missingId;
      }

      id = R.id.fab_edit_student;
      Chip fabEditStudent = ViewBindings.findChildViewById(rootView, id);
      if (fabEditStudent == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      AppCompatImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      // If rootView is not a FrameLayout, this cast throws ClassCastException.
      return new DialogQuickInfoBinding((FrameLayout) rootView, actionButtons, avatarBox,
          fabChangePhoto, fabDeleteStudent, fabEditStudent, imgAvatar);
    }
    // Suppose fab_delete_student is absent. id still holds its value, getResourceName turns it
    // into the full resource name for the message, and fab_edit_student and img_avatar are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
