/*
 * Shows the detail of one coupon picked from a list that the caller passes as JSON strings in the
 * extras. onCreate binds the view model, decodes the list with Gson and clamps the selected index.
 * It then builds a pager whose adapter holds at most one fragment, made for the selected coupon.
 * An empty or missing list leaves the pager without an adapter.
 */
package com.milavo.android.ui.scenes.coupons.detail

import android.os.Bundle
import com.milavo.android.models.IddaaCouponItem
import com.milavo.android.ui.scenes.SceneActivity
import com.milavo.android.ui.views.FragmentTabPagerAdapter
import com.google.gson.Gson
import app.coupon5.CouponDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.PagerBinding
import app.extensions.setStatusBarTint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.milavo.android.R
import java.util.Vector
import app.resources3.LayoutIds

@AndroidEntryPoint
class CouponDetailActivity : Hilt_CouponDetailActivity() {
    
    /**
     * Index into coupons; read from extras and lowered to the last valid index before use.
     */
    private var selectedPosition = 0
    private var coupons: List<IddaaCouponItem> = emptyList()

    override val layoutId = LayoutIds.activityCouponDetail

    override fun getViewModelClass() = CouponDetailViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = binding as PagerBinding
        b.setItem(viewModel as CouponDetailViewModel)
        b.setLifecycleOwner(this)
        setStatusBarTint(R.color.toolbar_default)

        intent.extras?.let { args ->
            selectedPosition = args.getInt("selectedPosition", 0)

            // Coupons arrive as a list of JSON strings
            val couponsJsonList = args.getStringArrayList("iddaaCouponItems")
            // A null or empty list leaves coupons empty, which triggers the early return below.
            if (!couponsJsonList.isNullOrEmpty()) {
                // A malformed JSON entry makes fromJson throw here.
                coupons = couponsJsonList.map { jsonString ->
                    Gson().fromJson(jsonString, IddaaCouponItem::class.java)
                }
            }
        }

        // Skips pager setup, so buildFragments never indexes an empty list.
        if (coupons.isEmpty()) {
            return
        }

        // Clamps an index that is too large, e.g. 3 coupons with selectedPosition 5 gives 2; a
        // negative value is not clamped.
        if (selectedPosition >= coupons.size) {
            selectedPosition = coupons.size - 1
        }

        setupViewPager()
    }

    fun setupViewPager() {
        val pager = (binding as PagerBinding).pager
        pager.offscreenPageLimit = 1
        pager.adapter = createPagerAdapter()
        pager.currentItem = selectedPosition
    }

    private fun createPagerAdapter(): FragmentPagerAdapter =
        FragmentTabPagerAdapter(supportFragmentManager, buildFragments(),null)

    private fun buildFragments(): Vector<Fragment> {
        val list = mutableListOf<Fragment>()
        val item = coupons[selectedPosition]
        val isWon = (item.status == "WON")
        val hasOddChange = item.hasOddChange
        // A coupon with an odd change uses oddChangeCouponId, otherwise misliCouponId; when the
        // chosen id is null the returned list is empty.
        val couponId = if (hasOddChange) item.oddChangeCouponId else item.misliCouponId
        if (couponId != null) {
            list.add(CouponDetailFragment.create(isWon, hasOddChange, couponId))
        }
        return Vector(list)
    }
}
