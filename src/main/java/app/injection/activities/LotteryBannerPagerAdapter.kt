/*
 * Feeds a ViewPager with one lottery banner page for each entry in banners, inflating a coupon
 * layout only when a position is requested. instantiateItem fills the title, draw number and date
 * texts and builds the nested numbers list from the banner's resultedDrawModel. The top section,
 * the bottom section and the list all report to the one click callback. Each click handler reads
 * the listener field only when it fires, so a listener set after pages exist is still used. Each
 * page is keyed by its own root view, and every page counts as changed, so a data-set change
 * rebuilds them all.
 */
package app.injection.activities

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.ui.binding.CouponItemBinding
import com.milavo.presentation.remote.model.ixnozo.IxnozoBannerUiModel

class LotteryBannerPagerAdapter(
    private val banners: ArrayList<IxnozoBannerUiModel>?,
    private val context: Context
) : PagerAdapter() {
    /**
     * Defaults to a no-op, so clicks before setOnBannerClickListener is called do nothing.
     */
    private var listener: (link: String, title: String) -> Unit = { _, _ -> }

    /**
     * Seeded with one placeholder View per banner; instantiateItem puts the real page root at its
     * position or appends it.
     */
    private val pageViews: MutableList<View> = ArrayList()

    /**
     * Reassigned on every instantiateItem, so it refers to the most recently inflated page, not
     * necessarily the one on screen.
     */
    lateinit var binding: CouponItemBinding

    init {
        if (banners != null)
            for (banner in banners)
                pageViews.add(View(context))
    }

    fun setOnBannerClickListener(listener: (link: String, title: String) -> Unit) {
        this.listener = listener
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return banners?.size ?: 0
    }

    /**
     * POSITION_NONE makes ViewPager destroy and re-instantiate every page on notifyDataSetChanged,
     * so changed banner data is always bound again.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching, because addView below attaches the root.
        binding = CouponItemBinding.inflate(inflater, container, false)

        if (banners != null) {
            // ViewPager asks only for positions in 0 until getCount, so position indexes banners
            // directly.
            val banner = banners[position]

            binding.valueText.text = banner.titleText
            binding.subtitleText.text = banner.drawNoText
            binding.titleText.text = banner.dateText

            val lastResultedDrawAdapter = LastResultedDrawAdapter()
            banner.resultedDrawModel?.let { drawModel ->
                lastResultedDrawAdapter.setDrawModel(drawModel)

                binding.listView.isVisible = drawModel.isHotNumbersVisible

                // A fresh manager that copies only the span count or orientation is built because
                // one LayoutManager instance can be attached to only one RecyclerView at a time;
                // any manager that is not a grid is cast to LinearLayoutManager.
                binding.listView.layoutManager =
                    if (drawModel.adapterLayoutManager is GridLayoutManager)
                        GridLayoutManager(
                            context,
                            (drawModel.adapterLayoutManager as GridLayoutManager).spanCount
                        )
                    else
                        LinearLayoutManager(
                            context,
                            (drawModel.adapterLayoutManager as LinearLayoutManager).orientation,
                            false
                        )

                binding.footerText.isVisible = drawModel.isMegaEarningAmountVisible
                binding.footerText.text = drawModel.megaEarningAmountText
            }

            binding.listView.adapter = lastResultedDrawAdapter

            // Both sections report the main banner's link and the title, passing an empty string
            // when either is null.
            binding.bottomSection.setOnClickListener {
                listener(
                    banner.mainBanner?.textLink.orEmpty(),
                    banner.titleText.orEmpty()
                )
            }

            binding.topSection.setOnClickListener {
                listener(
                    banner.mainBanner?.textLink.orEmpty(),
                    banner.titleText.orEmpty()
                )
            }

            // The numbers list swallows all touches and treats a release as a tap on the banner
            binding.listView.addOnItemTouchListener(object :
                RecyclerView.OnItemTouchListener {
                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                    if (e.action == MotionEvent.ACTION_UP) listener(
                        banner.mainBanner?.textLink.orEmpty(),
                        banner.titleText.orEmpty()
                    )
                }

                // Returning true sends every gesture to onTouchEvent above, so neither the rows
                // nor the list's own scrolling receive it.
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) = true

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
            })
        }

        container.addView(binding.root)
        if (position < pageViews.size) pageViews[position] = binding.root else pageViews.add(binding.root)
        return binding.root
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Matches because instantiateItem returns the page root itself as the key.
        return view == `object`
    }

}
