/*
 * Drives a RecyclerView from a list held inside the adapter, with rows inflated by a view-binding
 * factory the subclass passes in. setList replaces the whole list and redraws every row; each
 * holder keeps its binding, and binding a row hands that binding and the item at its position to
 * the subclass's bind.
 */
package com.milavo.presentation.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseSimpleAdapter<T, VB: ViewBinding>(
    private val bindingInflater: (LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) -> VB
): RecyclerView.Adapter<BaseSimpleAdapter<T, VB>.BaseViewHolder>() {

    private val items = mutableListOf<T>()

    override fun getItemCount(): Int = items.size

    fun setList(newItems: List<T>) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // show only after setList is called again.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    inner class BaseViewHolder(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bind(holder.binding, items[position])
    }

    abstract fun bind(binding: VB, item: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // still passed so the layout params from XML are kept.
        val binding = bindingInflater(inflater, parent, false)
        return BaseViewHolder(binding)
    }
}
