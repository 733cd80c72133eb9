package app.network3

import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Wallet items looked up by name, by id, or all at once (implemented by ItemServiceClient).
 */
interface ItemApi {
    suspend fun fetchByName(name: String): Flow<Resource<Any>>

    suspend fun fetchById(id: String): Flow<Resource<Any>>

    suspend fun fetchAll(): Flow<Resource<Any>>
}
