/*
 * Shows one saved coupon's details and lets the user share or delete it. On view creation it reads
 * the ids from its arguments, asks the view model to load the detail, and fills the header and
 * footer when the result arrives. It falls back to an empty state when there is no id or no
 * detail. Sharing asks the view model for a short link built from the public id and opens a share
 * bottom sheet with it. Deleting goes through a confirm dialog, then a view model call whose
 * success shows a popup that finishes the host activity.
 */
package com.milavo.android.ui.scenes.coupons.saveddetail

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import callbacks.DialogCallback
import com.milavo.android.MyApplication
import com.milavo.android.models.SavedCouponDetail
import com.milavo.domain.util.Resource
import com.milavo.android.network.responses.ShortenerSharedUrlResponse
import com.milavo.android.ui.views.bottomsheets.sharecoupon.ShareCouponBottomSheetDialogFragment
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import databinding.CancelCouponBinding
import app.dialog.ConfirmDialog
import app.extensions.addCurrencySuffix
import app.extensions.handleResultWithProgress
import app.extensions.onSuccessOrError
import app.extensions.prepend
import app.resources3.LayoutIds
import app.resources3.ResourceIdsSecondary
import app.util.DateUtils
import app.util.FormatUtils
import app.coupons.di.CouponDetailViewModel

