/*
 * Chat calls. History is paged by an int page number. Report and send take request models and
 * resume with a Flow of Resource whose payload type is a wildcard, so callers get no typed data
 * back.
 */
package app.data.api;

import com.milavo.domain.model.livechat.ChatReportRequestModel;
import com.milavo.domain.model.livechat.ChatRequestModel;
import com.milavo.domain.model.livechat.ChatModel;
import kotlinx.coroutines.flow.Flow;
import java.util.List;
import com.milavo.domain.util.Resource;
import kotlin.coroutines.Continuation;

public interface LiveChatApi {
    /**
     * Each page number asks for one page of ChatModel items.
     */
    Object fetchChatHistory(int page, Continuation<? super Flow<Resource<List<ChatModel>>>> continuation);

    Object reportChat(ChatReportRequestModel chatReportRequestModel, Continuation<? super Flow<? extends Resource<?>>> continuation);

    Object sendChatMessage(ChatRequestModel chatRequestModel, Continuation<? super Flow<? extends Resource<?>>> continuation);
}
