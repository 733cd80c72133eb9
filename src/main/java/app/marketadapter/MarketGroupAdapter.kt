/*
 * Shows a nullable list of ConfigMarketGroup entries as RecyclerView rows, each backed by a
 * RelativeItemBinding. setGroups swaps the list and rebinds everything; onBindViewHolder hands
 * each row to bindGroup, which sets the title, sends taps to adapterListener.onSelect and
 * highlights the row whose id matches selectedGroup. selectedGroup is fixed at construction, so
 * the highlighted row cannot change within one adapter instance.
 */
package app.marketadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.orDefault
import listeners.ResetPasswordOptionListener
import app.ui.binding.RelativeItemBinding
import com.milavo.android.models.ConfigMarketGroup

class MarketGroupAdapter(
    private val adapterListener: ResetPasswordOptionListener,
    private val selectedGroup: ConfigMarketGroup?
) : RecyclerView.Adapter<MarketGroupAdapter.MarketGroupViewHolder>() {

    private var groups: List<ConfigMarketGroup?>? = null

    fun setGroups(groupList: List<ConfigMarketGroup?>?) {
        groups = groupList
        notifyDataSetChanged()
    }

    fun bindGroup(holder: MarketGroupViewHolder, position: Int) {
        // A null entry clears the row and returns early, so nothing from a previous bind remains.
        val group = groups?.get(position)
        val binding = holder.binding
        if (group == null) {
            binding.container.setOnClickListener(null)
            binding.titleText.text = ""
            binding.container.isSelected = false
            binding.iconView.visibility = View.GONE
            return
        }

        binding.container.setOnClickListener { adapterListener.onSelect(group) }
        binding.titleText.text = group.description

        // Matching is by id, so a different object with an equal id is still highlighted, with the
        // icon shown.
        if (selectedGroup != null && selectedGroup.id == group.id) {
            binding.container.isSelected = true
            binding.iconView.visibility = View.VISIBLE
        } else {
            binding.container.isSelected = false
            binding.iconView.visibility = View.GONE
        }
    }
    class MarketGroupViewHolder internal constructor(val binding: RelativeItemBinding) : RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketGroupViewHolder {
        val binding = RelativeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MarketGroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MarketGroupViewHolder, position: Int) {
        bindGroup(holder, position)
    }

    override fun getItemCount(): Int {
        // With no list set, the count is whatever orDefault returns for null.
        return groups?.size.orDefault()
    }
}
