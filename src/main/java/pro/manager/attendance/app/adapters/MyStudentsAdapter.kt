/*
 * Lists students as cards showing the name, the enrolled class names and the avatar, and forwards
 * card and avatar taps to an optional StudentListener. Class names are looked up in
 * AppLocalData.allClassesNamesMap using the comma-separated ids in stdClassId, and an empty id
 * string shows the not-enrolled label instead.
 */
package pro.manager.attendance.app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pro.manager.attendance.R
import pro.manager.attendance.app.interfaces.StudentListener
import pro.manager.attendance.app.util.loadFileAvatar
import pro.manager.attendance.base.BaseListAdapter
import pro.manager.attendance.data.models.Student
import pro.manager.attendance.data.source.AppLocalData
import pro.manager.attendance.databinding.ItemStudentHomeBinding

/**
 * mListener may be null, in which case card and avatar taps do nothing.
 */
class MyStudentsAdapter(private val mListener: StudentListener?) :
    BaseListAdapter<Student, MyStudentsAdapter.ViewHolder>() {

    /**
     * Declared as a nested class rather than an inner one, so it holds no reference to the
     * adapter.
     */
    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemStudentHomeBinding = ItemStudentHomeBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
    ) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val student = allData[position]
        val binding = holder.binding
        binding.sTitle.text = student.stdName
        if (student.stdClassId.isEmpty()) {
            binding.sClass.text = binding.sClass.context.getString(R.string.not_enrolled)
        } else {
            // Ids are split on "," only, without trimming, so each must match a map key exactly;
            // an id missing from the map is appended as the text "null".
            val classIds: List<String> = student.stdClassId.split(",")
            val names = StringBuffer()
            classIds.forEach {
                names.append("${AppLocalData.allClassesNamesMap[it]}, ")
            }
            // Example: ids "a,b" mapping to Math and Art build "Math, Art, "; trim gives "Math,
            // Art,", and dropLast(1) then removes the final comma, leaving "Math, Art".
            binding.sClass.text =
                names.toString().trim().dropLast(1)
        }

        binding.cardView.setOnClickListener {
            mListener?.onStudentClick(student)
        }

        val avatar = binding.sAvatar
        avatar.loadFileAvatar(student.stdLocalUri, student.stdPicUri)
        avatar.setOnClickListener {
            mListener?.onAvatarClick(student)
        }
    }
}
