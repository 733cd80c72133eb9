/*
 * Plays a YouTube video from a URL inside a dialog, which an image tap closes. The constructor
 * stores the URL and context. onCreate inflates the layout, registers the player view with the
 * current activity's lifecycle and initializes it manually, and the onReady callback then loads
 * the video from the start. dismiss pauses playback and, once the layout exists, unregisters and
 * releases the player.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import app.extensions.embedId
import app.resources3.StringIds
import app.ui.binding.VideoPlayerBinding
import com.milavo.android.MyApplication
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener

class VideoDialog(context: Activity,url: String) : AppCompatDialog(context, StringIds.stringFourteenth) {
    private var youTubePlayer: YouTubePlayer? = null
    private var url: String? = null
    private lateinit var binding: VideoPlayerBinding
    /**
     * Holds the Activity passed to the constructor; onCreate inflates the layout with it.
     */
    private lateinit var context: Context

    init {
        initialize(context, url)
    }

    private fun initialize(context: Context, url: String) {
        this.url = url
        this.context = context
    }
    override fun dismiss() {
        super.dismiss()
        // youTubePlayer stays null until onReady fires, so dismissing earlier skips the pause.
        youTubePlayer?.pause()
        // The guard matters because dismiss can run before onCreate, when reading the lateinit
        // binding would throw UninitializedPropertyAccessException.
        if (::binding.isInitialized) {
            MyApplication.currentActivity.lifecycle.removeObserver(binding.player)
            binding.player.release()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        binding = VideoPlayerBinding.inflate(inflater, null, false)
        setContentView(binding.root)
        setupClickListeners()
    }
    private fun setupClickListeners() {
        binding.image.setOnClickListener(::onCloseClick)
        setupPlayer()
    }
    private fun setupPlayer(){
        val youtube: YouTubePlayerView = binding.player
        // Uses the lifecycle of MyApplication.currentActivity, not the Activity passed to the
        // constructor.
        MyApplication.currentActivity.lifecycle.addObserver(youtube)
        // Automatic initialization is switched off so the player is set up only by the explicit
        // initialize call below, using this listener.
        youtube.enableAutomaticInitialization = false
        youtube.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(_youTubePlayer: YouTubePlayer) {
                super.onReady(_youTubePlayer)
                // The player is kept so that dismiss can pause it and loadVideo can use it.
                youTubePlayer = _youTubePlayer
                loadVideo()
            }
        })
        youtube.addFullscreenListener(object : FullscreenListener {
            // Both fullscreen callbacks are empty, so entering or leaving fullscreen triggers
            // nothing here.
            override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {}
            override fun onExitFullscreen() {}
        })
    }
    private fun loadVideo() {
        // If the URL is null or embedId yields null, this returns without loading anything; 0F
        // starts playback at the beginning of the video.
        youTubePlayer?.loadVideo(url?.embedId() ?: return, 0F)
    }
    private fun onCloseClick(view: View) {
        dismiss()
    }
}
