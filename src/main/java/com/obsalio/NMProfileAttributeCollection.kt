package com.obsalio

/**
 * Represents a mutable array-typed profile attribute.
 */
class NMProfileAttributeCollection<T : Collection<*>>(
    nmProfileAttributeChangeRequests: MutableList<NMProfileAttributeChangeRequest<T>> = mutableListOf()
) : NMProfileAttribute<T>(nmProfileAttributeChangeRequests) {

    /**
     * Adds a value to the array-type profile attribute.
     *
     * @param value Added value to the array-type profile attribute
     */
    fun add(value: T?) {
        // Copies the input into a list so that later changes by the caller do not alter the queued
        // request. Null or empty input is logged and dropped.
        val obj = value?.toList() as? T
        if (obj != null && obj.isNotEmpty()) {
            // Appended, not replaced: repeated add and remove calls queue in call order, after any
            // SET or UNSET.
            nmProfileAttributeChangeRequests.add(NMProfileAttributeChangeRequest(obj, NMProfileOperation.ADD))
        } else {
            NMSDKModule.getLogger().d("ignore NMProfileAttributeCollection::add. value is ${if (obj == null) "null" else "empty" }")
        }
    }

    /**
     * Removes a value from the array-type profile attribute.
     *
     * @param value Removed value from the array-type profile attribute.
     */
    fun remove(value: T?) {
        val obj = value?.toList() as? T
        if (obj != null && obj.isNotEmpty()) {
            nmProfileAttributeChangeRequests.add(NMProfileAttributeChangeRequest(obj, NMProfileOperation.REMOVE))
        } else {
            NMSDKModule.getLogger().d("ignore NMProfileAttributeCollection::remove. value is ${if (obj == null) "null" else "empty" }")
        }
    }
}
