/*
 * One tab of the coupon screen: it shows the coupon list for a tab type and reacts to cancel
 * results. Each tab has its own MyCouponsViewModel, and it shares the activity-scoped view model
 * that fetches coupons. Result observers are registered once in onCreate, with the fragment as
 * lifecycle owner. View setup, binding and getting the activity view model happen in
 * onViewCreated, so any fetch through activityViewModel relies on that step having run. Each
 * cancel outcome is shown in a popup and then the list is fetched again. Empty-state changes are
 * sent to the host MyCouponsActivity.
 */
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
import com.milavo.android.network.responses.CancelCouponResponse;
import com.milavo.android.network.responses.SimpleResponse;
import com.milavo.android.ui.scenes.coupons.MyCouponsActivity;
import com.milavo.android.utils.PopupDisplay;
import com.milavo.android.utils.Utils;
import com.milavo.android.utils.helpers.GoogleAnalyticsTracker;
import com.milavo.android.utils.helpers.UserDataCache;
import com.milavo.android.utils.manager.CouponManager;

import dagger.hilt.android.AndroidEntryPoint;

import callbacks.DialogCallback;

import java.util.Objects;

import mycoupons.MyCouponsViewModel;

@AndroidEntryPoint
public class MyCouponsContentFragment extends Hilt_MyCouponsContentFragment<CancelCouponBinding2, MyCouponsViewModel> {

    /**
     * Obtained from the activity's ViewModelProvider, so all fragments of the same activity share
     * this instance; it stays null until onViewCreated.
     */
    private com.milavo.android.ui.scenes.coupons.MyCouponsViewModel activityViewModel;
    /**
     * Set directly by newInstance; after the system recreates the fragment it is null until
     * initScreenType reads it back from the arguments.
     */
    public String tabType;

    /**
     * Seeds the tab's view-model period in onViewCreated, so each tab starts on a one-week window.
     */
    public TimePeriod interval = TimePeriod.A_WEEK;

    public MyCouponsContentFragment() {
        // The system recreates fragments through this no-argument constructor; the class literal
        // tells the base which view model to create.
        super(MyCouponsViewModel.class);
    }

