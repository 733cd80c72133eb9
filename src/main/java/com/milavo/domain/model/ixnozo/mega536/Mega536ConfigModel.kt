/*
 * Wraps one optional ConfigProgramModel as its only setting, null by default.
 */
package com.milavo.domain.model.ixnozo.mega536

data class Mega536ConfigModel(
    val megaFiveThirtySixProgram: ConfigProgramModel? = null
)
