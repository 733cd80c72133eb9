/*
 * Provides a share-link shortener for a coupon detail screen and keeps a list of selected numbers
 * to push into a NumberSelector. refreshSelectedNumbers clears the selector and refills it from
 * selectedNumbers, and fetchUrlShortener posts the shortened-link Resource from an IO coroutine.
 */
package com.milavo.android.ui.scenes.coupons.megadetail

import com.milavo.android.network.requests.ShortenerSharedLinkRequest
import com.milavo.android.network.responses.ShortenerSharedUrlResponse
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.common.data.model.Resource
import app.core.common.data.source.coupon.CouponsRemoteDataSource
import app.core.common.data.source.lottery.LotereyaRemoteDataSource
import app.core.common.ui.widget.game.numbers.NumberSelector
import app.core.common.util.coroutines.AppDispatchers
import kotlinx.coroutines.launch

class MegaCouponDetailViewModel(
    private val dataSource: LotereyaRemoteDataSource,
    private val couponsRemoteDataSource: CouponsRemoteDataSource
) : ViewModel() {

    val urlShortenerResult = MutableLiveData<Resource<ShortenerSharedUrlResponse>>()
    private var numberSelector: NumberSelector? = null
    private var selectedNumbers: List<Int>? = listOf(1, 2, 3, 4, 5, 6)

    init {
        refreshSelectedNumbers()
    }


    // Clears the selector and refills it with the current numbers
    fun refreshSelectedNumbers() {
        val numbers = selectedNumbers
        // The ?. call skips the whole block while numberSelector is null, which it still is when
        // init runs.
        numberSelector?.run {
            clear()
            // A new ArrayList copy is passed, so the selector never holds selectedNumbers itself;
            // a null list leaves the selection empty after the clear.
            setSelectedNumbers(ArrayList(numbers ?: emptyList()))
        }
    }
    /**
     * No loading state is posted, so observers of urlShortenerResult get only the final Resource.
     */
    fun fetchUrlShortener(url: String) {
        viewModelScope.launch(AppDispatchers.io) {
            val response = couponsRemoteDataSource.shortenSharedLink(ShortenerSharedLinkRequest(url))
            urlShortenerResult.postValue(response)
        }
    }
}
