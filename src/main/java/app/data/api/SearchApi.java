/*
 * Search calls that suspend and resume with a Flow of Resource-wrapped models. deleteSearchHistory
 * and fetchSearchSuggestions share BingoGameLaunchModel, while fetchSearchHistory and
 * fetchBrasaTraDetail share CybeMexBrasaTraModel.
 */
package app.data.api;

import com.milavo.domain.model.einstant.BingoGameLaunchModel;
import com.milavo.domain.model.cybemex.CybeMexBrasaTraModel;
import kotlinx.coroutines.flow.Flow;
import com.milavo.domain.model.einstant.PrepareWebViewModel;
import com.milavo.domain.util.Resource;
import kotlin.coroutines.Continuation;

/**
 * Each call is keyed by a query string, except fetchBrasaTraDetail, which takes an id.
 */
public interface SearchApi {
    Object deleteSearchHistory(String query, Continuation<? super Flow<Resource<BingoGameLaunchModel>>> continuation);

    Object fetchSearchHistory(String query, Continuation<? super Flow<Resource<CybeMexBrasaTraModel>>> continuation);

    /**
     * The only call that takes a type string in addition to the query, and the only one that
     * yields PrepareWebViewModel.
     */
    Object fetchSearchResults(String query, String type, Continuation<? super Flow<Resource<PrepareWebViewModel>>> continuation);

    Object fetchSearchSuggestions(String query, Continuation<? super Flow<Resource<BingoGameLaunchModel>>> continuation);

    Object fetchBrasaTraDetail(String id, Continuation<? super Flow<Resource<CybeMexBrasaTraModel>>> continuation);
}
