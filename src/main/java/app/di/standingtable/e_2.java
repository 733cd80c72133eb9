package app.di.standingtable;

import com.milavo.presentation.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class e_2 extends BaseViewModel {
    @Inject
    public e_2() {}
}
