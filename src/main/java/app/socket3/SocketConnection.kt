package app.socket3

/**
 * One live socket as SocketManager drives it (implemented by StompClient and SocketIOConnection).
 */
interface SocketConnection {
    fun setConnectListener(listener: () -> Unit)

    /** The flag tells whether the connection had been up before it went down. */
    fun setDisconnectListener(listener: (Boolean) -> Unit)

    /** Called with the event (or topic) name and the payload text. */
    fun setDataListener(listener: Function2<String, String, Unit>)

    suspend fun connect()

    suspend fun disconnect()

    suspend fun unsubscribeAll()

    suspend fun sendPing()
}
