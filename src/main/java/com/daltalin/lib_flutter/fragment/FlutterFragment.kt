/*
 * Hosts a FlutterBoost page inside a fragment on the cached engine; build creates one for a given
 * page url.
 */
package com.daltalin.lib_flutter.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import com.drake.statusbar.immersive
import com.idlefish.flutterboost.containers.FlutterBoostFragment

class FlutterFragment : FlutterBoostFragment() {
    companion object {
        fun build(url: String) = CachedEngineFragmentBuilder(FlutterFragment::class.java).url(url).build<FlutterFragment>()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with the fragment as lifecycle owner, so it intercepts back presses only
        // while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            onBackPressed()
        }
    }
    override fun onResume() {
        super.onResume()
        //重置实时状态栏
        requireActivity().immersive(darkMode = true)
    }

    /**
     * Forwards to didFragmentShow so a host can report visibility itself.
     */
    fun manualShow() {
        didFragmentShow()
    }

}
