// Stand-in for com.google.android.gms.analytics.ecommerce.ProductAction (play-services-analytics-impl,
// not served).
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the library, holds only action and transaction id.
 */
public class ProductAction {
    private final Map<String, String> params = new HashMap<>();

    public ProductAction(String action) {
        params.put("&pa", action);
    }

    public ProductAction setTransactionId(String transactionId) {
        params.put("&ti", transactionId);
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<>(params);
    }
}
