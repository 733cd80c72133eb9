/*
 * Turns screen identifiers into the names reported to analytics and sends one screen view for each
 * accepted call. Class simple names go through trackActivity, which skips a fixed excluded set and
 * looks each name up in a class-to-name map. Free strings go through trackScreenName, and sport
 * listings go through sendScreenView with sportType and liveType, which resolveScreenName maps
 * onto ScreenName values. Every path ends in sendScreenView, which drops any name that still reads
 * like an Activity or Fragment, then posts a screen_view event to AnalyticsTracker, calls
 * Telnenix.showRealTimeInApp and Telnenix.pageView, and logs the name. Apart from the fixed
 * excluded set the object keeps no state, so calls need no particular order.
 */
package com.milavo.android.utils.helpers

import android.os.Bundle
import android.util.Log
import com.milavo.android.MyApplication
import com.milavo.android.ui.scenes.authors.screen.AuthorsMainPageActivity
import com.milavo.android.ui.scenes.confirmcoupon.ConfirmCouponActivity
import com.milavo.android.ui.scenes.coupons.detail.CouponDetailFragment
import com.milavo.android.ui.scenes.coupons.cybemex.CybeMexCouponDetailActivity
import com.milavo.android.ui.scenes.coupons.digitalgameshareddetail.CybeMexSharedDetailActivity
import com.milavo.android.ui.scenes.coupons.einstantdetail.EInstantCouponDetailActivity
import com.milavo.android.ui.scenes.coupons.fourplusfourshareddetail.RendaTecSharedDetailActivity
import com.milavo.android.ui.scenes.coupons.kenodetail.KenoCouponDetailActivity
import com.milavo.android.ui.scenes.coupons.kenoshareddetail.KenoSharedDetailActivity
import com.milavo.android.ui.scenes.coupons.lotereyadetail.IxnozoCouponDetailActivity
import com.milavo.android.ui.scenes.coupons.megadetail.Mega536SharedDetailActivity
import com.milavo.android.ui.scenes.coupons.megadetail.MegaCouponDetailActivity
import com.milavo.android.ui.scenes.coupons.nsoftdetail.NsoftCouponDetailActivity
import com.milavo.android.ui.scenes.coupons.shareddetail.BrasaTraDetailActivity
import com.milavo.android.ui.scenes.coupons.superkeno.SuperKenoSharedDetailActivity
import com.milavo.android.ui.scenes.coupons.virtualgameshareddetail.SolriDexSharedDetailActivity
import com.milavo.android.ui.scenes.zenmerex.expresskeno.ExpressKenoTicketActivity
import com.milavo.android.ui.scenes.zenmerex.expresskeno.results.EkspresKenoResultsFragment
import com.milavo.android.ui.scenes.zenmerex.fivefifths.FiveFifthsTicketActivity
import com.milavo.android.ui.scenes.zenmerex.fivefifths.result.Mega5ResultFragment
import com.milavo.android.ui.scenes.zenmerex.fivefifths.result.mega536.Mega536ResultFragment
import com.milavo.android.ui.scenes.zenmerex.rendatec.RendaTecTicketActivity
import com.milavo.android.ui.scenes.zenmerex.rendatec.result.RendaTecResultFragment
import com.milavo.android.ui.scenes.zenmerex.superkeno.SuperKenoTicketActivity
import com.milavo.android.ui.scenes.zenmerex.superkeno.result.SuperKenoResultsFragment
import com.milavo.android.ui.scenes.zenmerex.telnolix.KenoTelnoLixFragment
import com.milavo.android.ui.scenes.epoz.EPozMainActivity
import com.milavo.android.ui.scenes.epoz.webview.EInstantLandscapeActivity
import com.milavo.android.ui.scenes.epoz.webview.EInstantPortraitActivity
import com.milavo.android.ui.scenes.game.GameWebViewActivity
import com.milavo.android.ui.scenes.history.HistoryActivity
import com.milavo.android.ui.scenes.instantbet.MostPlayedActivity
import com.milavo.android.ui.scenes.keno.homepage.KenoMainActivity
import com.milavo.android.ui.scenes.keno.homepage.IxnozoHomeActivity
import com.milavo.android.ui.scenes.livechat.LiveChatActivity
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.ui.scenes.login.changepassword.ChangePasswordActivity
import com.milavo.android.ui.scenes.login.forgotpassword.ForgotPasswordActivity
import com.milavo.android.ui.scenes.main.MainActivity
import com.milavo.android.ui.scenes.menu.MenuActivity
import com.milavo.android.ui.scenes.payment.deposit.type.DepositTypeFragment
import com.milavo.android.ui.scenes.payment.withdraw.type.WithDrawTypeFragment
import com.milavo.android.ui.scenes.profile.ProfileMainActivity
import com.milavo.android.ui.scenes.profile.contact.ContactActivity
import com.milavo.android.ui.scenes.profile.promocode.PromocodeActivity
import com.milavo.android.ui.scenes.profile.settings.accountfreeze.AccountFreezeActivity
import com.milavo.android.ui.scenes.profile.settings.accountverify.AccountVerifyActivity
import com.milavo.android.ui.scenes.profile.settings.basgec.BasGecPrefActivity
import com.milavo.android.ui.scenes.profile.settings.notification.NotificationPrefActivity
import com.milavo.android.ui.scenes.profile.settings.permission.CommunicationPrefsActivity
import com.milavo.android.ui.scenes.profile.settings.responsibility.ResponsibilityActivity
import com.milavo.android.ui.scenes.profile.settings.userinfo.UserInformationActivity
import com.milavo.android.ui.scenes.register.RegisterActivity
import com.milavo.android.ui.scenes.resultsandrules.checkticket.CheckTicketFragment
import com.milavo.android.ui.scenes.resultsandrules.rules.RulesFragment
import com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.EventLiveDetailActivity
import com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.livechat.LiveChatFragment
import com.milavo.android.ui.scenes.velderio.eventdetail.belvavio.EventDetailActivity
import com.milavo.android.ui.scenes.jalsano.JalsaNoActivity
import com.milavo.android.ui.scenes.jalsano.ZenneRexMainActivity
import com.milavo.android.ui.views.bottomsheets.basgec.BasgecBottomSheetDialogFragment
import com.telnenix.sdk.Telnenix
import java.util.HashMap

