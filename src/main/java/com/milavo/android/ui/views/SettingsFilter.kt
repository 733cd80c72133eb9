/*
 * Settings menu strip: it lists the titles of settings screens in a FilterAdapter and, on
 * selection, replaces the current settings screen with the chosen one. Construction reads an
 * optional selected key from XML attributes. If the session member's approval status is APPROVED,
 * it drops the account verification entry. It then builds the adapter from the remaining titles
 * and marks the entry whose key matches. The adapter's positions and openItem's indexes both refer
 * to the same items list after the removal, so the two stay aligned.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.push.SessionManager
import app.resources3.StyleableAttrs
import app.ui.binding.CardListBinding3
import com.milavo.android.MyApplication
import com.milavo.android.ui.scenes.profile.settings.accountfreeze.AccountFreezeActivity
import com.milavo.android.ui.scenes.profile.settings.accountverify.AccountVerifyActivity
import com.milavo.android.ui.scenes.profile.settings.basgec.BasGecPrefActivity
import com.milavo.android.ui.scenes.profile.settings.notification.NotificationPrefActivity
import com.milavo.android.ui.scenes.profile.settings.permission.CommunicationPrefsActivity
import com.milavo.android.ui.scenes.profile.settings.userinfo.UserInformationActivity
import com.milavo.android.utils.Utils

/**
 * Filter listing the settings screens.
 */

class SettingsFilter(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    lateinit var binding: CardListBinding3

    var adapter: FilterAdapter? = null

    var filterView: SettingsFilter? = null

    private val items: MutableList<ActivityItem> = mutableListOf(
        ActivityItem("Məlumatlarım", UserInformationActivity::class.java, "personal_details"),
        ActivityItem("Hesab Təsdiqləmə", AccountVerifyActivity::class.java, "account_verify"),
        ActivityItem(
            "Bildiriş İcazələri",
            NotificationPrefActivity::class.java,
            "notifications"
        ),
        ActivityItem(
            "Əlaqə İcazələri",
            CommunicationPrefsActivity::class.java,
            "communication"
        ),
        ActivityItem("Baskeç Ayarları", BasGecPrefActivity::class.java, "basgec"),
        ActivityItem(
            "Şəxsi Kabinetini Dondur",
            AccountFreezeActivity::class.java,
            "account_freeze"
        ),
    )

    /**
     * The key links an entry to the selected-key attribute set in layout XML; the title is what
     * the adapter shows.
     */
    data class ActivityItem(
        val title: String, val activityClass: Class<*>,
        val key: String
    )


    init {
        initView(context, attrs)
    }

    companion object{

        private fun isAccountVerifyItem(it: ActivityItem) = it.key == "account_verify"

        @JvmStatic
        fun openItem(filter: SettingsFilter,position: Int) {

            // A position outside the list, such as the last index before an entry was removed, is
            // ignored.
            val item = filter.items.getOrNull(position) ?: return

            try {
                // Choosing the screen already shown does nothing; otherwise that screen is
                // finished before the new one starts. Any exception here is caught and dropped,
                // and navigation continues.
                if (item.activityClass == MyApplication.currentActivity.javaClass)
                    return
                MyApplication.currentActivity.finish()
            } catch (e: Exception) {
            }



            // Every screen except account verification gets showFilter set to true in its extras;
            // account verification gets no bundle.
            if(item.activityClass != AccountVerifyActivity::class.java) {
                val bundle = Bundle()
                bundle.putBoolean("showFilter", true)
                Utils.startActivityWithFlags(item.activityClass, bundle, false)
            }else{
                Utils.startActivityWithFlags(item.activityClass, null, false)
            }

        }
    }



    private fun initView(
        context: Context,
        attrs: AttributeSet?
    ) {
        // Stays null when the view is created without attributes or when the attribute is unset.
        var savedKey: String? = null
        attrs?.let{
            val a = this.context.obtainStyledAttributes(it, StyleableAttrs.attrsFilter)
            savedKey = a.getString(StyleableAttrs.attrsSelectedKey)
            a.recycle()
        }

        filterView = this

        val inflater = LayoutInflater.from(context)
        binding = CardListBinding3.inflate(inflater, this, true)

        // Get the current user
        val member = SessionManager.getMember()

        // If the user's approvalStatus is APPROVED, remove the AccountVerifyActivity from the list
        if (member?.approvalStatus == "APPROVED") {
            // The removal happens before the adapter and the selected index are computed, so every
            // later entry's index drops by one.
            items.removeAll { isAccountVerifyItem(it) }
        }

        adapter = FilterAdapter(items.map{ it.title}, context)

        binding.recyclerView.adapter = adapter

        // Selection defaults to the first entry when no key is given or none matches. Keys are
        // distinct, so at most one index matches. Example: key "basgec" with the verification
        // entry removed gives index 3.
        var pos = 0
       savedKey?.let{
           items.forEachIndexed{index, item ->
               if(item.key == savedKey){
                   pos = index
                   return@forEachIndexed
               }
           }

       }

        adapter?.apply {
            setSelectedIndex(pos)
            binding.recyclerView.scrollToPosition(pos)
            // Selecting an entry goes through openItem with this view's own items list.
            setOnSelectedListener { position ->
                openItem(this@SettingsFilter, position)
            }
        }


    }

}
