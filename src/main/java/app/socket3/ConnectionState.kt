package app.socket3

/**
 * Where SocketManager's connection stands.
 */
enum class ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    FAILED
}
