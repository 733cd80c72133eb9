/*
 * Shows a RecyclerView of menu rows, each of which can expand an inline list of sub menu rows.
 * setList and setCampaignCount feed in data and redraw every row. MenuViewHolder.bind then styles
 * each row, hides some rows by remote config, and wires a click that reports the row and toggles
 * the row's nested SubMenuAdapter. The sub menu click handler reaches each nested adapter in two
 * steps: bind copies onSubMenuItemClick into the adapter-level SubMenuAdapter, and each click
 * copies it from there into the row's own adapter.
 */
package menu.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.extensions.valueOrDefault
import app.ui.binding.ItemMenuBinding
import com.milavo.android.utils.helpers.AppConfigHelper
import com.milavo.domain.model.MenuItemModel
import com.milavo.domain.model.SubMenuItemModel

class MenuAdapter : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    private var menuItems: List<MenuItemModel> = emptyList()
    /**
     * Stays empty until setCampaignCount accepts a value, so no row shows the campaign footer
     * before then.
     */
    private var campaignCount: String = ""

    /**
     * Holds the sub menu click handler; each row's own sub menu adapter takes it when clicked.
     */
    private val subMenuAdapter = SubMenuAdapter()

    /**
     * Receives the clicked item and the arrow icon's tag as text. The tag is read before the click
     * toggles it, e.g. "arrow_down" when the row was collapsed.
     */
    var onMenuItemClick: (MenuItemModel, String) -> Unit = { _, _ -> }
    var onSubMenuItemClick: (SubMenuItemModel) -> Unit = {}

    override fun getItemCount(): Int {
        return menuItems.size
    }

    override fun onBindViewHolder(holder: MenuAdapter.MenuViewHolder, position: Int) {
        holder.bind(menuItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding = ItemMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuViewHolder(binding)
    }

    /**
     * Empty input or "0" is ignored without a redraw, so a count that is already set stays shown.
     * Any other value, e.g. "5", is stored, and every row rebinds because the footer may appear on
     * any flagged row.
     */
    fun setCampaignCount(count: String) {
        if (count.isNotEmpty() && count != "0") {
            campaignCount = count
            notifyDataSetChanged()
        }
    }

    /**
     * Replaces the list and rebinds every row with no diffing, so visible rows return to their
     * inflated sub menu state.
     */
    fun setList(menuItemList: List<MenuItemModel>) {
        menuItems = menuItemList
        notifyDataSetChanged()
    }

    inner class MenuViewHolder(private val binding: ItemMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder owns one sub menu adapter, reused for whatever item it is bound to, and
         * attaches it to rcSubMenu on each click of a row that has sub items.
         */
        private val subMenuAdapter = SubMenuAdapter()
        /**
         * These three values are captured from the freshly inflated layout, before any bind or
         * click changes them, so bind can restore a recycled holder to that starting state.
         */
        private val initialArrowTag: Any? = binding.ivOpenSubMenu.tag
        private val initialArrowDrawable = binding.ivOpenSubMenu.drawable
        private val initialSubMenuVisibility = binding.rcSubMenu.visibility

        fun bind(data: MenuItemModel) {
            val context = binding.root.context
            binding.subtitleText.text = data.name
            binding.tvNewFooter.visibility =
                if (data.isNewFooter.valueOrDefault()) View.VISIBLE else View.GONE
            // The arrow shows only for items with a non-empty sub menu; a null list and an empty
            // list both hide it.
            binding.ivOpenSubMenu.visibility =
                if (!data.subMenu.isNullOrEmpty()) View.VISIBLE else View.GONE

            if (data.likeSub) {
                binding.rootLayout.setBackgroundColor(
                    context.getColor(
                        com.milavo.android.R.color.black2
                    )
                )
            } else {
                binding.rootLayout.setBackgroundColor(
                    context.getColor(
                        com.milavo.android.R.color.alto
                    )
                )
            }

            // Rows are matched by display name, so renaming the item drops this config check.
            // Other rows are always shown.
            binding.rootLayout.visibility = View.VISIBLE
            if (data.name == "Digital Oyunlar") {
                binding.rootLayout.visibility =
                    if (AppConfigHelper.common.isCybeMexActive()) View.VISIBLE else View.GONE

            }
            if (data.name == "1001 Sevinc") {
                binding.rootLayout.visibility =
                    if (AppConfigHelper.common.isRaffleEnabled()) View.VISIBLE else View.GONE
            }


            // The footer needs both the item flag and a stored count. For example, with count "5"
            // a flagged row shows "5", and an unflagged row shows nothing.
            if (data.isCountFooter.valueOrDefault() && campaignCount.isNotEmpty()) {
                binding.tvCampaignFooter.visibility = View.VISIBLE
                binding.tvCampaignFooter.text = campaignCount
            } else {
                binding.tvCampaignFooter.visibility = View.GONE
            }

            // A recycled holder may still show another item's expanded list and up arrow, so the
            // list visibility, tag and icon are set back to the inflated values on every bind.
            binding.rcSubMenu.isFocusableInTouchMode = true
            binding.rcSubMenu.visibility = initialSubMenuVisibility
            binding.ivOpenSubMenu.tag = initialArrowTag
            binding.ivOpenSubMenu.setImageDrawable(initialArrowDrawable)

            binding.rootLayout.setOnClickListener {
                onMenuItemClick(data, binding.ivOpenSubMenu.tag.toString())

                val subMenuItems = data.subMenu
                if (!subMenuItems.isNullOrEmpty()) {
                    // Update the adapter with new items
                    subMenuAdapter.onItemClick = this@MenuAdapter.subMenuAdapter.onItemClick
                    subMenuAdapter.setList(data.subMenu!!)
                    binding.rcSubMenu.adapter = subMenuAdapter

                    // The list is shown first, and the collapse branch hides it again. Starting
                    // from "arrow_down", clicks alternate: the first click sets "clicked" and
                    // keeps the list shown, and the second click finds "clicked" and hides it. A
                    // starting tag other than "arrow_down" makes the first click collapse.
                    binding.rcSubMenu.visibility = View.VISIBLE

                    // The icon's tag holds the expanded state: "arrow_down" means collapsed
                    if (binding.ivOpenSubMenu.tag == "arrow_down") {
                        binding.ivOpenSubMenu.setImageResource(com.milavo.android.R.drawable.arrow_up_square)
                        binding.ivOpenSubMenu.tag = "clicked"
                    } else {
                        binding.ivOpenSubMenu.tag = "arrow_down"
                        binding.ivOpenSubMenu.setImageResource(
                            com.milavo.android.R.drawable.arrow_down_square
                        )
                        binding.rcSubMenu.visibility = View.GONE
                    }
                } else {
                    // A row without sub items keeps its nested list hidden, but the click was
                    // still reported above.
                    binding.rcSubMenu.visibility = View.GONE
                }
            }

            // infoRow rows get white text and leave the shared handler as it was.
            if (!data.infoRow) {
                // The handler is set only while binding a row without infoRow. Each row's sub
                // menu adapter takes it from the shared one, so that assignment covers every row.
                this@MenuAdapter.subMenuAdapter.onItemClick = onSubMenuItemClick
                binding.subtitleText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.milavo.android.R.color.shark
                    )
                )
            } else {
                binding.subtitleText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.milavo.android.R.color.white
                    )
                )
            }
        }
    }
}
