package app.data.api;

/**
 * Statistics are fetched by int id, and the list form is also paged.
 */
public interface StatisticsApi {
    Object fetchStatistics(int id, int page, Qb.e_2 continuation);

    Object fetchStatisticsDetail(int id, Qb.e_2 continuation);
}
