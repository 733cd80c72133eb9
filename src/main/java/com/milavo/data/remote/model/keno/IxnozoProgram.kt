/*
 * Holds one program entry that Gson fills from short JSON keys; every field is nullable and stays
 * null when its key is absent.
 */
package com.milavo.data.remote.model.keno

import com.google.gson.annotations.SerializedName

data class IxnozoProgram(
	@SerializedName("dd")
	val drawDate: Long? = null,
	@SerializedName("ds")
	val drawSecond: Long? = null,
	@SerializedName("ew")
	val expectedWin: String? = null,
	@SerializedName("ewf")
	val expectedWinFormatted: String? = null,
)
