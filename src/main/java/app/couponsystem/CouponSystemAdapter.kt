package app.couponsystem

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.milavo.android.models.CouponSystem

/**
 * Rows of the system sheet: one check box a system ("2/4: 6 columns"); ticking it marks the system
 * selected, which the sheet's Apply writes to the coupon.
 */
class CouponSystemAdapter(private val systems: ArrayList<CouponSystem>) :
    RecyclerView.Adapter<CouponSystemAdapter.Holder>() {

    class Holder(val box: CheckBox) : RecyclerView.ViewHolder(box)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(CheckBox(parent.context))

    override fun getItemCount() = systems.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val system = systems[position]
        holder.box.setOnCheckedChangeListener(null)
        holder.box.text = "${system.key}: ${system.columns}"
        holder.box.isChecked = system.selected == true
        holder.box.setOnCheckedChangeListener { _, checked -> system.selected = checked }
    }
}
