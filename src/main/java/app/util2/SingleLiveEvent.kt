package app.util2

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

// Delivers each new value only once, to the first observer that sees it
open class SingleLiveEvent : MutableLiveData<Any>() {

    /**
     * Set by every new value and cleared by the first wrapper that delivers it.
     */
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in Any>) {
        if (hasActiveObservers()) {
            Log.d("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }

        // The compareAndSet lets only one wrapper see each pending value, so a second observer
        // gets nothing. A posted null (a cleared event) is handed on as it is.
        super.observe(owner, Observer<Any?> { data ->
            if (pending.compareAndSet(true, false)) {
                @Suppress("UNCHECKED_CAST")
                (observer as Observer<Any?>).onChanged(data)
            }
        })
    }

    override fun setValue(t: Any?) {
        pending.set(true)
        super.setValue(t)
    }

    override fun postValue(t: Any?) {
        // The flag is raised immediately, before the value reaches the main thread.
        pending.set(true);
        super.postValue(t);
    }
}
