/*
 * Converts Keno and other draw-game domain models into UI models for the presentation layer. Each
 * extension function reads one domain model and returns a new UI model, using a Context where it
 * needs string resources or layout managers. Along the way it formats dates and amounts, picks
 * colours and labels by ticket status, and picks layouts and titles by game type. The functions
 * keep no state between calls, and only toKenoSharedUiModel hands work to the private list builder
 * below it.
 */
package com.milavo.presentation.remote.mapper

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.milavo.core.enums.DrawGameType
import com.milavo.domain.model.keno.EkspresKenoBannerModel
import com.milavo.domain.model.keno.EkspresKenoConfigModel
import com.milavo.domain.model.keno.KenoEkspresLastResultedDrawModel
import com.milavo.domain.model.keno.KenoEkspressDrawResultModel
import com.milavo.domain.model.keno.KenoNewTicketModel
import com.milavo.domain.model.keno.SuperKenoConfigModel
import com.milavo.domain.model.keno.TelnoLixModel
import com.milavo.domain.model.ixnozo.KenoUserTicketModel
import com.milavo.domain.model.ixnozo.IxnozoBannerModel
import com.milavo.domain.model.ixnozo.IxnozoUserTicketPanelModel
import com.milavo.presentation.R
import com.milavo.presentation.remote.model.keno.EkspresKenoBannerDataUiModel
import com.milavo.presentation.remote.model.keno.EkspresKenoBannerUiModel
import com.milavo.presentation.remote.model.keno.EkspresKenoConfigUiModel
import com.milavo.presentation.remote.model.keno.KenoEkspresLastResultedDrawUiModel
import com.milavo.presentation.remote.model.keno.KenoEkspressDrawResultUiModel
import com.milavo.presentation.remote.model.keno.KenoNewTicketUiModel
import com.milavo.presentation.remote.model.keno.SuperKenoConfigUiModel
import com.milavo.presentation.remote.model.keno.TelnoLixUiModel
import com.milavo.presentation.remote.model.keno.WonDrawInfoUiModel
import com.milavo.presentation.remote.model.keno.coupon.UserNumberSelectionItemUiModel
import com.milavo.presentation.remote.model.keno.shared.KenoSharedDetailUiModel
import com.milavo.presentation.remote.model.ixnozo.KenoBundleUiModel
import com.milavo.presentation.remote.model.ixnozo.IxnozoBannerUiModel
import com.milavo.presentation.remote.model.ixnozo.IxnozoLastResultedDrawUiModel
import com.milavo.presentation.remote.model.ixnozo.IxnozoMainBannerUiModel
import com.milavo.presentation.remote.model.ixnozo.IxnozoOneBannerJptUiModel
import com.milavo.presentation.remote.model.ixnozo.IxnozoOneBannerWinUiModel
import com.milavo.presentation.remote.model.ixnozo.IxnozoProgramUiModel
import com.milavo.presentation.remote.model.ixnozo.shared.KenoBrasaTraDetailItemUiModel
import com.milavo.presentation.remote.model.ixnozo.shared.KenoSharedDetailItemUiModel
import app.account.TicketStatus
import app.extensions.orDefault
import app.extensions.orEmptyList
import app.util2.DateUtils
import app.util2.NumberFormatter

/**
 * Builds the shared ticket detail. Null earnings are shown as 0.0 AZN. A CREATED status uses the
 * waiting string resource, and every other status uses the general one. Panels are copied into new
 * panel models that keep only selections and secondSelections. The per-draw rows are built by
 * getKenoSharedAdapterItemList.
 */
