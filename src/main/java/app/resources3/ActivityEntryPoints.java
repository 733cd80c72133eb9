/*
 * Gathers the app's activity-level entry points, injector interfaces and Hilt's own activity-level
 * contracts into one abstract type, so a single component object can be cast to whichever of them
 * a caller needs. The class has no body: it declares nothing of its own and only fixes the set of
 * supertypes. A runtime instance has to be a concrete subclass that implements every abstract
 * method these interfaces declare. A cast of the component to an interface succeeds only if that
 * interface is named here, so this list and every place that casts the component have to agree.
 */
package app.resources3;

import app.freeze.AccountFreezeComponent;
import app.idcard.AccountVerifyComponent;
import app.author.AuthorComponent;
import app.injection.activity.BaseActivityEntryPoint;
import app.injection.activity.LogActivityEntryPoint;
import app.basgecpref.BasGecPrefComponent;
import app.campaigns.ProfileMainComponent;
import app.changepassword.ChangePasswordComponent;
import app.di.prefs.CommunicationPrefsEntryPoint;
import app.coupon.confirm.ConfirmCouponEntryPoint;
import support.chat.ContactComponent;
import support.chat.SupportChatComponent;
import app.contract.viewmodel.ContractActivityComponent;
import app.coupon.CouponComponent;
import app.coupon5.CouponDetailActivityEntryPoint;
import app.sharelink.CouponDetailEntryPoint;
import app.coupondetailview.CouponDetailViewComponent;
import app.couponshare.CouponPreviewComponent;
import app.couponshare.CouponSharedComponent;
import content.viewmodel.PaymentDepositActivityComponent;
import app.cybemex.CybeMexCouponComponent;
import app.zenmerex.ZenmeRexComponent;
import app.obreren.EInstantLandscapeActivityEntryPoint;
import app.obreren.EInstantPortraitActivityEntryPoint;
import app.obreren.viewmodel.EPozMainActivityComponent;
import app.eventdetail.EventDetailActivityComponent;
import app.velderio.eventdetail.EventLiveDetailComponent;
import app.login.forgotpassword.ForgotPasswordActivityEntryPoint;
import app.rendatec.RendaTecEntryPoint;
import app.coupons.rendatec.RendaTecDetailEntryPoint;
import app.ixnozo.rendatec.RendaTecTicketComponent;
import app.webview.GameWebViewActivityComponent;
import app.webview.GameWebViewLandscapeActivityComponent;
import app.account.history.HistoryActivityComponent;
import app.injection.activities.KenoMainActivityInjector;
import app.injection.activities.LotteryHomeActivityInjector;
import app.keno.KenoComponent;
import app.keno.inject.ExpressKenoTicketEntryPoint;
import app.keno.inject.KenoLiveStreamEntryPoint;
import app.keno.ui.KenoUiComponent;
import app.keno.ui.KenoUiEntryPoint;
import app.kenocoupon.KenoCouponEntryPoint;
import app.kenodetail.KenoDetailComponent;
import app.livescore2.LiveScoreComponent;
import app.livescore3.LiveScoreDetailEntryPoint;
import livestreams.LiveStreamsActivityEntryPoint;
import app.livesupport.LiveSupportComponent;
import app.login2.LoginActivityComponent;
import app.home.lists.MainActivityEntryPoint;
import app.campaigns2.MenuActivityComponent;
import app.di.mostplayed.MostPlayedEntryPoint;
import app.notificationpref.NotificationPrefComponent;
import app.playbycode.PlayByCodeComponent;
import presentation.social.SocialProfileActivityComponent;
import app.promocode.PromocodeComponent;
import app.raffle.RaffleMainComponent;
import app.raffleticket.RaffleTicketDetailActivityComponent;
import app.recaptcha.ReCaptchaActivityComponent;
import presentation.password.RefreshPasswordActivityComponent;
import app.injection.register.RegisterActivityEntryPoint;
import register.complete.RegisterCompleteEntryPoint;
import app.password.ResetPasswordEntryPoint;
import app.injection.settings.ResponsibilityActivityInjector;
import p6.ResultsAndRulesComponent;
import app.coupons.di.SavedCouponDetailActivityEntryPoint;
import app.settings.SettingsActivityEntryPoint;
import app.brasatra.BrasaTraComponent;
import app.welbezo.WelbeZoActivityEntryPoint;
import app.welbezo.WelbeZoResultsActivityEntryPoint;
import app.ui.welbezo.WelbeZoCouponDetailEntryPoint;
import app.welbezo.coupon.WelbeZoComponent;
import app.social.comment.SocialCommentEntryPoint;
import app.ui.binding2.CouponDetailActivityComponent;
import social.viewmodel.SocialFollowActivityComponent;
import app.marketlist.SocialProfileNotificationComponent;
import app.social2.SocialPrefInjector;
import app.di.social.SocialSettingsEntryPoint;
import app.splash.SplashComponent;
import app.velderio.VeldeRioActivityEntryPoint;
import app.keno.ui2.SuperKenoTicketComponent;
import app.update.UpdateAppActivityEntryPoint;
import app.hilt.entrypoints.UserInformationEntryPoint;
import app.solridex.SolriDexSharedDetailEntryPoint;
import app.zennerex.JalsaNoComponent;
import app.zennerex.ZenneRexMainComponent;
import app.profile.WebViewComponent;
import app.announcement.PaymentWithdrawActivityEntryPoint;

