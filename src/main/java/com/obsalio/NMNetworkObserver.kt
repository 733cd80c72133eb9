/*
 * Tracks connectivity as a state flow by keeping a list of the networks that currently offer
 * internet capability.
 */
package com.obsalio

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class NMNetworkObserver(context: Context) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val activeNetworks = mutableListOf<Network>()
    /**
     * Null means no callback has fired yet, so connectivity is still unknown. After a callback
     * fires, the value is true while at least one tracked network remains.
     */
    private val _isConnected = MutableStateFlow<Boolean?>(null)

    /**
     * Each call registers another callback and returns the same flow; nothing here unregisters a
     * callback.
     */
    fun registerNetworkCallback(): StateFlow<Boolean?> {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                activeNetworks.add(network)
                _isConnected.value = activeNetworks.isNotEmpty()
                getLogger().i("Active network count: ${activeNetworks.size}")
            }

            // For example, if wifi and cellular were both available, losing wifi leaves one
            // network, so the flow stays true; it becomes false only when the list empties.
            override fun onLost(network: Network) {
                activeNetworks.remove(network)
                _isConnected.value = activeNetworks.isNotEmpty()
                getLogger().i("Active network count: ${activeNetworks.size}")
            }
        })
        return _isConnected
    }
}
