/*
 * Models a shared betting coupon that Gson fills from short JSON keys. It adds helpers that
 * classify the coupon's status string and count the events still open, and it implements
 * Parcelable so the coupon can be written to and rebuilt from a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle fields in exactly the same order. Each nullable value is
 * preceded by a 0/1 presence int, and each list by its size. The nested user and event objects
 * write and read their own fields inline in the same stream.
 */
package com.milavo.android.models.social

import android.os.Parcel
import android.os.Parcelable
import app.extensions.orDefault
import app.util.DateUtils
import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The var properties (follow, like, comment and commendable state) can be changed in place after
 * parsing, while the rest stay fixed once the object is built.
 */
data class SocialCoupon(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("u")
    val user: SocialUser = SocialUser(),

    @SerializedName("ftsd")
    var followToSeeDetail: Boolean = false,

    @SerializedName("isF")
    var isFollowing: Boolean = false,

    @SerializedName("ec")
    val eventCount: Int = 0,

    @SerializedName("amn")
    val amount: Float = 0f,

    @SerializedName("to")
    val totalOdd: Float = 0f,

    @SerializedName("ern")
    val earnings: Float = 0f,

    @SerializedName("pern")
    val possibleEarnings: Float = 0f,

    @SerializedName("nop")
    val numberOfPlays: Int = 0,

    @SerializedName("tpa")
    val totalPlayedAmount: Float = 0f,

    @SerializedName("lc")
    var likeCount: Int? = null,

    @SerializedName("cc")
    var commentCount: Int = 0,

    @SerializedName("ct")
    val couponType: String? = null,

    @SerializedName("st")
    val sportType: String? = null,

    @SerializedName("mc")
    val multiCount: Int = 0,

    @SerializedName("cmb")
    val combinations: List<Int>? = null,

    @SerializedName("csd")
    val couponStartDate: Long = 0,

    @SerializedName("sd")
    val shareDate: Long = 0,

    @SerializedName("comma")
    var commendable: Boolean? = null,

    @SerializedName("s")
    val status: String? = null,

    @SerializedName("isL")
    var isLiked: Boolean = false,

    @SerializedName("b")
    val socialCouponEvents: ArrayList<SocialCouponEvent>? = null,

    @SerializedName("m")
    val multiplier: Int = 0,

    @SerializedName("colC")
    val columnCount: Int = 0,

    @SerializedName("desc")
    val description: String? = null,

    @SerializedName("limcom")
    val limitedComment: Boolean? = null
) : BaseModel(), Parcelable {

    // couponStartDate is taken as epoch milliseconds through Date(Long), and the day-name text
    // comes from DateUtils.formatDayName.
    fun getStartDate(): String {
        return DateUtils.formatDayName(Date(couponStartDate))
    }

    // Adds two disjoint counts: events outside phase 1 whose date is still in the future, and
    // phase 1 events whose result is NOT_DETERMINED. For example, one future non-phase-1 event,
    // one past non-phase-1 event and one undetermined phase 1 event give 1 + 1 = 2. A null event
    // list falls back through orDefault, as does a missing event date before the comparison.
    fun getActiveGameCount(): Int {
        // Events outside betting phase 1 that have not started yet
        val playableEventCount = socialCouponEvents
            ?.filterNot { it.bettingPhase == 1 }
            ?.count { it.date.orDefault() > System.currentTimeMillis() }.orDefault()

        // Events in betting phase 1 whose result is still open
        val nonDeterminedEventCount = socialCouponEvents
            ?.filter { it.bettingPhase == 1 }
            ?.count { it.result == "NOT_DETERMINED" }
            .orDefault()

        return playableEventCount + nonDeterminedEventCount
    }

    // The comparisons are exact and case-sensitive. A null status makes this check and the two
    // below return false, and a status such as PLAYABLE_PRE is neither ended nor ongoing.
    fun isCouponEnded(): Boolean {
        return status == "WON" || status == "LOST" || status == "CANCELLED"
    }

    // Treats both plain ongoing and live-playable coupons as running, and keeps them apart from
    // the pre-match check below.
    fun isOngoing(): Boolean {
        return status == "ONGOING" || status == "PLAYABLE_LIVE";
    }

    fun isPreMatch(): Boolean {
        return status == "PLAYABLE_PRE"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SocialCoupon> {
            // Reads in exactly the order writeToParcel writes. Booleans come back as int != 0. For
            // nullable fields, the first int is a presence flag, and the value is read only when
            // that flag is nonzero.
            override fun createFromParcel(parcel: Parcel) = SocialCoupon(
                id = parcel.readString(),
                user = SocialUser.CREATOR.createFromParcel(parcel),
                followToSeeDetail = parcel.readInt() != 0,
                isFollowing = parcel.readInt() != 0,
                eventCount = parcel.readInt(),
                amount = parcel.readFloat(),
                totalOdd = parcel.readFloat(),
                earnings = parcel.readFloat(),
                possibleEarnings = parcel.readFloat(),
                numberOfPlays = parcel.readInt(),
                totalPlayedAmount = parcel.readFloat(),
                likeCount = if (parcel.readInt() != 0) parcel.readInt() else null,
                commentCount = parcel.readInt(),
                couponType = parcel.readString(),
                sportType = parcel.readString(),
                multiCount = parcel.readInt(),
                combinations = if (parcel.readInt() != 0) List(parcel.readInt()) { parcel.readInt() } else null,
                couponStartDate = parcel.readLong(),
                shareDate = parcel.readLong(),
                commendable = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                status = parcel.readString(),
                isLiked = parcel.readInt() != 0,
                socialCouponEvents = if (parcel.readInt() != 0) ArrayList<SocialCouponEvent>().apply {
                    // The size int comes first, then that many events are rebuilt one after
                    // another from the same parcel.
                    repeat(parcel.readInt()) { add(SocialCouponEvent.CREATOR.createFromParcel(parcel)) }
                } else
                    null,
                multiplier = parcel.readInt(),
                columnCount = parcel.readInt(),
                description = parcel.readString(),
                limitedComment = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )

            override fun newArray(size: Int) = arrayOfNulls<SocialCoupon?>(size)

        }
    }

    // Any field added or moved here must be read at the same position in createFromParcel, or
    // every later read will be misaligned.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        user.writeToParcel(dest, flags)
        dest.writeInt(if (followToSeeDetail) 1 else 0)
        dest.writeInt(if (isFollowing) 1 else 0)
        dest.writeInt(eventCount)
        dest.writeFloat(amount)
        dest.writeFloat(totalOdd)
        dest.writeFloat(earnings)
        dest.writeFloat(possibleEarnings)
        dest.writeInt(numberOfPlays)
        dest.writeFloat(totalPlayedAmount)
        // A null count is written as a single 0, and a present one as 1 followed by the value, so
        // likeCount 5 becomes 1, 5.
        likeCount.also { number ->
            if (number == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(number)
            }
        }
        dest.writeInt(commentCount)
        dest.writeString(couponType)
        dest.writeString(sportType)
        dest.writeInt(multiCount)
        // Writes the presence flag, then the size, then each element, so [2, 3] becomes 1, 2, 2, 3
        // and null becomes 0.
        combinations.also { list ->
            if (list == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(list.size)
                list.forEach { dest.writeInt(it) }
            }
        }
        dest.writeLong(couponStartDate)
        dest.writeLong(shareDate)
        // Stores the three-state Boolean as null to 0, true to 1, 1, and false to 1, 0.
        commendable.also { boolean ->
            if (boolean == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(if (boolean) 1 else 0)
            }
        }
        dest.writeString(status)
        dest.writeInt(if(isLiked) 1 else 0)
        socialCouponEvents.also { events ->
            if (events == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(events.size)
                // Each event writes its own fields inline, and the reader relies on the size
                // written above to know how many to rebuild.
                events.forEach { it.writeToParcel(dest, flags) }
            }
        }
        dest.writeInt(multiplier)
        dest.writeInt(columnCount)
        dest.writeString(description)
        limitedComment.also { boolean ->
            if (boolean == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(if (boolean) 1 else 0)
            }
        }
    }

    // Returns 0 because no flags are reported for the parcel contents.
    override fun describeContents() = 0
}
