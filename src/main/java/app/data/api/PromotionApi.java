package app.data.api;

/**
 * Single call; the result comes back as an untyped Object.
 */
public interface PromotionApi {
    Object fetchPromotions(Qb.e_2 continuation);
}
