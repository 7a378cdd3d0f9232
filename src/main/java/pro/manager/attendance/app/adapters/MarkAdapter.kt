package pro.manager.attendance.app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import pro.manager.attendance.R
import pro.manager.attendance.app.interfaces.StatusChangeListener
import pro.manager.attendance.base.BaseListAdapter
import pro.manager.attendance.data.models.Student
import pro.manager.attendance.databinding.ItemMarkAttendanceBinding

/**
 * Same row layout and flow as AttendanceListAdapter, but it reads and writes stdLastStatus instead
 * of attendanceStatus.
 */
class MarkAdapter(private val changeListener: StatusChangeListener) :
    BaseListAdapter<Student, MarkAdapter.ViewHolder>() {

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
        when (student.stdLastStatus) {
            2 -> {
                binding.markAbsent.isChecked = true
            }
            1 -> {
                binding.markPresent.isChecked = true
            }
            0 -> {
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

        binding.markGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.markAbsent -> {
                    // isPressed excludes checks made programmatically in onBindViewHolder, so
                    // binding never triggers onStatusChange.
                    if (binding.markAbsent.isPressed) {
                        student.stdLastStatus = 2
                        changeListener.onStatusChange(student.stdId, 2)
                    }
                }
                R.id.markLeave -> {
                    if (binding.markLeave.isPressed) {
                        student.stdLastStatus = 0
                        changeListener.onStatusChange(student.stdId, 0)
                    }
                }
                R.id.markPresent -> {
                    if (binding.markPresent.isPressed) {
                        student.stdLastStatus = 1
                        changeListener.onStatusChange(student.stdId, 1)
                    }
                }
                else -> {
                    // For an id other than the three buttons, such as -1 after clearCheck, the
                    // status falls back to leave (0) and is reported without an isPressed check.
                    student.stdLastStatus = 0
                    changeListener.onStatusChange(student.stdId, 0)
                }
            }
        }
    }
}
