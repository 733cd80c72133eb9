/*
 * Turns incoming links into app screens: setAvatarName takes a link as text and setAvatarUri takes
 * a Uri, and both record the link in lastUri before routing it. A text link is completed with a
 * fixed host when it is not a valid URL. dispatchUri then either hands social links to the system,
 * or tracks the link, saves its "ref" parameter and passes the path and query to controlURIModel.
 * controlURIModel stores UTM parameters, splits the path into segments and picks a handler by the
 * first segment; each handler branches on segment count and values, fills a Bundle and starts an
 * activity through Utils. Two pieces of state carry across calls: lastUri, which handleProfile
 * reads, and the filters on the VeldeRioManager instance, which openVeldeRio rewrites before
 * starting its screen.
 */
package com.milavo.android.utils.manager

import app.events.credentials.AvatarPickerView
import app.events.credentials.SmartBeeTracker
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.URLUtil
import androidx.core.net.toUri
import com.milavo.android.MyApplication
import com.milavo.android.models.ConfigSport
import com.milavo.android.ui.scenes.authors.screen.AuthorsMainPageActivity
import com.milavo.android.ui.scenes.campaigns.CampaignsActivity
import com.milavo.android.ui.scenes.coupons.MyCouponsActivity
import com.milavo.android.ui.scenes.coupons.digitalgameshareddetail.CybeMexSharedDetailActivity
import com.milavo.android.ui.scenes.coupons.fourplusfourshareddetail.RendaTecSharedDetailActivity
import com.milavo.android.ui.scenes.coupons.kenoshareddetail.KenoSharedDetailActivity
import com.milavo.android.ui.scenes.coupons.megadetail.Mega536SharedDetailActivity
import com.milavo.android.ui.scenes.coupons.nsoftdetail.NsoftSharedDetailActivity
import com.milavo.android.ui.scenes.coupons.shareddetail.BrasaTraDetailActivity
import com.milavo.android.ui.scenes.coupons.socialshareddetail.SocialSharedDetailActivity
import com.milavo.android.ui.scenes.coupons.superkeno.SuperKenoSharedDetailActivity
import com.milavo.android.ui.scenes.coupons.virtualgameshareddetail.SolriDexSharedDetailActivity
import com.milavo.android.ui.scenes.zenmerex.expresskeno.ExpressKenoTicketActivity
import com.milavo.android.ui.scenes.zenmerex.expresskeno.KenoLiveStreamWebViewActivity
import com.milavo.android.ui.scenes.zenmerex.fivefifths.FiveFifthsTicketActivity
import com.milavo.android.ui.scenes.zenmerex.rendatec.RendaTecTicketActivity
import com.milavo.android.ui.scenes.zenmerex.superkeno.SuperKenoTicketActivity
import com.milavo.android.ui.scenes.epoz.EPozMainActivity
import com.milavo.android.ui.scenes.epoz.webview.EInstantLandscapeActivity
import com.milavo.android.ui.scenes.epoz.webview.EInstantPortraitActivity
import com.milavo.android.ui.scenes.game.GameWebViewActivity
import com.milavo.android.ui.scenes.game.GameWebViewLandscapeActivity
import com.milavo.android.ui.scenes.history.HistoryActivity
import com.milavo.android.ui.scenes.instantbet.MostPlayedActivity
import com.milavo.android.ui.scenes.keno.homepage.KenoMainActivity
import com.milavo.android.ui.scenes.keno.homepage.IxnozoHomeActivity
import com.milavo.android.ui.scenes.livechat.LiveChatActivity
import com.milavo.android.ui.scenes.livescore.LiveScoreActivity
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.ui.scenes.login.forgotpassword.ForgotPasswordActivity
import com.milavo.android.ui.scenes.login.resetpassword.ResetPasswordActivity
import com.milavo.android.ui.scenes.main.MainActivity
import com.milavo.android.ui.scenes.payment.deposit.main.PaymentDepositActivity
import com.milavo.android.ui.scenes.payment.withdraw.main.PaymentWithdrawActivity
import com.milavo.android.ui.scenes.playbycode.PlayByCodeActivity
import com.milavo.android.ui.scenes.profile.ProfileMainActivity
import com.milavo.android.ui.scenes.profile.settings.accountverify.AccountVerifyActivity
import com.milavo.android.ui.scenes.profile.settings.notification.NotificationPrefActivity
import com.milavo.android.ui.scenes.profile.settings.responsibility.ResponsibilityActivity
import com.milavo.android.ui.scenes.profile.settings.userinfo.UserInformationActivity
import com.milavo.android.ui.scenes.raffle.RaffleMainActivity
import com.milavo.android.ui.scenes.register.RegisterActivity
import com.milavo.android.ui.scenes.resultsandrules.ResultsAndRulesActivity
import com.milavo.android.ui.scenes.social.comment.SocialCommentActivity
import com.milavo.android.ui.scenes.social.main.SocialMainActivity
import com.milavo.android.ui.scenes.social.profile.SocialProfileActivity
import com.milavo.android.ui.scenes.velderio.VeldeRioActivity
import com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.EventLiveDetailActivity
import com.milavo.android.ui.scenes.velderio.eventdetail.belvavio.EventDetailActivity
import com.milavo.android.ui.scenes.template.TemplateActivity
import com.milavo.android.ui.scenes.welbezo.WelbeZoActivity
import com.milavo.android.ui.scenes.jalsano.JalsaNoActivity
import com.milavo.android.ui.scenes.jalsano.ZenneRexMainActivity
import com.milavo.android.ui.scenes.webview.WebViewActivity
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AppConfigHelper
import com.milavo.android.utils.helpers.KenoGameState
import com.milavo.android.utils.helpers.KenoTicketState
import com.milavo.android.utils.helpers.SuperKenoState
import com.milavo.android.utils.helpers.ExpressKenoState
import app.extensions.getFifth
import app.extensions.getFirst
import app.extensions.getFourth
import app.extensions.getSecond
import app.extensions.getSixth
import app.extensions.getThird
import app.extensions.isNonZero
import app.extensions.orDefault
import app.extensions.countOccurrences
import app.extensions.prepend
import app.extensions.removeEmptyStrings
import app.extensions.removeTrailingSlash
import app.extensions.valueOrDefault
import app.coupon.period.GameType
import app.coupon.period.KenoGameType
import launcher.LaunchTargetResolver
import app.data.api.GameLaunchApi
import com.milavo.domain.model.epoz.PreLaunchExtras
import app.resources3.LayoutIds
import app.push.SessionManager
import javax.inject.Inject

