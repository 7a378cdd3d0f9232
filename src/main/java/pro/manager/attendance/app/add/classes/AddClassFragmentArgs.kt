/*
 * Carries the three navigation arguments for the add-class screen and converts them to and from a
 * Bundle or a SavedStateHandle. The defaults are an empty id, create mode and an empty title.
 * Every writer and reader uses the same three string keys, so their key names must stay in step.
 * Readers use the default when a key is absent, but throw IllegalArgumentException when a key is
 * present with a null value.
 */
package pro.manager.attendance.app.add.classes

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddClassFragmentArgs(
    val classId: String = "",
    val isEditMode: Boolean = false,
    val classTitle: String = ""
) : NavArgs {
    /**
     * All three values are written even when they hold defaults, so reading the result back with
     * fromBundle gives an equal instance.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("class_id", this.classId)
        result.putBoolean("is_edit_mode", this.isEditMode)
        result.putString("class_title", this.classTitle)
        return result
    }

    /**
     * Mirrors toBundle with the same keys, so fromSavedStateHandle can read the result back.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("class_id", this.classId)
        result.set("is_edit_mode", this.isEditMode)
        result.set("class_title", this.classTitle)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddClassFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read, so
            // values the bundle unmarshals are resolved with it.
            bundle.classLoader = AddClassFragmentArgs::class.java.classLoader
            val __class_id : String
            // An absent key takes the default, but a key present with a null string is rejected
            // rather than replaced by the default.
            if (bundle.containsKey("class_id")) {
                __class_id = bundle.getString("class_id") ?:
                        throw IllegalArgumentException("Argument \"class_id\" is marked as non-null but was passed a null value.")
            } else {
                __class_id = ""
            }
            val __is_edit_mode : Boolean
            if (bundle.containsKey("is_edit_mode")) {
                __is_edit_mode = bundle.getBoolean("is_edit_mode")
            } else {
                __is_edit_mode = false
            }
            val __class_title : String
            if (bundle.containsKey("class_title")) {
                __class_title = bundle.getString("class_title") ?:
                        throw IllegalArgumentException("Argument \"class_title\" is marked as non-null but was passed a null value.")
            } else {
                __class_title = ""
            }
            return AddClassFragmentArgs(__class_id, __is_edit_mode, __class_title)
        }

        /**
         * Unlike fromBundle, this also null-checks the boolean, because the handle returns it
         * boxed. For example, a handle holding only is_edit_mode = true yields classId "",
         * isEditMode true and classTitle "".
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddClassFragmentArgs {
            val __class_id : String?
            if (savedStateHandle.contains("class_id")) {
                __class_id = savedStateHandle["class_id"]
                if (__class_id == null) {
                    throw IllegalArgumentException("Argument \"class_id\" is marked as non-null but was passed a null value")
                }
            } else {
                __class_id = ""
            }
            val __is_edit_mode : Boolean?
            if (savedStateHandle.contains("is_edit_mode")) {
                __is_edit_mode = savedStateHandle["is_edit_mode"]
                if (__is_edit_mode == null) {
                    throw IllegalArgumentException("Argument \"is_edit_mode\" of type boolean does not support null values")
                }
            } else {
                __is_edit_mode = false
            }
            val __class_title : String?
            if (savedStateHandle.contains("class_title")) {
                __class_title = savedStateHandle["class_title"]
                if (__class_title == null) {
                    throw IllegalArgumentException("Argument \"class_title\" is marked as non-null but was passed a null value")
                }
            } else {
                __class_title = ""
            }
            return AddClassFragmentArgs(__class_id, __is_edit_mode, __class_title)
        }
    }
}
