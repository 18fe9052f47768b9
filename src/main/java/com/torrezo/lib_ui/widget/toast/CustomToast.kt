/*
 * Builds a toast whose view is a centered dark rounded box with an optional icon above white text.
 * The text and type are stored first and read only when the lazy views are first built, so setText
 * and setType must both run before the first show, or the unset lateinit fields throw. The type
 * present at that first build fixes the padding, corner radius, text margin and whether the icon
 * is added. Later setType calls still swap the icon drawable, but they do not rebuild the layout.
 */
package com.torrezo.lib_ui.widget.toast

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.torrezo.lib_ui.R
import com.torrezo.lib_ui.utils.getDp

class CustomToast(private val cxt: Context) : IToast {
    /**
     * Read by the lazy initializers of tv and toast, so a later setText does not change text that
     * has already been built.
     */
    private lateinit var content: String
    private lateinit var type: ToastType

    private val tv: TextView by lazy {
        TextView(cxt).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // The 4dp gap only matters when the icon sits above the text; TEXT toasts have no
                // icon, so they get no margin.
                topMargin = if (type == ToastType.TEXT) {
                    0
                } else {
                    4.getDp()
                }
            }
            setTextColor(Color.WHITE)
            textSize = 16.5F
            text = content
        }
    }

    private val iv: ImageView by lazy {
        ImageView(cxt).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Building this view calls addView(tv), which forces tv's initializer, so content and type are
     * read here once.
     */
    private val toast: Toast by lazy {
        Toast(cxt).apply {
            @Suppress("DEPRECATION")
            view = LinearLayout(cxt).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.VERTICAL
                minimumWidth = 120.getDp()
                // TEXT uses 15dp on every side; icon types use 10dp left and right, 12dp on top
                // and 24dp at the bottom.
                if (type == ToastType.TEXT) {
                    setPadding(
                        15.getDp(),
                        15.getDp(),
                        15.getDp(),
                        15.getDp()
                    )
                } else {
                    setPadding(
                        10.getDp(),
                        12.getDp(),
                        10.getDp(),
                        24.getDp()
                    )
                }
                background = GradientDrawable().apply {
                    setColor(Color.parseColor("#B3000000"))
                    if (type == ToastType.TEXT) {
                        cornerRadius = 10.5F.getDp().toFloat()
                    } else {
                        cornerRadius = 20.5F.getDp().toFloat()
                    }
                }

                gravity = Gravity.CENTER

                // For TEXT, iv is never attached, so the layout holds the text alone.
                if (type != ToastType.TEXT) {
                    addView(iv)
                }

                addView(tv)
            }
            duration = Toast.LENGTH_SHORT
            // The toast is placed at the screen centre with no x or y offset.
            setGravity(Gravity.CENTER, 0, 0)
        }
    }

    override fun show() {
        toast.show()
    }

    override fun cancel() {
        toast.cancel()
    }

    override fun setText(str: String) {
        content = str
    }

    /**
     * Setting SUCCESS, WARNING or FAIL creates iv on first use and loads its drawable. TEXT falls
     * through to the empty branch and leaves iv alone.
     */
    override fun setType(type: ToastType) {
        this.type = type

        when (type) {
            ToastType.SUCCESS -> {
                iv.setImageDrawable(
                        ContextCompat.getDrawable(
                                cxt,
                                R.drawable.ic_toast_succeed
                        )
                )
            }
            ToastType.WARNING -> {
                iv.setImageDrawable(
                        ContextCompat.getDrawable(
                                cxt,
                                R.drawable.ic_toast_warn
                        )
                )
            }
            ToastType.FAIL -> {
                iv.setImageDrawable(
                    ContextCompat.getDrawable(
                        cxt,
                        R.drawable.ic_toast_error
                    )
                )
            }
            else -> {}
        }
    }
}
