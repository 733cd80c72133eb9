/*
 * Builds the relative coupon detail path by putting the coupon id, passed through orDefault, in
 * place of its placeholder.
 */
package app.network.urls

import app.extensions.orDefault

class BelraBexUrls {

    fun belraBexDetailUrl(couponId: String?): String = SPOR_TOTO_DETAIL_URL
        .replace(oldValue = "{couponId}", newValue = couponId.orDefault())

    private companion object {
        const val SPOR_TOTO_DETAIL_URL =
            "/api/mobile/v1/coupon/spor-toto/detail/{couponId}"
    }
}