fun KenoUserTicketModel.toKenoSharedUiModel(context: Context): KenoSharedDetailUiModel {
    return KenoSharedDetailUiModel(
        status = status,
        earningText = context.getString(
            R.string.earning_amount,
            NumberFormatter.formatCurrency(earnings ?: 0.0, "AZN")
        ),
        couponStatusText = context.getString(
            if (status == "CREATED") R.string.coupon_status_waiting else R.string.coupon_status,
            when (status) {
                // Only these three status values get a label. Any other status, null included,
                // passes an empty string into the chosen resource.
                TicketStatus.CREATED.value -> "Gözləyir"
                TicketStatus.LOST.value -> "Uduzdu"
                TicketStatus.CANCELED.value -> "Kupon Ləğv edildi"
                else -> ""
            }
        ),
        itemList = getKenoSharedAdapterItemList(context = context, this),
        bundleUiModel = KenoBundleUiModel(
            isOwner = owner ?: false,
            combination = combination,
            variantNumberList = variantNumberList,
            panels = panels?.map { IxnozoUserTicketPanelModel(it.selections, it.secondSelections) },
            multiplier = multiplier,
            bonusMultiplier = bonusMultiplier
        )
    )
}

/**
 * Returns one detail item per ticket draw, and each item holds one variant per panel, numbered
 * from 1. For example, 2 draws and 3 panels give 2 items, each with variants 1 to 3. A null
 * ticketDraws gives an empty list, and null panels give an item with an empty childList.
 */
private fun getKenoSharedAdapterItemList(
    context: Context,
    model: KenoUserTicketModel
): List<KenoBrasaTraDetailItemUiModel> {
    val brasaTraAdapterItemList = mutableListOf<KenoBrasaTraDetailItemUiModel>()

    model.ticketDraws?.forEach { draw ->

        val kenoSharedDetailUiItemList = model.panels?.mapIndexed { index, it ->
            KenoSharedDetailItemUiModel(
                variantText = context.getString(R.string.variant_format_keno, index + 1),
                childList = it.selections.orEmptyList().map {
                    // Only the first selections of a panel are shown here, each number turned
                    // straight into its text.
                    UserNumberSelectionItemUiModel(
                        numberText = "$it",
                        backgroundTint = if (model.status == TicketStatus.CREATED.value) {
                            // A CREATED ticket shows every number yellow, whatever the draw result
                            // is.
                            R.color.yellow_FDAD
                        } else if (model.status == TicketStatus.CANCELED.value) {
                            // A CANCELED ticket shows every number gray.
                            R.color.gray_D0
                        } else {
                            // Tickets that are neither CREATED nor CANCELED colour a number green
                            // only if it is in the winning numbers of this ticket draw. Missing
                            // winning numbers leave every number gray.
                            if (draw.winningNumbers?.contains(it) == true) {
                                R.color.green_a4
                            } else {
                                R.color.gray_D0
                            }
                        }
                    )
                }
            )
        }

        // The coupon number and misliTicketId both come from the same ticket id, and a null id
        // becomes "". A null draw date is formatted as epoch 0, not left blank. The draw number
        // comes from externalDrawNo for SUPER_KENO and from drawNo for any other game type, and a
        // null value becomes "".
        brasaTraAdapterItemList.add(
            KenoBrasaTraDetailItemUiModel(
                couponNumberText = model.misliTicketId ?: "",
                misliTicketId = model.misliTicketId ?: "",
                dateText = DateUtils.formatMillis(
                    millis = draw.drawDate ?: 0L,
                    format = "dd.MM.yyyy - HH:mm"
                ),
                tirajNoText = if (model.gameType == "SUPER_KENO") {
                    "${draw.externalDrawNo ?: ""}"
                } else {
                    "${draw.drawNo ?: ""}"
                },
                childList = kenoSharedDetailUiItemList.orEmptyList()
            )
        )

    }

    return brasaTraAdapterItemList
}

/**
 * A null drawDate becomes "-". Otherwise the date is formatted with the pattern the caller
 * supplies.
 */
