package com.milavo.android.ui.scenes.coupons.contents;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.coupon.period.TimePeriod;
import app.dialog.ConfirmDialog;
import app.extensions.ErrorExtKt;
import app.resources3.LayoutIds;
import app.resources3.ResourceIdsSecondary;
import app.ui.binding.CancelCouponBinding2;

import com.milavo.android.MyApplication;
import com.milavo.android.models.IddaaCouponItem;
import com.milavo.android.network.base.Resource;
import com.milavo.android.network.responses.CancelCouponResponse;
import com.milavo.android.network.responses.SimpleResponse;
import com.milavo.android.ui.scenes.coupons.I;
import com.milavo.android.ui.scenes.coupons.MyCouponsActivity;
import com.milavo.android.utils.PopupDisplay;
import com.milavo.android.utils.Utils;
import com.milavo.android.utils.helpers.AnalyticsTracker2;
import com.milavo.android.utils.manager.CouponManager;

import dagger.hilt.android.AndroidEntryPoint;

import callbacks.DialogCallback;

import java.util.Objects;

import mycoupons.MyCouponsViewModel;

/**
 * Shows coupons for one tab type and handles cancel results with popups and refetches.
 */
@AndroidEntryPoint
public class MyCouponsContentFragment extends Hilt_MyCouponsContentFragment<CancelCouponBinding2, MyCouponsViewModel> {

    private I activityViewModel;
    public String tabType;

    public TimePeriod interval = TimePeriod.A_WEEK;

    public MyCouponsContentFragment() {
        super(MyCouponsViewModel.class);
    }

