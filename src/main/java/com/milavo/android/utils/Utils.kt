/*
 * Shared helpers for the app: sport-type checks, market visibility, screen navigation, toasts and
 * popups, resource and drawable lookups, unit conversion, text normalisation and clipboard
 * copying. Many helpers reach the foreground activity through MyApplication.currentActivity
 * instead of taking a context, so an activity must be current when they run. Navigation goes
 * through startActivity, startActivityWithFlags or startActivityForResult, which build an intent
 * against that activity and merge in an optional bundle. The event-detail openers choose a target
 * screen from a tab-type integer. openVeldeRio writes sport and phase into the shared
 * VeldeRioManager filters before it launches the list screen, and that screen reads them from
 * there.
 */
package com.milavo.android.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.util.CombinationCounter
import androidx.core.content.ContextCompat
import app.coupon.period.GameProvider
import com.bumptech.glide.request.RequestOptions
import app.resources3.DrawableResources
import app.resources3.ResourceIds
import app.resources3.ResourceIdsPrimary
import app.resources3.StringResources
import app.push.SessionManager
import app.glide2.SvgLoader
import com.milavo.android.MyApplication
import com.milavo.android.models.FavoriteEvent
import com.milavo.android.models.Market
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.ui.scenes.epoz.webview.EInstantLandscapeActivity
import com.milavo.android.ui.scenes.epoz.webview.EInstantPortraitActivity
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.ui.scenes.splash.SplashActivity
import com.milavo.android.ui.scenes.velderio.VeldeRioActivity
import com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.EventLiveDetailActivity
import com.milavo.android.ui.scenes.velderio.eventdetail.belvavio.EventDetailActivity
import com.milavo.android.ui.views.EmptyStateView
import com.milavo.android.utils.helpers.AppConfigHelper
import com.milavo.android.utils.helpers.FavouriteHelper
import com.milavo.android.utils.manager.VeldeRioManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.math.BigInteger
import java.util.Locale
import kotlin.math.min

object Utils {
    @JvmStatic
    fun isTeamSport(sportType: String?): Boolean {
        // Matching is exact and case-sensitive, so "soccer" or null returns false.
        return (sportType == "SOCCER"
                || sportType == "BASKETBALL")
    }

    @JvmStatic
    fun isIndoorSport(sportType: String?): Boolean {
        // TENNIS counts here along with the three court and rink sports. Any other value,
        // including null, returns false.
        return (sportType == "BASKETBALL"
                || sportType == "VOLLEYBALL"
                || sportType == "ICE_HOCKEY" || sportType == "TENNIS")
    }

    @JvmStatic
    fun isSupportedSport(sportType: String?): Boolean {
        // Seven exact type names are accepted. TABLE_TENNIS is not among them, though
        // isAnySupportedSport accepts it.
        return (sportType == "SOCCER" || sportType == "BASKETBALL"
                || sportType == "HANDBALL" || sportType == "VOLLEYBALL"
                || sportType == "ICE_HOCKEY" || sportType == "TENNIS"
                || sportType == "MOTO_GP")
    }

    @JvmStatic
    fun isAnySupportedSport(sportType: String?): Boolean {
        // The same seven types as isSupportedSport plus TABLE_TENNIS.
        return (sportType == "SOCCER" || sportType == "BASKETBALL"
                || sportType == "HANDBALL" || sportType == "VOLLEYBALL"
                || sportType == "ICE_HOCKEY" || sportType == "TENNIS"
                || sportType == "MOTO_GP") ||
                sportType == "TABLE_TENNIS"
    }

