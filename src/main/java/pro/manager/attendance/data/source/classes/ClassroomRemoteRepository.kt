/*
 * Exposes the remote classes collection as Kotlin flows of DataResult and keeps the shared
 * AppLocalData.allClassesNamesMap in step with what it reads and writes. fetchClassrooms streams
 * live results for one email through a snapshot listener. Add, update and delete each await one
 * write and then patch the map. Each flow emits Loading first and reports failures as Error,
 * except that an exception while reading a snapshot closes the fetch flow with that exception.
 */
package pro.manager.attendance.data.source.classes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await
import pro.manager.attendance.data.models.DataResult
import pro.manager.attendance.data.models.GroupEntity
import pro.manager.attendance.data.source.AppLocalData
import pro.manager.attendance.data.source.RemotePaths

class ClassroomRemoteRepository {

    /**
     * Emits Loading, then one result per snapshot until the collector cancels, so each change to
     * the matching documents sends a fresh full list.
     */
    fun fetchClassrooms(emailAddress: String): Flow<DataResult<List<GroupEntity>>> = callbackFlow {
        this.trySend(
            DataResult.Loading
        )

        val query = RemotePaths.rootClassesPath
            .whereEqualTo(
                RemotePaths.Group.userEmail,
                emailAddress
            )

        val listener = query.addSnapshotListener { snapshot, e ->
            try {
                if (e != null) {
                    this@callbackFlow.trySend(
                        DataResult.Error()
                    )
                    return@addSnapshotListener
                }

                if (snapshot != null && snapshot.documents.isNotEmpty()) {
                    // The map is cleared and rebuilt from each non-empty snapshot, so it holds
                    // only this email's classes and drops deleted ones. An empty snapshot leaves
                    // the map unchanged.
                    AppLocalData.allClassesNamesMap.clear()
                    val tempList = mutableListOf<GroupEntity>()
                    snapshot.forEach { dataSnapshot ->
                        val group = dataSnapshot.toObject(
                            GroupEntity::class.java
                        )

                        tempList.add(group)
                        // If two documents share a groupId, the later one's title overwrites the
                        // earlier one in the map.
                        AppLocalData.allClassesNamesMap.put(group.groupId, group.groupTitle)
                    }

                    this@callbackFlow.trySend(
                        DataResult.Content(tempList)
                    )
                } else {
                    this@callbackFlow.trySend(
                        DataResult.Empty
                    )
                }
            } catch (ex: Exception) {
                // The collector receives this as the flow's exception rather than as a
                // DataResult.Error.
                this@callbackFlow.close(ex)
            }

        }

        // Suspends the producer until cancellation and then detaches the listener, so no further
        // snapshots are read.
        awaitClose { listener.remove() }

    }.flowOn(Dispatchers.IO)

    fun addClassroom(newClass: GroupEntity) : Flow<DataResult<GroupEntity>> = flow {
        this.emit(value = DataResult.Loading)

        try {
            // The document id is the groupId, so adding a class with an existing id overwrites
            // that document.
            val docPath = RemotePaths.rootClassesPath
                .document(newClass.groupId)

            docPath.set(newClass).await()

            // The cached name map is updated once the write is stored, so readers see the new
            // title without waiting for the listener.
            AppLocalData.allClassesNamesMap.put(
                newClass.groupId,
                newClass.groupTitle
            )

            emit(
                DataResult.Content(
                    newClass
                )
            )
        } catch (e: Exception) {
            emit(
                DataResult.Error()
            )
        }
    }.catch {
        // Handles exceptions that escape the inner try, such as one raised while emitting Loading.
        emit(DataResult.Error())
    }.flowOn(Dispatchers.IO)

    fun updateClassroom(
        classId: String,
        className: String
    ): Flow<DataResult<Boolean>> = flow {
        this.emit(value = DataResult.Loading)

        try {
            val docRef = RemotePaths.rootClassesPath
                .document(classId)

            // Updating a document that does not exist fails, and the map is then left untouched.
            docRef.update(RemotePaths.Group.classTitle, className).await()

            AppLocalData.allClassesNamesMap.put(classId, className)
            emit(
                DataResult.Content(true)
            )
        } catch (e: Exception) {
            emit(DataResult.Error())
        }
    }.catch {
        emit(DataResult.Error())
    }.flowOn(Dispatchers.IO)

    fun deleteClassroom(
        item: GroupEntity) : Flow<DataResult<Boolean>> = flow {
        this.emit(value = DataResult.Loading)

        try {
            RemotePaths.rootClassesPath
                .document(item.groupId)
                .delete()
                .await()

            // The map entry is removed only after the remote delete has succeeded.
            AppLocalData.allClassesNamesMap.remove(
                item.groupId
            )
            emit(DataResult.Content(true))
        } catch (e: Exception) {
            emit(
                DataResult.Error()
            )
        }
    }.catch {
        emit(DataResult.Error())
    }.flowOn(Dispatchers.IO)

}
