/*
 * Displays a list of FAQ entries as cards whose description expands or collapses when the card is
 * tapped. Each bind fills the card from one ContentFaqUiModel and resets it to collapsed. The
 * click listener then toggles the description in place without touching the adapter's data.
 */
package com.milavo.android.ui.scenes.template

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.milavo.presentation.remote.model.content.ContentFaqUiModel
import app.ui.binding.ConstraintCardBinding

class ContentFaqAdapter : RecyclerView.Adapter<ContentFaqAdapter.ContentFaqViewHolder>() {
    /**
     * Assigning a new list notifies nothing by itself, so the RecyclerView keeps showing the old
     * rows until the caller triggers an update.
     */
    var items = emptyList<ContentFaqUiModel>()

    override fun getItemCount() = items.count()
    override fun onBindViewHolder(holder: ContentFaqViewHolder, position: Int) =
        holder.bindFaq(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentFaqViewHolder {
        return ContentFaqViewHolder(
            ConstraintCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    class ContentFaqViewHolder(
        private val binding: ConstraintCardBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun toggleDescription(holder: ContentFaqViewHolder, it: View) {
            // Expanded state lives only in the clicked view's isSelected flag, not in the model.
            // bindFaq resets this flag and the description visibility, so a recycled
            // holder starts collapsed.
            it.isSelected = !it.isSelected

            // titleText is the view that bindFaq fills with the description, so this is the part
            // that expands.
            val faqDescription = holder.binding.titleText
            faqDescription.visibility = if (it.isSelected) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        fun bindFaq(item: ContentFaqUiModel) {
            binding
                .run {
                    // The model's titleText goes into subtitleText and its descriptionText into
                    // titleText.
                    subtitleText.text = item.titleText
                    titleText.text = item.descriptionText
                    card.isSelected = false
                    titleText.visibility = View.GONE

                    card.setOnClickListener(View.OnClickListener {
                        toggleDescription(this@ContentFaqViewHolder, it)
                    })
                }
        }
    }
}
