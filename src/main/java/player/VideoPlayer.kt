package player

/** A player of the tutorial's video, stopped when its page is closed. */
interface VideoPlayer {
    fun stop(videoId: String, seconds: Float)
}
