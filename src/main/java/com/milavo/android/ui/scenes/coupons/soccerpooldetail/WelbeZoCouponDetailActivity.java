/*
 * Shows one coupon looked up by the couponId extra. onCreate binds the view model and then either
 * calls fetchCoupon or, when the id is missing or empty, shows the empty state with a not-found
 * header. fetchCoupon asks the view model to load the coupon, observes the result to fill the
 * screen or show the error text, and wires the two action-bar containers. The left one opens a
 * confirmation dialog whose confirm runs loadCouponData. On success, that shows a popup whose
 * FinishListener closes the activity.
 */
package com.milavo.android.ui.scenes.coupons.soccerpooldetail;

import app.ui.binding.ActionBarBinding9;

import app.ui.welbezo.WelbeZoCouponDetailViewModel;

import app.dialog.ConfirmDialog;

import app.resources3.LayoutIds;
import app.resources3.ResourceIdsPrimary;
import app.resources3.ResourceIdsSecondary;

import callbacks.DialogCallback;

import android.os.Bundle;

import com.milavo.android.utils.PopupDisplay;
import com.milavo.android.utils.Utils;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class WelbeZoCouponDetailActivity extends Hilt_WelbeZoCouponDetailActivity {

    @Override
    public int getLayoutId() {
        return ResourceIdsPrimary.welbeZoCouponDetailLayout;
    }

    @Override
    public Class getViewModelClass() {
        return WelbeZoCouponDetailViewModel.class;
    }

    /**
     * Called right after super.onCreate so the binding holds the view model before any coupon
     * state below is changed.
     */
    private void initDetailBinding() {
        ((ActionBarBinding9) binding).setViewModel((WelbeZoCouponDetailViewModel) viewModel);
        ((ActionBarBinding9) binding).setLifecycleOwner(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDetailBinding();

        // Defaults to empty, so both a missing extras bundle and a missing key take the not-found
        // branch.
        String couponId = "";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            couponId = extras.getString("couponId", "");
        }
        ((WelbeZoCouponDetailViewModel) viewModel).getCouponDetailState().setLoading(false);
        if (!couponId.isEmpty()) {
            fetchCoupon(couponId);
        } else {
            ((WelbeZoCouponDetailViewModel) viewModel).getCouponDetailState().setHeader("Kupon Bulunamadı");
            ((WelbeZoCouponDetailViewModel) viewModel).getCouponDetailState().setEmptyStateVisible(true);
        }
    }


    public final void loadCouponData() {

        // LiveData'yı yalnızca bir kez observe et
        if (!((WelbeZoCouponDetailViewModel) viewModel).getDetailLiveData().hasActiveObservers()) {
            ((WelbeZoCouponDetailViewModel) viewModel).getDetailLiveData().observe(this, resource -> {
                // The dialog is hidden for every status first, and LOADING then shows it again.
                hideProgressDialog();
                switch (resource.getStatus()) {
                    case SUCCESS:
                        // The FinishListener closes this activity whether the popup is confirmed
                        // or cancelled.
                        PopupDisplay.showCallbackPopup(this, null, "Kuponunuz ləğv edildi.", "Bağla", ResourceIdsSecondary.successIcon, new FinishListener(this));
                        break;
                    case LOADING:
                        showProgressDialog();
                        break;
                    case ERROR:
                        // Errors go to the shared service-error display, and the activity stays
                        // open.
                        Utils.showServiceError(resource.getErrorModel());
                        break;
                }
            });

        }

        ((WelbeZoCouponDetailViewModel) viewModel).showLoading();
    }


    public final void fetchCoupon(String couponId) {
        // Kupon detayını ViewModel'den al
        ((WelbeZoCouponDetailViewModel) viewModel).loadCoupon(couponId);
        ((WelbeZoCouponDetailViewModel) viewModel).getCouponDetailState().setLoading(false);
        ((WelbeZoCouponDetailViewModel) viewModel).getCouponDetailState().setEmptyStateVisible(false);

        ((WelbeZoCouponDetailViewModel) viewModel).getCouponLiveData().observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    // On success, the data goes to the view model, which fills the detail state.
                    hideProgressDialog();
                    ((WelbeZoCouponDetailViewModel) viewModel).onCouponLoaded(resource.getData());
                    break;
                case LOADING:
                    showProgressDialog();
                    break;
                case ERROR:
                    ((WelbeZoCouponDetailViewModel) viewModel).getCouponDetailState().setHeader(resource.getErrorModel().getMessage());
                    ((WelbeZoCouponDetailViewModel) viewModel).getCouponDetailState().setEmptyStateVisible(true);
                    ((WelbeZoCouponDetailViewModel) viewModel).getCouponDetailState().setLoading(false); // Progress bar gizlenir
                    hideProgressDialog();
                    break;
                // Any other status only hides the dialog.
                default:
                    hideProgressDialog();
                    break;
            }
        });


        ((ActionBarBinding9) binding).leftContainer.setOnClickListener(view -> {
            showRetryDialog();
        });

        ((ActionBarBinding9) binding).rightContainer.setOnClickListener(view -> {
            onSecondaryAction();
        });

    }

    public final void onSecondaryAction() {

    }

    public final void showRetryDialog() {
        // All texts come from string resources. Confirm runs retryCouponLoad, and the cancel
        // callback takes no action.
        PopupDisplay.showDialog(this, new ConfirmDialog(this)
                .setTitleText(getString(LayoutIds.titleRes))
                .setMessage(getString(LayoutIds.messageRes))
                .setPositiveText(getString(LayoutIds.positiveTextRes))
                .setNegativeText(getString(LayoutIds.negativeTextRes))
                .setIconResId(ResourceIdsSecondary.dialogIcon)
                .setListener(new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        // Goes through the static helper, passing the outer activity explicitly.
                        retryCouponLoad(WelbeZoCouponDetailActivity.this);
                    }

                    @Override
                    public void onCancel() {
                        // Kullanıcı iptal ettiğinde bir işlem yapabilirsiniz (isteğe bağlı)
                    }
                }));
    }

    /**
     * Calls loadCouponData on the given activity. It is used by the retry dialog's confirm.
     */
    public static void retryCouponLoad(WelbeZoCouponDetailActivity activity) {
        activity.loadCouponData();
    }


}
