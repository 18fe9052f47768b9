/*
 * Base fragment that keeps one ViewBinding for the life of the fragment instance, not of each
 * view. Both initView and initData run once per binding, while initObserver runs on every
 * onViewCreated. Because the binding and the init flag are cleared only in onDestroy, a fragment
 * coming back from the back stack returns its old root view with its state intact. The default
 * observer shows or hides a LoadingDialog from sticky LoadingEvent posts on SharedFlowBus, such as
 * those sent by BaseViewModel.
 */
package com.torrezo.lib_base.base

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent
import com.torrezo.lib_base.utils.ViewBindingUtil
import com.torrezo.lib_ui.widget.loadingDialog.LoadingDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    private var _binding: VB? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroy.
     */
    val binding get() = _binding!!
    private var isFragmentViewInit = false
    /**
     * Defaults to a plain BaseViewModel scoped to this fragment; subclasses override it to supply
     * their own.
     */
    open val vm: BaseViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A second call after the view was destroyed reuses the kept binding and returns the same
        // root.
        if (this._binding == null) {
            this._binding = ViewBindingUtil.inflateWithGeneric(this, inflater, container, false)
            // White is applied only when the layout sets no background of its own.
            if (binding.root.background == null) {
                binding.root.setBackgroundColor(Color.WHITE)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in this order: views first, then data loading, then observers. The kept binding keeps
        // its views set up and its data loaded; observers follow each new viewLifecycleOwner.
        if (!isFragmentViewInit) {
            isFragmentViewInit = true
            initView()
            initData()
        }
        initObserver()
    }

    override fun onResume() {
        super.onResume()
        Log.d("currentFragment", this.javaClass.name)
    }


    open fun initView() {}
    open fun initData() {}
    open fun refreshData() {}
    open fun initObserver() {
        // Tied to viewLifecycleOwner: show=true opens the dialog with the event text, and
        // show=false dismisses it.
        SharedFlowBus.onSticky(LoadingEvent::class.java).observe(viewLifecycleOwner) { loadingEvent ->
            if (loadingEvent.show) {
                showLoading(loadingEvent.text)
            } else {
                dismissLoading()
            }
        }
    }

    open val loading by lazy {
        LoadingDialog()
    }

    fun showLoading(str: String? = null, drawable: Drawable? = null) {
        // Skips the call while the dialog is already added, so repeated show events open only one
        // dialog.
        if (!loading.isAdded) {
            loading.showLoading(parentFragmentManager, str, drawable)
        }
    }

    fun dismissLoading() {
        if (loading.isAdded) {
            loading.dismissLoading()
        } else {
            // If the dialog is not added yet, dismissal is retried once after 100 ms. If it is
            // still not added then, nothing happens.
            lifecycleScope.launch {
                delay(100)
                if (loading.isAdded) {
                    loading.dismissLoading()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing here rather than in onDestroyView is what lets the binding and init flag
        // outlive view recreation.
        _binding = null
        isFragmentViewInit = false
    }
}
