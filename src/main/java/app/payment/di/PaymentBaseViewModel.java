/*
 * Hilt view model with an empty injected constructor, adding no members to BaseViewModel.
 */
package app.payment.di;

import com.milavo.presentation.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class PaymentBaseViewModel extends BaseViewModel {
    @Inject
    public PaymentBaseViewModel() {
    }
}