/**
 * Singleton with no mutable fields, so its methods can be called from any screen without setup.
 */
object ScreenTracker {

    /**
     * Each constant's string is the exact value sent as screen_name, page_type and page_title. A
     * constant's name and its string can differ, as with PRE_FOOTBALL and "PreSoccer", so look up
     * the string rather than the constant name when matching reports. No value may contain
     * "activity" or "fragment" in any letter case, or sendScreenView's isUiScreen check would
     * silently drop it.
     */
    enum class ScreenName(val screenName: String) {
        HOME_PAGE(screenName = "HomePage"),
        LOGIN(screenName = "Login"),
        REGISTER(screenName = "Register"),
        MENU(screenName = "HamburgerMenu"),
        /**
         * resolveScreenName returns this for sportType "ALL" whatever liveType is, even 0 or null.
         */
        LIVE_ALL(screenName = "LiveALL"),
        FORGOT_PASSWORD(screenName = "ForgotPassword"),
        LIVE_SOCCER(screenName = "LiveSoccer"),
        LIVE_BASKETBALL(screenName = "LiveBasketball"),
        LIVE_TENNIS(screenName = "LiveTennis"),
        LIVE_VOLLEYBALL(screenName = "LiveVolleyball"),
        LIVE_HOCKEY(screenName = "LiveHockey"),
        LIVE_HANDBALL(screenName = "LiveHandball"),
        LIVE_PING_PONG(screenName = "LivePingPong"),
        LIVE_MMA(screenName = "LiveMMA"),
        LIVE_SNOOKER(screenName = "LiveSnooker"),
        /**
         * Paired with sportType "SOCCER" and liveType 0 in resolveScreenName.
         */
        PRE_FOOTBALL(screenName = "PreSoccer"),
        PRE_BASKETBALL(screenName = "PreBasketball"),
        PRE_TENNIS(screenName = "PreTennis"),
        PRE_VOLLEYBALL(screenName = "PreVolleyball"),
        PRE_HOCKEY(screenName = "PreHockey"),
        PRE_HANDBALL(screenName = "PreHandball"),
        PRE_PING_PONG(screenName = "PrePingPong"),
        PRE_MMA(screenName = "PreMMA"),
        PRE_SNOOKER(screenName = "PreSnooker"),
        /**
         * resolveScreenName returns this and the next two entries only for SOCCER, BASKETBALL and
         * TENNIS, when liveType is neither 0 nor 1 (null included). The other sports have no entry
         * of this kind.
         */
        LONG_TERM_FOOTBALL(screenName = "UMSoccer"),
        LONG_TERM_BASKETBALL(screenName = "UMBasketball"),
        LONG_TERM_TENNIS(screenName = "UMTennis"),
        MOST_PLAYER(screenName = "MostBets"),
        AUTHORS(screenName = "Authors"),
        LOTTERY(screenName = "LotteryHomePage"),
        MY_TEMPLATES(screenName = "LotteryTemplateList"),
        TEMPLATE_CODE(screenName = "LotteryTemplateCode"),
        KENO_RESULTS(screenName = "ExpressKenoResult"),
        SUPER_KENO_RESULTS(screenName = "SuperKenoResult"),
        FOUR_PLUS_FOUR_RESULTS(screenName = "RendaTecResult"),
        MEGA_FIVE_THIRTY_SIX_RESULTS(screenName = "BesdeBesResult"),
        MEGA_FIVE_RESULTS(screenName = "MegaFiveResult"),
        IXNOZO_HOW_TO_PLAY(screenName = "HowToPlay"),
        /**
         * Both CheckTicketFragment and KenoTelnoLixFragment report this name in trackActivity.
         */
        CHECK_TICKET(screenName = "CheckLottery"),
        KENO_PLAY(screenName = "ExpressKenoPlay"),
        SUPER_KENO_PLAY(screenName = "SuperKenoPlay"),
        FOUR_PLUS_FOUR_PLAY(screenName = "RendaTecPlay"),
        BESDE_BES_PLAY(screenName = "BesdeBesPlay"),
        VIRTUAL_IDMAN_PLAY(screenName = "VirtualIdmanPlay"),
        BINGO_PLAY(screenName = "BingoPlay"),
        VIRTUAL_EPOZ_PLAY(screenName = "VirtualEPozQazanPlay"),
        DIGITAL_GAME_PLAY(screenName = "VirtualCybeMexPlay"),
        GROOVE_PLAY(screenName = "VirtualGroovePlay"),
        LOTTERY_PLAY(screenName = "VirtualLotteryPlay"),
        KENO_HOMEPAGE(screenName = "KenoHomePage"),
        EPOZ_HOMEPAGE(screenName = "EPozQazanHomePage"),
        EPOZ_ALL_GAMES(screenName = "EPozQazanAllGames"),
        VIRTUAL_IDMAN_HOMEPAGE(screenName = "VirtualIdmanHomePage"),
        CAMPAIGNS(screenName = "Campaigns"),
        OLD_CAMPAIGNS(screenName = "OldCampaigns"),
        HISTORY_CAMPAIGNS(screenName = "CampaignsHistory"),
        RESPONSIBILITY(screenName = "Responsibility"),
        BETSLIP(screenName = "BetSlip"),
        COUPON_CONFIRM_SUCCESS(screenName = "CouponConfirmSuccess"),
        COUPON_CONFIRM_PENDING(screenName = "CouponConfirmPending"),
        COUPON_CONFIRM_FAIL(screenName = "CouponConfirmFail"),
        BASGEC(screenName = "FastPlay"),
        WITHDRAW(screenName = "WithDraw"),
        DEPOSITE(screenName = "Deposite"),
        ACCOUNT_VERIFY(screenName = "AccountVerify"),
        IDMAN_COUPONS(screenName = "IdmanCoupons"),
        EPOZ_COUPONS(screenName = "EPozQazanCoupons"),
        DIGITAL_GAME_COUPONS(screenName = "JaldaRixCoupons"),
        VIRTUAL_IDMAN_COUPONS(screenName = "VirtualIdmanCoupons"),
        LOTTERY_COUPONS(screenName = "LotteryCoupons"),
        MISLI_ARENA_COUPONS(screenName = "CommunityCoupons"),
        MISLI_ARENA_POPULAR_USERS(screenName = "CommunityPopularUsers"),
        CONTACT(screenName = "Contact"),
        PROFILE(screenName = "Profile"),
        ACCOUNT_HISTORY(screenName = "AccountHistory"),
        IDMAN_COUPON_DETAIL(screenName = "IdmanCouponDetail"),
        IDMAN_SHARED_COUPON(screenName = "IdmanBrasaTra"),
        EPOZ_COUPON_DETAIL(screenName = "EpozQazanCouponDetail"),
        EPOZ_SHARED_COUPON(screenName = "EPozQazanBrasaTra"),
        DIGITAL_GAME_COUPON_DETAIL(screenName = "JaldaRixCouponDetail"),
        LOTTERY_COUPON_DETAIL(screenName = "LotteryCouponDetail"),
        DIGITAL_GAME_SHARED_COUPON(screenName = "JaldaRixBrasaTra"),
        /**
         * Four shared-detail activities report this same name in trackActivity: Mega536, RendaTec,
         * SuperKeno and Keno.
         */
        LOTTERY_SHARED_COUPON(screenName = "LotteryBrasaTra"),
        LIVE_MATCH_DETAIL(screenName = "LiveMatchDetail"),
        PRE_MATCH_DETAIL(screenName = "PreMatchDetail"),
        PROMOCODE(screenName = "Promocode"),
        NOTIFICATION(screenName = "Notification"),
        ACCOUNT_INFORMATION(screenName = "AccountInformation"),
        NOTIFICATION_SETTINGS(screenName = "NotificationSettings"),
        NOTIFICATION_PERMISSION(screenName = "NotificationPermissions"),
        FAST_PLAY_SETTING(screenName = "FastPlaySetting"),
        FREEZE_ACCOUNT(screenName = "FreezeAccount"),
        CHANGE_PASSWORD(screenName = "ChangePassword"),
        /**
         * Reported for both LiveChatActivity and LiveChatFragment, so the two cannot be told apart
         * in analytics.
         */
        LIVE_CHAT(screenName = "LiveChat"),
    }


