/*
 * Turns views, view interactions and Compose identifiers into pipe-separated paths and reports
 * them through the shared request sender as show-view or view-action events. View paths combine
 * the activity name, the fragment name, the resource entry name and either a collected tag value
 * or the row position in a RecyclerView or ListView. On test devices every path is sent as a test
 * event. Otherwise an event goes out only when the path exactly matches an entry in the current
 * app config.
 */
package com.obsalio

import android.view.View
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.obsalio.events.tracking.ShowViewEvent
import com.obsalio.events.tracking.ShowViewTestEvent
import com.obsalio.events.tracking.ViewActionEvent
import com.obsalio.events.tracking.ViewActionTestEvent
import com.obsalio.events.tracking.ViewActionType

class AutoTracking {

    private val requestSender = NMSDKModule.requestSender
    private val stateManager = NMSDKModule.stateManager

    private fun getFragmentName(v: View): String? {
        try {
            // findFragment throws when the view isn't hosted under a fragment, so a plain activity
            // view yields null here and its path gets no fragment segment.
            val fragment: Fragment = FragmentManager.findFragment(v)
            val name = ComponentNameResolver.resolve(fragment)
            return name
        } catch (e: Exception) {
        }
        return null
    }

    private fun getViewResourceName(v: View): String? {
        var resourceName: String? = null
        try {
            // Views with no id, or with an id that has no resource name, make this throw. The null
            // result makes trackViewAction drop the event entirely.
            resourceName = v.resources.getResourceEntryName(v.id)
        } catch (e: Exception) {
        }
        return resourceName
    }

    /**
     * Walks up from the view itself and returns the first view whose direct parent is a
     * RecyclerView or ListView, which is the list row that contains the view. Returns null on
     * reaching a non-View parent such as the window root, or after 25 levels; only the depth limit
     * logs a warning.
     */
    private fun getFirstChildOfRecyclerOrListView(view: View): View? {
        val MAX_DEPTH = 25
        var currentView: View? = view
        var depth = 0

        while (currentView != null && depth < MAX_DEPTH) {
            val parent = currentView.parent
            if (parent is RecyclerView || parent is ListView) {
                return currentView
            }
            currentView = parent as? View
            depth++
        }
        if (depth >= MAX_DEPTH) {
            NMSDKModule.logger.w("Max depth of $MAX_DEPTH reached while searching for RecyclerView or ListView parent.")
        }
        return null
    }

    private fun getIndexIfInsideRecyclerViewOrListView(view: View): Int? {
        val firstChild = getFirstChildOfRecyclerOrListView(view) ?: return null

        if (firstChild.parent is RecyclerView) {
            val recyclerView = firstChild.parent as RecyclerView
            return recyclerView.o0(firstChild)?.absoluteAdapterPosition
        }

        if (firstChild.parent is ListView) {
            val listView = firstChild.parent as ListView
            // ListView returns INVALID_POSITION (-1) when it can't locate the row, and that value
            // is passed through and appended as "|-1".
            return listView.getPositionForView(firstChild)
        }

        return null
    }

    // public methods
    fun trackView(viewPath: String) {
        sendShowViewEvent(viewPath)
    }

    fun trackViewAction(view: View, actionType: ViewActionType) {
        // The path is built inside-out: resource name, then the fragment prefix, then the activity
        // prefix, then a suffix. Example: activity "Main", fragment "Home", id buy_button in list
        // row 3 with no tag gives "Main|Home|buy_button|3". With value collection on and tag
        // "promo", it gives "Main|Home|buy_button|promo" instead.
        val componentName = getViewResourceName(view) ?: return
        var viewPath = componentName

        val appConfig = stateManager.appConfig

        // view path - prepare
        val fragmentName = getFragmentName(view)
        // prefix the path with fragmentName if it exists.
        if (fragmentName != null && fragmentName.isNotEmpty()) {
            viewPath = fragmentName.plus("|").plus(viewPath)
        }

        // view path - prepare
        val activity = view.findActivity()
        var activityName: String? = ""
        if (activity != null) {
            activityName = ComponentNameResolver.resolve(activity)
        }
        if (activityName == null) {
            activityName = ""
        }
        if (activityName.isNotEmpty()) {
            viewPath = activityName.plus("|").plus(viewPath)
        }

        // view path value
        var pathValue: String? = null
        if (appConfig.shouldCollectValues) {
            // The tag wins over contentDescription. A blank value counts as absent, so the
            // list-row index becomes the suffix instead.
            pathValue = (view.tag ?: view.contentDescription)?.toString()
        }

        if (pathValue.isNullOrBlank()) {
            getIndexIfInsideRecyclerViewOrListView(view)?.let {
                viewPath = viewPath.plus("|").plus(it)
            }
        } else {
            viewPath = viewPath.plus("|").plus(pathValue)
        }

        sendViewActionEvent(viewPath, actionType)
    }

    fun trackComposeAction(viewIdentifier: String) {
        val currentPageName = stateManager.getCurrentPageName()
        val viewPath = currentPageName.plus("|").plus(viewIdentifier)
        // Compose actions carry no gesture information, so they are always reported as UNKNOWN
        // under "<current page>|<identifier>".
        sendViewActionEvent(viewPath, ViewActionType.UNKNOWN)
    }

    fun trackComposeView(viewIdentifier: String) {
        val currentPageName = stateManager.getCurrentPageName()
        val viewPath = currentPageName.plus("|").plus(viewIdentifier)
        sendShowViewEvent(viewPath)
    }

    private fun sendViewActionEvent(viewPath: String, actionType: ViewActionType) {
        val appConfig = stateManager.appConfig

        if (appConfig.isTestDevice) {
            val viewActionTestEvent = ViewActionTestEvent().apply {
                this.actionType = actionType
                this.path = viewPath
            }
            requestSender.sendRequestEvent(viewActionTestEvent)
            return
        }

        val viewActionEvent = ViewActionEvent()
        val trackedActions = appConfig.trackedActions
        // Only an exact path match is sent, and the production event carries the short code and
        // action type but not the path. A null list or no match just logs the path and drops the
        // event.
        val trackedAction = trackedActions?.find { it.path == viewPath }

        if (trackedAction != null) {
            //view action configuration found
            viewActionEvent.actionType = actionType
            viewActionEvent.code = trackedAction.shortCode ?: ""
            requestSender.sendRequestEvent(viewActionEvent)
        } else {
            NMSDKModule.logger.d("view action path is not in appConfig [$viewPath]")
        }
    }

    private fun sendShowViewEvent(viewPath: String) {
        val appConfig = stateManager.appConfig

        if (appConfig.isTestDevice) {
            val showViewTestEvent = ShowViewTestEvent()
            showViewTestEvent.path = viewPath
            requestSender.sendRequestEvent(showViewTestEvent)
            return
        }

        val showViewEvent = ShowViewEvent()
        val trackedViews = appConfig.trackedViews
        val trackedView = trackedViews?.find { it.path == viewPath }

        if (trackedView != null) {
            showViewEvent.code = trackedView.shortCode ?: ""
            requestSender.sendRequestEvent(showViewEvent)
        } else {
            NMSDKModule.logger.d("view path is not in appConfig [$viewPath]")
        }
    }

}
