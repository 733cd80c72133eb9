/*
 * Converts network response objects from the keno and banner endpoints into domain models, one
 * extension function per response type. Most fields are copied by name, while optional nested
 * objects are flattened with safe calls, so a missing parent yields null fields instead of
 * failing. The ticket mappers chain together: the user-ticket response hands its paginated tickets
 * to the generic pagination mapper, which converts each element with toKenoUserTicketModel. The
 * functions share no state and can be called in any order.
 */
package app.mapper2

import com.milavo.android.network.responses.PaginationBaseResponse
import com.milavo.data.remote.model.keno.EkspresKenoBannerResponse
import com.milavo.data.remote.model.keno.KenoEkspresLastResultedDrawResponse
import com.milavo.data.remote.model.keno.KenoEkspresUserTicketResponseModel
import com.milavo.data.remote.model.keno.KenoEkspressDrawResultResponse
import com.milavo.data.remote.model.keno.KenoExpressConfigResponse
import com.milavo.data.remote.model.keno.IxnozoBannerResponse
import com.milavo.data.remote.model.keno.SuperKenoConfigResponse
import com.milavo.data.remote.model.keno.TelnoLixResponse
import com.milavo.data.remote.model.ixnozo.KenoNewTicketResponseModel
import com.milavo.data.remote.model.ixnozo.KenoUserTicketResponseModel
import com.milavo.domain.model.base.PaginationBaseModel
import com.milavo.domain.model.keno.EkspresKenoBannerDataModel
import com.milavo.domain.model.keno.EkspresKenoBannerModel
import com.milavo.domain.model.keno.EkspresKenoConfigModel
import com.milavo.domain.model.keno.KenoEkspresLastResultedDrawModel
import com.milavo.domain.model.keno.KenoEkspresUserTicketModel
import com.milavo.domain.model.keno.KenoEkspressDrawResultModel
import com.milavo.domain.model.keno.KenoNewTicketModel
import com.milavo.domain.model.ixnozo.KenoUserTicketModel
import com.milavo.domain.model.keno.SuperKenoConfigModel
import com.milavo.domain.model.keno.TelnoLixModel
import com.milavo.domain.model.keno.WonDrawInfoModel
import com.milavo.domain.model.ixnozo.IxnozoBannerModel
import com.milavo.domain.model.ixnozo.IxnozoLastResultedDrawModel
import com.milavo.domain.model.ixnozo.IxnozoMainBannerModel
import com.milavo.domain.model.ixnozo.IxnozoOneBannerJptModel
import com.milavo.domain.model.ixnozo.IxnozoOneBannerWinModel
import com.milavo.domain.model.ixnozo.IxnozoProgramModel

/**
 * When expressKenoProgram is absent, drawSeconds, drawDate and externalDrawNo all come out null,
 * and isKenoProgramNull is set to true. This lets a caller tell a missing program apart from a
 * program whose fields happen to be null.
 */
fun KenoExpressConfigResponse.toEkspresKenoConfigModel(): EkspresKenoConfigModel = EkspresKenoConfigModel(
    drawSeconds = expressKenoProgram?.drawSeconds,
    drawDate = expressKenoProgram?.drawDate,
    externalDrawNo = expressKenoProgram?.externalDrawNo,
    coldNumbers = latestDrawStatistics?.coldNumbers,
    hotNumbers = latestDrawStatistics?.hotNumbers,
    isKenoProgramNull = expressKenoProgram == null
)

/**
 * headerTex becomes headerText; the name and link suffixes must stay paired.
 */
fun EkspresKenoBannerResponse.toEkspresKenoBannerModel(): EkspresKenoBannerModel = EkspresKenoBannerModel(
    path = path,
    imageUrl = imageUrl,
    data = EkspresKenoBannerDataModel(
        gameName = data.gameName,
        imageUrl = data.imageUrl,
        headerText = data.headerTex,
        buttonName = data.buttonName,
        buttonName1 = data.buttonName1,
        buttonName2 = data.buttonName2,
        maxWinningPrice = data.maxWinningPrice,
        linkText = data.linkText,
        textLink = data.textLink,
        buttonLink = data.buttonLink,
        buttonLink1 = data.buttonLink1,
        buttonLink2 = data.buttonLink2
    )
)

/**
 * A null wonDrawInfoList stays null rather than becoming an empty list, and an empty list maps to
 * an empty list.
 */
fun TelnoLixResponse.toTelnoLixModel(): TelnoLixModel = TelnoLixModel(
    status = status,
    prizeAmount = prizeAmount,
    tax = tax,
    wonDrawInfoList = wonDrawInfoList?.map { wonDraw ->
        WonDrawInfoModel(
            drawNo = wonDraw.drawNo,
            drawDate = wonDraw.drawDate
        )
    }
)

