/*
 * Shows Dividen entries in a RecyclerView, with one TitledValueBinding row per entry showing its
 * level, its amount formatted in AZN and its winner count. Callers fill the public items list
 * directly, and only clear() notifies the adapter, so any other change to items needs its own
 * notify call before the rows update.
 */
package app.keno.ui2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.valueOrDefault
import app.ui.binding.TitledValueBinding
import app.util.FormatUtils
import com.milavo.android.R
import com.milavo.domain.model.ixnozo.Dividen

class DividenAdapter : RecyclerView.Adapter<DividenAdapter.DividenViewHolder>() {

    var items = arrayListOf<Dividen>()

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    inner class DividenViewHolder(private val binding: TitledValueBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context

        fun bind(dividen: Dividen) {
            // The level is turned into text and placed into the levelText string resource.
            binding.subtitleView.text = context.getString(R.string.levelText, "${dividen.level}")
            binding.titleView.text =
                FormatUtils.formatFloatWithCurrency(dividen.amount.valueOrDefault(), "AZN")
            binding.valueView.text = "${dividen.winners}"
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DividenViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = TitledValueBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DividenViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: DividenViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
