/*
 * Shows each entry of PaymentState.presetAmounts as a card titled with step_label formatted with
 * that amount, and passes a tapped amount to the single registered listener.
 */
package app.ui.lists

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources3.StringIds
import app.ui.binding.MaterialCardBinding2
import com.milavo.android.utils.helpers.PaymentState

class IntItemAdapter : RecyclerView.Adapter<IntItemAdapter.IntItemHolder>() {

    private val items   = PaymentState.presetAmounts
    /**
     * The default does nothing, so taps before setOnItemClickListener are ignored.
     */
    private var listener: (Int) -> Unit = {}

    inner class IntItemHolder(
        private val binding: MaterialCardBinding2
    ) : RecyclerView.ViewHolder(binding.root) {

        val context = binding.root.context

        fun bind(value: Int) = with(binding) {
            titleView.text = context.getString(
                StringIds.step_label, value
            )
            // The lambda reads the listener property when the tap happens, so a listener set after
            // binding still receives taps.
            root.setOnClickListener { listener(value) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): IntItemHolder = IntItemHolder(
        MaterialCardBinding2.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    override fun getItemCount()  = items.size

    /**
     * Replaces any earlier listener, so only one receives taps.
     */
    fun setOnItemClickListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    override fun onBindViewHolder(
        holder: IntItemHolder, pos: Int
    ) = holder.bind(items[pos])
}
