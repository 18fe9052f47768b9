/*
 * Builds a bottom sheet whose only content is a lazily created vertical LinearLayout with a white
 * background and rounded top corners. Callers chain requireEditText and requirePositive, and each
 * call appends its views to that layout, so the sheet shows them in call order. onCreateView
 * detaches the same layout from any earlier parent and returns it, so it is reused whenever the
 * view is rebuilt. onStart clears the background of the view holding it, so only the layout's own
 * rounded drawable shows.
 */
package com.torrezo.lib_ui.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.torrezo.lib_ui.R
import com.torrezo.lib_ui.utils.getDp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TorrezoSheet(private val cxt: Context) : BottomSheetDialogFragment() {

    /**
     * Built once, on first access, from cxt. The padding is 15dp on each side, 12dp at the top and
     * 46dp at the bottom.
     */
    private val root: LinearLayout by lazy {
        LinearLayout(cxt).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(getDp(15), getDp(12), getDp(15), getDp(46))
            orientation = LinearLayout.VERTICAL
            background = GradientDrawable().apply {
                setColor(0xFFFFFFFF.toInt())
                // cornerRadii takes x,y pairs in the order top-left, top-right, bottom-right,
                // bottom-left, so only the two top corners get the 22dp rounding.
                cornerRadii = floatArrayOf(getDp(22f),getDp(22f),getDp(22f),getDp(22f), 0f, 0f, 0f, 0f)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, or the TorrezoBottomSheet style
        // is not applied.
        setStyle(STYLE_NORMAL, R.style.TorrezoBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (root.parent as? ViewGroup)?.removeView(root)
        // root outlives each view hierarchy and was detached above from its old container, because
        // adding a view that still has a parent throws IllegalStateException.
        return root
    }

    override fun onStart() {
        // The container views exist only once super.onStart has run.
        super.onStart()
        (root.parent as View).background = null
    }

    /**
     * Appends an optional label and then a rounded input field, so repeated calls stack several
     * fields. Returns this for chaining.
     */
    fun requireEditText(
        text:String = "",
        hint: String = "",
        style: EditTextStyle = EditTextStyle(gravity = Gravity.LEFT),
        label: String? = null,
        labelStyle: TextStyle = TextStyle.body.copy(gravity = Gravity.LEFT),
        showClear:Boolean = false,
        onTextChanged: ((CharSequence?) -> Unit)? = null
    ):TorrezoSheet {
        // With showClear the field is an TorrezoEditText in Clear mode. Otherwise it is a plain
        // EditText.
        val editText: EditText = if (showClear) {
            TorrezoEditText(cxt).apply {
                setEditType(EditType.Clear)
            }
        }else{
            EditText(cxt)
        }
        editText.apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(0,getDp(16),0,0)
            }
            setPadding(getDp(18),getDp(16),getDp(18),getDp(16))
            background = GradientDrawable().apply {
                setColor(TorrezoTheme.Color.background)
                cornerRadius = getDp(24f)
            }
            // The text is set before the watcher is added below, so the initial value never
            // reaches onTextChanged.
            setText(text)
            textSize = style.textSize
            setTextColor(style.textColor)
            // Passing null with a style applies that style to the default typeface.
            setTypeface(null, style.typeFace)
            setHint(hint)
            setHintTextColor(style.hintColor)
            gravity = style.gravity
            // Only onTextChanged forwards anything, and it passes the field's full current text on
            // every edit.
            addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // do nothing
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    onTextChanged?.invoke(s)
                }

                override fun afterTextChanged(s: Editable?) {
                    // do nothing
                }

            })
        }

        // The label is added before the field so it sits above it. Its 18dp left margin lines it
        // up with the field's 18dp inner padding.
        if (label != null){
            root.addView(TextView(cxt).apply {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(getDp(18),getDp(18),0,0)
                }
                this.text = label
                textSize = labelStyle.textSize
                setTextColor(labelStyle.textColor)
                setTypeface(null,labelStyle.typeface)
                gravity = labelStyle.gravity
            })
        }

        root.addView(editText)

        return this
    }

    /**
     * Appends a full-width gradient button. onClick receives the fragment's dialog, which is null
     * until the dialog exists, and a click does not close the sheet by itself.
     */
    fun requirePositive(
        text:String = cxt.getString(R.string.ok),
        style: TextStyle = TextStyle.title.copy(textColor = Color.WHITE, typeface = Typeface.NORMAL),
        onClick: ((Dialog?) -> Unit)? = null
    ):TorrezoSheet {
        root.addView(TextView(cxt).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(0,getDp(40),0,0)
            }
            setPadding(0,getDp(15),0,getDp(15))
            // The gradient colours come from the btn_bg_primary array and run left to right. A
            // 50dp radius rounds the ends fully at this padding.
            background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,resources.getIntArray(R.array.btn_bg_primary)).apply {
                cornerRadius = getDp(50f)
            }
            // The label is needed because the parameter named text shadows the TextView's text
            // property.
            this@apply.text = text
            textSize = style.textSize
            setTextColor(style.textColor)
            gravity = style.gravity
            setOnClickListener {
                onClick?.invoke(dialog)
            }
        })
        return this
    }

}
