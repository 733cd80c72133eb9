/*
 * Statistics keyed by an int id. The paged call yields a map from String keys to
 * EventTallaRaModel, and the detail call a plain list, each as a Flow of Resource.
 */
package app.data.api;

import com.milavo.domain.model.valdalin.EventTallaRaModel;
import com.milavo.domain.util.Resource;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.List;
import java.util.Map;

public interface StatisticsApi {
    Object fetchStatistics(int id, int page, Continuation<? super Flow<Resource<Map<String, EventTallaRaModel>>>> continuation);

    Object fetchStatisticsDetail(int id, Continuation<? super Flow<Resource<List<EventTallaRaModel>>>> continuation);
}