    @JvmStatic
    fun isMarketDisplayable(market: Market?): Boolean {
        if (market == null) return false

        // A market cannot be judged before the velderio config is loaded, so it is hidden until
        // then.
        val config = VeldeRioManager.getInstance().config ?: return false

        // The config key joins type and subtype with an underscore. For example, type 3 and
        // subtype 12 give "3_12".
        val key = "${market.mMarketType}_${market.mMarketSubType}"

        // The config's market model gives the minimum number of outcomes this market must have.
        val marketTypeModel = config.getMarket(key)

        // Every condition must hold. For example, a config outcomeCount of 3 with only 2 outcomes
        // hides the market. The isNotEmpty check still matters when outcomeCount is 0. Only
        // statuses 1, -1 and -2 pass.
        return market.outcomes.size >= marketTypeModel.outcomeCount
                && market.mMarketType > 0
                && market.mMarketSubType > 0
                && market.outcomes.isNotEmpty()
                && (market.status == 1 ||
                market.status == -1 ||
                market.status == -2)
    }

    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        // Loading is skipped for a finishing or destroyed activity, because Glide throws when a
        // request is tied to a destroyed activity.
        if (MyApplication.currentActivity.isFinishing()
            || MyApplication.currentActivity.isDestroyed()
        ) return

