package app.winners

import app.extensions.loadImage
import app.ui.binding.ItemImageTextBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.milavo.presentation.remote.model.epoz.EPozFilterCategoryUiModel

class EPozFilterCategoryAdapter() :
	RecyclerView.Adapter<EPozFilterCategoryAdapter.FilterCategoryViewHolder>() {
	
	/**
	 * The first entry starts selected. This adapter has no state with nothing selected.
	 */
	private var selectedIndex = 0
	private var items: List<EPozFilterCategoryUiModel> = emptyList()
	private var categorySelectedListener: (Int, Int, String) -> Unit = { _, _, _ -> }
	
	inner class FilterCategoryViewHolder(private val binding: ItemImageTextBinding) : RecyclerView.ViewHolder(binding.root) {
		
		fun bind(data: EPozFilterCategoryUiModel) = with(binding) {
			// The first entry has no icon
			ivTag.isGone = bindingAdapterPosition == 0
			if (data.iconDrawable != null) ivTag.setImageResource(data.iconDrawable!!)
			else ivTag.loadImage(data.iconUrl)
			label.text = data.nameText
			label.isSelected = selectedIndex == bindingAdapterPosition
			contentLayout.isSelected = selectedIndex == bindingAdapterPosition
			
			// The index is stored before the listener runs. The full redraw then moves the
			// highlight from the old entry to the new one.
			root.setOnClickListener {
				selectedIndex = bindingAdapterPosition
				categorySelectedListener(selectedIndex, data.id, data.nameText)
				notifyDataSetChanged()
			}
		}
	}
	
	override fun getItemCount(): Int = items.size
	
	override fun onBindViewHolder(holder: FilterCategoryViewHolder, position: Int) {
		holder.bind(items[position])
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterCategoryViewHolder {
		val binding = ItemImageTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return FilterCategoryViewHolder(binding)
	}
	
	
	fun setList(list: List<EPozFilterCategoryUiModel>) {
		items = list
		notifyDataSetChanged()
	}
	
	/**
	 * This returns the highlight to the first entry rather than clearing it.
	 */
	fun clearSelection() {
		selectedIndex = 0
		notifyDataSetChanged()
	}
	
	fun setCategorySelectedListener(listener: (Int, Int, String) -> Unit) {
		categorySelectedListener = listener
	}
}
