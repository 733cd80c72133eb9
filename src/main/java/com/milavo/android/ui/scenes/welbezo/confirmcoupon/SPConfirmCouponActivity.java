/*
 * Shows a coupon detail screen backed by WelbeZoViewModel and reacts to its live data. onCreate
 * binds the view model and its bonus helper to the layout, subscribes to the wager result, profile
 * balance and reset flag, then fills the multiplier spinner and builds the coupon rows. Wager and
 * balance results toggle a shared progress dialog. A wager success refreshes the profile and shows
 * a message in successView, which the back button dismisses before leaving. A true reset flag
 * opens a confirmation prompt whose ConfirmDialogListener clears the coupon and finishes the
 * activity.
 */
package com.milavo.android.ui.scenes.welbezo.confirmcoupon;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.resources3.LayoutIds;
import app.resources3.ResourceIdsPrimary;
import app.welbezo.coupon.WelbeZoViewModel;
import app.ui.binding.AbstractCouponDetailBinding;

import com.milavo.android.models.Balance;
import com.milavo.android.network.responses.SPWagerResponse;
import com.milavo.android.utils.PopupDisplay;
import com.milavo.presentation.base.BaseViewModel;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class SPConfirmCouponActivity
        extends InjectableSPConfirmCouponActivity {

    // Lets the confirm dialog listener reach the protected view model.
    public static BaseViewModel getDialogViewModel(SPConfirmCouponActivity activity) {
        return activity.viewModel;
    }

    @Override
    public int getLayoutId() {
        return ResourceIdsPrimary.activity_sp_confirm_coupon;
    }

    @Override
    public Class getViewModelClass() {
        return WelbeZoViewModel.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        observeViewModel();
        // The spinner is wired before the rows are built; its initial setSelection can trigger
        // onItemSelected, which pushes the selected multiplier into the view model.
        setupCouponSpinner();
        ((WelbeZoViewModel) viewModel).buildCouponRows();
    }

    private void initViews() {
        ((AbstractCouponDetailBinding) binding)
                .setCouponState((WelbeZoViewModel) viewModel);
        ((AbstractCouponDetailBinding) binding)
                .setDetailState(((WelbeZoViewModel) viewModel).getBonusHelper());
    }

    private void observeViewModel() {
        ((WelbeZoViewModel) viewModel)
            .getWagerResult()
            .observe(this, r -> {
                // Only LOADING shows the progress dialog; SUCCESS, ERROR and any other status hide
                // it.
                switch (r.getStatus()) {
                    case SUCCESS:
                        hideProgressDialog();
                        ((WelbeZoViewModel) viewModel).refreshProfile();
                        SPWagerResponse data = (SPWagerResponse) r.getData();
                        // Null data, or data whose title is null or empty, keeps the wager_success
                        // text; any non-empty title is shown instead.
                        String msg = getString(LayoutIds.wager_success);
                        if (data != null) {
                            msg = data.getTitle();
                            if (msg == null || msg.isEmpty()) msg = getString(LayoutIds.wager_success);
                        }
                        ((AbstractCouponDetailBinding) binding)
                                .successView.showMessage(msg);
                        break;
                    // Errors reuse successView, passing the response's error model for display.
                    case ERROR:
                        hideProgressDialog();
                        ((AbstractCouponDetailBinding) binding)
                                .successView.showError(r.getErrorModel());
                        break;
                    case LOADING:
                        showProgressDialog();
                        break;
                    default:
                        hideProgressDialog();
                        break;
                }
            });

        ((WelbeZoViewModel) viewModel)
            .getProfileBalance()
            .observe(this, p -> {
                // Only a successful result updates the balance; every status, including loading,
                // hides the progress dialog.
                switch (p.getStatus()) {
                    case SUCCESS:
                        hideProgressDialog();
                        ((WelbeZoViewModel) viewModel).applyBalance((Balance) p.getData());
                        break;
                    default:
                        hideProgressDialog();
                        break;
                }
            });

        ((WelbeZoViewModel) viewModel)
            .getResetMultiplier()
            .observe(this, confirm -> {
                // The prompt only asks: the coupon is cleared and the activity finished in
                // ConfirmDialogListener.onConfirm, while cancelling leaves everything as it is.
                if (confirm) {
                    PopupDisplay.showPromptDialog(this, null,
                            "Silmek istedi\u011finize emin misiniz?",
                            "Evet","Hay\u0131r",
                            null,
                            new ConfirmDialogListener(this));
                }
            });

        ((WelbeZoViewModel) viewModel).refreshProfile();
    }

    /**
     * The adapter and the selection listener share the same multipliers array, so a spinner
     * position maps directly to multipliers[position]. The initial selection index comes from
     * getMultiplierSelectedIndex over that same array.
     */
    public final void setupCouponSpinner() {
        Integer[] multipliers = ((WelbeZoViewModel) viewModel).buildMultiplierOptions();
        ArrayAdapter<Integer> spinnerArrayAdapter = new ArrayAdapter<>(this, ResourceIdsPrimary.spinnerItem, multipliers);
        spinnerArrayAdapter.setDropDownViewResource(ResourceIdsPrimary.spinnerDropdownItem);
        ((AbstractCouponDetailBinding) binding)
                .spinner.setAdapter(spinnerArrayAdapter);
        ((AbstractCouponDetailBinding) binding)
                .spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView parent, View view, int position, long id) {
                        ((WelbeZoViewModel) viewModel).applyMultiplier(multipliers[position]);
                    }
                    // Clearing the selection leaves the applied multiplier unchanged.
                    @Override
                    public void onNothingSelected(AdapterView parent) {}
                });
        ((AbstractCouponDetailBinding) binding)
                .spinner.setSelection(((WelbeZoViewModel) viewModel).getMultiplierSelectedIndex(multipliers));
    }

    @Override
    public void onBackPressed() {
        // Back first hides a visible successView; only when it is not visible does the activity
        // handle back normally.
        if (((AbstractCouponDetailBinding) binding)
                .successView.getVisibility() == View.VISIBLE)
            ((AbstractCouponDetailBinding) binding)
                    .successView.setVisibility(View.GONE);
        else
            super.onBackPressed();
    }
}
