package app.data.api;

import com.milavo.domain.model.livechat.ChatReportRequestModel;
import com.milavo.domain.model.livechat.ChatRequestModel;

/**
 * Chat history is paged by an int page number. Reports and messages take request models.
 */
public interface LiveChatApi {
    Object fetchChatHistory(int page, Qb.e_2 continuation);

    Object reportChat(ChatReportRequestModel chatReportRequestModel, Qb.e_2 continuation);

    Object sendChatMessage(ChatRequestModel chatRequestModel, Qb.e_2 continuation);
}
