/*
 * Holds typed references to the views of the fragment_student_detail layout, so callers reach them
 * without repeated lookups. Either inflate overload inflates that layout resource and passes the
 * new root to bind. bind looks up every required child id in a fixed order and, only when all are
 * found, builds the instance through the private constructor. If a view is missing, the lookups
 * stop at the first absent id and a NullPointerException names that id. An instance holds no state
 * beyond its final view fields and the root returned by getRoot.
 */
package pro.manager.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import pro.manager.attendance.R;

/**
 * The class is final and its only constructor is private, so bind is the single way an instance is
 * created. Every reference it holds is therefore a view that bind has already found beneath the
 * root.
 */
public final class FragmentStudentDetailBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot. bind casts the
     * view it is given to ConstraintLayout before it is stored here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is final and annotated non-null. That holds because bind returns an
     * instance only after every lookup has produced a view, so callers can read these fields
     * without null checks.
     */
    @NonNull
    public final LinearLayoutCompat actionButtons;

    @NonNull
    public final Guideline anchor;

    @NonNull
    public final MaterialCardView avatarBox;

    @NonNull
    public final ConstraintLayout avatarFrame;

    @NonNull
    public final MaterialCardView boxMonthlyDetails;

    @NonNull
    public final MaterialCardView boxNotesDetails;

    @NonNull
    public final Chip btnAvatar;

    @NonNull
    public final MaterialButton btnBack;

    @NonNull
    public final MaterialButton btnMonthBack;

    @NonNull
    public final MaterialButton btnMonthForward;

    @NonNull
    public final ConstraintLayout classHistoryBox;

    @NonNull
    public final MaterialCardView classListEmpty;

    @NonNull
    public final ChipGroup classroomChips;

    @NonNull
    public final MaterialTextView cnNotes;

    @NonNull
    public final MaterialTextView cnNotesTitle;

    @NonNull
    public final MaterialTextView cnPhone;

    @NonNull
    public final MaterialTextView cnPhoneTitle;

    @NonNull
    public final MaterialButton fabAddClass;

    @NonNull
    public final MaterialButton fabAddNumber;

    @NonNull
    public final MaterialButton fabCall;

    @NonNull
    public final MaterialButton fabDeleteStudent;

    @NonNull
    public final MaterialButton fabEditStudent;

    @NonNull
    public final MaterialButton fabMessage;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final FrameLayout historyCalendar;

    @NonNull
    public final MaterialTextView historyIsEmpty;

    @NonNull
    public final ConstraintLayout historyPlaceholderBox;

    @NonNull
    public final LinearLayoutCompat historyProgress;

    @NonNull
    public final MaterialTextView historyTitle;

    @NonNull
    public final ConstraintLayout monthBar;

    @NonNull
    public final AppCompatImageView studentAvatar;

    @NonNull
    public final MaterialTextView studentName;

    @NonNull
    public final MaterialTextView tvClassTitle;

    @NonNull
    public final MaterialTextView tvEmptyClassTitle;

    @NonNull
    public final MaterialTextView tvMonthAndYear;

    @NonNull
    public final MaterialTextView tvSelectClassSubhead;

    @NonNull
    public final CircularProgressIndicator viewProgress;

    /**
     * Stores each argument in the field of the same name, with no checks, relying on bind to have
     * rejected nulls already. The argument order must match the call in bind exactly: many
     * parameters share a type, so a swapped pair would still compile and quietly point a field at
     * the wrong view.
     */
    private FragmentStudentDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat actionButtons, @NonNull Guideline anchor,
            @NonNull MaterialCardView avatarBox, @NonNull ConstraintLayout avatarFrame,
            @NonNull MaterialCardView boxMonthlyDetails,
            @NonNull MaterialCardView boxNotesDetails, @NonNull Chip btnAvatar,
            @NonNull MaterialButton btnBack, @NonNull MaterialButton btnMonthBack,
            @NonNull MaterialButton btnMonthForward, @NonNull ConstraintLayout classHistoryBox,
            @NonNull MaterialCardView classListEmpty, @NonNull ChipGroup classroomChips,
            @NonNull MaterialTextView cnNotes, @NonNull MaterialTextView cnNotesTitle,
            @NonNull MaterialTextView cnPhone, @NonNull MaterialTextView cnPhoneTitle,
            @NonNull MaterialButton fabAddClass, @NonNull MaterialButton fabAddNumber,
            @NonNull MaterialButton fabCall, @NonNull MaterialButton fabDeleteStudent,
            @NonNull MaterialButton fabEditStudent, @NonNull MaterialButton fabMessage,
            @NonNull ConstraintLayout header, @NonNull FrameLayout historyCalendar,
            @NonNull MaterialTextView historyIsEmpty,
            @NonNull ConstraintLayout historyPlaceholderBox,
            @NonNull LinearLayoutCompat historyProgress, @NonNull MaterialTextView historyTitle,
            @NonNull ConstraintLayout monthBar, @NonNull AppCompatImageView studentAvatar,
            @NonNull MaterialTextView studentName, @NonNull MaterialTextView tvClassTitle,
            @NonNull MaterialTextView tvEmptyClassTitle, @NonNull MaterialTextView tvMonthAndYear,
            @NonNull MaterialTextView tvSelectClassSubhead,
            @NonNull CircularProgressIndicator viewProgress) {
        // Only assignments happen here. No view is changed, given listeners or filled with text,
        // so setting up the views is left to whoever holds the binding.
        this.rootView = rootView;
        this.actionButtons = actionButtons;
        this.anchor = anchor;
        this.avatarBox = avatarBox;
        this.avatarFrame = avatarFrame;
        this.boxMonthlyDetails = boxMonthlyDetails;
        this.boxNotesDetails = boxNotesDetails;
        this.btnAvatar = btnAvatar;
        this.btnBack = btnBack;
        this.btnMonthBack = btnMonthBack;
        this.btnMonthForward = btnMonthForward;
        this.classHistoryBox = classHistoryBox;
        this.classListEmpty = classListEmpty;
        this.classroomChips = classroomChips;
        this.cnNotes = cnNotes;
        this.cnNotesTitle = cnNotesTitle;
        this.cnPhone = cnPhone;
        this.cnPhoneTitle = cnPhoneTitle;
        this.fabAddClass = fabAddClass;
        this.fabAddNumber = fabAddNumber;
        this.fabCall = fabCall;
        this.fabDeleteStudent = fabDeleteStudent;
        this.fabEditStudent = fabEditStudent;
        this.fabMessage = fabMessage;
        this.header = header;
        this.historyCalendar = historyCalendar;
        this.historyIsEmpty = historyIsEmpty;
        this.historyPlaceholderBox = historyPlaceholderBox;
        this.historyProgress = historyProgress;
        this.historyTitle = historyTitle;
        this.monthBar = monthBar;
        this.studentAvatar = studentAvatar;
        this.studentName = studentName;
        this.tvClassTitle = tvClassTitle;
        this.tvEmptyClassTitle = tvEmptyClassTitle;
        this.tvMonthAndYear = tvMonthAndYear;
        this.tvSelectClassSubhead = tvSelectClassSubhead;
        this.viewProgress = viewProgress;
    }

    /**
     * Returns the same root view that bind received, already narrowed to ConstraintLayout, so
     * callers can attach or return it without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the new root gets no layout parameters
     * from a container. It behaves like the three-argument overload called with null and false.
     */
    @NonNull
    public static FragmentStudentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
     * because it is dereferenced directly to add the view.
     */
    @NonNull
    public static FragmentStudentDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false while still supplying parent lets the inflater use the parent only to
        // build the root's layout parameters. With true, inflate would return the parent, so
        // attaching is done separately below to make sure the root view itself is what reaches
        // bind.
        View root = inflater.inflate(R.layout.fragment_student_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child id throws only after the root has already
        // been added to the parent.
        return bind(root);
    }

    /**
     * Finds each required child by id beneath rootView and builds the binding. It throws
     * NullPointerException on the first id not found, and ClassCastException if the root or a
     * found child is not of the type its local variable expects.
     */
    @NonNull
    public static FragmentStudentDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labelled block lets any failed lookup leave with break while id still holds the
        // identifier that failed. Control can fall out of the block only through such a break,
        // because its last statement returns.
        missingId: {
            // Lookups run in this fixed order, so when several views are missing only the first in
            // the sequence is reported. For example, if both action_buttons and anchor are absent,
            // the message names action_buttons.
            id = R.id.action_buttons;
            // findChildViewById searches the root's children and their descendants but not the
            // root itself. It returns null when rootView is not a ViewGroup, so in that case this
            // first lookup fails and reports action_buttons.
            LinearLayoutCompat actionButtons = ViewBindings.findChildViewById(rootView, id);
            if (actionButtons == null) {
                break missingId;
            }

            id = R.id.anchor;
            Guideline anchor = ViewBindings.findChildViewById(rootView, id);
            if (anchor == null) {
                break missingId;
            }

            id = R.id.avatar_box;
            MaterialCardView avatarBox = ViewBindings.findChildViewById(rootView, id);
            if (avatarBox == null) {
                break missingId;
            }

            id = R.id.avatar_frame;
            ConstraintLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (avatarFrame == null) {
                break missingId;
            }

            id = R.id.box_monthly_details;
            MaterialCardView boxMonthlyDetails = ViewBindings.findChildViewById(rootView, id);
            if (boxMonthlyDetails == null) {
                break missingId;
            }

            id = R.id.box_notes_details;
            MaterialCardView boxNotesDetails = ViewBindings.findChildViewById(rootView, id);
            if (boxNotesDetails == null) {
                break missingId;
            }

            id = R.id.btn_avatar;
            Chip btnAvatar = ViewBindings.findChildViewById(rootView, id);
            if (btnAvatar == null) {
                break missingId;
            }

            id = R.id.btnBack;
            MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_month_back;
            MaterialButton btnMonthBack = ViewBindings.findChildViewById(rootView, id);
            if (btnMonthBack == null) {
                break missingId;
            }

            id = R.id.btn_month_forward;
            MaterialButton btnMonthForward = ViewBindings.findChildViewById(rootView, id);
            if (btnMonthForward == null) {
                break missingId;
            }

            id = R.id.class_history_box;
            ConstraintLayout classHistoryBox = ViewBindings.findChildViewById(rootView, id);
            if (classHistoryBox == null) {
                break missingId;
            }

            id = R.id.class_list_empty;
            MaterialCardView classListEmpty = ViewBindings.findChildViewById(rootView, id);
            if (classListEmpty == null) {
                break missingId;
            }

            id = R.id.classroom_chips;
            ChipGroup classroomChips = ViewBindings.findChildViewById(rootView, id);
            if (classroomChips == null) {
                break missingId;
            }

            id = R.id.cnNotes;
            MaterialTextView cnNotes = ViewBindings.findChildViewById(rootView, id);
            if (cnNotes == null) {
                break missingId;
            }

            id = R.id.cnNotesTitle;
            MaterialTextView cnNotesTitle = ViewBindings.findChildViewById(rootView, id);
            if (cnNotesTitle == null) {
                break missingId;
            }

            id = R.id.cnPhone;
            MaterialTextView cnPhone = ViewBindings.findChildViewById(rootView, id);
            if (cnPhone == null) {
                break missingId;
            }

            id = R.id.cnPhoneTitle;
            MaterialTextView cnPhoneTitle = ViewBindings.findChildViewById(rootView, id);
            if (cnPhoneTitle == null) {
                break missingId;
            }

            id = R.id.fab_add_class;
            MaterialButton fabAddClass = ViewBindings.findChildViewById(rootView, id);
            if (fabAddClass == null) {
                break missingId;
            }

            id = R.id.fab_add_number;
            MaterialButton fabAddNumber = ViewBindings.findChildViewById(rootView, id);
            if (fabAddNumber == null) {
                break missingId;
            }

            id = R.id.fab_call;
            MaterialButton fabCall = ViewBindings.findChildViewById(rootView, id);
            if (fabCall == null) {
                break missingId;
            }

            id = R.id.fab_delete_student;
            MaterialButton fabDeleteStudent = ViewBindings.findChildViewById(rootView, id);
            if (fabDeleteStudent == null) {
                break missingId;
            }

            id = R.id.fab_edit_student;
            MaterialButton fabEditStudent = ViewBindings.findChildViewById(rootView, id);
            if (fabEditStudent == null) {
                break missingId;
            }

            id = R.id.fab_message;
            MaterialButton fabMessage = ViewBindings.findChildViewById(rootView, id);
            if (fabMessage == null) {
                break missingId;
            }

            id = R.id.header;
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.historyCalendar;
            FrameLayout historyCalendar = ViewBindings.findChildViewById(rootView, id);
            if (historyCalendar == null) {
                break missingId;
            }

            id = R.id.historyIsEmpty;
            MaterialTextView historyIsEmpty = ViewBindings.findChildViewById(rootView, id);
            if (historyIsEmpty == null) {
                break missingId;
            }

            id = R.id.historyPlaceholderBox;
            ConstraintLayout historyPlaceholderBox = ViewBindings.findChildViewById(rootView, id);
            if (historyPlaceholderBox == null) {
                break missingId;
            }

            id = R.id.historyProgress;
            LinearLayoutCompat historyProgress = ViewBindings.findChildViewById(rootView, id);
            if (historyProgress == null) {
                break missingId;
            }

            id = R.id.historyTitle;
            MaterialTextView historyTitle = ViewBindings.findChildViewById(rootView, id);
            if (historyTitle == null) {
                break missingId;
            }

            id = R.id.month_bar;
            ConstraintLayout monthBar = ViewBindings.findChildViewById(rootView, id);
            if (monthBar == null) {
                break missingId;
            }

            id = R.id.studentAvatar;
            AppCompatImageView studentAvatar = ViewBindings.findChildViewById(rootView, id);
            if (studentAvatar == null) {
                break missingId;
            }

            id = R.id.studentName;
            MaterialTextView studentName = ViewBindings.findChildViewById(rootView, id);
            if (studentName == null) {
                break missingId;
            }

            id = R.id.tv_class_title;
            MaterialTextView tvClassTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvClassTitle == null) {
                break missingId;
            }

            id = R.id.tv_empty_class_title;
            MaterialTextView tvEmptyClassTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyClassTitle == null) {
                break missingId;
            }

            id = R.id.tvMonthAndYear;
            MaterialTextView tvMonthAndYear = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthAndYear == null) {
                break missingId;
            }

            id = R.id.tv_select_class_subhead;
            MaterialTextView tvSelectClassSubhead = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectClassSubhead == null) {
                break missingId;
            }

            // This is the last required lookup. Once it succeeds, every local above is non-null,
            // so the constructor call below never receives a null view.
            id = R.id.viewProgress;
            CircularProgressIndicator viewProgress = ViewBindings.findChildViewById(rootView, id);
            if (viewProgress == null) {
                break missingId;
            }

            // The cast of rootView is checked only here, after every lookup. A layout whose root
            // is not a ConstraintLayout therefore fails with ClassCastException rather than with
            // the missing-view message.
            return new FragmentStudentDetailBinding((ConstraintLayout) rootView, actionButtons,
                    anchor, avatarBox, avatarFrame, boxMonthlyDetails, boxNotesDetails, btnAvatar,
                    btnBack, btnMonthBack, btnMonthForward, classHistoryBox, classListEmpty,
                    classroomChips, cnNotes, cnNotesTitle, cnPhone, cnPhoneTitle, fabAddClass,
                    fabAddNumber, fabCall, fabDeleteStudent, fabEditStudent, fabMessage, header,
                    historyCalendar, historyIsEmpty, historyPlaceholderBox, historyProgress,
                    historyTitle, monthBar, studentAvatar, studentName, tvClassTitle,
                    tvEmptyClassTitle, tvMonthAndYear, tvSelectClassSubhead, viewProgress);
        }
        // Reached only through a break. getResourceName turns the failing numeric id into its full
        // package:type/entry name, so the message identifies the view in the layout file.
        String missingId = rootView.getResources().getResourceName(id);
        // Because the lookups stop at the first failure, views after the missing one are never
        // searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
