/*
 * Shows a read-only list of students for one date, each row with a name, an avatar and a status
 * label. onBindViewHolder maps attendanceStatus to a color, a string and an icon and passes them
 * to setTodayStatus, which applies all three to the single status text view. The avatar is loaded
 * with Glide, with a placeholder shown while it loads. No listeners are attached, so these rows
 * never change any data.
 */
package pro.manager.attendance.app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import pro.manager.attendance.R
import pro.manager.attendance.app.util.MyConstants
import pro.manager.attendance.base.BaseListAdapter
import pro.manager.attendance.data.models.Student
import pro.manager.attendance.databinding.ItemAttendanceHistoryBinding

class HistoryOfDateAdapter :
    BaseListAdapter<Student, HistoryOfDateAdapter.ViewHolder>() {

    inner class ViewHolder(
        parent: ViewGroup,
        val binding: ItemAttendanceHistoryBinding = ItemAttendanceHistoryBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val student = allData[position]
        binding.name.text = student.stdName
        // Status codes: 0 = leave, 1 = present, 2 = absent
        when (student.attendanceStatus) {
            MyConstants.STATUS_PRESENT -> {
                setTodayStatus(
                    R.color.PRESENT,
                    R.string.label_present,
                    binding.status,
                    R.drawable.ic_student_status_present
                )

            }
            MyConstants.STATUS_ABSENT -> {
                setTodayStatus(
                    R.color.ABSENT,
                    R.string.label_absent,
                    binding.status,
                    R.drawable.ic_student_status_absent
                )
            }
            MyConstants.STATUS_LEAVE -> {
                setTodayStatus(
                    R.color.LEAVE,
                    R.string.label_leave,
                    binding.status,
                    R.drawable.ic_student_status_leave
                )
            }
        }

        // This load has no asBitmap call, so Glide loads a Drawable here, unlike the bitmap loads
        // in the marking adapters.
        Glide.with(binding.sAvatar.context)
            .load(student.stdPicUri)
            .centerCrop()
            .placeholder(R.drawable.ic_student_avatar)
            .into(binding.sAvatar)
    }

    /**
     * colorRes, labelResId and drawableResId must be resource ids, and each is resolved against
     * the status view's own context.
     */
    private fun setTodayStatus(
        colorRes: Int,
        labelResId: Int,
        status: MaterialTextView,
        drawableResId: Int
    ) {
        val context = status.context
        val color = ContextCompat.getColor(context, colorRes)
        status.text = status.context.getString(labelResId)
        status.setTextColor(color)
        // The arguments are left, top, right and bottom, and 0 means no drawable, so the icon is
        // placed on the right and any other compound drawable is cleared.
        status.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableResId, 0)

    }
}
