/*
 * Converts domain draw, ticket, config and result models into presentation models by resolving
 * Android string, colour and drawable resources, formatting dates and money, and working out
 * visibility flags and share paths. For a ticket list row, toCouponUiModel derives the status
 * label, colour and cancel/info visibility, then calls four private detail builders. Three of
 * those builders return null unless gameType matches their game; the nsoft one always returns a
 * model. toIxnozoSharedUiModel and toMegaSharedUiModel build the shared-coupon models, and each
 * has a toCouponDetailUiModel counterpart that yields a nearly empty detail model carrying only
 * ticketDraws. No state is kept between calls: every result depends only on the receiver and the
 * Context passed in.
 */
package com.milavo.presentation.remote.mapper

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.milavo.domain.model.ixnozo.DrawTicketModel
import com.milavo.domain.model.ixnozo.KenoEkspresLastResultedDrawModel
import com.milavo.domain.model.ixnozo.KenoEkspresTicketDrawModel
import com.milavo.domain.model.ixnozo.KenoEkspressDrawResultModel
import com.milavo.domain.model.ixnozo.KenoUserTicketModel
import com.milavo.domain.model.ixnozo.IxnozoDrawModel
import com.milavo.domain.model.ixnozo.UserWagerCodeModel
import com.milavo.domain.model.ixnozo.WagerCodeCountModel
import com.milavo.domain.model.ixnozo.rendatec.RendaTecDrawResultModel
import com.milavo.domain.model.ixnozo.mega536.Mega536ConfigModel
import com.milavo.presentation.R
import com.milavo.presentation.remote.model.keno.coupon.KenoCouponDetailItemUiModel
import com.milavo.presentation.remote.model.keno.coupon.KenoCouponDetailUiModel
import com.milavo.presentation.remote.model.keno.coupon.KenoCouponDetailVariantItemUIModel
import com.milavo.presentation.remote.model.keno.coupon.UserNumberSelectionItemUiModel
import com.milavo.presentation.remote.model.ixnozo.DrawTicketUiModel
import com.milavo.presentation.remote.model.ixnozo.FiveFifthsConfigUiModel
import com.milavo.presentation.remote.model.ixnozo.RendaTecBundleUiModel
import com.milavo.presentation.remote.model.ixnozo.RendaTecDrawResultUiModel
import com.milavo.presentation.remote.model.ixnozo.KenoBundleUiModel
import com.milavo.presentation.remote.model.ixnozo.KenoEkspresLastResultedDrawUiModel
import com.milavo.presentation.remote.model.ixnozo.KenoEkspressDrawResultUiModel
import com.milavo.presentation.remote.model.ixnozo.IxnozoDrawUiModel
import com.milavo.presentation.remote.model.ixnozo.MegaBundleUiModel
import com.milavo.presentation.remote.model.ixnozo.UserWagerCodeUiModel
import com.milavo.presentation.remote.model.ixnozo.WagerCodeCountUiModel
import com.milavo.presentation.remote.model.ixnozo.coupon.FourPlusUserNumberSelectionItemUiModel
import com.milavo.presentation.remote.model.ixnozo.coupon.KenoUserTicketCouponUiModel
import com.milavo.presentation.remote.model.ixnozo.coupon.IxnozoCouponDetailItemUiModel
import com.milavo.presentation.remote.model.ixnozo.coupon.IxnozoCouponDetailUiModel
import com.milavo.presentation.remote.model.ixnozo.coupon.MegaCouponDetailUiModel
import com.milavo.presentation.remote.model.ixnozo.mega.MegaUserNumberSelectionItemUiModel
import com.milavo.presentation.remote.model.ixnozo.shared.IxnozoSharedUiModel
import com.milavo.presentation.remote.model.ixnozo.shared.Mega536SharedUiModel
import com.milavo.presentation.remote.model.nsoft.coupon.NsoftCouponDetailUiModel
import app.extensions.orDefault
import app.extensions.orEmptyList
import app.extensions.withDeeplink
import app.util2.DateUtils
import app.util2.NumberFormatter
import app.account.TicketStatus
import java.util.Date
import java.util.Locale

/**
 * A null externalDrawNo becomes the text "0" and a null drawSeconds becomes 0, so the UI model
 * never holds nulls for these two fields.
 */
fun IxnozoDrawModel.toUiModel(): IxnozoDrawUiModel =
    IxnozoDrawUiModel(
        (externalDrawNo ?: 0).toString(),
        drawSeconds ?: 0
    )

/**
 * Builds the keno detail only for the two keno game types and returns null for every other ticket,
 * so toCouponUiModel can call it on any ticket. Each entry in ticketDraws is mapped through
 * KenoEkspresTicketDrawModel.toUiModel with this ticket as context, and the panel data is repeated
 * in a KenoBundleUiModel.
 */
