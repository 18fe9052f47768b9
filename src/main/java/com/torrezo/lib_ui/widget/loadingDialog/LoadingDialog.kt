/*
 * A loading dialog that the user cannot cancel. showLoading stores the text and icon, and then
 * show attaches the fragment. onCreateView applies the stored values to the inflated views, and
 * onViewCreated starts an endless spin of the icon. Because the values are read only when the view
 * is built, they must be set before show is called.
 */
package com.torrezo.lib_ui.widget.loadingDialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.torrezo.lib_ui.R
import com.torrezo.lib_ui.utils.setVisible

class LoadingDialog: DialogFragment(), ILoading {

    private lateinit var iv: ImageView
    private lateinit var tv: TextView

    private var text: String? = null
    private var drawable: Drawable? = null

    private lateinit var anim: ObjectAnimator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not close it, so only dismiss or dismissLoading can.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background leaves only the layout's own content visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.layout_loading, container, false)
        iv = view.findViewById(R.id.iv)
        tv = view.findViewById(R.id.tv)
        // Null or empty text hides the label; for example, showLoading(fm) shows only the icon.
        tv.setVisible(!text.isNullOrEmpty())
        text?.let {
            tv.text = it
        }
        // Without an icon, the image from the layout stays.
        drawable?.let {
            iv.setImageDrawable(it)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        anim =
            ObjectAnimator.ofFloat(iv, "rotation", 0f, 360f).apply {
                duration = 2000
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                start()
            }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Detach this instance first so it can be shown again
        manager.beginTransaction().remove(this).commit()
        // The add from super.show is queued after the remove on the same manager.
        super.show(manager, tag)
    }

    override fun dismiss() {
        // anim is assigned only in onViewCreated, so a dismiss before the view exists skips the
        // cancel.
        if (::anim.isInitialized) anim.cancel()
        super.dismiss()
    }

    override fun isLoadingAdded(): Boolean = isAdded

    /**
     * This overload leaves any icon from an earlier call in place.
     */
    override fun showLoading(fm: FragmentManager, text: String?) {
        this.text = text
        show(fm, null)
    }

    override fun showLoading(fm: FragmentManager, text: String?, icon: Drawable?) {
        this.text = text
        this.drawable = icon
        show(fm, null)
    }

    override fun dismissLoading() {
        // Goes through the overridden dismiss, so the spin animation is cancelled too.
        dismiss()
    }
}
