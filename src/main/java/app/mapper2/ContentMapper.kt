/*
 * Converts content responses (banners, FAQ entries, most-played picks, popups, promo codes) into
 * domain models through extension functions. Fields are copied unchanged apart from the renames
 * and nested lookups noted below; the functions share no state.
 */
package app.mapper2

import com.milavo.data.remote.model.content.BannerResponse
import com.milavo.data.remote.model.content.ContentFaqResponse
import com.milavo.data.remote.model.content.MostPlayedResponse
import com.milavo.data.remote.model.content.PopupCombinedResponse
import com.milavo.data.remote.model.content.PopupDetailResponse
import com.milavo.data.remote.model.content.PromocodeResponse
import com.milavo.domain.model.content.BannerModel
import com.milavo.domain.model.content.ContentFaqModel
import com.milavo.domain.model.content.MostPlayedModel
import com.milavo.domain.model.content.PopupCombinedModel
import com.milavo.domain.model.content.PopupDetailModel
import com.milavo.domain.model.content.PromocodeModel

/**
 * badge and activeOnAndroid come from the nested eInstantBanner and are null whenever that object
 * is absent.
 */
fun BannerResponse.toBannerModel(): BannerModel =
    BannerModel(
        bannerUrl = bannerUrl,
        priority = priority,
        link = link,
        title = title,
        onlinePlayer = onlinePlayer,
        badge = eInstantBanner?.badge,
        activeOnAndroid = eInstantBanner?.activeOnAndroid
    )

fun ContentFaqResponse.toContentFaqModel(): ContentFaqModel =
    ContentFaqModel(
        priority = priority,
        title = title,
        solution = solution
    )

/**
 * Copies all thirteen event and market fields, odd and outcome included, with the same names.
 */
fun MostPlayedResponse.toMostPlayedModel(): MostPlayedModel =
    MostPlayedModel(
        homeTeam = homeTeam,
        awayTeam = awayTeam,
        odd = odd,
        mbc = mbc,
        dateTime = dateTime,
        eventId = eventId,
        marketId = marketId,
        outcomeNo = outcomeNo,
        sportType = sportType,
        marketType = marketType,
        marketSubType = marketSubType,
        multiSpecialOddsValue = multiSpecialOddsValue,
        mostPlayedOutcome = mostPlayedOutcome
    )

/**
 * pages is passed through as the same value, without mapping its elements.
 */
fun PopupCombinedResponse.toPopupCombinedModel(): PopupCombinedModel =
    PopupCombinedModel(
        id = id,
        type = type,
        pages = pages
    )

/**
 * The response field imgUrl becomes imageUrl in the model.
 */
fun PopupDetailResponse.toPopupDetailModel(): PopupDetailModel =
    PopupDetailModel(
        imageUrl = imgUrl,
        forwardLink = forwardLink,
        title = title,
        content = content
    )

/**
 * Only the message is carried over.
 */
fun PromocodeResponse.toPromocodeModel(): PromocodeModel =
    PromocodeModel(
        message = message
    )
