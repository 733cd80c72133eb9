/*
 * Shows a list of Dividen rows in a RecyclerView, one GuidelineBinding per row. Each row shows its
 * 1-based position, winner count, a level label read from string resources, and an amount
 * formatted with "AZN". The level label depends on how many items the list holds. Only clear()
 * notifies the adapter after changing items.
 */
package app.keno3

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources3.LayoutIds
import app.ui.binding.GuidelineBinding
import app.util.FormatUtils
import com.milavo.android.utils.Utils
import com.milavo.domain.model.ixnozo.Dividen

class DividenAdapter : RecyclerView.Adapter<DividenAdapter.DividenViewHolder>() {

    /**
     * Public and mutable, so callers who change it directly must call a notify method themselves.
     */
    var items = arrayListOf<Dividen>()

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    // With five rows the levels start at d3, otherwise at e3
    private fun setLevelText(level: Int?, view: TextView) {
        // For example, with five items level 1 shows d3 and level 5 shows h3, while with four
        // items level 1 shows e3. A null or unmatched level leaves the view's text as it was.
        if (items.size == 5){
            when(level){
               1-> view.text = Utils.getResourceString(LayoutIds.d3)
               2-> view.text = Utils.getResourceString(LayoutIds.e3)
               3-> view.text = Utils.getResourceString(LayoutIds.f3)
               4-> view.text = Utils.getResourceString(LayoutIds.g3)
               5-> view.text = Utils.getResourceString(LayoutIds.h3)
            }
        }else{
            when(level){
               1-> view.text = Utils.getResourceString(LayoutIds.e3)
               2-> view.text = Utils.getResourceString(LayoutIds.f3)
               3-> view.text = Utils.getResourceString(LayoutIds.g3)
               4-> view.text = Utils.getResourceString(LayoutIds.h3)
            }
        }

    }

    inner class DividenViewHolder(val binding: GuidelineBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(row: Dividen) {
            // The number comes from the adapter position, not from the row, so the first row shows
            // "1".
            binding.footerText.text = (adapterPosition + 1).toString()
            binding.labelText.text = row.winners.toString()
            setLevelText(row.level, binding.valueText)
            // A null amount is shown as zero.
            binding.titleText.text =
                FormatUtils.formatAmountWithCurrencyDecimals((row.amount ?: 0).toDouble(), "AZN")


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DividenViewHolder {
        return DividenViewHolder(
            GuidelineBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: DividenViewHolder, position: Int) {
        holder.bind(items[position])
    }



}
