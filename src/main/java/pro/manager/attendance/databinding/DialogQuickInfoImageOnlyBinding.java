/*
 * Wraps the dialog_quick_info_image_only layout, whose RelativeLayout root must contain one
 * ImageView with the studentAvatar ID. inflate creates the tree, and bind checks for that child
 * before building the instance.
 */
package pro.manager.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pro.manager.attendance.R;

public final class DialogQuickInfoImageOnlyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView studentAvatar;

  private DialogQuickInfoImageOnlyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView studentAvatar) {
    this.rootView = rootView;
    this.studentAvatar = studentAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickInfoImageOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickInfoImageOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater can take layout params from parent but does not attach here. With
    // attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_quick_info_image_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickInfoImageOnlyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.studentAvatar;
      // There is only one lookup, so a missing studentAvatar is the only way to reach the throw
      // below.
      ImageView studentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (studentAvatar == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout, because the
      // root's type is never checked.
      return new DialogQuickInfoImageOnlyBinding((RelativeLayout) rootView, studentAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the studentAvatar ID, which getResourceName
    // derives from id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
