/*
 * Default strategy. show stores the type and text under a lock, then posts a runnable to the main
 * thread that cancels the previous toast, builds a new one through createToast and shows it.
 * Nothing appears until registerStrategy has supplied the Application. The last toast is held only
 * weakly, so cancel reaches it only while it is still referenced elsewhere.
 */
package com.torrezo.lib_ui.widget.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

open class ToastStrategy : IToastStrategy {
    private var app: Application? = null
    private var mToastReference: WeakReference<IToast>? = null
    private var type: ToastType? = null
    private var text: String? = null

    companion object {
        /**
         * Bound to the main looper, so toast creation and display run on the UI thread whatever
         * thread calls show or cancel.
         */
        @JvmStatic
        private val HANDLER = Handler(Looper.getMainLooper())
    }

    private val mShowRunnable: Runnable = Runnable {
        val mToast = mToastReference?.get()
        mToast?.cancel()
        // Reading both fields in one locked step stops a concurrent show from pairing one call's
        // type with another call's text.
        val (shownType, shownText) = synchronized(this@ToastStrategy) { type to text }

        app?.apply {
            val toast = this@ToastStrategy.createToast(this)
            this@ToastStrategy.mToastReference = WeakReference(toast)
            toast.setText(shownText ?: "")
            toast.setType(shownType ?: ToastType.TEXT)
            toast.show()
        }
    }

    private val mCancelRunnable: Runnable = Runnable {
        val mToast = mToastReference?.get()
        mToast?.cancel()
    }

    override fun registerStrategy(app: Application) {
        this.app = app
    }

    /**
     * Subclasses can override this to supply a different IToast.
     */
    override fun createToast(app: Application): IToast {
        return CustomToast(app)
    }

    override fun show(type: ToastType, str: String) {
        synchronized(this) {
            this.type = type
            text = str
        }

        HANDLER.apply {
            // Dropping a show that is still pending means a burst of calls produces one toast with
            // the latest values.
            removeCallbacks(mShowRunnable)
            post(mShowRunnable)
        }
    }

    override fun cancel() {
        HANDLER.apply {
            removeCallbacks(mCancelRunnable)
            post(mCancelRunnable)
        }
    }
}
