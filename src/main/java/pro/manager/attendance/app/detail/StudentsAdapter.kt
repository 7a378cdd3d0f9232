/*
 * Binds each Student to an avatar row that shows the name and picture and passes taps on the row
 * to the callback supplied by the caller.
 */
package pro.manager.attendance.app.detail

import android.view.ViewGroup
import pro.manager.attendance.app.util.loadFileAvatar
import pro.manager.attendance.base.BaseListAdapter
import pro.manager.attendance.data.models.Student

class StudentsAdapter(
    private val onItemClicked: (Student) -> Unit
) : BaseListAdapter<Student, TimetableViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimetableViewHolder {
        return TimetableViewHolder(parent)
    }

    override fun onBindViewHolder(holder: TimetableViewHolder, position: Int) {
        // Indexes the base adapter's allData by the holder's bindingAdapterPosition instead of the
        // position argument.
        val item = allData[holder.bindingAdapterPosition]
        holder.binding.apply {
            tvName.text = item.stdName
            imgAvatar.loadFileAvatar(item.stdLocalUri, item.stdPicUri)
            // The listener is set again on every bind, so a recycled row reports its current item
            // and not the one it showed before.
            root.setOnClickListener {
                onItemClicked(item)
            }
        }
    }
}
