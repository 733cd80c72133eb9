package app.deposit.inject;

import com.milavo.presentation.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

/**
 * ViewModel for the Portmanat deposit screen; holds no state.
 */
@HiltViewModel
public final class PortmanatDepositViewModel extends BaseViewModel {

    /**
     * The no-argument injectable constructor lets Hilt create this view model without any
     * bindings.
     */
    @Inject
    public PortmanatDepositViewModel() {}
}
