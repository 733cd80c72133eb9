/*
 * Hilt view model adding nothing to BaseViewModel; its empty @Inject constructor lets Hilt create
 * it.
 */
package app.viewmodel2;

import com.milavo.presentation.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class DefaultViewModel extends BaseViewModel {
    @Inject
    public DefaultViewModel() {
    }
}
