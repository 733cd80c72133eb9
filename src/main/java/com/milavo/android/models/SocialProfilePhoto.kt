/*
 * Describes a profile photo by optional id and path; order defaults to 0.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel

data class SocialProfilePhoto(
    val id : String? = null,
    val path: String? = null,
    val order : Int = 0): BaseModel()
