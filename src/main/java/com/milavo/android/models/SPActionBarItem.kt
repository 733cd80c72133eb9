package com.milavo.android.models

import android.view.View
import androidx.databinding.BaseObservable

/**
 * Title and subtitle of the soccer pool action bar. An empty subtitle hides its view.
 */
class SPActionBarItem(val title: String?, val subTitle: String?) : BaseObservable() {

    val subTitleVisibility: Int
        get() = if (subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
}
