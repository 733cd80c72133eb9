package app.data.api;

/**
 * Each call is keyed by a query string, except fetchBrasaTraDetail, which takes an id.
 */
public interface SearchApi {
    Object deleteSearchHistory(String query, Qb.e_2 continuation);

    Object fetchSearchHistory(String query, Qb.e_2 continuation);

    Object fetchSearchResults(String query, String type, Qb.e_2 continuation);

    Object fetchSearchSuggestions(String query, Qb.e_2 continuation);

    Object fetchBrasaTraDetail(String id, Qb.e_2 continuation);
}