    /**
     * Case-insensitive substring test. For example, "LiveChatFragment" and "mainactivity" give
     * true, while "LiveChat" gives false. sendScreenView uses it to discard raw class names that
     * trackActivity could not map.
     */
    fun isUiScreen(screen: String): Boolean {
        val lower = screen.lowercase()
        // Both operands lowercase the same input, so the result matches whichever case the caller
        // used.
        val isUi = lower.contains("fragment") || screen.lowercase().contains("activity")
        if (isUi) return true

        return false
    }

    fun resolveScreenName(
        liveType: Int?,
        sportType: String?
    ): String {
        // sportType is matched exactly and case-sensitively. A value such as "soccer" matches no
        // branch and falls through to the code after this block. Every branch returns, so only
        // unmatched values reach the HOME_PAGE check below.
        when (sportType) {
            "SOCCER" -> {
                // Three-way split used only for SOCCER, TENNIS and BASKETBALL. For example, (1,
                // "SOCCER") gives "LiveSoccer", (0, "SOCCER") gives "PreSoccer", and (null,
                // "TENNIS") or (2, "TENNIS") give "UMTennis".
                when (liveType) {
                    1 -> return ScreenName.LIVE_SOCCER.screenName
                    0 -> return ScreenName.PRE_FOOTBALL.screenName
                    else -> return ScreenName.LONG_TERM_FOOTBALL.screenName
                }
            }

            "TENNIS" -> {
                when (liveType) {
                    1 -> return ScreenName.LIVE_TENNIS.screenName
                    0 -> return ScreenName.PRE_TENNIS.screenName
                    else -> return ScreenName.LONG_TERM_TENNIS.screenName
                }
            }

            "BASKETBALL" -> {
                when (liveType) {
                    1 -> return ScreenName.LIVE_BASKETBALL.screenName
                    0 -> return ScreenName.PRE_BASKETBALL.screenName
                    else -> return ScreenName.LONG_TERM_BASKETBALL.screenName
                }
            }

            "TABLE_TENNIS" -> {
                // For this and the following two-way sports, only liveType 1 counts as live. Any
                // other value, including 0, 2 and null, gives the Pre name. For example, (2,
                // "SNOOKER") gives "PreSnooker".
                return if (liveType == 1)
                    ScreenName.LIVE_PING_PONG.screenName
                else
                    ScreenName.PRE_PING_PONG.screenName
            }

            "ICE_HOCKEY" -> {
                return if (liveType == 1)
                    ScreenName.LIVE_HOCKEY.screenName
                else
                    ScreenName.PRE_HOCKEY.screenName
            }

            "SNOOKER" -> {
                return if (liveType == 1)
                    ScreenName.LIVE_SNOOKER.screenName
                else
                    ScreenName.PRE_SNOOKER.screenName
            }

            "VOLLEYBALL" -> {
                return if (liveType == 1)
                    ScreenName.LIVE_VOLLEYBALL.screenName
                else
                    ScreenName.PRE_VOLLEYBALL.screenName
            }

            "ALL" -> return ScreenName.LIVE_ALL.screenName

            "MMA" -> {
                return if (liveType == 1)
                    ScreenName.LIVE_MMA.screenName
                else
                    ScreenName.PRE_MMA.screenName
            }

            "HANDBALL" -> {
                return if (liveType == 1)
                    ScreenName.LIVE_HANDBALL.screenName
                else
                    ScreenName.PRE_HANDBALL.screenName
            }
        }

        // This returns ScreenName.HOME_PAGE.screenName ("HomePage"), the same name trackActivity
        // sends for MainActivity, so both paths report the home screen under one string.
        if (sportType == "HOME_PAGE") {
            return ScreenName.HOME_PAGE.screenName
        }

        // Unknown sport types are passed through unchanged as the screen name. For example,
        // "CRICKET" is reported as "CRICKET", and a null sportType yields an empty string.
        return sportType.orEmpty()
    }



