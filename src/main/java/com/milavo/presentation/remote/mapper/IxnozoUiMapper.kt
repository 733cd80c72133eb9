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
import extensions.emptyIfNull
import extensions.orDefault
import extensions.orEmptyList
import extensions.withDeeplink
import app.util2.DateUtils
import app.util2.NumberFormatter
import app.account.TicketStatus
import java.util.Date
import java.util.Locale

/**
 * A missing draw number shows as "0", and missing seconds become 0.
 */
fun IxnozoDrawModel.toUiModel(): IxnozoDrawUiModel =
    IxnozoDrawUiModel(
        (externalDrawNo ?: 0).toString(),
        drawSeconds ?: 0
    )

/**
 * Returns null for every game except the two keno types, which lets the caller pick the detail
 * section by which model is non-null.
 */
private fun KenoUserTicketModel.getKenoCouponDetailUiModel( context: Context): KenoCouponDetailUiModel? {
    val isKenoGame =
        gameType == "EXPRESS_KENO" || gameType == "SUPER_KENO"

    if (!isKenoGame) {
        return null
    }
    val earningsText = NumberFormatter.formatCurrency(earnings?.toDouble() ?: 0.0, "AZN")
    // Earnings show only for PAID or WON. Null earnings format as 0.0 AZN but are never shown for
    // other statuses.
    val showEarning = status == TicketStatus.PAID.value || status == TicketStatus.WON.value
    val earnedText = if (showEarning) {
        context.getString(R.string.earned_amount, earningsText)
    } else {
        ""
    }
    val isExpress = gameType == "EXPRESS_KENO"

    return KenoCouponDetailUiModel(
        earnedText = earnedText,
        isExpress = isExpress,
        misliTicketUrl = if (gameType.orDefault() == "SUPER_KENO")
            misliTicketId.withDeeplink("https://www.misli.az/paylasilan-kupon/super-keno/")
        else
            misliTicketId.withDeeplink("https://www.misli.az/paylasilan-kupon/ekspress-keno/"),
        misliLbl = context.getString(R.string.misli_format, multiplier.toString()),
        priceText = context.getString(R.string.ticket_price_format, amount.toString()),
        multiplierText = context.getString(
            R.string.multiplier_format,
            if (bonusMultiplier == false) {
                "1X"
            } else ticketDraws?.firstOrNull()?.winningBonusMultiplier?.toLong()?.let {
                "${it}X"
            } ?: ""
        ),
        misliTicketId = misliTicketId,
        drawsList = ticketDraws?.map { it.toUiModel(this, context) },
        couponStatusText = status.orDefault(),
        panels = panels,
        bundleData = KenoBundleUiModel(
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
 * transactionGroupId serves as the shared ticket id and the deeplink key. Unlike the game-specific
 * builders, this one never returns null.
 */
private fun KenoUserTicketModel.getNsoftCouponDetailUiModel( context: Context): NsoftCouponDetailUiModel {
    val earningsText = NumberFormatter.formatCurrency(earnings?.toDouble() ?: 0.0, "AZN")
    val showEarning = status == TicketStatus.PAID.value || status == TicketStatus.WON.value
    val earnedText = if (showEarning) {
        context.getString(R.string.earned_amount, earningsText)
    } else ""

    return NsoftCouponDetailUiModel(
        earnedText = earnedText,
        priceText = context.getString(R.string.coupon_amount, amount.toString()),
        createdDateText = createdDate?.let {
            // createdDate is read as epoch milliseconds. A null date leaves the text null, not
            // empty.
            DateUtils.formatMillis(it.toLong(), "dd.MM.yyyy - HH:mm")
        },
        gameName = gameName,
        transactionGroupId = transactionGroupId.orDefault(),
        gameId = gameId?.lowercase(Locale.getDefault()),
        misliTicketId = transactionGroupId,
        misliTicketUrl = transactionGroupId.withDeeplink("https://www.misli.az/paylasilan-kupon/nsoft/")
    )
}

/**
 * Only the draw items carry over. Every other field gets a neutral default, so the shared coupon
 * can reuse the detail layout.
 */
fun IxnozoSharedUiModel.toCouponDetailUiModel(): IxnozoCouponDetailUiModel {
    return IxnozoCouponDetailUiModel(
        drawItemsCount = 0,
        isDrawItemCreated = false,
        drawNumbers = emptyList(),
        drawId = null,
        drawDate = null,
        drawNo = null,
        earnedText = null,
        misliTicketId = null,
        hasPanels = false,
        misliTicketDeeplink = null,
        priceText = null,
        combinationText = null,
        bgColor = null,
        textColor = null,
        userSelections = arrayListOf(),
        secondNumbers = arrayListOf(),
        is436 = false,
        is536 = false,
        is551 = false,
        isLastDraw = false,
        drawItems = ticketDraws,
        bundleData = null
    )
}

fun DrawTicketModel.toUiModel(): DrawTicketUiModel =
    DrawTicketUiModel(
        success = (successCount ?: 0) > 0,
        wagerCode = wagerCode,
        errorMessage = errorCode?.message,
        errorCode = errorCode?.errorCode
    )

fun UserWagerCodeModel.toUiModel(context: Context): UserWagerCodeUiModel =
    UserWagerCodeUiModel(
        id = id,
        gameType = gameType,
        code = code,
        name = name,
        timeLeftText = context.getString(
            R.string.remaining_date_format,
            DateUtils.timeAgo(Date(validTo ?: 0L)).replace("+", "")
        ),
        variantNumberText = context.getString(R.string.variant_number_format, combinations)
    )

fun WagerCodeCountModel.toUiModel(context: Context): WagerCodeCountUiModel =
    WagerCodeCountUiModel(
        wagerCodeStatus = gameType,
        hasCode = (count ?: 0) > 0,
        wagerCodeText = context.getString(R.string.template_code_number_format, count)
    )

fun RendaTecDrawResultModel.toUiModel(context: Context): RendaTecDrawResultUiModel {
    // A null drawDate formats as the epoch date, not an empty string.
    val date = DateUtils.formatMillis(drawDate ?: 0L, "dd.MM.yyyy")
    val titleText = context.getString(
        R.string.draw_result_title,
        externalDrawNo,
        date
    )
    // The span starts at character 6 and covers as many characters as the draw number has digits,
    // so R.string.draw_result_title must place externalDrawNo at offset 6. For draw 1234 it
    // enlarges characters 6 to 10 by 1.2x. setSpan throws if that range runs past the end of the
    // title.
    val spannable = SpannableString(titleText)
    spannable.setSpan(
        RelativeSizeSpan(1.2f),
        6,
        6 + externalDrawNo.toString().length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return RendaTecDrawResultUiModel(
        mainResultNumbers = winningNumbers.orEmpty(),
        extraResultNumbers = secondWinningNumbers.orEmpty(),
        dividens = dividends,
        drawDate = date,
        drawNoText = SpannedString.valueOf(spannable)
    )
}

fun Mega536ConfigModel.toUiModel(): FiveFifthsConfigUiModel {
    return FiveFifthsConfigUiModel(
        program536IsNull = megaFiveThirtySixProgram == null,
        externalNo = megaFiveThirtySixProgram?.externalDrawNo?.toString(),
        drawSeconds = megaFiveThirtySixProgram?.drawSeconds,
        showLastDraw = megaFiveThirtySixProgram?.drawSeconds != null && megaFiveThirtySixProgram?.drawSeconds!! > 0
    )
}

fun KenoEkspresTicketDrawModel.toUiModel(model: KenoUserTicketModel, context: Context) =
    KenoCouponDetailItemUiModel(
        drawDate = DateUtils.formatMillis(drawDate!!, "dd.MM.yyyy - HH:mm"),
        drawNo = if (model.gameType == "SUPER_KENO") {
            externalDrawNo?.toString()
        } else {
            drawNo?.toString()
        },
        variantList = model.panels?.mapIndexed { index, panel ->
            KenoCouponDetailVariantItemUIModel(
                selectedNumbers = panel.selections?.map { number ->
                    UserNumberSelectionItemUiModel(
                        value = number.toString(),
                        bgColor = if (model.status == TicketStatus.CREATED.value) R.color.yellow_FDAD
                        else if (model.status == TicketStatus.CANCELED.value) R.color.gray_D0
                        else if (model.ticketDraws?.firstOrNull()?.winningNumbers?.contains(number) == true) {
                            R.color.green_a4
                        } else {
                            R.color.gray_D0
                        }
                    )
                }.orEmptyList(),
                sequenceText = context.getString(R.string.variant_format_keno, index + 1)
            )
        },
        misliTicketId = model.misliTicketId
    )

fun KenoEkspressDrawResultModel.toUiModel(context: Context): KenoEkspressDrawResultUiModel {

    return KenoEkspressDrawResultUiModel(
        winningNumbers = winningNumbers,
        dividens = dividends,
        shouldHideDrawDate = drawDate == null,
        dontHideResultLayout = winningNumbers == null,
        drawDate = DateUtils.formatMillis(drawDate ?: 0L, "dd.MM.yyyy"),
        drawNoText = context.getString(
            R.string.keno_ekspres_draw_result_title,
            externalDrawNo
        )
    )
}

fun KenoEkspresLastResultedDrawModel.toUiModel(): KenoEkspresLastResultedDrawUiModel =
    KenoEkspresLastResultedDrawUiModel(
        drawDateNumber = drawDate,
        drawDate = DateUtils.formatMillis(drawDate ?: 0L, "dd.MM.yyyy"),
        drawId = drawId
    )

fun KenoUserTicketModel.toCouponUiModel(context: Context): KenoUserTicketCouponUiModel {
    // Compute coupon status details
    val couponStatus = this.status
    // Only CREATED and LOST get their own label and colour. Every other status, CANCELED included,
    // falls to the win label and green.
    val couponStatusText = when {
        couponStatus == TicketStatus.CREATED.value -> context.getString(R.string.lbl_wait_my_coupon)
        couponStatus == TicketStatus.LOST.value -> context.getString(R.string.lbl_lost_my_coupon)
        else -> context.getString(R.string.lbl_win_my_coupon)
    }
    val couponStatusTextColorRes = when {
        this.status == TicketStatus.CREATED.value -> R.color.yellow_FDAD
        this.status == TicketStatus.LOST.value -> R.color.black_33
        else -> R.color.green_a4
    }
    // Compute cancel visibility
    val wagerCancelSecond = this.wagerCancelSecond
    val isCancelableVisibility = when {
        wagerCancelSecond != null -> if (wagerCancelSecond > 0L) View.VISIBLE else View.GONE
        else -> View.GONE
    }
    // Compute info visibility
    val isInfoTextVisibility = when {
        // Together with the cancel visibility above: a positive wagerCancelSecond shows only the
        // cancel control, and exactly 0 shows only the info text. Null also shows the info text. A
        // negative value hides both.
        wagerCancelSecond != null -> if (wagerCancelSecond == 0.toLong()) View.VISIBLE else View.GONE
        else -> View.VISIBLE
    }
    // Compute date text
    val date = Date(wagerDate ?: 0L)
    // Date and time go on separate lines. A null wagerDate formats as the epoch.
    val dateTimeText = DateUtils.formatDate(date, "dd.MM.yyyy") + 
                      "\n" + DateUtils.formatDate(date, "HH:mm")
    // Compute game name
    val gameNameText = this.gameName.emptyIfNull("-")

    // All four detail models are built for every ticket. The ixnozo, mega and keno ones come
    // back null unless gameType matches, but the nsoft one is always present.
    return KenoUserTicketCouponUiModel(
        gameName = gameNameText,
        gameType = gameType,
        isFriendlyGame = gameType.isNullOrEmpty() && !provider.isNullOrEmpty(),
        status = status,
        statusText = couponStatusText,
        statusBgColor = couponStatusTextColorRes,
        isCancelableVisibility = isCancelableVisibility,
        isInfoTextVisibility = isInfoTextVisibility,
        isWagerCodeVisibility = wagerCode != null && wagerCode != 0,
        dateText = dateTimeText,
        wagerDate = wagerDate,
        sgTicketId = sgTicketId,
        ixnozoCouponDetailUiModel = getIxnozoCouponDetailUiModel(context),
        megaCouponDetailUiModel = getMegaCouponDetailUiModel(context),
        kenoCouponDetailUiModel = getKenoCouponDetailUiModel(context),
        nsoftCouponDetailUiModel = getNsoftCouponDetailUiModel(context)
    )
}

private fun KenoUserTicketModel.getIxnozoCouponDetailUiModel(context: Context): IxnozoCouponDetailUiModel? {
    val isIxnozoGame = gameType == "FOUR_PLUS_FOUR"
    if (!isIxnozoGame) {
        return null
    }
    val firstDraw = ticketDraws?.firstOrNull()
    val earningsText = NumberFormatter.formatCurrency(earnings?.toDouble() ?: 0.0, "AZN")    
    val earnedText = if (status == TicketStatus.PAID.value || status == TicketStatus.WON.value) {
        context.getString(R.string.earned_amount, earningsText)
    } else {
        ""
    }
    return IxnozoCouponDetailUiModel(
        drawItemsCount = ticketDraws?.count() ?: 0,
        isDrawItemCreated = status == TicketStatus.CREATED.value,
        drawNumbers = ticketDraws?.map { it.drawNo.toString() }.orEmpty(),
        drawId = misliTicketId,
        drawDate = DateUtils.formatMillis(firstDraw?.drawDate ?: 0L, "dd.MM.yyyy - HH:mm"),
        drawNo = firstDraw?.externalDrawNo?.toString().orDefault(),
        earnedText = earnedText,
        misliTicketId = misliTicketId,
        hasPanels = panels?.isNotEmpty() == true,
        misliTicketDeeplink = misliTicketId.withDeeplink("https://www.misli.az/paylasilan-kupon/4-4/"),
        priceText = context.getString(R.string.ticket_price_format, amount.toString()),
        combinationText = context.getString(
            R.string.combination_description,
            "${combination}+${combination}"
        ),
        bgColor = context.getColor(if (status == TicketStatus.CANCELED.value) R.color.gray_9BA0 else R.color.bg_header),
        textColor = context.getColor(if (status == TicketStatus.CANCELED.value) R.color.light_blue_grey_az else R.color.black),
        userSelections = ArrayList(panels?.map {
            it.selections
        }?.filterNotNull() ?: emptyList()),
        secondNumbers = ArrayList(panels?.map {
            it.secondSelections
        }?.filterNotNull() ?: emptyList()),
        is436 = combination != 4,
        is536 = combination == 6,
        is551 = combination == 5,
        isLastDraw = combination == 6,
        drawItems = ticketDraws?.map { ticketDraw ->
            ticketDraw.toIxnozoUiModel(this, context)
        },
        bundleData = RendaTecBundleUiModel(
            isOwner = owner == true,
            combination = combination,
            variantNumberList = variantNumberList,
            panels = panels.orEmptyList()
        )
    )
}

/**
 * This builds one coupon item per draw. Colours come from the parent ticket's status, and hits are
 * checked against this draw's own winning numbers.
 */
fun KenoEkspresTicketDrawModel.toIxnozoUiModel(
    model: KenoUserTicketModel,
    context: Context
) = IxnozoCouponDetailItemUiModel(
    bgColor = context.getColor(if (model.status == TicketStatus.CANCELED.value) R.color.gray_9BA0 else R.color.bg_header),
    textColor = context.getColor(if (model.status == TicketStatus.CANCELED.value) R.color.light_blue_grey_az else R.color.black),
    priceText = context.getString(R.string.ticket_price_format, model.amount.toString()),
    combinationText = context.getString(
        R.string.combination_description,
        model.combination.toString()
    ),
    panels = model.panels.orEmptyList().mapIndexed { index, kenoUserGame ->
        val userSelectionsRaw = kenoUserGame.selections.orEmptyList()
        // Every panel needs at least four numbers in both selections and secondSelections, because
        // the columns read indices 0 to 3 directly. first() and elementAt throw on a shorter list.
        // Only the first primary number has a fallback, which prints "null" and tints as 0.
        val userSecondSelectionsRaw = kenoUserGame.secondSelections.orEmptyList()
        FourPlusUserNumberSelectionItemUiModel(
            bgColor = context.getColor(if (model.status == TicketStatus.CANCELED.value) R.color.gray_9BA0 else R.color.bg_header),
            panelFirstVariationText = context.getString(R.string.variant_a_format, index + 1),
            panelSecondVariationText = context.getString(R.string.variant_b_format, index + 1),
            firstColumnFirstVariant = UserNumberSelectionItemUiModel(
                value = userSelectionsRaw.firstOrNull().toString(),
                bgColor = getBackgroundTint(
                    context,
                    userSelectionsRaw.firstOrNull() ?: 0,
                    model.status == TicketStatus.CREATED.value,
                    winningNumbers = winningNumbers.orEmptyList()
                ),
            ),
            firstColumnSecondVariant = UserNumberSelectionItemUiModel(
                value = userSecondSelectionsRaw.first().toString(),
                bgColor = getBackgroundTint(
                    context,
                    userSecondSelectionsRaw.firstOrNull() ?: 0,
                    model.status == TicketStatus.CREATED.value,
                    winningNumbers = secondWinningNumbers.orEmptyList()
                ),
            ),
            secondColumnFirstVariant = UserNumberSelectionItemUiModel(
                value = userSelectionsRaw.elementAt(1).toString(),
                bgColor = getBackgroundTint(
                    context,
                    userSelectionsRaw.elementAt(1),
                    model.status == TicketStatus.CREATED.value,
                    winningNumbers = winningNumbers.orEmptyList()
                ),
            ),
            secondColumnSecondVariant = UserNumberSelectionItemUiModel(
                value = userSecondSelectionsRaw.elementAt(1).toString(),
                bgColor = getBackgroundTint(
                    context,
                    userSecondSelectionsRaw.elementAt(1),
                    model.status == TicketStatus.CREATED.value,
                    winningNumbers = secondWinningNumbers.orEmptyList()
                ),
            ),
            thirdColumnFirstVariant = UserNumberSelectionItemUiModel(
                value = userSelectionsRaw.elementAt(2).toString(),
                bgColor = getBackgroundTint(
                    context,
                    userSelectionsRaw.elementAt(2),
                    model.status == TicketStatus.CREATED.value,
                    winningNumbers = winningNumbers.orEmptyList()
                ),
            ),
            thirdColumnSecondVariant = UserNumberSelectionItemUiModel(
                value = userSecondSelectionsRaw.elementAt(2).toString(),
                bgColor = getBackgroundTint(
                    context,
                    userSecondSelectionsRaw.elementAt(2),
                    model.status == TicketStatus.CREATED.value,
                    winningNumbers = secondWinningNumbers.orEmptyList()
                ),
            ),
            fourthColumnFirstVariant = UserNumberSelectionItemUiModel(
                value = userSelectionsRaw.elementAt(3).toString(),
                bgColor = getBackgroundTint(
                    context, userSelectionsRaw.elementAt(3),
                    model.status == TicketStatus.CREATED.value,
                    winningNumbers = winningNumbers.orEmptyList()
                ),
            ),
            fourthColumnSecondVariant = UserNumberSelectionItemUiModel(
                value = userSecondSelectionsRaw.elementAt(3).toString(),
                bgColor = getBackgroundTint(
                    context, userSecondSelectionsRaw.elementAt(3),
                    model.status == TicketStatus.CREATED.value,
                    winningNumbers = secondWinningNumbers.orEmptyList()
                ),
            ),
            fiftColumnFirstVariant = UserNumberSelectionItemUiModel(
                value = if (model.combination == 5) {
                    // Index 4 is read only when combination is 5, so a five-number panel needs a
                    // fifth selection. For any other combination the column shows "" and is tinted
                    // as the number 0.
                    userSelectionsRaw.elementAt(4).toString()
                } else ""
                ,
                bgColor = getBackgroundTint(
                    context,
                    if (model.combination == 5) {
                        userSelectionsRaw.elementAt(4)
                    } else {
                        0
                    },
                    model.status == TicketStatus.CREATED.value,
                    winningNumbers = winningNumbers.orEmptyList()
                ),
                isWhite = model.combination == 5
            ),
            fiftColumnSecondVariant = UserNumberSelectionItemUiModel(
                value = if (model.combination == 5) {
                    userSecondSelectionsRaw.elementAt(4).toString()
                } else ""
                ,
                bgColor = getBackgroundTint(
                    context,
                    if (model.combination == 5) {
                        userSecondSelectionsRaw.elementAt(4)
                    } else {
                        0
                    },
                    model.status == TicketStatus.CREATED.value,
                    winningNumbers = secondWinningNumbers.orEmptyList()
                ),
                isWhite = model.combination == 5
            ),
            whiteColumnFirstVariant = UserNumberSelectionItemUiModel(
                value = if (model.combination == 6) {
                    // Index 5 is read only when combination is 6, so six-number panels must hold
                    // six selections. For combination 6 the fifth column above stays empty and
                    // only this column is filled.
                    userSelectionsRaw.elementAt(5).toString()
                } else ""
                ,
                bgColor = getBackgroundTint(
                    context,
                    if (model.combination == 6) {
                        userSelectionsRaw.elementAt(5)
                    } else {
                        0
                    },
                    model.status == TicketStatus.CREATED.value,
                    winningNumbers = winningNumbers.orEmptyList()
                ),
                isWhite = model.combination == 6
            ),
            whiteColumnSecondVariant = UserNumberSelectionItemUiModel(
                value = if (model.combination == 6) {
                    userSecondSelectionsRaw.elementAt(5).toString()
                } else ""
                ,
                bgColor = getBackgroundTint(
                    context,
                    if (model.combination == 6) {
                        userSecondSelectionsRaw.elementAt(5)
                    } else {
                        0
                    },
                    model.status == TicketStatus.CREATED.value,
                    winningNumbers = secondWinningNumbers.orEmptyList()
                ),
                isWhite = model.combination == 6
            )
        )
    }
)

/**
 * CREATED always wins and tints yellow before any win check. Otherwise a number found in
 * winningNumbers tints green, and everything else gray. This returns a resolved color int, not a
 * resource id.
 */
private fun getBackgroundTint(
    context: Context,
    number: Int,
    showYellowBackground: Boolean,
    winningNumbers: List<Int>
) = if (showYellowBackground) {
    ContextCompat.getColor(context, R.color.yellow_FDAD)
} else {
    if (winningNumbers.contains(number)) {
        ContextCompat.getColor(context, R.color.green_a4)
    } else {
        ContextCompat.getColor(context, R.color.gray_D0)
    }

}

private fun KenoUserTicketModel.getMegaCouponDetailUiModel(context: Context): MegaCouponDetailUiModel? {
    val isMega = gameType == "BESDE_BES" ||
            gameType == "MEGA_FIVE" ||
            gameType == "MEGA_FIVE_THIRTY_SIX"
    if (!isMega) return null
    val firstDraw = ticketDraws?.firstOrNull()
    // Whether the 5/36 add-on was played is inferred only from megaFiveTicket being present.
    val megaFiveThirtySixPlayed = megaFiveTicket != null
    val earningsText = NumberFormatter.formatCurrency(earnings?.toDouble() ?: 0.0, "AZN")
    val showEarning = status == TicketStatus.PAID.value || status == TicketStatus.WON.value
    val earnedText = if (showEarning) {
        context.getString(R.string.earned_amount, earningsText)
    } else null
    // Arguments are positional, so their order must match the MegaCouponDetailUiModel constructor
    // exactly.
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
                bgColor = if (status == "CANCELED") context.getColor(R.color.light_blue_grey_az)
                else context.getColor(R.color.black),
                panelVariationText = "${index + 1} - ",
                selectedNumbers = kenoUserGame.selections.orEmptyList().map { number ->
                    UserNumberSelectionItemUiModel(
                        value = number.toString(),
                        bgColor = if (status == TicketStatus.CREATED.value) R.color.yellow_FDAD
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
            ticketCount = ticketDraws?.size,
            isOwner = owner == true,
            combination = combination,
            variantNumberList = variantNumberList,
            panels = panels
        )
    )
}

fun KenoUserTicketModel.toIxnozoSharedUiModel(context: Context): IxnozoSharedUiModel {
    val firstDraw = ticketDraws?.firstOrNull()
    val earningsText = NumberFormatter.formatCurrency(earnings?.toDouble() ?: 0.0, "AZN")
    val showEarning = status == TicketStatus.PAID.value || status == TicketStatus.WON.value
    val earnedText = if (showEarning) {
        context.getString(R.string.earned_amount, earningsText)
    } else {
        ""
    }
    // WON, PAID and any unknown status map to an empty text.
    val textByStatus = when (status) {
        TicketStatus.CREATED.value -> "Gözləyir"
        TicketStatus.LOST.value -> "Uduzdu"
        TicketStatus.CANCELED.value -> "Kupon Ləğv edildi"
        else -> ""
    }
    return IxnozoSharedUiModel(
        bgColor = context.getColor(if (status == TicketStatus.CANCELED.value) R.color.light_blue_grey_az else R.color.bg_header),
        statusBgColorRes = if (status == TicketStatus.CANCELED.value) R.drawable.bg_cta_primary_passive else -1,
        statusTextColor = if (status == TicketStatus.CANCELED.value) R.color.light_blue_grey_az else -1,
        mainResultNumbers = ticketDraws?.map {
            it.winningNumbers.orEmpty()
        },
        extraResultNumbers = ticketDraws?.map { it.secondWinningNumbers.orEmpty() },
        shouldShowTryButton = status == TicketStatus.WON.value || status == TicketStatus.PAID.value,
        tryButtonText = if (status == TicketStatus.LOST.value || status == TicketStatus.CANCELED.value) {
            context.getString(R.string.try_change)
        } else {
            context.getString(R.string.shared_coupon_button_label)
        },
        drawDate = DateUtils.formatMillis(firstDraw?.drawDate ?: 0L, "dd.MM.yyyy - HH:mm"),
        drawNo = (firstDraw?.externalDrawNo ?: 0).toString(),
        earnedText = earnedText,
        couponStatus = context.getString(
            if (status == "CREATED") R.string.coupon_status_waiting else R.string.coupon_status,
            textByStatus
        ),
        ticketDraws = ticketDraws?.map { ticketDraw ->
            ticketDraw.toIxnozoUiModel(this, context)
        },
        bundleData = RendaTecBundleUiModel(
            isOwner = owner == true,
            combination = combination,
            variantNumberList = variantNumberList,
            panels = panels.orEmptyList()
        )
    )
}

fun KenoUserTicketModel.toMegaSharedUiModel(context: Context): Mega536SharedUiModel {
    val firstDraw = ticketDraws?.firstOrNull()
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
            // The !! throws if any panel of the 5/36 ticket has null selections. All the panels'
            // numbers are flattened into one list, so panel boundaries are lost.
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
                bgColor = if (status == "CANCELED") context.getColor(R.color.light_blue_grey_az)
                else context.getColor(R.color.black),
                panelVariationText = "${index + 1} - ",
                selectedNumbers = kenoUserGame.selections.orEmptyList().map { number ->
                    UserNumberSelectionItemUiModel(
                        value = number.toString(),
                        bgColor = if (status == TicketStatus.CREATED.value) R.color.yellow_FDAD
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
            ticketCount = ticketDraws?.size ?: 1,
            isOwner = owner == true,
            combination = combination,
            variantNumberList = variantNumberList,
            panels = panels
        )
    )
}

/**
 * Positional arguments must follow the constructor order. Only ticketDraws carries over, and every
 * other field gets a neutral default.
 */
fun Mega536SharedUiModel.toCouponDetailUiModel(): MegaCouponDetailUiModel {
    return MegaCouponDetailUiModel(
        0, null, null, null, null, false, null, null, null, ticketDraws, null, false,
        false, null, null, null, null, null, null, "", arrayListOf(), arrayListOf(), false, 0, null, null
    )
}
