/*
 * Shows the int values in a RecyclerView backed by AmountAdapter, and tapping one passes it to the
 * caller's listener and closes the dialog. onCreate inflates binding before setupRecycler and
 * setupViews because both read it. setupViews must run second, because it sets the listener on the
 * adapter that setupRecycler creates. The values are added three times, and the list then scrolls
 * to an offset computed from the selected value.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import listeners.OnValueSelectedListener
import app.resources3.StyleIds
import app.ui.binding.ListHeaderBinding
import com.milavo.android.MyApplication

class OptionPickerDialog(
    private val title: String,
    private val values: IntArray?,
    private val selectedValue: Int,
    private val listener: OnValueSelectedListener
) : Dialog(MyApplication.currentActivity, StyleIds.pickerDialogTheme) {

    /**
     * Stays 0 when values is null or empty.
     */
    private var selectedIndex = 0
    private var adapter: AmountAdapter? = null
    private lateinit var binding: ListHeaderBinding

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun setupViews() {
        binding.headerLayout.setOnClickListener { onCloseClick(it) }
        binding.titleText.text = title
        // Wraps the caller's listener so each pick also dismisses; if the adapter were still null,
        // no listener would be set.
        adapter?.listener = object : OnValueSelectedListener {
            override fun onValueSelected(value: Int) {
                listener.onValueSelected(value)
                dismiss()
            }
        }
    }

    private fun setupRecycler() {
        adapter = AmountAdapter(selectedValue)
        binding.itemsList.adapter = adapter
        binding.itemsList.layoutManager = LinearLayoutManager(context)
        values?.takeIf { it.isNotEmpty() }?.let { vals ->
            // The whole list of values is added three times in a row
            repeat(3) {
                vals.forEach { adapter?.addItem(it) }
            }
            // With values [10, 20, 30], the list holds 9 items and selectedIndex becomes 2.
            selectedIndex = vals.size - 1
        }
        scrollToSelected()
    }

    private fun scrollToSelected() {
        // Falls back to 0 when values is null or doesn't contain selectedValue. With [10, 20, 30]
        // and 20 selected, index is 1, so this scrolls to position 2 + 1 - 2 = 1.
        val index = values?.let { vals -> vals.indices.firstOrNull { vals[it] == selectedValue } } ?: 0
        binding.itemsList.scrollToPosition(selectedIndex + index - 2)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ListHeaderBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)
        setupRecycler()
        setupViews()
    }
}
