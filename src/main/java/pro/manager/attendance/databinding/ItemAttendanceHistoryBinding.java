/*
 * Binds the item_attendance_history layout, whose root is itself a MaterialCardView. inflate
 * creates the view and bind resolves five child ids plus the root. bind returns an instance only
 * when all of them are present; otherwise it throws NullPointerException with the name of the
 * first missing id.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import pro.manager.attendance.R;

/**
 * cardView and the private rootView are the same object, so getRoot and cardView return the same
 * view.
 */
public final class ItemAttendanceHistoryBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView cardAvatar;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final MaterialTextView name;

    @NonNull
    public final AppCompatImageView sAvatar;

    @NonNull
    public final MaterialTextView status;

    private ItemAttendanceHistoryBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView cardAvatar, @NonNull MaterialCardView cardView,
            @NonNull LinearLayout mainLayout, @NonNull MaterialTextView name,
            @NonNull AppCompatImageView sAvatar, @NonNull MaterialTextView status) {
        this.rootView = rootView;
        this.cardAvatar = cardAvatar;
        this.cardView = cardView;
        this.mainLayout = mainLayout;
        this.name = name;
        this.sAvatar = sAvatar;
        this.status = status;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAttendanceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAttendanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here. When attachToParent is true, parent must be
        // non-null, since it is dereferenced to add the root.
        View root = inflater.inflate(R.layout.item_attendance_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAttendanceHistoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks out with id naming it; checks run in the listed order, so
        // card_avatar is reported before any later id.
        missingId: {
            id = R.id.card_avatar;
            MaterialCardView cardAvatar = ViewBindings.findChildViewById(rootView, id);
            if (cardAvatar == null) {
                break missingId;
            }

            // The root is taken by cast rather than looked up, because findChildViewById searches
            // only beneath the root and can never return the root itself. This cast runs before
            // the later lookups, so a root of the wrong type throws ClassCastException even when
            // children are also missing.
            MaterialCardView cardView = (MaterialCardView) rootView;

            id = R.id.mainLayout;
            LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.name;
            MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.sAvatar;
            AppCompatImageView sAvatar = ViewBindings.findChildViewById(rootView, id);
            if (sAvatar == null) {
                break missingId;
            }

            id = R.id.status;
            MaterialTextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as cardView, which is why both
            // fields point to one view.
            return new ItemAttendanceHistoryBinding((MaterialCardView) rootView, cardAvatar,
                    cardView, mainLayout, name, sAvatar, status);
        }
        // Reached only by a break from a failed lookup, with id still holding the identifier that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
