/*
 * Offers stateless network checks: whether the active network has internet capability, and whether
 * a string matches a URL or certificate-pin format.
 */
package com.obsalio

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

internal object NMNetworkUtil {
    private val urlRegex = Regex("^https?://(www\\.)?[a-zA-Z0-9@:%.\\-_+~#=]{2,256}\\.[a-z]{2,6}\\b([-a-zA-Z0-9@:%_.~#?&/=]*)$")

    @JvmStatic
    fun isOnline(context: Context): Boolean {
        // Returns false when there is no active network, because no capabilities are found, or
        // when the active network lacks internet capability.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Requires "sha256/" followed by 43 base64 characters and one "=", which is the 44-character
     * base64 form of a 32-byte digest.
     */
    fun isValidSha256(value: String): Boolean {
        return Regex("^sha256/[A-Za-z0-9+/]{43}=$")
            .matches(value)
    }

    fun isValidUrl(url: String?): Boolean {
        return if (url == null) false else urlRegex.matches(url)
    }
}
