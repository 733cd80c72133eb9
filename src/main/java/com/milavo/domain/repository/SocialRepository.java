/*
 * Declares deleteNotifyScoialuser, a coroutine-style call taking an id and delivering an untyped
 * Flow.
 */
package com.milavo.domain.repository;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface SocialRepository {

    Object deleteNotifyScoialuser(String id, Continuation<? super Flow> $completion);
}