private fun KenoUserTicketModel.getKenoCouponDetailUiModel( context: Context): KenoCouponDetailUiModel? {
    // The match is exact and case-sensitive, and a null gameType fails it.
    val isKenoGame =
        gameType == "EXPRESS_KENO" || gameType == "SUPER_KENO"

    if (!isKenoGame) {
        return null
    }
    // A null earnings is formatted as 0.0 with the "AZN" code. The value is formatted on every
    // call, even when it is not shown.
    val earningsText = NumberFormatter.formatCurrency(earnings?.toDouble() ?: 0.0, "AZN")
    // Only PAID and WON tickets show an earned amount. Every other status, including null, gets an
    // empty string.
    val showEarning = status == TicketStatus.PAID.value || status == TicketStatus.WON.value
    val earnedText = if (showEarning) {
        context.getString(R.string.earned_amount, earningsText)
    } else {
        ""
    }
    val isExpress = gameType == "EXPRESS_KENO"

    // The share path is the super-keno one only for SUPER_KENO, and every other keno type gets the
    // express path. Multiplier text: if bonusMultiplier is false the text is "1X". If it is true
    // or null, the first draw's winningBonusMultiplier is cut to a Long, so 3 gives "3X". With no
    // draws or no bonus value the format gets an empty string.
    return KenoCouponDetailUiModel(
        earningAmountText = earnedText,
        isEkspressKeno = isExpress,
        shareTicketUrl = if (gameType.orDefault() == "SUPER_KENO")
            misliTicketId.withDeeplink("https://www.misli.az/paylasilan-kupon/super-keno/")
        else
            misliTicketId.withDeeplink("https://www.misli.az/paylasilan-kupon/ekspress-keno/"),
        misliText = context.getString(R.string.misli_format, multiplier.toString()),
        ticketPriceText = context.getString(R.string.ticket_price_format, amount.toString()),
        multiplierText = context.getString(
            R.string.multiplier_format,
            if (bonusMultiplier == false) {
                "1X"
            } else ticketDraws?.firstOrNull()?.winningBonusMultiplier?.toLong()?.let {
                "${it}X"
            } ?: ""
        ),
        couponNumberText = misliTicketId,
        ticketDraws = ticketDraws?.map { it.toUiModel(this, context) },
        status = status.orDefault(),
        panels = panels,
        bundleModel = KenoBundleUiModel(
            isOwner = owner == true,
            combination = combination,
            variantNumberList = variantNumberList,
            panels = panels.orEmptyList(),
            multiplier = multiplier,
            bonusMultiplier = bonusMultiplier
        )
    )
}

/**
 * Built for every ticket, whatever its gameType. The coupon number falls back through orDefault,
 * while copyText passes transactionGroupId as it is, and the same id feeds the share link.
 */
private fun KenoUserTicketModel.getNsoftCouponDetailUiModel( context: Context): NsoftCouponDetailUiModel {
    val earningsText = NumberFormatter.formatCurrency(earnings?.toDouble() ?: 0.0, "AZN")
    val showEarning = status == TicketStatus.PAID.value || status == TicketStatus.WON.value
    val earnedText = if (showEarning) {
        context.getString(R.string.earned_amount, earningsText)
    } else ""

    return NsoftCouponDetailUiModel(
        earningAmountText = earnedText,
        couponAmountText = context.getString(R.string.coupon_amount, amount.toString()),
        dateText = createdDate?.let {
            // createdDate is read as epoch milliseconds through toLong. When createdDate is null,
            // dateText stays null instead of showing a default date.
            DateUtils.formatMillis(it.toLong(), "dd.MM.yyyy - HH:mm")
        },
        gameNameText = gameName,
        couponNumberText = transactionGroupId.orDefault(),
        gameName = gameId?.lowercase(Locale.ROOT),
        copyText = transactionGroupId,
        shareCouponUrl = transactionGroupId.withDeeplink("https://www.misli.az/paylasilan-kupon/nsoft/")
    )
}

/**
 * Builds a placeholder detail model in which only ticketDraws is taken from the shared model.
 * Every other field is zero, false, null or an empty list.
 */
fun IxnozoSharedUiModel.toCouponDetailUiModel(): IxnozoCouponDetailUiModel {
    return IxnozoCouponDetailUiModel(
        drawResultSize = 0,
        isStatusCreated = false,
        drawNoList = emptyList(),
        couponNumberText = null,
        dateText = null,
        externalDrawNoText = null,
        earningAmountText = null,
        misliTicketId = null,
        canPlayAgain = false,
        shareTicketUrl = null,
        ticketPriceText = null,
        combinationText = null,
        priceCombinationTextColor = null,
        ticketNumbersTextColor = null,
        userSelectionList = arrayListOf(),
        secondUserSelectionList = arrayListOf(),
        isCombination5ViewsVisible = false,
        isCombination6ViewsVisible = false,
        isCombination5 = false,
        isCombination6 = false,
        ticketDraws = ticketDraws,
        bundleModel = null
    )
}

/**
 * A draw counts as successful only when successCount is above zero, so a null count gives false.
 * The error fields are null whenever errorCode is null.
 */
fun DrawTicketModel.toUiModel(): DrawTicketUiModel =
    DrawTicketUiModel(
        isSuccess = (successCount ?: 0) > 0,
        wagerCode = wagerCode,
        errorMessage = errorCode?.message,
        errorCode = errorCode?.errorCode
    )

/**
 * A null validTo becomes the epoch instant 0 before DateUtils.timeAgo runs, and every "+" is
 * removed from the relative text before it goes into the remaining-date format.
 */
fun UserWagerCodeModel.toUiModel(context: Context): UserWagerCodeUiModel =
    UserWagerCodeUiModel(
        id = id,
        gameType = gameType,
        code = code,
        name = name,
        validToTitle = context.getString(
            R.string.remaining_date_format,
            DateUtils.timeAgo(Date(validTo ?: 0L)).replace("+", "")
        ),
        variantNumberTitle = context.getString(R.string.variant_number_format, combinations)
    )

/**
 * The code-number title is formatted even when count is null or zero, but it is flagged visible
 * only for a count above zero.
 */
