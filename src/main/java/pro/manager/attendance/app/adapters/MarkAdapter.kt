/*
 * Shows students with three status buttons preselected from each Student's stdLastStatus and
 * reports user taps through a StatusChangeListener. onBindViewHolder sets the name, checks the
 * matching button, loads the avatar with Glide as a bitmap with a placeholder, and then attaches a
 * checked-change listener. That listener first updates stdLastStatus on the bound Student in place
 * and then passes stdId and the new code to changeListener. The stored choice therefore survives
 * row recycling, and the listener can persist it.
 */
package pro.manager.attendance.app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import pro.manager.attendance.R
import pro.manager.attendance.app.interfaces.StatusChangeListener
import pro.manager.attendance.app.util.MyConstants
import pro.manager.attendance.base.BaseListAdapter
import pro.manager.attendance.data.models.Student
import pro.manager.attendance.databinding.ItemMarkAttendanceBinding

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

        // The listener is registered again on every bind; the lambda captures this bind's student
        // and binding and replaces any listener left from the row's earlier use.
        binding.markGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.markAbsent -> {
                    // Requiring isPressed means only a real touch is reported. The isChecked calls
                    // made during binding are skipped, including any that a listener left from an
                    // earlier bind would see.
                    if (binding.markAbsent.isPressed) {
                        student.stdLastStatus = MyConstants.STATUS_ABSENT
                        changeListener.onStatusChange(student.stdId, MyConstants.STATUS_ABSENT)
                    }
                }
                R.id.markLeave -> {
                    if (binding.markLeave.isPressed) {
                        student.stdLastStatus = MyConstants.STATUS_LEAVE
                        changeListener.onStatusChange(student.stdId, MyConstants.STATUS_LEAVE)
                    }
                }
                R.id.markPresent -> {
                    if (binding.markPresent.isPressed) {
                        student.stdLastStatus = MyConstants.STATUS_PRESENT
                        changeListener.onStatusChange(student.stdId, MyConstants.STATUS_PRESENT)
                    }
                }
                else -> {
                    student.stdLastStatus = MyConstants.STATUS_LEAVE
                    changeListener.onStatusChange(student.stdId, MyConstants.STATUS_LEAVE)
                }
            }
        }
    }
}
