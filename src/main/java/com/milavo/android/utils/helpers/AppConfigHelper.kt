/*
 * Holds the app's remote configuration and acts on it. The values live in companion-level state,
 * so every AppConfigHelper instance shares them. updateConfig copies each non-null section of a
 * ConfigResponse into that state, switches Obsalio push from the common section, and then prunes
 * sub menus of menuItems against the configured game codes. The version section drives the update
 * checks, which can start UpdateAppActivity from the current activity.
 */
package com.milavo.android.utils.helpers

import android.content.Intent
import com.milavo.android.MyApplication
import com.milavo.android.models.ConfigCommon
import com.milavo.android.models.ConfigCoupon
import com.milavo.android.models.ConfigEFT
import com.milavo.android.models.ConfigPayment
import com.milavo.android.models.ConfigVersion
import com.milavo.android.network.responses.ConfigResponse
import com.milavo.android.ui.scenes.updateapp.UpdateAppActivity
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.Utils
import com.milavo.domain.model.MenuItemModel
import com.obsalio.Obsalio
import app.coupon.period.UpdateType
import app.extensions.isExpired
import app.extensions.orDefault
import app.extensions.copyOrEmpty
import java.util.Date

class AppConfigHelper {

    /**
     * All instances read and write these values. Most setters are private, so outside code changes
     * them only through the methods below.
     */
    companion object {
        var coupon: ConfigCoupon = ConfigCoupon()
            private set
        var version: ConfigVersion = ConfigVersion()
            private set
        private var eftInfos: ConfigEFT = ConfigEFT()
        var common: ConfigCommon = ConfigCommon()
            private set
        var payment: ConfigPayment = ConfigPayment()
            private set
        private var configDate: Date? = null
        private var isUpdateDialogShown: Boolean = false
        private var isMaintenanceDisabled: Boolean = true
        var obsalioEnabled: Boolean? = false
            private set
        var optionalFlag: Boolean? = false
            private set

        var epozLatestWinsRules: List<Any?> = emptyList()
            private set
        var subMenuFilters: List<String> = emptyList()
            private set
        /**
         * Unlike the other fields, menuItems has a public setter. filterMenuItems edits the sub
         * menus of these items in place and then reassigns the same list.
         */
        var menuItems: List<MenuItemModel> = emptyList()
    }


    /**
     * Reads the third component of version and treats a null build as 0. The result is true only
     * when that entry is enabled and its build exceeds 1360: build 1400 gives true, and null gives
     * false.
     */
    fun isAppUpdateRequired(): Boolean {
        val (_, _, info) = version
        return info.enable
                && info.build ?: 0 > 1360
    }

    /**
     * Returns true only when UpdateAppActivity was started. A forced update is checked first and
     * wins over an optional one, and a null build falls back to 1360. Example: current build 1400,
     * forced null (1360) and optional 1500 give an optional update.
     */
    fun checkAppUpdate(): Boolean {
        val currentBuild = Utils.getAppVersionCode()
        val (optionalInfo, forcedInfo) = version
        val forcedBuild = forcedInfo.build ?: 1360
        val optionalBuild = optionalInfo.build ?: 1360
        val updateType = if (forcedBuild > currentBuild) {
            UpdateType.FORCED_UPDATE
        } else if (optionalBuild > currentBuild) {
            UpdateType.OPTIONAL_UPDATE
        } else {
            null
        }
        if (updateType != null) {
            if (updateType == UpdateType.OPTIONAL_UPDATE) {
                // The optional update is offered at most once every 12 hours
                if (!Date(Prefs.getInstance().getLong("LAST_OPTIONAL_UPDATE_SHOW_TIME", 0L)).isExpired(43200000L)) {
                    return false
                }
                // The show time is saved before the screen opens, so the 12-hour window counts
                // from this attempt whatever the user chooses.
                Prefs.getInstance().putLong("LAST_OPTIONAL_UPDATE_SHOW_TIME", MyApplication.getCurrentDate().time)
            }
            val intent = Intent(MyApplication.currentActivity, UpdateAppActivity::class.java)
            intent.putExtra("update_type", updateType)
            MyApplication.currentActivity.startActivityForResult(intent, 4)
            return true
        }
        return false
    }

    fun isUpdateDialogShown(): Boolean {
        return isUpdateDialogShown
    }

    /**
     * A null response keeps every stored section but still re-runs the menu filter. Otherwise each
     * null section keeps its previous value, while epozLatestWinsRules is always overwritten.
     */
    fun updateConfig(response: ConfigResponse?, date: Date) {
        response?.run {
            configDate = date
            coupon?.let { AppConfigHelper.coupon = it }
            version?.let { AppConfigHelper.version = it }
            eftInfos?.let { AppConfigHelper.eftInfos = it }
            common?.let {
                AppConfigHelper.common = it

                // Push state is set again on every response that carries a common section.
                updateObsalioPush(it)
            }
            payment?.let { AppConfigHelper.payment = it }
            AppConfigHelper.epozLatestWinsRules =
                epozLatestWinsRules

        }

        filterMenuItems()
    }

    /**
     * A null isObsalioEnabled counts as false, so push is disabled unless the flag is explicitly
     * true.
     */
    fun updateObsalioPush(common: ConfigCommon) {
        common.isObsalioEnabled.orDefault(false)
            .let {
                if (it)
                    Obsalio.enablePush()
                else
                    Obsalio.disablePush()
            }
    }

    /**
     * A null argument is ignored and the previous value stays. setOptionalFlag behaves the same
     * way.
     */
    fun setObsalioEnabled(obsalioEnabled: Boolean?) {
        obsalioEnabled?.let {
            AppConfigHelper.obsalioEnabled = it.orDefault()
        }

    }

    fun setOptionalFlag(optionalFlag: Boolean?) {
        optionalFlag?.let {
            AppConfigHelper.optionalFlag = it.orDefault()
        }

    }

    fun setSubMenuFilters(list: List<String>) {
        subMenuFilters = list
    }


    fun isMaintenanceDisabled(): Boolean {
        return isMaintenanceDisabled
    }

    fun setMaintenanceDisabled(maintenanceDisabled: Boolean): Boolean {
        isMaintenanceDisabled = maintenanceDisabled
        return maintenanceDisabled
    }

    fun setUpdateDialogShown(updateDialogShown: Boolean): Boolean {
        isUpdateDialogShown = updateDialogShown
        return isUpdateDialogShown
    }

    /**
     * Filter app sub menus with remote config data
     */
    fun filterMenuItems() {
        // If the common config has no nsoftGames list, menuItems is left untouched.
        val nsoftGames = common.nsoftGames ?: return
        val menuItemList = menuItems

        val iterator = menuItemList.withIndex().iterator()

        while (iterator.hasNext()) {
            val item = iterator.next()
            val subMenu = item.value.subMenu
            if (subMenu != null) {
                // Collects entries whose code is set but not listed in nsoftGames, so entries with
                // a null code are kept. Example: with nsoftGames [A] and codes A, B and null, only
                // B is removed.
                val list = subMenu.filter {
                    it.code != null && !nsoftGames.contains(it.code)
                }.copyOrEmpty()

                if (!list.isNullOrEmpty()) {
                    list.iterator().forEach {
                        // Removes the entries from the item's own subMenu, so the change shows
                        // through menuItems without building new items.
                        subMenu.remove(it)
                    }
                } else {
                    menuItemList.copyOrEmpty()?.set(item.index, item.value)
                }
            }
        }

        menuItems = menuItemList
    }
}
