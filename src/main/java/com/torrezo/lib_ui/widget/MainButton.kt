/*
 * A text-view button whose text color and background come from XML attributes: init applies fixed
 * padding, text size and centering, then initAttrs reads the attributes and applies both. An
 * explicit textColor or background resource wins; otherwise the mb_type value picks the defaults,
 * and setEnabled reapplies the text color after construction.
 */
package com.torrezo.lib_ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.torrezo.lib_ui.R
import com.torrezo.lib_ui.utils.dp

class MainButton @JvmOverloads constructor(
        context: Context, private val attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    private var mTextColor: Int = 0
    private var mBgResId: Int = 0
    private var buttonType = MainButtonType.Normal
    /**
     * Stays false until initAttrs has run, so setEnabled calls made during construction skip
     * setTextColor.
     */
    private var attrsReady = false

    init {
        val padding = 11.dp;
        setPadding(0, padding, 0, padding)
        textSize = 15f
        gravity = Gravity.CENTER;
        initAttrs()
        attrsReady = true
    }

    private fun initAttrs() {
        val typedArray =
                context.obtainStyledAttributes(
                        attrs, intArrayOf(
                        android.R.attr.textColor, android.R.attr.background,
                        R.attr.mb_type
                )
                )
        // getResourceId yields 0 unless the attribute is a resource reference, and 0 here means
        // fall back to the type default.
        mTextColor = typedArray.getResourceId(0, 0)
        mBgResId = typedArray.getResourceId(1, 0)
        val type = typedArray.getInt(2, 0);
        // The attribute integer is used as an ordinal, so 0 is Normal, 1 Primary and 2 Accent; if
        // it is absent it reads 0, which is Normal.
        buttonType = MainButtonType.values()[type]
        typedArray.recycle()

        setTextColor();
        setBackground();
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (attrsReady) setTextColor()
    }

    private fun setTextColor() {
        if (mTextColor != 0) {
            setTextColor(ContextCompat.getColor(context, mTextColor));
            return;
        }
        // Without an explicit color, a disabled button shows white text whatever its type.
        if (!isEnabled) {
            setTextColor(Color.WHITE)
        } else {
            when (buttonType) {
                MainButtonType.Normal -> setTextColor(Color.parseColor("#000520"));
                MainButtonType.Primary -> setTextColor(Color.WHITE)
                MainButtonType.Accent -> setTextColor(Color.parseColor("#D95F5F"))
            }
        }
    }

    private fun setBackground() {
        if (mBgResId != 0) {
            setBackgroundResource(mBgResId);
            return;
        }

        when (buttonType) {
            MainButtonType.Normal -> setBackgroundResource(R.drawable.btn_main_normal)
            MainButtonType.Primary -> setBackgroundResource(R.drawable.btn_main_primary)
            MainButtonType.Accent -> setBackgroundResource(R.drawable.btn_main_accent)
        }
    }

}
