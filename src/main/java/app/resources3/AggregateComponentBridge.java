/*
 * Gathers Hilt's fragment-scoped component interface and a long list of per-screen entry points,
 * injectors and components into one abstract type with an empty body. The result is a single
 * component type that can be cast to any of those interfaces. No code runs here; every abstract
 * method the interfaces declare is left to a concrete subclass that implements this type. A cast
 * of the component to one of these interfaces only succeeds because that interface is named in the
 * implements clause, so the list is the contract between the screens and the component.
 */
package app.resources3;

import presentation.social.SocialProfileContentComponent;

import app.coupon4.BasgecBottomSheetInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.social.submenu.SocialSubMenuEntryPoint;
import app.author2.SingletonEntryPoint;
import mycoupons.ContentFragmentComponent;
import app.coupon5.CouponDetailFragmentEntryPoint;
import app.coupons.di.SavedCouponDetailFragmentEntryPoint;
import app.keno2.KenoFragmentEntryPoint;
import app.injection.Mega5ResultFragmentInjector;
import app.keno3.Mega536ResultFragmentEntryPoint;
import rendatec.di.RendaTecResultEntryPoint;
import app.keno.viewmodel.SuperKenoResultsComponent;
import app.telnolix.KenoTelnoLixFragmentComponent;
import com.milavo.android.ui.scenes.zenmerex.expresskeno.results.EkspresKenoResultsFragmentEntryPoint;
import app.mapper.LiveScoreContentInjector;
import livescoreinfo.LiveScoreInfoFragmentComponent;
import app.livescore.statistics.LiveScoreLiveEntryPoint;
import livescorereport.LiveScoreReportComponent;
import app.injection.squads.LiveScoreSquadsEntryPoint;
import app.statistics.StatisticFragmentEntryPoint;
import pool.PoolFragmentComponent;
import depositresult.DepositResultFragmentComponent;
import app.di.deposit.DepositBirbankEntryPoint;
import depositselect.DepositSelectEntryPoint;
import app.payment.di.DepositExpressPayFragmentEntryPoint;
import depositbonus.DepositBonusEntryPoint;
import deposithistory.DepositHistoryEntryPoint;
import app.deposit.DepositMTenFragmentEntryPoint;
import depositmillion.DepositMillionInjector;
import app.deposit.inject.DepositPortmanatEntryPoint;
import app.ui.lists.DepositTypeInjector;
import app.deposit2.DepositConfirmComponent;
import app.deposit2.DepositSummaryEntryPoint;
import withdrawal.WithdrawalComponent;
import app.login.WithDrawTypeEntryPoint;
import app.viewmodel.WithDrawWebFragmentComponent;
import app.raffle.list.RaffleDrawComponent;
import app.raffle2.RaffleDrawResultEntryPoint;
import raffletickets.RaffleTicketsFragmentComponent;
import checkticket.CheckTicketComponent;
import app.keno.tabs.ResultsComponent;
import welbezo.WelbeZoColumnComponent;
import social.viewmodel.SocialFollowContentComponent;
import livechat.viewmodel.LiveChatFragmentComponent;
import eventlivemarket.EventLiveMarketFragmentComponent;
import app.eventlive.EventLiveMostPlayedFragmentComponent;
import app.livedetail.LiveDetailContentFragmentEntryPoint;
import app.belvavio.inject.CommentFragmentEntryPoint;
import app.belvavio.inject.PreStatisticsEntryPoint;
import app.ui.eventdetail.EventDetailEntryPoint;
import app.ui.eventdetail.EventDetailComponent;
import app.mostplayed.MostPlayedEntryPoint;
import topplayers.TopPlayersComponent;
import eventlist.favorite.EventListFavoriteComponent;
import outright.EventListOutrightComponent;
import app.di.avatar.AvatarSheetEntryPoint;
import app.draw.ZenmeRexNumberComponent;
import infosheet.InfoBottomSheetComponent;
import app.league.sheet.LeagueBottomSheetEntryPoint;
import payment.deposit.DepositCardEntryPoint;
import app.withdraw.WithdrawInjector;
import payment.PaymentEntryPoint;
import payment.PaymentFragmentComponent;
import profile.ProfileEntryPoint;
import profile.ProfileComponent;
import register.RegisterEntryPoint;
import app.social3.SocialFragmentComponent;
import socialshare.SocialShareEntryPoint;
import app.sybenia.SybeNiaEntryPoint;
import com.milavo.android.ui.views.bottomsheets.velderio.datefilter.DateFilterBottomSheetInjector;
import app.di.standingtable.StandingTableEntryPoint;
import standings.StandingsInjector;
import app.jalsano.ui.JalsaNoEntryPoint;
import coupondetailinjection.CouponDetailFragment_GeneratedInjector;
import couponinjection.ShareCouponBottomSheetComponent;
import couponinjection.SocialShareCouponBottomSheetComponent;
import di.JalsaNoComponent;
import livestreamcontent.LiveStreamContentComponent;
import raffleinjection.RaffleDrawInfoBottomSheetComponent;
import raffleinjection.RafflePurchaseDrawBottomSheetComponent;
import withdrawinjection.MainHeaderBindingBase;

