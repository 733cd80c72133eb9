package app.data.api;

import kotlin.coroutines.Continuation;

/**
 * Statistics are fetched by int id, and the list form is also paged.
 */
public interface StatisticsApi {
    Object fetchStatistics(int id, int page, Continuation continuation);

    Object fetchStatisticsDetail(int id, Continuation continuation);
}
