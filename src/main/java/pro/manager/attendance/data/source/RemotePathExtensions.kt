/*
 * Extension helpers that name Firestore documents inside a given collection, and write id lists
 * into them. Each name is a fixed prefix combined with the ids passed in.
 */
package pro.manager.attendance.data.source

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference

fun CollectionReference.users(): DocumentReference {
    return document("users")
}

fun CollectionReference.classroomIds(): DocumentReference {
    return document("classroom_ids")
}

/**
 * set() replaces the whole classroom_ids document with a single classIds field holding the list.
 */
fun CollectionReference.storeClassroomIds(classIds: List<String>): Task<Void> {
    return classroomIds().set(hashMapOf(RemotePaths.Elements.classIds to classIds))
}

/**
 * For class id "a1" the document is "classroom_a1".
 */
fun CollectionReference.classroom(classId: String): DocumentReference {
    return document("classroom_$classId")
}

fun CollectionReference.atdIdsForClass(classId: String): DocumentReference {
    return document("atd_${classId}_ids")
}

/**
 * For class "c" and attendance "7" the document is "atd_c_7", next to its id list "atd_c_ids".
 */
fun CollectionReference.attendance(classId: String, atdId: String): DocumentReference {
    return document("atd_${classId}_$atdId")
}

fun CollectionReference.studentIds(): DocumentReference {
    return document("student_ids")
}

/**
 * Like storeClassroomIds, this overwrites the whole student_ids document with one studentIds
 * field.
 */
fun CollectionReference.storeStudentIds(studentIds: List<String>): Task<Void> {
    return studentIds().set(hashMapOf(RemotePaths.Elements.studentIds to studentIds))
}

fun CollectionReference.student(studentId: String): DocumentReference {
    return document("student_${studentId}")
}
