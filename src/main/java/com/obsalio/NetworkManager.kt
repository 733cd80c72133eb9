/*
 * Keeps outgoing SDK requests in a priority queue and sends them to the API one at a time, holding
 * storable requests in the Room store until they succeed. Requests reach the queue through
 * enqueueRequest, and the queue is drained by sendRequestFromQueue, which runs after enqueueing,
 * after each delivered response and whenever canSendRequest turns from false to true.
 * canSendRequest is shared by the network observer, the error handler and the retry timer, so
 * losing connectivity or getting a server error pauses the queue until the network returns or the
 * timer fires. sendRequest skips the queue and answers through the caller's callback.
 */
package com.obsalio

import android.content.Context
import java.util.concurrent.Executors
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

internal class NetworkManager {
    private val context: Context = NMMainModule.getContext()
    private val persistenceAdapter: RoomPersistenceAdapter = NMSDKModule.getRoomPersistenceAdapter()
    private val nmApiInterface: NMApiInterface = NMNetworkModule.getNmApiInterface()
    private val stateManager: StateManager = NMSDKModule.getStateManager()
    private val logger: ObsalioLogger = NMSDKModule.getLogger()

    /**
     * Requests of these types may be sent while the session id is still empty; a type check with
     * isInstance also covers subclasses.
     */
    private val requestsThatCanBeSendWithoutSessionId: List<KClass<*>> = listOf(
        RequestGeofenceEvent::class,
        RequestPushReceiveEvent::class,
        RequestPushDismissEvent::class,
        RequestAppConfig::class
    )

    /**
     * Gate for queued sending: false pauses the queue, and a false-to-true change triggers a new
     * drain in the init collector.
     */
    internal val canSendRequest: MutableStateFlow<Boolean> = MutableStateFlow(true)
    /**
     * Count of calls in flight; the queue sends only when it is zero, so queued requests go out
     * strictly one after another.
     */
    internal val ongoingRequestCount: AtomicInteger = AtomicInteger(0)

    private val queue = PriorityBlockingQueue<RequestBase>()
    /**
     * Grows 1, 3, 9, 27, 81, 243 as retry timers are started, and goes back to 1 after any request
     * completes.
     */
    private var schedulerTimeIntervalMultiplier = 1
    private var scheduler: ScheduledExecutorService? = null
    private val schedulerLock = Any()
    /**
     * Runs on the retry timer and only reopens the gate; the collector in init then stops the
     * timer and resumes the queue.
     */
    private val runnable = Runnable { canSendRequest.value = true }

    init {
        // Requests persisted by an earlier run are put back into the queue before live traffic
        // starts.
        queueDatabaseRequestsIfAnyExists()
        CoroutineScope(Dispatchers.Default).launch {
            // The previous value is kept between emissions, so the block reacts only when
            // sending goes from disabled (false) to enabled (true).
            var previousValue = canSendRequest.value
            canSendRequest.catch {
            }.collect { newValue ->
                val oldValue = previousValue
                previousValue = newValue
                if (!oldValue && newValue) {
                    stopRequestRetryProcessScheduler()
                    sendRequestFromQueue()
                }
            }
        }
        // The connectivity observer writes the gate directly, so a reconnect resumes sending even
        // while a retry timer is waiting.
        CoroutineScope(Dispatchers.Default).launch {
            val connectivityManager = NMNetworkObserver(context)
            connectivityManager.registerNetworkCallback().collect { isConnected ->
                when (isConnected) {
                    true -> canSendRequest.value = true
                    false -> canSendRequest.value = false
                }
            }
        }
    }

    fun enqueueRequest(request: RequestBase) {
        enqueueRequest(request, false)
    }

    fun saveRequestToDatabase(request: RequestBase) {
        persistenceAdapter.saveObject(request)
    }

    fun sendRequest(request: RequestBase, callback: ResponseCallback?) {
        val apiKey = stateManager.apiKey
        if (apiKey.isNullOrEmpty()) {
            callback?.onResponse(null, ObsalioError.noApiKeyInstance())
            return
        }
        startRequest(request, callback)
    }

