/*
 * Binds the fragment_add_class layout, a CoordinatorLayout root with ten required children. They
 * include two text views, a back image button, an image, two constraint containers, a frame, a
 * TextInputLayout, a TextInputEditText and an extended floating action button. An instance comes
 * from either inflate overload, which inflates the layout and calls bind, or from bind called
 * directly on an existing root. bind fetches the children by ID in the alphabetical order of their
 * field names and throws at the first one that is absent. So an instance exists only when all ten
 * were found, and its final fields then give direct access with no further searching.
 */
package pro.manager.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import pro.manager.attendance.R;

public final class FragmentAddClassBinding implements ViewBinding {
  /**
   * The root is typed as CoordinatorLayout, so getRoot can return that type and callers need no
   * cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialTextView activityTitle;

  @NonNull
  public final ExtendedFloatingActionButton btnAddClass;

  /**
   * bind finds cClassEditText and nameField separately, each by its own ID, and never checks
   * whether one sits inside the other; both must exist in the layout.
   */
  @NonNull
  public final TextInputEditText cClassEditText;

  @NonNull
  public final ConstraintLayout fieldsBox;

  @NonNull
  public final AppCompatImageButton goToBack;

  @NonNull
  public final TextInputLayout nameField;

  @NonNull
  public final FrameLayout sendBox;

  @NonNull
  public final MaterialTextView subTitle;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final AppCompatImageView userAvatarBg;

  /**
   * Views are matched to fields by position only. Swapping two arguments of the same type, such as
   * activityTitle and subTitle, would still compile but would put each view into the wrong field.
   */
  private FragmentAddClassBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialTextView activityTitle,
      @NonNull ExtendedFloatingActionButton btnAddClass,
      @NonNull TextInputEditText cClassEditText, @NonNull ConstraintLayout fieldsBox,
      @NonNull AppCompatImageButton goToBack, @NonNull TextInputLayout nameField,
      @NonNull FrameLayout sendBox, @NonNull MaterialTextView subTitle,
      @NonNull ConstraintLayout toolbarLayout, @NonNull AppCompatImageView userAvatarBg) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnAddClass = btnAddClass;
    this.cClassEditText = cClassEditText;
    this.fieldsBox = fieldsBox;
    this.goToBack = goToBack;
    this.nameField = nameField;
    this.sendBox = sendBox;
    this.subTitle = subTitle;
    this.toolbarLayout = toolbarLayout;
    this.userAvatarBg = userAvatarBg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * This is the same as the three-argument overload with a null parent and attachToParent false.
   */
  @NonNull
  public static FragmentAddClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent while leaving
    // attachment to the addView below. attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_add_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddClassBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Each step sets id before it searches, so the lookup that fails leaves its own ID for the
      // message after the block.
      id = R.id.activityTitle;
      MaterialTextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_add_class;
      // The generic findChildViewById returns the type the variable is declared with. A view with
      // this ID but of another type would fail with ClassCastException rather than return null.
      ExtendedFloatingActionButton btnAddClass = ViewBindings.findChildViewById(rootView, id);
      if (btnAddClass == null) {
        break missingId;
      }

      id = R.id.cClassEditText;
      TextInputEditText cClassEditText = ViewBindings.findChildViewById(rootView, id);
      if (cClassEditText == null) {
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

      id = R.id.nameField;
      TextInputLayout nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.send_box;
      FrameLayout sendBox = ViewBindings.findChildViewById(rootView, id);
      if (sendBox == null) {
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

      // If rootView is not a CoordinatorLayout, this cast throws ClassCastException.
      return new FragmentAddClassBinding((CoordinatorLayout) rootView, activityTitle, btnAddClass,
          cClassEditText, fieldsBox, goToBack, nameField, sendBox, subTitle, toolbarLayout,
          userAvatarBg);
    }
    // Example: a layout that has the six earlier views but lacks send_box breaks out with id equal
    // to R.id.send_box. subTitle, toolbarLayout and userAvatarBg are then never checked, and the
    // message reports send_box's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
