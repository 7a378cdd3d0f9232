/*
 * Formats epoch-millisecond times and reformats dd-MM-yyyy strings for display, all in the
 * device's default locale. Formatter builds a fresh SimpleDateFormat on every call, so no
 * formatter instance is shared between callers or threads. The helpers below either format a time
 * directly or parse a string and then format it again.
 */
package pro.manager.attendance.app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object DateUtils {
    object Formatter {
        fun MMMMxyyyy() = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        fun ddxMMMMxyyyy() = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        fun dd1MM1yyyy() = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        fun M1yyyy() = SimpleDateFormat("M-yyyy", Locale.getDefault())
        fun d1M1yyyy() = SimpleDateFormat("d-M-yyyy", Locale.getDefault())
        fun EEEE2xd1M1yyyy() = SimpleDateFormat("EEE, d-M-yyyy", Locale.getDefault())
        fun MMMxdd2xyyyy() = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        fun MMMxdd2xyyyyWithTime() = SimpleDateFormat("MMM dd, yyyy  hh:mm a", Locale.getDefault())
        fun hh3mma2xd1M1yyyy() = SimpleDateFormat("hh:mm a, d-M-yyyy", Locale.getDefault())
        fun EEEE() = SimpleDateFormat("EEEE", Locale.getDefault())
        fun MMMM() = SimpleDateFormat("MMMM", Locale.getDefault())
        fun yyyy() = SimpleDateFormat("yyyy", Locale.getDefault())
        fun monthOnly() = SimpleDateFormat("M", Locale.getDefault())
        fun dayOnly() = SimpleDateFormat("d", Locale.getDefault())
    }

    /**
     * Ids have no zero padding, so a time on 7 March 2024 gives "3-2024" and "7-3-2024".
     */
    fun getMonthFormatId(time: Long): String = Formatter.M1yyyy().format(time)
    fun getDateFormatId(time: Long): String = Formatter.d1M1yyyy().format(time)

    fun getDayName(time: Long): String = Formatter.EEEE().format(time)
    fun getDate(time: Long): String = Formatter.MMMxdd2xyyyy().format(time)
    fun getMonth(time: Long): String = Formatter.MMMM().format(time)
    fun getYear(time: Long): String = Formatter.yyyy().format(time)


    /**
     * Parses input such as 07-03-2024 and returns its weekday name; on a ParseException the input
     * string is returned unchanged.
     */
    fun getDayForTitle(time: String): String {
        try {
            val date = Formatter.dd1MM1yyyy().parse(time)!!
            return Formatter.EEEE().format(date)

        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return time
    }

    /**
     * Uses the same parse as getDayForTitle, then formats like "Mar 07, 2024" in an English
     * locale; input that cannot be parsed comes back as given.
     */
    fun getDateForTitle(time: String): String {
        try {
            val date = Formatter.dd1MM1yyyy().parse(time)!!
            return Formatter.MMMxdd2xyyyy().format(date)

        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return time
    }
}
