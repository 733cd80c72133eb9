package app.util

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability

abstract class ServiceAvailability {

    companion object {

        /**
         * Checks whether Google Mobile Services (GMS) is available on the device.
         * Returns true if GMS is installed and returns SUCCESS.
         */
        fun isGmsAvailable(context: Context?): Boolean {
            // A null context gives false without querying Play services; any result other than
            // SUCCESS, such as an update being required, also counts as unavailable.
            return context != null && GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        }

        /**
         * Checks whether Huawei Mobile Services (HMS) is available on the device.
         * Returns true if HMS is installed and returns SUCCESS (0).
         */
        fun isHuaweiAvailable(context: Context?): Boolean {
            // A null context gives false here too.
            return context != null && HuaweiApiAvailability.getInstance()
                .isHuaweiMobileServicesAvailable(context) == 0
        }

        /**
         * True when either GMS or HMS is available, the same condition under which
         * MyApplication.configureAdjust starts Adjust.
         */
        fun isAvailable(context: Context?): Boolean = isGmsAvailable(context) || isHuaweiAvailable(context)
    }
}
