/*
 * Game catalogue and launch calls. Most of them suspend and resume with a Flow of Resource-wrapped
 * models. fetchGameToken resumes with a bare PreLaunchResult, and preLaunchGame is a plain void
 * call. DefaultImpls lets Kotlin callers leave out preLaunchGame's extras argument: it fills in
 * PreLaunchExtras.None before it forwards to the implementation.
 */
package app.data.api;

import com.milavo.domain.model.einstant.EInstantGameLaunchRequest;
import com.milavo.domain.model.einstant.QuadSevenGameLaunchRequest;
import com.milavo.domain.model.epoz.PreLaunchExtras;
import com.milavo.domain.model.SocketTopWinner;
import com.milavo.domain.model.einstant.EInstantBannerModel;
import com.milavo.domain.model.einstant.EInstantGameLaunchModel;
import com.milavo.domain.model.einstant.PrepareWebViewModel;
import com.milavo.domain.model.einstant.QuadSevenGameLaunchModel;
import com.milavo.domain.model.einstant.SolriDexBrasaTraModel;
import com.milavo.domain.model.epoz.EPozBannerModel;
import com.milavo.domain.model.epoz.EPozFilterCategoryModel;
import com.milavo.domain.model.epoz.PreLaunchResult;
import com.milavo.domain.util.Resource;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface GameLaunchApi {
    Object fetchGameCategories(Continuation<? super Flow<Resource<List<SocketTopWinner>>>> continuation);

    Object fetchGameFavorites(Continuation<? super Flow<Resource<List<EPozBannerModel>>>> continuation);

    Object fetchGameHistory(String bannerType, Continuation<? super Flow<Resource<List<EInstantBannerModel>>>> continuation);

    Object fetchGameInfo(String productId, Continuation<? super Flow<Resource<PrepareWebViewModel>>> continuation);

    Object fetchGameList(Continuation<? super Flow<Resource<List<EPozBannerModel>>>> continuation);

    Object fetchGameSettings(Continuation<? super Flow<Resource<List<EPozFilterCategoryModel>>>> continuation);

    /**
     * Unlike the other suspending calls, it yields a PreLaunchResult directly rather than a Flow
     * of Resource, so there is nothing to collect.
     */
    Object fetchGameToken(String provider, String gameId, String mode, Continuation<? super PreLaunchResult> continuation);

    /**
     * Needs a ticket and a provider, and yields a SolriDexBrasaTraModel.
     */
    Object fetchGameUrl(String ticket, String provider, Continuation<? super Flow<Resource<SolriDexBrasaTraModel>>> continuation);

    /**
     * Takes the whole launch request object rather than separate id strings.
     */
    Object launchEInstantGame(EInstantGameLaunchRequest eInstantGameLaunchRequest, Continuation<? super Flow<Resource<EInstantGameLaunchModel>>> continuation);

    Object launchQuadSevenGame(QuadSevenGameLaunchRequest quadSevenGameLaunchRequest, Continuation<? super Flow<Resource<QuadSevenGameLaunchModel>>> continuation);

    /**
     * Doesn't suspend and returns nothing, so its outcome isn't visible through this interface.
     */
    void preLaunchGame(String provider, String gameId, String mode, PreLaunchExtras preLaunchExtras);

    /**
     * Holds the static helper behind Kotlin default arguments. mask flags which parameters the
     * caller left out, and marker must be null.
     */
    abstract class DefaultImpls {
        // Applies the default extras when bit 8 of the mask is set.
        public static void preLaunchGame$default(GameLaunchApi gameLaunchApi, String provider, String gameId, String mode, PreLaunchExtras preLaunchExtras, int mask, Object marker) {
            // A non-null marker means a super call with default arguments, which this helper can't
            // route, so it fails at once.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: preLaunchGame");
            }
            // Only the flag value 8, the fourth parameter, is tested. For example, mask 8 replaces
            // any passed extras with None, while mask 0 or 4 keeps them.
            if ((mask & 8) != 0) {
                preLaunchExtras = PreLaunchExtras.None.INSTANCE;
            }
            // Dispatches through the interface, so the implementation receives the extras after
            // the default has been applied.
            gameLaunchApi.preLaunchGame(provider, gameId, mode, preLaunchExtras);
        }
    }
}
