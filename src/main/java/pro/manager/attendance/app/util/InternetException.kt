/*
 * IOException with a fixed message asking the user to check their connection.
 */
package pro.manager.attendance.app.util

import java.io.IOException

class InternetException: IOException() {
    override val message: String
        get() = "Please check your internet connection"
}
