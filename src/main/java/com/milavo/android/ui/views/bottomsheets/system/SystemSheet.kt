/*
 * Lets the user pick coupon systems, reading and writing the shared CouponManager singleton. While
 * the sheet is open, isSystemPending is true; applying, cancelling or dismissing sets it back to
 * false. The list holds the systems keyed from minSystemSize to maxSystemSize, each flagged as
 * selected if its key is in selectedEventIds. Applying reads those flags back from the same
 * CouponSystem objects and rebuilds selectedEventIds from them, then runs block.
 */
package com.milavo.android.ui.views.bottomsheets.system

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import app.couponsystem.CouponSystemAdapter
import app.ui.binding.RecyclerPanelBinding2
import com.milavo.android.models.CouponSystem
import com.milavo.android.ui.views.bottomsheets.base.BaseBehavioralBottomSheet
import com.milavo.android.utils.manager.CouponManager

/**
 * block runs only on apply, not on cancel or dismiss; by default it does nothing.
 */
class SystemSheet(private val block: () -> Unit = {}) :
    BaseBehavioralBottomSheet<RecyclerPanelBinding2>() {

    private val fragmentTag = SystemSheet::class.java.simpleName
    private val couponManager: CouponManager = CouponManager.getInstance()
    private lateinit var adapter: CouponSystemAdapter

    override fun getViewDataBinding(inflater: LayoutInflater, group: ViewGroup?): RecyclerPanelBinding2 =
        RecyclerPanelBinding2.inflate(inflater, group, false)

    override fun getHolder(): FrameLayout = binding.frameContainer

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        couponManager.isSystemPending = true

        adapter = CouponSystemAdapter(getSystems())

        // Tapping the title text applies the selection.
        binding.titleText.setOnClickListener {
            onApplyButtonClicked()
        }

        // Tapping this container closes the sheet without touching selectedEventIds.
        binding.linearContainer.setOnClickListener {
            dismiss()
        }

        binding.recyclerView.adapter = adapter
    }

    // Collects the available systems between the minimum and maximum size, marking the already selected ones
    private fun getSystems(): ArrayList<CouponSystem> {
        val systems = ArrayList<CouponSystem>()

        if (couponManager.couponSystems.size > 0) {
            // The range is inclusive and keys with no system are skipped; for example, min 2 and
            // max 4 looks up 2, 3 and 4.
            for (i in couponManager.minSystemSize..couponManager.maxSystemSize) {
                val system = couponManager.couponSystems[i]
                if (system != null) {
                    system.selected = couponManager.selectedEventIds.contains(system.key)
                    systems.add(system)
                }
            }
        }
        return systems
    }

    private fun onApplyButtonClicked() {
        couponManager.isSystemPending = false

        if (couponManager.couponSystems.size > 0) {
            // Clearing first drops systems that were deselected; if couponSystems is empty, the
            // old IDs are kept.
            couponManager.selectedEventIds.clear()

            for (i in couponManager.minSystemSize..couponManager.maxSystemSize) {
                val system = couponManager.couponSystems[i]

                if (system != null && system.selected) {
                    couponManager.selectedEventIds.add(system.key)
                }
            }
        }

        // block runs before dismiss, while the new selectedEventIds are already in place.
        block.invoke()
        dismiss()
    }

    fun show(fragmentManager: FragmentManager) {
        if (!isAdded) {
            show(fragmentManager, fragmentTag)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        couponManager.isSystemPending = false

    }

    // Cancelling also ends in a dismiss, so both paths reset the pending flag.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        couponManager.isSystemPending = false
    }
}
