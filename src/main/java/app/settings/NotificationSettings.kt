/*
 * Keeps the editable state of a settings screen in a companion object, so one copy is shared by
 * all code that touches this class: account fields, three contact consents and eleven notification
 * switches. The apply methods load server data into that state, and setters and bindLeaguePass
 * compare edits with known values through flagIfChanged to raise hasChanges. The to methods copy
 * the current consents or switches into request or response objects. The email, mobileNumber and
 * bindLeaguePass comparisons read whatever userDetail holds when they run.
 */
package app.settings

import android.view.View
import app.push.SessionManager
import com.milavo.android.models.UserPreferences
import com.milavo.android.network.requests.NotificationPrefRequest
import com.milavo.android.network.requests.UserPreferencesPutRequest
import com.milavo.android.network.responses.NotificationPrefResponse
import com.milavo.android.network.responses.UserDetailResponse
import java.text.ParseException
import java.text.SimpleDateFormat

abstract class NotificationSettings {

    companion object {

        var fullName: String? = null
            set(value) {
                // The field is stored before any check, because the checks below read fullName
                // back through its getter.
                field = value
                // With no username known, the new name is compared with first and last name joined
                // by a space, for example "Ana Lee"; a null member skips the comparison.
                if (SessionManager.getMember()?.username == null) flagIfChanged("${SessionManager.getMember()?.firstName} ${SessionManager.getMember()?.lastName}", fullName)
                // An empty name clears the flag and skips the username check. Otherwise the
                // username comparison below decides when the username is known.
                if (fullName.isNullOrEmpty()) {
                    hasChanges = false
                    return
                }
                flagIfChanged(SessionManager.getMember()?.username, fullName)
            }
        var email: String? = null
            set(value) {
                field = value
                flagIfChanged(userDetail.email, email)
            }
        var birthDate: String? = null
        var mobileNumber: String? = null
            set(value) {
                field = value
                // The digits-only form of the new value is compared, so an entry of "0532 111" is
                // checked as "532111".
                flagIfChanged(userDetail.mobileNumber, mobileDigits)
            }
        var accountNumber: String? = null

        var smsAllowed = false
        var emailAllowed = false
        var callCenterAllowed = false
        var memberVerified = false
            set(value) {
                field = value
                // A null member or null marketingAllowed gives no comparison, so the flag is left
                // as it was.
                flagIfChanged(SessionManager.getMember()?.marketingAllowed, memberVerified)
            }

        var accountId: String? = null
        var placeholder: String? = null
        var extraText: String? = null

        var general = false
        var lostCoupon = false
        var matchResult = false
        var newGoal = false
        var nightNotification = false
        var redCard = false
        var substitution = false
        var wonCoupon = false
        var yellowCard = false
        var social = false
        var cornerKicks = false

        var hasLeaguePass = false
        /**
         * Set to true only inside flagIfChanged; cleared by applyUserDetail and when fullName is
         * set empty or null.
         */
        var hasChanges = false

        /**
         * Starts as a default response and is the baseline for the email, mobile and league pass
         * comparisons.
         */
        var userDetail: UserDetailResponse = UserDetailResponse()

        // Mobile number reduced to its digits, without a leading zero
        val mobileDigits: String
            get() {
                val phone = mobileNumber ?: return ""
                // Every non-digit is stripped, then one leading zero is dropped: "(0532)
                // 111-22-33" gives "05321112233" and then "5321112233". "00" gives "0", and an
                // empty or null number gives "".
                return if (phone.isNotEmpty()) phone.replace("[^0-9]*".toRegex(), "")
                    .let { if (it.isNotEmpty() && it[0] == '0') it.substring(1) else it } else ""
            }

        fun applyUserDetail(detail: UserDetailResponse?) {
            // A null detail leaves every field untouched. Several assignments below go through
            // setters that set hasChanges, so any setter that finds differing known values
            // marks it; a flag left from before the load is cleared first.
            detail?.let {
                hasChanges = false
                accountNumber = SessionManager.getMember()?.approvalStatus
                accountId = SessionManager.getMember()?.address
                fullName = SessionManager.getMember()?.username
                accountNumber = SessionManager.getMember()?.approvalStatus
                email = it.email

                // A date such as "1990-04-07" is read as yyyy-MM-dd and shown as "07.04.1990"; on
                // a ParseException the raw birthDay string is kept.
                birthDate = try {
                    val formatterOut = SimpleDateFormat("dd.MM.yyyy")
                    val formatterIn = SimpleDateFormat("yyyy-MM-dd")
                    formatterOut.format(formatterIn.parse(it.birthDay))
                } catch (er: ParseException) {
                    er.printStackTrace()
                    it.birthDay
                }

                hasLeaguePass = it.hasLeaguePass
                mobileNumber = it.mobileNumber
                // A null member or null flag becomes false here, and the setter then compares the
                // value with marketingAllowed.
                memberVerified = SessionManager.getMember()?.marketingAllowed == true

            }
        }

        fun applyUserPreferences(prefs: UserPreferences) {
            // A missing consent is treated as not allowed.
            smsAllowed = prefs.smsAllowed ?: false
            emailAllowed = prefs.emailAllowed ?: false
            callCenterAllowed = prefs.callCenterAllowed ?: false
        }

        fun applyNotificationPrefs(response: NotificationPrefResponse) {
            // Copies all eleven switches directly into the backing fields; hasChanges is not
            // touched.
            general = response.general
            lostCoupon = response.lostCoupon
            matchResult = response.matchResult
            newGoal = response.newGoal
            nightNotification = response.nightNotification
            redCard = response.redCard
            substitution = response.substitution
            wonCoupon = response.wonCoupon
            yellowCard = response.yellowCard
            social = response.social
            cornerKicks = response.cornerKicks
        }

        // Marks unsaved changes when both values are known and differ
        fun flagIfChanged(oldValue: Any?, newValue: Any?) {
            if (oldValue != null) {
                if (newValue != null) {
                    // The flag is only ever set here, so a later matching comparison keeps a
                    // flag that an earlier call set.
                    if (oldValue != newValue) hasChanges = true
                }
            }
        }

        fun bindLeaguePass(view: View) {
            // Only a tag equal to "Var" turns the pass on; any other tag, or none, turns it off
            // before the comparison.
            hasLeaguePass = view.tag == "Var"
            flagIfChanged(userDetail.hasLeaguePass, hasLeaguePass)
        }

        fun toUserPreferencesPutRequest(): UserPreferencesPutRequest {
            // Only the three consent flags go into this request; account fields are not sent.
            val r = UserPreferencesPutRequest()
            r.callCenterAllowed = callCenterAllowed
            r.smsAllowed = smsAllowed
            r.emailAllowed = emailAllowed
            return r
        }

        fun toNotificationPrefRequest(): NotificationPrefRequest {
            // The same eleven switches that applyNotificationPrefs reads are written out, so the
            // two stay field-for-field aligned.
            val r = NotificationPrefRequest()
            r.general = general
            r.lostCoupon = lostCoupon
            r.matchResult = matchResult
            r.newGoal = newGoal
            r.nightNotification = nightNotification
            r.redCard = redCard
            r.substitution = substitution
            r.wonCoupon = wonCoupon
            r.yellowCard = yellowCard
            r.social = social
            r.cornerKicks = cornerKicks
            return r
        }

        fun toNotificationPrefResponse(): NotificationPrefResponse {
            // Builds a response-shaped snapshot of the current switches, which
            // applyNotificationPrefs can load back unchanged.
            val r = NotificationPrefResponse()
            r.general = general
            r.lostCoupon = lostCoupon
            r.matchResult = matchResult
            r.newGoal = newGoal
            r.nightNotification = nightNotification
            r.redCard = redCard
            r.substitution = substitution
            r.wonCoupon = wonCoupon
            r.yellowCard = yellowCard
            r.social = social
            r.cornerKicks = cornerKicks
            return r
        }
    }
}
