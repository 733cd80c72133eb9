/*
 * Shows one expandable card per WagerCodeCountUiModel, labelled by game type, and marks at most
 * one card selected through selectedPosition. Selecting a card filters filteredWagers down to that
 * card's game type and hands the result to a single UserWagerCodeAdapter shared by all cards,
 * attached to the card's nested rvEvents list. When no templates match, an empty-state layout is
 * shown instead. Events from the nested template rows, and taps on the card's amount area, are
 * relayed to listener lambdas the owner sets through the setters. updateTemplates swaps in a new
 * template list and re-clicks the card so the nested list is rebuilt.
 */
package com.milavo.android.ui.scenes.template

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.milavo.core.enums.DrawGameType
import com.milavo.presentation.remote.model.ixnozo.UserWagerCodeUiModel
import com.milavo.presentation.remote.model.ixnozo.WagerCodeCountUiModel
import app.ui.binding.CouponDetailBinding

class WagerCodeCountAdapter : RecyclerView.Adapter<WagerCodeCountAdapter.WagerCodeCountViewHolder>() {

    private lateinit var binding: CouponDetailBinding
    var items = emptyList<WagerCodeCountUiModel>()
    /**
     * Holds templates for every game type. Each card selection filters it afresh, so replacing it
     * takes effect on the next selection.
     */
    var filteredWagers = arrayListOf<UserWagerCodeUiModel>()

    private var gameTypeListener: (String) -> Unit = {
        defaultStringAction(v = it)
    }

    /**
     * One instance is attached to whichever card was selected last, and its items are replaced on
     * each selection; its listeners are reassigned in each bindCount.
     */
    private val templateAdapter = UserWagerCodeAdapter()
    /**
     * -1 means no card is selected; bindCount marks a card selected only when its adapterPosition
     * equals this value.
     */
    private var selectedPosition = -1

    /**
     * Receives the id, the new name, the template and the index computed in
     * notifySelectedTemplate.
     */
    private var templateSelectListener: (String, String, UserWagerCodeUiModel, Int) -> Unit = { id, name, wager, index ->
        defaultTemplateSelectAction(id = id, name = name, wager = wager, index = index)
    }

    private var templateEditListener: (UserWagerCodeUiModel) -> Unit = {
        defaultWagerAction(it)
    }
    private var templateRemoveListener: (UserWagerCodeUiModel) -> Unit = {
        defaultTemplateWagerAction(it)
    }

