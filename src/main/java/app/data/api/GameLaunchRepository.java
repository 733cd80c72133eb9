package app.data.api;

import app.remote.api.GamesApi;
import com.milavo.domain.model.einstant.EInstantGameLaunchRequest;
import com.milavo.domain.model.einstant.QuadSevenGameLaunchRequest;
import com.milavo.domain.model.epoz.PreLaunchExtras;
import javax.inject.Inject;
import kotlin.coroutines.Continuation;

/**
 * GameLaunchApi over the Retrofit GamesApi: the two game launches the API serves go straight to it.
 * The catalogue, token and pre-launch calls belong to the casino part, whose endpoints come in with
 * it; until then they refuse, and their callers' error paths take over (the deep-link pre-launch
 * runs inside runCatching).
 */
public final class GameLaunchRepository implements GameLaunchApi {
    private final GamesApi service;

    @Inject
    public GameLaunchRepository(GamesApi service) {
        this.service = service;
    }

    @Override
    public Object launchEInstantGame(EInstantGameLaunchRequest request, Continuation continuation) {
        return service.launchEInstantGame(request, continuation);
    }

    @Override
    public Object launchQuadSevenGame(QuadSevenGameLaunchRequest request, Continuation continuation) {
        return service.launchQuadSevenGame(request, continuation);
    }

    private static UnsupportedOperationException notYet(String call) {
        return new UnsupportedOperationException(call + " comes in with the casino part");
    }

    @Override
    public Object fetchGameCategories(Continuation continuation) {
        throw notYet("fetchGameCategories");
    }

    @Override
    public Object fetchGameFavorites(Continuation continuation) {
        throw notYet("fetchGameFavorites");
    }

    @Override
    public Object fetchGameHistory(String gameId, Continuation continuation) {
        throw notYet("fetchGameHistory");
    }

    @Override
    public Object fetchGameInfo(String gameId, Continuation continuation) {
        throw notYet("fetchGameInfo");
    }

    @Override
    public Object fetchGameList(Continuation continuation) {
        throw notYet("fetchGameList");
    }

    @Override
    public Object fetchGameSettings(Continuation continuation) {
        throw notYet("fetchGameSettings");
    }

    @Override
    public Object fetchGameToken(String gameId, String provider, String mode, Continuation continuation) {
        throw notYet("fetchGameToken");
    }

    @Override
    public Object fetchGameUrl(String gameId, String provider, Continuation continuation) {
        throw notYet("fetchGameUrl");
    }

    @Override
    public void preLaunchGame(String gameId, String provider, String mode, PreLaunchExtras preLaunchExtras) {
        throw notYet("preLaunchGame");
    }
}
