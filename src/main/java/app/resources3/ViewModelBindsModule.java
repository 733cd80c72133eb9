/*
 * Builds the multibound map of view-model providers for AppComponent.ViewModelC, which names this
 * module in its module list. Every entry is an abstract @Binds, so Dagger needs a binding for each
 * view-model class, usually its @Inject constructor. That constructor may draw on the view-model,
 * activity-retained and singleton bindings. The @HiltViewModelMap qualifier keeps this map apart
 * from any unqualified map of the same type. Adding a view model takes one more method of the same
 * form; a class that no longer exists must lose its method, or this file stops compiling.
 */
package app.resources3;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * The view-model providers that HiltViewModelFactory reads from the view-model component: it
 * looks the requested class up in getHiltViewModelMap(), a Map<Class<?>, Provider<ViewModel>>, by
 * the class itself (Dagger's LazyClassKey map matches on the class name).
 *
 * One entry for each @HiltViewModel class. The entries of those out of the build are commented
 * out.
 */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class ViewModelBindsModule {
    /**
     * Dagger never instantiates a module whose methods are all abstract. The private constructor
     * only stops other code from creating or subclassing it.
     */
    private ViewModelBindsModule() {
    }

    @Binds @IntoMap @LazyClassKey(app.account.history.AccountActivitiesViewModel.class) @HiltViewModelMap
    abstract ViewModel accountActivitiesViewModel(app.account.history.AccountActivitiesViewModel vm);

    /**
     * Each class may be keyed only once. Binding the same class in a second method is a duplicate
     * map key that Dagger reports when it builds the graph.
     */
    @Binds @IntoMap @LazyClassKey(app.announcement.AnnouncementViewModel.class) @HiltViewModelMap
    abstract ViewModel announcementViewModel(app.announcement.AnnouncementViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.author2.AuthorViewModel.class) @HiltViewModelMap
    abstract ViewModel authorViewModel(app.author2.AuthorViewModel vm);

    /**
     * LazyClassKey holds the class by name, so building the map does not load every view-model
     * class up front.
     */
    @Binds @IntoMap @LazyClassKey(app.belvavio.inject.PreStatisticsViewModel.class) @HiltViewModelMap
    abstract ViewModel preStatisticsViewModel(app.belvavio.inject.PreStatisticsViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.brasatra.BrasaTraViewModel.class) @HiltViewModelMap
    abstract ViewModel brasaTraViewModel(app.brasatra.BrasaTraViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.campaigns.CampaignsViewModel.class) @HiltViewModelMap
    abstract ViewModel campaignsViewModel(app.campaigns.CampaignsViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.campaigns2.CampaignCountViewModel.class) @HiltViewModelMap
    abstract ViewModel campaignCountViewModel(app.campaigns2.CampaignCountViewModel vm);

    /**
     * app.screen also has a ScreenViewModel, bound as appScreenScreenViewModel. Dagger rejects two
     * binding methods of one name in a module, so both names carry their package.
     */
    @Binds @IntoMap @LazyClassKey(app.campaigns3.ScreenViewModel.class) @HiltViewModelMap
    abstract ViewModel appCampaigns3ScreenViewModel(app.campaigns3.ScreenViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.config.defaults.DrawGameViewModel.class) @HiltViewModelMap
    abstract ViewModel drawGameViewModel(app.config.defaults.DrawGameViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.contract.viewmodel.ContractViewModel.class) @HiltViewModelMap
    abstract ViewModel contractViewModel(app.contract.viewmodel.ContractViewModel vm);

    /**
     * Four classes are named CouponDetailViewModel: in app.coupon, app.coupon.detail, app.coupon5
     * and app.coupons.di. The key is the full class name, so they are four separate entries.
     */
    @Binds @IntoMap @LazyClassKey(app.coupon.CouponDetailViewModel.class) @HiltViewModelMap
    abstract ViewModel appCouponCouponDetailViewModel(app.coupon.CouponDetailViewModel vm);

    /**
     * No other ActionBarViewModel is bound here, yet the name is prefixed anyway. Method names
     * never affect the map key, only Dagger's one-name-per-module rule.
     */
    @Binds @IntoMap @LazyClassKey(app.coupons.rendatec.ActionBarViewModel.class) @HiltViewModelMap
    abstract ViewModel appCouponsRendatecActionBarViewModel(app.coupons.rendatec.ActionBarViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.coupon.confirm.ConfirmCouponViewModel.class) @HiltViewModelMap
    abstract ViewModel confirmCouponViewModel(app.coupon.confirm.ConfirmCouponViewModel vm);

    /**
     * A request for app.coupon.CouponDetailViewModel never reaches this provider, because lookups
     * match the whole name.
     */
    @Binds @IntoMap @LazyClassKey(app.coupon.detail.CouponDetailViewModel.class) @HiltViewModelMap
    abstract ViewModel appCouponDetailCouponDetailViewModel(app.coupon.detail.CouponDetailViewModel vm);

    /**
     * couponViewModel keeps the plain name while app.solridex.CouponViewModel takes a prefixed
     * one; the only rule is that the two method names differ.
     */
    @Binds @IntoMap @LazyClassKey(app.coupon4.CouponViewModel.class) @HiltViewModelMap
    abstract ViewModel couponViewModel(app.coupon4.CouponViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.solridex.CouponViewModel.class) @HiltViewModelMap
    abstract ViewModel appSolridexCouponViewModel(app.solridex.CouponViewModel vm);

    /**
     * Third CouponDetailViewModel, distinguished from the others only by its app.coupon5 package.
     */
    @Binds @IntoMap @LazyClassKey(app.coupon5.CouponDetailViewModel.class) @HiltViewModelMap
    abstract ViewModel appCoupon5CouponDetailViewModel(app.coupon5.CouponDetailViewModel vm);

    /**
     * WelbeZoCouponDetailViewModel is a simple name of its own, so its method needs no package
     * prefix.
     */
    @Binds @IntoMap @LazyClassKey(app.ui.welbezo.WelbeZoCouponDetailViewModel.class) @HiltViewModelMap
    abstract ViewModel welbeZoCouponDetailViewModel(app.ui.welbezo.WelbeZoCouponDetailViewModel vm);

    /**
     * Fourth CouponDetailViewModel, from app.coupons.di.
     */
    @Binds @IntoMap @LazyClassKey(app.coupons.di.CouponDetailViewModel.class) @HiltViewModelMap
    abstract ViewModel appCouponsDiCouponDetailViewModel(app.coupons.di.CouponDetailViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.cybemex.coupon.CybeMexBrasaTraViewModel.class) @HiltViewModelMap
    abstract ViewModel cybeMexBrasaTraViewModel(app.cybemex.coupon.CybeMexBrasaTraViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.dateselector.DateSelectorViewModel.class) @HiltViewModelMap
    abstract ViewModel dateSelectorViewModel(app.dateselector.DateSelectorViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.deposit.DepositMTenViewModel.class) @HiltViewModelMap
    abstract ViewModel depositMTenViewModel(app.deposit.DepositMTenViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.deposit.inject.PortmanatDepositViewModel.class) @HiltViewModelMap
    abstract ViewModel portmanatDepositViewModel(app.deposit.inject.PortmanatDepositViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.deposit2.BirBankDepositViewModel.class) @HiltViewModelMap
    abstract ViewModel birBankDepositViewModel(app.deposit2.BirBankDepositViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.deposit2.CardDepositViewModel.class) @HiltViewModelMap
    abstract ViewModel cardDepositViewModel(app.deposit2.CardDepositViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.di.deposit.BirbankTerminalViewModel.class) @HiltViewModelMap
    abstract ViewModel birbankTerminalViewModel(app.di.deposit.BirbankTerminalViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.di.mostplayed.MostPlayedViewModel.class) @HiltViewModelMap
    abstract ViewModel mostPlayedViewModel(app.di.mostplayed.MostPlayedViewModel vm);

    /**
     * ProfileViewModel is bound four times, from app.di.social, app.injection.settings,
     * app.profile and presentation.social. A screen gets the one whose Class it passes to its
     * ViewModelProvider.
     */
    @Binds @IntoMap @LazyClassKey(app.di.social.ProfileViewModel.class) @HiltViewModelMap
    abstract ViewModel appDiSocialProfileViewModel(app.di.social.ProfileViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.di.standingtable.StandingTableViewModel.class) @HiltViewModelMap
    abstract ViewModel standingTableViewModel(app.di.standingtable.StandingTableViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.eventlive.EventLiveMostPlayedViewModel.class) @HiltViewModelMap
    abstract ViewModel eventLiveMostPlayedViewModel(app.eventlive.EventLiveMostPlayedViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.freeze.AccountFreezeViewModel.class) @HiltViewModelMap
    abstract ViewModel accountFreezeViewModel(app.freeze.AccountFreezeViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.hilt.entrypoints.ProfileSetupViewModel.class) @HiltViewModelMap
    abstract ViewModel profileSetupViewModel(app.hilt.entrypoints.ProfileSetupViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.idcard.IdCardViewModel.class) @HiltViewModelMap
    abstract ViewModel idCardViewModel(app.idcard.IdCardViewModel vm);

    /**
     * Six KenoViewModel classes are bound in this module, in app.injection, app.keno,
     * app.keno.ui2, app.keno.viewmodel, app.keno2 and app.keno3. Each method name carries its
     * package.
     */
    @Binds @IntoMap @LazyClassKey(app.injection.KenoViewModel.class) @HiltViewModelMap
    abstract ViewModel appInjectionKenoViewModel(app.injection.KenoViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.injection.activities.ExpressKenoViewModel.class) @HiltViewModelMap
    abstract ViewModel expressKenoViewModel(app.injection.activities.ExpressKenoViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.injection.activities.IxnozoHomeViewModel.class) @HiltViewModelMap
    abstract ViewModel ixnozoHomeViewModel(app.injection.activities.IxnozoHomeViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.injection.activity.InjectedViewModel.class) @HiltViewModelMap
    abstract ViewModel injectedViewModel(app.injection.activity.InjectedViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.injection.register.OtpViewModel.class) @HiltViewModelMap
    abstract ViewModel otpViewModel(app.injection.register.OtpViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.injection.register.RegisterViewModel.class) @HiltViewModelMap
    abstract ViewModel registerViewModel(app.injection.register.RegisterViewModel vm);

    /**
     * Second ProfileViewModel, from app.injection.settings.
     */
    @Binds @IntoMap @LazyClassKey(app.injection.settings.ProfileViewModel.class) @HiltViewModelMap
    abstract ViewModel appInjectionSettingsProfileViewModel(app.injection.settings.ProfileViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.ixnozo.rendatec.RendaTecTicketViewModel.class) @HiltViewModelMap
    abstract ViewModel rendaTecTicketViewModel(app.ixnozo.rendatec.RendaTecTicketViewModel vm);

    /**
     * A separate KenoViewModel from app.keno; asking for app.injection.KenoViewModel never yields
     * this one.
     */
    @Binds @IntoMap @LazyClassKey(app.keno.KenoViewModel.class) @HiltViewModelMap
    abstract ViewModel appKenoKenoViewModel(app.keno.KenoViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.keno.detail.KenoBrasaTraViewModel.class) @HiltViewModelMap
    abstract ViewModel kenoBrasaTraViewModel(app.keno.detail.KenoBrasaTraViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.keno.inject.KenoTicketViewModel.class) @HiltViewModelMap
    abstract ViewModel kenoTicketViewModel(app.keno.inject.KenoTicketViewModel vm);

    /**
     * app.sharelink has its own ShareLinkViewModel, and keno.coupon a SharedLinkViewModel; all
     * three are separate keys.
     */
    @Binds @IntoMap @LazyClassKey(app.keno.ui.ShareLinkViewModel.class) @HiltViewModelMap
    abstract ViewModel appKenoUiShareLinkViewModel(app.keno.ui.ShareLinkViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.keno.ui.SharedTicketViewModel.class) @HiltViewModelMap
    abstract ViewModel sharedTicketViewModel(app.keno.ui.SharedTicketViewModel vm);

    /**
     * KenoViewModel from app.keno.ui2, a sub-package of app.keno but a distinct class and key.
     */
    @Binds @IntoMap @LazyClassKey(app.keno.ui2.KenoViewModel.class) @HiltViewModelMap
    abstract ViewModel appKenoUi2KenoViewModel(app.keno.ui2.KenoViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.keno.viewmodel.KenoViewModel.class) @HiltViewModelMap
    abstract ViewModel appKenoViewmodelKenoViewModel(app.keno.viewmodel.KenoViewModel vm);

    /**
     * app.keno2 and app.keno3 each add one more KenoViewModel; the numeric package suffix is all
     * that separates their keys.
     */
    @Binds @IntoMap @LazyClassKey(app.keno2.KenoViewModel.class) @HiltViewModelMap
    abstract ViewModel appKeno2KenoViewModel(app.keno2.KenoViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.keno3.KenoViewModel.class) @HiltViewModelMap
    abstract ViewModel appKeno3KenoViewModel(app.keno3.KenoViewModel vm);

    /**
     * The other LiveChatViewModel, from livechat.viewmodel, is bound near the end of this module
     * with a package-prefixed name.
     */
    @Binds @IntoMap @LazyClassKey(app.livechat.LiveChatViewModel.class) @HiltViewModelMap
    abstract ViewModel appLivechatLiveChatViewModel(app.livechat.LiveChatViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.livedetail.EventLiveDetailViewModel.class) @HiltViewModelMap
    abstract ViewModel eventLiveDetailViewModel(app.livedetail.EventLiveDetailViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.livescore.statistics.LiveScoreCommentaryViewModel.class) @HiltViewModelMap
    abstract ViewModel liveScoreCommentaryViewModel(app.livescore.statistics.LiveScoreCommentaryViewModel vm);

    /**
     * Three LiveScoreViewModel classes are bound: app.livescore2, app.livescore3 and app.mapper.
     */
    @Binds @IntoMap @LazyClassKey(app.livescore2.LiveScoreViewModel.class) @HiltViewModelMap
    abstract ViewModel appLivescore2LiveScoreViewModel(app.livescore2.LiveScoreViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.livescore3.LiveScoreViewModel.class) @HiltViewModelMap
    abstract ViewModel appLivescore3LiveScoreViewModel(app.livescore3.LiveScoreViewModel vm);

    /**
     * app.login2 binds another LoginViewModel, so both method names carry the package.
     */
    @Binds @IntoMap @LazyClassKey(app.login.LoginViewModel.class) @HiltViewModelMap
    abstract ViewModel appLoginLoginViewModel(app.login.LoginViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.login.forgotpassword.ForgotPasswordViewModel.class) @HiltViewModelMap
    abstract ViewModel forgotPasswordViewModel(app.login.forgotpassword.ForgotPasswordViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.login2.LoginViewModel.class) @HiltViewModelMap
    abstract ViewModel appLogin2LoginViewModel(app.login2.LoginViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.mapper.LiveScoreViewModel.class) @HiltViewModelMap
    abstract ViewModel appMapperLiveScoreViewModel(app.mapper.LiveScoreViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.marketlist.MarketListViewModel.class) @HiltViewModelMap
    abstract ViewModel marketListViewModel(app.marketlist.MarketListViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.mostplayed.PreMostPlayedViewModel.class) @HiltViewModelMap
    abstract ViewModel preMostPlayedViewModel(app.mostplayed.PreMostPlayedViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.obreren.EInstantViewModel.class) @HiltViewModelMap
    abstract ViewModel eInstantViewModel(app.obreren.EInstantViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.obreren.viewmodel.EPozMainViewModel.class) @HiltViewModelMap
    abstract ViewModel ePozMainViewModel(app.obreren.viewmodel.EPozMainViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.password.ResetPasswordViewModel.class) @HiltViewModelMap
    abstract ViewModel resetPasswordViewModel(app.password.ResetPasswordViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.payment.di.PaymentBaseViewModel.class) @HiltViewModelMap
    abstract ViewModel paymentBaseViewModel(app.payment.di.PaymentBaseViewModel vm);

    /**
     * Third ProfileViewModel, from app.profile.
     */
    @Binds @IntoMap @LazyClassKey(app.profile.ProfileViewModel.class) @HiltViewModelMap
    abstract ViewModel appProfileProfileViewModel(app.profile.ProfileViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.promocode.PromocodeViewModel.class) @HiltViewModelMap
    abstract ViewModel promocodeViewModel(app.promocode.PromocodeViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.raffle.LotteryViewModel.class) @HiltViewModelMap
    abstract ViewModel lotteryViewModel(app.raffle.LotteryViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.raffle.list.RaffleViewModel.class) @HiltViewModelMap
    abstract ViewModel raffleViewModel(app.raffle.list.RaffleViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.raffle2.RaffleResultsViewModel.class) @HiltViewModelMap
    abstract ViewModel raffleResultsViewModel(app.raffle2.RaffleResultsViewModel vm);

    /**
     * raffletickets is a top-level package outside app, so the lookup name is
     * raffletickets.RaffleTicketViewModel.
     */
    @Binds @IntoMap @LazyClassKey(raffletickets.RaffleTicketViewModel.class) @HiltViewModelMap
    abstract ViewModel raffleTicketViewModel(raffletickets.RaffleTicketViewModel vm);

    /**
     * Second ScreenViewModel, from app.screen.
     */
    @Binds @IntoMap @LazyClassKey(app.screen.ScreenViewModel.class) @HiltViewModelMap
    abstract ViewModel appScreenScreenViewModel(app.screen.ScreenViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.settings.SettingsViewModel.class) @HiltViewModelMap
    abstract ViewModel settingsViewModel(app.settings.SettingsViewModel vm);

    /**
     * The app.sharelink ShareLinkViewModel, keyed apart from app.keno.ui's class of the same
     * simple name.
     */
    @Binds @IntoMap @LazyClassKey(app.sharelink.ShareLinkViewModel.class) @HiltViewModelMap
    abstract ViewModel appSharelinkShareLinkViewModel(app.sharelink.ShareLinkViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.social.comment.SocialCommentViewModel.class) @HiltViewModelMap
    abstract ViewModel socialCommentViewModel(app.social.comment.SocialCommentViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.social.submenu.SocialSubMenuViewModel.class) @HiltViewModelMap
    abstract ViewModel socialSubMenuViewModel(app.social.submenu.SocialSubMenuViewModel vm);

    /**
     * Two SocialPreferencesViewModel classes, from app.social2 and app.social3, are bound as
     * separate entries.
     */
    @Binds @IntoMap @LazyClassKey(app.social2.SocialPreferencesViewModel.class) @HiltViewModelMap
    abstract ViewModel appSocial2SocialPreferencesViewModel(app.social2.SocialPreferencesViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.social3.SocialPreferencesViewModel.class) @HiltViewModelMap
    abstract ViewModel appSocial3SocialPreferencesViewModel(app.social3.SocialPreferencesViewModel vm);

    @Binds @IntoMap @LazyClassKey(com.milavo.android.ui.scenes.social.search.SocialSearchViewModel.class) @HiltViewModelMap
    abstract ViewModel socialSearchViewModel(com.milavo.android.ui.scenes.social.search.SocialSearchViewModel vm);

    @Binds @IntoMap @LazyClassKey(com.milavo.android.ui.scenes.social.welcome.SocialWelcomeViewModel.class) @HiltViewModelMap
    abstract ViewModel socialWelcomeViewModel(com.milavo.android.ui.scenes.social.welcome.SocialWelcomeViewModel vm);

    @Binds @IntoMap @LazyClassKey(com.milavo.android.ui.scenes.social.profilephoto.SocialProfilePhotoViewModel.class) @HiltViewModelMap
    abstract ViewModel socialProfilePhotoViewModel(com.milavo.android.ui.scenes.social.profilephoto.SocialProfilePhotoViewModel vm);

    // @Binds @IntoMap @LazyClassKey(app.social5.SocialCouponViewModel.class) @HiltViewModelMap
    // abstract ViewModel appSocial5SocialCouponViewModel(app.social5.SocialCouponViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.statistics.PerformanceStatsViewModel.class) @HiltViewModelMap
    abstract ViewModel performanceStatsViewModel(app.statistics.PerformanceStatsViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.sybenia.SybeNiaViewModel.class) @HiltViewModelMap
    abstract ViewModel sybeNiaViewModel(app.sybenia.SybeNiaViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.telnolix.TelnoLixViewModel.class) @HiltViewModelMap
    abstract ViewModel telnoLixViewModel(app.telnolix.TelnoLixViewModel vm);

    /**
     * SocialCouponViewModel is bound from app.ui.binding2 here and from
     * com.milavo.android.ui.scenes.social.main further down.
     */
    @Binds @IntoMap @LazyClassKey(app.ui.binding2.SocialCouponViewModel.class) @HiltViewModelMap
    abstract ViewModel appUiBinding2SocialCouponViewModel(app.ui.binding2.SocialCouponViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.ui.eventdetail.EventPreMarketViewModel.class) @HiltViewModelMap
    abstract ViewModel eventPreMarketViewModel(app.ui.eventdetail.EventPreMarketViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.update.ApkDownloadViewModel.class) @HiltViewModelMap
    abstract ViewModel apkDownloadViewModel(app.update.ApkDownloadViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.velderio.VeldeRioViewModel.class) @HiltViewModelMap
    abstract ViewModel veldeRioViewModel(app.velderio.VeldeRioViewModel vm);

    /**
     * viewmodels.EventDetailViewModel shares this simple name and is bound as
     * viewmodelsEventDetailViewModel.
     */
    @Binds @IntoMap @LazyClassKey(app.velderio.eventdetail.EventDetailViewModel.class) @HiltViewModelMap
    abstract ViewModel eventDetailViewModel(app.velderio.eventdetail.EventDetailViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.velderio.explore.ExploreViewModel.class) @HiltViewModelMap
    abstract ViewModel exploreViewModel(app.velderio.explore.ExploreViewModel vm);

    /**
     * Named exploreScreenViewModel to stay apart from exploreViewModel above, since both classes
     * are called ExploreViewModel.
     */
    @Binds @IntoMap @LazyClassKey(com.milavo.android.ui.scenes.explore.ExploreViewModel.class) @HiltViewModelMap
    abstract ViewModel exploreScreenViewModel(com.milavo.android.ui.scenes.explore.ExploreViewModel vm);

    /**
     * ResultViewModel differs by one letter from app.welbezo.ResultsViewModel, bound below. A
     * lookup needs the exact class, so each is found only through its own.
     */
    @Binds @IntoMap @LazyClassKey(app.viewmodel.ResultViewModel.class) @HiltViewModelMap
    abstract ViewModel resultViewModel(app.viewmodel.ResultViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.viewmodel2.DefaultViewModel.class) @HiltViewModelMap
    abstract ViewModel defaultViewModel(app.viewmodel2.DefaultViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.webview.GameWebViewViewModel.class) @HiltViewModelMap
    abstract ViewModel gameWebViewViewModel(app.webview.GameWebViewViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.welbezo.ActiveProgramViewModel.class) @HiltViewModelMap
    abstract ViewModel activeProgramViewModel(app.welbezo.ActiveProgramViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.welbezo.ResultsViewModel.class) @HiltViewModelMap
    abstract ViewModel resultsViewModel(app.welbezo.ResultsViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.welbezo.coupon.WelbeZoViewModel.class) @HiltViewModelMap
    abstract ViewModel welbeZoViewModel(app.welbezo.coupon.WelbeZoViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.withdraw.WithdrawViewModel.class) @HiltViewModelMap
    abstract ViewModel withdrawViewModel(app.withdraw.WithdrawViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.zenmerex.Mega536ViewModel.class) @HiltViewModelMap
    abstract ViewModel mega536ViewModel(app.zenmerex.Mega536ViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.zennerex.BannerViewModel.class) @HiltViewModelMap
    abstract ViewModel bannerViewModel(app.zennerex.BannerViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.zennerex.ZenneRexViewModel.class) @HiltViewModelMap
    abstract ViewModel zenneRexViewModel(app.zennerex.ZenneRexViewModel vm);

    /**
     * The second SocialCouponViewModel; its method name spells out the whole package to avoid
     * clashing with the app.ui.binding2 one.
     */
    @Binds @IntoMap @LazyClassKey(com.milavo.android.ui.scenes.social.main.SocialCouponViewModel.class) @HiltViewModelMap
    abstract ViewModel comMilavoAndroidUiScenesSocialMainSocialCouponViewModel(com.milavo.android.ui.scenes.social.main.SocialCouponViewModel vm);

    @Binds @IntoMap @LazyClassKey(com.milavo.android.ui.scenes.main.MainViewModel.class) @HiltViewModelMap
    abstract ViewModel mainViewModel(com.milavo.android.ui.scenes.main.MainViewModel vm);

    @Binds @IntoMap @LazyClassKey(com.milavo.android.ui.scenes.splash.SplashViewModel.class) @HiltViewModelMap
    abstract ViewModel splashViewModel(com.milavo.android.ui.scenes.splash.SplashViewModel vm);

    @Binds @IntoMap @LazyClassKey(com.milavo.android.ui.scenes.template.WagerCodeViewModel.class) @HiltViewModelMap
    abstract ViewModel wagerCodeViewModel(com.milavo.android.ui.scenes.template.WagerCodeViewModel vm);

    @Binds @IntoMap @LazyClassKey(com.milavo.android.ui.scenes.velderio.eventdetail.belvavio.market.PreMarketViewModel.class) @HiltViewModelMap
    abstract ViewModel preMarketViewModel(com.milavo.android.ui.scenes.velderio.eventdetail.belvavio.market.PreMarketViewModel vm);

    /**
     * Second EventDetailViewModel, from the top-level viewmodels package.
     */
    @Binds @IntoMap @LazyClassKey(viewmodels.EventDetailViewModel.class) @HiltViewModelMap
    abstract ViewModel viewmodelsEventDetailViewModel(viewmodels.EventDetailViewModel vm);

    @Binds @IntoMap @LazyClassKey(com.milavo.android.ui.scenes.velderio.eventlist.events.EventListViewModel.class) @HiltViewModelMap
    abstract ViewModel eventListViewModel(com.milavo.android.ui.scenes.velderio.eventlist.events.EventListViewModel vm);

    @Binds @IntoMap @LazyClassKey(com.milavo.android.ui.scenes.velderio.eventlist.outright.EventListOutrightViewModel.class) @HiltViewModelMap
    abstract ViewModel eventListOutrightViewModel(com.milavo.android.ui.scenes.velderio.eventlist.outright.EventListOutrightViewModel vm);

    @Binds @IntoMap @LazyClassKey(com.milavo.android.ui.views.bottomsheets.velderio.datefilter.VeldeRioFilterViewModel.class) @HiltViewModelMap
    abstract ViewModel veldeRioFilterViewModel(com.milavo.android.ui.views.bottomsheets.velderio.datefilter.VeldeRioFilterViewModel vm);

    @Binds @IntoMap @LazyClassKey(content.viewmodel.ContentDetailViewModel.class) @HiltViewModelMap
    abstract ViewModel contentDetailViewModel(content.viewmodel.ContentDetailViewModel vm);

    @Binds @IntoMap @LazyClassKey(eventlist.favorite.FavouritesViewModel.class) @HiltViewModelMap
    abstract ViewModel favouritesViewModel(eventlist.favorite.FavouritesViewModel vm);

    @Binds @IntoMap @LazyClassKey(keno.coupon.SharedLinkViewModel.class) @HiltViewModelMap
    abstract ViewModel sharedLinkViewModel(keno.coupon.SharedLinkViewModel vm);

    /**
     * Second LiveChatViewModel, keyed apart from app.livechat's.
     */
    @Binds @IntoMap @LazyClassKey(livechat.viewmodel.LiveChatViewModel.class) @HiltViewModelMap
    abstract ViewModel livechatViewmodelLiveChatViewModel(livechat.viewmodel.LiveChatViewModel vm);

    @Binds @IntoMap @LazyClassKey(livestreams.LiveStreamsViewModel.class) @HiltViewModelMap
    abstract ViewModel liveStreamsViewModel(livestreams.LiveStreamsViewModel vm);

    /**
     * MyCouponsViewModel comes from both mycoupons and com.milavo.android.ui.scenes.coupons; the
     * second method takes a package-derived name.
     */
    @Binds @IntoMap @LazyClassKey(mycoupons.MyCouponsViewModel.class) @HiltViewModelMap
    abstract ViewModel myCouponsViewModel(mycoupons.MyCouponsViewModel vm);

    @Binds @IntoMap @LazyClassKey(com.milavo.android.ui.scenes.coupons.MyCouponsViewModel.class) @HiltViewModelMap
    abstract ViewModel scenesCouponsMyCouponsViewModel(com.milavo.android.ui.scenes.coupons.MyCouponsViewModel vm);

    @Binds @IntoMap @LazyClassKey(presentation.password.RefreshPasswordViewModel.class) @HiltViewModelMap
    abstract ViewModel refreshPasswordViewModel(presentation.password.RefreshPasswordViewModel vm);

    /**
     * Fourth ProfileViewModel, from presentation.social.
     */
    @Binds @IntoMap @LazyClassKey(presentation.social.ProfileViewModel.class) @HiltViewModelMap
    abstract ViewModel presentationSocialProfileViewModel(presentation.social.ProfileViewModel vm);

    @Binds @IntoMap @LazyClassKey(register.complete.RegisterCompleteViewModel.class) @HiltViewModelMap
    abstract ViewModel registerCompleteViewModel(register.complete.RegisterCompleteViewModel vm);

    @Binds @IntoMap @LazyClassKey(rendatec.di.IxnozoViewModel.class) @HiltViewModelMap
    abstract ViewModel ixnozoViewModel(rendatec.di.IxnozoViewModel vm);

    @Binds @IntoMap @LazyClassKey(social.viewmodel.UserListViewModel.class) @HiltViewModelMap
    abstract ViewModel userListViewModel(social.viewmodel.UserListViewModel vm);

    @Binds @IntoMap @LazyClassKey(viewmodel.FormViewModel.class) @HiltViewModelMap
    abstract ViewModel formViewModel(viewmodel.FormViewModel vm);

    @Binds @IntoMap @LazyClassKey(com.milavo.android.ui.scenes.login.changepassword.ChangePasswordViewModel.class) @HiltViewModelMap
    abstract ViewModel changePasswordViewModel(com.milavo.android.ui.scenes.login.changepassword.ChangePasswordViewModel vm);

    @Binds @IntoMap @LazyClassKey(support.chat.SupportChatViewModel.class) @HiltViewModelMap
    abstract ViewModel supportChatViewModel(support.chat.SupportChatViewModel vm);

    @Binds @IntoMap @LazyClassKey(com.milavo.android.ui.scenes.livestreams.detail.LiveStreamDetailViewModel.class) @HiltViewModelMap
    abstract ViewModel liveStreamDetailViewModel(com.milavo.android.ui.scenes.livestreams.detail.LiveStreamDetailViewModel vm);

    @Binds @IntoMap @LazyClassKey(livescoreinfo.LiveScoreInfoViewModel.class) @HiltViewModelMap
    abstract ViewModel liveScoreInfoViewModel(livescoreinfo.LiveScoreInfoViewModel vm);

    /**
     * Prefixed with report even though no other ListViewModel is bound here.
     */
    @Binds @IntoMap @LazyClassKey(report.ListViewModel.class) @HiltViewModelMap
    abstract ViewModel reportListViewModel(report.ListViewModel vm);

    @Binds @IntoMap @LazyClassKey(app.injection.squads.EmptyListViewModel.class) @HiltViewModelMap
    abstract ViewModel emptyListViewModel(app.injection.squads.EmptyListViewModel vm);
}
