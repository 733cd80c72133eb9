/*
 * Shows the sub menu rows of one expanded menu row. setList drops template entries when config
 * disables them. Each bound row shows its name, an optional "new" footer and an optional image,
 * and reports clicks through onItemClick.
 */
package menu.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.valueOrDefault
import app.ui.binding.ItemSubMenuBinding
import com.milavo.android.MyApplication
import com.milavo.android.utils.helpers.AppConfigHelper
import com.milavo.domain.model.SubMenuItemModel

class SubMenuAdapter : RecyclerView.Adapter<SubMenuAdapter.SubMenuViewHolder>() {
    private var items: List<SubMenuItemModel> = mutableListOf()

    /**
     * Read at click time, not bind time, so a handler assigned after rows are bound still receives
     * their clicks.
     */
    var onItemClick: (SubMenuItemModel) -> Unit = {}

    override fun onBindViewHolder(holder: SubMenuViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubMenuViewHolder {
        val binding = ItemSubMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubMenuViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Stores the list without notifying observers; the caller attaches this adapter to its list
     * view right after. Only names exactly equal to "Şablon" are dropped, e.g. ["A", "Şablon",
     * "B"] becomes ["A", "B"].
     */
    fun setList(subMenuItemList: List<SubMenuItemModel>) {
        // Template entries are hidden while draw game templates are disabled
        if (!AppConfigHelper.common.getZenmeRexTemplateActive()) {
            items = subMenuItemList.filter {
                it.name != "Şablon"
            }
        } else {
            items = subMenuItemList
        }
    }

    inner class SubMenuViewHolder(private val binding: ItemSubMenuBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SubMenuItemModel) {
            binding.subtitleText.text = data.name
            binding.tvNewFooter.visibility = if (data.isNewFooter.valueOrDefault()) View.VISIBLE else View.GONE
            binding.ivSubMenuImage.visibility = if (!data.imgSource.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.container.setOnClickListener {
                onItemClick(data)
            }
            if (!data.imgSource.isNullOrEmpty()) {
                // imgSource is taken as a drawable resource name in the app's package;
                // getIdentifier returns 0 when no drawable has that name.
                val installedWalletResourceId = binding.root.context.resources
                    .getIdentifier(data.imgSource, "drawable", MyApplication.appContext.packageName)
                binding.ivSubMenuImage.setImageResource(installedWalletResourceId)
            }
        }
    }
}
