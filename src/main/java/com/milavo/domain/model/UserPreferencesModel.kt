package com.milavo.domain.model

/**
 * Boolean flags default to null, so an unset preference stays distinct from false.
 * multipleCouponLimit instead defaults to -1 and marketingAllowed to true, so those two are never
 * null.
 */
data class UserPreferencesModel(
    var id:Int?=null,

    var smsAllowed: Boolean? = null, //bildiris sozle gonderilsin
    var emailAllowed: Boolean? = null,//bildiris email gonderilsin
    var callCenterAllowed: Boolean? = null,//contact center ile elaqe saxlasin
    var shareCouponsSocial: Boolean? = null,//kuponlari sosial networklarde paylas
    var sharePersonalData: Boolean? = null, //sexsi melumatlarimi ucuncu terefe paylas
    var shareWonCoupons: Boolean? = null,//udduqlarimi sosial networklarde paylas
    var seeWonCoupons: Boolean? = null,//udduqlarimi maraqlanan terefler gorsun
    var seeWonPrizeInfo: Boolean? = null,//aldigim mukafat melumatlarini maraqlanan terefler gorsun
    var multipleCouponAllowed: Boolean? = null,//coxsayli kupona icaze ver
    var valueOddsAllowed: Boolean? = null,//yuksek oddsa izin ver
    var multipleCouponLimit: Int = -1,//coxsayli kuponun limiti
    var hideBalance: Boolean? = null,//balansi gizlet

    var userContract: String?=null,//istifadechi muqavilesi
    var personalDataContract: String? = null, //sexsi melumat rizasi
    var optionalPasswordChange: Boolean = false, //Istesen de kese dishsen sifreni yenile ya yox
    var marketingAllowed: Boolean = true, //Xususi karamyalda istifadechiden razilacma gozlenilir
)
