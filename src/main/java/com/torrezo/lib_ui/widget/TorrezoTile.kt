/*
 * Implements a list-row ConstraintLayout that inflates torrezo_tile and configures itself from XML
 * attributes: an optional leading image, title, subtitle, trailing text and, for the Arrow type,
 * an end arrow. initView clones the inflated root's constraints into one ConstraintSet, lets each
 * init step edit it, and applies it once at the end. initType must run before initTrailing, so
 * that endView already exists when the trailing text is chained to it. Each part is shown only if
 * its attribute was given, and the public setters change text and visibility afterwards.
 */
package com.torrezo.lib_ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.torrezo.lib_ui.R
import com.torrezo.lib_ui.utils.getDp
import com.torrezo.lib_ui.utils.setVisible

@Suppress("UNUSED")
class TorrezoTile : ConstraintLayout {

    lateinit var leadingView: ImageView
    lateinit var titleView: TextView
    lateinit var subTitleView: TextView
    lateinit var trailingView: TextView
    var endView: View? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = android.R.attr.editTextStyle) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet) {
        inflate(context, R.layout.torrezo_tile, this)


        // R.id.root is a child of the inflated layout, and clone copies its current constraints
        // and visibilities.
        val root = findViewById<ConstraintLayout>(R.id.root)
        val constraintSet = ConstraintSet()
        constraintSet.clone(root)

        val typeAttrs = context.obtainStyledAttributes(attrs, R.styleable.TorrezoTile)
        val type = typeAttrs.getInt(R.styleable.TorrezoTile_at_type, 0)
        // An unknown value falls back to None. For example, at_type 1 gives Arrow and 5 gives
        // None.
        val aciType = TorrezoTileType.values().firstOrNull { it.type == type } ?:  TorrezoTileType.None

        // type
        initType(aciType, constraintSet, root)

        // leadingView
        val leadResId = typeAttrs.getResourceId(R.styleable.TorrezoTile_at_leading, 0)
        initLeadingView(leadResId, constraintSet)

        // title
        val title = typeAttrs.getString(R.styleable.TorrezoTile_at_title)
        initTitleView(title, constraintSet)

        // subtitle
        val subTitle = typeAttrs.getString(R.styleable.TorrezoTile_at_sub_title)
        initSubTitle(subTitle, constraintSet)

        // trailing
        val trailing = typeAttrs.getString(R.styleable.TorrezoTile_at_trailing)
        // The default is 15, which textSize reads as sp.
        val trailingSize = typeAttrs.getFloat(R.styleable.TorrezoTile_at_trailing_size, 15f)
        initTrailing(trailing, trailingSize, aciType, constraintSet)


        // The typed array is recycled only after every attribute has been read.
        typeAttrs.recycle()

        // Visibilities are set in the ConstraintSet and not on the views, because applyTo writes
        // the set's stored visibility over each view's own.
        constraintSet.applyTo(root)

    }


    /**
     * Only Arrow adds a view; None returns without touching the layout.
     */
    private fun initType(aciType: TorrezoTileType, constraintSet: ConstraintSet, root1: ConstraintLayout) {
        if (aciType == TorrezoTileType.None) return

        if (aciType == TorrezoTileType.Arrow) {
            val arrowView = ImageView(context).apply {
                // ConstraintSet addresses views by id, so the new view needs a generated one.
                id = View.generateViewId()
                setImageResource(R.drawable.ic_arrow_forward)
            }
            root1.addView(arrowView)
            constraintSet.apply {
                // An 18dp square pinned to the parent end. Its top and bottom are both tied to the
                // parent, which centres it vertically.
                constrainWidth(arrowView.id, getDp(18))
                constrainHeight(arrowView.id, getDp(18))
                connect(arrowView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                connect(arrowView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(arrowView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            }
            this.endView = arrowView
        }

    }

    private fun initLeadingView(
        resId: Int,
        constraintSet: ConstraintSet
    ) {
        val leadView = findViewById<ImageView>(R.id.iv_leading)
        // getResourceId returns 0 when the attribute is absent, so the image is hidden (GONE).
        if (resId > 0) {
            constraintSet.setVisibility(R.id.iv_leading, View.VISIBLE)
            leadView.setImageResource(resId)
        } else {
            constraintSet.setVisibility(R.id.iv_leading, View.GONE)
        }
        this.leadingView = leadView
    }


    private fun initTitleView(
        title: String?,
        constraintSet: ConstraintSet
    ) {
        val titleView = findViewById<TextView>(R.id.tv_title)
        // A null title means the attribute is absent. An empty string still counts as present and
        // keeps the view visible.
        val visibility = if (title != null) View.VISIBLE else View.GONE
        constraintSet.setVisibility(R.id.tv_title, visibility)
        titleView.text = title
        this.titleView = titleView
    }


    private fun initSubTitle(
        subTitle: String?,
        constraintSet: ConstraintSet
    ) {
        val subTitleView = findViewById<TextView>(R.id.tv_sub_title)
        val subTitleVisibility = if (subTitle != null) View.VISIBLE else View.GONE
        constraintSet.setVisibility(R.id.tv_sub_title, subTitleVisibility)
        subTitleView.text = subTitle
        this.subTitleView = subTitleView
    }


    private fun initTrailing(
        trailing: String?,
        trailingSp: Float,
        aciType: TorrezoTileType,
        constraintSet: ConstraintSet
    ) {
        val trailView = findViewById<TextView>(R.id.tv_trailing)
        val trailVisibility = if (trailing != null) View.VISIBLE else View.GONE
        constraintSet.setVisibility(R.id.tv_trailing, trailVisibility)
        trailView.text = trailing
        trailView.textSize = trailingSp

        // With an arrow, the trailing text's end is chained to the arrow's start with a 6dp gap,
        // so the two do not overlap.
        if (aciType == TorrezoTileType.Arrow && endView != null) {
            constraintSet.connect(R.id.tv_trailing, ConstraintSet.END, endView!!.id, ConstraintSet.START, getDp(6))
        }

        this.trailingView = trailView
    }

    /**
     * The setters change the view's own visibility directly and rely on the lateinit views that
     * initView assigned.
     */
    fun setTitle(title: String?) {
        titleView.text = title
        titleView.setVisible(title != null)
    }

    fun setSubTitle(subTitle: String?) {
        subTitleView.text = subTitle
        subTitleView.setVisible(subTitle != null)
    }

    fun setTrailing(trailing: String?) {
        trailingView.text = trailing
        trailingView.setVisible(trailing != null)
    }
}
