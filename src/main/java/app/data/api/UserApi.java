package app.data.api;

/**
 * Each call takes its continuation last and returns an untyped Object.
 */
public interface UserApi {
    Object fetchBalance(Qb.e_2 continuation);

    Object fetchNotifications(Qb.e_2 continuation);

    Object fetchProfile(Qb.e_2 continuation);

    Object fetchSettings(Qb.e_2 continuation);
}
