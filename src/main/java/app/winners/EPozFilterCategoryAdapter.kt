/*
 * Shows filter categories as a single-selection list. The first entry is selected by default, and
 * it has no image. Tapping a row stores its index in selectedIndex and sends the index, category
 * id and name to the listener. It then rebinds all rows so the selected state moves. setList keeps
 * selectedIndex, and clearSelection sets it back to the first entry.
 */
package app.winners

import app.extensions.loadImage
import app.ui.binding.ImageTextItemBinding2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.milavo.presentation.remote.model.epoz.EPozFilterCategoryUiModel

class EPozFilterCategoryAdapter() :
	RecyclerView.Adapter<EPozFilterCategoryAdapter.FilterCategoryViewHolder>() {
	
	/**
	 * 0 selects the first entry at start and after clearSelection. setList does not reset it.
	 */
	private var selectedIndex = 0
	private var items: List<EPozFilterCategoryUiModel> = emptyList()
	private var categorySelectedListener: (Int, Int, String) -> Unit = { _, _, _ -> }
	
	inner class FilterCategoryViewHolder(private val binding: ImageTextItemBinding2) : RecyclerView.ViewHolder(binding.root) {
		
		fun bind(data: EPozFilterCategoryUiModel) = with(binding) {
			// The first entry has no imageView
			imageView.isGone = bindingAdapterPosition == 0
			// A drawable resource, when present, is used instead of loading iconUrl.
			if (data.iconDrawable != null) imageView.setImageResource(data.iconDrawable!!)
			else imageView.loadImage(data.iconUrl)
			textView.text = data.nameText
			// The text and its container both take the selected state.
			textView.isSelected = selectedIndex == bindingAdapterPosition
			container.isSelected = selectedIndex == bindingAdapterPosition
			
			root.setOnClickListener {
				// The position is read when the tap happens, not when the row was bound. The
				// listener is called before the rebind.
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
		val binding = ImageTextItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
		return FilterCategoryViewHolder(binding)
	}
	
	
	fun setList(list: List<EPozFilterCategoryUiModel>) {
		items = list
		notifyDataSetChanged()
	}
	
	fun clearSelection() {
		selectedIndex = 0
		notifyDataSetChanged()
	}
	
	fun setCategorySelectedListener(listener: (Int, Int, String) -> Unit) {
		categorySelectedListener = listener
	}
}
