package app.data.api;

import com.milavo.domain.model.einstant.EInstantGameLaunchRequest;
import com.milavo.domain.model.einstant.QuadSevenGameLaunchRequest;
import com.milavo.domain.model.epoz.PreLaunchExtras;
import kotlin.coroutines.Continuation;

/**
 * Game calls identify a game by id, and launches or tokens also by provider and mode.
 */
public interface GameLaunchApi {
    Object fetchGameCategories(Continuation continuation);

    Object fetchGameFavorites(Continuation continuation);

    Object fetchGameHistory(String gameId, Continuation continuation);

    Object fetchGameInfo(String gameId, Continuation continuation);

    Object fetchGameList(Continuation continuation);

    Object fetchGameSettings(Continuation continuation);

    Object fetchGameToken(String gameId, String provider, String mode, Continuation continuation);

    Object fetchGameUrl(String gameId, String provider, Continuation continuation);

    Object launchEInstantGame(EInstantGameLaunchRequest eInstantGameLaunchRequest, Continuation continuation);

    Object launchQuadSevenGame(QuadSevenGameLaunchRequest quadSevenGameLaunchRequest, Continuation continuation);

    void preLaunchGame(String gameId, String provider, String mode, PreLaunchExtras preLaunchExtras);

    abstract class DefaultImpls {
        // Applies the default extras when bit 8 of the mask is set.
        public static void preLaunchGame$default(GameLaunchApi gameLaunchApi, String gameId, String provider, String mode, PreLaunchExtras preLaunchExtras, int mask, Object marker) {
            // A non-null marker means a super call with defaults, which this path rejects by
            // throwing.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: preLaunchGame");
            }
            // Mask value 8 stands for the fourth parameter, preLaunchExtras. Mask 8 replaces any
            // passed extras with None. Masks 1, 2 and 4 change nothing here.
            if ((mask & 8) != 0) {
                preLaunchExtras = PreLaunchExtras.None.INSTANCE;
            }
            gameLaunchApi.preLaunchGame(gameId, provider, mode, preLaunchExtras);
        }
    }
}