        // A null or empty url clears the view, so a recycled ImageView does not keep showing its
        // previous image.
        if (url.isNullOrEmpty()) {
            Glide.with(MyApplication.currentActivity).clear(view)
        } else if (url.contains("svg")) {
            SvgLoader.loadSvgInto(MyApplication.currentActivity, Uri.parse(url), view)
        } else {
            // Other urls load with the view's own context. The RequestOptions is left at its
            // defaults, so no transformation is applied.
            Glide.with(view.context).apply {
                val transformation = RequestOptions()
                load(url).apply(transformation).into(view)
            }
        }
    }

    @JvmStatic
    fun logVerbose(tag: String?, message: String?) {
        // The !! means a null message throws NullPointerException instead of logging.
        Log.v(tag, message!!)
    }

    @JvmStatic
    fun openEventDetail(eventType: Int, sportType: String?, liveEventContentTabType: Int) {
        MyApplication.currentActivity.hideSoftKeyboard()
        // Detail screens receive the event id and sport type under these extra keys.
        val params = Bundle()
        params.putInt("event-id", eventType)
        params.putString(
            "sport-type",
            sportType
        )
        // Tab type 1 opens live detail. Tab type 2 goes to the velderio list for that sport and
        // phase, and the bundle is not used. Any other value opens pre-event detail.
        when (liveEventContentTabType) {
            // Passing true keeps the animation but still adds SINGLE_TOP and CLEAR_TOP, so an
            // existing detail screen in the task is brought back instead of stacking a new one.
            1 -> startActivityWithFlags(EventLiveDetailActivity::class.java, params, true)
            // The value 2 itself is passed on as the betting phase filter.
            2 -> openVeldeRio(sportType, liveEventContentTabType, false)
            else -> startActivityWithFlags(EventDetailActivity::class.java, params, true)
        }
    }


    @JvmStatic
    fun openEventDetailWithTab(
        eventType: Int,
        sportType: String?,
        liveEventContentTabType: Int,
        selectedTab: Int
    ) {
        MyApplication.currentActivity.hideSoftKeyboard()
        val params = Bundle()
        params.putInt("event-id", eventType)
        params.putString(
            "sport-type",
            sportType
        )
        // Only the extra selectedTabIndex differs from openEventDetail. Routing is identical.
        params.putInt("selectedTabIndex", selectedTab)
        when (liveEventContentTabType) {
            1 -> startActivityWithFlags(EventLiveDetailActivity::class.java, params, true)
            2 -> openVeldeRio(sportType, liveEventContentTabType, false)
            else -> startActivityWithFlags(EventDetailActivity::class.java, params, true)
        }
    }


    @JvmStatic
    fun openEventDetailWithContentTab(
        eventId: Int,
        sportType: String?,
        liveEventContentTabType: Int,
        contentTabType: String?
    ) {
        MyApplication.currentActivity.hideSoftKeyboard()
        val params = Bundle()
        params.putInt("event-id", eventId)
        params.putString(
            "sport-type",
            sportType
        )
        // The string contentTabType is stored under the key "liveEventContentTabType". That is
        // separate from the integer parameter of the same name, which only chooses the screen.
        params.putString(
            "liveEventContentTabType",
            contentTabType
        )
        when (liveEventContentTabType) {
            1 -> startActivityWithFlags(
                EventLiveDetailActivity::class.java,
                params,
                true
            )

            2 -> openVeldeRio(sportType, liveEventContentTabType, false)
            else -> startActivityWithFlags(
                EventDetailActivity::class.java,
                params,
                true
            )
        }
    }

    @JvmStatic
    fun openVeldeRio(sportType: String?, liveEventContentTabType: Int?, isRefresh: Boolean) {
        // A null sport type or phase leaves the earlier filter value in place, so state from a
        // previous call carries over.
        sportType?.let {
            VeldeRioManager.getInstance().filters.sportType =
                it
        }
        liveEventContentTabType?.let {
            VeldeRioManager.getInstance().filters.bettingPhase =
                it
        }
        // The refresh flag is handed to FavouriteHelper before the screen opens.
        FavouriteHelper.getInstance().setFetching(isRefresh)
        // No extras are passed and no animation is used, because the list screen works from the
        // shared filters.
        startActivityWithFlags(VeldeRioActivity::class.java, null, false)
    }

    @JvmStatic
    fun openLogin(activity: Activity?) {
        // CLEAR_TOP with SINGLE_TOP brings an existing LoginActivity forward and finishes
        // everything above it. With a null activity the intent is built but nothing starts.
        val intent = Intent(activity, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)
        if (activity != null) {
            activity.startActivity(intent)
        }
        if (activity != null) {
            // Zero transition resources suppress the change animation on top of the NO_ANIMATION
            // flag.
            activity.overridePendingTransition(0, 0)
        }
    }

    @JvmStatic
    fun openPdf(url: String?) {
        val activity = MyApplication.currentActivity

        // The method returns quietly when there is no activity or no url.
        if (activity == null || url.isNullOrEmpty()) return

        val finalUrl = if (!url.startsWith("http")) "http://$url" else url
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(Uri.parse(finalUrl), "application/pdf")
        }

        // If no installed app handles PDFs, the exception is logged and nothing is shown.
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e(Utils::class.java.name, e.message!!)
        }
    }

    @JvmStatic
    fun openUrl(url: String?) {
        val activity = MyApplication.currentActivity

        if (activity == null || url.isNullOrEmpty()) return

        // The scheme rule is the same as in openPdf.
        val finalUrl = if (!url.startsWith("http")) {
            "http://$url"
        }
        else {
            url
        }

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl))
        // There is no catch here, so an ActivityNotFoundException reaches the caller.
        activity.startActivity(intent)
    }

    @JvmStatic
    fun toAsciiUpper(key: String): String {
        // Only these six uppercase letters become ASCII. For example, "İÇ" becomes "IC". Lowercase
        // letters and other non-ASCII letters such as Ə are left unchanged.
        return key
            .replace("Ç", "C")
            .replace("İ", "I")
            .replace("Ö", "O")
            .replace("Ü", "U")
            .replace("Ş", "S")
            .replace("Ğ", "G")
    }

    @JvmStatic
    fun toAsciiLower(key: String): String {
        // This is the lowercase counterpart of toAsciiUpper. The dotless "ı" becomes "i".
        return key
            .replace("ç", "c")
            .replace("ı", "i")
            .replace("ö", "o")
            .replace("ü", "u")
            .replace("ş", "s")
            .replace("ğ", "g")
    }

    @JvmStatic
    fun openSplash() {
        val intent = Intent(MyApplication.getContext(), SplashActivity::class.java)
        // The intent is started from the application context, which requires
        // FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP drops any activities above an existing splash.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)
        MyApplication.getContext().startActivity(intent)
    }

    @JvmStatic
    fun showToast(message: String?) {
        val inflater = MyApplication.currentActivity.getLayoutInflater()
        // The custom toast layout is inflated without a parent, so the toast's own view hosts it.
        val layout = inflater.inflate(ResourceIdsPrimary.toastLayout, null)
        // set message
        val textMessage = layout.findViewById<TextView>(ResourceIds.toastMessage)
        textMessage.setText(message)

        // Toast...
        val toast = Toast(MyApplication.currentActivity.getApplicationContext())
        toast.setView(layout)
        toast.setDuration(Toast.LENGTH_SHORT)
        // The toast sits 120dp below the top edge, converted to pixels with dpToPx.
        toast.setGravity(Gravity.TOP, 0, Utils.dpToPx(120f))
        toast.show()
    }

    @JvmStatic
    fun showServiceError(serviceErrorModel: ServiceErrorModel?) {
        // A null model or a null message falls back to the fixed default text. The popup is shown
        // with a null title.
        val message = getErrorMessage(serviceErrorModel)
        PopupDisplay.showSimplePopup(
            MyApplication.currentActivity,
            null,
            message,
        )
    }

    @JvmStatic
    fun showColoredToast(message: String?, color: Int = DrawableResources.toastBackground) {
        val inflater = MyApplication.currentActivity.getLayoutInflater()
        val layout = inflater.inflate(ResourceIdsPrimary.toastLayout, null)
        // set message
        val textMessage = layout.findViewById<TextView>(ResourceIds.toastMessage)
        val toastContainer = layout.findViewById<LinearLayout>(ResourceIds.toastContainer)
        textMessage.setText(message)
        // The text color resource comes from StringResources.toastTextColor and is resolved
        // against the current activity.
        textMessage.setTextColor(
            ContextCompat.getColor(
                MyApplication.currentActivity, StringResources.toastTextColor)
        )
        toastContainer.setBackground(
            ContextCompat.getDrawable(MyApplication.currentActivity, color)
        )
        // Toast...
        val toast = Toast(MyApplication.currentActivity.getApplicationContext())
        toast.setView(layout)
        toast.setDuration(Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.TOP, 0, Utils.dpToPx(120f))
        toast.show()
    }

    @JvmStatic
    fun showShortToast(context: Context?, message: String?) {
        // This uses the caller's context and the system's default toast look, unlike the
        // custom-layout toasts above.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun startActivity(aClass: Class<*>?, params: Bundle?) {
        // No flags are set, so each call pushes a new instance of the target.
        val intent = Intent(MyApplication.currentActivity, aClass)
        params?.let { intent.putExtras(it) }
        MyApplication.currentActivity.startActivity(intent)
    }

    @JvmStatic
    fun getTotalCombinations(numberCount: Int, grupNum: Int): BigInteger {
        // The count comes entirely from CombinationCounter and is returned as a BigInteger.
        return CombinationCounter(numberCount, grupNum).total
    }

    @JvmStatic
    fun startActivityWithFlags(aClass: Class<*>?, params: Bundle?, addAnimations: Boolean) {
        val intent = Intent(MyApplication.currentActivity, aClass)
        // When animations are off, both steps are needed. The flag covers the incoming activity,
        // and overridePendingTransition after the start covers the current transition.
        if (!addAnimations) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
        // These flags are always added. An instance already in the task is brought forward and the
        // activities above it are finished, instead of a duplicate being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        params?.let { intent.putExtras(it) }
        MyApplication.currentActivity.startActivity(intent)
        if (!addAnimations) {
            MyApplication.currentActivity.overridePendingTransition(0, 0)
        }
    }

    @JvmStatic
    fun startActivityForResult(
        aClass: Class<*>?,
        requestCode: Int,
        params: Bundle?,
        includeAnimations: Boolean
    ) {
        val intent = Intent(MyApplication.currentActivity, aClass)
        // The request code is also put into the extras, so the started screen can read it.
        intent.putExtra("requestCode", requestCode)
        // SINGLE_TOP and CLEAR_TOP are added again below in every case, so this branch's net
        // effect is the NO_ANIMATION flag.
        if (!includeAnimations) intent.addFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_NO_ANIMATION
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        params?.let { intent.putExtras(it) }
        MyApplication.currentActivity.startActivityForResult(intent, requestCode)
        if (!includeAnimations) {
            MyApplication.currentActivity.overridePendingTransition(0, 0)
        }
    }

    @JvmStatic
    fun dpToPx(dp: Float): Int {
        val displayMetrics: DisplayMetrics =
            MyApplication.currentActivity.getResources().getDisplayMetrics()
        // Adding 0.5 before truncation rounds to the nearest pixel. For example, 3dp at density
        // 1.5 gives 4.5 + 0.5 = 5.
        return (dp * displayMetrics.density + 0.5f).toInt()
    }

    @JvmStatic
    val appVersionName: String
        get() {
            try {
                val packageInfo = MyApplication.currentActivity.getPackageManager()
                    .getPackageInfo(
                        MyApplication
                            .currentActivity.getPackageName(), 0
                    )
                // A null versionName is returned as an empty string.
                return packageInfo.versionName ?: ""
            } catch (e: PackageManager.NameNotFoundException) {
                // The checked lookup failure is rethrown unchecked, so callers do not have to
                // handle it.
                throw RuntimeException("Could not get package name: $e")
            }
        }



    @JvmStatic
    fun getResIdForType(equipmentType: Int): Int {
        // Types 1 to 4 map to their own drawables. Every other value gets the default drawable.
        return when (equipmentType) {
            1 -> DrawableResources.typeRes1
            2 -> DrawableResources.typeRes2
            3 -> DrawableResources.typeRes3
            4 -> DrawableResources.typeRes4
            else -> DrawableResources.typeResDefault
        }
    }

    @JvmStatic
    fun joinErrorMessages(errors: ArrayList<ServiceErrorModel>?): String {
        // This fallback text is returned when the list is null or empty.
        var strError = "Naməlum xəta baş verib."
        if (errors != null && errors.size > 0) {
            strError = ""
            for (i in errors.indices) {
                // trimIndent drops the blank first and last lines, so each message is followed by
                // one newline. For example, "A" and "B" give "A\nB\n". A null message appears as
                // "null".
                strError +=
                    """
                    ${errors[i].message}
                    
                    """.trimIndent()
            }
        }
        return strError
    }

    @JvmStatic
    fun getErrorMessage(serviceErrorModel: ServiceErrorModel?): String {
        // The fixed fallback text is used when the model or its message is null.
        return if (serviceErrorModel?.message != null) {
            serviceErrorModel.message.toString()
        } else "Naməlum xəta baş verib."
    }


    @JvmStatic
    fun getCouponStatusRes(couponStatus: Int, isWon: Boolean): Int {
        return when (couponStatus) {
            // Only status 1 looks at isWon. Statuses 2 to 4 ignore it.
            1 -> if (isWon) DrawableResources.couponStatus1Won else DrawableResources.couponStatus1
            2 -> DrawableResources.couponStatus2
            3 -> DrawableResources.couponStatus3
            4 -> DrawableResources.couponStatus4
            else -> DrawableResources.couponStatusDefault
        }
    }

    @JvmStatic
    fun maxOf(numbers: IntArray): Int {
        // This needs at least one element. An empty array throws ArrayIndexOutOfBoundsException
        // here.
        var max = numbers[0]
        for (i in 1 until numbers.size) {
            if (numbers[i] > max) max = numbers[i]
        }
        return max
    }
    @JvmStatic
    fun getTypeLabelRes(couponType: Int): Int {
        return when (couponType) {
            1 -> DrawableResources.typeLabel1
            2 -> DrawableResources.typeLabel2
            3 -> DrawableResources.typeLabel3
            4 -> DrawableResources.typeLabel4
            else -> DrawableResources.typeLabelDefault
        }
    }

    @JvmStatic
    fun getTypeIconRes(couponType: Int): Int {
        return when (couponType) {
            1 -> DrawableResources.typeIcon1
            2 -> DrawableResources.typeLabel2
            3 -> DrawableResources.typeLabel3
            4 -> DrawableResources.typeLabel4
            else -> DrawableResources.typeLabelDefault
        }
    }

    /**
     * Phases 1 to 4 have their own icons. Any other id gets the default icon.
     */
    @JvmStatic
    fun getPhaseIconRes(phaseId: Int): Int {
        return when (phaseId) {
            1 -> DrawableResources.phaseIcon1
            2 -> DrawableResources.phaseIcon2
            3 -> DrawableResources.phaseIcon3
            4 -> DrawableResources.phaseIcon4
            else -> DrawableResources.phaseIconDefault
        }
    }

    @JvmStatic
    fun createBetAmountSteps(): IntArray {
        // Indices 0 to 999 hold 1 to 1000. Index 1000 holds 1010, and the last index, 1149, holds
        // 2500, since (2500 - 1010) / 10 + 1 = 150.
        val steps = IntArray(1150) // 1000 (1-1000) + 150 (1010-2500)
        var index = 0

        // Add numbers from 1 to 1000
        for (i in 1..1000) {
            steps[index++] = i
        }

        // Add numbers divisible by 10 from 1010 to 2500
        for (i in 1010..2500 step 10) {
            steps[index++] = i
        }

        return steps
    }

    @JvmStatic
    fun getMultipleCouponOptions(): IntArray {
        // The logged-in member's own limit is used when present. Otherwise the app config's coupon
        // limit applies.
        val maxMultiCount = SessionManager.getMember()?.preferences?.multipleCouponLimit ?: AppConfigHelper.coupon.maxMultiCount

        // Every value from 1 to 250 is offered, then 300 and up in steps of 50. For example, a
        // limit of 420 gives 1 to 250, 300, 350 and 400, and 420 itself is left out. A limit of
        // 260 stops at 250, and a limit of 0 or below gives an empty array.
        val cappedMax = min(250, maxMultiCount)
        val steps = (1..cappedMax).toMutableList()

        if (maxMultiCount > 250) {
            for (i in 300..maxMultiCount step 50) {
                steps.add(i)
            }
        }

        return steps.toIntArray()
    }



    @JvmStatic
    fun parseFavoriteEvents(json: String?): ArrayList<FavoriteEvent> {
        // The anonymous TypeToken subclass keeps the generic list type that Gson needs at runtime.
        val listType = object : TypeToken<ArrayList<FavoriteEvent>>() {}.type
        val gson = Gson()
        // A null or empty string makes Gson return null, which becomes an empty list. Malformed
        // JSON throws JsonSyntaxException, which is not caught here.
        return if (gson.fromJson<Any>(json, listType) != null) gson.fromJson(json, listType) else ArrayList()
    }

    @JvmStatic
    fun getFormattedString(resourceId: Int, param: Int): String {
        // The int fills the resource's format argument. For example, "%d" with 5 gives "5".
        return MyApplication.currentActivity.resources.getString(resourceId, param)
    }

    @JvmStatic
    fun getScreenHeightDp(): Float {
        val displayMetrics = MyApplication.getContext().resources.displayMetrics
        // Pixels divided by density give dp. For example, 2400 px at density 3.0 gives 800. The
        // application context is used here instead of the current activity.
        return displayMetrics.heightPixels / displayMetrics.density
    }

    @JvmStatic
    fun getScreenWidthDp(): Float {
        val displayMetrics = MyApplication.getContext().resources.displayMetrics
        return displayMetrics.widthPixels / displayMetrics.density
    }

    @JvmStatic
    fun createIconLabel(label: String?, iconRes: Int): SpannableString {
        var content = SpannableString("")

        if (!label.isNullOrEmpty()) {
            // Three non-breaking spaces are appended, and the icon replaces the third. For "Live",
            // which has 4 characters, the span runs from 6 to 7, leaving two spaces as a gap and
            // keeping the icon on the label's line. A null or empty label gives an empty string.
            val labelWithSpaces = "$label\u00a0\u00a0\u00a0"
            content = SpannableString(labelWithSpaces)
            content.setSpan(
                ImageSpan(MyApplication.currentActivity, iconRes, ImageSpan.ALIGN_BOTTOM),
                label.length + 2,
                label.length + 3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return content
    }


    @JvmStatic
    fun getResourceString(resourceId: Int): String {
        return MyApplication.currentActivity.resources.getString(resourceId)
    }

    @JvmStatic
    fun getResourceText(resourceId: Int): CharSequence {
        return MyApplication.currentActivity.resources.getText(resourceId)
    }

    @JvmStatic
    fun containsNormalized(source: String, query: String?): Boolean {
        // A null or empty query always returns false, even for an empty source.
        return if (query.isNullOrEmpty()) {
            false
        } else {
            // Both sides are normalised the same way: uppercase special letters are mapped, then
            // the text is lowercased with a fixed German locale so the result does not depend on
            // the device's default locale, then the lowercase special letters are mapped. The
            // match is a prefix match. For example, "Ölkə" becomes "olkə", which starts with the
            // query "ÖL", normalised to "ol".
            toAsciiLower(toAsciiUpper(source).lowercase(Locale.GERMAN))
                .startsWith(toAsciiLower(toAsciiUpper(query).lowercase(Locale.GERMAN)))
        }
    }
    fun isPortraitGame(gameId: Int, provider: String?): Boolean {
        // A game is shown in portrait if its id is in this fixed list or its provider is in the
        // QUAD_SEVEN provider list.
        return gameId == 10007 || gameId == 10073 || gameId == 10074 ||
               gameId == 10085 || gameId == 20030 || gameId == 20032 ||
               GameProvider.QUAD_SEVEN.providerList.contains(provider)
    }

    fun isSpecialGameId(gameId: Int): Boolean {
        // A single id is checked.
        val specialGames = arrayOf(82500341)
        return specialGames.contains(gameId)
    }

    fun openInstantGame(gameId: Int, isTestMode: Boolean, provider: String?) {
        // Real play needs a logged-in session, so the login screen opens without animation and the
        // game is not started. Test mode skips this check.
        if (!isTestMode && !SessionManager.isLoggedIn()) {
            startActivityWithFlags(LoginActivity::class.java, null, false)
            return
        }

        val bundle = Bundle().apply {
            putInt("gameId", gameId)
            putString("provider", provider)
            // Test mode sends "FUN" and real play sends "REAL".
            putString("playType", if (isTestMode) "FUN" else "REAL")
        }
        val activityClass = if (isPortraitGame(gameId, provider)) {
            EInstantPortraitActivity::class.java
        } else {
            EInstantLandscapeActivity::class.java
        }
        // The plain startActivity adds no flags, so each launch creates a new game screen.
        startActivity(activityClass, bundle)
    }

    fun showEmptyState(message: String?, emptyStateView: EmptyStateView) {
        // A null or empty message is replaced by the fixed default error text.
        emptyStateView.showMessage(
            if (message.isNullOrEmpty()){
                "Naməlum xəta baş verib."
            }
            else message
        )
    }

    fun setAzerbaijaniLocale() {
        // Locale.setDefault changes what later Locale.getDefault() calls return in this process,
        // such as default-locale formatting.
        val locale = Locale("AZ", "az")
        Locale.setDefault(locale)
        Log.d("Locale", Locale.getDefault().toLanguageTag()) // Check if it says "az-AZ"
    }
    fun copyToClipboard(text: String?) {
        val clipboard = MyApplication.currentActivity
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label is the clip's description. The copied text is the content.
        val clip = ClipData.newPlainText("label", text)

        clipboard.setPrimaryClip(clip)
        Utils.showShortToast(MyApplication.currentActivity, "Kopyalandı")
    }

    /**
     * This copies like copyToClipboard and then shows its own fixed confirmation text.
     */
    fun copyCardNumber(text: String?, toastMessage: String?) {
        val clipboard = MyApplication.currentActivity
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", text)

        clipboard.setPrimaryClip(clip)
        Utils.showShortToast(MyApplication.currentActivity, "Üzvlük nömrəniz kopyalandı.")
    }

    fun dpToPxWithContext(context: Context, dp: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        // applyDimension returns a float, and toInt truncates, unlike dpToPx, which rounds. For
        // example, 3dp at density 1.5 gives 4 here but 5 from dpToPx.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            displayMetrics
        ).toInt()
    }

    fun getAppVersionCode(): Int {
        // The result stays 0 when the package lookup fails.
        var versionCode = 0
        try {
            val packageInfo = MyApplication.currentActivity
                .packageManager.getPackageInfo(
                    MyApplication.currentActivity.packageName, 0
                )
            versionCode = packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return versionCode
    }

    fun getStatusBarHeight(activity: Activity): Int {
        // The framework's status_bar_height dimension is looked up by name. If it is missing,
        // getIdentifier returns 0 and getDimensionPixelSize throws Resources.NotFoundException.
        return activity.resources
            .getDimensionPixelSize(activity.resources.getIdentifier("status_bar_height", "dimen", "android"))
    }
}
