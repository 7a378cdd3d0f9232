/*
 * Holds one student avatar row; by default it inflates the item layout against parent without
 * attaching it, since RecyclerView attaches rows itself.
 */
package pro.manager.attendance.app.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pro.manager.attendance.databinding.ItemStudentAvatarBinding

class TimetableViewHolder(
    parent: ViewGroup,
    val binding: ItemStudentAvatarBinding =
        ItemStudentAvatarBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
) : RecyclerView.ViewHolder(binding.root)
