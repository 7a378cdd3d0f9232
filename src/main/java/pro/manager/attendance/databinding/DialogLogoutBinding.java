/*
 * Binds the logout dialog layout to typed fields. The inflate overloads create the view tree, and
 * bind resolves the dismiss, go-pro and logout buttons and the subtitle text by ID. Each lookup is
 * checked before the next, and the first absent view aborts with its resource name. A returned
 * binding therefore holds all four views from one tree.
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
 * Holds the views of R.layout.dialog_logout.
 */
public final class DialogLogoutBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, whose LinearLayout return type narrows
   * the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDismiss;

  @NonNull
  public final MaterialButton btnGoPro;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final MaterialTextView tvSubtitle;

  private DialogLogoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnDismiss,
      @NonNull MaterialButton btnGoPro, @NonNull MaterialButton btnLogout,
      @NonNull MaterialTextView tvSubtitle) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnGoPro = btnGoPro;
    this.btnLogout = btnLogout;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // btn_dismiss is also used by the billing dialog layout. The search is confined to this
      // rootView, so the shared ID name does not clash between bindings.
      id = R.id.btn_dismiss;
      MaterialButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_go_pro;
      MaterialButton btnGoPro = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPro == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      MaterialTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new DialogLogoutBinding((LinearLayout) rootView, btnDismiss, btnGoPro, btnLogout,
          tvSubtitle);
    }
    // id still holds the failed lookup's ID, because each step assigns it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
