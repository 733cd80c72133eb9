package com.milavo.domain.model.epoz

/**
 * Extra input used by the EPoz launch flow.
 */
sealed class PreLaunchExtras {
    /** No extra input. */
    object None : PreLaunchExtras()

    /** Specific to NSOFT: product code. */
    data class Nsoft(val product: String) : PreLaunchExtras()
}
