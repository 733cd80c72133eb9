/*
 * Hilt view model with no dependencies, built through its empty injected constructor.
 */
package app.injection.activity;

import com.milavo.presentation.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class InjectedViewModel extends BaseViewModel {
    @Inject
    public InjectedViewModel() {
    }
}
