/*
 * Embeds a React Native view in a RouterFragment, started on demand by startReactApplication
 * rather than at creation. The first call builds a ReactInstanceManager, attaches a ReactRootView
 * to the fragment's view and registers a back callback; later calls only overwrite path. onResume
 * and onPause forward to the manager and toggle the back callback, so back presses reach React
 * only between those calls. A back press that React leaves unhandled pops the back stack.
 */
package com.torrezo.lib_rn

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback

import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_rn.databinding.FragmentRnBinding
import com.torrezo.lib_rn.utils.CommonPackages
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactPackage
import com.facebook.react.ReactRootView
import com.facebook.react.common.LifecycleState
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler

open class RnFragment : RouterFragment<FragmentRnBinding>(), DefaultHardwareBackBtnHandler {
    var backHandler: OnBackPressedCallback? = null
    var instanceManager: ReactInstanceManager? = null
    open val debugMode: Boolean = false
    open val initialView: View? = null
    open val extendPackages: List<ReactPackage> = emptyList()
    var path: String? = null
    /**
     * Non-null after the first startReactApplication call, which stops a second manager from being
     * built.
     */
    private var rnView: ReactRootView? = null

    fun startReactApplication(
        path: String,
        moduleName: String,
        initialProperties: Bundle = Bundle()
    ) {
        this.path = path
        if (rnView == null) {
            // Each of these calls runs only on the first start, so debugMode and extendPackages
            // are read just once.
            val instanceBuilder = ReactInstanceManager.builder()
                .setApplication(requireActivity().application)
                .setJSBundleFile(path)
                .setJSMainModulePath("index")
                .setUseDeveloperSupport(debugMode)
                .setCurrentActivity(activity)
                .setInitialLifecycleState(LifecycleState.BEFORE_CREATE)
                .addPackages(CommonPackages { instanceManager!! }.packages + extendPackages)
            instanceManager = instanceBuilder.build()
            rnView = ReactRootView(context)
            rnView?.startReactApplication(instanceManager, moduleName, initialProperties)
            // If the host activity is gone or the fragment is detached, the view and the manager
            // exist but nothing is attached, registered or resumed.
            if (activity == null || activity?.isDestroyed == true || activity?.isFinishing == true || !isAdded) {
                return
            }
            // When the fragment has no view yet, the RN view is not added anywhere.
            if (view is ViewGroup)
                (view as ViewGroup).addView(rnView)
            backHandler =
                mActivity.onBackPressedDispatcher.addCallback(this, false) {
                    instanceManager!!.onBackPressed()
                }
            // The new manager is resumed at once, with this fragment as its default back handler.
            instanceManager!!.onHostResume(activity, this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        // This cast assumes the base root view is a ViewGroup and throws otherwise.
        // The kept root view still holds it when the view is recreated: it leaves first, and index 0
        // keeps it under the RN view.
        initialView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            (rootView as ViewGroup).addView(it, 0)
        }
        return rootView
    }


    override fun onResume() {
        super.onResume()
        instanceManager?.onHostResume(activity, this)
        backHandler?.isEnabled = true
    }

    override fun onPause() {
        super.onPause()
        instanceManager?.onHostPause(activity)
        backHandler?.isEnabled = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is unmounted before the manager it runs on is destroyed.
        rnView?.unmountReactApplication()
        rnView = null
        instanceManager?.onHostDestroy(activity)
        instanceManager?.destroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        instanceManager?.onActivityResult(activity, requestCode, resultCode, data)
    }

    override fun invokeDefaultOnBackPressed() {
        // React calls this when JS leaves a back press unhandled.
        popBackStack()
    }
}
