/*
 * Shows authors as a list of full names. Tapping a row passes the name, id, image URL and
 * description to the AuthorSelectionCallback given through setItemListener; until one is set, a
 * do-nothing default receives the tap. setItems swaps the whole list and redraws it.
 */
package app.authors

import callbacks.AuthorSelectionCallback
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconTextItemBinding
import com.milavo.android.network.responses.MisliAuthorsResponse

class AuthorsAdapter : RecyclerView.Adapter<AuthorsAdapter.AuthorViewHolder>() {

    private var items: List<MisliAuthorsResponse> = mutableListOf()

    private var itemListener: AuthorSelectionCallback =
        AuthorSelectionCallback { _, _, _, _ ->
        }

    fun setItems(list: List<MisliAuthorsResponse>) {
        items = list
        notifyDataSetChanged()
    }

    /**
     * Each position gets its own view type, so a holder created for one position is never recycled
     * into another position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AuthorViewHolder {

        val binding =
            IconTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AuthorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AuthorViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class AuthorViewHolder(val binding: IconTextItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: MisliAuthorsResponse) {
            val authorName = data.name + " " + data.surname
            binding.titleText.text = authorName
            binding.root.setOnClickListener {
                // A null id or image URL is passed on as an empty string, while the description is
                // passed unchanged.
                itemListener.onAuthorSelected(
                    authorName, data.authorId.orEmpty(), data.imgUrl.orEmpty(),
                    data.description
                )
            }
        }
    }

    fun setItemListener(listener: AuthorSelectionCallback) {
        itemListener = listener
    }
}
