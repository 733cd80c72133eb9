/*
 * Holds key/value state, mirrors each written value into a per-key flow when one is registered,
 * and builds a Bundle when savedStateProvider is asked to save. Saving first copies the current
 * flow values and provider results into state through put, then validates the finished Bundle.
 */
package app.savedstate

import android.os.Bundle
import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.MutableStateFlow
import owner.BundleValidator
import owner.StateProvider

/**
 * Key/value state whose values are mirrored into per-key flows and saved
 * through [savedStateProvider].
 */
class SavedStateStore(
    initialState: Map<String, Any?> = emptyMap()
) {
    val state: MutableMap<String, Any?> = initialState.toMutableMap()
    val providers: MutableMap<String, StateProvider> = mutableMapOf()
    val liveData: MutableMap<String, MutableStateFlow<Any?>> = mutableMapOf()
    val flowData: MutableMap<String, MutableStateFlow<Any?>> = mutableMapOf()

    val savedStateProvider = StateProvider { toBundle() }

    /**
     * Provider results are put after flow values, so a key present in both maps is saved with the
     * provider's state; toMap snapshots are what the loops iterate.
     */
    private fun toBundle(): Bundle {
        flowData.toMap().forEach { (key, value) ->
            put(key, value.value)
        }
        providers.toMap().forEach { (key, provider) ->
            put(key, provider.saveState())
        }
        return bundleOf(*state.map { (key, value) -> key to value }.toTypedArray()).also {
            BundleValidator.validate(it)
        }
    }

    /**
     * Only flows already registered for the key are updated; put never creates a new one.
     */
    fun put(key: String, value: Any?) {
        state[key] = value
        liveData[key]?.value = value
        flowData[key]?.value = value
    }
}
