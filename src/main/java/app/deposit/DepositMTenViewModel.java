/*
 * Hilt-injected view model with no state or logic of its own; all behaviour comes from
 * BaseViewModel.
 */
package app.deposit;

import com.milavo.presentation.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class DepositMTenViewModel extends BaseViewModel {
    @Inject
    public DepositMTenViewModel() { }

}
