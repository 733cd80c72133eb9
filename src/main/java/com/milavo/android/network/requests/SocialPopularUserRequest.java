/*
 * Takes the parameter map once in the constructor from emptyParams() of the social follow state
 * and returns that same map on every getParameters call.
 */
package com.milavo.android.network.requests;

import com.milavo.android.utils.helpers.SocialFollowManager;

import java.util.HashMap;

public final class SocialPopularUserRequest extends ApiParameter {
    private final HashMap<String, Object> parameters;
    public static final  int $stable = 8;

    public SocialPopularUserRequest() {
        super();
        this.parameters = SocialFollowManager.Companion.getSocialEvents().emptyParams();
    }

    public final HashMap<String, Object> getParameters() {
        return this.parameters;
    }
}
