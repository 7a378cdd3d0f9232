/*
 * Binds a student card item: the root MaterialCardView, an avatar card and image, a search button,
 * a main LinearLayout and two text views. bind finds each child once by id in a fixed order, and
 * both inflate overloads route through it. Every binding returned therefore holds all seven public
 * references; otherwise an exception is thrown instead.
 */
package pro.manager.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import pro.manager.attendance.R;

public final class ItemStudentHomeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardAvatar;

  /**
   * Refers to the same object as rootView, since bind takes it from the root by cast rather than
   * by id.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialButton imgSearch;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final AppCompatImageView sAvatar;

  @NonNull
  public final MaterialTextView sClass;

  @NonNull
  public final MaterialTextView sTitle;

  private ItemStudentHomeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardAvatar, @NonNull MaterialCardView cardView,
      @NonNull MaterialButton imgSearch, @NonNull LinearLayout mainLayout,
      @NonNull AppCompatImageView sAvatar, @NonNull MaterialTextView sClass,
      @NonNull MaterialTextView sTitle) {
    this.rootView = rootView;
    this.cardAvatar = cardAvatar;
    this.cardView = cardView;
    this.imgSearch = imgSearch;
    this.mainLayout = mainLayout;
    this.sAvatar = sAvatar;
    this.sClass = sClass;
    this.sTitle = sTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The addView below attaches the root when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_student_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // card_avatar is checked before the root is cast, so a missing avatar card is reported as a
      // missing id even if the root is not a MaterialCardView.
      id = R.id.card_avatar;
      MaterialCardView cardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardAvatar == null) {
        break missingId;
      }

      // This cast throws ClassCastException for a root of another type. That exception does not go
      // through the missing-id path.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.imgSearch;
      MaterialButton imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.sAvatar;
      AppCompatImageView sAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sAvatar == null) {
        break missingId;
      }

      id = R.id.sClass;
      MaterialTextView sClass = ViewBindings.findChildViewById(rootView, id);
      if (sClass == null) {
        break missingId;
      }

      id = R.id.sTitle;
      MaterialTextView sTitle = ViewBindings.findChildViewById(rootView, id);
      if (sTitle == null) {
        break missingId;
      }

      return new ItemStudentHomeBinding((MaterialCardView) rootView, cardAvatar, cardView, imgSearch,
          mainLayout, sAvatar, sClass, sTitle);
    }
    // Builds the message from the resource name of whichever lookup set id last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
