package app.data.api;

import java.util.HashMap;

/**
 * updateSession takes an untyped HashMap; the other calls take only their continuation.
 */
public interface SessionApi {
    Object clearSession(Qb.e_2 continuation);

    Object fetchSession(Qb.e_2 continuation);

    Object updateSession(HashMap params, Qb.e_2 continuation);
}
