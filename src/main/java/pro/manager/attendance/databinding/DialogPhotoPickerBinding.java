/*
 * Binds the photo-picker dialog layout to typed fields. Inflation produces the tree, and bind
 * resolves the camera, dismiss and gallery buttons and the title text, in that order. A missing
 * view ends the lookup at once and is reported by resource name, so callers get either a complete
 * binding or an exception.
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
import com.google.android.material.textview.MaterialTextView;

import pro.manager.attendance.R;

/**
 * Holds the views of R.layout.dialog_photo_picker.
 */
public final class DialogPhotoPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCamera;

  @NonNull
  public final MaterialButton btnDismiss;

  @NonNull
  public final MaterialButton btnGallery;

  @NonNull
  public final MaterialTextView tvTitle;

  private DialogPhotoPickerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCamera, @NonNull MaterialButton btnDismiss,
      @NonNull MaterialButton btnGallery, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnDismiss = btnDismiss;
    this.btnGallery = btnGallery;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so a caller that adds it elsewhere supplies its own layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the return value as the new root, which
    // bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.dialog_photo_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoPickerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.btn_camera;
      // Lookups follow the order of the fields. If both camera and gallery were missing, only
      // btn_camera would be named.
      MaterialButton btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_dismiss;
      MaterialButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_gallery;
      MaterialButton btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, which matches getRoot's return type.
      return new DialogPhotoPickerBinding((LinearLayout) rootView, btnCamera, btnDismiss,
          btnGallery, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view fails as NullPointerException, and getResourceName supplies the
    // package-qualified name of that view's ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
