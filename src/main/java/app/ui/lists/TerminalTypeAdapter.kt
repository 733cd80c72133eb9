/*
 * Shows each WalletProvider from PaymentState.getPaymentTypes() as an image card using its
 * drawableRes, and passes a tapped provider to the single registered listener.
 */
package app.ui.lists

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.coupon.period.WalletProvider
import app.ui.binding.CardImageBinding
import com.milavo.android.utils.helpers.PaymentState

class TerminalTypeAdapter : RecyclerView.Adapter<TerminalTypeAdapter.TerminalTypeHolder>() {

    private val items = PaymentState.getPaymentTypes()
    /**
     * The default does nothing, so taps are ignored until setOnItemClickListener runs.
     */
    private var listener: (WalletProvider) -> Unit = { _ -> }

    inner class TerminalTypeHolder(val binding: CardImageBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(terminalType: WalletProvider) = with(binding) {
            image.setImageResource(terminalType.drawableRes)
            // The current listener property is read on each tap, so replacing it later also
            // affects rows that are already bound.
            root.setOnClickListener { listener(terminalType) }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TerminalTypeHolder {
        return TerminalTypeHolder(
            CardImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount() = items.size

    /**
     * Replaces any earlier listener, so only one receives taps.
     */
    fun setOnItemClickListener(listener: (WalletProvider) -> Unit) {
        this.listener = listener
    }

    override fun onBindViewHolder(
        holder: TerminalTypeHolder, position: Int
    ) = holder.bind(items[position])

}
