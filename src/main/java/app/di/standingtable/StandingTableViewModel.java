/*
 * Hilt view model that adds nothing to BaseViewModel; Hilt builds it through the empty injected
 * constructor.
 */
package app.di.standingtable;

import com.milavo.presentation.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class StandingTableViewModel extends BaseViewModel {
    @Inject
    public StandingTableViewModel() {}
}