import com.milavo.android.ui.scenes.coupons.MyCouponsActivityInjector;
import com.milavo.android.ui.scenes.social.main.SocialMainActivityInjector;
import com.milavo.android.ui.scenes.template.TemplateActivityEntryPoint;
import app.injection.activities.IxnozoHomeActivityInjector;
import brasatra.BrasaTraDetailActivity_GeneratedInjector;
import coupondetailinjection.CouponDetailActivity_GeneratedInjector;
import digitalgameinjection.CybeMexSharedDetailActivity_GeneratedInjector;
import einstantinjection.EInstantCouponDetailActivity_GeneratedInjector;
import fourplusfourinjection.RendaTecSharedDetailActivity_GeneratedInjector;
import kenoinjection.KenoCouponDetailActivity_GeneratedInjector;
import kenosharedinjection.KenoSharedDetailActivity_GeneratedInjector;
import livestreamdetail.LiveStreamDetailComponent;
import lotereyainjection.IxnozoCouponDetailActivity_GeneratedInjector;
import megainjection.Mega536SharedDetailActivity_GeneratedInjector;
import megainjection.MegaCouponDetailActivity_GeneratedInjector;
import nsoftcoupon.NsoftCouponDetailActivity_GeneratedInjector;
import nsoftcoupon.NsoftSharedDetailActivity_GeneratedInjector;
import welbezo.WelbeZoCouponDetailActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Java merges the members of all these interfaces, so two of them may declare the same method
 * signature only if the return types agree, and a clashing pair stops this class from compiling;
 * methods that share a name but take different parameter types simply coexist as overloads.
 * Dropping an interface still compiles wherever the component is held as Object, but a later cast
 * to it throws ClassCastException. The FragmentComponentManager and ViewComponentManager builder
 * entry points let fragments and views reach builders for their own child components through this
 * object, and DefaultViewModelFactories.ActivityEntryPoint supplies the activity's default
 * ViewModel factory.
 */