    @Override
    public CancelCouponBinding2 getViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return CancelCouponBinding2.inflate(inflater, container, false);
    }

    /**
     * tabType is also kept in the arguments bundle, so it is restored when the system
     * recreates the fragment.
     */
    public static MyCouponsContentFragment newInstance(String type) {
        MyCouponsContentFragment fragment = new MyCouponsContentFragment();
        fragment.tabType = type;
        Bundle args = new Bundle();
        // The key must match the one initScreenType reads, or a recreated fragment gets a null tab
        // type.
        args.putString("tab_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here, not in onViewCreated, so each observer is added once per fragment
        // instance and is not duplicated when the view is recreated.
        initEvent();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activityViewModel = new ViewModelProvider(requireActivity()).get(com.milavo.android.ui.scenes.coupons.MyCouponsViewModel.class);
        initBinding();
        initScreenType();
        initSwipeRefresh();
        // The period is written from the field and then written again with the same value through
        // setInterval, whose null guard does not matter here.
        viewModel.setPeriod(interval);
        setInterval(viewModel.getPeriod());
        // Starts with false forwarded to the activity, before the first empty-state event arrives.
        setEmptyViewVisibility(false);
    }

    private void initBinding() {
        binding.setModel(viewModel);
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.setLifecycleOwner(this);
    }

    private void initScreenType() {
        // The arguments are read only when the field is unset, so a tab type set by newInstance
        // wins.
        if (tabType == null && getArguments() != null) {
            tabType = getArguments().getString("tab_type");
        }
        viewModel.setStatus(tabType);
    }

    private void initSwipeRefresh() {
        this.binding.refreshLayout.setOnRefreshListener(() -> {
            // A pull fetches only while the shared session's sportName equals the literal "İdman";
            // in every other case the spinner is stopped at once so it does not stay on.
            if (getActivity() != null && Objects.equals(activityViewModel.getSession().sportName, "İdman")) {
                Log.i("_MyCoupons_", "fMyCouponsSwipeRefreshLayout.setOnRefreshListener()->activityViewModel.fetchCouponsByTab()");
                activityViewModel.fetchCouponsByTab(viewModel.getPeriod().getValue());
            } else {
                binding.refreshLayout.setRefreshing(false);
            }
        });
        // The view lifecycle owner removes this observer when the view is destroyed, so a later
        // view does not get a second observer.
        viewModel.getLoading().observe(getViewLifecycleOwner(), aBoolean -> {
            binding.refreshLayout.setRefreshing(aBoolean);
        });
    }

    public void setInterval(TimePeriod interval) {
        // Guards calls that arrive before the base class has provided the view model.
        if (viewModel != null) {
            viewModel.setPeriod(interval);
        }
    }

    private void fetchCouponList() {
        // After detach there is no activity, so the refetch is skipped.
        if (getActivity() != null) {
            Log.i("_MyCoupons_", "fetchCouponList()->activityViewModel.fetchCouponsByTab()");
            activityViewModel.fetchCouponsByTab(viewModel.getPeriod().getValue());
        }
    }

    private void initEvent() {
        viewModel.getCouponsLiveData().observe(this, resource -> {
            // Every emission hides the dialog first; only LOADING shows it again, so at most one
            // progress dialog is open at a time.
            hideProgressDialog();
            switch (resource.getStatus()) {
                case LOADING:
                    showProgressDialog();
                    break;
                case SUCCESS:
                    // Fallback text, used when the response or its message is null.
                    String message = "Kuponunuz ləğv edildi.";
                    if (resource.getData() != null && resource.getData().message != null) {
                        message = resource.getData().message;
                    }
                    PopupDisplay.showSimplePopup(MyApplication.Companion.getCurrentActivity(), null, message);
                    // A successful cancel triggers a refetch for the tab's current period so the
                    // list shows the change.
                    fetchCouponList();
                    break;
                case ERROR:
                    PopupDisplay.showSimplePopup(MyApplication.Companion.getCurrentActivity(), null, Utils.getErrorMessage(resource.getErrorModel()));
                    break;
            }
        });

        viewModel.getDeleteCouponResult().observe(this, resource -> {
            hideProgressDialog();
            switch (resource.getStatus()) {
                case LOADING:
                    showProgressDialog();
                    break;
                case SUCCESS:
                    // For a single cancel, a positive successCount gives a formatted count
                    // message, a balance reset and one refund event; zero gives the joined server
                    // errors. Null data or a null count skips the popup, but the refetch below
                    // still runs.
                    if (resource.getData() != null && resource.getData().getSuccessCount() != null) {
                        String message;
                        if (resource.getData().getSuccessCount() > 0) {
                            // The count goes in as a string, so the format resource must use a
                            // string placeholder.
                            message = String.format(getString(LayoutIds.layoutUpperZ5), resource.getData().getSuccessCount().toString());
                            UserDataCache.Companion.resetBalance();
                            GoogleAnalyticsTracker.Companion.getInstance().trackRefund(viewModel.getPendingCouponId());
                        } else {
                            message = ErrorExtKt.joinErrorMessages(resource.getData().getErrors());
                        }
                        // Both dialog callbacks take no action; the popup only reports the result.
                        PopupDisplay.showCallbackPopup(MyApplication.Companion.getCurrentActivity(), null, message, getString(LayoutIds.layoutLowerR2), ResourceIdsSecondary.RES_LOWER_O, new DialogCallback() {
                            @Override
                            public void onConfirm() {
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                    // Runs whether or not a popup was shown.
                    fetchCouponList();
                    break;
                case ERROR:
                    PopupDisplay.showSimplePopup(MyApplication.Companion.getCurrentActivity(), null, Utils.getErrorMessage(resource.getErrorModel()));
                    break;
            }
        });

        viewModel.getDeleteCouponsResult().observe(this, resource -> {
            hideProgressDialog();
            switch (resource.getStatus()) {
                case LOADING:
                    showProgressDialog();
                    break;
                case SUCCESS:
                    if (resource.getData() != null && resource.getData().getSuccessCount() != null) {
                        String message;
                        // With null data or a null count, no popup is shown.
                        if (resource.getData().getSuccessCount() > 0) {
                            message = String.format(getString(LayoutIds.layoutUpperZ5), resource.getData().getSuccessCount().toString());
                            UserDataCache.Companion.resetBalance();
                            // One refund event is sent per cancelled coupon, each with the same
                            // pending id; e.g. a successCount of 3 sends three events for that one
                            // id.
                            for (int i = 0; i < resource.getData().getSuccessCount(); i++) {
                                GoogleAnalyticsTracker.Companion.getInstance().trackRefund(viewModel.getPendingCouponId());
                            }
                        } else {
                            message = ErrorExtKt.joinErrorMessages(resource.getData().getErrors());
                        }
                        PopupDisplay.showCallbackPopup(MyApplication.Companion.getCurrentActivity(), null, message, getString(LayoutIds.layoutLowerR2), ResourceIdsSecondary.RES_LOWER_O, new DialogCallback() {
                            @Override
                            public void onConfirm() {
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                    // Refetches after a bulk cancel so the list shows the change.
                    fetchCouponList();
                    break;
                case ERROR:
                    PopupDisplay.showSimplePopup(MyApplication.Companion.getCurrentActivity(), null, Utils.getErrorMessage(resource.getErrorModel()));
                    break;
            }
        });

        viewModel.getMultiCouponEvent().observe(this, item -> {
            if (item != null) {
                // Limits the picker to between one and all of the item's coupons, e.g. a
                // totalCouponCount of 5 allows 1 to 5; picking a count opens the confirm dialog.
                binding.cancelNumber.setRange(1, item.totalCouponCount, count -> {
                    String msg = String.format(getString(LayoutIds.layoutUpperU), count);
                    ConfirmDialog dialog = new ConfirmDialog(getActivity()).setTitleText(getString(LayoutIds.layoutUpperK1)).setMessage(msg).setPositiveText(getString(LayoutIds.layoutUpperJ1)).setNegativeText(getString(LayoutIds.layoutUpperZ1)).setIconResId(ResourceIdsSecondary.RES_LOWER_M).setListener(new DialogCallback() {
                        @Override
                        public void onConfirm() {
                            // Sends the chosen count for this coupon id; the popup for the outcome
                            // comes from whichever result observer above receives it.
                            viewModel.deleteCoupons(item.misliCouponId, count);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    PopupDisplay.showDialog(MyApplication.Companion.getCurrentActivity(), dialog);
                });
            }
        });
        // The observed flag is forwarded to the activity; when true, the period label becomes the
        // activity's message and the list is hidden, otherwise the list is shown again.
        viewModel.getEmptyState().observe(this, hasNoCoupon -> {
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
        // Clears the singleton's cached coupon list whenever this fragment is destroyed, including
        // on recreation.
        CouponManager.getInstance().setCachedCouponList(null);
    }

    private void setEmptyViewVisibility(Boolean hasNoCoupon) {
        // The host must be a MyCouponsActivity, or the cast throws ClassCastException; with no
        // activity attached the flag is dropped.
        if (getActivity() != null) {
            ((MyCouponsActivity) getActivity()).setPaginationEnabled(hasNoCoupon);
        }
    }

    private void setEmptyViewMessage(String msg) {
        // Same host rule as above: with no activity the message is dropped, and a different host
        // type makes the cast throw.
        if (getActivity() != null) {
            ((MyCouponsActivity) getActivity()).setSearchMessage(msg);
        }
    }

}
