/*
 * Score feed that exposes an untyped Flow plus a void refreshScores.
 */
package app.data.api;

import kotlinx.coroutines.flow.Flow;

public interface LiveScoreSource {
    Flow observeScores();

    void refreshScores();
}
