/*
 * Rows are added one at a time through addItem, and each insertion is announced at the end of the
 * list. selectedValue is fixed at construction and compared by value, so every row equal to it is
 * bold.
 */
package app.dialog

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import listeners.OnValueSelectedListener

/**
 * The rows of OptionPickerDialog: one amount a row, the current one in bold. A tap hands the
 * amount to the listener.
 */
class AmountAdapter(private val selectedValue: Int) : RecyclerView.Adapter<AmountAdapter.AmountHolder>() {

    var listener: OnValueSelectedListener? = null
    private val items = ArrayList<Int>()

    fun addItem(value: Int) {
        items.add(value)
        // Only the new last position is notified. For example, the third addItem call inserts at
        // index 2.
        notifyItemInserted(items.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmountHolder {
        val text = TextView(parent.context)
        text.gravity = Gravity.CENTER
        text.textSize = 18f
        // Converts 12dp to pixels. At a density of 2.0 this gives 24px of padding on each side.
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return AmountHolder(text)
    }

    override fun onBindViewHolder(holder: AmountHolder, position: Int) {
        val value = items[position]
        holder.text.text = value.toString()
        holder.text.setTypeface(null, if (value == selectedValue) Typeface.BOLD else Typeface.NORMAL)
        // The listener is read at tap time, so it can be set after binding. While it is null, taps
        // do nothing.
        holder.text.setOnClickListener { listener?.onValueSelected(value) }
    }

    override fun getItemCount(): Int = items.size

    class AmountHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
