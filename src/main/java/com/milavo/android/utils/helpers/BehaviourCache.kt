/*
 * Keeps user behaviour responses in memory for the life of the process, keyed by sport type and
 * behaviour type, and remembers the last pair stored; clear restores the defaults and empties the
 * map.
 */
package com.milavo.android.utils.helpers

import com.milavo.android.models.UserBehaviourResponse

object BehaviourCache {
    var currentSoccerType = "SOCCER"
    var currentBehaviorType = ""
    private val behaviours: LinkedHashMap<String, UserBehaviourResponse> = linkedMapOf()

    fun putBehaviour(
        soccerType: String,
        behaviorType: String,
        userBehaviourResponse: UserBehaviourResponse?
    ) {
        // A null response is dropped and leaves the current types unchanged.
        if (userBehaviourResponse == null) {
            return
        }

        currentSoccerType = soccerType
        currentBehaviorType = behaviorType


        // Example: "SOCCER" and "LIVE" give the key "SOCCER_LIVE", and a later put with the same
        // pair overwrites that entry.
        val key = (soccerType + "_" + behaviorType)
        behaviours.let {
            it[key] = userBehaviourResponse
        }
    }

    fun getBehaviour(soccerType: String, behaviorType: String): UserBehaviourResponse? {
        val key = (soccerType + "_" + behaviorType)
        return behaviours[key]
    }

    fun clear() {
        currentSoccerType = "SOCCER"
        currentBehaviorType = ""
        behaviours.clear()
    }
}
