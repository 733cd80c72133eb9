/*
 * Keeps the latest announcement count, important announcement, balance and campaign count in
 * process-wide companion fields, each paired with the Date it was stored. The update methods write
 * value and time together. The fresh checks pass those times to isWithinMinutes with windows of 4,
 * 1 and 3 minutes. The reset methods push the times back and put empty objects in place of the
 * values.
 */
package com.milavo.android.utils.helpers

import com.milavo.android.MyApplication
import com.milavo.android.models.Balance
import com.milavo.android.network.responses.AnnouncementCount
import com.milavo.android.network.responses.ImportantAnnouncementResponse
import com.milavo.presentation.remote.model.campaigns.UserCampaignCountUiModel
import app.extensions.isWithinMinutes
import java.util.Date

class UserDataCache {

    companion object {

        private var announcementCountTime: Date? = null
        private var importantAnnouncementTime: Date? = null
        private var balanceTime: Date? = null
        private var campaignCountTime: Date? = null

        private var announcementCount: AnnouncementCount? = null
        private var importantAnnouncement: ImportantAnnouncementResponse? = null
        private var balance: Balance? = null
        private var userCampaignCount: UserCampaignCountUiModel? = null

        // Backdates every timestamp by 15 minutes so all entries count as stale.
        fun resetCache() {
            // All four timestamps are set to this one Date object. 15 * 60 * 1000 is 900000 ms,
            // longer than any window the fresh checks use.
            val date = MyApplication.getCurrentDate()
            date.time = date.time - (15 * 60 * 1000)
            announcementCountTime = date
            balanceTime = date
            importantAnnouncementTime = date
            campaignCountTime = date
            setBalance(Balance())
            setAnnouncementCount(AnnouncementCount())
            setImportantAnnouncement(ImportantAnnouncementResponse())
            setUserCampaignCount(UserCampaignCountUiModel())
        }

        /**
         * Resets only the balance; the other entries keep their times and values.
         */
        fun resetBalance() {
            val date = MyApplication.getCurrentDate()
            date.time = date.time - (15 * 60 * 1000)
            balanceTime = date
            setBalance(Balance())
        }

        fun getAnnouncementCount() = announcementCount

        fun getBalance() = balance

        fun getUserCampaignCount() = userCampaignCount

        fun isAnnouncementCountFresh() = announcementCountTime.isWithinMinutes(4)

        fun isBalanceFresh() = balanceTime.isWithinMinutes(1)

        fun isCampaignCountFresh() = campaignCountTime.isWithinMinutes(3)

        /**
         * A null value leaves both the stored value and its time unchanged. Otherwise the stored
         * time is the caller's date, not the current time. The two update methods below work the
         * same way.
         */
        fun updateAnnouncementCount(announcementCount: AnnouncementCount?, date: Date) {
            announcementCount?.let {
                announcementCountTime = date
                UserDataCache.setAnnouncementCount(it)
            }
        }

        fun updateBalance(balance: Balance?, date: Date) {
            balance?.let {
                balanceTime = date
                UserDataCache.setBalance(it)
            }
        }

        fun updateUserCampaignCount(campaignCount: UserCampaignCountUiModel?, date: Date) {
            campaignCount?.let {
                campaignCountTime = date
                UserDataCache.setUserCampaignCount(it)
            }
        }

        /**
         * The class-name qualifier reaches the companion field past the parameter of the same
         * name. A plain assignment would target the parameter, which Kotlin rejects because
         * parameters are read-only.
         */
        fun setAnnouncementCount(announcementCount: AnnouncementCount?) {
            UserDataCache.announcementCount = announcementCount
        }

        fun setImportantAnnouncement(importantAnnouncement: ImportantAnnouncementResponse?) {
            UserDataCache.importantAnnouncement = importantAnnouncement
        }

        fun setBalance(balance: Balance?) {
            UserDataCache.balance = balance
        }

        fun setUserCampaignCount(campaignCount: UserCampaignCountUiModel?) {
            UserDataCache.userCampaignCount = campaignCount
        }
    }
}
