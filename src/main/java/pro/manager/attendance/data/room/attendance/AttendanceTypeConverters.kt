package pro.manager.attendance.data.room.attendance

import androidx.room.TypeConverter
import java.util.Date

/**
 * Converters named by AttendanceDao: a Date is kept as its epoch milliseconds.
 */
class AttendanceTypeConverters {

    /**
     * A stored 1000 reads back as one second after the epoch; null stays null in both directions.
     */
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time
}