/**
 * Follows the same flattening as the express config mapper but carries no drawDate.
 */
fun SuperKenoConfigResponse.toSuperKenoConfigModel(): SuperKenoConfigModel = SuperKenoConfigModel(
    drawSeconds = expressKenoProgram?.drawSeconds,
    externalDrawNo = expressKenoProgram?.externalDrawNo,
    coldNumbers = latestDrawStatistics?.coldNumbers,
    hotNumbers = latestDrawStatistics?.hotNumbers,
    isKenoProgramNull = expressKenoProgram == null
)

/**
 * Only the first error is kept. If errors is null or empty, or that entry's message or code is
 * null, Kotlin's nullable toString yields the text "null", so both fields are always non-null
 * strings.
 */
fun KenoNewTicketResponseModel.toKenoNewTicketModel(): KenoNewTicketModel = KenoNewTicketModel(
    successCount = successCount,
    wagerCode = wagerCode,
    errorMessage = errors?.firstOrNull()?.message.toString(),
    errorCode = errors?.firstOrNull()?.code.toString()
)

fun KenoEkspresLastResultedDrawResponse.toKenoEkspresLastResultedDrawModel(): KenoEkspresLastResultedDrawModel = KenoEkspresLastResultedDrawModel(
    drawId = drawId,
    drawDate = drawDate
)

/**
 * Null tickets stay null; otherwise they go through the pagination mapper below.
 */
fun KenoEkspresUserTicketResponseModel.toKenoEkspresUserTicketModel(): KenoEkspresUserTicketModel = KenoEkspresUserTicketModel(
    tickets = tickets?.toPaginationModel()
)

/**
 * The arguments are positional, so their order must follow the PaginationBaseModel constructor:
 * content, totalPages, pageNumber, pageSize. Null content stays null, and each element is mapped
 * one by one in its original order.
 */
fun PaginationBaseResponse<KenoUserTicketResponseModel>.toPaginationModel(): PaginationBaseModel<KenoUserTicketModel> = PaginationBaseModel(
    content?.map { eachInternalModel ->
        eachInternalModel.toKenoUserTicketModel()
    },
    totalPages,
    pageNumber,
    pageSize
)

/**
 * Dividends pass through whole here, unlike the banner mapper, which keeps only the first amount.
 */
fun KenoEkspressDrawResultResponse.toKenoEkspressDrawResultModel(): KenoEkspressDrawResultModel = KenoEkspressDrawResultModel(
    drawId = drawId,
    winningNumbers = winningNumbers,
    drawDate = drawDate,
    winningBonusMultiplier = winningBonusMultiplier,
    externalDrawNo = externalDrawNo,
    dividends = dividends
)

/**
 * Every argument is positional, so reordering the constructor breaks this mapping silently
 * whenever neighbouring types match. The nested draw, program and main-banner models are always
 * built, even when resultedDraw or ixnozoProgram is null, in which case their fields are all null.
 * Only the first dividend's amount is kept, for example 500 from a dividend list of [500, 20]. The
 * data field is read without a safe call.
 */
fun IxnozoBannerResponse.toIxnozoBannerModel(): IxnozoBannerModel = IxnozoBannerModel(
    title,
    resultedDraw?.externalDrawNo,
    resultedDraw?.drawDate,
    path,
    imageUrl,
    win?.map { winItem ->
        IxnozoOneBannerWinModel(
            winItem.type,
            winItem.totalPayment,
            winItem.uniqueWinners
        )
    },
    jpt?.map { jptItem ->
        IxnozoOneBannerJptModel(
            jptItem.stake,
            jptItem.jackpot,
            jptItem.nextDrawTime
        )
    },
    IxnozoLastResultedDrawModel(
        resultedDraw?.drawId,
        resultedDraw?.gameType,
        resultedDraw?.winningNumbers,
        resultedDraw?.secondWinningNumbers,
        resultedDraw?.dividends?.firstOrNull()?.amount
    ),
    IxnozoProgramModel(
        ixnozoProgram?.expectedWinFormatted,
        ixnozoProgram?.drawSecond
    ),
    IxnozoMainBannerModel(
        data.rqtm,
        data.contentColor,
        data.slug,
        data.btn,
        data.maxWinningTitle,
        data.maxWinningPrice,
        data.playButtonName,
        data.demoButtonName,
        data.btnlnk,
        data.playButtonLink,
        data.demoButtonLink,
        data.textLink
    ),
    pc
)
