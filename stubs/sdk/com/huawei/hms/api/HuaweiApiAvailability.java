// Stand-in for com.huawei.hms.api.HuaweiApiAvailability (Huawei Mobile Services, served by no registry):
// reports HMS as missing, as on a device without Huawei services.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    /** The code HMS gives when its services are not installed (0 means available). */
    public static final int SERVICE_MISSING = 1;

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
