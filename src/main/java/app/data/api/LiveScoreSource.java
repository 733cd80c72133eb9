package app.data.api;

/**
 * refreshScores returns nothing; results come through observeScores.
 */
public interface LiveScoreSource {
    nc.e_2 observeScores();

    void refreshScores();
}
