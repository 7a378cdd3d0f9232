/*
 * Gives typed access to the views of the image_picker_sheet layout, whose root is a LinearLayout.
 * The inflate overloads create the layout and hand its root to bind. bind finds the eight required
 * children in a fixed order and builds the instance only if all of them exist; otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package pro.manager.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import pro.manager.attendance.R;

/**
 * Final with a private constructor, so instances come only from bind, and every public field
 * refers to a view already found under the root.
 */
public final class ImagePickerSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout captureImage;

    @NonNull
    public final MaterialTextView captureImageText;

    @NonNull
    public final ImageButton imageView6;

    @NonNull
    public final ImageButton imageView7;

    @NonNull
    public final ConstraintLayout pickImage;

    @NonNull
    public final MaterialTextView pickImageText;

    @NonNull
    public final MaterialTextView textView10;

    /**
     * Typed only as View, so callers need a cast to use any behaviour of a more specific subclass.
     */
    @NonNull
    public final View view;

    private ImagePickerSheetBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout captureImage, @NonNull MaterialTextView captureImageText,
            @NonNull ImageButton imageView6, @NonNull ImageButton imageView7,
            @NonNull ConstraintLayout pickImage, @NonNull MaterialTextView pickImageText,
            @NonNull MaterialTextView textView10, @NonNull View view) {
        this.rootView = rootView;
        this.captureImage = captureImage;
        this.captureImageText = captureImageText;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.pickImage = pickImage;
        this.pickImageText = pickImageText;
        this.textView10 = textView10;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImagePickerSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImagePickerSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters. Attaching is done separately so
        // that the root view, not the parent, is passed to bind. When attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.image_picker_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImagePickerSheetBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each null lookup breaks out with id still holding the failing identifier. The checks
        // follow the order listed, so the first missing view in this sequence is the one reported.
        missingId: {
            id = R.id.captureImage;
            ConstraintLayout captureImage = ViewBindings.findChildViewById(rootView, id);
            if (captureImage == null) {
                break missingId;
            }

            id = R.id.captureImageText;
            MaterialTextView captureImageText = ViewBindings.findChildViewById(rootView, id);
            if (captureImageText == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageButton imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.imageView7;
            ImageButton imageView7 = ViewBindings.findChildViewById(rootView, id);
            if (imageView7 == null) {
                break missingId;
            }

            id = R.id.pickImage;
            ConstraintLayout pickImage = ViewBindings.findChildViewById(rootView, id);
            if (pickImage == null) {
                break missingId;
            }

            id = R.id.pickImageText;
            MaterialTextView pickImageText = ViewBindings.findChildViewById(rootView, id);
            if (pickImageText == null) {
                break missingId;
            }

            id = R.id.textView10;
            MaterialTextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            // Even a plain View is required; if it is absent, the whole bind fails like any other
            // missing child.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all lookups succeed, so a different root
            // type shows up as ClassCastException rather than as a missing-view error.
            return new ImagePickerSheetBinding((LinearLayout) rootView, captureImage,
                    captureImageText, imageView6, imageView7, pickImage, pickImageText, textView10,
                    view);
        }
        // getResourceName turns the failing id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
