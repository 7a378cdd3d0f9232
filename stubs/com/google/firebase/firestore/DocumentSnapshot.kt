// Stands in for DocumentSnapshot of com.google.firebase:firebase-firestore (not served here): a
// document's fields as read, or none when it does not exist.
package com.google.firebase.firestore

open class DocumentSnapshot internal constructor(
    val id: String,
    private val fields: Map<String, Any?>?
) {

    fun exists(): Boolean = fields != null

    open fun <T> toObject(valueType: Class<T>): T? = fields?.let { DocumentMapper.toObject(it, valueType) }
}