/**
 * Implements the two AvatarPickerView callbacks as link entry points. smartBeeManager records the
 * links that dispatchUri keeps in the app, and ePozRepository receives the pre-launch call that
 * launchGame makes before opening a game.
 */
class DynamicLinksManager @Inject constructor(
    private val smartBeeManager: SmartBeeTracker,
    private val ePozRepository: GameLaunchApi,
) :
    AvatarPickerView {

    /**
     * Sport slug used when a "canli-merc" link under "idman-novleri" names no sport, so
     * "/idman-novleri/canli-merc" opens phase 1 with this slug.
     */
    private val defaultSport = "futbol"


    /**
     * Opens the shared Keno ticket screen for the third segment of a
     * "/paylasilan-kupon/ekspress-keno/<id>" link and passes the id unchanged.
     */
    private fun openKenoSharedDetail(misliTicketId: String?) {
        val bundle = Bundle()
        bundle.putString("misliTicketId", misliTicketId)
        Utils.startActivityWithFlags(KenoSharedDetailActivity::class.java, bundle, false)
    }

    /**
     * Opens ResultsAndRulesActivity on the given tab for one game type. handleIxnozo uses it for
     * "4-4" links with KenoGameType.FOUR_PLUS_FOUR; for example, "/ixnozo/4-4/neticeler" gives tab
     * GAME_RESULTS.
     */
    private fun openResultsAndRulesForType(selectTab: String, type: Int) {
        val bundle = Bundle()
        bundle.putString("resultsAndRulesTab", selectTab)
        bundle.putInt("resultsAndRulesGameType", type)
        openActivityWithBundle(ResultsAndRulesActivity::class.java, bundle)

    }

    /**
     * Shared-detail screen for "/paylasilan-kupon/4-4/<id>"; the third segment travels under
     * "operatorBetId".
     */
    private fun openRendaTecSharedDetail(operatorBetId: String?) {
        val bundle = Bundle()
        bundle.putString("operatorBetId", operatorBetId)
        Utils.startActivityWithFlags(RendaTecSharedDetailActivity::class.java, bundle, false)
    }

    /**
     * Builds the same two extras as openResultsAndRulesForType. handleIxnozo passes BESDE_BES for
     * results and rules, and passes MEGA_FIVE only for the "meqa5-neticeler" segment.
     */
    private fun openBesdeBesResults(selectTab: String, type: Int) {
        val bundle = Bundle()
        bundle.putString("resultsAndRulesTab", selectTab)
        bundle.putInt("resultsAndRulesGameType", type)
        openActivityWithBundle(ResultsAndRulesActivity::class.java, bundle)

    }

    /**
     * Shared-detail screen for "/paylasilan-kupon/nsoft/<id>", keyed the same way as
     * openRendaTecSharedDetail.
     */
    private fun openNsoftSharedDetail(operatorBetId: String?) {
        val bundle = Bundle()
        bundle.putString("operatorBetId", operatorBetId)
        Utils.startActivityWithFlags(NsoftSharedDetailActivity::class.java, bundle, false)
    }

    /**
     * Hands the second segment of "/play-by-code/<code>" to PlayByCodeActivity as "shortCode".
     */
    private fun openPlayByCode(shortCode: String?) {
        val bundle = Bundle()
        bundle.putString("shortCode", shortCode)
        openActivityWithBundle(PlayByCodeActivity::class.java, bundle)
    }

    /**
     * Reached from both the "parol-yenileme" and "sifremi-sifirla" roots; the second segment
     * becomes the "code" extra.
     */
    private fun openResetPassword(code: String?) {
        val bundle = Bundle()
        bundle.putString("code", code)
        Utils.startActivityWithFlags(ResetPasswordActivity::class.java, bundle, false)
    }

    /**
     * Routes "/paylas/<id>" to MainActivity and passes only the second segment, as "shortenerId".
     */
    private fun openShortenedShare(list: ArrayList<String>) {
        val bundle = Bundle()
        bundle.putString("shortenerId", list.getSecond())
        Utils.startActivityWithFlags(MainActivity::class.java, bundle, false)
    }

    /**
     * Fallback for shared coupons whose second segment matches no known kind. isSaved is true only
     * for "yaddas-saxlanan": "/paylasilan-kupon/yaddas-saxlanan/55" gives id "55" with saved true,
     * and any other unknown kind gives saved false.
     */
    private fun openSavedCouponDetail(id: String?, isSaved: Boolean) {
        val bundle = Bundle()
        bundle.putString("publicCouponId", id)
        bundle.putBoolean("isSaved", isSaved)
        Utils.startActivityWithFlags(BrasaTraDetailActivity::class.java, bundle, false)
    }

    /**
     * Opens the social shared coupon for the third segment when the shared-coupon kind is the
     * social one.
     */
    private fun openSocialSharedDetail(publicCouponId: String?) {
        val bundle = Bundle()
        bundle.putString("publicCouponId", publicCouponId)
        Utils.startActivityWithFlags(SocialSharedDetailActivity::class.java, bundle, false)
    }

    /**
     * Sets the filters on the VeldeRioManager instance and then opens VeldeRioActivity. A null
     * slug sets only the betting phase and opens the screen without extras. handleSportsDeepLink
     * chooses the phase: 0 for plain paths, 1 for "canli-merc" and 2 for "uzun-muddetli". A
     * non-null slug opens the screen only for a configured sport whose seoFriendlyName equals it.
     * An unknown slug opens nothing and leaves the filters as they were.
     */
    private fun openVeldeRio(
        sportSlug: String?,
        bettingPhase: Int = 0,
        countryType: String? = "",
        league: String? = "",
    ) {
        sportSlug?.let {
            VeldeRioManager.getInstance().config.sports.forEach {
                if (it.value.seoFriendlyName == sportSlug) {
                    // The configured sport value replaces sportType only when it is non-null, so a
                    // sport entry without one keeps the previous sportType.
                    it.value.sport?.let {
                        VeldeRioManager.getInstance().filters.sportType = it
                    }
                    VeldeRioManager.getInstance().filters.bettingPhase = bettingPhase
                    // The three slugs are cleared before being set again, so a country or league
                    // from an earlier link cannot carry over. For example, a later
                    // "/idman-novleri/futbol" drops the country set by "/idman-novleri/futbol/x".
                    VeldeRioManager.getInstance().filters.setSportName(null)
                    VeldeRioManager.getInstance().filters.setCountrySlug(null)
                    VeldeRioManager.getInstance().filters.setLeagueSlug(null)

                    if (sportSlug.isNotEmpty()) {
                        VeldeRioManager.getInstance().filters.setSportName(
                            sportSlug.orEmpty())
                    }
                    if (!countryType.isNullOrEmpty()) {
                        VeldeRioManager.getInstance().filters.setCountrySlug(
                            countryType.orEmpty())
                    }
                    if (!league.isNullOrEmpty()) {
                        VeldeRioManager.getInstance().filters.setLeagueSlug(
                            league.orEmpty())
                    }

                    // isSeoDeeplink is true only when a country segment was given:
                    // "/idman-novleri/futbol/x" sets it and "/idman-novleri/futbol" does not.
                    val bundle = Bundle().apply {
                        putBoolean("isSeoDeeplink", !countryType.isNullOrEmpty())
                    }

                    Utils.startActivityWithFlags(VeldeRioActivity::class.java, bundle, false)
                }
            }
        } ?: run {
            // With no slug, the sport, country and league filters are left untouched and only the
            // phase changes.
            VeldeRioManager.getInstance().filters.bettingPhase = bettingPhase
            Utils.startActivityWithFlags(VeldeRioActivity::class.java, null, false)
        }
    }

    /**
     * Same extras as openResultsAndRulesForType; called with SUPER_KENO for the super-keno
     * "neticeler" and "oyun-qaydalari" segments.
     */
    private fun openSuperKenoResults(selectTab: String, type: Int) {
        val bundle = Bundle()
        bundle.putString("resultsAndRulesTab", selectTab)
        bundle.putInt("resultsAndRulesGameType", type)
        openActivityWithBundle(ResultsAndRulesActivity::class.java, bundle)
    }

    /**
     * Shared super-keno coupon, keyed as "publicCouponId" like openSavedCouponDetail.
     */
    private fun openSuperKenoSharedDetail(id: String?) {
        val bundle = Bundle()
        bundle.putString("publicCouponId", id)
        Utils.startActivityWithFlags(SuperKenoSharedDetailActivity::class.java, bundle, false)
    }

    /**
     * Used for both the "groove" and "epoz-qazan" shared-coupon kinds; the third segment becomes
     * "operatorBetId".
     */
    private fun openSolriDexSharedDetail(id: String?, provider: String?) {
        val bundle = Bundle()
        bundle.putString("operatorBetId", id)

        // The text after "provider=" is kept up to the next "&". When the text lacks that key,
        // the provider is empty.
        val cleanedProvider = provider?.substringAfter("provider=", "")?.substringBefore("&")

        // For the query "provider=abc&x=1" the extra is "abc". A null query gives a null extra,
        // because each ?. call yields null once its receiver is null.
        bundle.putString("provider", cleanedProvider)
        Utils.startActivityWithFlags(SolriDexSharedDetailActivity::class.java, bundle, false)
    }

    /**
     * Opens WebViewActivity without requiring login. The title defaults to the help title
     * resource, and only the how-to-play links pass a different title.
     */
    private fun openWebView(link: String?, pageTitle: String? = Utils.getResourceString(LayoutIds.helpTitle)) {
        val bundle = Bundle()
        bundle.putString("url", link)
        bundle.putString("title", pageTitle)
        bundle.putBoolean("isLoginRequire", false)
        openActivityWithBundle(WebViewActivity::class.java, bundle)
    }

    /**
     * Entry point for a link given as text; null or empty text is ignored. Text that URLUtil does
     * not accept as a URL is passed through prepend with the API host before it is parsed. lastUri
     * is assigned before dispatchUri so that handleProfile, which runs inside that call, reads
     * this link's query.
     */
    override fun setAvatarName(name: String?) {
        name?.takeIf { it.isNotEmpty() }?.let {

            val newUri = it.let {
                var correctedUrl = it
                if (!URLUtil.isValidUrl(it)) {
                    correctedUrl = it.prepend("https://apivx.misli.az")
                }
                return@let correctedUrl.toUri()
            }
            lastUri = newUri
            dispatchUri(newUri)

        }
    }

    override fun setAvatarUri(uri: Uri) {
        Log.d("DynamicLinksManager", "checkIsFromLink: $uri")

        lastUri = when {
            uri.toString().contains("misliaz://") -> {
                val correctedUrl = uri.toString().replace("misliaz://", "https://www.misli.az/")
                correctedUrl.toUri()
            }

            else -> {
                uri
            }
        }

        // A "ref" parameter is stored as the registration reference id and overwrites any earlier
        // one; a link without it leaves the stored value alone.
        lastUri?.getQueryParameter("ref")?.let { refId ->
            Prefs.getInstance().putString("REGISTER_REFERENCE_ID", refId)
        }
        controlURIModel(lastUri?.encodedPath.removeTrailingSlash(), uri.query)
    }

    /**
     * This is set in setAvatarUri and setAvatarName. handleProfile reads its "type" parameter
     * from the link being routed.
     */
    private var lastUri: Uri? = null


    /**
     * Handles "/digital-oyunlar" links only while the config reports the feature active. Two
     * segments launch one of three named games, each with a fixed GameType and the segment as game
     * name. Three segments launch GameType.NSOFT with the third segment and fromType "digital".
     * Any other name or count opens nothing.
     */
    private fun handleCybeMex(list: ArrayList<String>, query: String?) {
        if (AppConfigHelper.common.isCybeMexActive().valueOrDefault()) {
            // The favourite flag is the text after the first "=", cut at the next "&". For
            // example, both "fav=true" and "fav=true&x=1" give true.
            val isFavorite = query?.split("=")?.getOrNull(1)?.substringBefore("&")?.toBoolean() ?: false
            when (list.size) {
                2 -> {
                    when (list.getSecond()) {
                        "zeppelin" -> launchGame(
                            gameType = GameType.DIGITAL_ZEPPELIN_GAME,
                            gameName = list.getSecond(),
                            isFavorite = isFavorite
                        )

                        "qizil-tarlasi" -> launchGame(
                            gameType = GameType.DIGITAL_QIZIL_TARLA_GAME,
                            gameName = list.getSecond(),
                            isFavorite = isFavorite
                        )

                        "plinko" -> launchGame(
                            gameType = GameType.DIGITAL_PLINKO_GAME,
                            gameName = list.getSecond(),
                            isFavorite = isFavorite
                        )
                    }
                }

                3 -> launchGame(
                    gameType = GameType.NSOFT,
                    gameName = list.getThird(),
                    fromType = "digital",
                    isFavorite = isFavorite
                )
            }
        }
    }

    /**
     * Routes "/epoz-qazan" links. The root alone opens EPozMainActivity, three segments with any
     * non-empty query go straight to openEInstantGame, and two segments first need a usable game
     * id.
     */
    private fun handleEPoz(list: ArrayList<String>, query: String?) {
        when (list.size) {
            1 -> {
                openActivity(EPozMainActivity::class.java)
            }

            2 -> {
                // A null query becomes "0", and substringAfter returns the whole string when "id="
                // is missing. So "id=12&provider=abc" gives "12", no query gives "0", and "x=1"
                // gives "x=1", which does not parse as an Int.
                val defaultGameId = query.orDefault("0").substringAfter("id=").substringBefore("&")
                // This provider is not cut at "&" and only its emptiness is checked. When the key
                // is missing the whole query is kept, so the provider is non-empty whenever the
                // query is.
                val defaultProvider = query.orDefault("0").substringAfter("provider=")

                // a non-zero game id with a provider points to a game
                if (defaultGameId.toIntOrNull() != null && defaultProvider.isNotEmpty() && defaultGameId.toIntOrNull() != 0) {
                    openEInstantGame(query, list)
                } else if (list.getSecond() == "epoz-qazan") {
                    openActivity(EPozMainActivity::class.java)
                }

            }

            3 -> {
                if (!query.isNullOrEmpty()) {
                    openEInstantGame(query, list)
                }

            }
        }
    }

    private fun openEInstantGame(query: String?, list: ArrayList<String>) {
        // The parsing of handleEPoz is repeated here because this is also reached directly from
        // the three-segment path; here the provider ends at the next "&" and a missing key gives
        // an empty provider. Both a zero id and an id that is not a number open nothing.
        val gameId =
            query.orDefault("0").substringAfter("id=").substringBefore("&").toIntOrNull()
        val provider = query.orDefault("0").substringAfter("provider=", "").substringBefore("&")
        if (gameId == null) return
        if (provider.isEmpty()) return
        if (gameId != 0) {


            // Groove games open without login. For other providers a logged-out user is sent to
            // LoginActivity, and this call does not open the game.
            if (!SessionManager.isLoggedIn() && provider != "groove") {
                Utils.startActivity(LoginActivity::class.java, null)
            } else {
                val bundle = Bundle().apply {
                    putInt("gameId", gameId)
                    putString("playType", "REAL")
                    putString("provider", provider)
                }
                // Groove goes through launchGame with the whole query, so launchGame reads the
                // same id. For example, query "id=42&provider=groove" on "/epoz-qazan/foo"
                // launches GROOVE with gameId "42" and name "foo".
                if (provider == "groove") {
                    launchGame(GameType.GROOVE, fromType = "ixnozo", url = query, list = list)
                } else {
                    // Utils.isPortraitGame picks the portrait or the landscape activity for this
                    // id and provider, and both receive the same bundle.
                    if (Utils.isPortraitGame(gameId, provider)) {
                        Utils.startActivityWithFlags(
                            EInstantPortraitActivity::class.java,
                            bundle,
                            false
                        )
                    } else {
                        Utils.startActivityWithFlags(
                            EInstantLandscapeActivity::class.java,
                            bundle,
                            false
                        )
                    }
                }
            }
        }
    }

    /**
     * Serves both the "FAQ" and the "komek-webview" roots. The root alone opens the base help
     * page. With a second segment, "uzvluk" opens a page under the FAQ path, and every other
     * segment, the two named ones included, opens the help path followed by that segment. Longer
     * paths open nothing.
     */
    private fun openHelpPage(list: ArrayList<String>) {
        when (list.size) {
            1 -> {
                openWebView("https://www.misli.az/komek-webview")
            }

            2 -> {
                when (list.getSecond()) {
                    "pul-kocur" -> {
                        openWebView("https://www.misli.az/komek-webview/pul-kocur")
                    }

                    "uzvluk" -> openWebView("https://www.misli.az/FAQ/uzvluk")
                    "ekspres_keno" -> openWebView("https://www.misli.az/komek-webview/ekspres_keno")
                    else -> openWebView("https://www.misli.az/komek-webview/" + list.getSecond())
                }
            }
        }
    }

    /**
     * Routes "/keno" links. The rules and results tabs opened here carry no game-type extra,
     * unlike the ones from handleIxnozo. Three-segment paths are read only under "ekspres-keno",
     * and unknown segments open nothing.
     */
    private fun handleKeno(list: ArrayList<String>) {
        when (list.size) {
            1 -> {
                openActivity(KenoMainActivity::class.java)
            }

            2 -> {
                when (list.getSecond()) {
                    "biletini-yoxla" -> {
                        val bundle = Bundle()
                        bundle.putString("resultsAndRulesTab", "CHECK_TICKET")
                        openActivityWithBundle(
                            ResultsAndRulesActivity::class.java,
                            bundle
                        )
                    }

                    "ekspres-keno" -> {
                        if (ExpressKenoState.isFirstFlag()) {
                            openActivity(ExpressKenoTicketActivity::class.java)
                        } else {
                            openActivity(ExpressKenoTicketActivity::class.java)
                        }
                    }

                }
            }

            3 -> {
                if (list.getSecond() == "ekspres-keno") {
                    when (list.getThird()) {
                        "oyun-qaydalari" -> {
                            val bundle = Bundle()
                            bundle.putString("resultsAndRulesTab", "GAME_RULES")
                            openActivityWithBundle(
                                ResultsAndRulesActivity::class.java,
                                bundle
                            )
                        }

                        "neticeler" -> {
                            val bundle = Bundle()
                            bundle.putString("resultsAndRulesTab", "GAME_RESULTS")
                            openActivityWithBundle(
                                ResultsAndRulesActivity::class.java,
                                bundle
                            )
                        }

                        "keno-haqqinda" -> openActivity(KenoLiveStreamWebViewActivity::class.java)
                    }
                }
            }
        }
    }

    /**
     * Serves both the "ixnozo" and the "nsoft" roots and branches on segment count. One segment
     * opens IxnozoHomeActivity. Two segments open a game's ticket screen or the live-stream page.
     * Three segments open how-to-play pages, results, rules or raffle tabs, or launch nsoft and
     * groove games by the third segment.
     */
    private fun handleIxnozo(list: ArrayList<String>) {
        when (list.size) {
            1 -> {
                openActivity(IxnozoHomeActivity::class.java)
            }

            2 -> {
                when (list.getSecond()) {
                    "super-keno" -> {
                        if (SuperKenoState.isSessionActive()) {
                            openActivity(SuperKenoTicketActivity::class.java)
                        } else {
                            openActivity(SuperKenoTicketActivity::class.java)
                        }
                    }

                    "canli-yayim" -> {
                        // The live-stream page goes straight to WebViewActivity with a fixed title
                        // instead of openWebView's default help title.
                        val bundle = Bundle()
                        bundle.putString(
                            "url",
                            "https://www.misli.az/ixnozo/canli-yayim-webview"
                        )
                        bundle.putString("title", "Canlı Yayım")
                        bundle.putBoolean("isLoginRequire", false)
                        Utils.startActivityWithFlags(WebViewActivity::class.java, bundle, false)
                    }

                    "meqa5-36" -> {
                        if (KenoGameState.getFlagOne()) {
                            openActivity(FiveFifthsTicketActivity::class.java)
                        } else {
                            openActivity(FiveFifthsTicketActivity::class.java)
                        }
                    }

                    "4-4" -> {
                        if (KenoTicketState.isFirstFlag()) {
                            openActivity(RendaTecTicketActivity::class.java)
                        } else {
                            openActivity(RendaTecTicketActivity::class.java)
                        }
                    }

                    "besde-bes" -> {
                        if (KenoGameState.getFlagOne()) {
                            openActivity(FiveFifthsTicketActivity::class.java)
                        } else {
                            openActivity(FiveFifthsTicketActivity::class.java)
                        }
                    }
                }
                // This branch is reached through the "nsoft" root, which also calls
                // handleIxnozo. In that case "/nsoft/<game>" launches that game by its second
                // segment.
                if (list.getFirst() == "nsoft") {
                    launchGame(
                        gameType = GameType.NSOFT,
                        gameName = list.getSecond(),
                        fromType = "ixnozo"
                    )
                }
            }

            3 -> {
                when (list.getSecond()) {
                    "super-keno" -> {
                        when (list.getThird()) {
                            "how-to-play" -> openWebView(
                                "https://www.misli.az/ixnozo/super-keno/how-to-play-webview",
                                Utils.getResourceString(LayoutIds.howToPlayTitle)
                            )

                            "neticeler" -> openSuperKenoResults(
                                "GAME_RESULTS",
                                KenoGameType.SUPER_KENO.type
                            )

                            "oyun-qaydalari" -> openSuperKenoResults(
                                "GAME_RULES",
                                KenoGameType.SUPER_KENO.type
                            )
                        }
                    }

                    "nsoft" -> {
                        // Under the "ixnozo" root, "/ixnozo/nsoft/<game>" launches the game named
                        // by the third segment with fromType "ixnozo".
                        launchGame(
                            gameType = GameType.NSOFT,
                            gameName = list.getThird(),
                            fromType = "ixnozo"
                        )
                    }

                    "groove" -> {
                        launchGame(
                            gameType = GameType.GROOVE,
                            gameName = list.getThird(),
                            fromType = "ixnozo"
                        )
                    }


                    "1001-sevinc" -> {
                        // The third segment names the raffle tab to select. For example,
                        // "/ixnozo/1001-sevinc/x" passes "x" together with needDeeplink true.
                        val bundle = Bundle().apply {
                            putString(
                                "selectTab",
                                list[2]
                            )
                            putBoolean("needDeeplink", true)
                        }
                        Utils.startActivityWithFlags(RaffleMainActivity::class.java, bundle, false)
                    }

                    "4-4" -> {
                        when (list.getThird()) {
                            "how-to-play" -> openWebView(
                                "https://www.misli.az/ixnozo/4-4/how-to-play-webview",
                                Utils.getResourceString(LayoutIds.howToPlayTitle)
                            )

                            "neticeler" -> openResultsAndRulesForType(
                                "GAME_RESULTS",
                                KenoGameType.FOUR_PLUS_FOUR.type
                            )

                            "oyun-qaydalari" -> openResultsAndRulesForType(
                                "GAME_RULES",
                                KenoGameType.FOUR_PLUS_FOUR.type
                            )
                        }
                    }

                    "meqa5-36",
                    "besde-bes" -> {
                        // "meqa5-36" and "besde-bes" share these third segments, and only
                        // "meqa5-neticeler" selects MEGA_FIVE. "/ixnozo/meqa5-36/meqa5-neticeler"
                        // opens results for MEGA_FIVE, while "/ixnozo/meqa5-36/meqa5-36-neticeler"
                        // uses BESDE_BES.
                        when (list.getThird()) {
                            "besde-bes-neticeler",
                            "meqa5-36-neticeler" -> openBesdeBesResults(
                                "GAME_RESULTS",
                                KenoGameType.BESDE_BES.type
                            )

                            "how-to-play" -> openWebView(
                                "https://www.misli.az/ixnozo/besde-bes/how-to-play-webview",
                                Utils.getResourceString(LayoutIds.howToPlayTitle)
                            )

                            "meqa5-neticeler" -> openBesdeBesResults(
                                "GAME_RESULTS",
                                KenoGameType.MEGA_FIVE.type
                            )

                            "oyun-qaydalari" -> openBesdeBesResults(
                                "GAME_RULES",
                                KenoGameType.BESDE_BES.type
                            )
                        }
                    }

                }
            }
        }
    }

    /**
     * Central router, fed by setAvatarUri and dispatchUri with a path and a raw query. UTM values
     * are saved first, then the path is split and its first segment selects a handler. An unknown
     * first segment opens nothing.
     */
    private fun controlURIModel(url: String, query: String?) {
        if (query.orEmpty().contains("utm_source")) {
            // The raw query is placed after a fixed host only so that Uri can parse it. Each of
            // the five keys is then written, and getQueryParameter yields null for any key the
            // link lacks.
            val newUri = "https://www.misli.az?${query}".toUri()
            newUri.getQueryParameter("utm_source").let {
                Prefs.getInstance().putString("utm_source", it)
            }
            newUri.getQueryParameter("utm_medium").let {
                Prefs.getInstance().putString("utm_medium", it)
            }
            newUri.getQueryParameter("utm_campaign").let {
                Prefs.getInstance().putString("utm_campaign", it)
            }
            newUri.getQueryParameter("utm_content").let {
                Prefs.getInstance().putString("utm_content", it)
            }
            newUri.getQueryParameter("utm_term").let {
                Prefs.getInstance().putString("utm_term", it)
            }
        }

        // Paths are routed only when countOccurrences finds a "/". With the empty pieces removed,
        // "/keno/ekspres-keno" becomes ["keno", "ekspres-keno"], and that size of 2 is what the
        // handlers switch on.
        if (url.countOccurrences("/").isNonZero()) {
            val list = ArrayList(url.split("/")).removeEmptyStrings()
            when (list.getFirst()) {
                "sablon" -> openActivity(TemplateActivity::class.java)
                "spor-toto" -> openActivity(WelbeZoActivity::class.java)

                "binqo" -> {
                    launchGame(gameType = GameType.BINGO)

                }

                "groove" -> {
                    // The "/groove/<name>" root passes the query and the segment list, so
                    // launchGame takes the game id from "id=" and the name from the second
                    // segment.
                    launchGame(
                        gameType = GameType.GROOVE,
                        fromType = "ixnozo",
                        url = query,
                        list = list
                    )
                }

                "virtual-idman" -> handleZenneRex(list, query)
                "paylas" -> openShortenedShare(list)
                "play-by-code" -> openPlayByCode(list.getSecond())
                "populer-mac-sohbet" -> openActivity(LiveChatActivity::class.java)
                "hesabim" -> handleProfile(list)

                "kuponlar" -> openActivity(MyCouponsActivity::class.java)
                "1001-sevinc" -> openActivity(RaffleMainActivity::class.java)
                "idman-novleri" -> handleSportsDeepLink(list, query)
                "keno" -> handleKeno(list)
                "parol-yenileme" -> openResetPassword(list.getSecond())
                "epoz-qazan" -> handleEPoz(list, query)
                "sifremi-sifirla" -> openResetPassword(list.getSecond())
                "FAQ" -> openHelpPage(list)

                "uzvluk" -> handleRegistration(list)
                "digital-oyunlar" -> handleCybeMex(list, query)

                "misli-arena" -> handleSocial(list)
                "ekspertler" -> openActivity(AuthorsMainPageActivity::class.java)
                "nsoft" -> {
                    handleIxnozo(list)
                }

                "kampaniyalar" -> openCampaigns(list)
                "idman-novleri-canli-merc-detal" -> {
                    // For example, ".../futbol/123" opens the live detail for event 123 of the
                    // sport whose seoFriendlyName is "futbol".
                    val sportSlug = list.getSecond()
                    val eventId = list.getThird()
                    // a fourth "sohbet" segment opens the live chat tab
                    val tabType = list.getOrNull(3)?.takeIf { it == "sohbet" }?.let { "Canlı Söhbət" }
                    openLiveEvent(sportSlug, eventId, true, tabType)
                }

                "idman-novleri-merc-detal" -> {
                    val sportSlug = list.getSecond()
                    val eventId = list.getThird()
                    openLiveEvent(sportSlug, eventId, false)
                }


                "idman-novleri-canli-merc-teferruati" -> {
                    // This root opens the non-live detail, the same as "idman-novleri-merc-detal".
                    val sportSlug = list.getSecond()
                    val eventId = list.getThird()
                    openLiveEvent(sportSlug, eventId, false)

                }

                "ixnozo" -> handleIxnozo(list)
                "ixnozo-homepage" -> openActivity(IxnozoHomeActivity::class.java)

                "paylasilan-kupon" -> handleBrasaTra(list, query)
                "komek-webview" -> openHelpPage(list)
                "responsibility-merch" -> openActivity(ResponsibilityActivity::class.java)
                "en-cox-oynanan-mercler" -> openActivity(MostPlayedActivity::class.java)
            }
        }
    }

    /**
     * Routes "/hesabim" links by the second segment, and an unknown segment falls back to
     * ProfileMainActivity. Only the "kuponlar" case reads the query, and it reads it from lastUri
     * rather than from a parameter. It therefore depends on the entry points having set lastUri
     * for the link being routed.
     */
    private fun handleProfile(list: ArrayList<String>) {
        if (list.size == 1) {
            openActivity(ProfileMainActivity::class.java)
            return
        }

        when (list.getSecond()) {
            "pul-goturme" -> openActivity(PaymentWithdrawActivity::class.java)
            "pul-kocurme" -> openActivity(PaymentDepositActivity::class.java)
            "hesab-melumatlarim" -> openActivity(UserInformationActivity::class.java)
            "elaqe-bildiris-icazelerim" -> openActivity(NotificationPrefActivity::class.java)
            "hesabin-tesdiqi" -> openActivity(AccountVerifyActivity::class.java)
            "kuponlar" -> {
                // A missing "type" gives null and the comparison is false, so only type=keno opens
                // the Keno coupon screen.
                if (lastUri?.getQueryParameter("type").equals("keno")) {
                    val bundle = Bundle().apply {
                        putString("screenType", "Keno")
                    }
                    openActivityWithBundle(MyCouponsActivity::class.java, bundle)
                } else {
                    openActivity(MyCouponsActivity::class.java)
                }
            }

            "hesab-emeliyyatlarim" -> openActivity(HistoryActivity::class.java)
            else -> openActivity(ProfileMainActivity::class.java)
        }
    }

    /**
     * Under "/uzvluk", only "sifremi-unuttum" leads to a different screen. Other second segments
     * open registration, and three or more segments open nothing.
     */
    private fun handleRegistration(list: ArrayList<String>) {
        when (list.size) {
            1 -> {
                openActivity(RegisterActivity::class.java)

            }

            2 -> {
                if (list.getSecond() == "sifremi-unuttum") {
                    openActivity(ForgotPasswordActivity::class.java)
                } else {
                    openActivity(RegisterActivity::class.java)
                }
            }
        }
    }

    /**
     * Shared-coupon links need three or four segments. The second segment names the coupon kind
     * and the third is the id, so a fourth segment is accepted and ignored. For example,
     * "/paylasilan-kupon/super-keno/77" opens the super-keno shared detail for "77".
     */
    private fun handleBrasaTra(list: ArrayList<String>, query: String?) {
        when (list.size) {
            3, 4 -> {

                when (list.getSecond()) {
                    "ekspress-keno" -> {
                        openKenoSharedDetail(list.getThird())
                    }

                    "groove" -> {
                        // The whole query is passed on; the provider is extracted from it in
                        // openSolriDexSharedDetail.
                        openSolriDexSharedDetail(list.getThird(), query)
                    }

                    "misli-arena" -> {
                        openSocialSharedDetail(list.getThird())
                    }

                    "epoz-qazan" -> {
                        openSolriDexSharedDetail(list.getThird(), query)
                    }

                    "super-keno" -> {
                        openSuperKenoSharedDetail(list.getThird())
                    }

                    "meqa5-36",
                    "besde-bes" -> {
                        openMega536SharedDetail(list.getThird())
                    }

                    "4-4" -> {
                        openRendaTecSharedDetail(list.getThird())
                    }

                    "nsoft" -> {
                        openNsoftSharedDetail(list.getThird())
                    }

                    "digital-oyunlar" -> {
                        openCybeMexShared(list.getThird())
                    }

                    else -> {
                        openSavedCouponDetail(list.getThird(), list.getSecond() == "yaddas-saxlanan")
                    }
                }

            }
        }
    }


    /**
     * Sizes two and three are matched in order, so the first matching case wins.
     * "<root>/profil/rey" opens the profile with userId "rey" rather than the comment page, and
     * "<root>/<id>/rey" opens comments for coupon <id>. With two segments, "profil" passes a null
     * userId, and longer paths open nothing.
     */
    private fun handleSocial(list: ArrayList<String>) {
        when (list.size) {
            1 -> {
                openActivity(SocialMainActivity::class.java)
            }

            2, 3 -> {
                when {
                    list.getSecond() == "kuponlar" -> {
                        Utils.startActivityWithFlags(MyCouponsActivity::class.java, null, false)
                    }

                    list.getSecond() == "profil" -> {
                        val bundle = Bundle().apply {
                            putString("userId", list.getOrNull(2))
                        }
                        // Started for a result with request code 7; no other screen in this class
                        // is started this way.
                        Utils.startActivityForResult(SocialProfileActivity::class.java,7,bundle, false)
                    }

                    list.size > 2 && list.getThird() == "rey" -> {
                        val bundle = Bundle().apply {
                            putString("socialCouponId", list.getSecond())
                            putBoolean("isDeeplink", true)
                        }
                        Utils.startActivityWithFlags(SocialCommentActivity::class.java, bundle, false)
                    }

                    list.getSecond() == "ejdahalar" -> {
                        val bundle = Bundle().apply {
                            putBoolean("isPopularUser", true)
                        }
                        Utils.startActivityWithFlags(SocialMainActivity::class.java, bundle, false)
                    }

                    else -> Utils.startActivityWithFlags(SocialMainActivity::class.java, null, false)
                }
            }
        }
    }

    /**
     * Maps "/idman-novleri" paths onto openVeldeRio's phase, sport, country and league, or onto
     * openLiveEvent for event pages. Phase 1 marks "canli-merc" paths and phase 2 "uzun-muddetli";
     * other paths use 0 and take the second segment as the sport. Seven or more segments open
     * nothing.
     */
    private fun handleSportsDeepLink(list: ArrayList<String>, query: String?) {
        when (list.size) {
            1 -> openVeldeRio(bettingPhase = 0, sportSlug = null)
            2 -> {
                when {
                    list.getSecond() == "canli-merc" -> openVeldeRio(
                        bettingPhase = 1,
                        sportSlug = defaultSport
                    )

                    list.getSecond() == "dunya-cempionati" -> {
                        Utils.openVeldeRio("WC", 0, false)
                    }

                    list.getSecond() == "ekspertler" -> {
                        // The author id runs only to the next "&" when the query holds "utm_". For
                        // example, "author=7&utm_source=a" gives "7", "author=7" gives "7", and a
                        // query without "author=" gives null.
                        val userId = if (query?.contains("author=") == true) {
                            if (query.contains("utm_")) {
                                query.substringAfter("author=").substringBefore("&")
                            } else {
                                query.substringAfter("author=")
                            }
                        } else {
                            null
                        }
                        val bundle = Bundle().apply {
                            putString("userId", userId)
                            putInt("tabIndex", 0)
                        }

                        openActivityWithBundle(AuthorsMainPageActivity::class.java, bundle)
                    }

                    list.getSecond() == "canli-merc-neticeleri" -> Utils.startActivityWithFlags(
                        LiveScoreActivity::class.java,
                        null,
                        false
                    )

                    list.getSecond() == "en-cox-oynanan-mercler" -> openActivity(
                        MostPlayedActivity::class.java
                    )

                    else -> openVeldeRio(bettingPhase = 0, sportSlug = list.getSecond())
                }


            }

            3 -> {

                when {
                    list.getSecond() == "canli-merc" -> openVeldeRio(
                        bettingPhase = 1,
                        sportSlug = list.getThird()
                    )

                    list.getSecond() == "uzun-muddetli" -> openVeldeRio(
                        bettingPhase = 2,
                        sportSlug = list.getThird()
                    )

                    else -> openVeldeRio(
                        bettingPhase = 0,
                        sportSlug = list.getSecond(),
                        countryType = list.getThird()
                    )
                }
            }

            // After "canli-merc" the remaining segments are sport and country; otherwise they are
            // sport, country and league. For example, "/idman-novleri/futbol/c/l" sets league "l".
            4 -> {
                if (list.getSecond() == "canli-merc") {
                    openVeldeRio(
                        bettingPhase = 1,
                        sportSlug = list.getThird(),
                        countryType = list.getFourth()
                    )
                } else
                    openVeldeRio(
                        bettingPhase = 0,
                        sportSlug = list.getSecond(),
                        countryType = list.getThird(),
                        league = list.getFourth()
                    )
            }

            // Five segments under "canli-merc" set the filters down to league. Any other
            // five-segment path is an event page with the sport from the second segment and the
            // event id from the fifth, so "/idman-novleri/futbol/c/l/123" opens event 123.
            5 -> {
                when {
                    list.getSecond() == "canli-merc" -> openVeldeRio(
                        bettingPhase = 1,
                        sportSlug = list.getThird(),
                        countryType = list.getFourth(),
                        league = list.getFifth()
                    )

                    else -> openLiveEvent(list.getSecond(), list.getFifth(), false)
                }
            }

            // Six segments open a live event only under "canli-merc", with the sport third and the
            // id sixth; any other six-segment path opens nothing.
            6 -> {

                when {
                    list.getSecond() == "canli-merc" -> openLiveEvent(
                        list.getThird(),
                        list.getSixth(),
                        true
                    )

                }
            }
        }

    }

    /**
     * Routes "/virtual-idman" links. Two segments pass the second as the type and add "provider"
     * only when the query has a non-empty value for it; "provider=abc&x=1" gives "abc". Three
     * segments pass the third as the type with the provider fixed to "nsoft".
     */
    private fun handleZenneRex(list: ArrayList<String>, query: String?) {

        when (list.size) {
            1 -> openActivity(ZenneRexMainActivity::class.java)
            2 -> {
                val bundle = Bundle().apply {
                    putString("solriDexType", list.getSecond())
                    val provider = query.orDefault("").substringAfter("provider=", "").substringBefore("&")
                    if (provider.length > 0)
                        putString("provider", provider)
                }
                Utils.startActivityWithFlags(JalsaNoActivity::class.java, bundle, false)
            }

            3 -> {
                val bundle = Bundle().apply {
                    putString("solriDexType", list.getThird())
                    putString("provider", "nsoft")
                }
                Utils.startActivityWithFlags(JalsaNoActivity::class.java, bundle, false)
            }
        }
    }

    /**
     * Matches by substring, so a host counts wherever it appears in the string, a query included.
     */
    private fun isMisliUrl(url: String): Boolean {
        return url.contains("https://www.misli.az") || url.contains("https://www.misli.az") ||
                url.contains("https://apivx.misli.az") || url.contains("https://www.misli.az")
    }

    /**
     * Substring match on three social service names. dispatchUri sends a link outside the app only
     * when it matches here and isMisliUrl does not.
     */
    private fun isSocialUrl(url: String): Boolean {
        return url.contains("x.com") || url.contains("facebook") || url.contains("instagram")
    }

    /**
     * Shorthand for startActivityWithFlags with no extras and false as its last argument. Every
     * startActivityWithFlags call in this class passes false there, except the ones in
     * openLiveEvent.
     */
    private fun openActivity(activityClass: Class<out Any>) {
        Utils.startActivityWithFlags(activityClass, null, false)
    }

    private fun openActivityWithBundle(
        activityClass: Class<out Any>,
        bundle: Bundle,
    ) {
        Utils.startActivityWithFlags(activityClass, bundle, false)
    }

    /**
     * Two segments give the campaign slug. Three segments take the slug from the third segment and
     * set isPast true. Any other count opens CampaignsActivity with an empty bundle.
     */
    private fun openCampaigns(list: ArrayList<String>) {
        val bundle = Bundle().apply {
            if (list.size == 2) {
                putString(
                    "slug",
                    list.getSecond()
                )
            } else if (list.size == 3) {
                putString("slug", list.getThird())
                putBoolean("isPast", true)

            }
        }
        Utils.startActivityWithFlags(CampaignsActivity::class.java, bundle, false)
    }

    private fun openCybeMexShared(id: String?) {
        val bundle = Bundle()
        bundle.putString("transactionId", id)
        Utils.startActivityWithFlags(CybeMexSharedDetailActivity::class.java, bundle, false)
    }

    private fun openLiveEvent(
        sportType: String,
        id: String,
        isLive: Boolean,
        tabId: String? = null,
    ) {
        // A page opens only when a configured sport's seoFriendlyName equals sportType; an unknown
        // slug opens nothing. The id must be a decimal integer; any other id opens nothing.
        val eventId = id.toIntOrNull() ?: return
        VeldeRioManager.getInstance().config.sports.forEach {
            if (it.value.seoFriendlyName == sportType) {
                // The bundle carries the configured sport value, not the slug from the link, and
                // tabId is added only when one is given.
                val bundle = Bundle().apply {
                    putInt("event-id", eventId)
                    putString("sport-type", it.value.sport)
                    tabId?.let {
                        putString("liveEventContentTabType", it)
                    }
                }
                // Live events open EventLiveDetailActivity and others EventDetailActivity, both
                // with true as the last argument.
                if (isLive) {
                    Utils.startActivityWithFlags(
                        EventLiveDetailActivity::class.java,
                        bundle,
                        true
                    )
                } else {
                    Utils.startActivityWithFlags(EventDetailActivity::class.java, bundle, true)
                }
            }
        }

    }

    /**
     * Shared coupon screen for both the "meqa5-36" and the "besde-bes" kinds.
     */
    private fun openMega536SharedDetail(id: String?) {
        val bundle = Bundle()
        bundle.putString("publicCouponId", id)
        Utils.startActivityWithFlags(Mega536SharedDetailActivity::class.java, bundle, false)
    }


    /**
     * Starts the game web view for a GameType. When LaunchTargetResolver returns parameters for
     * the type and the favourite flag, a pre-launch call is sent first. The activity then opens
     * with type, source, name, id and play type "REAL".
     */
    private fun launchGame(
        gameType: GameType,
        gameName: String? = null,
        fromType: String? = null,
        url: String? = null,
        list: ArrayList<String>? = null,
        isFavorite: Boolean = false,
    ) {
        // A null url becomes "0", and without "id=" substringAfter keeps the whole string, so only
        // the calls that pass the query get a real id. For example, "id=9&provider=groove" gives
        // "9", while the calls without a url get "0".
        val defaultGameId = url.orDefault("0").substringAfter("id=").substringBefore("&")
        // When a segment list is given, its second segment wins over gameName; "/groove/abc" names
        // the game "abc".
        val name = list?.getOrNull(1)
        val launchParams = LaunchTargetResolver.resolve(gameType, isFavorite)

        if (launchParams != null) {
            val (logEvent, eventKey) = launchParams
            // failures of the pre-launch call must not block opening the game
            runCatching {
                ePozRepository.preLaunchGame(eventKey, logEvent, "REAL", PreLaunchExtras.None)
            }
        }

        // Only handleCybeMex passes isFavorite, and a true value picks the landscape web view.
        val activityClass = if (isFavorite) {
            GameWebViewLandscapeActivity::class.java
        } else {
            GameWebViewActivity::class.java
        }

        val bundle = Bundle().apply {
            putSerializable("gameType", gameType)
            putString("fromType", fromType)
            putString("gameName", name ?: gameName.orEmpty())
            putString("gameId", defaultGameId)
            putString("playType", "REAL")
        }

        // Uses Utils.startActivity, unlike the screens above, which go through
        // startActivityWithFlags.
        Utils.startActivity(activityClass, bundle)
    }

    /**
     * Routes the Uri built by setAvatarName, and an empty string does nothing. Links kept in the
     * app are tracked before routing, and controlURIModel gets the decoded path here, whereas
     * setAvatarUri passes encodedPath.
     */
    private fun dispatchUri(newUri: Uri) {
        val url = newUri.toString()
        // own links and any non-social link are handled in the app, social links open externally
        if (url.isNotEmpty() && (isMisliUrl(newUri.toString()) || !isSocialUrl(newUri.toString()))) {
            // Only links kept in the app reach the tracker and the ref store, so a social link
            // leaves the stored ref untouched.
            smartBeeManager.trackDeepLink(newUri)

            newUri.getQueryParameter("ref")?.let { refId ->
                Prefs.getInstance().putString("REGISTER_REFERENCE_ID", refId)
            }
            controlURIModel(newUri.path.removeTrailingSlash(), newUri.query)

        } else {
            if (url.isNotEmpty()) {
                // Social links are handed to the system as a VIEW intent in a new task on the
                // application context.
                val intent = Intent(Intent.ACTION_VIEW, newUri)
                // Android requires this flag when an activity is started from a context that is
                // not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                MyApplication.instance.startActivity(intent)
            }
        }
    }

}
