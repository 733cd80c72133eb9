/*
 * Shows search results as plain text rows and reports the tapped result's id and name to the
 * listener set through setResultClickListener.
 */
package app.social4

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.milavo.android.models.social.SocialSearchModel
import app.ui.binding.ItemTextBinding

@SuppressLint("NotifyDataSetChanged")
class SearchAdapter : RecyclerView.Adapter<SearchAdapter.SearchViewHolder>() {
    var items = ArrayList<SocialSearchModel>()
    private var resultClickListener: (id: Int, name: String?) -> Unit = ::ignoreResultClick

    inner class SearchViewHolder(val binding: ItemTextBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(search: SocialSearchModel){
            with(binding){
                text.text = search.name
                // The id and name come from the model bound to this row, and a null name is passed
                // on as null.
                root.setOnClickListener {
                    resultClickListener.invoke(search.id, search.name)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val binding = ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchViewHolder(binding)
    }

    override fun getItemCount(): Int{
        return items.size
    }

    fun setResultClickListener(listener: (id: Int, name: String?) -> Unit){
        this.resultClickListener = listener
    }

    /**
     * A new empty list replaces items instead of clearing the old one, so a list reference taken
     * earlier keeps its contents. Every row is then redrawn.
     */
    fun clearItems(){
        this.items = ArrayList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        holder.bind(items[position])
    }

    private fun ignoreResultClick(id: Int, name: String?) = Unit
}
