/*
 * Extends the platform edit text with one of three behaviours chosen by an EditType read from XML
 * or set later: a clear icon, a password visibility toggle, or none. A leading label or image is
 * painted in onDraw, in space reserved by a wider left padding that initPaint computes. The widget
 * registers itself as its own TextWatcher, so afterTextChanged can show or hide the clear icon.
 * onTouchEvent turns taps on the right compound drawable into clearing the text or toggling the
 * password.
 */
package com.torrezo.lib_ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.graphics.drawable.toBitmap

import com.torrezo.lib_ui.R
import com.torrezo.lib_ui.utils.dp

/**
 * 特殊输入框部件，支持输入框类型设置，前置视图设置。
 * 1. 支持文字和图片
 * 2. 支持清空状态
 * 3. 支持密码状态
 */
class TorrezoEditText : AppCompatEditText, TextWatcher {
    /**
     * togglePassword compares inputType for equality against these exact flag combinations, so
     * only these two values are flipped.
     */
    private val invisiblePwd = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    private val visiblePwd = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
    private var editType = EditType.None
    private var leadingText = ""
    private var leadingImg = 0
    /**
     * These paints are set only when a leading text or image is configured, and onDraw reads them
     * only under the same conditions, so an unset paint is never used.
     */
    private lateinit var leadingPaint: Paint
    private lateinit var dividerPaint: Paint
    /**
     * Current trailing icon; each password toggle replaces it, and toggleClear reuses it.
     */
    private var mAction: Drawable? = null

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int = android.R.attr.editTextStyle
    ) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.TorrezoEditText).apply {
            // Matches the attribute integer against each EditType's type; a missing or unknown
            // value falls back to None.
            editType = EditType.values().find { it.type == getInt(R.styleable.TorrezoEditText_type, 0) } ?: EditType.None
            leadingText = getString(R.styleable.TorrezoEditText_leading_text) ?: ""
            leadingImg = getResourceId(R.styleable.TorrezoEditText_leading_img, 0)
            recycle()
        }
        // The widget listens to its own edits so afterTextChanged can show or hide the clear icon.
        addTextChangedListener(this)
        // A plain color or bitmap background supplied by the caller is kept; any other drawable,
        // including the theme default, is replaced by the library background.
        if (background !is ColorDrawable
            && background !is BitmapDrawable
        ) {
            background = context.getDrawable(R.drawable.bg_torrezo_edit_text)
        }
        textSize = 16.5f
        setTextColor(Color.parseColor("#000520"))
        setHintTextColor(Color.parseColor("#999999"))
        includeFontPadding = false
        minHeight = 50.dp
        // Runs after the text defaults; the clear icon starts visible only if the XML already
        // supplied text.
        initTypeView()
        initPaint()
    }

    private fun initTypeView() {
        if (editType == EditType.Clear) {
            mAction = context.getDrawable(R.drawable.ic_clear).apply { this?.setTint(Color.parseColor("#33000520")) }
            if (!text.isNullOrEmpty()) {
                setCompoundDrawablesWithIntrinsicBounds(null, null, mAction, null)
            }
        } else if (editType == EditType.Password) {
            inputType = invisiblePwd
            minHeight = 50.dp
            mAction = context.getDrawable(R.drawable.ic_visible).apply { this?.setTint(Color.parseColor("#33000520")) }
            setCompoundDrawablesWithIntrinsicBounds(null, null, mAction, null)
        }
    }

    private fun initPaint() {
        // edgeWidth is the room reserved for leading content. Text 40dp wide gives 67dp and a left
        // padding of 83dp; onDraw draws the text at 16dp and the divider at 73dp, leaving 10dp
        // before the input.
        val edgeWidth = when {
            leadingText.isNotEmpty() -> {
                leadingPaint = Paint().let {
                    it.color = Color.parseColor("#5F626C")
                    it.textSize = textSize
                    it.isAntiAlias = true
                    it
                }
                dividerPaint = Paint().let {
                    it.color = Color.parseColor("#335E626D")
                    it.isAntiAlias = true
                    it.strokeWidth = 1f.dp
                    it
                }
                (leadingPaint.measureText(leadingText) + 27.dp).toInt()
            }
            leadingImg != 0 -> {
                leadingPaint = Paint().let {
                    it.isAntiAlias = true
                    it
                }
                // Only the intrinsic width counts here; onDraw places the image at 9dp, so the
                // text starts 7dp after its right edge.
                val drawable = context.getDrawable(leadingImg)
                drawable?.let {
                    it.intrinsicWidth
                } ?: 0
            }
            else -> 0
        }
        // Replaces any padding that XML or the background set, on all four sides.
        setPadding(edgeWidth + 16.dp, 9.dp, 9.dp, 9.dp)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (leadingText.isNotEmpty()) {
            // scrollX is added because the canvas is translated by the scroll offset, which keeps
            // the label fixed while the text scrolls horizontally.
            canvas?.drawText(
                leadingText,
                (scrollX + 16.dp).toFloat(),
                baseline.toFloat(),
                leadingPaint
            )
            // The divider runs from 17dp below the top to 17dp above the bottom; at the 50dp
            // minimum height it is 16dp long.
            val endX = scrollX + leadingPaint.measureText(leadingText) + 33.dp
            canvas?.drawLine(
                endX,
                17f.dp,
                endX,
                measuredHeight - 17f.dp,
                dividerPaint
            )
        } else {
            if (leadingImg != 0) {
                val drawable = context.getDrawable(leadingImg)
                drawable?.let { dr ->
                    val x = scrollX + 9f.dp
                    val y = (measuredHeight - dr.intrinsicHeight) / 2f
                    canvas?.drawBitmap(
                        dr.toBitmap(),
                        x,
                        y,
                        leadingPaint
                    )
                }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            // Index 2 is the right compound drawable, and taps are tested only while one is set.
            if (compoundDrawables[2] != null) {
                val eventX = event.x
                val eventY = event.y
                val bounds = compoundDrawables[2].bounds
                val iconHeight = bounds.height()
                // The icon band is centred vertically: with a height of 150px and a 48px icon,
                // taps between 51 and 99px qualify.
                val extraY = (height - iconHeight) / 2
                // Touch lands on the trailing action icon
                if (eventX > width - totalPaddingRight && eventX < width - paddingRight) {
                    if (eventY > extraY && eventY < extraY + iconHeight) {
                        if (editType == EditType.Clear) {
                            clearText()
                        } else if (editType == EditType.Password) {
                            togglePassword()
                        }
                    }
                }
            }
        }
        // The event always reaches the base handler, so normal focus and cursor handling still
        // happen.
        return super.onTouchEvent(event)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    public override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
    }

    /**
     * Only the Clear type reacts: the icon appears with the first character and disappears when
     * the text becomes empty.
     */
    override fun afterTextChanged(s: Editable?) {
        if (editType == EditType.Clear) {
            toggleClear(s)
        }
    }

    private fun toggleClear(s: Editable?) {
        if (s.isNullOrEmpty()) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, mAction, null)
        }
    }

    private fun clearText() {
        // Setting empty text fires afterTextChanged, which hides the clear icon.
        setText("")
    }

    private fun togglePassword() {
        // The icon changes together with the input type: the visible-password type pairs with
        // ic_invisible, and the masked type pairs with ic_visible.
        if (inputType == invisiblePwd) {
            inputType = visiblePwd
            mAction = context.getDrawable(R.drawable.ic_invisible).apply { this?.setTint(Color.parseColor("#33000520")) }
        } else if (inputType == visiblePwd) {
            inputType = invisiblePwd
            mAction = context.getDrawable(R.drawable.ic_visible).apply { this?.setTint(Color.parseColor("#33000520")) }
        }
        setCompoundDrawablesWithIntrinsicBounds(null, null, mAction, null)
    }

    fun setEditType(type: EditType) {
        // Re-runs the type setup so the new type's input type and icon take effect at runtime.
        this.editType = type
        initTypeView()
    }
}