    @Override
    public CancelCouponBinding2 getViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        return CancelCouponBinding2.inflate(inflater, container, false);
    }

    /**
     * tabType is a plain field, not an arguments bundle, so it is not restored when the system
     * recreates the fragment.
     */
    public static MyCouponsContentFragment newInstance(String type) {
        MyCouponsContentFragment fragment = new MyCouponsContentFragment();
        fragment.tabType = type;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate rather than onViewCreated, so these observers are registered once per
        // fragment instance even if the view is rebuilt.
        initEvent();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider is scoped to the activity, not this fragment. activityViewModel stays null
        // until this line runs.
        activityViewModel = new ViewModelProvider(requireActivity()).b(I.class);
        initBinding();
        initScreenType();
        initSwipeRefresh();
        // Sets the period from the field first; setInterval then writes back the value read from
        // viewModel.
        viewModel.setPeriod(interval);
        setInterval(viewModel.getPeriod());
        // Passing false here turns pagination off on the activity until the empty-state observer
        // reports.
        setEmptyViewVisibility(false);
    }

    private void initBinding() {
        binding.setModel(viewModel);
        binding.L(this);
    }

    private void initScreenType() {
        viewModel.setStatus(tabType);
    }

    private void initSwipeRefresh() {
        this.binding.refreshLayout.setOnRefreshListener(() -> {
            // Refetches only while attached and while the activity's value equals this literal;
            // any other value makes the gesture fetch nothing.
            if (getActivity() != null && Objects.equals(activityViewModel.getLoadingLiveData().e(), "İdman")) {
                Log.i("_MyCoupons_", "fMyCouponsSwipeRefreshLayout.setOnRefreshListener()->activityViewModel.fetchCoupons()");
                activityViewModel.fetchCoupons2(viewModel.getPeriod().getValue());
            }
        });
        viewModel.getLoading().h(getViewLifecycleOwner(), aBoolean -> {
            binding.refreshLayout.setRefreshing(aBoolean);
        });
    }

    public void setInterval(TimePeriod interval) {
        // Ignored while viewModel is null.
        if (viewModel != null) {
            viewModel.setPeriod(interval);
        }
    }

    private void fetchCouponList() {
        if (getActivity() != null) {
            Log.i("_MyCoupons_", "fetchCouponList()->activityViewModel.fetchCoupons()");
            activityViewModel.fetchCoupons2(viewModel.getPeriod().getValue());
        }
    }

    private void initEvent() {
        viewModel.getCouponsLiveData().h(this, resource -> {
            // The dialog is hidden on every update first, so only LOADING leaves one on screen.
            hideProgressDialog();
            switch (resource.status) {
                case LOADING:
                    showProgressDialog();
                    break;
                case SUCCESS:
                    // Used when the response carries no message.
                    String message = "Kuponunuz ləğv edildi.";
                    if (resource.data != null && resource.data.message != null) {
                        message = resource.data.message;
                    }
                    PopupDisplay.showSimplePopup(MyApplication.currentActivity, null, message);
                    // Refetches after a cancel so the list shows the change.
                    fetchCouponList();
                    break;
                case ERROR:
                    PopupDisplay.showSimplePopup(MyApplication.currentActivity, null, Utils.getErrorMessage(resource.errorModel));
                    break;
            }
        });

        viewModel.getDeleteCouponResult().h(this, resource -> {
            hideProgressDialog();
            switch (resource.status) {
                case LOADING:
                    showProgressDialog();
                    break;
                case SUCCESS:
                    // With null data or a null count, no popup is shown, but the list is still
                    // refetched.
                    if (resource.data != null && resource.data.getSuccessCount() != null) {
                        String message;
                        if (resource.data.getSuccessCount() > 0) {
                            // A success count of 3 is inserted into the string as "3".
                            message = String.format(getString(LayoutIds.Z5), resource.data.getSuccessCount().toString());
                            AnalyticsTracker2.getInstance2().h(viewModel.getPendingCouponId());
                        } else {
                            message = ErrorExtKt.joinErrorMessages(resource.data.getErrors());
                        }
                        PopupDisplay.showCallbackPopup(MyApplication.currentActivity, null, message, getString(LayoutIds.r2), ResourceIdsSecondary.o, new DialogCallback() {
                            @Override
                            public void a() {
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                    fetchCouponList();
                    break;
                case ERROR:
                    PopupDisplay.showSimplePopup(MyApplication.currentActivity, null, Utils.getErrorMessage(resource.errorModel));
                    break;
            }
        });

        viewModel.getDeleteCouponsResult().h(this, resource -> {
            hideProgressDialog();
            switch (resource.status) {
                case LOADING:
                    showProgressDialog();
                    break;
                case SUCCESS:
                    if (resource.data != null) {
                        String message;
                        // This branch has no null check on the count, so the count is unboxed
                        // directly.
                        if (resource.data.getSuccessCount() > 0) {
                            message = String.format(getString(LayoutIds.Z5), resource.data.getSuccessCount().toString());
                            // Makes one call per success, and each call passes the same pending
                            // coupon id.
                            for (int i = 0; i < resource.data.getSuccessCount(); i++) {
                                AnalyticsTracker2.getInstance2().h(viewModel.getPendingCouponId());
                            }
                        } else {
                            message = ErrorExtKt.joinErrorMessages(resource.data.getErrors());
                        }
                        PopupDisplay.showCallbackPopup(MyApplication.currentActivity, null, message, getString(LayoutIds.r2), ResourceIdsSecondary.o, new DialogCallback() {
                            @Override
                            public void a() {
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                    // Unlike the single-cancel result, no refetch follows here.
                    break;
                case ERROR:
                    PopupDisplay.showSimplePopup(MyApplication.currentActivity, null, Utils.getErrorMessage(resource.errorModel));
                    break;
            }
        });

        viewModel.getMultiCouponEvent().h(this, item -> {
            // Null events are ignored. On confirm, the item's coupon id is deleted with the count
            // passed to the callback.
            if (item != null) {
                binding.cancelNumber.g(1, item.totalCouponCount, count -> {
                    String msg = String.format(getString(LayoutIds.U), count);
                    ConfirmDialog dialog = new ConfirmDialog(getActivity()).setTitleText(getString(LayoutIds.K1)).setMessage(msg).setPositiveText(getString(LayoutIds.J1)).setNegativeText(getString(LayoutIds.Z1)).setIconResId(ResourceIdsSecondary.m).setListener(new DialogCallback() {
                        @Override
                        public void a() {
                            viewModel.deleteCoupons(item.misliCouponId, count);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    PopupDisplay.showDialog(MyApplication.currentActivity, dialog);
                });
            }
        });
        // An empty result hides the list, shows the period label and passes true to
        // setPaginationEnabled.
        viewModel.getEmptyState().h(this, hasNoCoupon -> {
            setEmptyViewVisibility(hasNoCoupon);
            if (hasNoCoupon) {
                setEmptyViewMessage(viewModel.getPeriodLabel());
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                binding.recyclerView.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the list held by CouponManager, not by this fragment, when this fragment is
        // destroyed.
        CouponManager.getInstance().setCachedCouponList(null);
    }

    private void setEmptyViewVisibility(Boolean hasNoCoupon) {
        // Casts to MyCouponsActivity, so hosting this fragment in any other activity throws
        // ClassCastException.
        if (getActivity() != null) {
            ((MyCouponsActivity) getActivity()).setPaginationEnabled(hasNoCoupon);
        }
    }

    private void setEmptyViewMessage(String msg) {
        if (getActivity() != null) {
            ((MyCouponsActivity) getActivity()).setSearchMessage(msg);
        }
    }

}