    /**
     * Holds the simple names of screens that trackActivity never reports. The elements are
     * nullable because KClass.simpleName is nullable.
     */
    private val excludedScreens = setOf(
        JalsaNoActivity::class.simpleName,
        EInstantLandscapeActivity::class.simpleName,
        EInstantPortraitActivity::class.simpleName,
        GameWebViewActivity::class.simpleName,
    )

    /**
     * Exact, case-sensitive match against simple names. A fully qualified class name or a
     * differently cased name is not treated as excluded. Within this object only trackActivity
     * consults it, so trackScreenName and sendScreenView still report these names when given them
     * directly.
     */
    fun isExcludedScreen(className: String): Boolean {
        return excludedScreens.contains(className)
    }

    // Activity üçün
    fun trackActivity(className: String) {
        // Returning here skips both the map construction and every send, so an excluded screen
        // produces no analytics event, no Telnenix call and no log line.
        if (isExcludedScreen(className)) return

        // The map is rebuilt on every call. Several classes share one reported name, so the name
        // does not identify the class. For example, KenoCouponDetailActivity,
        // MegaCouponDetailActivity, IxnozoCouponDetailActivity and NsoftCouponDetailActivity all
        // report "LotteryCouponDetail". Fragments and a bottom sheet are keyed here too, by their
        // simple names, so they can be tracked through this method.
        val screenNameMap = mapOf(
            MainActivity::class.simpleName to ScreenName.HOME_PAGE.screenName,
            LoginActivity::class.simpleName to ScreenName.LOGIN.screenName,
            RegisterActivity::class.simpleName to ScreenName.REGISTER.screenName,
            ForgotPasswordActivity::class.simpleName to ScreenName.FORGOT_PASSWORD.screenName,
            MostPlayedActivity::class.simpleName to ScreenName.MOST_PLAYER.screenName,
            AuthorsMainPageActivity::class.simpleName to ScreenName.AUTHORS.screenName,
            IxnozoHomeActivity::class.simpleName to ScreenName.LOTTERY.screenName,
            EkspresKenoResultsFragment::class.simpleName to ScreenName.KENO_RESULTS.screenName,
            SuperKenoResultsFragment::class.simpleName to ScreenName.SUPER_KENO_RESULTS.screenName,
            RendaTecResultFragment::class.simpleName to ScreenName.FOUR_PLUS_FOUR_RESULTS.screenName,
            Mega5ResultFragment::class.simpleName to ScreenName.MEGA_FIVE_RESULTS.screenName,
            Mega536ResultFragment::class.simpleName to ScreenName.MEGA_FIVE_THIRTY_SIX_RESULTS.screenName,
            CheckTicketFragment::class.simpleName to ScreenName.CHECK_TICKET.screenName,
            KenoTelnoLixFragment::class.simpleName to ScreenName.CHECK_TICKET.screenName,
            KenoMainActivity::class.simpleName to ScreenName.KENO_HOMEPAGE.screenName,
            EPozMainActivity::class.simpleName to ScreenName.EPOZ_HOMEPAGE.screenName,
            ZenneRexMainActivity::class.simpleName to ScreenName.VIRTUAL_IDMAN_HOMEPAGE.screenName,
            ResponsibilityActivity::class.simpleName to ScreenName.RESPONSIBILITY.screenName,
            ConfirmCouponActivity::class.simpleName to ScreenName.BETSLIP.screenName,
            BasgecBottomSheetDialogFragment::class.simpleName to ScreenName.BASGEC.screenName,
            RulesFragment::class.simpleName to ScreenName.IXNOZO_HOW_TO_PLAY.screenName,
            ExpressKenoTicketActivity::class.simpleName to ScreenName.KENO_PLAY.screenName,
            SuperKenoTicketActivity::class.simpleName to ScreenName.SUPER_KENO_PLAY.screenName,
            RendaTecTicketActivity::class.simpleName to ScreenName.FOUR_PLUS_FOUR_PLAY.screenName,
            FiveFifthsTicketActivity::class.simpleName to ScreenName.BESDE_BES_PLAY.screenName,
            PromocodeActivity::class.simpleName to ScreenName.PROMOCODE.screenName,
            ProfileMainActivity::class.simpleName to ScreenName.PROFILE.screenName,
            HistoryActivity::class.simpleName to ScreenName.ACCOUNT_HISTORY.screenName,
            ContactActivity::class.simpleName to ScreenName.CONTACT.screenName,
            ChangePasswordActivity::class.simpleName to ScreenName.CHANGE_PASSWORD.screenName,
            WithDrawTypeFragment::class.simpleName to ScreenName.WITHDRAW.screenName,
            DepositTypeFragment::class.simpleName to ScreenName.DEPOSITE.screenName,
            AccountVerifyActivity::class.simpleName to ScreenName.ACCOUNT_VERIFY.screenName,
            CouponDetailFragment::class.simpleName to ScreenName.IDMAN_COUPON_DETAIL.screenName,
            BrasaTraDetailActivity::class.simpleName to ScreenName.IDMAN_SHARED_COUPON.screenName,
            EInstantCouponDetailActivity::class.simpleName to ScreenName.EPOZ_COUPON_DETAIL.screenName,
            SolriDexSharedDetailActivity::class.simpleName to ScreenName.EPOZ_SHARED_COUPON.screenName,
            CybeMexCouponDetailActivity::class.simpleName to ScreenName.DIGITAL_GAME_COUPON_DETAIL.screenName,
            CybeMexSharedDetailActivity::class.simpleName to ScreenName.DIGITAL_GAME_SHARED_COUPON.screenName,
            MegaCouponDetailActivity::class.simpleName to ScreenName.LOTTERY_COUPON_DETAIL.screenName,
            Mega536SharedDetailActivity::class.simpleName to ScreenName.LOTTERY_SHARED_COUPON.screenName,
            IxnozoCouponDetailActivity::class.simpleName to ScreenName.LOTTERY_COUPON_DETAIL.screenName,
            RendaTecSharedDetailActivity::class.simpleName to ScreenName.LOTTERY_SHARED_COUPON.screenName,
            SuperKenoSharedDetailActivity::class.simpleName to ScreenName.LOTTERY_SHARED_COUPON.screenName,
            KenoSharedDetailActivity::class.simpleName to ScreenName.LOTTERY_SHARED_COUPON.screenName,
            KenoCouponDetailActivity::class.simpleName to ScreenName.LOTTERY_COUPON_DETAIL.screenName,
            AccountFreezeActivity::class.simpleName to ScreenName.FREEZE_ACCOUNT.screenName,
            EventDetailActivity::class.simpleName to ScreenName.PRE_MATCH_DETAIL.screenName,
            EventLiveDetailActivity::class.simpleName to ScreenName.LIVE_MATCH_DETAIL.screenName,
            MenuActivity::class.simpleName to ScreenName.MENU.screenName,
            NsoftCouponDetailActivity::class.simpleName to ScreenName.LOTTERY_COUPON_DETAIL.screenName,
            UserInformationActivity::class.simpleName to ScreenName.ACCOUNT_INFORMATION.screenName,
            NotificationPrefActivity::class.simpleName to ScreenName.NOTIFICATION_SETTINGS.screenName,
            CommunicationPrefsActivity::class.simpleName to ScreenName.NOTIFICATION_PERMISSION.screenName,
            BasGecPrefActivity::class.simpleName to ScreenName.FAST_PLAY_SETTING.screenName,
            LiveChatActivity::class.simpleName to ScreenName.LIVE_CHAT.screenName,
            LiveChatFragment::class.simpleName to ScreenName.LIVE_CHAT.screenName,
        )

        // The lookup key must be the class's simple name exactly as KClass.simpleName gives it.
        val screenName = screenNameMap[className]
        // Unmapped classes fall back to their own name, which sendScreenView then drops if the
        // name contains "activity" or "fragment". For example, an unmapped "FooActivity" sends
        // nothing, while an unmapped class without either word is reported under its class name.
        // Only screenName is passed, so the name is used as is and never resolved by sport.
        sendScreenView(screenName ?: className)
    }

