/*
 * Hilt-provided SybeNia view model that adds no state or behaviour beyond BaseViewModel.
 */
package app.sybenia;

import com.milavo.presentation.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class SybeNiaViewModel extends BaseViewModel {
    @Inject
    public SybeNiaViewModel() {}
}
