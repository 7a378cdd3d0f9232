package pro.manager.attendance.base

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
    /**
     * Set on every [setValue] and cleared by the first observer callback that sees it,
     * so each value is delivered only once.
     */
    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // The wrapper is a new object, so passing the original observer to removeObserver will not
        // find it.
        super.observe(owner, Observer { t ->
            if (mPending.compareAndSet(true, false))
                observer.onChanged(t)
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        mPending.set(true)
        super.setValue(t)
    }

    @MainThread
    fun call() {
        // Fires the event with no payload, so observers must accept a null value.
        value = null
    }
}
