package app.data.api;

/**
 * Single call; the result comes back as an untyped Object.
 */
public interface BonusApi {
    Object fetchBonuses(Qb.e_2 continuation);
}
