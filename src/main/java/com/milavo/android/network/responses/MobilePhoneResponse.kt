/*
 * Wraps a nullable list of strings in data, null unless supplied.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel

data class MobilePhoneResponse(val data: ArrayList<String>? = null): BaseModel()
