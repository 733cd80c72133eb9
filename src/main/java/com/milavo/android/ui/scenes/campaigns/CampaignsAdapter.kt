/*
 * Binds campaign cards for the recycler. setItems replaces the whole list and the hideDate flag,
 * then redraws every row. Each bind fills the title, an image or a placeholder, an optional date,
 * and click handlers that report the item's slug to the one listener. Until setListener is called,
 * taps do nothing.
 */
package com.milavo.android.ui.scenes.campaigns

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.milavo.presentation.remote.model.campaigns.CampaignDataUiModel
import app.ui.binding.AbstractMisliCardBinding as CampaignItemBinding
import app.extensions.loadImage
import app.resources3.DrawableResources

/**
 * The list starts empty, so no rows show before the first setItems.
 */
class CampaignsAdapter(
    private var items: MutableList<CampaignDataUiModel> = ArrayList()
) : RecyclerView.Adapter<CampaignsAdapter.CampaignViewHolder>() {

    interface CampaignClickListener {
        fun onCampaignSelected(slug: String)
    }

    class CampaignViewHolder(val binding: CampaignItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var listener: CampaignClickListener? = null
    private var hideDate = false

    fun setListener(listener: CampaignClickListener) {
        this.listener = listener
    }

    fun setItems(items: List<CampaignDataUiModel>, hideDate: Boolean) {
        this.hideDate = hideDate
        // The given list is stored as it is, not copied.
        this.items = items as MutableList<CampaignDataUiModel>
        // Every row is rebound; no item-level change is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignViewHolder {
        val binding = CampaignItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CampaignViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CampaignViewHolder, position: Int) {
        val current = items[position]
        val binding = holder.binding

        // subtitleText holds the campaign title, and titleText further down holds the date.
        binding.subtitleText.text = current.titleText

        val imageUrl = current.imageUrl
        // Only null gets the placeholder; an empty string still goes to loadImage.
        if (imageUrl != null) {
            binding.icon.loadImage(imageUrl)
        } else {
            binding.icon.setBackgroundResource(DrawableResources.campaignPlaceholder)
        }

        binding.button.setOnClickListener {
            // A null slug is reported as an empty string, so the listener always gets a non-null
            // value.
            listener?.onCampaignSelected(current.slug.orEmpty())
        }
        binding.icon.setOnClickListener {
            listener?.onCampaignSelected(current.slug.orEmpty())
        }

        // Both branches set visibility because holders are reused, and a reused card must not keep
        // a previous row's date state.
        if (hideDate) {
            binding.titleText.visibility = View.GONE
        } else {
            binding.titleText.setText(current.date, TextView.BufferType.SPANNABLE)
            binding.titleText.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int = items.size
}
