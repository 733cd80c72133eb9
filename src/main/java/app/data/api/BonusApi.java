/*
 * A single suspending call that resumes with a Flow of Resource-wrapped SupportChatTokenModel
 * values.
 */
package app.data.api;

import kotlinx.coroutines.flow.Flow;
import com.milavo.domain.util.Resource;
import com.milavo.domain.model.help.SupportChatTokenModel;
import kotlin.coroutines.Continuation;

public interface BonusApi {
    Object fetchBonuses(Continuation<? super Flow<Resource<SupportChatTokenModel>>> continuation);
}
