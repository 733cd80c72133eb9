/*
 * Coupon result panel: it inflates a button panel into itself and switches between an error layout
 * (firstLayout, error background) and a success layout (secondLayout, success background), making
 * itself visible when showError or showMessage is called. Its four buttons go to static handlers
 * in the companion, which act on MyApplication.currentActivity. Two of them clear the shared
 * PoolCouponManager coupon, finish the current screen and open the coupons or WelbeZo screen; one
 * goes back and one closes. The show methods rely on binding, which init sets during construction.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.resources3.ResourceIdsSecondary
import app.ui.binding.ButtonPanelBinding4
import com.milavo.android.MyApplication
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.ui.scenes.coupons.MyCouponsActivity
import com.milavo.android.ui.scenes.welbezo.WelbeZoActivity
import com.milavo.android.utils.Utils
import com.milavo.android.utils.manager.PoolCouponManager

/**
 * Shows whether a coupon was played or could not be played.
 */

class SPSuccessCouponView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {

    /**
     * Assigned in init through initViews, so it is ready before any show method or click runs.
     */
    private lateinit var binding: ButtonPanelBinding4


    init {
        initViews(context)
    }

    companion object{

        @JvmStatic
        fun onMyCouponsClick(view: View) {

            // The shared coupon in PoolCouponManager is cleared before leaving, so the next screen
            // starts from an empty coupon.
            PoolCouponManager.getInstance().clearAll()

            val bundle = Bundle()
            MyApplication.currentActivity.finish()
            Utils.startActivityWithFlags(MyCouponsActivity::class.java, bundle, false)
        }


        @JvmStatic
        fun onWelbeZoClick(view: View) {

            PoolCouponManager.getInstance().clearAll()


            // The current screen is finished before the target starts, so going back from WelbeZo
            // does not return to this result screen.
            MyApplication.currentActivity?.finish()
            Utils.startActivityWithFlags(WelbeZoActivity::class.java, null, false)
        }

        @JvmStatic
        fun onBackClick(view: View) {
            MyApplication.currentActivity?.onBackPressed()
        }

        @JvmStatic
        fun onCloseClick(view: View) {
            MyApplication.currentActivity?.finish()
        }

    }

    private fun initViews(context: Context) {
        val inflater = LayoutInflater.from(context)

        binding = ButtonPanelBinding4.inflate(inflater, this, true)

        binding.thirdButton.setOnClickListener{onMyCouponsClick(it)}
        binding.fourthButton.setOnClickListener{onWelbeZoClick(it)}
        binding.frameLayout.setOnClickListener{onBackClick(it)}
        binding.secondButton.setOnClickListener{onCloseClick(it)}


    }

    fun showError(model: ServiceErrorModel?) {

        // Shown only when the error code equals this one value; a null model or any other code
        // hides it.
        binding.firstButton.visibility = if (model?.code == "misli.1100013") VISIBLE else GONE

        binding.firstText.text =
            "Kuponunuz oynanamamıştır!"
        // With no message, secondText keeps whatever text it showed before.
        if (model?.message != null)
            binding.secondText.text = model.message

        binding.imageView.setBackgroundResource(ResourceIdsSecondary.bgCouponError)
        // Only one of the two layouts is visible at a time; showMessage sets the opposite pair.
        binding.secondLayout.visibility = GONE
        binding.firstLayout.visibility = VISIBLE
        visibility = VISIBLE
    }

    fun showMessage(message: String?) {
        binding.firstText.text = message
        binding.imageView.setBackgroundResource(ResourceIdsSecondary.bgCouponSuccess)
        binding.secondLayout.visibility = VISIBLE
        binding.firstLayout.visibility = GONE
        visibility = VISIBLE
    }
}