fun WagerCodeCountModel.toUiModel(context: Context): WagerCodeCountUiModel =
    WagerCodeCountUiModel(
        gameType = gameType,
        isCodeNumberVisible = (count ?: 0) > 0,
        codeNumberTitle = context.getString(R.string.template_code_number_format, count)
    )

/**
 * A null drawDate is formatted as 0L, so the title always gets a date string. That same string is
 * also returned as formattedDate.
 */
fun RendaTecDrawResultModel.toUiModel(context: Context): RendaTecDrawResultUiModel {
    val date = DateUtils.formatMillis(drawDate ?: 0L, "dd.MM.yyyy")
    val titleText = context.getString(
        R.string.draw_result_title,
        externalDrawNo,
        date
    )
    // Enlarges the draw number to 1.2 times its size. The span runs from character 6 for as many
    // characters as the number has digits, so draw 1234 covers 6 to 10. This lines up only if the
    // formatted title puts the number at offset 6.
    val spannable = SpannableString(titleText)
    spannable.setSpan(
        RelativeSizeSpan(1.2f),
        6,
        6 + externalDrawNo.toString().length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // Null winning-number lists become empty lists, but dividends are passed on unchanged. The
    // spannable is copied into an immutable SpannedString.
    return RendaTecDrawResultUiModel(
        winningNumbers = winningNumbers.orEmpty(),
        secondWinningNumbers = secondWinningNumbers.orEmpty(),
        dividens = dividends,
        formattedDate = date,
        title = SpannedString.valueOf(spannable)
    )
}

/**
 * isProgramNull reports a missing program. isSecondsActive is true only for a positive
 * drawSeconds, so 0, a negative value or null gives false while drawSeconds itself is still passed
 * through.
 */
fun Mega536ConfigModel.toUiModel(): FiveFifthsConfigUiModel {
    return FiveFifthsConfigUiModel(
        isProgramNull = megaFiveThirtySixProgram == null,
        externalDrawNo = megaFiveThirtySixProgram?.externalDrawNo?.toString(),
        drawSeconds = megaFiveThirtySixProgram?.drawSeconds,
        isSecondsActive = megaFiveThirtySixProgram?.drawSeconds != null && megaFiveThirtySixProgram?.drawSeconds!! > 0
    )
}

/**
 * Maps one draw of a keno ticket into a detail row, reading status, panels and game type from the
 * owning ticket model. drawDate must be non-null, because of the !! on it. Variant labels are
 * numbered from 1.
 */
fun KenoEkspresTicketDrawModel.toUiModel(model: KenoUserTicketModel, context: Context) =
    KenoCouponDetailItemUiModel(
        dateText = DateUtils.formatMillis(drawDate!!, "dd.MM.yyyy - HH:mm"),
        tirajNoText = if (model.gameType == "SUPER_KENO") {
            // SUPER_KENO shows the external draw number, while every other game type shows the
            // internal drawNo. Either one may be null.
            externalDrawNo?.toString()
        } else {
            drawNo?.toString()
        },
        kenoCouponDetailVariantList = model.panels?.mapIndexed { index, panel ->
            KenoCouponDetailVariantItemUIModel(
                numberSelectionList = panel.selections?.map { number ->
                    UserNumberSelectionItemUiModel(
                        numberText = number.toString(),
                        backgroundTint = if (model.status == TicketStatus.CREATED.value) R.color.yellow_FDAD
                        else if (model.status == TicketStatus.CANCELED.value) R.color.gray_D0
                        else if (winningNumbers?.contains(number) == true) {
                            // Green only when the status is neither CREATED nor CANCELED and this
                            // draw's winningNumbers contains the number. Here the tint is a colour
                            // resource id, not a resolved colour like the one getBackgroundTint
                            // returns.
                            R.color.green_a4
                        } else {
                            R.color.gray_D0
                        }
                    )
                }.orEmptyList(),
                variantText = context.getString(R.string.variant_format_keno, index + 1)
            )
        },
        couponNumberText = model.misliTicketId
    )

/**
 * isResponseNull depends only on drawDate. A null date still formats as 0L, so callers must check
 * the flag before showing formattedDate.
 */
fun KenoEkspressDrawResultModel.toUiModel(context: Context): KenoEkspressDrawResultUiModel {

    return KenoEkspressDrawResultUiModel(
        winningNumbers = winningNumbers,
        dividens = dividends,
        isResponseNull = drawDate == null,
        isWinningNumbersNull = winningNumbers == null,
        formattedDate = DateUtils.formatMillis(drawDate ?: 0L, "dd.MM.yyyy"),
        title = context.getString(
            R.string.keno_ekspres_draw_result_title,
            externalDrawNo
        )
    )
}

/**
 * drawDate is kept raw next to its formatted form, and a null date is formatted as 0L.
 */
fun KenoEkspresLastResultedDrawModel.toUiModel(): KenoEkspresLastResultedDrawUiModel =
    KenoEkspresLastResultedDrawUiModel(
        drawDate = drawDate,
        formattedDrawDate = DateUtils.formatMillis(drawDate ?: 0L, "dd.MM.yyyy"),
        drawId = drawId
    )

/**
 * Entry point for one ticket row. It computes the status label and colour, the cancel and info
 * visibility and the date, then attaches the results of all four detail builders.
 */
fun KenoUserTicketModel.toCouponUiModel(context: Context): KenoUserTicketCouponUiModel {
    // Compute coupon status details
    val couponStatus = this.status
    // CREATED, LOST and CANCELED get their own label and colour. Every other status falls to the
    // win label and green.
    val couponStatusText = when {
        couponStatus == TicketStatus.CREATED.value -> context.getString(R.string.lbl_wait_my_coupon)
        couponStatus == TicketStatus.LOST.value -> context.getString(R.string.lbl_lost_my_coupon)
        // This label comes from a literal rather than from a string resource, unlike the other
        // three branches.
        couponStatus == TicketStatus.CANCELED.value -> "Kupon Ləğv edildi"
        else -> context.getString(R.string.lbl_win_my_coupon)
    }
    // Uses the same three status checks as the label above, so each label always pairs with its
    // own colour.
    val couponStatusTextColorRes = when {
        this.status == TicketStatus.CREATED.value -> R.color.yellow_FDAD
        this.status == TicketStatus.LOST.value -> R.color.black_33
        this.status == TicketStatus.CANCELED.value -> R.color.light_blue_grey_az
        else -> R.color.green_a4
    }
    // Compute cancel visibility
    val wagerCancelSecond = this.wagerCancelSecond
    // A positive wagerCancelSecond shows the cancel button. So 30 gives VISIBLE, while 0, a
    // negative value or null gives GONE.
    val isCancelableVisibility = when {
        wagerCancelSecond != null -> if (wagerCancelSecond > 0L) View.VISIBLE else View.GONE
        else -> View.GONE
    }
    // Compute info visibility
    val isInfoTextVisibility = when {
        // The info text is shown when wagerCancelSecond is exactly 0 or is null. So 30 hides it, 0
        // or null shows it, and a negative value hides both the info text and the cancel button.
        wagerCancelSecond != null -> if (wagerCancelSecond == 0.toLong()) View.VISIBLE else View.GONE
        else -> View.VISIBLE
    }
    // Compute date text
    val date = Date(wagerDate ?: 0L)
    // Date and time are put on two lines joined by a newline. A null wagerDate becomes the epoch
    // instant 0 instead of being left out.
    val dateTimeText = DateUtils.formatDate(date, "dd.MM.yyyy") + 
                      "\n" + DateUtils.formatDate(date, "HH:mm")
    // Compute game name
    val gameNameText = this.gameName.orDefault("-")

    // All four detail models are built for every ticket. The ixnozo, mega and keno ones come
    // back null unless gameType matches, but the nsoft one is always present.
    return KenoUserTicketCouponUiModel(
        gameName = gameNameText,
        gameType = gameType,
        canOpenNsoft = gameType.isNullOrEmpty() && !provider.isNullOrEmpty(),
        status = status,
        earnings = couponStatusText,
        amountTextColor = couponStatusTextColorRes,
        cancelTicketButtonVisibility = isCancelableVisibility,
        earningVisibility = isInfoTextVisibility,
        isTemplate = wagerCode != null && wagerCode != 0,
        dateTime = dateTimeText,
        wagerDate = wagerDate,
        sgTicketId = sgTicketId,
        couponDetailUiModel = getIxnozoCouponDetailUiModel(context),
        megaCouponDetailUiModel = getMegaCouponDetailUiModel(context),
        kenoCouponDetailUiModel = getKenoCouponDetailUiModel(context),
        nsoftCouponDetailUiModel = getNsoftCouponDetailUiModel(context)
    )
}

/**
 * Builds the detail model only for FOUR_PLUS_FOUR and returns null for anything else. Date and
 * external draw number come from the first draw, while every draw is mapped through
 * toIxnozoUiModel for the per-draw rows.
 */
private fun KenoUserTicketModel.getIxnozoCouponDetailUiModel(context: Context): IxnozoCouponDetailUiModel? {
    val isIxnozoGame = gameType == "FOUR_PLUS_FOUR"
    if (!isIxnozoGame) {
        return null
    }
    // With no draws, firstDraw is null, so the date formats 0L and the external draw number falls
    // back through orDefault.
    val firstDraw = ticketDraws?.firstOrNull()
    val earningsText = NumberFormatter.formatCurrency(earnings?.toDouble() ?: 0.0, "AZN")    
    val earnedText = if (status == TicketStatus.PAID.value || status == TicketStatus.WON.value) {
        context.getString(R.string.earned_amount, earningsText)
    } else {
        ""
    }
    // The combination is shown doubled, so 5 gives "5+5". The view flags read: combination 4 shows
    // neither the fifth nor the sixth column, 5 shows only the fifth, and 6 shows both. Colours
    // are resolved to colour ints here, with CANCELED getting the muted pair.
    return IxnozoCouponDetailUiModel(
        drawResultSize = ticketDraws?.count() ?: 0,
        isStatusCreated = status == TicketStatus.CREATED.value,
        drawNoList = ticketDraws?.map { it.drawNo.toString() }.orEmpty(),
        couponNumberText = misliTicketId,
        dateText = DateUtils.formatMillis(firstDraw?.drawDate ?: 0L, "dd.MM.yyyy - HH:mm"),
        externalDrawNoText = firstDraw?.externalDrawNo?.toString().orDefault(),
        earningAmountText = earnedText,
        misliTicketId = misliTicketId,
        canPlayAgain = panels?.isNotEmpty() == true,
        shareTicketUrl = misliTicketId.withDeeplink("https://www.misli.az/paylasilan-kupon/4-4/"),
        ticketPriceText = context.getString(R.string.ticket_price_format, amount.toString()),
        combinationText = context.getString(
            R.string.combination_description,
            "${combination}+${combination}"
        ),
        priceCombinationTextColor = context.getColor(if (status == TicketStatus.CANCELED.value) R.color.gray_9BA0 else R.color.bg_header),
        ticketNumbersTextColor = context.getColor(if (status == TicketStatus.CANCELED.value) R.color.light_blue_grey_az else R.color.black),
        userSelectionList = ArrayList(panels?.map {
            // Panels whose selections are null are dropped, so this list can be shorter than
            // panels, and its indices may not match the panel indices.
            it.selections
        }?.filterNotNull() ?: emptyList()),
        secondUserSelectionList = ArrayList(panels?.map {
            it.secondSelections
        }?.filterNotNull() ?: emptyList()),
        isCombination5ViewsVisible = combination != 4,
        isCombination6ViewsVisible = combination == 6,
        isCombination5 = combination == 5,
        isCombination6 = combination == 6,
        ticketDraws = ticketDraws?.map { ticketDraw ->
            ticketDraw.toIxnozoUiModel(this, context)
        },
        bundleModel = RendaTecBundleUiModel(
            isOwner = owner == true,
            combination = combination,
            variantNumberList = variantNumberList,
            panels = panels.orEmptyList()
        )
    )
}

/**
 * Lays out each panel as two interleaved columns. The odd tvNum models and tvNum21, 23 and 25 read
 * the first selections and are checked against winningNumbers. The even ones and tvNum22, 24 and
 * 26 read secondSelections and are checked against secondWinningNumbers. The status colours come
 * from the owning ticket, while the winning numbers come from this draw.
 */
fun KenoEkspresTicketDrawModel.toIxnozoUiModel(
    model: KenoUserTicketModel,
    context: Context
) = IxnozoCouponDetailItemUiModel(
    priceCombinationTextColor = context.getColor(if (model.status == TicketStatus.CANCELED.value) R.color.gray_9BA0 else R.color.bg_header),
    ticketNumbersTextColor = context.getColor(if (model.status == TicketStatus.CANCELED.value) R.color.light_blue_grey_az else R.color.black),
    ticketPriceText = context.getString(R.string.ticket_price_format, model.amount.toString()),
    combinationText = context.getString(
        R.string.combination_description,
        model.combination.toString()
    ),
    numberSelectionList = model.panels.orEmptyList().mapIndexed { index, kenoUserGame ->
        val userSelectionsRaw = kenoUserGame.selections.orEmptyList()
        // Indices 1 to 3 are read whatever the combination is, so every panel needs at least four
        // first and four second selections, or elementAt throws.
        val userSecondSelectionsRaw = kenoUserGame.secondSelections.orEmptyList()
        // The first cell uses firstOrNull, with 0 for the tint, while the second cell calls
        // first() and so needs a non-empty secondSelections.
        FourPlusUserNumberSelectionItemUiModel(
            priceCombinationTextColor = context.getColor(if (model.status == TicketStatus.CANCELED.value) R.color.gray_9BA0 else R.color.bg_header),
            variantNameAText = context.getString(R.string.variant_a_format, index + 1),
            variantNameBText = context.getString(R.string.variant_b_format, index + 1),
            tvNum1Model = UserNumberSelectionItemUiModel(
                numberText = userSelectionsRaw.firstOrNull().toString(),
                backgroundTint = getBackgroundTint(
                    context,
                    userSelectionsRaw.firstOrNull() ?: 0,
                    model.status == TicketStatus.CREATED.value,
                    winningNumbers = winningNumbers.orEmptyList()
                ),
            ),
            tvNum2Model = UserNumberSelectionItemUiModel(
                numberText = userSecondSelectionsRaw.first().toString(),
                backgroundTint = getBackgroundTint(
                    context,
                    userSecondSelectionsRaw.firstOrNull() ?: 0,
                    model.status == TicketStatus.CREATED.value,
                    winningNumbers = secondWinningNumbers.orEmptyList()
                ),
            ),
            tvNum3Model = UserNumberSelectionItemUiModel(
                numberText = userSelectionsRaw.elementAt(1).toString(),
                backgroundTint = getBackgroundTint(
                    context,
                    userSelectionsRaw.elementAt(1),
                    model.status == TicketStatus.CREATED.value,
                    winningNumbers = winningNumbers.orEmptyList()
                ),
            ),
            tvNum4Model = UserNumberSelectionItemUiModel(
                numberText = userSecondSelectionsRaw.elementAt(1).toString(),
                backgroundTint = getBackgroundTint(
                    context,
                    userSecondSelectionsRaw.elementAt(1),
                    model.status == TicketStatus.CREATED.value,
                    winningNumbers = secondWinningNumbers.orEmptyList()
                ),
            ),
            tvNum5Model = UserNumberSelectionItemUiModel(
                numberText = userSelectionsRaw.elementAt(2).toString(),
                backgroundTint = getBackgroundTint(
                    context,
                    userSelectionsRaw.elementAt(2),
                    model.status == TicketStatus.CREATED.value,
                    winningNumbers = winningNumbers.orEmptyList()
                ),
            ),
            tvNum6Model = UserNumberSelectionItemUiModel(
                numberText = userSecondSelectionsRaw.elementAt(2).toString(),
                backgroundTint = getBackgroundTint(
                    context,
                    userSecondSelectionsRaw.elementAt(2),
                    model.status == TicketStatus.CREATED.value,
                    winningNumbers = secondWinningNumbers.orEmptyList()
                ),
            ),
            tvNum21Model = UserNumberSelectionItemUiModel(
                numberText = userSelectionsRaw.elementAt(3).toString(),
                backgroundTint = getBackgroundTint(
                    context, userSelectionsRaw.elementAt(3),
                    model.status == TicketStatus.CREATED.value,
                    winningNumbers = winningNumbers.orEmptyList()
                ),
            ),
            tvNum22Model = UserNumberSelectionItemUiModel(
                numberText = userSecondSelectionsRaw.elementAt(3).toString(),
                backgroundTint = getBackgroundTint(
                    context, userSecondSelectionsRaw.elementAt(3),
                    model.status == TicketStatus.CREATED.value,
                    winningNumbers = secondWinningNumbers.orEmptyList()
                ),
            ),
            tvNum23Model = UserNumberSelectionItemUiModel(
                numberText = if (model.combination == 5 || model.combination == 6) {
                    // Index 4 is read only when combination is 5 or 6, so such a panel needs a
                    // fifth selection. For any other combination the column shows "" and is tinted
                    // as the number 0.
                    userSelectionsRaw.elementAt(4).toString()
                } else ""
                ,
                backgroundTint = getBackgroundTint(
                    context,
                    if (model.combination == 5 || model.combination == 6) {
                        userSelectionsRaw.elementAt(4)
                    } else {
                        // When the column is hidden, the tint is still computed for 0, so it turns
                        // green only if 0 is among the winning numbers.
                        0
                    },
                    model.status == TicketStatus.CREATED.value,
                    winningNumbers = winningNumbers.orEmptyList()
                ),
                isVisible = model.combination == 5 || model.combination == 6
            ),
            tvNum24Model = UserNumberSelectionItemUiModel(
                numberText = if (model.combination == 5 || model.combination == 6) {
                    userSecondSelectionsRaw.elementAt(4).toString()
                } else ""
                ,
                backgroundTint = getBackgroundTint(
                    context,
                    if (model.combination == 5 || model.combination == 6) {
                        userSecondSelectionsRaw.elementAt(4)
                    } else {
                        0
                    },
                    model.status == TicketStatus.CREATED.value,
                    winningNumbers = secondWinningNumbers.orEmptyList()
                ),
                isVisible = model.combination == 5 || model.combination == 6
            ),
            tvNum25Model = UserNumberSelectionItemUiModel(
                numberText = if (model.combination == 6) {
                    // Index 5 is read only when combination is 6, so six-number panels must hold
                    // six selections. For combination 6 the fifth column above is filled as
                    // well.
                    userSelectionsRaw.elementAt(5).toString()
                } else ""
                ,
                backgroundTint = getBackgroundTint(
                    context,
                    if (model.combination == 6) {
                        userSelectionsRaw.elementAt(5)
                    } else {
                        0
                    },
                    model.status == TicketStatus.CREATED.value,
                    winningNumbers = winningNumbers.orEmptyList()
                ),
                isVisible = model.combination == 6
            ),
            tvNum26Model = UserNumberSelectionItemUiModel(
                numberText = if (model.combination == 6) {
                    userSecondSelectionsRaw.elementAt(5).toString()
                } else ""
                ,
                backgroundTint = getBackgroundTint(
                    context,
                    if (model.combination == 6) {
                        userSecondSelectionsRaw.elementAt(5)
                    } else {
                        0
                    },
                    model.status == TicketStatus.CREATED.value,
                    winningNumbers = secondWinningNumbers.orEmptyList()
                ),
                isVisible = model.combination == 6
            )
        )
    }
)

/**
 * Returns a resolved colour int. Yellow wins whenever the flag is set, which callers set for
 * CREATED tickets, whether or not the number matches. Otherwise the colour is green for a match
 * and gray for anything else.
 */
private fun getBackgroundTint(
    context: Context,
    number: Int,
    showYellowBackground: Boolean,
    winningNumbers: List<Int>
) = if (showYellowBackground) {
    ContextCompat.getColor(context, R.color.yellow_FDAD)
} else {
    // For example, with winning numbers [3, 7], the number 7 is green and the number 4 is gray. A
    // CREATED ticket shows both as yellow.
    if (winningNumbers.contains(number)) {
        ContextCompat.getColor(context, R.color.green_a4)
    } else {
        ContextCompat.getColor(context, R.color.gray_D0)
    }

}

/**
 * Builds the detail model only for the three mega game types and returns null otherwise. The
 * arguments are positional, so their order must match the MegaCouponDetailUiModel constructor
 * exactly. The data from the linked megaFiveTicket is passed alongside the main ticket's data.
 */
private fun KenoUserTicketModel.getMegaCouponDetailUiModel(context: Context): MegaCouponDetailUiModel? {
    val isMega = gameType == "BESDE_BES" ||
            gameType == "MEGA_FIVE" ||
            gameType == "MEGA_FIVE_THIRTY_SIX"
    if (!isMega) return null
    val firstDraw = ticketDraws?.firstOrNull()
    // The presence of megaFiveTicket alone marks the linked game as played. Its panels and first
    // draw are passed along only when it is there.
    val megaFiveThirtySixPlayed = megaFiveTicket != null
    val earningsText = NumberFormatter.formatCurrency(earnings?.toDouble() ?: 0.0, "AZN")
    val showEarning = status == TicketStatus.PAID.value || status == TicketStatus.WON.value
    // Unlike the ixnozo and keno builders, this one leaves the earned text null for statuses other
    // than PAID and WON, instead of using an empty string.
    val earnedText = if (showEarning) {
        context.getString(R.string.earned_amount, earningsText)
    } else null
    // When there are no draws, the draw-number format still runs and receives a null
    // externalDrawNo. The date falls back to 0L, and the flag set from firstDraw != null reports
    // that case.
    return MegaCouponDetailUiModel(
        combination,
        misliTicketId,
        panels?.size,
        context.getString(R.string.ticket_price_format, amount.toString()),
        context.getString(
            R.string.combination_description,
            combination.toString()
        ),
        firstDraw != null,
        firstDraw?.externalDrawNo?.toString(),
        context.getString(R.string.tiraj_value, firstDraw?.externalDrawNo),
        DateUtils.formatMillis(
            firstDraw?.drawDate ?: 0L,
            "dd.MM.yyyy - HH:mm"
        ),
        panels?.mapIndexed { index, kenoUserGame ->
            MegaUserNumberSelectionItemUiModel(
                variantTextColor = if (status == "CANCELED") context.getColor(R.color.light_blue_grey_az)
                else context.getColor(R.color.black),
                variantText = "${index + 1} - ",
                numberSelectionList = kenoUserGame.selections.orEmptyList().map { number ->
                    UserNumberSelectionItemUiModel(
                        numberText = number.toString(),
                        backgroundTint = if (status == TicketStatus.CREATED.value) R.color.yellow_FDAD
                        else if (status == TicketStatus.CANCELED.value) R.color.gray_D0
                        else if (ticketDraws?.firstOrNull()?.winningNumbers?.contains(number) == true) {
                            // The cells are tinted against the first draw's winning numbers only,
                            // and the tint is a colour resource id. CREATED gives yellow and
                            // CANCELED gives gray, whatever the numbers are.
                            R.color.green_a4
                        } else {
                            R.color.gray_D0
                        }
                    )
                }
            )
        },
        firstDraw,
        gameType == "BESDE_BES",
        megaFiveThirtySixPlayed,
        megaFiveTicket?.panels,
        megaFiveTicket?.ticketDraws?.firstOrNull(),
        earnedText,
        context.getString(
            R.string.tiraj_value,
            megaFiveTicket?.ticketDraws?.firstOrNull()?.externalDrawNo
        ),
        status,
        misliTicketId,
        misliTicketId.withDeeplink(
            if (gameType == "BESDE_BES") "https://www.misli.az/paylasilan-kupon/besde-bes/"
            else "https://www.misli.az/paylasilan-kupon/meqa5-36/"
        ),
        ArrayList(panels?.map {
            it.selections
        }?.filterNotNull() ?: emptyList()),
        ArrayList(firstDraw?.winningNumbers ?: emptyList()),
        status == TicketStatus.CREATED.value,
        context.getColor(
            if (status == TicketStatus.CANCELED.value) R.color.light_blue_grey_az else R.color.black
        ),
        panels,
        MegaBundleUiModel(
            ticketDrawSize = ticketDraws?.size,
            isOwner = owner == true,
            combination = combination,
            variantNumberList = variantNumberList,
            panels = panels
        )
    )
}

/**
 * Builds the shared 4+4 coupon model from a ticket. Each draw is mapped through toIxnozoUiModel
 * for its rows, and the first draw supplies the date and draw number.
 */
fun KenoUserTicketModel.toIxnozoSharedUiModel(context: Context): IxnozoSharedUiModel {
    val firstDraw = ticketDraws?.firstOrNull()
    val earningsText = NumberFormatter.formatCurrency(earnings?.toDouble() ?: 0.0, "AZN")
    val showEarning = status == TicketStatus.PAID.value || status == TicketStatus.WON.value
    val earnedText = if (showEarning) {
        context.getString(R.string.earned_amount, earningsText)
    } else {
        ""
    }
    // Only CREATED, LOST and CANCELED have a status word. WON, PAID and any other status get an
    // empty string.
    val textByStatus = when (status) {
        TicketStatus.CREATED.value -> "Gözləyir"
        TicketStatus.LOST.value -> "Uduzdu"
        TicketStatus.CANCELED.value -> "Kupon Ləğv edildi"
        else -> ""
    }
    // For every status except CANCELED, the button background and the separator carry -1 instead
    // of a resource id. Coupon status text is flagged gone for WON and PAID, which are the
    // statuses that have an empty status word.
    return IxnozoSharedUiModel(
        primaryTextColor = context.getColor(if (status == TicketStatus.CANCELED.value) R.color.light_blue_grey_az else R.color.bg_header),
        buttonPlayGameColor = if (status == TicketStatus.CANCELED.value) R.drawable.bg_cta_primary_passive else -1,
        seperatorColor = if (status == TicketStatus.CANCELED.value) R.color.light_blue_grey_az else -1,
        winningNumbersList = ticketDraws?.map {
            it.winningNumbers.orEmpty()
        },
        secondWinningNumbersList = ticketDraws?.map { it.secondWinningNumbers.orEmpty() },
        isCouponStatusTextGone = status == TicketStatus.WON.value || status == TicketStatus.PAID.value,
        buttonPlayGameText = if (status == TicketStatus.LOST.value || status == TicketStatus.CANCELED.value) {
            // LOST and CANCELED get the try-again label, and every other status gets the
            // shared-coupon label.
            context.getString(R.string.try_change)
        } else {
            context.getString(R.string.shared_coupon_button_label)
        },
        dateText = DateUtils.formatMillis(firstDraw?.drawDate ?: 0L, "dd.MM.yyyy - HH:mm"),
        drawNoText = (firstDraw?.externalDrawNo ?: 0).toString(),
        earningAmountText = earnedText,
        couponStatusText = context.getString(
            if (status == "CREATED") R.string.coupon_status_waiting else R.string.coupon_status,
            textByStatus
        ),
        ticketDraws = ticketDraws?.map { ticketDraw ->
            ticketDraw.toIxnozoUiModel(this, context)
        },
        bundleModel = RendaTecBundleUiModel(
            isOwner = owner == true,
            combination = combination,
            variantNumberList = variantNumberList,
            panels = panels.orEmptyList()
        )
    )
}

/**
 * Builds the shared mega model through a positional constructor, so the argument order must match
 * Mega536SharedUiModel. Draw data comes from the main ticket's first draw, and the linked
 * megaFiveTicket supplies the extra number, its draw and its selections.
 */
fun KenoUserTicketModel.toMegaSharedUiModel(context: Context): Mega536SharedUiModel {
    val firstDraw = ticketDraws?.firstOrNull()
    // Null when there is no megaFiveTicket or it has no draws. Every value below that is derived
    // from it then falls back to null or 0.
    val firstDrawMegaFiveThirtySix = megaFiveTicket?.ticketDraws?.firstOrNull()
    val earningsText =
        NumberFormatter.formatCurrency(earnings?.toDouble() ?: 0.0, "AZN")
    val showEarning = status == TicketStatus.PAID.value || status == TicketStatus.WON.value
    val earnedText = if (showEarning) {
        context.getString(R.string.earned_amount, earningsText)
    } else null
    val textByStatus = when (status) {
        TicketStatus.CREATED.value -> "Gözləyir"
        TicketStatus.LOST.value -> "Uduzdu"
        TicketStatus.CANCELED.value -> "Kupon Ləğv edildi"
        else -> ""
    }

    // Date and draw title are null when there is no first draw, unlike in the mega detail builder,
    // which formats a fallback. The logo and the flag for the BESDE_BES game are chosen by an
    // exact match on gameType.
    return Mega536SharedUiModel(
        combination,
        context.getString(
            R.string.combination_description,
            "${combination}+${combination}"
        ),
        context.getString(R.string.ticket_price_format, amount.toString()),
        if (firstDraw != null) {
            DateUtils.formatMillis(
                firstDraw.drawDate ?: 0L,
                "dd.MM.yyyy - HH:mm"
            )
        } else null,
        if (firstDraw != null) {
            context.getString(
                R.string.tiraj_value,
                firstDraw.externalDrawNo
            )
        } else null,
        firstDraw?.externalDrawNo?.toString(),
        if (gameType == "BESDE_BES") R.drawable.ic_new_mega_logo else R.drawable.ic_536,
        gameType == "BESDE_BES",
        combination == 5,
        megaFiveTicket == null,
        firstDrawMegaFiveThirtySix?.winningNumbers?.firstOrNull()?.toString(),
        context.getString(
            R.string.tiraj_value,
            firstDrawMegaFiveThirtySix?.externalDrawNo
        ),
        firstDrawMegaFiveThirtySix?.winningNumbers?.firstOrNull() ?: 0,
        status.orDefault(),
        megaFiveTicket?.panels?.map {
            // The linked ticket's panels are flattened into one list, so panels [1, 2] and [3]
            // give [1, 2, 3]. Every panel of megaFiveTicket must have non-null selections, because
            // of the !!.
            it.selections
        }?.flatMap { it!! },
        earnedText,
        ticketDraws,
        context.getString(
            if (status == "CREATED") R.string.coupon_status_waiting else R.string.coupon_status,
            textByStatus
        ),
        firstDraw?.winningNumbers,
        panels?.mapIndexed { index, kenoUserGame ->
            MegaUserNumberSelectionItemUiModel(
                variantTextColor = if (status == "CANCELED") context.getColor(R.color.light_blue_grey_az)
                else context.getColor(R.color.black),
                variantText = "${index + 1} - ",
                numberSelectionList = kenoUserGame.selections.orEmptyList().map { number ->
                    UserNumberSelectionItemUiModel(
                        numberText = number.toString(),
                        backgroundTint = if (status == TicketStatus.CREATED.value) R.color.yellow_FDAD
                        else if (status == TicketStatus.CANCELED.value) R.color.gray_D0
                        else if (ticketDraws?.firstOrNull()?.winningNumbers?.contains(number) == true) {
                            R.color.green_a4
                        } else {
                            R.color.gray_D0
                        }
                    )
                }
            )
        },
        MegaBundleUiModel(
            ticketDrawSize = ticketDraws?.size ?: 1,
            isOwner = owner == true,
            combination = combination,
            variantNumberList = variantNumberList,
            panels = panels
        )
    )
}

/**
 * Builds a placeholder detail model from positional arguments, and ticketDraws is the only value
 * taken from the shared model. The rest are zero, false, null, an empty string or empty lists.
 */
fun Mega536SharedUiModel.toCouponDetailUiModel(): MegaCouponDetailUiModel {
    return MegaCouponDetailUiModel(
        0, null, null, null, null, false, null, null, null, ticketDraws, null, false,
        false, null, null, null, null, null, null, "", arrayListOf(), arrayListOf(), false, 0, null, null
    )
}
