package com.obsalio

/**
 * Represents a mutable profile attribute.
 */
open class NMProfileAttribute<T>(
    var nmProfileAttributeChangeRequests: MutableList<NMProfileAttributeChangeRequest<T>> = mutableListOf()
) : BaseModel() {

    /**
     * Sets the value of the described profile attribute.
     *
     * @param value Set value for the attribute
     */
    fun set(value: T?) {
        // Replaces all pending requests with one SET. Null is ignored; use unset to clear a value.
        value?.let {
            nmProfileAttributeChangeRequests = mutableListOf(NMProfileAttributeChangeRequest(it, NMProfileOperation.SET))
        } ?: run {
            NMSDKModule.getLogger().d("ignore NMProfileAttribute::set. value is null")
        }
    }

    /**
     * Unsets/removes the value of the described profile attribute.
     */
    fun unset() {
        // Drops any pending requests and leaves a single UNSET with a null value.
        nmProfileAttributeChangeRequests = mutableListOf(NMProfileAttributeChangeRequest<T>(null, NMProfileOperation.UNSET))
    }
}
