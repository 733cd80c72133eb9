/*
 * Contributes interface-to-class bindings and one service to the root singleton component.
 * AppComponent names this module in its own module list, so every subcomponent can inject these
 * types. A @Binds method has no body: a request for the interface is served by the
 * implementation's own binding, with whatever scope that class declares. The Retrofit instance
 * that liveChatService takes comes from another module of the same component.
 */
package app.resources3;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

/**
 * Binds each injected interface to the class in the tree that implements it; the implementations
 * are built through their @Inject constructors. It also provides the one Retrofit service that no
 * other module creates.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class AppBindings {
    private AppBindings() {
    }

    /**
     * Each parameter type must be a subtype of the return type, or Dagger rejects the method. An
     * interface bound here and again by another module of AppComponent is a duplicate-binding
     * build error.
     */
    @Binds
    abstract app.data.api.ConfigApi configApi(app.socket2.ChatSocketRepository impl);

    @Binds
    abstract app.data.api.BonusApi bonusApi(app.auth3.SupportChatRepositoryImpl impl);

    @Binds
    abstract app.data.api.GameLaunchApi gameLaunchApi(app.auth3.PreLaunchRepositoryImpl impl);

    @Binds
    abstract app.data.api.CouponApi couponApi(app.auth3.ContentRepository impl);

    @Binds
    abstract app.data.api.JalsaNoApi jalsaNoApi(app.auth3.JalsaNoRepositoryImpl impl);

    @Binds
    abstract app.data.api.LiveChatApi liveChatApi(app.auth3.ChatRepositoryImpl impl);

    @Binds
    abstract app.data.api.LiveScoreCache liveScoreCache(app.socket2.LiveScoreRepository impl);

    @Binds
    abstract app.data.api.LiveScoreSource liveScoreSource(app.socket2.TopWinnerRepository impl);

    @Binds
    abstract app.data.api.OddsStream oddsStream(app.valdalin.ValdaLinSocketRepositoryImpl impl);

    @Binds
    abstract app.data.api.StatisticsApi statisticsApi(app.valdalin.ValdaLinRepositoryImpl impl);

    @Binds
    abstract app.data.api.SearchApi searchApi(app.auth3.GameRepository impl);

    @Binds
    abstract app.data.api.SessionApi sessionApi(app.auth3.ContractRepositoryImpl impl);

    @Binds
    abstract app.data.api.UserApi userApi(app.auth3.CampaignRepository impl);

    @Binds
    abstract app.events.credentials.AvatarPickerView avatarPickerView(com.milavo.android.utils.manager.DynamicLinksManager impl);

    @Binds
    abstract app.events.credentials.LoginFormView loginFormView(app.session3.TokenManager impl);

    @Binds
    abstract app.events.credentials.SavedCredentialsView savedCredentialsView(app.session2.CredentialStore impl);

    @Binds
    abstract app.events.credentials.SmartBeeTracker smartBeeTracker(app.session3.SmartBeeTracker impl);

    /**
     * auth.LogoutHandler and app.session.LogoutHandler share a simple name, so both are written
     * out in full; requests for the first are served by the second.
     */
    @Binds
    abstract auth.LogoutHandler logoutHandler(app.session.LogoutHandler impl);

    @Binds
    abstract com.milavo.domain.repository.AuthRepository authRepository(app.auth3.AuthRepositoryImpl impl);

    @Binds
    abstract com.milavo.domain.repository.IxnozoRepository ixnozoRepository(app.auth3.IxnozoRepositoryImpl impl);

    @Binds
    abstract com.milavo.domain.repository.KenoRepository kenoRepository(app.auth3.KenoRepositoryImpl impl);

    @Binds
    abstract com.milavo.domain.repository.SocialRepository socialRepository(app.auth3.SocialRepositoryImpl impl);

    /**
     * The match-chat service that ChatRepositoryImpl calls, created like the other Retrofit services
     * of app.di2.NetworkModule.
     */
    @Provides
    @Singleton
    static app.data.api.LiveChatService liveChatService(retrofit2.Retrofit retrofit) {
        // Retrofit.create returns a proxy whose calls are built from the interface's annotations.
        // @Singleton keeps that one proxy for the root component's lifetime.
        return retrofit.create(app.data.api.LiveChatService.class);
    }
}
