/*
 * Extension functions that turn remote response models for Keno tickets, draws, wager codes and
 * game configuration into domain models. Most copy fields one to one. Nested responses go through
 * the other mappers in this file: toKenoUserTicketModel calls toKenoEkspresTicketDrawModel,
 * toIxnozoUserTicketPanelModel and itself for megaFiveTicket, and toMega536ConfigModel calls
 * toConfigProgramModel. Number lists pass through mapNumbers in the Keno mappers, while the
 * RendaTec draw result copies its lists as they are. The functions hold no state, so they can be
 * called in any order.
 */
package app.mapper2

import com.milavo.data.remote.model.ixnozo.ConfigProgramResponse
import com.milavo.data.remote.model.ixnozo.KenoEkspresLastResultedDrawResponseModel
import com.milavo.data.remote.model.ixnozo.KenoEkspresTicketDrawResponseModel
import com.milavo.data.remote.model.ixnozo.KenoEkspressDrawResultResponseModel
import com.milavo.data.remote.model.ixnozo.KenoNewTicketResponseModel
import com.milavo.data.remote.model.ixnozo.KenoUserTicketResponseModel
import com.milavo.data.remote.model.ixnozo.IxnozoUserTicketPanelResponseModel
import com.milavo.data.remote.model.ixnozo.UserWagerCodeResponse
import com.milavo.data.remote.model.ixnozo.WagerCodeCountResponseModel
import com.milavo.data.remote.model.ixnozo.fourplus.RendaTecConfigResponse
import com.milavo.data.remote.model.ixnozo.fourplus.RendaTecDrawResultResponse
import com.milavo.data.remote.model.ixnozo.mega536.Mega536ConfigResponse
import com.milavo.domain.model.ixnozo.Dividen
import com.milavo.domain.model.ixnozo.DrawTicketModel
import com.milavo.domain.model.ixnozo.KenoEkspresLastResultedDrawModel
import com.milavo.domain.model.ixnozo.KenoEkspresTicketDrawModel
import com.milavo.domain.model.ixnozo.KenoEkspressDrawResultModel
import com.milavo.domain.model.ixnozo.KenoUserTicketModel
import com.milavo.domain.model.ixnozo.IxnozoDrawModel
import com.milavo.domain.model.ixnozo.IxnozoUserTicketPanelModel
import com.milavo.domain.model.ixnozo.UserWagerCodeModel
import com.milavo.domain.model.ixnozo.WagerCodeCountModel
import com.milavo.domain.model.ixnozo.rendatec.RendaTecDrawResultModel
import com.milavo.domain.model.ixnozo.mega536.ConfigProgramModel
import com.milavo.domain.model.ixnozo.mega536.Mega536ConfigModel
import com.milavo.domain.util.UIError
import app.extensions.mapNumbers

/**
 * Only the first error's code is kept. When errors is null or empty, the nullable toString call
 * gives the text "null", and that text is what UIError receives.
 */
fun KenoNewTicketResponseModel.toDrawTicketModel(): DrawTicketModel =
    DrawTicketModel(
        successCount = successCount,
        misliTicketId = misliTicketId,
        wagerCode = wagerCode,
        errorCode = UIError(errorCode = errors?.firstOrNull()?.code.toString())
    )

fun KenoEkspresLastResultedDrawResponseModel.toKenoEkspresLastResultedDrawModel(): KenoEkspresLastResultedDrawModel =
    KenoEkspresLastResultedDrawModel(
        drawDate = drawDate,
        drawId = drawId
    )

/**
 * Both number lists go through mapNumbers. toKenoUserTicketModel applies this to every entry of
 * ticketDraws, so each draw on a user ticket is converted here.
 */
fun KenoEkspresTicketDrawResponseModel.toKenoEkspresTicketDrawModel(): KenoEkspresTicketDrawModel =
    KenoEkspresTicketDrawModel(
        drawDate = drawDate,
        externalDrawNo = externalDrawNo,
        winningNumbers = winningNumbers.mapNumbers(),
        secondWinningNumbers = secondWinningNumbers.mapNumbers(),
        drawNo = drawNo,
        winningBonusMultiplier = winningBonusMultiplier
    )

/**
 * A null dividends list stays null. Otherwise each entry is rebuilt through copyDividen, so the
 * result list has the same length and order as the response list.
 */
