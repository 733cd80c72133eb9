/*
 * Converts ePoz banner, filter category and tag responses into domain models. The banner mapper
 * flattens fields from its nested bannerData and maps each tag with toEPozTagModel.
 */
package app.mapper2

import com.milavo.data.remote.model.epoz.EPozBannerResponse
import com.milavo.data.remote.model.epoz.EPozFilterCategoryResponse
import com.milavo.data.remote.model.epoz.EPozTagData
import com.milavo.domain.model.epoz.EPozBannerModel
import com.milavo.domain.model.epoz.EPozFilterCategoryModel
import com.milavo.domain.model.epoz.EPozTagModel

/**
 * Fields read from bannerData become null when bannerData is null. categoryList becomes
 * gameCategoryList, and landscapeMode becomes isLandscapeMode. tagList keeps its null and its
 * element order.
 */
fun EPozBannerResponse.toEPozBannerModel(): EPozBannerModel =
    EPozBannerModel(
        gameId = bannerData?.gameId,
        provider = bannerData?.provider,
        link = link,
        title = title,
        imageUrl = imageUrl,
        new = bannerData?.new,
        onlinePlayers = onlinePlayers,
        headerTitle = bannerData?.headerTitle,
        slug = bannerData?.slug,
        gameCategoryList = categoryList,
        tagList = tagList?.map { it.toEPozTagModel() },
        upc = upc,
        isAndroid = bannerData?.isAndroid,
        isLandscapeMode = landscapeMode,
        priority = priority
    )

fun EPozFilterCategoryResponse.toEPozFilterCategoryModel(): EPozFilterCategoryModel =
    EPozFilterCategoryModel(
        id = id,
        name = name,
        iconUrl = iconUrl,
        status = status
    )

/**
 * Copies name and visible unchanged.
 */
fun EPozTagData.toEPozTagModel(): EPozTagModel =
    EPozTagModel(
        name = name,
        visible = visible
    )
