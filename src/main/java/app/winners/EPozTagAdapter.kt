/*
 * Shows tags as uppercase labels. Tapping a tag's frame sends its name to tagClickListener exactly
 * as stored, not the uppercased form. setList replaces the whole list and rebinds every row. The
 * listener does nothing until setTagClickListener is called.
 */
package app.winners

import app.ui.binding.FrameLayoutBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.milavo.presentation.remote.model.epoz.EPozTagUiModel

class EPozTagAdapter() : RecyclerView.Adapter<EPozTagAdapter.TagViewHolder>() {
	
	private var tags: List<EPozTagUiModel> = emptyList()
	private var tagClickListener: (String) -> Unit = {}
	
	inner class TagViewHolder(
		private val binding: FrameLayoutBinding,
	) : RecyclerView.ViewHolder(binding.root) {
		
		fun bind(tag: EPozTagUiModel) {
			with(binding) {
				// uppercase() changes only the displayed text. The click below still passes the
				// original nameText.
				label.text = tag.nameText.uppercase()
				frame.setOnClickListener {
					tagClickListener(tag.nameText)
				}
			}
		}
	}
	
	override fun getItemCount(): Int = tags.size
	
	override fun onBindViewHolder(holder: TagViewHolder, position: Int) = holder.bind(tags[position])
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
		val binding = FrameLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return TagViewHolder(binding)
	}
	
	
	fun setList(list: List<EPozTagUiModel>) {
		tags = list
		notifyDataSetChanged()
	}
	
	fun setTagClickListener(listener: (String) -> Unit) {
		tagClickListener = listener
	}
}
