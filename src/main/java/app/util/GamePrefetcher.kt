package app.util

import app.data.api.GameLaunchApi
import com.milavo.domain.model.epoz.PreLaunchExtras

/**
 * Warms a game's launch once per key ("provider-gameId-playType"): the first prefetch of a key
 * starts its pre-launch, later ones leave it to the launch already made.
 */
object GamePrefetcher {
    private val prefetched = HashSet<String>()

    fun prefetch(api: GameLaunchApi, provider: String, gameId: String, playType: String, gameKey: String) {
        if (prefetched.add(gameKey)) api.preLaunchGame(provider, gameId, playType, PreLaunchExtras.None)
    }
}
