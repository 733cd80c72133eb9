// Stand-in for tracking.Tracker (an analytics SDK that MyApplication starts, served by no
// registry): keeps the app id it was started with and sends nothing.
package tracking

class Tracker private constructor() {
    @Volatile
    var appId: String? = null
        private set

    fun start(appId: String) {
        this.appId = appId
    }

    companion object {
        private val instance = Tracker()

        @JvmStatic
        fun get(): Tracker = instance
    }
}
