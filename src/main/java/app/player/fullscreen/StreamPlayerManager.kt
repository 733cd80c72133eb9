package app.player.fullscreen

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer

/**
 * Holds the one stream player the live screens share: created on first [initialize], released by
 * [release] so the next screen builds its own.
 */
object StreamPlayerManager {
    private var player: ExoPlayer? = null

    @JvmStatic
    fun initialize(context: Context?) {
        if (player == null && context != null) player = ExoPlayer.Builder(context).build()
    }

    @JvmStatic
    fun getPlayer(): ExoPlayer? = player

    @JvmStatic
    fun start() {
        player?.run {
            prepare()
            playWhenReady = true
        }
    }

    @JvmStatic
    fun pause() {
        player?.playWhenReady = false
    }

    @JvmStatic
    fun release() {
        player?.release()
        player = null
    }
}