fun KenoEkspressDrawResultResponseModel.toKenoEkspressDrawResultModel(): KenoEkspressDrawResultModel =
    KenoEkspressDrawResultModel(
        winningNumbers = winningNumbers.mapNumbers(),
        dividends = dividends?.map { it.copyDividen() },
        externalDrawNo = externalDrawNo,
        drawDate = drawDate
    )

/**
 * Takes and returns the same Dividen type, building a new instance from level, winners and amount.
 * Only these three fields are carried over.
 */
fun Dividen.copyDividen(): Dividen =
    Dividen(
        level = level,
        winners = winners,
        amount = amount
    )

/**
 * A megaFiveTicket is mapped with this same function, so a nested ticket gets its own draws,
 * panels and selection count. Null lists stay null. combination falls back to 0 when panels are
 * null or empty, or when the first panel has no selections.
 */
fun KenoUserTicketResponseModel.toKenoUserTicketModel(): KenoUserTicketModel =
    KenoUserTicketModel(
        misliTicketId = misliTicketId,
        gameType = gameType,
        status = status,
        ticketDraws = ticketDraws?.map { it.toKenoEkspresTicketDrawModel() },
        earnings = earnings,
        panels = panels?.map { it.toIxnozoUserTicketPanelModel() },
        amount = amount,
        owner = owner,
        wagerCode = wagerCode,
        multiplier = multiplier,
        bonusMultiplier = bonusMultiplier,
        megaFiveTicket = megaFiveTicket?.toKenoUserTicketModel(),
        gameName = gameName,
        wagerCancelSecond = wagerCancelSecond,
        wagerDate = wagerDate,
        provider = provider,
        sgTicketId = sgTicketId,
        createdDate = createdDate,
        transactionGroupId = transactionGroupId,
        gameId = gameId,
        // Number of selections in the first panel
        combination = panels?.firstOrNull()?.selections?.size ?: 0
    )

/**
 * All three draw fields are null when rendaTecProgram is missing. No error is raised in that
 * case.
 */
fun RendaTecConfigResponse.toIxnozoDrawModel(): IxnozoDrawModel {
    return IxnozoDrawModel(
        drawDate = rendaTecProgram?.drawDate,
        drawSeconds = rendaTecProgram?.drawSeconds,
        externalDrawNo = rendaTecProgram?.externalDrawNo
    )
}

/**
 * toKenoUserTicketModel calls this for every panel. The selections it produces are the ones whose
 * size becomes the ticket's combination.
 */
fun IxnozoUserTicketPanelResponseModel.toIxnozoUserTicketPanelModel(): IxnozoUserTicketPanelModel =
    IxnozoUserTicketPanelModel(
        selections = selections.mapNumbers(),
        secondSelections = secondSelections.mapNumbers()
    )

/**
 * Field-for-field copy of a wager code entry, including its validTo and combinations values.
 */
fun UserWagerCodeResponse.toUserWagerCodeModel(): UserWagerCodeModel {
    return UserWagerCodeModel(
        id = id,
        gameType = gameType,
        code = code,
        name = name,
        validTo = validTo,
        combinations = combinations
    )
}

fun WagerCodeCountResponseModel.toWagerCodeCountModel(): WagerCodeCountModel =
    WagerCodeCountModel(
        gameType = gameType,
        count = count
    )

/**
 * Unlike the Keno mappers, winningNumbers, secondWinningNumbers and dividends are handed over
 * unchanged, without mapNumbers or copyDividen.
 */
fun RendaTecDrawResultResponse.toRendaTecDrawResultModel(): RendaTecDrawResultModel {
    return RendaTecDrawResultModel(
        externalDrawNo = externalDrawNo,
        drawDate = drawDate,
        winningNumbers = winningNumbers,
        secondWinningNumbers = secondWinningNumbers,
        dividends = dividends
    )
}

/**
 * Used by toMega536ConfigModel for its nested program. Only drawSeconds and externalDrawNo are
 * carried over.
 */
fun ConfigProgramResponse.toConfigProgramModel(): ConfigProgramModel {
    return ConfigProgramModel(
        drawSeconds = drawSeconds,
        externalDrawNo = externalDrawNo
    )
}

fun Mega536ConfigResponse.toMega536ConfigModel(): Mega536ConfigModel {
    // A missing megaFiveThirtySixProgram gives a model whose program is null. It does not fail.
    return Mega536ConfigModel(
        megaFiveThirtySixProgram = megaFiveThirtySixProgram?.toConfigProgramModel()
    )
}
