/*
 * Binds each Student in the adapter's list to a row showing its name, avatar and three status
 * buttons, and reports taps on those buttons to the StatusChangeListener given to the constructor.
 * onBindViewHolder first checks the button that matches attendanceStatus, then loads the photo
 * with Glide as a bitmap with a placeholder, and then installs a checked-change listener. That
 * listener writes the chosen status back into the same Student object and forwards the student id
 * and status code. Because the Student is changed in place, scrolling away and back rebinds the
 * row with the user's latest choice.
 */
package pro.manager.attendance.app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import androidx.recyclerview.widget.RecyclerView
import pro.manager.attendance.R
import pro.manager.attendance.app.interfaces.StatusChangeListener
import pro.manager.attendance.app.util.MyConstants
import pro.manager.attendance.base.BaseListAdapter
import pro.manager.attendance.data.models.Student
import pro.manager.attendance.databinding.ItemMarkAttendanceBinding

/**
 * changeListener receives the stdId and status code for every accepted change; this adapter stores
 * nothing itself beyond the in-place update of the Student.
 */
class AttendanceListAdapter(private val changeListener: StatusChangeListener) :
    BaseListAdapter<Student, AttendanceListAdapter.ViewHolder>() {

    inner class ViewHolder(
        parent: ViewGroup,
        val binding: ItemMarkAttendanceBinding = ItemMarkAttendanceBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val student = allData[position]
        val binding = holder.binding
        binding.sTitle.text = student.stdName
        // Status codes: 0 = leave, 1 = present, 2 = absent
        when (student.attendanceStatus) {
            MyConstants.STATUS_ABSENT -> {
                binding.markAbsent.isChecked = true
            }
            MyConstants.STATUS_PRESENT -> {
                binding.markPresent.isChecked = true
            }
            MyConstants.STATUS_LEAVE -> {
                binding.markLeave.isChecked = true
            }
            else -> {
                binding.markPresent.isChecked = true
            }
        }

        Glide.with(binding.sAvatar.context)
            .asBitmap()
            .load(student.stdPicUri)
            .centerCrop()
            .placeholder(R.drawable.ic_student_avatar)
            .into(binding.sAvatar)

        // A new listener is set on every bind, replacing the one left from the holder's earlier
        // use, so each callback refers to the student now at this position.
        binding.markGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.markAbsent -> {
                    // The isPressed check lets only a user's touch through, so programmatic
                    // isChecked changes made while binding are ignored and never reported.
                    if (binding.markAbsent.isPressed) {
                        student.attendanceStatus = MyConstants.STATUS_ABSENT
                        changeListener.onStatusChange(student.stdId, MyConstants.STATUS_ABSENT)
                    }
                }
                R.id.markLeave -> {
                    if (binding.markLeave.isPressed) {
                        student.attendanceStatus = MyConstants.STATUS_LEAVE
                        changeListener.onStatusChange(student.stdId, MyConstants.STATUS_LEAVE)
                    }
                }
                R.id.markPresent -> {
                    if (binding.markPresent.isPressed) {
                        student.attendanceStatus = MyConstants.STATUS_PRESENT
                        changeListener.onStatusChange(student.stdId, MyConstants.STATUS_PRESENT)
                    }
                }
                else -> {
                    student.attendanceStatus = MyConstants.STATUS_LEAVE
                    changeListener.onStatusChange(student.stdId, MyConstants.STATUS_LEAVE)
                }
            }
        }
    }
}
