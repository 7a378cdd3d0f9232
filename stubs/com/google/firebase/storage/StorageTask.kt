// Stands in for StorageTask of com.google.firebase:firebase-storage (not served here): a Task whose
// work is already done, passing its listeners and continuations to a completed real Task.
package com.google.firebase.storage

import android.app.Activity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.completedTask
import java.util.concurrent.Executor

/**
 * Task methods not overridden here, addOnCompleteListener and continueWith among them, keep Task's
 * defaults, which throw UnsupportedOperationException, where the real StorageTask supports them
 * along with pause, cancel and progress listeners.
 */
abstract class StorageTask<ResultT> internal constructor() : Task<ResultT>() {

    internal lateinit var outcome: Task<ResultT>

    override fun isComplete(): Boolean = outcome.isComplete

    override fun isSuccessful(): Boolean = outcome.isSuccessful

    override fun isCanceled(): Boolean = outcome.isCanceled

    override fun getResult(): ResultT = outcome.result

    override fun <X : Throwable> getResult(exceptionType: Class<X>): ResultT = outcome.getResult(exceptionType)

    override fun getException(): Exception? = outcome.exception

    override fun addOnSuccessListener(listener: OnSuccessListener<in ResultT>): Task<ResultT> =
        apply { outcome.addOnSuccessListener(listener) }

    override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in ResultT>): Task<ResultT> =
        apply { outcome.addOnSuccessListener(activity, listener) }

    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in ResultT>): Task<ResultT> =
        apply { outcome.addOnSuccessListener(executor, listener) }

    override fun addOnFailureListener(listener: OnFailureListener): Task<ResultT> =
        apply { outcome.addOnFailureListener(listener) }

    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener): Task<ResultT> =
        apply { outcome.addOnFailureListener(activity, listener) }

    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener): Task<ResultT> =
        apply { outcome.addOnFailureListener(executor, listener) }

    override fun <R> continueWithTask(continuation: Continuation<ResultT, Task<R>>): Task<R> =
        outcome.continueWithTask { continuation.then(this) }

    /** The result a finished task reports. */
    internal abstract fun snapshot(): ResultT

    /** Runs the work at once and completes with its snapshot, or with its failure. */
    internal fun complete(work: () -> Unit) {
        outcome = completedTask {
            work()
            snapshot()
        }
    }
}
