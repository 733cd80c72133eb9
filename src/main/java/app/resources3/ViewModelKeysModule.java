/*
 * Builds, in one Dagger module, the set of view-model classes that Hilt should create through
 * injection instead of plainly. Each static provider adds one entry to a map multibinding keyed by
 * a view-model class. The boolean each returns is always true, so only which classes are keys
 * carries information. Dagger gathers the entries when it generates the component and places the
 * resulting map in the activity-retained component, which outlasts configuration changes of an
 * activity. The entries share no state and none depends on another, so their order in the file has
 * no effect on lookup.
 */
package app.resources3;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * The keys map: DefaultViewModelFactories hands these classes (a Map<Class<?>, Boolean>) to
 * HiltViewModelFactory, which creates a view model through the view-model component only when its
 * class is a key here, and through the default factory otherwise.
 *
 * One entry for each @HiltViewModel class. The entries of those out of the build are commented
 * out.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
public abstract class ViewModelKeysModule {
    /**
     * Every provider below is static, so Dagger calls them on the class itself and never needs a
     * module instance. The private constructor means no instance can be made from outside either.
     */
    private ViewModelKeysModule() {
    }

    @Provides @IntoMap @LazyClassKey(app.account.history.AccountActivitiesViewModel.class) @HiltViewModelMap.KeySet
    static boolean accountActivitiesViewModel() { return true; }

