package app.owner

import android.os.Bundle
import app.state.SavedStateController

/**
 * Instances come only from create, which is what registers the lifecycle observer.
 */
class SavedStateHolder private constructor(
    private val controller: SavedStateController,
) {

    val registry: RaffleDrawAdapter = RaffleDrawAdapter(controller)

    fun performAttach() {
        controller.performAttach()
    }

    fun performRestore(bundle: Bundle?) {
        controller.performRestore(bundle)
    }

    fun performSave(outBundle: Bundle) {
        controller.performSave(outBundle)
    }

    companion object {
        /**
         * Creates a [SavedStateHolder] and connects it to the given [owner].
         *
         * @param owner [SavedStateOwner] to associate
         * @return a SavedStateHolder that is connected to the [owner].
         */
        @JvmStatic
        fun create(owner: SavedStateOwner): SavedStateHolder {
            // Observer registration goes into the lambda handed to the controller rather than
            // running here, so when it happens is up to the controller.
            val controller = SavedStateController(owner) {
                registerObserver(owner)
            }
            return SavedStateHolder(controller)
        }

        private fun registerObserver(owner: SavedStateOwner) {
            owner.lifecycle.addObserver(SavedStateObserver(owner))
        }
    }
}