@AndroidEntryPoint
class SavedCouponDetailFragment :
    Hilt_SavedCouponDetailFragment<CancelCouponBinding, CouponDetailViewModel>(CouponDetailViewModel::class.java) {

    /**
     * This is set only through create, which also keeps it in the arguments, so it is restored when
     * the system recreates the fragment. When it is null, onViewCreated shows the empty state
     * instead of loading.
     */
    private var couponId: String? = null
    /**
     * Used only to build the share link; it is stored and restored through the arguments the same
     * way as couponId.
     */
    private var publicCouponId: String? = null

    override fun getViewDataBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): CancelCouponBinding = CancelCouponBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)

        // Hands the view model to the layout so its bindings can read from it.
        binding.viewModel = viewModel

        // Observers are attached to the view lifecycle before any request is started, so the load
        // and later actions report into live observers.
        observeViewModel()
        // Argument values win over the fields; if a key is missing, the field keeps whatever value
        // it already had.
        arguments?.let {
            couponId = it.getString("couponId") ?: couponId
            publicCouponId = it.getString("publicCouponId") ?: publicCouponId
        }

        // Without an id no request is made and the empty state is shown at once.
        couponId?.let {
            viewModel.loadCouponDetail(couponId = it)
        } ?: run {
            showEmptyState()
        }

        // The share button and the top layout start the same short-link request; its result comes
        // back through getBrasaTra, not here.
        binding.btnShare1.setOnClickListener {
            viewModel.createShortLink(
                publicCouponId?.orEmpty()
                    .prepend("https://www.misli.az/paylasilan-kupon/yaddas-saxlanan/")
            )
        }

        binding.topLayout.setOnClickListener {
            viewModel.createShortLink(
                publicCouponId?.orEmpty()
                    .prepend("https://www.misli.az/paylasilan-kupon/yaddas-saxlanan/")
            )
        }


        // Both delete buttons open the same confirm dialog; the events filter observer keeps
        // exactly one of them visible at a time.
        binding.btnDelete.setOnClickListener {
            showDeleteConfirmDialog()
        }

        binding.btnDeleteBig.setOnClickListener {
            showDeleteConfirmDialog()
        }

        binding.actionButton.setOnClickListener {
            activity?.onBackPressed()
        }

    }

    private fun observeViewModel() {

        viewModel.couponByCodeResult.observe(viewLifecycleOwner) { response ->
            Log.wtf("SavedCoupon", "observeViewModel: $response ")
            // The progress dialog is hidden on every emission so the previous spinner never
            // lingers; the LOADING branch shows it again.
            hideProgressDialog()
            when (response.status) {
                Resource.Status.LOADING -> showProgressDialog()
                Resource.Status.SUCCESS -> {
                    showSuccessDeleteDialog()
                }
                Resource.Status.ERROR -> {
                    Utils.showServiceError(response.errorModel)
                }
                else -> {}
            }
        }

        // btnDeleteBig uses the opposite visibility, so when the event actions are hidden only the
        // large delete button remains.
        viewModel.eventsFilterLiveData.observe(viewLifecycleOwner) { isEventsVisible ->
            binding.btnShare1.visibility = if (isEventsVisible) View.VISIBLE else View.GONE
            binding.btnAddToCoupon.visibility = if (isEventsVisible) View.VISIBLE else View.GONE
            binding.btnDelete.visibility = if (isEventsVisible) View.VISIBLE else View.GONE
            binding.btnDeleteBig.visibility = if (isEventsVisible) View.GONE else View.VISIBLE
        }

        // Each short-link result opens the share sheet with the response id, or an empty string
        // when the response or its id is null.
        viewModel.getBrasaTra.observe(viewLifecycleOwner) {
            it.onSuccessOrError { link ->
                shareCoupon(shareUrl = (link as ShortenerSharedUrlResponse?)?.id.orEmpty())
            }
        }

        // Carries the result of loadCouponDetail; on success the detail is stored and drawn, on
        // error the service error is shown.
        viewModel.coupon3Result.observe(viewLifecycleOwner) { result ->
            result.handleResultWithProgress({ response ->
                saveCouponSetData(response as SavedCouponDetail?)
            }, { errorModel ->
                Utils.showServiceError(errorModel)
            })
        }

    }

    /**
     * The view model gets the coupon before drawing, so refreshAdapterRows and countCombinations
     * in setData can read it.
     */
    private fun saveCouponSetData(response: SavedCouponDetail?) {
        response?.let {
            viewModel.setCoupon(it)
            setData(it)
        } ?: run {
            showEmptyState()
        }
    }

    private fun setData(it: SavedCouponDetail?) {
        it?.let {
            viewModel.refreshAdapterRows()
            setHeader(it)
            setFooterView(it)
        } ?: run {
            showEmptyState()
        }
    }

    private fun setFooterView(it: SavedCouponDetail) {
        binding.combinationText.text = it.combination
        // The combination count comes from the view model rather than from a field of the detail.
        binding.combinationCountText.text = viewModel.countCombinations(it)
        binding.eventCountText.text = it.events?.size.toString()
        binding.multiplierText.text = it.multiplier.toString()
        binding.totalOddText.text = FormatUtils.formatTwoDecimals(it.totalOdd)
        binding.amountText.text =
            addCurrencySuffix(FormatUtils.formatFloatWithPatternDecimals(it.amount * 1.0f, "#,##0.##"))
        // The multi-coupon block only appears for two or more copies; with multiCount 1 it is
        // hidden, though its texts are still filled.
        binding.lytMultiCoupon.visibility = if (it.multiCount <= 1) View.GONE else View.VISIBLE
        binding.multiCountText.text = it.multiCount.toString()
        // Total stake over all copies, for example amount 5 with multiCount 3 gives 15, formatted
        // with grouped thousands and up to two decimals.
        binding.multiAmountText.text =
            addCurrencySuffix(FormatUtils.formatFloatWithPatternDecimals(it.amount * it.multiCount * 1.0f, "#,##0.##"))
        // Maximum winnings are likewise scaled by the copy count, for example 40 with multiCount 3
        // shows 120.
        binding.maxEarningsText.text =
            addCurrencySuffix(FormatUtils.formatFloatWithPatternDecimals(it.maxPossibleEarnings * it.multiCount, "#,##0.##"))
    }

    private fun setHeader(it: SavedCouponDetail) {
        binding.dateText.text =
            DateUtils.formatTimestamp(it.date, "dd MMMM yyyy, HH:mm")
        binding.couponNameText.text = it.couponName
    }

    private fun shareCoupon(shareUrl: String) {
        ShareCouponBottomSheetDialogFragment().show(
            link = shareUrl
        )
    }

    private fun showDeleteConfirmDialog() {
        ConfirmDialog(context = context)
            .setMessage(getString(LayoutIds.deleteConfirmMessage))
            .setPositiveText(getString(LayoutIds.deleteConfirmPositive))
            .setNegativeText(getString(LayoutIds.deleteConfirmNegative))
            .setIconResId(ResourceIdsSecondary.deleteConfirmIcon)
            .setListener(object : DialogCallback {
                override fun onConfirm() {
                    // Confirming starts the delete request with the stored id; its outcome is
                    // handled by the couponByCodeResult observer.
                    viewModel.loadCouponByCode(couponId)
                }

                override fun onCancel() {}
            }).let {
                // The dialog is shown on the application's current activity rather than through
                // this fragment.
                PopupDisplay
                    .showDialog(MyApplication.currentActivity, it)
            }
    }

    private fun showEmptyState() {
        // The list is hidden so only the empty-state view with its fixed message remains.
        binding.listLayout.visibility = View.GONE
        binding.emptyState.show(
            null,
            "Kupon Detalı bulunamadı"
        )
    }

    private fun showSuccessDeleteDialog() {
        PopupDisplay.showTypedPopup(
            context = MyApplication.currentActivity,
            title = null,
            subtitle = getString(LayoutIds.deleteSuccessMessage),
            buttonText = getString(LayoutIds.deleteSuccessButton),
            iconSrc = ResourceIdsSecondary.deleteSuccessIcon,
            listener = object : DialogCallback {
                // Either button of the success popup finishes the host activity, so the deleted
                // coupon is never shown again.
                override fun onConfirm() {
                    activity?.finish()
                }

                override fun onCancel() {
                    activity?.finish()
                }
            }
        )
    }

    companion object {
        /**
         * Keeps both ids in the fields and in the arguments, so onViewCreated finds them even
         * after the system recreates the fragment.
         */
        fun create(couponId: Int?, publicCouponId: String?): SavedCouponDetailFragment {
            val fragment = SavedCouponDetailFragment()
            fragment.couponId = couponId.toString()
            fragment.publicCouponId = publicCouponId
            fragment.arguments = Bundle().apply {
                putString("couponId", fragment.couponId)
                putString("publicCouponId", publicCouponId)
            }
            return fragment
        }
    }

}
