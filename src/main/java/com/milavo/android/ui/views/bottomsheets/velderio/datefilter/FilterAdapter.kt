/*
 * Lists filter items as checkbox rows. Tapping a row toggles that item's isChecked, then calls
 * block so the owner can react. setItems replaces the list and redraws every row. getItems returns
 * the same list the adapter uses, so changes made through it show in the rows.
 */
package com.milavo.android.ui.views.bottomsheets.velderio.datefilter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.milavo.android.R
import com.milavo.android.models.FilterType
import app.ui.binding.CheckBoxItemBinding
import com.milavo.android.utils.Utils

/**
 * block runs after every toggle and takes no arguments.
 */
class FilterAdapter(var block: () -> Unit) : RecyclerView.Adapter<FilterAdapter.ItemViewHolder>(){
    private var itemList: ArrayList<FilterType> = ArrayList()

    fun getItems(): ArrayList<FilterType> {
        return itemList
    }

    /**
     * Flips the checkbox first and copies its new state into the item, so after a tap the model
     * matches what the row shows.
     */
    private fun onItemClick(binding: CheckBoxItemBinding, type: FilterType, adapter: FilterAdapter, view: View){
        binding.checkBoxView.isChecked = !binding.checkBoxView.isChecked
        type.isChecked = binding.checkBoxView.isChecked
        adapter.block.invoke()
    }

    fun bindItem(holder: ItemViewHolder, position: Int) {
        val item = itemList[position]
        val binding = holder.itemBinding
        // The title shows the item's event count; the subtitle falls back to a resource string
        // when filterName is null.
        binding.title.text = item.eventCount.toString()
        binding.checkBoxView.text = item.filterName
        binding.checkBoxView.isChecked = item.isChecked
        val filterName = item.filterName
        if (filterName != null){
            binding.subTitle.text = filterName
        } else{
            binding.subTitle.text = Utils.getResourceString(R.string.unknownLeagueName)
        }

        Utils.loadImage(binding.imageView, item.flagUrl)
        // The flag image is shown only for items whose filterType is "Liqa Filtri".
        binding.imageView.visibility = if (item.filterType == "Liqa Filtri") View.VISIBLE else View.GONE
        binding.root.setOnClickListener{ view ->  onItemClick(binding, item, this, view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CheckBoxItemBinding.inflate(inflater, parent, false)

        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Keeps a reference to the given list rather than a copy; null leaves the current items
     * unchanged.
     */
    fun setItems(items: ArrayList<FilterType>?) {
        if (items != null) {
            itemList = items
            notifyDataSetChanged()
        }
    }

    class ItemViewHolder(val itemBinding: CheckBoxItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}