    /**
     * Once the queue holds more than QUEUE_MAX_EVENT_LIMIT entries, only requests with priority 0
     * are dropped; higher-priority requests are always accepted.
     */
    private fun enqueueRequest(request: RequestBase, isDatabaseRequest: Boolean) {
        if (queue.size > QUEUE_MAX_EVENT_LIMIT && request.priority == 0) {
            logger.d("queue event limit was reached skip enqueue.")
            return
        }
        logger.d("enqueue request ${request::class.simpleName}")
        queue.offer(request)
        // Requests reloaded from the database are not saved a second time.
        if (request.isStorable && !isDatabaseRequest) {
            saveRequestToDatabase(request)
        }
        // A queue size of 1 means the queue was empty, so nothing else will trigger a send; with
        // more entries the next send follows from deliverResponse.
        if (queue.size == 1) {
            sendRequestFromQueue()
        }
    }

    /**
     * With a callback, only identify and session-init responses are also reported to the global
     * callbacks; without a callback everything goes to them. In both cases the queue is then asked
     * to send its next request.
     */
    fun deliverResponse(request: RequestBase?, response: ResponseBase?, error: ObsalioError?, callback: ResponseCallback?) {
        if (callback != null) {
            if (response is ResponseUserIdentify || response is ResponseSessionInit) {
                NMSDKModule.getObsalioCallbacks().onNetworkResponse(request, response, error)
            }
            callback.onResponse(response, error)
        } else {
            NMSDKModule.getObsalioCallbacks().onNetworkResponse(request, response, error)
        }

        sendRequestFromQueue()
    }

    private fun doesRequestRequireSessionId(request: RequestBase): Boolean {
        return requestsThatCanBeSendWithoutSessionId.none { it.isInstance(request) }
    }

    /**
     * Queued requests stay at the head of the queue while they are sent and are removed only here,
     * so a failed request stays at the front for the retry.
     */
    fun onQueueRequestCompleted(request: RequestBase) {
        queue.remove(request)
        if (request.isStorable) {
            removeRequestFromDatabase(request)
        }
        schedulerTimeIntervalMultiplier = 1
    }

    private fun queueDatabaseRequestsIfAnyExists() {
        persistenceAdapter.fetchObjects { requests ->
            if (requests != null) {
                for (request in requests) {
                    // A restored identify request gets priority 999 and every other restored
                    // request gets 10, ordering the reloaded work ahead of ordinary traffic.
                    if (request is RequestUserIdentify) {
                        request.priority = 999
                        request.isStorable = true
                        enqueueRequest(request, true)
                    } else if (request is RequestBase) {
                        request.priority = 10
                        request.isStorable = true
                        enqueueRequest(request, true)
                    }
                }
            }
        }
    }

    private fun removeRequestFromDatabase(request: RequestBase) {
        persistenceAdapter.removeObject(request)
    }

    /**
     * Delay is taken before the multiplier grows: 60 s, then 180, 540, 1620 and 4860 s; once the
     * multiplier reaches 243 no further timer is started. If a timer already exists, the call
     * leaves it and the multiplier unchanged.
     */
    internal fun scheduleRequestRetryProcess() {
        if (schedulerTimeIntervalMultiplier > DB_RETRY_TIMER_LIMIT_IN_MINUTES) {
            return
        }
        val delayInSeconds = ONE_MINUTE_IN_SECONDS * schedulerTimeIntervalMultiplier
        synchronized(schedulerLock) {
            if (scheduler == null || scheduler!!.isShutdown) {
                schedulerTimeIntervalMultiplier *= DB_RETRY_TIMER_MULTIPLIER
                scheduler = Executors.newSingleThreadScheduledExecutor()
                try {
                    scheduler?.scheduleWithFixedDelay(runnable, delayInSeconds, delayInSeconds, TimeUnit.SECONDS)
                    logger.d("Schedule timer with %d seconds for retry requests.", delayInSeconds)
                } catch (e: Throwable) {
                    logger.e("Failed to schedule retry process: ${e.message}")
                    scheduler = null
                }
            }
        }
    }

