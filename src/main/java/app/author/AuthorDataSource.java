package app.author;

import kotlin.coroutines.Continuation;

/**
 * Kotlin suspend-call shape: results arrive through the Continuation, and the Object return may be
 * the suspension marker.
 */
public interface AuthorDataSource {
    Object getLastTenLostCoupons(String memberNo, Continuation continuation);
    Object getLastTenWonCoupons(String memberNo, Continuation continuation);
    Object getAuthorComments(String authorId, Continuation continuation);
    Object getNotStartedCoupons(String memberNo, Continuation continuation);
    Object getAuthorInput(String betRadarId, Continuation continuation);
    Object getAuthors(Continuation continuation);
}
