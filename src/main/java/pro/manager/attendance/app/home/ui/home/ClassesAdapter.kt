/*
 * Shows each GroupEntity as a class card in a RecyclerView, taking items from allData in
 * BaseListAdapter. onBindViewHolder fills in the title and the student-count text, then colors the
 * placeholder image by position. It also wires the card tap and the two popup menu actions (delete
 * and edit) to the listener. The listener may be null, and then every tap does nothing.
 */
package pro.manager.attendance.app.home.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import pro.manager.attendance.R
import pro.manager.attendance.app.interfaces.ClassListener
import pro.manager.attendance.base.BaseListAdapter
import pro.manager.attendance.data.models.GroupEntity
import pro.manager.attendance.databinding.ItemClassLayoutBinding

class ClassesAdapter(private val mListener: ClassListener?) :
    BaseListAdapter<GroupEntity, ClassesAdapter.MyClassViewHolder>() {
    /**
     * Each holder inflates its own binding through the constructor's default argument;
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyClassViewHolder {
        return MyClassViewHolder(parent)
    }

    class MyClassViewHolder(parent:ViewGroup,
                            val binding : ItemClassLayoutBinding = ItemClassLayoutBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false))
        : RecyclerView.ViewHolder(binding.root) {}

    override fun onBindViewHolder(holder: MyClassViewHolder, position: Int) {
        // The click lambdas below capture this group, so they act on the item that was bound at
        // this time.
        val group = allData[position]
        holder.binding.classTitle.text = group.groupTitle
        holder.binding.classMenu.setOnClickListener {
            // A new popup is built on every tap of the menu button and anchored to the tapped
            // view.
            val popupMenu = PopupMenu(it?.context!!, it)
            popupMenu.menuInflater.inflate(R.menu.menu_class_item, popupMenu.menu)
            // Returning true marks the item as handled; any other menu id returns false.
            popupMenu.setOnMenuItemClickListener { item ->
                when(item.itemId){
                    R.id.delete -> {
                        mListener?.deleteClass(group)
                        true
                    }
                    R.id.edit -> {
                        mListener?.editClass(group)
                        true
                    }
                    else -> false
                }
            }
            popupMenu.show()
        }

        // A count of zero shows the fallback text; for example, a count of 3 is formatted into the
        // student_count string.
        holder.binding.tvStudentsCount.text = if (group.studentCount != 0){
            String.format(holder.binding.root.
            context.
            getString(R.string.student_count),
                group.studentCount)
        }else{
            holder.binding.root.context.getString(R.string.no_student_found_for_this_secion)
        }

        holder.binding.cardView.setOnClickListener {
            mListener?.onClassClick(group)
        }

        holder.binding.emptyImage.setBgColor(position)
    }
}
