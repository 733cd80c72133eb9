/*
 * Screen for building a coupon on the active program. It loads that program through
 * ActiveProgramViewModel, shows four column fragments in a tabbed pager, and sends the coupon
 * button through PoolCouponManager's validation to the confirmation screen. onCreate sets up the
 * action bar and then calls setupListeners, which registers observers, button handlers and the
 * pager before starting the load. Observer results drive the shared fragments list: a loaded
 * program or toggled ratios call updateColumns, and a selection change calls notifyColumnsChanged.
 * Failures, or a program without a draw, replace the content with an empty-state message.
 */
package com.milavo.android.ui.scenes.welbezo;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.WelbeZoFragmentBinding;

import android.os.Bundle;
import android.view.View;

import app.welbezo.ActiveProgramViewModel;
import app.welbezo.WelbeZoPagerAdapter;

import app.resources3.LayoutIds;
import app.resources3.ResourceIdsPrimary;

import com.milavo.android.models.SPActionBarItem;
import com.milavo.domain.util.Resource;
import com.milavo.android.ui.scenes.welbezo.confirmcoupon.SPConfirmCouponActivity;
import com.milavo.android.ui.scenes.welbezo.fragments.WelbeZoColumnFragment;
import com.milavo.android.ui.scenes.velderio.VeldeRioActivity;
import com.milavo.android.utils.PopupDisplay;
import com.milavo.android.utils.Utils;
import com.milavo.android.utils.manager.PoolCouponManager;
import com.milavo.presentation.base.BaseViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Vector;

@AndroidEntryPoint
public class WelbeZoActivity extends Hilt_WelbeZoActivity {
    /**
     * Filled only by setupViewPager and handed to the pager adapter. Both refresh loops read it.
     */
    public final Vector<WelbeZoColumnFragment> fragments = new Vector<>();
    public final WelbeZoPagerAdapter pagerAdapter = new WelbeZoPagerAdapter(getSupportFragmentManager(), 1);

    // Accessors used by ClearCouponListener, which cannot reach the inherited fields directly
    public static ViewDataBinding bindingOf(WelbeZoActivity activity) {
        return activity.binding;
    }

    public static BaseViewModel viewModelOf(WelbeZoActivity activity) {
        return activity.viewModel;
    }

    @Override
    public Class getViewModelClass() {
        return ActiveProgramViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return ResourceIdsPrimary.activity_soccer_pool;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs first, because setupActionBar and setupListeners cast and use the inherited binding
        // and viewModel.
        super.onCreate(savedInstanceState);
        setupActionBar();
        setupListeners();
    }

    @Override
    public void onResume() {
        // After the base resume, the coupon button redraws its views on every return to the
        // foreground.
        super.onResume();
        ((WelbeZoFragmentBinding) binding).couponButton.updateViews();
    }

    /**
     * The subtitle starts empty. The active-program observer later replaces it with the draw's
     * date range.
     */
    private void setupActionBar() {
        ((WelbeZoFragmentBinding) binding).setActionBarItem(new SPActionBarItem(getString(LayoutIds.soccer_pool_title), ""));
        ((WelbeZoFragmentBinding) binding).setViewModel((ActiveProgramViewModel) viewModel);
    }

