/*
 * Carries two navigation arguments, a class id string and a GroupEntity, to and from a Bundle or a
 * SavedStateHandle under the keys "class_id" and "class_detail". toBundle and toSavedStateHandle
 * write both values, and fromBundle and fromSavedStateHandle read them back into a new instance,
 * rejecting any that are missing or null. The two sides must use the same key strings, or a
 * written value is never found on read. How the entity is stored depends on whether GroupEntity
 * implements Parcelable or Serializable, which is checked by reflection at runtime rather than at
 * compile time.
 */
package pro.manager.attendance.app.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pro.manager.attendance.data.models.GroupEntity

data class ClassDetailsFragmentArgs(
    val classId: String,
    val classDetail: GroupEntity
) : NavArgs {

    /**
     * Stores the entity as Parcelable when GroupEntity implements it, otherwise as Serializable,
     * and throws UnsupportedOperationException for any other type. Because Parcelable is tested
     * first, a class implementing both interfaces is always parceled.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString("class_id", classId)
        when {
            // isAssignableFrom is true when GroupEntity is Parcelable itself or any subtype of it,
            // so the cast on the next line cannot fail.
            Parcelable::class.java.isAssignableFrom(GroupEntity::class.java) ->
                putParcelable("class_detail", classDetail as Parcelable)
            Serializable::class.java.isAssignableFrom(GroupEntity::class.java) ->
                putSerializable("class_detail", classDetail as Serializable)
            else -> throw UnsupportedOperationException(
                GroupEntity::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
    }

    /**
     * Uses the same keys and branch order as toBundle, so fromSavedStateHandle reads back exactly
     * what this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("class_id", classId)
        when {
            Parcelable::class.java.isAssignableFrom(GroupEntity::class.java) ->
                set("class_detail", classDetail as Parcelable)
            Serializable::class.java.isAssignableFrom(GroupEntity::class.java) ->
                set("class_detail", classDetail as Serializable)
            else -> throw UnsupportedOperationException(
                GroupEntity::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
    }

    companion object {
        @JvmStatic
        @SuppressLint("RestrictedApi")
        fun fromBundle(bundle: Bundle): ClassDetailsFragmentArgs {
            // The class loader is set before any read so that a custom Parcelable or Serializable
            // entity can be rebuilt with this app's classes; without it the read may fail to find
            // GroupEntity's class.
            bundle.classLoader = ClassDetailsFragmentArgs::class.java.classLoader
            // Both arguments are required: a missing key and a key present with a null value each
            // throw IllegalArgumentException, with different messages.
            val __classId : String?
            if (bundle.containsKey("class_id")) {
                __classId = bundle.getString("class_id")
                if (__classId == null) {
                    throw IllegalArgumentException("Argument \"class_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"class_id\" is missing and does not have an android:defaultValue")
            }
            val __classDetail : GroupEntity?
            if (bundle.containsKey("class_detail")) {
                if (Parcelable::class.java.isAssignableFrom(GroupEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(GroupEntity::class.java)) {
                    // bundle.get returns an untyped value, so the cast to GroupEntity? accepts
                    // null and lets the null check below report it; a value of another type under
                    // this key throws ClassCastException instead.
                    __classDetail = bundle.get("class_detail") as GroupEntity?
                } else {
                    throw UnsupportedOperationException(
                        GroupEntity::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__classDetail == null) {
                    throw IllegalArgumentException("Argument \"class_detail\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"class_detail\" is missing and does not have an android:defaultValue")
            }
            // The null checks above let both locals be smart-cast to their non-null constructor
            // types.
            return ClassDetailsFragmentArgs(__classId, __classDetail)
        }
        @JvmStatic
        @SuppressLint("RestrictedApi")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ClassDetailsFragmentArgs {
            // Applies the same required-and-non-null rules as fromBundle; only the trailing period
            // of the null-value messages differs.
            val __classId : String?
            if (savedStateHandle.contains("class_id")) {
                __classId = savedStateHandle["class_id"]
                if (__classId == null) {
                    throw IllegalArgumentException("Argument \"class_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"class_id\" is missing and does not have an android:defaultValue")
            }
            val __classDetail : GroupEntity?
            if (savedStateHandle.contains("class_detail")) {
                if (Parcelable::class.java.isAssignableFrom(GroupEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(GroupEntity::class.java)) {
                    __classDetail = savedStateHandle["class_detail"]
                } else {
                    throw UnsupportedOperationException(
                        GroupEntity::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__classDetail == null) {
                    throw IllegalArgumentException("Argument \"class_detail\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"class_detail\" is missing and does not have an android:defaultValue")
            }
            // The returned instance holds the stored entity as read, so equality with the original
            // depends on GroupEntity's own equals.
            return ClassDetailsFragmentArgs(__classId, __classDetail)
        }
    }
}
