/*
 * Maps error code strings from server responses to string resource ids for the message to show.
 * Each constant pairs one code with one @StringRes id, and fromCode finds the constant for a
 * received code by exact string comparison. Codes come in several formats, such as dotted
 * prefixes, '#user-service-' ids and bare numbers, and two of the codes are each shared by two
 * constants.
 */
package network.errorcodes

import androidx.annotation.StringRes
import com.milavo.android.R.string as ErrorStringIds

enum class ServiceErrorCode(val code: String, @StringRes val stringResId: Int) {
    CLIENT_SIDE_ERROR("client.0", ErrorStringIds.client_side_error),
    MUST_LOGIN("misli.900001", ErrorStringIds.must_login),
    MUST_LOGIN_RAFFLE("91001", ErrorStringIds.must_login_raffle),
    REQUIRE_TOKEN("misli.exception.0002", ErrorStringIds.require_token),
    REQUIRE_CAPTCHA("misli.102036", ErrorStringIds.require_captcha),
    WRONG_CAPTCHA("misli.102037", ErrorStringIds.wrong_captcha),
    TCKN_IN_USE("misli.102013", ErrorStringIds.tckn_in_use),
    INCOMPETIBLE_INFO("#user-service-10004", ErrorStringIds.layout_profile_incompetible_info),
    UNKNOWN_ERROR("#user-service-10002", ErrorStringIds.unknown_error),
    /**
     * Shares '#user-service-10002' with UNKNOWN_ERROR, which is declared first, so fromCode
     * returns UNKNOWN_ERROR for that code, not this constant.
     */
    INVALID_TOKEN("#user-service-10002", ErrorStringIds.invalid_token),
    INSUFFICIENT_BALANCE("misli.1100013", ErrorStringIds.insufficient_balance),
    INSUFFICIENT_BONUS("misli.112028", ErrorStringIds.insufficient_bonus),
    /**
     * Begins with a capital M, unlike the other dotted codes, and fromCode's exact comparison
     * keeps that difference, so a lowercase variant gives null.
     */
    CLOSED_COMBINATION("Misli.play.extended.029", ErrorStringIds.closed_combination),
    CONTRACT("misli.contact.001", ErrorStringIds.contract),
    PERSONAL_CONTRACT("misli.contact.002", ErrorStringIds.personal_contract),
    BOTH_CONTRACTS("misli.contact.003", ErrorStringIds.both_contracts),
    SOCIAL_BLOCKED("2010", ErrorStringIds.social_blocked),
    ACTIVE_CONTRACT_NOT_FOUND("1029", ErrorStringIds.active_contract_not_found),
    GIVEN_CONTRACT_NOT_ACTIVE("1030", ErrorStringIds.given_contract_not_active),
    CONTRACT_EXPIRED_AND_MUST_RENEW("1031", ErrorStringIds.contract_expired_and_must_renew),
    PERSONAL_DATA_CONTRACT_EXPIRED_AND_MUST_RENEW("1032", ErrorStringIds.personal_data_contract_expired_and_must_renew),
    USER_AND_PERSONAL_DATA_CONTRACT_EXPIRED_AND_MUST_RENEW("1033", ErrorStringIds.user_and_personal_data_contract_expired_and_must_renew),
    OTP("misli.102038", ErrorStringIds.otp),
    DAILY_WITHDRAW_NUMBER_LIMIT("misli.22011", ErrorStringIds.daily_withdraw_number_limit),
    UNSAVED_CARD_WITHDRAW_AMOUNT_LIMIT("misli.22014", ErrorStringIds.unsaved_card_withdraw_amount_limit),
    ASK_WITHDRAW_CONFIRMATION("misli.22010", ErrorStringIds.ask_withdraw_confirmation),
    SAVED_CARD_DEPOSIT_AMOUNT_LIMIT("misli.22015", ErrorStringIds.saved_card_deposit_amount_limit),
    REQUIRE_REFRESH_PASSWORD("misli.102039", ErrorStringIds.require_refresh_password),
    ACTIVATION_CODE_ERROR("misli.102043", ErrorStringIds.activation_code_error),
    /**
     * Shares 'misli.102043' with ACTIVATION_CODE_ERROR, which is declared earlier, so fromCode
     * returns ACTIVATION_CODE_ERROR for this code.
     */
    OTP_CODE("misli.102043", ErrorStringIds.layout_otp_code_not_correct),
    WITHDRAW_TOO_MANY_ATTEMPT("misli.22021", ErrorStringIds.withdraw_too_many_attempt),
    DEPOSIT_TOO_MANY_ATTEMPT("misli.22018", ErrorStringIds.deposit_too_many_attempt),
    PROMOCODE_NOT_ACTIVE("misli.190006", ErrorStringIds.promocode_not_active),
    PROMOCODE_CAMPAIGN_NOT_INCLUDE("misli.190005", ErrorStringIds.promocode_campaign_not_include),
    REQUIRE_REFRESH_SECURITY("misli.102040", ErrorStringIds.require_refresh_security),
    COUPON_TOO_MANY_ATTEMPT("misli.600024", ErrorStringIds.coupon_too_many_attempt),
    COUPON_WRONG_DATE("misli.300009", ErrorStringIds.coupon_wrong_date),
    INSUFFICIENT_BALANCE2("91003", ErrorStringIds.insufficient_balance2),
    SOCIAL_LOGIN("1000", ErrorStringIds.social_login),
    SOCIAL_SETTING_ERROR1("1077", ErrorStringIds.social_setting_error1),
    SOCIAL_SETTING_ERROR2("1078", ErrorStringIds.social_setting_error2),
    DRAW_NOT_ACTIVE("91013", ErrorStringIds.draw_not_active);

    companion object {
        fun fromCode(code: String): ServiceErrorCode? {
            // Scans the constants in declaration order and returns the first whose code equals the
            // argument, or null when none does; values() builds a new array on each call, so every
            // lookup is a linear scan over all constants.
            return values().find { it.code == code }
        }
    }
}
