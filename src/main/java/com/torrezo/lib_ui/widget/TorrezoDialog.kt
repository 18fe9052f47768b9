/*
 * Builds a rounded white dialog as a DialogFragment through chained calls. Each require method
 * appends one view to one of two lazily created containers: title, message and edit views go into
 * a vertical content column, and buttons go into a horizontal row. onCreateView then assembles
 * root from the column, plus the row only if it already holds buttons. onStart sizes the window to
 * a share of the screen width. All builder calls must run before the dialog's view is created,
 * because the button row is checked and attached only at that point.
 */
package com.torrezo.lib_ui.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.torrezo.lib_ui.R
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.getDp

/**
 * cxt creates every child view and resolves the default button labels, so require calls can build
 * views before the fragment is attached.
 */
class TorrezoDialog(
    private val cxt: Context
) : DialogFragment() {

    /**
     * Outer card whose white fill and rounded corners show only because onCreateView makes the
     * window background transparent.
     */
    private val root by lazy {
        LinearLayout(cxt).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 21f.getDp()
            }
        }
    }
    /**
     * Holds title, message and edit views in the order the require calls add them; minimumHeight
     * keeps a card with only a short title from shrinking further.
     */
    private val content by lazy {
        LinearLayout(cxt).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER
            minimumHeight = 94.getDp().toInt()
            setPadding(25.getDp(), 24.getDp(), 25.getDp(), 15.getDp())
            orientation = LinearLayout.VERTICAL
        }
    }
    /**
     * The divider is a 9-wide, zero-height drawable shown only between children, so it gives a
     * fixed gap between two buttons and adds nothing for one.
     */
    private val buttonLayout by lazy {
        LinearLayout(cxt).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = GradientDrawable().apply {
                setSize(9.getDp(), 0)
            }
            this.setPadding(25.getDp(), 0, 25.getDp(), 24.getDp())
            orientation = LinearLayout.HORIZONTAL
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The transparent window lets root's rounded corners show. The next line detaches root
        // from any earlier parent, because root is reused and a View may have only one parent.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        (root.parent as? ViewGroup)?.removeView(root)
        // Clearing first stops content and buttonLayout from being added twice, which would throw
        // since they would still belong to root.
        root.removeAllViews()
        root.addView(content)
        if (buttonLayout.childCount > 0) {
            // A lone button gets side padding of 50 instead of 25, so it sits narrower and centred
            // instead of spanning the card.
            if (buttonLayout.childCount == 1) {
                buttonLayout.setPadding(50.getDp(), 0, 50.getDp(), 24.getDp())
            }
            root.addView(buttonLayout)
        }
        return root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)

            // Width scaled from a 375-wide layout where the dialog is 280 wide
            val width = dm.widthPixels * 280 / 375
            // On a 1080-pixel-wide screen, 1080 * 280 / 375 = 806 in integer math; the height
            // follows the content.
            it.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Returns this to stay in the builder chain; false blocks dismissal by back press or an
     * outside tap.
     */
    fun cancelable(cancelable:Boolean):TorrezoDialog{
        setCancelable(cancelable)
        return this
    }

    /**
     * Appends a full-width title; textSize goes through TextView.setTextSize(float), which reads
     * it as sp. Calling this twice adds two titles.
     */
    fun requireTitle(
        title: String,
        textSize: Float = 16.5f,
        textColor: Int = Color.parseColor("#000520"),
        typeface: Int = Typeface.NORMAL,
        gravity: Int = Gravity.CENTER
    ) = apply {
        content.addView(TextView(cxt).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            text = title
            setTextSize(textSize)
            setTextColor(textColor)
            // A null typeface with a style applies that style to the default font family.
            setTypeface(null, typeface)
            this.gravity = gravity
        })
    }

    /**
     * Takes a CharSequence so spans in msg are kept.
     */
    fun requireMessage(
        msg: CharSequence,
        textSize: Float = 13.5f,
        textColor: Int = Color.parseColor("#999999"),
        typeface: Int = Typeface.NORMAL,
        gravity: Int = Gravity.CENTER
    ) = apply {
        content.addView(TextView(cxt).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0.getDp(), 12.getDp(), 0.getDp(), 0)
            }
            text = msg
            setTextSize(textSize)
            setTextColor(textColor)
            setTypeface(null, typeface)
            this.gravity = gravity
            highlightColor = Color.TRANSPARENT
            // LinkMovementMethod lets clickable spans in msg react to taps; the transparent
            // highlight hides the colour drawn behind a tapped span.
            movementMethod = LinkMovementMethod.getInstance()
        })
    }

    /**
     * Appends an edit field with preset text and hint. Nothing is stored here, so the caller must
     * keep the value from onTextChanged.
     */
    fun requireEdit(
        text: String = "",
        hint: String = "",
        onTextChanged: ((CharSequence) -> Unit)? = null
    ) = apply {
        content.addView(TorrezoEditText(cxt).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0.getDp(), 20.getDp(), 0.getDp(), 0)
            }
            setEditType(EditType.Clear)
            setText(text)
            this.hint = hint
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                    // p0 is the field's whole current text after each edit, not just the changed
                    // part.
                    onTextChanged?.invoke(p0)
                }

                override fun afterTextChanged(p0: Editable?) {}
            })
        })
    }

    /**
     * Appends an outlined button. The default label is read from resources when this call runs.
     */
    fun requireNegative(
        text: String = cxt.getString(R.string.cancel),
        textSize: Float = 16f,
        textColor: Int = Color.parseColor("#000520"),
        typeface: Int = Typeface.NORMAL,
        onClick: ((Dialog?) -> Unit)? = null
    ) = apply {
        buttonLayout.addView(TextView(cxt).apply {
            maxWidth = 180.getDp()
            // Width 0 with weight 1 gives each button an equal share of the row.
            layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0f
            )
            setPadding(0, 10.getDp(), 0, 10.getDp())
            background = GradientDrawable().apply {
                setStroke(1.getDp(), Color.parseColor("#C5C5C5"))
                cornerRadius = 100f.getDp()
            }
            this.text = text
            setTextSize(textSize)
            setTextColor(textColor)
            setTypeface(null, typeface)
            gravity = Gravity.CENTER
            includeFontPadding = false
            setOnClickListener {
                // With no onClick the dialog is cancelled, which also dismisses it. Otherwise the
                // callback gets the dialog, which can be null, and must close it itself.
                if (onClick == null)
                    dialog?.cancel()
                else
                    onClick.invoke(dialog)
            }
        })
    }

    /**
     * Appends a filled button styled like the negative one, with the same equal-share layout.
     */
    fun requirePositive(
        text: String = cxt.getString(R.string.confirm),
        textSize: Float = 16f,
        textColor: Int = Color.WHITE,
        typeface: Int = Typeface.NORMAL,
        onClick: ((Dialog?) -> Unit)? = null
    ) = apply {
        buttonLayout.addView(TextView(cxt).apply {
            maxWidth = 180.getDp()
            layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0f
            )
            setPadding(0, 10.getDp(), 0, 10.getDp())
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#705DEC"))
                cornerRadius = 100f.getDp()
            }
            this.text = text
            setTextSize(textSize)
            setTextColor(textColor)
            setTypeface(null, typeface)
            gravity = Gravity.CENTER
            includeFontPadding = false
            clickWithDebounce {
                // With no onClick, this handler does nothing and the dialog stays open.
                onClick?.invoke(dialog)
            }
        })
    }


    /**
     * Kotlin lets this property share the name onDismiss with the builder function and the
     * override below.
     */
    private var onDismiss: (() -> Unit)? = null
    fun onDismiss(block: () -> Unit) = apply { onDismiss = block }
    /**
     * Runs after the fragment's own dismissal handling on every dismiss, including one caused by a
     * cancel from the negative button.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }
}
