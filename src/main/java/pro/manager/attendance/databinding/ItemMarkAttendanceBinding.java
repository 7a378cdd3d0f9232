/*
 * Binds the views of one attendance-marking row: an avatar card and image, a title, a RadioGroup,
 * three radio buttons and a spacer view. bind looks up all eight children in a fixed order and
 * keeps them in final fields, and both inflate overloads inflate the layout and pass the root to
 * bind. A binding is returned only when every child is found and the root is a MaterialCardView. A
 * missing child raises a NullPointerException naming it.
 */
package pro.manager.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import pro.manager.attendance.R;

public final class ItemMarkAttendanceBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardAvatar;

  @NonNull
  public final MaterialRadioButton markAbsent;

  @NonNull
  public final RadioGroup markGroup;

  @NonNull
  public final MaterialRadioButton markLeave;

  @NonNull
  public final MaterialRadioButton markPresent;

  @NonNull
  public final AppCompatImageView sAvatar;

  @NonNull
  public final MaterialTextView sTitle;

  /**
   * Typed as plain View, so any widget class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View spacer;

  private ItemMarkAttendanceBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardAvatar, @NonNull MaterialRadioButton markAbsent,
      @NonNull RadioGroup markGroup, @NonNull MaterialRadioButton markLeave,
      @NonNull MaterialRadioButton markPresent, @NonNull AppCompatImageView sAvatar,
      @NonNull MaterialTextView sTitle, @NonNull View spacer) {
    this.rootView = rootView;
    this.cardAvatar = cardAvatar;
    this.markAbsent = markAbsent;
    this.markGroup = markGroup;
    this.markLeave = markLeave;
    this.markPresent = markPresent;
    this.sAvatar = sAvatar;
    this.sTitle = sTitle;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. Attaching is left to the addView
    // below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.item_mark_attendance, parent, false);
    // attachToParent true requires a non-null parent. The one-argument overload avoids this by
    // passing null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkAttendanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The root is cast only after every lookup has succeeded, so a missing child is reported even
    // when the root has the wrong type.
    missingId: {
      id = R.id.cardAvatar;
      MaterialCardView cardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardAvatar == null) {
        break missingId;
      }

      id = R.id.markAbsent;
      MaterialRadioButton markAbsent = ViewBindings.findChildViewById(rootView, id);
      if (markAbsent == null) {
        break missingId;
      }

      // markGroup and the three buttons are each searched from rootView independently, so bind
      // does not check that the buttons sit inside the group.
      id = R.id.markGroup;
      RadioGroup markGroup = ViewBindings.findChildViewById(rootView, id);
      if (markGroup == null) {
        break missingId;
      }

      id = R.id.markLeave;
      MaterialRadioButton markLeave = ViewBindings.findChildViewById(rootView, id);
      if (markLeave == null) {
        break missingId;
      }

      id = R.id.markPresent;
      MaterialRadioButton markPresent = ViewBindings.findChildViewById(rootView, id);
      if (markPresent == null) {
        break missingId;
      }

      id = R.id.sAvatar;
      AppCompatImageView sAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sAvatar == null) {
        break missingId;
      }

      id = R.id.sTitle;
      MaterialTextView sTitle = ViewBindings.findChildViewById(rootView, id);
      if (sTitle == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      return new ItemMarkAttendanceBinding((MaterialCardView) rootView, cardAvatar, markAbsent,
          markGroup, markLeave, markPresent, sAvatar, sTitle, spacer);
    }
    // id still holds the last value assigned, which belongs to the lookup that broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
