/*
 * Carries the generic List<String?> type so Gson can read JSON string arrays.
 */
package com.milavo.android.utils

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String?>?>()