    /**
     * Peeks without removing, then sends only if there is an API key, the gate is open, no call is
     * in flight and a session id is present when the request type needs one.
     */
    @Synchronized
    internal fun sendRequestFromQueue() {
        val apiKey = stateManager.apiKey
        var isBusy = apiKey.isNullOrEmpty()
        var request = queue.peek()
        if (request == null || isBusy) {
            return
        }
        val sessionId = stateManager.identifiers.sessionId
        val sessionIdEmpty = sessionId.isNullOrEmpty()
        val sessionIdIsRequired = doesRequestRequireSessionId(request)
        isBusy = !canSendRequest.value || (sessionIdEmpty && sessionIdIsRequired) || ongoingRequestCount.get() != 0
        if (isBusy) {
            return
        }
        startRequest(request, null)
    }

    /**
     * The counter is raised before the call is built so that sendRequestFromQueue cannot start a
     * second request meanwhile. Every exit path lowers it again, including the catch, or the queue
     * would stop for good.
     */
    private fun startRequest(request: RequestBase, callback: ResponseCallback?) {
        ongoingRequestCount.incrementAndGet()
        try {
            // Missing identifiers, or a missing session id inside them, are filled from the
            // current state right before sending, so a request queued before the session started
            // still goes out with the session id.
            if (request.identifiers == null) {
                request.identifiers = stateManager.identifiers
            }
            if (request.identifiers?.sessionId.isNullOrEmpty()) {
                request.identifiers?.sessionId = stateManager.identifiers.sessionId
            }
            val url = stateManager.baseUrl + request.apiVersion + request.path()
            val headers = stateManager.headersMap
            val call = nmApiInterface.sendRequest(url, headers, request)
            call.enqueue(object : NMRetrofitCallback<okhttp3.ResponseBody>(request) {
                override fun handleResponseData(data: ResponseBase) {
                    ongoingRequestCount.decrementAndGet()
                    // Only queue-driven requests (no callback) are removed from the queue and
                    // store on success.
                    if (callback == null) {
                        onQueueRequestCompleted(request)
                    }
                    deliverResponse(request, data, null, callback)
                }

                override fun handleError(error: ObsalioError, errorCode: Int?) {
                    ongoingRequestCount.decrementAndGet()
                    // A direct request with a callback just gets the error, with no retry, except
                    // a session-init request, which follows the queue rules below.
                    if (callback != null && request !is RequestSessionInit) {
                        deliverResponse(request, null, error, callback)
                        return
                    }
                    // A null code or any 5xx pauses sending and starts a retry timer while the
                    // request stays queued; any other code, for example 404, drops it from the
                    // queue and store.
                    if (errorCode in 500..599 || errorCode == null) {
                        canSendRequest.value = false
                        scheduleRequestRetryProcess()
                    } else {
                        onQueueRequestCompleted(request)
                    }
                    deliverResponse(request, null, error, callback)
                }
            })
        } catch (e: Exception) {
            ongoingRequestCount.decrementAndGet()
            logger.e(e.message)
        }
    }

    /**
     * Shutting down and clearing the field lets the next scheduleRequestRetryProcess create a new
     * timer with the longer delay.
     */
    internal fun stopRequestRetryProcessScheduler() {
        synchronized(schedulerLock) {
            scheduler?.let {
                it.shutdownNow()
                scheduler = null
                logger.d("Stop retry scheduler.")
            }
        }
    }

    companion object {
        private const val QUEUE_MAX_EVENT_LIMIT = 1000
        private const val DB_RETRY_TIMER_LIMIT_IN_MINUTES = 81
        private const val DB_RETRY_TIMER_MULTIPLIER = 3
        private const val ONE_MINUTE_IN_SECONDS: Long = 60
    }
}
