package app.di.deposit;

import com.milavo.presentation.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class c_2 extends BaseViewModel {
    @Inject
    public c_2() {
    }
}
