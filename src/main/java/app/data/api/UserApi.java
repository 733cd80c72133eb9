/*
 * Four suspending user calls that take no arguments, each resuming with a Flow of Resource.
 * fetchBalance and fetchProfile share the same payload type, a list of CampaignDataModel, while
 * notifications and settings yield single campaign count and summary models.
 */
package app.data.api;

import com.milavo.domain.model.campaigns.CampaignDataModel;
import kotlinx.coroutines.flow.Flow;
import java.util.List;
import com.milavo.domain.util.Resource;
import com.milavo.domain.model.campaigns.UserCampaignCountModel;
import com.milavo.domain.model.campaigns.UserCampaignSummaryModel;
import kotlin.coroutines.Continuation;

public interface UserApi {
    Object fetchBalance(Continuation<? super Flow<Resource<List<CampaignDataModel>>>> continuation);

    Object fetchNotifications(Continuation<? super Flow<Resource<UserCampaignCountModel>>> continuation);

    Object fetchProfile(Continuation<? super Flow<Resource<List<CampaignDataModel>>>> continuation);

    Object fetchSettings(Continuation<? super Flow<Resource<UserCampaignSummaryModel>>> continuation);
}