    override fun getItemCount() = items.count()
    override fun onBindViewHolder(holder: WagerCodeCountViewHolder, position: Int) =
        holder.bindCount(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WagerCodeCountViewHolder {
        binding = CouponDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WagerCodeCountViewHolder(binding)
    }

    fun setOnTemplateRemoveListener(listener: (UserWagerCodeUiModel) -> Unit) {
        templateRemoveListener = listener
    }

    fun setOnTemplateEditListener(listener: (UserWagerCodeUiModel) -> Unit) {
        templateEditListener = listener
    }

    fun setOnTemplateSelectListener(listener: (String, String, UserWagerCodeUiModel, Int) -> Unit) {
        templateSelectListener = listener
    }

    fun setOnGameTypeListener(listener: (String) -> Unit) {
        gameTypeListener = listener
    }

    private fun defaultTemplateWagerAction(itemAltAction: UserWagerCodeUiModel) {

    }

    private fun defaultStringAction(
        v: String,
    ) = Unit


    private var onDrawGameTypeClick: (DrawGameType) -> Unit = {
        defaultGameTypeAction(it)
    }

    private fun defaultTemplateSelectAction(
        id: String,
        name: String,
        wager: UserWagerCodeUiModel,
        index: Int,
    ) = Unit

    private fun defaultWagerAction(wager: UserWagerCodeUiModel) {}

    private fun defaultGameTypeAction(gameType: DrawGameType) {}

    inner class WagerCodeCountViewHolder(private val binding: CouponDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun notifySelectedTemplate(
            adapter: WagerCodeCountAdapter,
            id: String,
            name: String,
            wager: UserWagerCodeUiModel,
        ) {
            // index is the position of the first item with the template's game type, or -1 if
            // there is none. With items of types A, B and C and a template of type B, index is 1.
            val index = adapter.items.indexOfFirst { it.gameType == wager.gameType }
            adapter.templateSelectListener(id, name, wager, index)
        }

        private fun notifyTemplateRemoved(
            adapter: WagerCodeCountAdapter,
            it: UserWagerCodeUiModel,
        ) {
            adapter.templateEditListener(it)
        }

        private fun notifyTemplateEdited(
            adapter: WagerCodeCountAdapter,
            it: UserWagerCodeUiModel,
        ) {
            adapter.templateRemoveListener(it)
        }

        /**
         * Sends the game type's enum name, the same as onGameTypeClick; a card with no game type
         * sends nothing.
         */
        private fun onGameTypeSelectClick(
            model: WagerCodeCountUiModel,
            adapter: WagerCodeCountAdapter,
            it: View,
        ) {
            model.gameType?.let { adapter.gameTypeListener(it.name) }
        }

        private fun onGameTypeClick(
            model: WagerCodeCountUiModel,
            adapter: WagerCodeCountAdapter,
            it: View?,
        ) {
            model.gameType?.let { adapter.gameTypeListener(it.name) }
        }

        private fun onCardSelected(
            adapter: WagerCodeCountAdapter,
            holder: WagerCodeCountViewHolder,
            model: WagerCodeCountUiModel,
            it: View,
        ) {
            // The flag lives on the tapped card view, and flipping it decides whether this tap
            // expands or collapses.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                adapter.selectedPosition = holder.adapterPosition
                // Rebinds every row, so bindCount clears the selected flag and hides the sections
                // of all other cards.
                adapter.notifyDataSetChanged()
                // With no templates at all, the empty-state layout is shown and the nested adapter
                // is left as it was.
                if (adapter.filteredWagers.isEmpty()) {
                    holder.binding.rvEvents.visibility = View.GONE
                    holder.binding.llCouponStatus.visibility = View.VISIBLE
                    return
                } else {
                    if (model.gameType == adapter.filteredWagers[0].gameType) {
                        if (!adapter.filteredWagers.any { it.gameType == model.gameType }){
                            holder.binding.rvEvents.visibility =
                                if (it.isSelected) View.VISIBLE else View.GONE
                            holder.binding.llCouponStatus.visibility =
                                if (it.isSelected) View.VISIBLE else View.GONE
                            return
                        }
                    }
                }
                // Show only the templates of this card's game type
                adapter.templateAdapter.items =
                    adapter.filteredWagers.filter { item -> item.gameType == model.gameType }
                adapter.templateAdapter.templateCounter = 1
                // Attaching the shared adapter here moves it to this card's list.
                holder.binding.rvEvents.adapter = adapter.templateAdapter
                // Example: a card of type A, with filteredWagers holding two A templates and one
                // B, shows a two-row list, hides llCouponStatus and shows llOrderInfoAmount. With
                // no A templates, the list and the amount area are hidden and llCouponStatus
                // shows.
                holder.binding.rvEvents.visibility =
                    if (adapter.filteredWagers.any { it.gameType == model.gameType }) View.VISIBLE else View.GONE
                holder.binding.llCouponStatus.visibility =
                    if (adapter.filteredWagers.any { it.gameType == model.gameType }) View.GONE else View.VISIBLE
                holder.binding.llOrderInfoAmount.visibility =
                    if (adapter.filteredWagers.any { it.gameType == model.gameType }) View.VISIBLE else View.GONE
            } else {
                holder.binding.rvEvents.visibility = View.GONE
                holder.binding.llCouponStatus.visibility = View.GONE
                holder.binding.llOrderInfoAmount.visibility = View.GONE
            }
        }

        fun bindCount(item: WagerCodeCountUiModel) =
            binding.run {
                val context = binding.root.context
                // BESDE_BES, MEGA_FIVE_THIRTY_SIX and MEGA_FIVE all show BESDE_BES's value, so a
                // MEGA_FIVE card reads the same as a BESDE_BES card. Other types show their own
                // value, and a null type shows no text.
                tvMessage.text = when (item.gameType) {
                    null -> {
                        null
                    }
                    DrawGameType.BESDE_BES, DrawGameType.MEGA_FIVE_THIRTY_SIX, DrawGameType.MEGA_FIVE -> {
                        DrawGameType.BESDE_BES.value
                    }
                    else -> {
                        item.gameType?.value
                    }
                }
                tvMessageExcuse.visibility =
                    if (item.isCodeNumberVisible) View.VISIBLE else View.GONE
                tvMessageExcuse.text = item.codeNumberTitle
                // Selection is recomputed from selectedPosition on every bind, so a recycled
                // holder cannot keep another row's selected flag.
                cvOrderInformation.isSelected = adapterPosition == selectedPosition
                // A selected card keeps whatever section visibility onCardSelected last set.
                if (!cvOrderInformation.isSelected) {
                    rvEvents.visibility = View.GONE
                    llCouponStatus.visibility = View.GONE
                    llOrderInfoAmount.visibility = View.GONE
                }
                cvOrderInformation.setOnClickListener(View.OnClickListener {
                    onCardSelected(this@WagerCodeCountAdapter, this@WagerCodeCountViewHolder, item, it)
                })

                // The three template listeners are replaced on every bind. They all forward to
                // this adapter, so it makes no difference which holder bound last.
                templateAdapter.setOnEditListener { id, name, wager ->
                    notifySelectedTemplate(this@WagerCodeCountAdapter, id, name, wager)
                }

                templateAdapter.setOnItemActionListener {
                    notifyTemplateRemoved(this@WagerCodeCountAdapter, it)
                }

                templateAdapter.setOnItemAltActionListener {
                    notifyTemplateEdited(this@WagerCodeCountAdapter, it)
                }

                // The amount card and its container both report the card's game type through
                // gameTypeListener.
                cvOrderInfoAmount.setOnClickListener(View.OnClickListener {
                    onGameTypeClick(item, this@WagerCodeCountAdapter, it)
                })

                llOrderInfoAmount.setOnClickListener(View.OnClickListener {
                    onGameTypeSelectClick(item, this@WagerCodeCountAdapter, it)
                })
            }
        fun clearSelection(position: Int) {
            // Deselect, then click again so the card is re-selected and its templates rebuilt
            binding.cvOrderInformation.isSelected = false
            binding.cvOrderInformation.callOnClick()
            // notifyItemChanged is followed by a full rebind, which reapplies selection from
            // selectedPosition to every card.
            notifyItemChanged(position)
            notifyDataSetChanged()
        }

        fun updateTemplates(newList: ArrayList<UserWagerCodeUiModel>, itemCount: Int) {
            val newTemplates = arrayListOf<UserWagerCodeUiModel>()
            // Copying into a fresh list keeps later changes to the caller's list out of
            // filteredWagers.
            newTemplates.addAll(newList)

            filteredWagers = newTemplates

            // Clearing the flag first makes the simulated click select the card. That sets
            // selectedPosition to this holder's position and, when templates exist, rebuilds its
            // nested list from the new ones.
            binding.cvOrderInformation.isSelected = false
            binding.cvOrderInformation.callOnClick()
        }
    }

}
