/*
 * Builds relative endpoint paths for event lists, single events, coupons, play ratios, user
 * behaviour, validation and game launch by filling placeholders in fixed templates. The event list
 * and single event paths come from instance methods, and the rest come from companion functions;
 * all but gameLaunchUrl are Java statics. Nullable string ids go through orDefault before
 * substitution.
 */
package app.network.urls

import app.extensions.orDefault

class VelderioUrls {

    /**
     * All three segments are filled in order. For example, sport football, phase 1 and version 100
     * give .../events/football/1/100.
     */
    fun eventsUrl(sportType: String?, bettingPhase: Int, version: Long): String = EVENTS_URL
        .replace(oldValue = "{sportType}", newValue = sportType.orDefault())
        .replace(oldValue = "{bettingPhase}", newValue = "$bettingPhase")
        .replace(oldValue = "{version}", newValue = "$version")

    fun singleEventUrl(eventId: Int): String = SINGLE_EVENT_URL.replace(
        oldValue = "{eventId}",
        newValue = "$eventId"
    )

    companion object {
        // When oddsOrOdd is true, the same id goes into the odd-group detail path; false gives the
        // plain coupon detail path.
        @JvmStatic
        fun iddaaCouponUrl(couponId: String?, oddsOrOdd: Boolean): String =
            if (oddsOrOdd) ODD_COUPON_URL.replace(
                oldValue = "{oddGroupId}",
                newValue = couponId.orDefault()
            )
            else COUPON_URL.replace(
                oldValue = "{couponId}",
                newValue = couponId.orDefault()
            )

        @JvmStatic
        fun savedCouponUrl(couponId: String?): String = SAVED_COUPON_URL
            .replace(oldValue = "{id}", newValue = couponId.orDefault())

        // This builder formats the integer into the positional %1$d instead of replacing a brace
        // placeholder. For example, 15 gives .../play-ratio/event/15.
        @JvmStatic
        fun playRatioEventUrl(eventId: Int): String = String.format(PLAY_RATIO_EVENT_URL, eventId)

        // This function has no JvmStatic, so Java callers reach it through the Companion instance,
        // and gameId is used as given.
        fun gameLaunchUrl(gameId: String): String =
            GAME_LAUNCH_URL.replace("{gameId}", gameId)

        @JvmStatic
        fun playRatioAllUrl(sport: String?): String =
            PLAY_RATIO_ALL_URL.replace(
                oldValue = "{sport}",
                newValue = sport.orDefault()
            )

        // A null status drops the /description suffix after substitution, so id abc gives
        // .../share/social/abc. Any non-null status, even an empty one, keeps .../abc/description.
        @JvmStatic
        fun shareDescriptionUrl(
            liveBetGroupID: String?,
            couponStatus: String?
        ): String = if (couponStatus == null) SHARE_COUPON_DESCRIPTION_URL
            .replace("{misliCouponId}", liveBetGroupID.orDefault())
            .replace("/description", "")
        else SHARE_COUPON_DESCRIPTION_URL
            .replace(
                "{misliCouponId}",
                liveBetGroupID.orDefault()
            )

        // savedCoupon chooses the saved public path instead of the public detail path, and both
        // take the same id.
        @JvmStatic
        fun publicCouponUrl(publicCouponID: String?, savedCoupon: Boolean): String =
            if (savedCoupon) SAVED_PUBLIC_COUPON_URL
                .replace("{publicCouponId}", publicCouponID.orDefault())
            else PUBLIC_COUPON_DETAIL_URL
                .replace("{publicCouponId}", publicCouponID.orDefault())

        // Both values fill query parameters in the same template, and they are replaced one after
        // the other.
        @JvmStatic
        fun behaviourUrl(sport: String?, behaviourType: String): String =
            BEHAVIOUR_URL
                .replace(
                    oldValue = "{sportType}",
                    newValue = sport.orDefault()
                )
                .replace(
                    oldValue = "{behaviourType}",
                    newValue = behaviourType.orDefault()
                )

        @JvmStatic
        fun validateUrl(liveBetGroupId: String?): String =
            VALIDATE_URL.replace(
                oldValue = "{liveBetGroupID}",
                newValue = liveBetGroupId.orDefault()
            )

        private const val EVENTS_URL =
            "/api/mobile/v1/velderio/events/{sportType}/{bettingPhase}/{version}"
        private const val SINGLE_EVENT_URL =
            "/api/mobile/v1/velderio/event/{eventId}/single"
        private const val COUPON_URL =
            "/api/mobile/v1/coupon/iddaa/detail/{couponId}"
        private const val ODD_COUPON_URL =
            "/api/mobile/v1/coupon/iddaa/detail/odd-group/{oddGroupId}"
        private const val PLAY_RATIO_ALL_URL =
            "/api/mobile/v1/velderio/play-ratio/all?sportType={sport}"
        private const val SAVED_COUPON_URL =
            "/api/mobile/v1/coupon/iddaa/saved/{id}"
        private const val SHARE_COUPON_DESCRIPTION_URL =
            "/api/mobile/v1/coupon/iddaa/share/social/{misliCouponId}/description"
        private const val PUBLIC_COUPON_DETAIL_URL =
            "/api/mobile/v1/coupon/iddaa/public/{publicCouponId}"
        private const val SAVED_PUBLIC_COUPON_URL =
            "/api/mobile/v1/coupon/iddaa/saved/public/{publicCouponId}"
        private const val VALIDATE_URL =
            "/api/mobile/v1/coupon/iddaa/{liveBetGroupID}/validate"
        private const val BEHAVIOUR_URL =
            "/api/mobile/v1/velderio/user/behaviour?sportType={sportType}&behaviourType={behaviourType}"
        private const val PLAY_RATIO_EVENT_URL =
            "/api/mobile/v1/velderio/play-ratio/event/%1\$d"
        private const val GAME_LAUNCH_URL =
            "/api/mobile/v1/betradar-vg/game-launch/{gameId}"
    }
}