/**
 * Java rejects this class if an interface is named twice in the implements clause. It also fails
 * to compile if two interfaces declare the same signature with return types that cannot substitute
 * for each other, so check both before adding an entry. Removing an entry still compiles, but any
 * cast of the component to that interface then fails at run time with a ClassCastException. The
 * two nested Hilt entry points let Hilt's fragment bases look up the default ViewModel factory and
 * build view components for views that live inside a fragment.
 */
abstract public class AggregateComponentBridge implements
        SingletonEntryPoint,
        ContentFragmentComponent,
        CouponDetailFragmentEntryPoint,
        SavedCouponDetailFragmentEntryPoint,
        KenoFragmentEntryPoint,
        Mega5ResultFragmentInjector,
        Mega536ResultFragmentEntryPoint,
        RendaTecResultEntryPoint,
        SuperKenoResultsComponent,
        KenoTelnoLixFragmentComponent,
        EkspresKenoResultsFragmentEntryPoint,
        LiveScoreContentInjector,
        LiveScoreInfoFragmentComponent,
        LiveScoreLiveEntryPoint,
        LiveScoreReportComponent,
        LiveScoreSquadsEntryPoint,
        StatisticFragmentEntryPoint,
        PoolFragmentComponent,
        DepositResultFragmentComponent,
        DepositBirbankEntryPoint,
        DepositSelectEntryPoint,
        DepositExpressPayFragmentEntryPoint,
        DepositBonusEntryPoint,
        DepositHistoryEntryPoint,
        DepositMTenFragmentEntryPoint,
        DepositMillionInjector,
        DepositPortmanatEntryPoint,
        DepositTypeInjector,
        DepositConfirmComponent,
        DepositSummaryEntryPoint,
        WithdrawalComponent,
        WithDrawTypeEntryPoint,
        WithDrawWebFragmentComponent,
        RaffleDrawComponent,
        RaffleDrawResultEntryPoint,
        RaffleTicketsFragmentComponent,
        CheckTicketComponent,
        ResultsComponent,
        WelbeZoColumnComponent,
        SocialFollowContentComponent,
        SocialProfileContentComponent,
        LiveChatFragmentComponent,
        EventLiveMarketFragmentComponent,
        EventLiveMostPlayedFragmentComponent,
        LiveDetailContentFragmentEntryPoint,
        CommentFragmentEntryPoint,
        PreStatisticsEntryPoint,
        EventDetailEntryPoint,
        EventDetailComponent,
        MostPlayedEntryPoint,
        TopPlayersComponent,
        EventListFavoriteComponent,
        EventListOutrightComponent,
        AvatarSheetEntryPoint,
        BasgecBottomSheetInjector,
        ZenmeRexNumberComponent,
        InfoBottomSheetComponent,
        LeagueBottomSheetEntryPoint,
        DepositCardEntryPoint,
        WithdrawInjector,
        PaymentEntryPoint,
        PaymentFragmentComponent,
        ProfileEntryPoint,
        ProfileComponent,
        RegisterEntryPoint,
        SocialFragmentComponent,
        SocialShareEntryPoint,
        SybeNiaEntryPoint,
        SocialSubMenuEntryPoint,
        DateFilterBottomSheetInjector,
        StandingTableEntryPoint,
        StandingsInjector,
        JalsaNoEntryPoint,
        // Injectors that Hilt bases cast to and the first list did not name:
        CouponDetailFragment_GeneratedInjector,
        ShareCouponBottomSheetComponent,
        SocialShareCouponBottomSheetComponent,
        JalsaNoComponent,
        LiveStreamContentComponent,
        RaffleDrawInfoBottomSheetComponent,
        RafflePurchaseDrawBottomSheetComponent,
        MainHeaderBindingBase,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        GeneratedComponent {}
