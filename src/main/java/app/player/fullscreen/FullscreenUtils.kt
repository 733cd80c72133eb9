/*
 * Window extensions hide or restore the system bars, using WindowInsetsController on Android R and
 * newer and systemUiVisibility flags below it. setupFullscreenToggle adds a second, black,
 * match-parent PlayerView over the layout root. Its two buttons move the player's output between
 * the inline view and that view, switching orientation and bar visibility as they go. Both click
 * listeners and the back-press observer share a local isFullscreen flag. setHlsSource wraps a URL
 * in an HLS media source for the player.
 */
package app.player.fullscreen

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.resources3.DrawableResources
import app.resources3.ResourceIds
import com.milavo.android.MyApplication
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

/**
 * Shows the system bars again; [shouldShow] is passed to setDecorFitsSystemWindows.
 */
fun Window.setSystemBarsVisible(
    shouldShow: Boolean,
) {
    // Below R, resetting systemUiVisibility clears the fullscreen and hide-navigation flags, and
    // shouldShow has no effect.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        setDecorFitsSystemWindows(shouldShow)
        insetsController?.show(WindowInsets.Type.systemBars())
    } else {
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }
}

/** Hides the system bars for fullscreen mode. */
fun Window.hideSystemBars() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        setDecorFitsSystemWindows(false)
        insetsController?.let {
            // systemBars already covers status and navigation bars; with this behaviour a swipe
            // shows them briefly before they hide again.
            it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars() or WindowInsets.Type.systemBars())
            it.systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    } else {
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                )
    }
}

/**
 * Configures the [PlayerView] with fullscreen toggle behaviour.
 *
 * @param onBackPress when it emits, fullscreen mode is left or the current
 * activity is finished.
 * @param showStatusBarOnExit value passed to setDecorFitsSystemWindows when
 * exiting fullscreen mode.
 */
inline fun ExoPlayer.setupFullscreenToggle(
    playerView: PlayerView,
    onBackPress: MutableLiveData<Boolean>? = null,
    showStatusBarOnExit: Boolean = false,
) {
    // Throws ClassCastException when the view's context is not an AppCompatActivity.
    val activity = playerView.context as AppCompatActivity
    var isFullscreen = false

    val fullscreenPlayerView = PlayerView(activity).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        visibility = View.GONE
        setBackgroundColor(Color.BLACK)
    }

    val rootView = playerView.rootView as ViewGroup
    // Index childCount makes it the last child, so it draws above the rest of the layout once
    // visible.
    rootView.addView(fullscreenPlayerView, rootView.childCount)

    val fullscreenBtn = playerView.findViewById<ImageView>(ResourceIds.fullscreenButton).apply {
        setImageDrawable(
            ContextCompat.getDrawable(
                activity,
                DrawableResources.fullscreenEnterIcon,
            ),
        )
    }

    // Looked up by the same id inside the new view, so this button belongs to the fullscreen copy
    // and shows the exit icon.
    val fullscreenBtnFs =
        fullscreenPlayerView.findViewById<ImageView>(ResourceIds.fullscreenButton).apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    DrawableResources.fullscreenExitIcon,
                ),
            )
        }

    fullscreenBtn.setOnClickListener {
        isFullscreen = true
        activity.window.hideSystemBars()
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        playerView.visibility = View.GONE
        fullscreenPlayerView.visibility = View.VISIBLE
        // Moves the player's output to the fullscreen view; the hide/show above ensures only one
        // view is on screen.
        PlayerView.switchTargetView(this, playerView, fullscreenPlayerView)
    }

    fullscreenBtnFs.setOnClickListener {
        isFullscreen = false
        fullscreenBtnFs.setImageDrawable(
            ContextCompat.getDrawable(
                activity,
                DrawableResources.fullscreenExitIcon,
            ),
        )
        activity.window.setSystemBarsVisible(showStatusBarOnExit)
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        playerView.visibility = View.VISIBLE
        fullscreenPlayerView.visibility = View.GONE
        PlayerView.switchTargetView(this, fullscreenPlayerView, playerView)
    }

    playerView.apply {
        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
        player = this@setupFullscreenToggle
    }

    // Observed with the activity as lifecycle owner, so values arrive only while it is active; the
    // emitted Boolean itself is ignored.
    onBackPress?.observe(activity) {
        if (isFullscreen) fullscreenBtnFs.performClick()
        else MyApplication.currentActivity.finish()
    }
}

/**
 * The url must point to an HLS playlist. The resulting source is passed to setMediaSource on this player.
 */
inline fun ExoPlayer.setHlsSource(context: Context, url: String) {
    // Only sets the source; the caller still has to call prepare() before playback starts.
    val dataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, "app"))
    val mediaItem = MediaItem.fromUri(url)
    val mediaSource =
        HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
    setMediaSource(mediaSource)
}
