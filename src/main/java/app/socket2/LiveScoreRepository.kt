/*
 * Keeps an in-memory map of live score matches keyed by sgID and patches them with ScoreSocket
 * updates. observeMatches lazily starts one collector, which opens the socket if needed, merges
 * each score into its stored match and emits that match's id on a shared flow. Callers fill the
 * map through setMatches or addMatch.
 */
package app.socket2

import app.data.api.LiveScoreCache
import app.socket.ScoreSocket
import com.milavo.domain.model.LiveScoreMatch
import com.milavo.domain.model.LiveScoreSocketData
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Canlı skor verilerini yöneten repository sınıfı
 */
@Singleton
open class LiveScoreRepository @Inject constructor(
    private val scoreSocket: ScoreSocket,
) : LiveScoreCache {

    // Skor verilerini depolayan HashMap
    private val matches = ConcurrentHashMap<Int, LiveScoreMatch>()

    // Son güncelleme zamanı
    private var lastUpdate: Long = 0

    // Güncellemeleri notify etmek için MutableSharedFlow
    private val updates = MutableSharedFlow<Int>()

    // Coroutine scope
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Reset when collection stops, so repeated observeMatches calls share one running collector.
     */
    private var collecting = false

    /**
     * Skor verileri akışını başlatır
     */
    private fun startCollecting() {
        // Only the first call, or the first after a failure or clearMatches, launches a collector.
        if (collecting) return
        collecting = true

        scope.launch {
            try {
                if (scoreSocket.isConnected().not()) {
                    scoreSocket.openConnection()
                }
                // The state flow starts out holding null; only real socket data is handled.
                scoreSocket.asScoreFlow().collect { data ->
                    data?.let { onSocketData(it) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // CancellationException is also an Exception, so cancellation from clearMatches
                // also ends up here.
                collecting = false
            }
        }
    }

    override fun observeMatches(): Flow<Int> {
        startCollecting()
        return updates
    }

    override fun getMatches(): List<LiveScoreMatch> {
        return matches.values.toList()
    }

    override fun addMatch(match: LiveScoreMatch) {
        matches[match.sgID] = match
    }

    override fun getLastUpdate(): Long {
        return lastUpdate
    }    // Canlı skor mackları listesini ayarlar.
    /**
     * Replaces the whole map; if the list repeats an sgID, the last match wins.
     */
    override fun setMatches(matchList: List<LiveScoreMatch>) {
        matches.clear()
        matchList.forEach { match ->
            matches[match.sgID] = match
        }
    }

    override fun setLastUpdate(timestamp: Long) {
        lastUpdate = timestamp
    }

    override fun clearMatches() {
        // Cancels only the children, leaving the scope active so a later startCollecting can
        // launch again; lastUpdate is left unchanged.
        scope.coroutineContext.cancelChildren()
        collecting = false
        matches.clear()
    }

    override fun findMatch(sgID: Int?): LiveScoreMatch? {
        // Zero is treated like null, as no id.
        return if (sgID == null || sgID == 0) {
            null
        } else {
            matches[sgID]
        }
    }

    private suspend fun emitMatchId(id: Int) = updates.emit(id)

    open fun onSocketData(socketScore: LiveScoreSocketData) {
        // Looked up by the socket's eventId, while entries are stored under sgID; data with no
        // matching entry is dropped without an emit.
        matches[socketScore.eventId]?.let { match ->
            if (mergeMatch(match, socketScore)) {
                // Each emit gets its own coroutine, because emitting to this unbuffered shared
                // flow suspends until subscribers take the value, which would otherwise stall the
                // socket collector.
                scope.launch {
                    emitMatchId(match.sgID)
                }
            }
        }
    }

    private fun mergeMatch(match: LiveScoreMatch, data: LiveScoreSocketData): Boolean {
        // Always returns true, so every merge is announced.
        matches[match.sgID] = match.merge(data)
        return true
    }
}
