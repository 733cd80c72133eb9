/*
 * Results screen for the pool. It loads the last program and its prize information through
 * ResultsViewModel and passes each successful result back to the view model to build lists.
 * onCreate sets up the action bar and then the observers. The last-program observer also updates
 * the action bar with the program's end date and drives the progress dialog. The prize observer
 * reacts only to success.
 */
package com.milavo.android.ui.scenes.welbezo;

import app.ui.binding.WelbeZoActionBarBinding;

import android.os.Bundle;

import app.welbezo.ResultsViewModel;

import app.resources3.LayoutIds;
import app.resources3.ResourceIdsPrimary;

import com.milavo.android.models.SPActionBarItem;

import dagger.hilt.android.AndroidEntryPoint;

import java.text.SimpleDateFormat;

@AndroidEntryPoint
public class WelbeZoResultsActivity extends Hilt_WelbeZoResultsActivity {

    @Override
    public Class getViewModelClass() {
        return ResultsViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return ResourceIdsPrimary.activity_soccer_pool_results;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar();
        setupObservers();
    }

    private void setupActionBar() {
        // The subtitle stays empty until the last program loads.
        String programIdStr = "";
        ((WelbeZoActionBarBinding) binding).setActionBarItem(new SPActionBarItem(getString(LayoutIds.soccer_pool_results_title), programIdStr));
        ((WelbeZoActionBarBinding) binding).setMenuModel((ResultsViewModel) viewModel);
    }

    /**
     * Selects menu entry 1 here, where WelbeZoActivity selects 0. Both loads start before their
     * states get callbacks.
     */
    private void setupObservers() {
        ((WelbeZoActionBarBinding) binding).modalMenu.setSelectedMenu(1);

        ((ResultsViewModel) viewModel).loadLastProgram();
        ((ResultsViewModel) viewModel).loadPrizeInfo();

        ((ResultsViewModel) viewModel).getLastProgramState().observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS: {
                    hideProgressDialog();
                    // Only the end date is shown, formatted as dd.MM.yyyy.
                    String drawDate = new SimpleDateFormat("dd.MM.yyyy").format(resource.getData().getEndDate());
                    ((WelbeZoActionBarBinding) binding).setActionBarItem(new SPActionBarItem(getString(LayoutIds.soccer_pool_results_title), drawDate));

                    ((ResultsViewModel) viewModel).buildEventsList(resource.getData());
                    break;
                }
                // Errors hide the progress dialog without showing any message, leaving the title
                // with its empty subtitle.
                case ERROR:
                    hideProgressDialog();
                    break;
                case LOADING:
                    showProgressDialog();
                    break;
                // Other statuses leave the dialog as it is.
                default:
                    break;
            }
        });

        ((ResultsViewModel) viewModel).getPrizeInfoState().observe(this, resource -> {
            // Prize info has no loading or error handling. Only SUCCESS passes data to
            // buildPrizesList, and other statuses are dropped.
            switch (resource.getStatus()) {
                case SUCCESS:
                    ((ResultsViewModel) viewModel).buildPrizesList(resource.getData());
                    break;
                default:
                    break;
            }
        });
    }
}
