/*
 * Lists a user's saved wager templates, each row showing a title, code, variant and validity text,
 * with buttons to remove, copy and rename it. Beyond view visibility, rows hold no state of their
 * own: renaming swaps topLayout for bottomLayout with an input field, and saving or cancelling
 * swaps them back. Every user action goes outward through one of three listener lambdas that the
 * owner replaces via the setters, and until then they run empty defaults. The title of an unnamed
 * template is computed from templateCounter, which onBindViewHolder sets right before each
 * bindWager call.
 */
package com.milavo.android.ui.scenes.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.milavo.android.ui.scenes.BaseActivity
import com.milavo.presentation.remote.model.ixnozo.UserWagerCodeUiModel
import app.ui.binding.BetSlipFormBinding

class UserWagerCodeAdapter : RecyclerView.Adapter<UserWagerCodeAdapter.UserWagerCodeViewHolder>() {

    var items = emptyList<UserWagerCodeUiModel>()
    /**
     * Set from the position before every bind and read by the title formula, so default titles
     * follow position. With 3 items, positions 0, 1 and 2 give Şablon 3, 2,
     * 1.
     */
    var templateCounter = 1

    /**
     * Receives the template id as a string, the text typed into inputField and the template
     * itself; the default does nothing.
     */
    private var editListener: (String, String, UserWagerCodeUiModel) -> Unit = { id, name, wager ->
        defaultEditAction(id = id, name = name, wager = wager)
    }

    /**
     * Fired by firstActionButton with the row's template; empty by default.
     */
    private var itemActionListener: (UserWagerCodeUiModel) -> Unit = {
        defaultWagerAction(wager = it)
    }

    /**
     * Fired by secondActionButton with the row's template; empty by default.
     */
    private var itemAltActionListener: (UserWagerCodeUiModel) -> Unit = {
        defaultCopyAction(wager = it)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: UserWagerCodeViewHolder, position: Int) {
        templateCounter = position + 1
        holder.bindWager(template = items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserWagerCodeViewHolder {
        return UserWagerCodeViewHolder(
            BetSlipFormBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun setOnItemActionListener(listener: (UserWagerCodeUiModel) -> Unit) {
        itemActionListener = listener
    }

    fun setOnEditListener(listener: (String, String, UserWagerCodeUiModel) -> Unit) {
        editListener = listener
    }

    fun setOnItemAltActionListener(listener: (UserWagerCodeUiModel) -> Unit) {
        itemAltActionListener = listener
    }

    private fun defaultEditAction(id: String, name: String, wager: UserWagerCodeUiModel) = Unit

    private fun defaultCopyAction(wager: UserWagerCodeUiModel) = Unit

    private fun defaultWagerAction(wager: UserWagerCodeUiModel) = Unit

    /**
     * Inner so that bindWager can read the adapter's items, templateCounter and private listeners.
     */
    inner class UserWagerCodeViewHolder(private val binding: BetSlipFormBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun onCopyClicked(adapter: UserWagerCodeAdapter, model: UserWagerCodeUiModel, it: View) {
            adapter.itemAltActionListener(model)
        }

        private fun onRemoveClicked(adapter: UserWagerCodeAdapter, model: UserWagerCodeUiModel, it: View) {
            adapter.itemActionListener(model)
        }

        private fun saveEdit(
            binding: BetSlipFormBinding,
            adapter: UserWagerCodeAdapter,
            model: UserWagerCodeUiModel,
            holder: UserWagerCodeViewHolder,
            it: View
        ) {
            // The name is whatever inputField holds at save time. bindWager prefilled it with the
            // displayed title, so saving without typing passes the current title.
            val name = binding.inputField.text.toString()
            adapter.editListener(model.id.toString(), name, model)
            binding.topLayout.visibility = View.VISIBLE
            binding.bottomLayout.visibility = View.GONE
            // Rebinding this row recomputes the title from the model and rewrites inputField with
            // it.
            adapter.notifyItemChanged(holder.adapterPosition)
        }

        /**
         * Cancelling discards nothing explicitly: inputField keeps any typed text until the next
         * bind, and the activity's keyboardStatus is called with false and the tapped view.
         */
        private fun closeEditMode(binding: BetSlipFormBinding, context: Context, it: View) {
            binding.bottomLayout.visibility = View.GONE
            binding.topLayout.visibility = View.VISIBLE
            val baseActivity = context as BaseActivity?
            baseActivity?.keyboardStatus(false, it)
        }

        private fun openEditMode(binding: BetSlipFormBinding, it: View) {
            binding.bottomLayout.visibility = View.VISIBLE
            binding.topLayout.visibility = View.GONE
        }

        fun bindWager(template: UserWagerCodeUiModel) {
            val adapter = this@UserWagerCodeAdapter
            val context = binding.root.context
            // Templates whose name equals their code get a running number as title
            val title = if (template.code == template.name) {
                "Şablon ${adapter.items.size + 1 - adapter.templateCounter}"
            } else {
                template.name
            }
            binding.apply {
                labelText.text = title
                amountText.text = template.code
                hintText.text = template.variantNumberTitle
                subtitleText.text = template.validToTitle
                // The edit field starts with the same title shown in labelText, including a
                // generated Şablon title.
                inputField.setText(title)

                // Listeners are set again on every bind and capture this bind's template, so a
                // recycled row acts on its current item.
                iconImage.setOnClickListener(View.OnClickListener {
                    openEditMode(binding, it)
                })
                thirdActionButton.setOnClickListener(View.OnClickListener {
                    closeEditMode(binding, context, it)
                })
                fourthActionButton.setOnClickListener(View.OnClickListener {
                    saveEdit(binding, adapter, template, this@UserWagerCodeViewHolder, it)
                })
                firstActionButton.setOnClickListener(View.OnClickListener {
                    onRemoveClicked(adapter, template, it)
                })
                secondActionButton.setOnClickListener(View.OnClickListener {
                    onCopyClicked(adapter, template, it)
                })
            }
        }

    }
}
