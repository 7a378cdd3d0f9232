// Stands in for FirebaseFirestore of com.google.firebase:firebase-firestore (not served here):
// documents kept by path in a file under the app's files dir, with snapshot listeners told of
// every change to the collection they watch.
package com.google.firebase.firestore

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.firebase.PerApplication
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

class FirebaseFirestore private constructor(app: Context) {

    private val file = File(app.filesDir, "firebase/firestore.json")

    /** Document path to its fields, loaded from the file on first use. */
    private val documents: MutableMap<String, Map<String, Any?>> by lazy { load() }

    private val listeners = mutableListOf<Listener>()

    private val mainThread = Handler(Looper.getMainLooper())

    fun collection(collectionPath: String): CollectionReference =
        CollectionReference(collectionPath.trim('/'))

    @Synchronized
    internal fun read(path: String): Map<String, Any?>? = documents[path]

    @Synchronized
    internal fun write(path: String, fields: Map<String, Any?>) {
        documents[path] = fields
        changed(path)
    }

    /** Merges the fields into an existing document; a missing one fails as on the server. */
    @Synchronized
    internal fun update(path: String, fields: Map<String, Any?>) {
        val current = documents[path]
            ?: throw FirebaseFirestoreException("NOT_FOUND: No document to update: $path")
        // Fields merge at the top level only: a dotted key such as "a.b" becomes one field of that
        // name, where the real client's update reads it as a path into the nested map a.
        documents[path] = current + fields
        changed(path)
    }

    @Synchronized
    internal fun delete(path: String) {
        if (documents.remove(path) != null) changed(path)
    }

    /** Documents directly inside the query's collection that match every filter, by id. */
    @Synchronized
    internal fun run(query: Query): QuerySnapshot = QuerySnapshot(
        documents.entries
            .filter { (path, fields) ->
                path.substringBeforeLast('/', "") == query.collectionPath &&
                    query.filters.all { (field, value) -> fields[field] == value }
            }
            .sortedBy { it.key }
            .map { (path, fields) -> QueryDocumentSnapshot(path.substringAfterLast('/'), fields) }
    )

    @Synchronized
    internal fun listen(query: Query, eventListener: EventListener<QuerySnapshot>): ListenerRegistration {
        val listener = Listener(query, eventListener)
        listeners += listener
        deliver(listener)
        return ListenerRegistration { synchronized(this) { listeners -= listener } }
    }

    private fun changed(path: String) {
        save()
        val collectionPath = path.substringBeforeLast('/', "")
        // Each listener on the collection gets a new snapshot after any write there, even when its
        // filtered results did not change, where the real client by default raises events only
        // when they do.
        listeners.filter { it.query.collectionPath == collectionPath }.forEach { deliver(it) }
    }

    /** Snapshots reach listeners on the main thread, as the real client delivers them. */
    private fun deliver(listener: Listener) {
        val snapshot = run(listener.query)
        mainThread.post {
            if (synchronized(this) { listener in listeners }) listener.eventListener.onEvent(snapshot, null)
        }
    }

    private fun load(): MutableMap<String, Map<String, Any?>> {
        val result = mutableMapOf<String, Map<String, Any?>>()
        if (file.exists()) {
            val json = JSONObject(file.readText())
            json.keys().forEach { path -> result[path] = fieldsFromJson(json.getJSONObject(path)) }
        }
        return result
    }

    private fun save() {
        val json = JSONObject()
        documents.forEach { (path, fields) -> json.put(path, toJson(fields)) }
        file.parentFile?.mkdirs()
        file.writeText(json.toString())
    }

    private fun toJson(value: Any?): Any = when (value) {
        null -> JSONObject.NULL
        is Map<*, *> -> JSONObject().also { json -> value.forEach { (k, v) -> json.put(k.toString(), toJson(v)) } }
        is List<*> -> JSONArray().also { json -> value.forEach { json.put(toJson(it)) } }
        else -> value
    }

    private fun fromJson(value: Any?): Any? = when (value) {
        null, JSONObject.NULL -> null
        is JSONObject -> value.keys().asSequence().associateWith { fromJson(value.get(it)) }
        is JSONArray -> (0 until value.length()).map { fromJson(value.get(it)) }
        is Int -> value.toLong()
        else -> value
    }

    @Suppress("UNCHECKED_CAST")
    private fun fieldsFromJson(json: JSONObject): Map<String, Any?> = fromJson(json) as Map<String, Any?>

    private class Listener(val query: Query, val eventListener: EventListener<QuerySnapshot>)

    companion object {
        private val instances = PerApplication(::FirebaseFirestore)

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instances.get()
    }
}