fun KenoEkspresLastResultedDrawModel.toUiModel(pattern: String): KenoEkspresLastResultedDrawUiModel {
    return KenoEkspresLastResultedDrawUiModel(
        drawId = drawId,
        drawDate = this.drawDate,
        formattedDrawDate = if (this.drawDate == null) "-" else DateUtils.formatMillis(
            this.drawDate!!,
            format = pattern
        )
    )
}

fun KenoEkspressDrawResultModel.toUiModel(
    context: Context,
    pattern: String
): KenoEkspressDrawResultUiModel {
    // A null drawDate is formatted as epoch 0, and the same text is reused in the title and in
    // formattedDrawDate.
    val convertedTime = DateUtils.formatMillis(
        millis = this.drawDate ?: 0L,
        format = pattern
    )

    val stringTitle = context.getString(
        R.string.draw_result_title,
        this.externalDrawNo,
        convertedTime
    )

    // Enlarges the title text by 1.2 times, starting at offset 6 and running for as many
    // characters as externalDrawNo has when turned into a string. For example, a draw number of
    // 12345 covers offsets 6 to 10, since the end index 11 is exclusive. A null number becomes
    // "null" and covers 4 characters. setSpan throws if the end index goes past the length of the
    // title.
    val spannable = SpannableString(stringTitle).apply {
        setSpan(
            RelativeSizeSpan(1.2f),
            6,
            6 + (this@toUiModel.externalDrawNo.toString().length),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return KenoEkspressDrawResultUiModel(
        drawId = drawId,
        winningNumbers = winningNumbers,
        formattedDrawDate = convertedTime,
        title = spannable,
        multiplierResultText = context.getString(
            R.string.winnig_bonus, winningBonusMultiplier
        ),
        dividends = dividends
    )
}

/**
 * drawText uses toString, so a null externalDrawNo is shown as the text "null".
 */
fun SuperKenoConfigModel.toUiModel(): SuperKenoConfigUiModel {
    return SuperKenoConfigUiModel(
        isKenoProgramNull = this.isKenoProgramNull,
        drawSeconds = this.drawSeconds,
        drawText = this.externalDrawNo.toString(),
        coldNumbers = this.coldNumbers,
        hotNumbers = this.hotNumbers
    )
}

/**
 * isSuccess is true only when successCount is above zero. A null count is treated as 0, so it
 * gives false.
 */
fun KenoNewTicketModel.toUiModel(): KenoNewTicketUiModel {
    return KenoNewTicketUiModel(
        isSuccess = (this.successCount ?: 0) > 0,
        wagerCode = this.wagerCode,
        errorMessage = this.errorMessage,
        errorCode = this.errorCode
    )
}

/**
 * hasData depends only on status being non-null. hasPrize needs both prizeAmount and tax to be
 * present. The net amount in taxText is prize minus tax, with a missing value counted as 0.0, so a
 * prize of 100.0 and a tax of 10.0 give 90.0. A null wonDrawInfoList becomes an empty list.
 */
fun TelnoLixModel.toUiModel(context: Context): TelnoLixUiModel {
    return TelnoLixUiModel(
        hasData = this.status != null,
        status = this.status.orDefault(),
        hasPrize = this.prizeAmount != null && this.tax != null,
        prizeText = String.format(context.getString(R.string.win_amount), this.prizeAmount),
        taxText = String.format(
            context.getString(R.string.win_detail),
            this.tax,
            (this.prizeAmount ?: 0.0) - (this.tax ?: 0.0)
        ),
        wonDrawInfoList = this.wonDrawInfoList?.map { model ->
            WonDrawInfoUiModel(
                drawNoText = "${model.drawNo}",
                drawDateText = model.drawDate.orDefault()
            )
        } ?: listOf()
    )
}

/**
 * Uses a fixed date pattern, and a null drawDate is formatted as epoch 0. The title is built by
 * inserting that formatted time into the keno_home_ekspres_title string.
 */
fun EkspresKenoConfigModel.toUiModel(context: Context): EkspresKenoConfigUiModel {
    val convertedTime = DateUtils.formatMillis(
        millis = this.drawDate ?: 0L,
        format = "dd.MM.yyyy, HH:mm"
    )
    return EkspresKenoConfigUiModel(
        isKenoProgramNull = this.isKenoProgramNull,
        drawSeconds = this.drawSeconds,
        titleText = String.format(
            context.getString(R.string.keno_home_ekspres_title),
            convertedTime
        ),
        drawText = this.externalDrawNo.toString(),
        coldNumbers = this.coldNumbers,
        hotNumbers = this.hotNumbers
    )
}

/**
 * Copies the banner field by field. Only the field names change, for example buttonName becomes
 * buttonNameText. data is read without a null check.
 */
fun EkspresKenoBannerModel.toUiModel(): EkspresKenoBannerUiModel {
    return EkspresKenoBannerUiModel(
        path = this.path,
        imageUrl = this.imageUrl,
        data = EkspresKenoBannerDataUiModel(
            headerText = this.data.headerText,
            buttonNameText = this.data.buttonName,
            buttonName1Text = this.data.buttonName1,
            buttonName2Text = this.data.buttonName2,
            gameNameText = this.data.gameName,
            maxWinningPriceText = this.data.maxWinningPrice,
            linkText = this.data.linkText,
            textLink = this.data.textLink,
            buttonLink = this.data.buttonLink,
            buttonLink1 = this.data.buttonLink1,
            buttonLink2 = this.data.buttonLink2
        )
    )
}

/**
 * Builds the banner UI model from several optional sub-models, and most missing pieces fall back
 * to 0, 0f, "" or null. For the background colour, any text up to the first "#" is removed and one
 * "#" is added back, so "FF0000" and "#FF0000" both become "#FF0000". An empty or null colour uses
 * a fixed default. Color.parseColor throws IllegalArgumentException for text it cannot parse.
 */
@SuppressLint("UseKtx")
fun IxnozoBannerModel.toUiModel(context: Context): IxnozoBannerUiModel {
    // Despite its name, this list holds the draw numbers: winningNumbers followed by
    // secondWinningNumbers, skipping either list when it is null. For example, [3, 7] and [1] give
    // [3, 7, 1].
    val plTypesColors = arrayListOf<Int>()
    this.resultedDrawModel?.winningNumbers?.forEach {
        plTypesColors.add(it)
    }
    this.resultedDrawModel?.secondWinningNumbers?.forEach {
        plTypesColors.add(it)
    }
    // A null externalDrawNo gives "Tiraj: 0,", and a null drawDate is formatted from -1 millis.
    // The mega earning text joins the first winning number with the dividend cut to an Int, so no
    // numbers and no dividend give "null - 0 AZN".
    return IxnozoBannerUiModel(
        titleText = this.title,
        drawNoText = "Tiraj: ${this.externalDrawNo ?: 0},",
        dateText = "${DateUtils.formatMillis(this.drawDate ?: -1, "dd.MM.yyyy, HH:mm")}",
        path = this.path,
        imageUrl = this.imageUrl,
        jptUiModel = this.jtpModel?.map {
            // Missing stake and price default to 0f, and time is passed through as it is.
            IxnozoOneBannerJptUiModel(
                stake = it.stake ?: 0f,
                price = it.price ?: 0f,
                time = it.time
            )
        },
        winUiModel = this.winModel?.map {
            // A null type becomes 0, and totalPayment is mapped to price, with null becoming 0f.
            IxnozoOneBannerWinUiModel(
                type = it.type ?: 0,
                price = it.totalPayment ?: 0f,
            )
        },
        resultedDrawModel = IxnozoLastResultedDrawUiModel(
            adapterLayoutManager = when (this.resultedDrawModel?.gameType) {
                "SUPER_KENO", "EXPRESS_KENO" -> {
                    // Only SUPER_KENO and EXPRESS_KENO get a 10-column grid. The named line games
                    // and the else branch, which also covers a null game type, build the same
                    // horizontal list. adapterViewType is 1 only for FOUR_PLUS_FOUR. Hot numbers
                    // are hidden and the mega amount is shown only for MEGA_FIVE.
                    GridLayoutManager(context, 10)
                }
                "FOUR_PLUS_FOUR",
                "MEGA_FIVE",
                "MEGA_FIVE_THIRTY_SIX",
                DrawGameType.BESDE_BES.value -> {
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                }

                else -> {
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                }
            },
            adapterViewType = when (this.resultedDrawModel?.gameType) {
                "FOUR_PLUS_FOUR" -> 1
                else -> 0
            },
            winningNumbers = this.resultedDrawModel?.winningNumbers,
            secondWinningNumbers = this.resultedDrawModel?.secondWinningNumbers,
            combinedWinningNumbers = plTypesColors,
            isHotNumbersVisible = this.resultedDrawModel?.gameType != "MEGA_FIVE",
            isMegaEarningAmountVisible = this.resultedDrawModel?.gameType == "MEGA_FIVE",
            megaEarningAmountText = "${this.resultedDrawModel?.winningNumbers?.firstOrNull()} - ${this.resultedDrawModel?.dividenAmount?.toInt() ?: 0} AZN",
            gameType = this.resultedDrawModel?.gameType
        ),
        ixnozoProgram = IxnozoProgramUiModel(
            expectedWinFormattedText = this.ixnozoProgram?.expectedWinFormatted,
            drawSeconds = this.ixnozoProgram?.drawSeconds
        ),
        mainBanner = IxnozoMainBannerUiModel(
            requestTime = this.mainBanner?.requestTime?.toLongOrNull(),
            slug = this.mainBanner?.slug,
            titleText = this.mainBanner?.slug?.let { slug ->
                val maxWinningTitle = this.mainBanner?.maxWinningTitle
                // A FOUR_PLUS_FOUR slug shows the max winning title, or "CEKPOT" when it is empty,
                // followed by the program's expected win. Any other slug uses "BÖYÜK UDUŞ" as the
                // default title, followed by maxWinningPrice. For example, a null title and a
                // price of "5000" give "BÖYÜK UDUŞ 5000".
                when (slug) {
                    DrawGameType.FOUR_PLUS_FOUR.toString() -> {
                        // When ixnozoProgram is null this yields null, and the outer elvis turns
                        // it into an empty bottomText. A null slug also gives an empty bottomText.
                        this.ixnozoProgram?.let {
                            "${if (maxWinningTitle.isNullOrEmpty()) "CEKPOT" else maxWinningTitle} ${this.ixnozoProgram?.expectedWinFormatted.orDefault()}"
                        }
                    }

                    else -> {
                        "${if (maxWinningTitle.isNullOrEmpty()) "BÖYÜK UDUŞ" else maxWinningTitle} ${this.mainBanner?.maxWinningPrice.orDefault()}"
                    }
                }
            } ?: "",
            btnText = this.mainBanner?.btnText,
            playButtonNameText = this.mainBanner?.playButtonName,
            demoButtonNameText = this.mainBanner?.demoButtonName,
            buttonLink = this.mainBanner?.btnLink,
            playButtonLink = this.mainBanner?.playButtonLink,
            demoButtonLink = this.mainBanner?.demoButtonLink,
            textLink = this.mainBanner?.textLink,
            leftColorViewBgColor = Color.parseColor(
                if (this.mainBanner?.contentColor.isNullOrEmpty())
                    "#E1E7F0"
                else
                    "#${this.mainBanner?.contentColor!!.substringAfter("#")}"
            ),
            maxWinningPrice = this.mainBanner?.maxWinningPrice,
            maxWinningTitle = this.mainBanner?.maxWinningTitle,
        ),
        description = this.pc,
    )
}
