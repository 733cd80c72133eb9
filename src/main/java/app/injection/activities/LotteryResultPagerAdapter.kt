/*
 * Feeds a ViewPager with one two-line text page per BannerTypeModel, built from the item's tag,
 * type, price, time and stake. Items with tag 0 show a period label with the winnings: type 2
 * picks the week wording and any other type the month wording. Items with any other tag show the
 * time and the formatted stake on the first line and the jackpot price on the second.
 */
package app.injection.activities

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.ui.binding.TwoTextRowBinding

class LotteryResultPagerAdapter(
        private val items: List<BannerTypeModel>?,
        private val context: Context)
    : PagerAdapter() {

    private val pageViews: MutableList<View> = ArrayList()

    lateinit var binding: TwoTextRowBinding

    init {
        if (items != null)
            for (item in items)
                pageViews.add(View(context))
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Forces every page to be rebuilt on notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        binding = TwoTextRowBinding.inflate(LayoutInflater.from(context), container, false)

        if (items != null) {
            val item = items[position]
            if (item.tag == 0) {
                if (item.type == 2) {
                    binding.firstText.text = "Son 1 həftədə"
                    binding.secondText.text = "${item.price} AZN qazandırdı"
                } else {
                    binding.firstText.text = "Son 1 ayda"
                    binding.secondText.text = "${item.price} AZN qazandırdı"
                }
            } else {
                // Only stake goes through formatAmount; price is printed through its own toString.
                binding.firstText.text = "${item.time} - ${formatAmount(item.stake)} AZN"
                binding.secondText.text = "CEKPOT ${item.price} AZN"
            }
        }

        container.addView(binding.root)
        // Keeps the page list aligned with positions; a position beyond the seeded placeholders is
        // appended.
        if (position < pageViews.size) pageViews[position] = binding.root else pageViews.add(binding.root)
        return binding.root
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * Drops the fraction only for whole values: 25.0 gives "25", while 2.5 gives "2.5".
     */
    fun formatAmount(amount: Float): String {
        return if (amount % 1 == 0f) amount.toInt().toString() else amount.toString()
    }

}