    /**
     * The true returned here is the value Dagger needs for every map entry. The routing described
     * in the class comment goes by the key, so the value has no role of its own.
     */
    @Provides @IntoMap @LazyClassKey(app.announcement.AnnouncementViewModel.class) @HiltViewModelMap.KeySet
    static boolean announcementViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.author2.AuthorViewModel.class) @HiltViewModelMap.KeySet
    static boolean authorViewModel() { return true; }

    /**
     * The key must be the exact class the caller asks the factory for. A lookup is by that class,
     * so putting a superclass or an interface here would not match a request for a subclass.
     */
    @Provides @IntoMap @LazyClassKey(app.belvavio.inject.PreStatisticsViewModel.class) @HiltViewModelMap.KeySet
    static boolean preStatisticsViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.brasatra.BrasaTraViewModel.class) @HiltViewModelMap.KeySet
    static boolean brasaTraViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.campaigns.CampaignsViewModel.class) @HiltViewModelMap.KeySet
    static boolean campaignsViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.campaigns2.CampaignCountViewModel.class) @HiltViewModelMap.KeySet
    static boolean campaignCountViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.campaigns3.ScreenViewModel.class) @HiltViewModelMap.KeySet
    static boolean appCampaigns3ScreenViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.config.defaults.DrawGameViewModel.class) @HiltViewModelMap.KeySet
    static boolean drawGameViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.contract.viewmodel.ContractViewModel.class) @HiltViewModelMap.KeySet
    static boolean contractViewModel() { return true; }

    /**
     * Four classes named CouponDetailViewModel are registered: this one and those in
     * app.coupon.detail, app.coupon5 and app.coupons.di. Each method name spells out its package
     * to stay unique. WelbeZoCouponDetailViewModel is a different simple name and needs no prefix.
     */
    @Provides @IntoMap @LazyClassKey(app.coupon.CouponDetailViewModel.class) @HiltViewModelMap.KeySet
    static boolean appCouponCouponDetailViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.coupons.rendatec.ActionBarViewModel.class) @HiltViewModelMap.KeySet
    static boolean appCouponsRendatecActionBarViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.coupon.confirm.ConfirmCouponViewModel.class) @HiltViewModelMap.KeySet
    static boolean confirmCouponViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.coupon.detail.CouponDetailViewModel.class) @HiltViewModelMap.KeySet
    static boolean appCouponDetailCouponDetailViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.coupon4.CouponViewModel.class) @HiltViewModelMap.KeySet
    static boolean couponViewModel() { return true; }

    /**
     * There are two CouponViewModel classes, here and in app.coupon4. The first keeps the short
     * name couponViewModel, and this one takes a package prefix. Either choice works as long as
     * the two names differ.
     */
    @Provides @IntoMap @LazyClassKey(app.solridex.CouponViewModel.class) @HiltViewModelMap.KeySet
    static boolean appSolridexCouponViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.coupon5.CouponDetailViewModel.class) @HiltViewModelMap.KeySet
    static boolean appCoupon5CouponDetailViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.ui.welbezo.WelbeZoCouponDetailViewModel.class) @HiltViewModelMap.KeySet
    static boolean welbeZoCouponDetailViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.coupons.di.CouponDetailViewModel.class) @HiltViewModelMap.KeySet
    static boolean appCouponsDiCouponDetailViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.cybemex.coupon.CybeMexBrasaTraViewModel.class) @HiltViewModelMap.KeySet
    static boolean cybeMexBrasaTraViewModel() { return true; }

    /**
     * Listing the same class twice, even under two different method names, gives the map a
     * duplicate key, and Dagger fails the build. Search for the fully qualified class before
     * adding an entry.
     */
    @Provides @IntoMap @LazyClassKey(app.dateselector.DateSelectorViewModel.class) @HiltViewModelMap.KeySet
    static boolean dateSelectorViewModel() { return true; }

    /**
     * Removing an entry does not stop its class from being created. By the rule in the class
     * comment, that class then goes to the default factory instead of the view-model component, so
     * its injected constructor arguments would no longer be supplied.
     */
    @Provides @IntoMap @LazyClassKey(app.deposit.DepositMTenViewModel.class) @HiltViewModelMap.KeySet
    static boolean depositMTenViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.deposit.inject.PortmanatDepositViewModel.class) @HiltViewModelMap.KeySet
    static boolean portmanatDepositViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.deposit2.BirBankDepositViewModel.class) @HiltViewModelMap.KeySet
    static boolean birBankDepositViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.deposit2.CardDepositViewModel.class) @HiltViewModelMap.KeySet
    static boolean cardDepositViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.di.deposit.BirbankTerminalViewModel.class) @HiltViewModelMap.KeySet
    static boolean birbankTerminalViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.di.mostplayed.MostPlayedViewModel.class) @HiltViewModelMap.KeySet
    static boolean mostPlayedViewModel() { return true; }

    /**
     * Four ProfileViewModel classes are registered: here, and in app.injection.settings,
     * app.profile and presentation.social. Each is its own key, and each method name carries its
     * package.
     */
    @Provides @IntoMap @LazyClassKey(app.di.social.ProfileViewModel.class) @HiltViewModelMap.KeySet
    static boolean appDiSocialProfileViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.di.standingtable.StandingTableViewModel.class) @HiltViewModelMap.KeySet
    static boolean standingTableViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.eventlive.EventLiveMostPlayedViewModel.class) @HiltViewModelMap.KeySet
    static boolean eventLiveMostPlayedViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.freeze.AccountFreezeViewModel.class) @HiltViewModelMap.KeySet
    static boolean accountFreezeViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.hilt.entrypoints.ProfileSetupViewModel.class) @HiltViewModelMap.KeySet
    static boolean profileSetupViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.idcard.IdCardViewModel.class) @HiltViewModelMap.KeySet
    static boolean idCardViewModel() { return true; }

    /**
     * Six classes named KenoViewModel are registered, from app.injection, app.keno, app.keno.ui2,
     * app.keno.viewmodel, app.keno2 and app.keno3. All of their providers use a package-prefixed
     * name, so none of them claims the bare name kenoViewModel.
     */
    @Provides @IntoMap @LazyClassKey(app.injection.KenoViewModel.class) @HiltViewModelMap.KeySet
    static boolean appInjectionKenoViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.injection.activities.ExpressKenoViewModel.class) @HiltViewModelMap.KeySet
    static boolean expressKenoViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.injection.activities.IxnozoHomeViewModel.class) @HiltViewModelMap.KeySet
    static boolean ixnozoHomeViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.injection.activity.InjectedViewModel.class) @HiltViewModelMap.KeySet
    static boolean injectedViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.injection.register.OtpViewModel.class) @HiltViewModelMap.KeySet
    static boolean otpViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.injection.register.RegisterViewModel.class) @HiltViewModelMap.KeySet
    static boolean registerViewModel() { return true; }

    /**
     * This is the second of the four ProfileViewModel entries. Its prefix follows the package
     * app.injection.settings.
     */
    @Provides @IntoMap @LazyClassKey(app.injection.settings.ProfileViewModel.class) @HiltViewModelMap.KeySet
    static boolean appInjectionSettingsProfileViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.ixnozo.rendatec.RendaTecTicketViewModel.class) @HiltViewModelMap.KeySet
    static boolean rendaTecTicketViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.keno.KenoViewModel.class) @HiltViewModelMap.KeySet
    static boolean appKenoKenoViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.keno.detail.KenoBrasaTraViewModel.class) @HiltViewModelMap.KeySet
    static boolean kenoBrasaTraViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.keno.inject.KenoTicketViewModel.class) @HiltViewModelMap.KeySet
    static boolean kenoTicketViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.keno.ui.ShareLinkViewModel.class) @HiltViewModelMap.KeySet
    static boolean appKenoUiShareLinkViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.keno.ui.SharedTicketViewModel.class) @HiltViewModelMap.KeySet
    static boolean sharedTicketViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.keno.ui2.KenoViewModel.class) @HiltViewModelMap.KeySet
    static boolean appKenoUi2KenoViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.keno.viewmodel.KenoViewModel.class) @HiltViewModelMap.KeySet
    static boolean appKenoViewmodelKenoViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.keno2.KenoViewModel.class) @HiltViewModelMap.KeySet
    static boolean appKeno2KenoViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.keno3.KenoViewModel.class) @HiltViewModelMap.KeySet
    static boolean appKeno3KenoViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.livechat.LiveChatViewModel.class) @HiltViewModelMap.KeySet
    static boolean appLivechatLiveChatViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.livedetail.EventLiveDetailViewModel.class) @HiltViewModelMap.KeySet
    static boolean eventLiveDetailViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.livescore.statistics.LiveScoreCommentaryViewModel.class) @HiltViewModelMap.KeySet
    static boolean liveScoreCommentaryViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.livescore2.LiveScoreViewModel.class) @HiltViewModelMap.KeySet
    static boolean appLivescore2LiveScoreViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.livescore3.LiveScoreViewModel.class) @HiltViewModelMap.KeySet
    static boolean appLivescore3LiveScoreViewModel() { return true; }

    /**
     * app.login and app.login2 both declare a LoginViewModel, so both providers carry their
     * package in the name.
     */
    @Provides @IntoMap @LazyClassKey(app.login.LoginViewModel.class) @HiltViewModelMap.KeySet
    static boolean appLoginLoginViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.login.forgotpassword.ForgotPasswordViewModel.class) @HiltViewModelMap.KeySet
    static boolean forgotPasswordViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.login2.LoginViewModel.class) @HiltViewModelMap.KeySet
    static boolean appLogin2LoginViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.mapper.LiveScoreViewModel.class) @HiltViewModelMap.KeySet
    static boolean appMapperLiveScoreViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.marketlist.MarketListViewModel.class) @HiltViewModelMap.KeySet
    static boolean marketListViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.mostplayed.PreMostPlayedViewModel.class) @HiltViewModelMap.KeySet
    static boolean preMostPlayedViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.obreren.EInstantViewModel.class) @HiltViewModelMap.KeySet
    static boolean eInstantViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.obreren.viewmodel.EPozMainViewModel.class) @HiltViewModelMap.KeySet
    static boolean ePozMainViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.password.ResetPasswordViewModel.class) @HiltViewModelMap.KeySet
    static boolean resetPasswordViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.payment.di.PaymentBaseViewModel.class) @HiltViewModelMap.KeySet
    static boolean paymentBaseViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.profile.ProfileViewModel.class) @HiltViewModelMap.KeySet
    static boolean appProfileProfileViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.promocode.PromocodeViewModel.class) @HiltViewModelMap.KeySet
    static boolean promocodeViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.raffle.LotteryViewModel.class) @HiltViewModelMap.KeySet
    static boolean lotteryViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.raffle.list.RaffleViewModel.class) @HiltViewModelMap.KeySet
    static boolean raffleViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.raffle2.RaffleResultsViewModel.class) @HiltViewModelMap.KeySet
    static boolean raffleResultsViewModel() { return true; }

    /**
     * Keys are written fully qualified, so the file needs no imports and same-named classes stay
     * distinct. A package outside app, such as this one, works the same way as long as the class
     * is on the compile classpath.
     */
    @Provides @IntoMap @LazyClassKey(raffletickets.RaffleTicketViewModel.class) @HiltViewModelMap.KeySet
    static boolean raffleTicketViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.screen.ScreenViewModel.class) @HiltViewModelMap.KeySet
    static boolean appScreenScreenViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.settings.SettingsViewModel.class) @HiltViewModelMap.KeySet
    static boolean settingsViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.sharelink.ShareLinkViewModel.class) @HiltViewModelMap.KeySet
    static boolean appSharelinkShareLinkViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.social.comment.SocialCommentViewModel.class) @HiltViewModelMap.KeySet
    static boolean socialCommentViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.social.submenu.SocialSubMenuViewModel.class) @HiltViewModelMap.KeySet
    static boolean socialSubMenuViewModel() { return true; }

    /**
     * The two SocialPreferencesViewModel classes, from app.social2 and app.social3, are distinct
     * keys with prefixed provider names.
     */
    @Provides @IntoMap @LazyClassKey(app.social2.SocialPreferencesViewModel.class) @HiltViewModelMap.KeySet
    static boolean appSocial2SocialPreferencesViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.social3.SocialPreferencesViewModel.class) @HiltViewModelMap.KeySet
    static boolean appSocial3SocialPreferencesViewModel() { return true; }

    /**
     * Keys from the longer scene packages work like any others. Only the class identity matters,
     * not the depth or root of its package.
     */
    @Provides @IntoMap @LazyClassKey(com.milavo.android.ui.scenes.social.search.SocialSearchViewModel.class) @HiltViewModelMap.KeySet
    static boolean socialSearchViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(com.milavo.android.ui.scenes.social.welcome.SocialWelcomeViewModel.class) @HiltViewModelMap.KeySet
    static boolean socialWelcomeViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(com.milavo.android.ui.scenes.social.profilephoto.SocialProfilePhotoViewModel.class) @HiltViewModelMap.KeySet
    static boolean socialProfilePhotoViewModel() { return true; }

    // @Provides @IntoMap @LazyClassKey(app.social5.SocialCouponViewModel.class) @HiltViewModelMap.KeySet
    // static boolean appSocial5SocialCouponViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.statistics.PerformanceStatsViewModel.class) @HiltViewModelMap.KeySet
    static boolean performanceStatsViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.sybenia.SybeNiaViewModel.class) @HiltViewModelMap.KeySet
    static boolean sybeNiaViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.telnolix.TelnoLixViewModel.class) @HiltViewModelMap.KeySet
    static boolean telnoLixViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.ui.binding2.SocialCouponViewModel.class) @HiltViewModelMap.KeySet
    static boolean appUiBinding2SocialCouponViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.ui.eventdetail.EventPreMarketViewModel.class) @HiltViewModelMap.KeySet
    static boolean eventPreMarketViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.update.ApkDownloadViewModel.class) @HiltViewModelMap.KeySet
    static boolean apkDownloadViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.velderio.VeldeRioViewModel.class) @HiltViewModelMap.KeySet
    static boolean veldeRioViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.velderio.eventdetail.EventDetailViewModel.class) @HiltViewModelMap.KeySet
    static boolean eventDetailViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.velderio.explore.ExploreViewModel.class) @HiltViewModelMap.KeySet
    static boolean exploreViewModel() { return true; }

    /**
     * Two ExploreViewModel classes are registered, here and in app.velderio.explore. This provider
     * is named exploreScreenViewModel rather than after its package, which shows that any unique
     * name is accepted.
     */
    @Provides @IntoMap @LazyClassKey(com.milavo.android.ui.scenes.explore.ExploreViewModel.class) @HiltViewModelMap.KeySet
    static boolean exploreScreenViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.viewmodel.ResultViewModel.class) @HiltViewModelMap.KeySet
    static boolean resultViewModel() { return true; }

    /**
     * Despite its name, this entry gets no special treatment. Its class is routed like every other
     * key.
     */
    @Provides @IntoMap @LazyClassKey(app.viewmodel2.DefaultViewModel.class) @HiltViewModelMap.KeySet
    static boolean defaultViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.webview.GameWebViewViewModel.class) @HiltViewModelMap.KeySet
    static boolean gameWebViewViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.welbezo.ActiveProgramViewModel.class) @HiltViewModelMap.KeySet
    static boolean activeProgramViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.welbezo.ResultsViewModel.class) @HiltViewModelMap.KeySet
    static boolean resultsViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.welbezo.coupon.WelbeZoViewModel.class) @HiltViewModelMap.KeySet
    static boolean welbeZoViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.withdraw.WithdrawViewModel.class) @HiltViewModelMap.KeySet
    static boolean withdrawViewModel() { return true; }

    /**
     * This entry is an ordinary key like the rest. The digits in the class name play no part in
     * registration.
     */
    @Provides @IntoMap @LazyClassKey(app.zenmerex.Mega536ViewModel.class) @HiltViewModelMap.KeySet
    static boolean mega536ViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.zennerex.BannerViewModel.class) @HiltViewModelMap.KeySet
    static boolean bannerViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(app.zennerex.ZenneRexViewModel.class) @HiltViewModelMap.KeySet
    static boolean zenneRexViewModel() { return true; }

    /**
     * The provider name spells out the full package because two other SocialCouponViewModel
     * classes share the simple name.
     */
    @Provides @IntoMap @LazyClassKey(com.milavo.android.ui.scenes.social.main.SocialCouponViewModel.class) @HiltViewModelMap.KeySet
    static boolean comMilavoAndroidUiScenesSocialMainSocialCouponViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(com.milavo.android.ui.scenes.main.MainViewModel.class) @HiltViewModelMap.KeySet
    static boolean mainViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(com.milavo.android.ui.scenes.splash.SplashViewModel.class) @HiltViewModelMap.KeySet
    static boolean splashViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(com.milavo.android.ui.scenes.template.WagerCodeViewModel.class) @HiltViewModelMap.KeySet
    static boolean wagerCodeViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(com.milavo.android.ui.scenes.velderio.eventdetail.belvavio.market.PreMarketViewModel.class) @HiltViewModelMap.KeySet
    static boolean preMarketViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(viewmodels.EventDetailViewModel.class) @HiltViewModelMap.KeySet
    static boolean viewmodelsEventDetailViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(com.milavo.android.ui.scenes.velderio.eventlist.events.EventListViewModel.class) @HiltViewModelMap.KeySet
    static boolean eventListViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(com.milavo.android.ui.scenes.velderio.eventlist.outright.EventListOutrightViewModel.class) @HiltViewModelMap.KeySet
    static boolean eventListOutrightViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(com.milavo.android.ui.views.bottomsheets.velderio.datefilter.VeldeRioFilterViewModel.class) @HiltViewModelMap.KeySet
    static boolean veldeRioFilterViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(content.viewmodel.ContentDetailViewModel.class) @HiltViewModelMap.KeySet
    static boolean contentDetailViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(eventlist.favorite.FavouritesViewModel.class) @HiltViewModelMap.KeySet
    static boolean favouritesViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(keno.coupon.SharedLinkViewModel.class) @HiltViewModelMap.KeySet
    static boolean sharedLinkViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(livechat.viewmodel.LiveChatViewModel.class) @HiltViewModelMap.KeySet
    static boolean livechatViewmodelLiveChatViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(livestreams.LiveStreamsViewModel.class) @HiltViewModelMap.KeySet
    static boolean liveStreamsViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(mycoupons.MyCouponsViewModel.class) @HiltViewModelMap.KeySet
    static boolean myCouponsViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(com.milavo.android.ui.scenes.coupons.MyCouponsViewModel.class) @HiltViewModelMap.KeySet
    static boolean scenesCouponsMyCouponsViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(presentation.password.RefreshPasswordViewModel.class) @HiltViewModelMap.KeySet
    static boolean refreshPasswordViewModel() { return true; }

    /**
     * This is the last of the four ProfileViewModel entries, prefixed by its package
     * presentation.social.
     */
    @Provides @IntoMap @LazyClassKey(presentation.social.ProfileViewModel.class) @HiltViewModelMap.KeySet
    static boolean presentationSocialProfileViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(register.complete.RegisterCompleteViewModel.class) @HiltViewModelMap.KeySet
    static boolean registerCompleteViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(rendatec.di.IxnozoViewModel.class) @HiltViewModelMap.KeySet
    static boolean ixnozoViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(social.viewmodel.UserListViewModel.class) @HiltViewModelMap.KeySet
    static boolean userListViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(viewmodel.FormViewModel.class) @HiltViewModelMap.KeySet
    static boolean formViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(com.milavo.android.ui.scenes.login.changepassword.ChangePasswordViewModel.class) @HiltViewModelMap.KeySet
    static boolean changePasswordViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(support.chat.SupportChatViewModel.class) @HiltViewModelMap.KeySet
    static boolean supportChatViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(com.milavo.android.ui.scenes.livestreams.detail.LiveStreamDetailViewModel.class) @HiltViewModelMap.KeySet
    static boolean liveStreamDetailViewModel() { return true; }

    @Provides @IntoMap @LazyClassKey(livescoreinfo.LiveScoreInfoViewModel.class) @HiltViewModelMap.KeySet
    static boolean liveScoreInfoViewModel() { return true; }

    /**
     * report.ListViewModel is prefixed as reportListViewModel, so the short name listViewModel
     * stays free for any other ListViewModel.
     */
    @Provides @IntoMap @LazyClassKey(report.ListViewModel.class) @HiltViewModelMap.KeySet
    static boolean reportListViewModel() { return true; }

    /**
     * To register another view model, add one more provider shaped like this one, with a unique
     * method name and a key not yet in the map. Where it goes in the file makes no difference.
     */
    @Provides @IntoMap @LazyClassKey(app.injection.squads.EmptyListViewModel.class) @HiltViewModelMap.KeySet
    static boolean emptyListViewModel() { return true; }
}
