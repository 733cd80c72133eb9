/*
 * Shows favourite events in a Compose view hosted inside a data-binding layout, and routes taps to
 * the view model or to Utils navigation and toast helpers. onViewCreated builds the composition,
 * which redraws from viewModel.favourites, registers an observer on refreshEvents, then schedules
 * the first loadFavourites 400 ms later on the main looper. Taps on a row go through onItemClick,
 * which takes the event out of the row and dispatches by variant; outcome clicks go straight to
 * applyBetUpdate.
 */
package com.milavo.android.ui.scenes.velderio.eventlist.favorite

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.coupon.render.EventListItem
import app.coupon.render.EventListItemVariant
import app.coupon.render.EventListItemVariant.EventDetailFixedPhaseTab
import app.coupon.render.EventListItemVariant.LiveChat
import app.coupon.render.EventListItemVariant.EventDetailTab
import app.coupon.render.EventListItemVariant.EventDetail
import app.coupon.render.EventListItemVariant.Favourite
import app.coupon.render.EventListItemVariant.CloseTime
import app.coupon.render.EventListItemVariant.TvChannel
import app.coupon.render.EventListItemVariant.UpcomingEventDetailTab
import app.coupon.render.EventListItemVariant.NotFoundInfo
import app.coupon.render.EventListItemVariant.Notification
import app.coupon.render.EventListItemVariant.UpcomingEventDetail
import app.coupon.render.EventListItemVariant.UpcomingTvChannel
import app.theme.AppTheme
import app.ui.binding.BallAnimBinding
import app.resources3.LayoutIds
import app.util.DateUtils
import com.milavo.android.ui.scenes.velderio.VeldeRioActivity
import com.milavo.android.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import eventlist.favorite.EventListFavoriteContent
import eventlist.favorite.FavouritesViewModel

@AndroidEntryPoint
class EventListFavoriteFragment : Hilt_EventListFavoriteFragment<BallAnimBinding, FavouritesViewModel>(FavouritesViewModel::class.java) {

    companion object {
        @JvmStatic
        fun newInstance(): EventListFavoriteFragment = EventListFavoriteFragment()
    }

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): BallAnimBinding {
        return BallAnimBinding.inflate(inflater, container, false)
    }

    /**
     * The composition must be set up before the first load, so the collected favourites state is
     * observed when the delayed load delivers its list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initComposeView()
        observeFavoriteChanged()
        // Load favourites shortly after the view is created.
        Handler(Looper.getMainLooper()).postDelayed({
            viewModel.loadFavourites()
        }, 400L)
    }

    /**
     * Reloads favourites through the view model; the list shown changes once the view model
     * publishes a new favourites value.
     */
    fun notifyDataChanged(reset: Boolean) {
        viewModel.loadFavourites()
    }

    private fun observeFavoriteChanged() {
        // Tied to viewLifecycleOwner, so the observer is removed with the view, not the fragment.
        // The safe cast makes this a no-op outside VeldeRioActivity.
        viewModel.refreshEvents.observe(viewLifecycleOwner) {
            (activity as? VeldeRioActivity)?.sportsTabMenu?.updateFavouriteTabVisibility()
        }
    }

    private fun initComposeView() {
        binding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, matching the
            // view's lifetime rather than the fragment's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsState turns the view model's favourites flow into state, so each new
                // list it emits recomposes the content.
                val list by viewModel.favourites.collectAsState()

                AppTheme.Content {
                    EventListFavoriteContent(items = list, onItemClick = onItemClick, onOutcomeClick = viewModel::applyBetUpdate)
                }
            }
        }
    }

    /**
     * Declared as a property, so it is initialised when the fragment is constructed and exists
     * before initComposeView reads it; the Int argument is ignored.
     */
    val onItemClick: (EventListItemVariant, EventListItem, Int) -> Unit = onItemClick@{ action, model, _ ->
        val item = when (model) {
            is EventListItem.EventRow -> model.eventUi
            is EventListItem.UpcomingRow -> model.eventUi
            else -> null
        } ?: return@onItemClick

        when (action) {
            EventDetail,
            UpcomingEventDetail -> {
                Utils.openEventDetail(item.id, item.sportType, item.bettingPhase)
            }
            Favourite -> {
                viewModel.toggleFavourite(item)
            }
            CloseTime -> {
                // Formats the close date with the day.month.year hour:minute pattern before
                // inserting it into the eventTimeFormat resource string.
                val timeStr = DateUtils.formatTimestamp(item.closeDate.time, "dd.MM.yyyy HH:mm")
                Utils.showToast(
                    "${String.format(Utils.getResourceString(LayoutIds.eventTimeFormat), timeStr)}"
                        .trimIndent()
                )
            }
            EventDetailTab,
            UpcomingEventDetailTab -> {
                // Opens event detail on tab 3, keeping the item's own betting phase.
                Utils.openEventDetailWithTab(
                    item.id,
                    item.sportType,
                    item.bettingPhase,
                    3
                )
            }
            TvChannel,
            UpcomingTvChannel -> {
                // A null tvChannel is replaced by an empty string so the format never receives
                // null.
                Utils.showToast(String.format(Utils.getResourceString(LayoutIds.tvChannelFormat), item.tvChannel ?: ""))
            }
            EventDetailFixedPhaseTab -> {
                // Unlike EventDetailTab and UpcomingEventDetailTab, this passes the literal 3 where those pass item.bettingPhase.
                Utils.openEventDetailWithTab(
                    item.id,
                    item.sportType,
                    3,
                    3
                )
            }
            LiveChat -> {
                // Opens event detail on the content tab identified by the literal title string.
                Utils.openEventDetailWithContentTab(
                    item.id,
                    item.sportType,
                    item.bettingPhase,
                    "Canlı Söhbət"
                )
            }
            NotFoundInfo -> {
                Utils.showToast(Utils.getResourceString(LayoutIds.eventNotFoundMessage))
            }
            Notification -> {
                viewModel.toggleLiveNotification(item)
            }
            else -> {}
        }
    }

    fun setLoading(visibility: Boolean) {
        // GONE removes the animation from layout entirely instead of only hiding it as INVISIBLE
        // would.
        binding.ballAnimation.visibility = if (visibility) View.VISIBLE else View.GONE
    }
}
