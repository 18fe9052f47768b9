/*
 * Builds an options bottom sheet through chained calls that add views to lazily created layouts
 * before the fragment is shown. requireTitle and withItems append rows to itemsLayout, and
 * requireNegative stores an optional bottom button. onCreateView then assembles root from
 * itemsLayout, a grey band and that button. Selecting an item hands the caller the current dialog,
 * and the caller must close it; only a bottom button without a callback cancels the sheet by
 * itself. All views are built on the constructor's context, not on the fragment's.
 */
package com.torrezo.lib_ui.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.torrezo.lib_ui.R
import com.torrezo.lib_ui.utils.dp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 选项列表底部弹窗
 */
class TorrezoItemsSheet(private val cxt: Context) : BottomSheetDialogFragment() {
    /**
     * One row: value is passed back unchanged to onSelected, icon is drawn to the left of the
     * text, and desc adds a smaller second line.
     */
    data class Item<T>(
        val text: String,
        val value: T,
        @DrawableRes val icon: Int? = null,
        val desc: String? = null
    )

    /**
     * Created once and reused on every view creation; only the top corners are rounded, because
     * the first four radii cover top-left and top-right.
     */
    private val root by lazy {
        LinearLayout(cxt).apply {
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadii = floatArrayOf(21f.dp, 21f.dp, 21f.dp, 21f.dp, 0f, 0f, 0f, 0f)
            }
            setPadding(0, 0, 0, 30.dp)
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL
        }
    }
    /**
     * Keeps every row that requireTitle and withItems add, across calls, so calling withItems
     * again appends rather than replaces.
     */
    private val itemsLayout by lazy {
        LinearLayout(cxt).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the dialog is created, which is when DialogFragment applies the style.
        setStyle(STYLE_NORMAL, R.style.TorrezoBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (root.parent as? ViewGroup)?.removeView(root)
        // The reused root may still be attached to an earlier dialog and hold old children;
        // detaching and clearing it avoids adding a view that already has a parent.
        root.removeAllViews()
        root.addView(itemsLayout)
        // The button is read only here, so requireNegative must be called before the view is
        // created.
        if (negative != null) {
            root.addView(negativeDivider())
            root.addView(negative)
        }
        return root
    }

    /**
     * 添加标题
     */
    fun requireTitle(title: String, style: TextStyle = TextStyle(14f, Color.parseColor("#666666"))): TorrezoItemsSheet {
        // A title takes the position at which it is added, so calling this before withItems places
        // it above the options.
        itemsLayout.addView(TextView(cxt).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setPadding(0, 9.dp, 0, 9.dp)
            text = title
            textSize = style.textSize
            setTextColor(style.textColor)
            setTypeface(null, style.typeface)
            gravity = style.gravity
        })
        return this
    }

    /**
     * 添加选项
     */
    fun <T> withItems(items: List<Item<T>>, onSelected: (Dialog?, Item<T>) -> Unit): TorrezoItemsSheet {
        // Each item becomes a vertical row whose click passes the dialog, which may be null, and
        // the item to onSelected without dismissing the sheet.
        items.forEachIndexed { index, item ->
            val layout = LinearLayout(cxt).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                setOnClickListener {
                    onSelected(dialog, item)
                }
            }
            val text = TextView(cxt).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Without a description the text gets 14dp above and below; with one it gets
                    // 10dp above, and the description supplies 3dp above and 10dp below.
                    topMargin = if (item.desc == null) 14.dp else 10.dp
                    bottomMargin = if (item.desc == null) 14.dp else 0
                }
                this.text = item.text
                textSize = 15f
                setTextColor(Color.parseColor("#000520"))
                gravity = Gravity.CENTER
                if (item.icon != null) {
                    setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0)
                    compoundDrawablePadding = 14.dp
                }
            }
            val desc = if (item.desc == null) null else TextView(cxt).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = 3.dp
                    bottomMargin = 10.dp
                }
                this.text = item.desc
                textSize = 12f
                setTextColor(Color.parseColor("#999999"))
                gravity = Gravity.CENTER
            }
            layout.addView(text)
            desc?.let { layout.addView(it) }
            // A 1px separator follows every item except the last one in this call; with 3 items,
            // separators follow the first and the second.
            if (index < items.size - 1) {
                layout.addView(View(cxt).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1
                    )
                    setBackgroundColor(Color.parseColor("#E5E5E5"))
                })
            }
            itemsLayout.addView(layout)
        }
        return this
    }

    private fun negativeDivider(): View {
        return View(cxt).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                8.dp
            )
            // An 8dp band separates the options from the bottom button; a new one is made on each
            // view creation because removeAllViews dropped the old one.
            setBackgroundColor(Color.parseColor("#F3F3F3"))
        }
    }

    /**
     * Set by requireNegative; calling it again replaces the earlier button.
     */
    private var negative: View? = null

    /**
     * 添加底部按钮
     * 默认点击时 将关闭弹窗
     * @param text 文字内容
     * @param style 文字风格，参考[TextStyle]
     * @param onClick 点击回调，回调dialog，用于关闭弹窗，dismiss()或者cancel()
     */
    fun requireNegative(text: String = cxt.getString(R.string.cancel),
                        style: TextStyle = TextStyle.body.copy(textSize = 15f, textColor = Color.parseColor("#000520")),
                        onClick: ((Dialog?) -> Unit)? = null): TorrezoItemsSheet {
        negative = TextView(cxt).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setPadding(0, 15.dp, 0, 15.dp)
            this.text = text
            textSize = style.textSize
            setTextColor(style.textColor)
            setTypeface(null, style.typeface)
            gravity = style.gravity
            setOnClickListener {
                // Without a callback the sheet is cancelled, which runs the cancel handling before
                // dismissing; with a callback, closing is left to the caller.
                if (onClick == null) {
                    this@TorrezoItemsSheet.dialog?.cancel()
                } else {
                    onClick(this@TorrezoItemsSheet.dialog)
                }
            }
        }
        return this
    }
}
