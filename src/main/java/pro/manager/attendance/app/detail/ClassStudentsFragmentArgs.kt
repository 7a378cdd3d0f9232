/*
 * Carries three arguments, a title, an id and a Student array, between destinations, and converts
 * them to and from a Bundle or a SavedStateHandle. The to* methods write each value under a fixed
 * key, and the matching from* factories read those same keys back, so a key renamed on one side
 * must be renamed on the other. Both readers check the keys in turn and throw
 * IllegalArgumentException at the first one that is absent or holds null, so a partly filled
 * source never yields an instance.
 */
package pro.manager.attendance.app.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import pro.manager.attendance.data.models.Student

data class ClassStudentsFragmentArgs(
    val classTitle: String,
    val classId: String,
    val students: Array<Student>
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    @SuppressLint("RestrictedApi")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("classTitle", this.classTitle)
        result.putString("classId", this.classId)
        // The array is stored as a Parcelable array, so fromBundle has to cast each element back
        // to Student when reading it.
        result.putParcelableArray("students", this.students)
        return result
    }

    @Suppress("UNCHECKED_CAST")
    @SuppressLint("RestrictedApi")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["classTitle"] = this.classTitle
        result["classId"] = this.classId
        // Unlike toBundle, the array goes in as it is, under the same key that
        // fromSavedStateHandle reads.
        result["students"] = this.students
        return result
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        @SuppressLint("RestrictedApi")
        fun fromBundle(bundle: Bundle): ClassStudentsFragmentArgs {
            // Setting the class loader before any read lets the Bundle unparcel Student instances
            // when it has been restored from a parcel.
            bundle.classLoader = ClassStudentsFragmentArgs::class.java.classLoader

            // A missing key and a key that holds null throw different messages, so the two
            // failures can be told apart.
            val classTitle : String?
            if (bundle.containsKey("classTitle")) {
                classTitle = bundle.getString("classTitle")
                if (classTitle == null) {
                    throw IllegalArgumentException("Argument \"classTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"classTitle\" is missing and does not have an android:defaultValue")
            }

            val classId : String = if (bundle.containsKey("classId")) {
                bundle.getString("classId") ?: throw IllegalArgumentException("Argument \"classId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"classId\" is missing and does not have an android:defaultValue")
            }

            val students : Array<Student>? = if (bundle.containsKey("students")) {
                val array = bundle.getParcelableArray("students")
                // A null array passes through the safe calls as null and is rejected below. An
                // element that is not a Student makes the cast throw ClassCastException instead of
                // IllegalArgumentException.
                array?.map { it as Student }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"students\" is missing and does not have an android:defaultValue")
            }

            if (students == null) {
                throw IllegalArgumentException("Argument \"students\" is marked as non-null but was passed a null value.")
            }

            return ClassStudentsFragmentArgs(
                classTitle = classTitle, classId = classId, students = students
            )
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        @SuppressLint("RestrictedApi")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ClassStudentsFragmentArgs {
            val classTitle : String?
            if (savedStateHandle.contains("classTitle")) {
                // The value is read without a type check, so it must have been stored as a String
                // under this key.
                classTitle = savedStateHandle["classTitle"]
                if (classTitle == null) {
                    throw IllegalArgumentException("Argument \"classTitle\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"classTitle\" is missing and does not have an android:defaultValue")
            }

            val classId : String = if (savedStateHandle.contains("classId")) {
                savedStateHandle.get<String>("classId")
                    ?: throw IllegalArgumentException("Argument \"classId\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"classId\" is missing and does not have an android:defaultValue")
            }
            val students: Array<Student>? = if (savedStateHandle.contains("students")) {
                val array =
                    savedStateHandle.get<Array<Parcelable>>("students")
                // Reads back the array that toSavedStateHandle stored. Each element is cast again,
                // so an element of any other type throws ClassCastException.
                array?.map { it as Student }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"students\" is missing and does not have an android:defaultValue")
            }
            if (students == null) {
                throw IllegalArgumentException("Argument \"students\" is marked as non-null but was passed a null value")
            }

            return ClassStudentsFragmentArgs(
                classTitle = classTitle, classId = classId, students = students
            )
        }
    }
}
