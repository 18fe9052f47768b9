package cn.daltalin.android.rn.ld_common.utils

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry

/**
 * Data binding's BaseObservable for Kotlin data classes: the callbacks are transient, so they are
 * neither serialised nor part of equals.
 */
open class KotlinObservable : Observable {
    @Transient
    private var callbacks: PropertyChangeRegistry? = null

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            (callbacks ?: PropertyChangeRegistry().also { callbacks = it }).add(callback)
        }
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) { callbacks?.remove(callback) }
    }

    /** Every bound property of this object changed. */
    fun notifyChange() {
        synchronized(this) { callbacks }?.notifyCallbacks(this, 0, null)
    }

    /** fieldId is a BR id. */
    fun notifyPropertyChanged(fieldId: Int) {
        synchronized(this) { callbacks }?.notifyCallbacks(this, fieldId, null)
    }
}
