package app.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.a_2
import app.extensions.afterEmbed
import app.resources3.StringIds
import app.ui.binding.VideoPlayerBinding
import com.milavo.android.MyApplication
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import nb.f_2

/**
 * Arguments are stored in init, so context and url are already set when onCreate inflates with
 * context and loadVideo reads url.
 */
class VideoDialog(context: Activity,url: String) : a_2(context, StringIds.stringFourteenth) {
    private var youTubePlayer: f_2? = null
    private var url: String? = null
    private lateinit var binding: VideoPlayerBinding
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
        // Runs after super.dismiss(). If the player never reported ready, youTubePlayer is still
        // null and nothing is called.
        youTubePlayer?.a()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        binding = VideoPlayerBinding.inflate(inflater, null, true)
        setContentView(binding.root)
        setupClickListeners()
    }
    private fun setupClickListeners() {
        binding.image.setOnClickListener(::onCloseClick)
        setupPlayer()
    }
    private fun setupPlayer(){
        val youtube: YouTubePlayerView = binding.youtubePlayer
        // Uses the lifecycle of MyApplication.currentActivity(), not the Activity passed to the
        // constructor.
        MyApplication.currentActivity().lifecycle.a(youtube)
        youtube.d(false)
        youtube.h(object : ob.a_2() {
            override fun i(_youTubePlayer: f_2) {
                super.i(_youTubePlayer)
                // Stored before loadVideo(), which reads this field.
                youTubePlayer = _youTubePlayer
                loadVideo()
            }
        })
        youtube.b(object : ob.b_2 {})
    }
    private fun loadVideo() {
        // Nothing loads when url is null.
        youTubePlayer?.g(url?.afterEmbed() ?: return, 0F)
    }
    private fun onCloseClick(view: View) {
        dismiss()
    }
}
