package pro.manager.attendance.data.source

/**
 * Kind of a Singleton for now.
 */
object AppLocalData {
    /**
     * Maps class id to class title and lives only in memory, so it starts empty in each process
     * until classes are saved again.
     */
    var allClassesNamesMap = hashMapOf<String, String>() // <class.id, class.title>
}
