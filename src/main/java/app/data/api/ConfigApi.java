package app.data.api;

/**
 * fetchConfig and getMarketConfig are keyed by a string; clearConfigCache returns nothing.
 */
public interface ConfigApi {
    Object fetchConfig(String key, Qb.e_2 continuation);

    void clearConfigCache();

    nc.e_2 getMarketConfig(String key);

    nc.e_2 observeConfig();
}
