/*
 * Translates integer type ids into the string codes used to filter event and product records, and
 * supplies fixed sets of payment and failure codes. matchesProductType builds on getProductCode,
 * while getEventCodes, getPaymentTypes and getFailedStatuses are independent lookups. The class
 * holds no state, so every call computes its answer from the literal tables below.
 */
package com.milavo.android.utils.helpers

class EventCodeHelper {
    /**
     * A null resultCode counts as a match, so records without a code pass any product filter.
     * Otherwise the code is compared with getProductCode. With productType 7, only "IXNOZO"
     * matches. With an id that getProductCode does not know, only an empty resultCode matches.
     */
    fun matchesProductType(resultCode: String?, productType: Int): Boolean {
        if (resultCode == null) return true
        return resultCode == getProductCode(productType)
    }

    // Maps a product type id to its product code; unknown ids give an empty code
    fun getProductCode(productType: Int): String {
        // Only ids 2, 3, 7 and 9 have codes. Branch order does not matter, because each branch is
        // a distinct constant.
        return when (productType) {
            7 -> {
                "IXNOZO"
            }
            3 -> {
                "VIRTUAL_IDMAN"
            }
            9 -> {
                "DIGITAL_GAMES"
            }
            2 -> {
                "EPOZ_QAZAN"
            }
            else -> {
                ""
            }
        }
    }

    // Event codes belonging to a filter type id; 0 and unknown ids give an empty list
    fun getEventCodes(productType: Int): ArrayList<String> {
        // Each call builds a new ArrayList, so a caller may change the result without affecting
        // later calls. The lists overlap: the NSOFT_VR_ codes appear under 2, 3, 7 and 9,
        // DEPOSIT_POINT under 4 and 5, and IDDAA_PLAY under 1 and 4. One event code can therefore
        // satisfy several filters.
        return when (productType) {
            0 -> {
                return arrayListOf()
            }
            1 -> {
                return arrayListOf(
                    "IDDAA_PLAY",
                    "IDDAA_PRIZE",
                    "IDDAA_CANCEL",
                    "IDDAA_ROLLBACK",
                    "IDDAA_ROLLBACK_PRIZE"
                )
            }
            5 -> {
                return arrayListOf(
                    "DEPOSIT_POINT",
                    "DEPOSIT_MONEY",
                    "ADMIN_DEPOSIT_MONEY"
                )
            }
            7 -> {
                return arrayListOf(
                    "SUPER_KENO_CANCEL",
                    "SUPER_KENO_PLAY",
                    "SUPER_KENO_PRIZE",
                    "EXPRESS_KENO_PLAY",
                    "EXPRESS_KENO_PRIZE",
                    "FOUR_PLUS_FOUR_CANCEL",
                    "FOUR_PLUS_FOUR_PLAY",
                    "FOUR_PLUS_FOUR_PRIZE",
                    "BINGO_VR_PLAY",
                    "BINGO_VR_CANCEL",
                    "BINGO_VR_PRIZE",
                    "MEGA_FIVE_THIRTY_SIX_PLAY",
                    "MEGA_FIVE_THIRTY_SIX_PRIZE",
                    "MEGA_FIVE_THIRTY_SIX_CANCEL",
                    "NSOFT_VR_PLAY",
                    "NSOFT_VR_PRIZE",
                    "NSOFT_VR_CANCEL",
                    "BESDE_BES_PLAY",
                    "BESDE_BES_PRIZE",
                    "BESDE_BES_CANCEL"
                )
            }
            2 -> {
                return arrayListOf(
                    "E_INSTANT_VR_PLAY",
                    "E_INSTANT_VR_PRIZE",
                    "E_INSTANT_VR_CANCEL",
                    "QUADSEVEN_VR_PLAY",
                    "QUADSEVEN_VR_PRIZE",
                    "QUADSEVEN_VR_CANCEL",
                    "NSOFT_VR_PLAY",
                    "NSOFT_VR_PRIZE",
                    "NSOFT_VR_CANCEL",
                    "GROOVE_VR_PLAY",
                    "GROOVE_VR_PRIZE",
                    "GROOVE_VR_CANCEL"
                )
            }
            3 -> {
                return arrayListOf(
                    "BETRADAR_VR_PLAY",
                    "BETRADAR_VR_PRIZE",
                    "BETRADAR_VR_CANCEL",
                    "HIGHLIGHT_VR_CANCEL",
                    "HIGHLIGHT_VR_PLAY",
                    "HIGHLIGHT_VR_PRIZE",
                    "NSOFT_VR_PLAY",
                    "NSOFT_VR_PRIZE",
                    "NSOFT_VR_CANCEL"
                )
            }
            8 -> {
                return arrayListOf(
                    "RAFFLE_VR_CANCEL",
                    "RAFFLE_VR_PLAY"
                )
            }
            9 -> {
                return arrayListOf(
                    "BETSOLUTIONS_VR_CANCEL",
                    "BETSOLUTIONS_VR_PLAY",
                    "BETSOLUTIONS_VR_PRIZE",
                    "NSOFT_VR_PLAY",
                    "NSOFT_VR_PRIZE",
                    "NSOFT_VR_CANCEL"
                )
            }
            4 -> {
                return arrayListOf(
                    "SWAP_POINT_TO_MONEY",
                    "DEPOSIT_POINT",
                    "DEPOSIT_PROMO_CODE_BONUS",
                    "WITHDRAW_ALL_BONUS",
                    "IDDAA_PLAY"
                )
            }
            6 -> {
                return arrayListOf(
                    "WITHDRAW",
                    "WITHDRAW_CANCEL",
                    "WITHDRAW_REJECT",
                    "WITHDRAW_SYSTEM_FAILURE",
                    "ADMIN_WITHDRAW",
                    "WITHDRAW_CASH_BY_CODE",
                    "WITHDRAW_UNSAVED_CARD"
                )
            }
            else -> {
                arrayListOf()
            }
        }
    }

    /**
     * DEPOSIT_MONEY is also in the id 5 list and WITHDRAW is in the id 6 list. A new set is
     * created on each call.
     */
    fun getPaymentTypes(): Set<String> {
        return setOf("DEPOSIT_MONEY", "WITHDRAW")
    }

    /**
     * Three of these are withdrawal codes that are also listed under id 6. FAILURE appears in none
     * of the getEventCodes lists.
     */
    fun getFailedStatuses(): Set<String> {
        return setOf(
            "FAILURE",
            "WITHDRAW_REJECT",
            "WITHDRAW_CANCEL",
            "WITHDRAW_SYSTEM_FAILURE"
        )
    }
}
