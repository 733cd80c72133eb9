/*
 * Models one event line of a social coupon: Gson fills it from short JSON keys, and it travels
 * between Android components as a Parcelable. The display getters rebuild a Score from the nested
 * SocialScore on every call. From that they derive score text, status text and a styled market and
 * outcome label. Market names, outcome names and sport icons come from the config held by the
 * VeldeRioManager singleton, with "-", empty or null returned when that config is null.
 * writeToParcel and CREATOR must keep the same field order, with an int presence flag before each
 * nullable non-string field.
 */
package com.milavo.android.models.social

import app.extensions.orDefault
import app.extensions.prepend
import util.OutcomeStatusBuilder
import app.util.ScoreFormatter
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.graphics.toColorInt
import com.milavo.android.models.MarketType
import com.milavo.android.models.Score
import com.milavo.android.utils.Utils
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * CREATOR passes arguments by position, so reordering these constructor parameters also requires
 * matching changes in writeToParcel and createFromParcel.
 */
data class SocialCouponEvent(

	@SerializedName("b") var banker: Boolean? = null,
	@SerializedName("bp") val bettingPhase: Int? = 0,
	@SerializedName("d") val date: Long? = null,
	@SerializedName("ei") val eventId: Int? = null,
	@SerializedName("en") val eventName: String? = null,
	@SerializedName("m") val mbc: Int? = null,
	@SerializedName("mi") val marketId: Int? = null,
	@SerializedName("mn") val marketName: String? = null,
	@SerializedName("mst") val marketSubType: Int? = null,
	@SerializedName("mt") val marketType: Int? = null,
	@SerializedName("on") val outcomeNo: Int? = null,
	@SerializedName("onm") val outcomeName: String? = null,
	@SerializedName("oo") val outcomeOdd: Float? = null,
	@SerializedName("r") var result: String? = null,
	@SerializedName("scr") val score: SocialScore? = null,
	@SerializedName("mov") val multiSpecialOddValue: String = "",
	@SerializedName("st") val sportType: String? = null,
	@SerializedName("lt") val longTerm: Boolean? = null,
	@SerializedName("mns") val marketNameSuffix: String? = null
) : BaseModel(), Parcelable {

	/**
	 * This is declared in the class body, so it stays out of equals, hashCode, copy and the
	 * parcel, and it is looked up again for each new instance.
	 */
	private val manager: VeldeRioManager = VeldeRioManager.getInstance()

	// Maps the score type names of a social team to the short keys used by Score
	private fun convertSocialTeamScore(team: SocialTeam): HashMap<String, Int> {
		val scoreMap: HashMap<String, Int> = HashMap()
		// A null score list gives an empty map and a null score is stored as 0. Every unrecognised
		// type shares the key "UN", so the last one wins. For example, REGULAR 2 and CORNER 5 give
		// {"r"=2, "co"=5}.
		team.scores?.forEach {
			scoreMap[
					when (it.type) {
						"REGULAR" -> "r"
						"CURRENT" -> "c"
						"INNING_1" -> "i1"
						"INNING_2" -> "i2"
						"INNING_3" -> "i3"
						"INNING_4" -> "i4"
						"INNING_5" -> "i5"
						"INNING_6" -> "i6"
						"INNING_7" -> "i7"
						"INNING_8" -> "i8"
						"INNING_9" -> "i9"
						"QUARTER_1" -> "q1"
						"QUARTER_2" -> "q2"
						"QUARTER_3" -> "q3"
						"QUARTER_4" -> "q4"
						"SET1" -> "s1"
						"SET2" -> "s2"
						"SET3" -> "s3"
						"SET4" -> "s4"
						"SET5" -> "s5"
						"SET6" -> "s6"
						"SET7" -> "s7"
						"RED_CARD" -> "rc"
						"YELLOW_CARD" -> "yc"
						"HALF_TIME" -> "ht"
						"CANCELLED" -> "cc"
						"EXTRA_INNING" -> "ei"
						"PENALTIES" -> "pe"
						"EXTRA_TIME" -> "et"
						"SHOOTOUT" -> "s"
						"CORNER" -> "co"
						else -> "UN"
					}
			] = it.score ?: 0
		}

		return scoreMap
	}

	/**
	 * The result is never null: a null score gives a default Score, and a null team gives empty
	 * home and away maps.
	 */
	fun convertSocialScoreToScore(): Score {
		val xScore = Score()
		score?.let {
			xScore.status = score.statusEnum
			xScore.sec = score.seconds
			xScore.min = score.minute
			// The maps are reset before the team checks so that an early return still leaves both
			// maps empty rather than at their defaults.
			xScore.homeScore = HashMap()
			xScore.awayScore = HashMap()

			// This return exits convertSocialScoreToScore itself, not just the let block.
			val homeTeam = score.homeTeam ?: return xScore
			val awayTeam = score.awayTeam ?: return xScore

			xScore.homeScore = convertSocialTeamScore(homeTeam)
			xScore.awayScore = convertSocialTeamScore(awayTeam)
		}
		return xScore
	}

	private fun isCustomScore(): Boolean {
		// A null type or subtype prints as "null" in the key, so such events never count as
		// custom. For example, type 2 and subtype 17 form "2_17", which matches.
		return "${marketType}_${marketSubType}" in arrayOf("2_17", "2_48", "2_52", "2_67", "2_658", "4_210", "4_211", "4_215")
	}

	private fun getCustomScore(): String {
		try {
			// The value and its prefix depend on the market key. Any missing count gives an empty
			// value after the prefix, and any exception gives "".
			val xScore = getConvertedScore() ?: return ""
			var prefix = "K: "

			val tempScore = when ("${marketType}_${marketSubType}") {
				"2_67", "2_52", "4_215", "4_210" -> {
					if (getConvertedScore()?.getScore("co") != null) xScore.getScore("co") else ""
				}
				"2_48", "4_211" -> if (xScore.getScore("co") != null) (xScore.getScore(true, "co") + xScore.getScore(false, "co")).toString() else ""
				"2_658" -> {
					prefix = "TKS: "
					// Each yellow card counts once and each red card twice. Yellows of 3 and 1
					// with reds of 1 and 0 give 4 + 1 * 2 = 6.
					if (xScore.getScore("rc") != null && xScore.getScore("yc") != null) ((xScore.getScore(
						true,
						"yc"
					) + xScore.getScore(false, "yc")) + (xScore.getScore(true, "rc") + xScore.getScore(false, "rc")) * 2).toString()
					else ""
				}
				"2_17" -> {
					prefix = "KK: "
					if (xScore.getScore("rc") != null) (xScore.getScore(true, "rc") + xScore.getScore(false, "rc")).toString() else ""
				}
				else -> return ""
			}
			return prefix + tempScore
		} catch (e: Exception) {
		}
		return ""
	}

	private fun getCustomScoreVisibility(): Boolean {
		return isCustomScore() && getCustomScore().isNotEmpty()
	}

	private fun getHalfScore(): String? {
		// Returns the half-time score text, or "" when there is none.
		val halfScore = if (getConvertedScore()?.getScore("ht") != null) getConvertedScore()?.getScore("ht") else ""
		return halfScore
	}

	private fun getHalfScoreVisibility(): Boolean {
		try {
			// Half-time is shown only for non-custom markets in these three sports, and only while
			// ScoreFormatter treats the status as half-time. Any exception counts as not visible.
			if (!isCustomScore() && sportType in listOf(
					"SOCCER",
					"HANDBALL",
					"BASKETBALL"
				) && getConvertedScore() != null && ScoreFormatter.isHalfTimeStatus(getConvertedScore()?.getNonNullStatus().orDefault())
			) {
				return true
			}
		} catch (e: Exception) {
		}
		return false
	}

	fun getEventScore(): String {
		// A half-time score takes precedence over a custom score. With half-time text H and score
		// text S, the result is "<status> H / S". Without either prefix it is "<status> S", or
		// "<status> -" when there is no score.
		var event = getScoreText() ?: "-"

		val halfScore = if (getHalfScoreVisibility()) getHalfScore() else null

		if (halfScore.isNullOrEmpty()) {
			if (getCustomScoreVisibility() && getCustomScore().isNotEmpty()) {
				event = event.prepend("${getCustomScore()} / ")
			}
		} else {
			event = event.prepend("${getHalfScore()} / ")
		}
		return "${ScoreFormatter.getStatusText(getConvertedScore(), sportType)} $event"
	}

	val eventStatus: String
		get() {
			// Reading this property writes "NOT_DETERMINED" into a null result. That changes what
			// isMatchFinished returns afterwards, because a null result counts as finished there.
			if (result == null)
				result = "NOT_DETERMINED"

			if (result == "NOT_DETERMINED") {
				val typeInfo = arrayOf(marketType, marketSubType, outcomeNo)
				// If any of the three parts is null, the status is "". Otherwise filterNotNull
				// keeps their order, so indexes 0, 1 and 2 are type, subtype and outcome.
				if (typeInfo.any { it == null }) return ""
				val values = typeInfo.filterNotNull()
				return OutcomeStatusBuilder()
					.withMarket(
						values[0],
						values[1]
					)
					.withOutcome(values[2])
					.withSpecialOdd(multiSpecialOddValue)
					.withMatchScore(convertSocialScoreToScore())
					.build()
			}
			return result.orEmpty()
		}

	private fun getScoreText(): String? {
		try {
			// The score is shown only when a regular score exists. Basketball then shows the
			// current score "c" and other sports show "r".
			return if (getConvertedScore()?.getScore("r") != null) {
				if (sportType == "BASKETBALL") getConvertedScore()?.getScore("c") ?: "-"
				else getConvertedScore()?.getScore("r") ?: "-"
			} else "-"
		} catch (e: Exception) {
			return "-"
		}
	}

	private fun getMarketDescription(): String {
		return if (manager.getConfig() == null) ""
		else {
			// A null type or subtype is replaced through orDefault before the config key is built.
			val key = MarketType(marketType.orDefault(), marketSubType.orDefault()).key
			manager.getConfig().getMarket(key).getName(multiSpecialOddValue, marketNameSuffix)
		}
	}

	private fun getConvertedScore(): Score? {
		return convertSocialScoreToScore()
	}

	/**
	 * Uses the same key format that isCustomScore and getCustomScore match against.
	 */
	fun getMarketKey(): String = "${marketType}_${marketSubType}"

	fun getSportIcon(): String? {
		return if (manager.getConfig() == null) null else manager.getConfig()
			.getSport(sportType)
			.getIcon(bettingPhase.orDefault()).iconCouponPath
	}

	fun isMatchFinished(): Boolean {
		return result != "NOT_DETERMINED"
	}

	fun getMarketNameValue(): SpannableString {
		return if (manager.getConfig() == null) SpannableString("-")
		else {
			if (marketName.isNullOrEmpty()) SpannableString("-")
			else {
				// outcomeNo must be non-null here, or this line throws. When the config has no
				// outcome name, the event's own outcomeName is used.
				val outcomeDesc = manager.getConfig().getOutcomeName(getMarketKey(), outcomeNo!!)
					.orDefault(outcomeName.orEmpty())
				val marketDesc = getMarketDescription()
				val narrativeText = "$marketDesc : $outcomeDesc"
				val messageSpan = SpannableString(narrativeText)
				// The span begins after marketDesc and its " : " separator, so only the outcome
				// part is bold and coloured. With marketDesc "Total", the span starts at index 5 +
				// 3 = 8.
				messageSpan.setSpan(
					StyleSpan(Typeface.BOLD),
					marketDesc.length + 3,
					narrativeText.length,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
				)
				// Live events (bettingPhase 1) get one colour and all other phases get the other.
				messageSpan.setSpan(
					ForegroundColorSpan(
						if (bettingPhase != 1) "#ea5223".toColorInt() else "#e1233d".toColorInt()
					),
					marketDesc.length + 3,
					narrativeText.length,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
				)
				messageSpan

			}
		}
	}

	fun getMbcBgDrawable(): Int {
		return Utils.getTypeLabelRes(mbc.orDefault())
	}

	fun isLive(): Boolean {
		return bettingPhase == 1
	}

	override fun describeContents(): Int {
		return 0
	}

	// Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// banker is a var, so it is copied to a local to allow the smart cast below.
		val banker = this.banker
		if (banker == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (banker) 1 else 0)
		}
		if (bettingPhase == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(bettingPhase)
		}
		if (date == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeLong(date)
		}
		if (eventId == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(eventId)
		}
		// Strings are written directly because writeString accepts null, so they need no flag.
		dest.writeString(eventName)
		if (mbc == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(mbc)
		}
		if (marketId == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(marketId)
		}
		dest.writeString(marketName)
		if (marketSubType == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(marketSubType)
		}
		if (marketType == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(marketType)
		}
		if (outcomeNo == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(outcomeNo)
		}
		dest.writeString(outcomeName)
		if (outcomeOdd == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeFloat(outcomeOdd)
		}
		dest.writeString(result)
		if (score == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// SocialScore writes its own fields inline here, and SocialScore.CREATOR reads them
			// back at the same position.
			score.writeToParcel(dest, flags)
		}
		// multiSpecialOddValue is non-null, and the reader casts it back to String.
		dest.writeString(multiSpecialOddValue)
		dest.writeString(sportType)
		if (longTerm == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (longTerm) 1 else 0)
		}
		dest.writeString(marketNameSuffix)
	}

	companion object CREATOR : Parcelable.Creator<SocialCouponEvent> {
		override fun createFromParcel(parcel: Parcel): SocialCouponEvent {
			// Arguments are evaluated left to right, so each flag is read before its value. These
			// reads must mirror writeToParcel exactly, or every later field will shift.
			return SocialCouponEvent(
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readLong(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readFloat(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else SocialScore.CREATOR.createFromParcel(parcel),
				parcel.readString() as String,
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
				parcel.readString()
			)
		}

		/**
		 * Lets Android allocate typed arrays when it unparcels lists of events.
		 */
		override fun newArray(size: Int): Array<SocialCouponEvent?> {
			return arrayOfNulls(size)
		}
	}
}
