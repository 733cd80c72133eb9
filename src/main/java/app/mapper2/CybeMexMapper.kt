/*
 * Maps the response to its domain model, copying fields unchanged except that name is stored as
 * gameName.
 */
package app.mapper2

import com.milavo.data.remote.model.cybemex.CybeMexBrasaTraResponse
import com.milavo.domain.model.cybemex.CybeMexBrasaTraModel

fun CybeMexBrasaTraResponse.toCybeMexBrasaTraModel(): CybeMexBrasaTraModel =
    CybeMexBrasaTraModel(
        createdDate = createdDate,
        gameName = name,
        amount = amount,
        netAmount = netAmount,
        gameId = gameId
    )