    private void setupListeners() {
        // The progress dialog is up before the load starts. Every status except LOADING hides it.
        showProgressDialog();
        ((WelbeZoFragmentBinding) binding).modalMenu.setSelectedMenu(0);

        ((ActiveProgramViewModel) viewModel).getActiveProgramState().observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS: {
                    hideProgressDialog();
                    // Stays empty when there is no data or no draw, so the action bar then shows
                    // only the title.
                    String drawDate = "";

                    DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
                    if (resource.getData() != null && resource.getData().draw != null) {

                        // Both dates use dd.MM.yyyy and are joined with " - ", giving a subtitle
                        // shaped like dd.MM.yyyy - dd.MM.yyyy.
                        drawDate = dateFormat.format(resource.getData().draw.getStartDate()) + " - " + dateFormat.format(resource.getData().draw.getEndDate());

                        ((ActiveProgramViewModel) viewModel).saveActiveProgram(resource.getData());
                        // The program is saved to the view model before the columns refresh and
                        // the coupon button redraws.
                        updateColumns();
                        ((WelbeZoFragmentBinding) binding).couponButton.updateViews();
                        showContentOrError(true, null);
                    } else {
                        // A successful response without a draw is treated as no active program,
                        // and the content is hidden.
                        showContentOrError(false, getString(LayoutIds.no_active_program));
                    }
                    ((WelbeZoFragmentBinding) binding).setActionBarItem(new SPActionBarItem(getString(LayoutIds.soccer_pool_title), drawDate));
                    ((WelbeZoFragmentBinding) binding).closeButton.setSelected(PoolCouponManager.getInstance().isConfirmed());
                    break;
                }
                case ERROR:
                    hideProgressDialog();
                    // If getErrorMessage returns null, showContentOrError falls back to its fixed
                    // text.
                    showContentOrError(false, Utils.getErrorMessage(resource.getErrorModel()));
                    break;
                case LOADING:
                    showProgressDialog();
                    break;
                default:
                    hideProgressDialog();
                    break;
            }
        });

        ((ActiveProgramViewModel) viewModel).getSelectionState().observe(this, state -> {
            // Only true values act, and a false emission changes nothing.
            if (state) {
                ((WelbeZoFragmentBinding) binding).couponButton.updateViews();
                notifyColumnsChanged();
            }
        });

        ((ActiveProgramViewModel) viewModel).getRatiosToggledState().observe(this, state -> {
            if (state) {
                ((WelbeZoFragmentBinding) binding).closeButton.setSelected(PoolCouponManager.getInstance().isConfirmed());
                // A ratio toggle asks every column for updateData, while a selection change only
                // calls notifyChanged.
                updateColumns();
            }
        });

        ((WelbeZoFragmentBinding) binding).nextButton.setOnClickListener(view ->
                ((ActiveProgramViewModel) viewModel).setDrawIndex(((WelbeZoFragmentBinding) binding).pager.getCurrentItem()));

        ((WelbeZoFragmentBinding) binding).backButton.setOnClickListener(w ->
                PopupDisplay.showPromptDialog(WelbeZoActivity.this, null, "Kuponunuzdaki tahminleri silmek istedi\u011finizden emin misiniz?", "Silin", "Vazge\u00e7", null, new ClearCouponListener(WelbeZoActivity.this)));

        ((WelbeZoFragmentBinding) binding).couponButton.setClickable(true);
        ((WelbeZoFragmentBinding) binding).couponButton.setOnClickListener(view -> {

            // validateSelection decides the path. SUCCESS opens SPConfirmCouponActivity, ERROR
            // shows the response's own message, and any other status shows a fixed text.
            Resource<?> response = PoolCouponManager.getInstance().validateSelection();
            switch (response.getStatus()) {
                case SUCCESS:
                    Utils.startActivityWithFlags(SPConfirmCouponActivity.class, null, false);
                    break;
                case ERROR:
                    PopupDisplay.showSimplePopup(WelbeZoActivity.this, "", response.getMessage());
                    break;
                default:
                    PopupDisplay.showSimplePopup(WelbeZoActivity.this, "", "Bir hata olu\u015ftu l\u00fctfen se\u00e7imlerinizi kontrol ediniz");
                    break;
            }

        });

        // The four column fragments are in the list before loadActiveProgram starts, so the
        // observer's updateColumns has pages to refresh.
        setupViewPager();
        ((ActiveProgramViewModel) viewModel).loadActiveProgram();

    }

    private void notifyColumnsChanged() {
        // With an empty list the loop does nothing. Fragments are visited in page order, 0 to 3.
        if (fragments != null && fragments.size() > 0) {
            for (int i = 0; i < this.fragments.size(); i++) {
                WelbeZoColumnFragment fragment = this.fragments.get(i);
                fragment.notifyChanged();
            }
        }
    }

    public final void setupViewPager() {
        // Clearing first keeps repeated calls at four fragments instead of appending duplicates.
        fragments.clear();

        // Each index becomes one tab page, in this order.
        fragments.add(WelbeZoColumnFragment.newInstance(0));
        fragments.add(WelbeZoColumnFragment.newInstance(1));
        fragments.add(WelbeZoColumnFragment.newInstance(2));
        fragments.add(WelbeZoColumnFragment.newInstance(3));

        pagerAdapter.setFragments(fragments);

        ((WelbeZoFragmentBinding) binding).pager.setAdapter(pagerAdapter);
        ((WelbeZoFragmentBinding) binding).tabLayout.setupWithViewPager(((WelbeZoFragmentBinding) binding).pager);
    }

    public final void updateColumns() {
        if (fragments != null && fragments.size() > 0) {
            for (int i = 0; i < this.fragments.size(); i++) {
                WelbeZoColumnFragment fragment = this.fragments.get(i);
                fragment.updateData();
            }
        }
    }

    /**
     * The error path hides the layout, shows the message or a fixed text when it is null, and
     * reveals a button that opens the velderio screen.
     */
    public final void showContentOrError(boolean isContentVisible, String message) {
        // Each error call attaches the button's click listener again, replacing the previous one.
        if (isContentVisible) {
            ((WelbeZoFragmentBinding) binding).layout.setVisibility(View.VISIBLE);
            ((WelbeZoFragmentBinding) binding).emptyState.hide();
        } else {
            ((WelbeZoFragmentBinding) binding).layout.setVisibility(View.GONE);
            ((WelbeZoFragmentBinding) binding).emptyState.showMessage(message != null ? message : "Nam\u0259lum x\u0259ta ba\u015f verib.");
            ((WelbeZoFragmentBinding) binding).button.setVisibility(View.VISIBLE);

            ((WelbeZoFragmentBinding) binding).button.setOnClickListener(view ->
                    Utils.startActivityWithFlags(VeldeRioActivity.class, null, false));
        }
    }
}
