/*
 * An empty BaseModel subtype whose only member is its $stable constant.
 */
package com.milavo.android.models.social;

import com.milavo.domain.model.base.BaseModel;

public class SocialPopularUserItem extends BaseModel {
    public static final int $stable = 0;
}