    // String üçün
    fun trackScreenName(screenName: String) {
        // Sends the string as given, with no class-map lookup and no exclusion check. A string
        // containing "activity" or "fragment" is still discarded by sendScreenView.
        sendScreenView(screenName)
    }

    /**
     * Order matters: the name is resolved first, UI-looking names are filtered out, and only then
     * are the three sinks called, each with the same final name. gameName affects only the
     * AnalyticsTracker bundle and the log line.
     */
    fun sendScreenView(
        screenName: String? = null,
        liveType: Int? = null,
        sportType: String? = null,
        gameName: String? = null
    ) {
        // 1. Əgər live və ya sportType parametrləri varsa, onları resolveScreenName vasitəsilə əldə edirik
        val name = if (liveType != null || sportType != null || screenName == null) {
            // Passing any sport argument makes the explicit screenName be ignored. For example,
            // sendScreenView("Foo", liveType = 1, sportType = "SOCCER") reports "LiveSoccer". A
            // liveType with a null sportType resolves to an empty name rather than to screenName.
            resolveScreenName(liveType, sportType)
        } else {
            // 2. Əks halda birbaşa ötürülən screenName istifadə edilir
            screenName
        }

        // A filtered name returns before any sink is called, so AnalyticsTracker and Telnenix are
        // either both reached or both skipped.
        if (isUiScreen(name)) {
            return
        }

        val bundle = Bundle().apply {
            putString("screen_name", name)
            // The game_id key is added only for a non-null, non-empty gameName, so events without
            // a game carry screen_name alone.
            if (!gameName.isNullOrEmpty()) {
                putString("game_id", gameName)
            }
        }

        // The event name is fixed, so every screen is reported under the same event and told apart
        // only by the bundle's screen_name.
        AnalyticsTracker.sendEvent(
            eventName = "screen_view",
            bundle = bundle
        )

        // Reads MyApplication.currentActivity at the moment of the call, so it receives whatever
        // activity the application holds as current then. That is not necessarily the screen being
        // reported when a fragment or bottom sheet is tracked.
        Telnenix.showRealTimeInApp(
            activity = MyApplication.currentActivity,
            screenName = name,
            resultCode = 666
        )

        // page_type and page_title carry the same resolved name. environment and domain are
        // constant for every call.
        val params = HashMap<String, String>().apply {
            put("page_type", name)
            put("page_title", name)
            put("environment", "prod")
            put("domain", "brand.example")
        }

        // Called after the in-app request, using the map built just above.
        Telnenix.pageView(params)

        // The tag is "ScreenManager", not the object's name. A null gameName is logged as an empty
        // suffix.
        Log.d("ScreenManager", "screenName -> $name  gameName : ${gameName ?: ""}")
    }
}
