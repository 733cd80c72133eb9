package app.network.urls

/**
 * Paths of the social coupon calls that SocialApiImpl sends through BaseApi.
 */
object SocialUrls {
    private const val COUPON = "/api/mobile/v1/social/coupon"

    /** The coupon feed of one tab; without a tab, the whole feed. */
    fun couponsTabPath(tabType: String?): String =
        if (tabType.isNullOrEmpty()) COUPON else "$COUPON/tab/$tabType"

    fun couponDetailsUrl(couponId: String): String = "$COUPON/$couponId"

    fun couponCommentsUrl(couponId: String): String = "$COUPON/$couponId/comments"

    fun couponCommentUrl(couponId: String): String = "$COUPON/$couponId/comment"

    fun commentRemoveUrl(couponId: String, commentId: String): String = "$COUPON/$couponId/comment/$commentId"

    fun commentLikeUrl(couponId: String, commentId: String): String = "$COUPON/$couponId/comment/$commentId/like"

    fun couponShareUrl(couponId: String): String = "$COUPON/$couponId/share"

    fun couponFollowUrl(couponId: String): String = "$COUPON/$couponId/follow"

    fun couponNotifyUrl(couponId: String): String = "$COUPON/$couponId/notify"
}
