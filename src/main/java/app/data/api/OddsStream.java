package app.data.api;

/**
 * observeOdds is keyed by int id and type; closeOddsStream takes no arguments.
 */
public interface OddsStream {
    void closeOddsStream();

    nc.e_2 observeOdds(int id, int type);
}
