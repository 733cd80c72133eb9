/*
 * Implements ItemApi by forwarding each fetch to the wrapped ItemService and converting its result
 * with toResourceFlow. The client adds no other logic.
 */
package app.network3

import app.extensions.toResourceFlow

class ItemServiceClient(private val service: ItemService) : ItemApi {
    override suspend fun fetchByName(name: String) =
        service.fetchByName(name).toResourceFlow()

    override suspend fun fetchById(id: String) =
        service.fetchById(id).toResourceFlow()

    override suspend fun fetchAll() =
        service.fetchAll().toResourceFlow()
}
