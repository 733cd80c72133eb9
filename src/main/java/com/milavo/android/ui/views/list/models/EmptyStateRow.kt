/*
 * Describes an empty-state row for a list, with an optional title, a message, an icon resource id,
 * and flags for full height and button visibility.
 */
package com.milavo.android.ui.views.list.models

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.BaseObservable
import app.list.ListItem
import app.resources3.ResourceIdsPrimary
import app.resources3.ResourceIdsSecondary
import androidx.core.content.ContextCompat
import com.milavo.android.MyApplication
import com.milavo.android.utils.Utils

class EmptyStateRow(val title: String?, val message: String, private var icon: Int, val isFullHeight: Boolean, val buttonVisibility: Boolean) : BaseObservable(), ListItem {

    override fun layoutId(): Int {
        return ResourceIdsPrimary.emptyStateRow
    }

    /**
     * Any id of zero or below is swapped for the default empty-state icon and written back, so
     * later calls reuse that default.
     */
    fun getIcon(): Drawable? {
        if (icon <= 0)
            icon = ResourceIdsSecondary.emptyStateIcon

        return ContextCompat.getDrawable(MyApplication.getContext(), icon)
    }

    /**
     * Both null and empty titles hide the title view.
     */
    fun getTitleVisibility(): Int {
        if (title != null && title.isNotEmpty()) {
            return View.VISIBLE
        }
        return View.GONE
    }


    /**
     * Calls openVeldeRio with two nulls and false.
     */
    fun goToSportBook(){
        Utils.openVeldeRio(null, null, false);
    }
}