public abstract class ActivityEntryPoints implements
        BaseActivityEntryPoint,
        LogActivityEntryPoint,
        AuthorComponent,
        RendaTecEntryPoint,
        ConfirmCouponEntryPoint,
        MyCouponsActivityInjector,
        CouponDetailActivityEntryPoint,
        CybeMexCouponComponent,
        CouponDetailEntryPoint,
        RendaTecDetailEntryPoint,
        KenoCouponEntryPoint,
        KenoDetailComponent,
        CouponComponent,
        KenoUiEntryPoint,
        KenoUiComponent,
        CouponSharedComponent,
        CouponPreviewComponent,
        SavedCouponDetailActivityEntryPoint,
        CouponDetailViewComponent,
        WelbeZoCouponDetailEntryPoint,
        BrasaTraComponent,
        KenoComponent,
        SolriDexSharedDetailEntryPoint,
        ExpressKenoTicketEntryPoint,
        KenoLiveStreamEntryPoint,
        ZenmeRexComponent,
        RendaTecTicketComponent,
        SuperKenoTicketComponent,
        EPozMainActivityComponent,
        EInstantLandscapeActivityEntryPoint,
        EInstantPortraitActivityEntryPoint,
        GameWebViewActivityComponent,
        GameWebViewLandscapeActivityComponent,
        HistoryActivityComponent,
        MostPlayedEntryPoint,
        KenoMainActivityInjector,
        LotteryHomeActivityInjector,
        LiveScoreComponent,
        LiveScoreDetailEntryPoint,
        LiveStreamsActivityEntryPoint,
        LiveSupportComponent,
        LoginActivityComponent,
        ChangePasswordComponent,
        ForgotPasswordActivityEntryPoint,
        ReCaptchaActivityComponent,
        RefreshPasswordActivityComponent,
        ResetPasswordEntryPoint,
        MainActivityEntryPoint,
        MenuActivityComponent,
        PaymentDepositActivityComponent,
        PaymentWithdrawActivityEntryPoint,
        PlayByCodeComponent,
        ProfileMainComponent,
        ContactComponent,
        SupportChatComponent,
        PromocodeComponent,
        SettingsActivityEntryPoint,
        AccountFreezeComponent,
        AccountVerifyComponent,
        BasGecPrefComponent,
        NotificationPrefComponent,
        CommunicationPrefsEntryPoint,
        ResponsibilityActivityInjector,
        SocialPrefInjector,
        UserInformationEntryPoint,
        RaffleMainComponent,
        RaffleTicketDetailActivityComponent,
        RegisterActivityEntryPoint,
        RegisterCompleteEntryPoint,
        ContractActivityComponent,
        ResultsAndRulesComponent,
        WelbeZoActivityEntryPoint,
        WelbeZoResultsActivityEntryPoint,
        WelbeZoComponent,
        SocialCommentEntryPoint,
        CouponDetailActivityComponent,
        SocialFollowActivityComponent,
        SocialMainActivityInjector,
        SocialProfileNotificationComponent,
        SocialProfileActivityComponent,
        SocialSettingsEntryPoint,
        SplashComponent,
        VeldeRioActivityEntryPoint,
        EventLiveDetailComponent,
        EventDetailActivityComponent,
        TemplateActivityEntryPoint,
        UpdateAppActivityEntryPoint,
        JalsaNoComponent,
        ZenneRexMainComponent,
        WebViewComponent,
        // Injectors that Hilt bases cast to and the first list did not name:
        IxnozoHomeActivityInjector,
        BrasaTraDetailActivity_GeneratedInjector,
        CouponDetailActivity_GeneratedInjector,
        CybeMexSharedDetailActivity_GeneratedInjector,
        EInstantCouponDetailActivity_GeneratedInjector,
        RendaTecSharedDetailActivity_GeneratedInjector,
        KenoCouponDetailActivity_GeneratedInjector,
        KenoSharedDetailActivity_GeneratedInjector,
        LiveStreamDetailComponent,
        IxnozoCouponDetailActivity_GeneratedInjector,
        Mega536SharedDetailActivity_GeneratedInjector,
        MegaCouponDetailActivity_GeneratedInjector,
        NsoftCouponDetailActivity_GeneratedInjector,
        NsoftSharedDetailActivity_GeneratedInjector,
        WelbeZoCouponDetailActivity_GeneratedInjector,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        GeneratedComponent {
}
