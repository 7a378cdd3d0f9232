/*
 * Keeps the adapter's items in allData and counts them for RecyclerView.
 */
package pro.manager.attendance.base

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over allData; setData replaces the whole list.
 */
abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    val allData: MutableList<T> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<T>) {
        // Copying first lets a caller pass allData itself, which clear would otherwise empty
        // before addAll reads it.
        val items = data.toList()
        allData.clear()
        allData.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = allData.size
}
