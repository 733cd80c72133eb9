/*
 * Untyped odds Flow keyed by an int id and type, with explicit closing.
 */
package app.data.api;

import kotlinx.coroutines.flow.Flow;

public interface OddsStream {
    void closeOddsStream();

    Flow observeOdds(int id, int type);
}
