/*
 * Turns config API responses into Resource values. Both methods follow the same steps: a response
 * counts as success only when its flag is true and its data is non-null. Otherwise the first
 * error, or null if there is none, becomes an error Resource.
 */
package app.network.config

import app.extensions.valueOrDefault
import com.milavo.domain.util.Resource
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.network.responses.WrapResponse

/**
 * Calls [ConfigApi.fetchConfig] and [ConfigApi.fetchCommonConfigs] and wraps the responses in [Resource].
 */

class ConfigResponseRepository (private val configService: ConfigApi): ConfigDataSource {
   override suspend fun getConfig(): Resource<Any> {
        val response = configService.fetchConfig()
      // A missing success flag counts as false, so data alone never yields success.
      return  if (response.success.valueOrDefault(false) && response.data!=null){
            Resource.success(response.data)
        }else{
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }

  override  suspend fun getCommonConfigs(): Resource<Any> {
        val response = configService.fetchCommonConfigs()
      return  if (response.success.valueOrDefault(false) && response.data!=null){
            Resource.success(response.data)
        }else{
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }
}
