/*
 * Loads the user's balance and announcement count for the deposit screen and publishes each one as
 * a Resource through its own LiveData. The profile data source fills those LiveData objects
 * itself, so callers observe getBalance and getAnnouncementCount and then call refresh. refresh
 * always refreshes the session helper first, and starts the two network loads only when the
 * application reports a logged-in user.
 */
package com.milavo.android.ui.scenes.payment.deposit.main;

import com.milavo.android.MyApplication;
import com.milavo.android.models.Balance;
import com.milavo.android.network.responses.AnnouncementCount;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.app.core.data.model.Resource;
import com.app.core.data.remote.profile.ProfileRemoteDataSource;
import com.app.core.data.remote.finance.PaymentRepository;
import com.app.core.ui.common.session.LocalSession;

public final class PaymentDepositViewModel extends ViewModel {
    public final PaymentRepository financeDataSource;
    public final ProfileRemoteDataSource profileDataSource;
    /**
     * Filled by the profile data source; getBalance returns this same instance, so observers see
     * every update.
     */
    public final MutableLiveData<Resource<Balance>> balance;
    public final MutableLiveData<Resource<AnnouncementCount>> announcementCount;
    public final LocalSession loader;

    public PaymentDepositViewModel(PaymentRepository financeRemoteDataSource, ProfileRemoteDataSource profileRemoteDataSource) {
        this.financeDataSource = financeRemoteDataSource;
        this.profileDataSource = profileRemoteDataSource;
        this.balance = new MutableLiveData<>();
        this.announcementCount = new MutableLiveData<>();
        this.loader = new LocalSession().init();
    }

    public final void loadAnnouncementCount() {
        this.profileDataSource.getAnnouncementCount(this.announcementCount);
    }

    public final void loadBalance() {
        this.profileDataSource.getBalance(this.balance);
    }

    public final MutableLiveData<Resource<AnnouncementCount>> getAnnouncementCount() {
        return this.announcementCount;
    }

    public final MutableLiveData<Resource<Balance>> getBalance() {
        return this.balance;
    }

    public final LocalSession getLoader() {
        return this.loader;
    }

    /**
     * With no logged-in user nothing is requested, so both LiveData objects keep their previous
     * value, or stay empty.
     */
    public final void refresh() {
        this.loader.refresh();
        if (MyApplication.isLoggedIn()) {
            this.loadAnnouncementCount();
            this.loadBalance();
        }

    }
}
