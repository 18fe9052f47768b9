/*
 * Provides a reusable top bar with a back icon, a title, and an action shown as text, as an image,
 * or both. Every constructor runs initView, which inflates the layout, reads the XML attributes
 * and sets up the child views before any setter can touch the lateinit fields. Both actions share
 * the onAction callback. A back tap runs onBack if one is set, and otherwise navigates up. Data
 * binding maps the "title" attribute to setTitle.
 */
package com.torrezo.lib_ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.navigation.Navigation
import com.torrezo.lib_ui.R
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.utils.getDp
import com.torrezo.lib_ui.utils.setVisible

/**
 * Lets layouts bind an expression to app:title, which data binding routes to setTitle(String).
 */
@BindingMethods(
    BindingMethod(
        type = CommonActionBar::class,
        attribute = "title",
        method = "setTitle"
    )
)
class CommonActionBar : ConstraintLayout {
    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvAction: TextView
    private lateinit var ivAction: ImageView

    /**
     * Shared by the text action and the image action; while null, taps on either do nothing.
     */
    private var onAction: (() -> Unit)? = null
    /**
     * While null, a back tap falls back to navigateUp on the enclosing NavController.
     */
    private var onBack: (() -> Unit)? = null
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    /**
     * The layout must be inflated before findViewById. attrs is null for the code-only
     * constructor, so every attribute then takes its default.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.common_action_bar, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonActionBar)
        ivBack = findViewById(R.id.iv_back)
        val backColor = typedArray.getColorStateList(R.styleable.CommonActionBar_back_color)
        // The back icon is tinted only when back_color is given; otherwise the tint from the
        // layout stays.
        backColor?.apply { ivBack.imageTintList  = this }
        val backVisible = typedArray.getBoolean(R.styleable.CommonActionBar_back_visible,true)
        ivBack.setVisible(backVisible)
        ivBack.clickWithDebounce {
            if (onBack != null){
                onBack?.invoke()
            }else{
                // This resolves the NavController from this view's parents, so the bar must sit
                // inside a navigation host when no onBack is set.
                Navigation.findNavController(this).navigateUp()
            }
        }
        tvTitle = findViewById(R.id.title)
        val title = typedArray.getString(R.styleable.CommonActionBar_title)
        tvTitle.text = title
        // When title_color is unset, the title uses a fixed default colour, the same one used for
        // the action text.
        val titleColor = typedArray.getColor(R.styleable.CommonActionBar_title_color, Color.parseColor("#000520"))
        tvTitle.setTextColor(titleColor)

        tvAction = findViewById(R.id.tv_action)
        val actionText = typedArray.getString(R.styleable.CommonActionBar_action_text)
        // The text action is hidden when action_text is missing or empty.
        tvAction.setVisible(!actionText.isNullOrEmpty())
        tvAction.text = actionText

        val actionTextColor = typedArray.getColor(R.styleable.CommonActionBar_action_text_color,Color.parseColor("#000520"))
        tvAction.setTextColor(actionTextColor)
        tvAction.clickWithDebounce { onAction?.invoke() }

        // The background gets a 1dp stroke in the action text colour, so the border always matches
        // the text.
        val bg = typedArray.getDrawable(R.styleable.CommonActionBar_action_text_background)
        bg?.let {
            (it as GradientDrawable).setStroke(1.getDp(),actionTextColor)
            tvAction.background = it
        }
        ivAction = findViewById(R.id.iv_action)
        // -1 marks that no action_img is given. Only in that case is the image action hidden and
        // left without a click listener.
        val actionRes = typedArray.getResourceId(R.styleable.CommonActionBar_action_img,-1)
        if (actionRes == -1){
            ivAction.visibility = View.GONE
        }else{
            ivAction.visibility = View.VISIBLE
            ivAction.setImageResource(actionRes)
            ivAction.clickWithDebounce { onAction?.invoke() }
        }

        // Top padding equals the status bar height unless inset_top is false, which pushes the
        // content below the status bar area.
        setPadding(0,
            if (typedArray.getBoolean(R.styleable.CommonActionBar_inset_top,true))
                getStatusBarHeight() else 0,0,0)

        // The array is recycled only after every attribute has been read; later reads would be
        // invalid.
        typedArray.recycle()
    }

    /**
     * Replaces the default navigate-up behaviour for back taps.
     */
    fun setOnBack(block: ()->Unit){
        this.onBack = block
    }

    fun setBackVisible(visible: Boolean){
        ivBack.setVisible(visible)
    }

    fun setTitle(title: String){
        tvTitle.text = title
    }

    fun setTitleColor(@ColorInt color: Int){
        tvTitle.setTextColor(color)
    }

    /**
     * An empty string hides the text action, the same rule initView applies.
     */
    fun setActionText(text: String){
        tvAction.text = text
        tvAction.setVisible(text.isNotEmpty())
    }

    fun setActionTextColor(@ColorInt color: Int){
        tvAction.setTextColor(color)
    }

    /**
     * This only toggles visibility; it sets neither the image nor a listener.
     */
    fun setActionImgVisibility(show: Boolean){
        ivAction.visibility = if (show) View.VISIBLE  else View.GONE
    }

    fun setOnAction(block: ()->Unit){
        this.onAction = block
    }

    /**
     * Reads the platform status_bar_height dimen by name and returns 0 when the platform does not
     * define it.
     */
    private fun getStatusBarHeight(): Int {
        val resId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) {
            resources.getDimensionPixelSize(resId)
        } else {
            0
        }
    }
}
