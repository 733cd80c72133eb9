/*
 * Wraps a SuperKenoResultInfo in a data class, giving value equality on it.
 */
package com.milavo.android.ui.views.list.models

import keno.SuperKenoResultInfo

data class SuperKenoResultInfoRow(val info: SuperKenoResultInfo)
