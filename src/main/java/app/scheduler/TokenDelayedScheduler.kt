/*
 * Delays launches of RaffleDrawViewModel tokens, by 90 minutes unless another delay is given, and
 * lets a pending launch be cancelled. A map guarded by one lock holds the latest runnable for each
 * token; the posted callback launches only if its runnable is still the one stored.
 */
package app.scheduler

import app.launcher.RaffleDrawViewModel
import app.launcher.TokenLauncher
import app.work.TaskExecutor
import java.util.concurrent.TimeUnit

class TokenDelayedScheduler @JvmOverloads constructor(
    private val runnableScheduler: TaskExecutor,
    private val launcher: TokenLauncher,
    private val delayMillis: Long = TimeUnit.MINUTES.toMillis(90)
) {
    private val lock = Any()
    private val pendingRunnables = linkedMapOf<RaffleDrawViewModel, Runnable>()

    fun cancel(token: RaffleDrawViewModel) {
        // Removing under the lock leaves the posted runnable nothing to launch.
        synchronized(lock) { pendingRunnables.remove(token) }
    }

    fun schedule(token: RaffleDrawViewModel) {
        val delayedTask = Runnable {
            launchToken(token)
        }

        synchronized(lock) {
            pendingRunnables[token] = delayedTask
        }
        runnableScheduler.postDelayed(delayMillis, Runnable {
            val due = synchronized(lock) {
                // Identity check: scheduling the same token again replaces the entry, so the older
                // callback finds a different runnable and does nothing, just as it does after
                // cancel.
                if (pendingRunnables[token] === delayedTask) {
                    pendingRunnables.remove(token)
                    true
                } else {
                    false
                }
            }
            // The launch runs outside the lock.
            if (due) {
                delayedTask.run()
            }
        })
    }

    private fun launchToken(token: RaffleDrawViewModel) {
        launcher.launch(token, MODE_DELAYED)
    }

    private companion object {
        const val MODE_DELAYED = 3
    }
}
