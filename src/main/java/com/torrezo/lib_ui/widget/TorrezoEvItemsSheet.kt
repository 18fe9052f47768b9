/*
 * A bottom sheet dialog fragment that builds its whole view in code from three containers: a
 * header with a title and close label, a content area with an optional description and a
 * height-capped list of selectable items, and a bottom row of buttons. The builder calls fill
 * these lazily created containers before the sheet is shown, and onCreateView then attaches only
 * the ones that received children. Selection lives in each Item's mutable selected flag, which the
 * adapter flips on clicks. Item clicks and the positive button copy the chosen items into
 * selectedList and hand them to caller callbacks.
 */
package com.torrezo.lib_ui.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torrezo.lib_ui.R
import com.torrezo.lib_ui.utils.getDp
import com.torrezo.lib_ui.utils.setVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TorrezoEvItemsSheet<T : TorrezoEvItemsSheet.Item<*>>(private val cxt: Context) : BottomSheetDialogFragment() {

    private val TAG = "TorrezoEvItemsSheet"

    /**
     * Read by the adapter each time it creates a view holder, so it must be set (via withItems)
     * before the list is first laid out.
     */
    private var customItemLayout: Int? = null

    /**
     * Assigned only in withItems; requirePositive's click handler reads it, so clicking that
     * button without having called withItems throws UninitializedPropertyAccessException.
     */
    private lateinit var rvAdapter: Adapter<T>

    /**
     * Overwritten, not appended to, on every item click and every positive-button click, so it
     * always reflects the latest of those two events.
     */
    internal val selectedList = mutableListOf<T>()

    private var ivCloseClickListener: ((Dialog?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is created, which is why it
        // sits in onCreate rather than in a view callback.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TorrezoBottomSheet)
    }

    /**
     * Resolved at construction from the passed context, so the context must already have resources
     * available when the sheet is instantiated.
     */
    private val margin = cxt.resources.getDimensionPixelSize(R.dimen.common_margin)

    private val root by lazy {
        LinearLayout(cxt).apply {
            layoutParams = FrameLayout.LayoutParams(-1, -2)
            orientation = LinearLayout.VERTICAL
        }
    }

    private val bottomLayout by lazy {
        LinearLayout(cxt).apply {
            val params = LinearLayout.LayoutParams(-1, -2)
            setPadding(margin, 48.getDp(), margin, margin)
            params.gravity = Gravity.CENTER
            layoutParams = params
            orientation = LinearLayout.HORIZONTAL
            setBackgroundColor(Color.parseColor("#f3f3f3"))
        }
    }

    /**
     * Fixed at 55dp high; requireTitle adds its centred title here, alongside a right-aligned
     * label that calls ivCloseClickListener with the current dialog.
     */
    private val topLayout by lazy {
        FrameLayout(cxt).apply {
            val params = LinearLayout.LayoutParams(-1, 55.getDp())
            setPadding(margin, margin, margin, margin)
            layoutParams = params

            addView(TextView(cxt).apply {
                layoutParams = FrameLayout.LayoutParams(-2, -2).apply {
                    gravity = Gravity.END or Gravity.CENTER
                }
                text = "关闭"
                typeface = Typeface.DEFAULT_BOLD
                textSize = 15f
                setTextColor(Color.parseColor("#333333"))
                setOnClickListener { ivCloseClickListener?.invoke(dialog) }
            })
            ImageView(cxt).apply {
                layoutParams = FrameLayout.LayoutParams(23.getDp(), 23.getDp()).apply {
                    gravity = Gravity.END or Gravity.CENTER
                }
                setImageResource(R.drawable.icon_close)
                setOnClickListener { ivCloseClickListener?.invoke(dialog) }
            }
            setBackgroundResource(R.drawable.bg_multi_level)
        }
    }

    private val contentLayout by lazy {
        LinearLayout(cxt).apply {
            layoutParams = LinearLayout.LayoutParams(-1, -2)
            setPadding(margin, 0, margin, 0)
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.parseColor("#f3f3f3"))
        }
    }

    /**
     * Its maximum height is set in withItems so that long lists scroll inside the sheet instead of
     * growing it.
     */
    private val rv by lazy {
        MaxHeightRecyclerView(cxt).apply {
            layoutParams =
                LinearLayout.LayoutParams(
                    -1, -2
                )
            layoutManager = LinearLayoutManager(cxt)
            setBackgroundResource(R.drawable.bg_dialog_tips_white)
        }
    }

    /**
     * The lazy containers outlive any single view, so when the view is recreated the root is first
     * detached from its old parent and cleared. Without this, addView would throw because the
     * child already has a parent. Containers are then re-added in header, content, bottom order,
     * and empty ones are skipped, so a sheet with no title shows no header strip.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        (root.parent as? ViewGroup)?.removeView(root)
        root.removeAllViews()
        if (topLayout.childCount != 0) {
            root.addView(topLayout)
        }

        if (contentLayout.childCount != 0) {
            root.addView(contentLayout)
        }

        if (bottomLayout.childCount != 0) {
            root.addView(bottomLayout)
        }

        return root
    }

    /**
     * An Int is tried first as a color resource id via ContextCompat.getColor. If that lookup
     * throws, the Int is used as a raw ARGB color. A Drawable is set directly. A Color object is
     * applied only on API 26+, where toArgb exists; on older devices it is ignored, and any other
     * type is ignored as well.
     */
    private fun setBackground(background: Any?, view: View) {
        if (background is Int) {
            try {
                view.setBackgroundColor(ContextCompat.getColor(cxt, background))
            } catch (ex: Exception) {
                try {
                    view.setBackgroundColor(background)
                } catch (ex: Exception) {
                    try {
                        // drawable
                        ContextCompat.getDrawable(cxt, background)
                        view.setBackgroundResource(background)
                    } catch (ex: Exception) {
                        // 都匹配不上，什么也不做
                    }
                }
            }
        } else if (background is Drawable) {
            view.background = background
        } else if (background is Color) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                view.setBackgroundColor(background.toArgb())
            }
        }
    }

    fun requireTitle(
        title: String,
        style: TextStyle = TextStyle.title,
        background: Any? = null
    ): TorrezoEvItemsSheet<T> {
        TextView(cxt).also {
            it.layoutParams = FrameLayout.LayoutParams(-2, -2).apply {
                gravity = Gravity.CENTER
            }
            it.text = title
            it.textSize = style.textSize
            it.setTextColor(style.textColor)
            it.setTypeface(null, style.typeface)
            it.gravity = style.gravity
            if (background != null) {
                // The background is applied to the whole header container, not to the title view.
                setBackground(background, topLayout)
            }
            topLayout.addView(it)
        }
        return this
    }

    fun requireDesc(desc: String, style: TextStyle = TextStyle.hint): TorrezoEvItemsSheet<T> {
        TextView(cxt).also {
            it.layoutParams = LinearLayout.LayoutParams(-2, -2).apply {
                setMargins(14.getDp(), 19.getDp(), 0, 9.getDp())
            }
            it.text = desc
            it.textSize = style.textSize
            it.setTextColor(style.textColor)
            it.setTypeface(null, style.typeface)
            it.gravity = style.gravity
            contentLayout.addView(it)
        }
        return this
    }

    /**
     * Must be called at most once per sheet: a second call would add the same rv to contentLayout
     * again and throw, because the view already has a parent.
     */
    fun withItems(
        items: List<T>,
        customItemLayout: Int? = null, // 外部的item布局，替换内部布局
        isSingleMode: Boolean = true,
        itemHeight: Int = 84,
        maxLine: Int = 3,
        background: Any? = null,
        ivCloseClickListener: ((Dialog?) -> Unit)? = null,
        onBind: ((holder: Holder, position: Int) -> Unit)? = null,
        onItemClick: ((itemList: List<T>, position: Int) -> Unit)? = null //selectedList
    ): TorrezoEvItemsSheet<T> {
        this.ivCloseClickListener = ivCloseClickListener
        // Computed from the raw itemHeight value without dp conversion; the defaults give 3 * 84 =
        // 252f.
        rv.setMaxHeight(maxLine * itemHeight * 1f)
        contentLayout.addView(rv)

        this.customItemLayout = customItemLayout
        // The adapter gets its own empty list, and setData copies the items into it. The Item
        // objects themselves are shared, so selection changes mutate the caller's items.
        rvAdapter = Adapter<T>(mutableListOf(), itemHeight)
        rv.adapter = rvAdapter
        rvAdapter.setSingleMode(isSingleMode)
        rvAdapter.setOnBindListener(object : AdapterListener<T> {
            override fun onBind(holder: Holder, position: Int) {
                onBind?.invoke(holder, position)
            }

            // The caller's callback runs before selectedList is refreshed, so inside it
            // selectedList still holds the previous selection; the itemList argument is the
            // current one.
            override fun onItemClick(itemList: List<T>, position: Int) {
                onItemClick?.invoke(itemList, position)
                selectedList.clear()
                selectedList.addAll(itemList)
            }
        })
        rvAdapter.setData(items)

        background?.let { setBackground(it, contentLayout) }
        return this
    }

    /**
     * With no onClick the button cancels the dialog; with onClick the dialog stays open unless the
     * callback dismisses it. The right margin separates it from a button added after it in the
     * weight-shared row.
     */
    fun requireNegative(
        text: String = cxt.getString(R.string.cancel),
        textSize: Float = 16f,
        textColor: Int = Color.parseColor("#979797"),
        typeface: Int = Typeface.BOLD,
        gravity: Int = Gravity.CENTER,
        solidColor: Int = Color.parseColor("#ffffff"),
        strokeColor: Int = Color.parseColor("#000000"),
        strokeWidth: Int = 0,
        radius: Int = 0,
        onClick: ((Dialog?) -> Unit)? = null
    ): TorrezoEvItemsSheet<T> {
        TextView(cxt).also {
            val param = LinearLayout.LayoutParams(0, 50.getDp(), 1F)
            val margin = cxt.resources.getDimensionPixelSize(R.dimen.common_margin)
            param.setMargins(0, 0, margin, 0)
            it.layoutParams = param
            it.text = text
            it.textSize = textSize
            it.setTextColor(textColor)
            it.setTypeface(null, typeface)
            it.gravity = gravity
            it.background = GradientDrawable().apply {
                setColor(solidColor)
                if (radius > 0) {
                    // The radius and stroke width are given in dp and converted through getDp,
                    // e.g. a radius of 8 becomes getDp of 8f.
                    cornerRadius = radius.toFloat().getDp().toFloat()
                }
                if (strokeWidth > 0) {
                    setStroke(strokeWidth.getDp(), strokeColor)
                }
            }
            it.setOnClickListener { view ->
                if (onClick == null) {
                    dialog?.cancel()
                } else { // 调用外部方法
                    onClick.invoke(dialog)
                }
            }
            bottomLayout.addView(it)
        }
        return this
    }

    /**
     * Takes half of the bottom row when paired with a negative button, since both use weight 1
     * with zero width. The optional background is applied to the whole bottom row rather than to
     * this button.
     */
    fun requirePositive(
        text: String = cxt.getString(R.string.confirm),
        textSize: Float = 16f,
        textColor: Int = Color.parseColor("#979797"),
        typeface: Int = Typeface.BOLD,
        gravity: Int = Gravity.CENTER,
        solidColor: Int = Color.parseColor("#ffffff"),
        strokeColor: Int = Color.parseColor("#000000"),
        strokeWidth: Int = 0,
        radius: Int = 0,
        background: Any? = null,
        onClick: ((Dialog?, List<T>) -> Unit)? = null
    ): TorrezoEvItemsSheet<T> {
        TextView(cxt).also {
            it.layoutParams = LinearLayout.LayoutParams(0, 50.getDp(), 1F)
            it.text = text
            it.textSize = textSize
            it.setTextColor(textColor)
            it.setTypeface(null, typeface)
            it.gravity = gravity
            it.background = GradientDrawable().apply {
                setColor(solidColor)
                if (radius > 0) {
                    cornerRadius = radius.toFloat().getDp().toFloat()
                }
                if (strokeWidth > 0) {
                    setStroke(strokeWidth.getDp(), strokeColor)
                }
            }
            it.setOnClickListener { view ->
                val curList = rvAdapter.list.filter { item -> item.selected == true }.toMutableList()

                selectedList.clear()
                selectedList.addAll(curList)
                // 调用外部方法
                onClick?.invoke(dialog, selectedList)
            }
            bottomLayout.addView(it)
            background?.let { setBackground(it, bottomLayout) }
        }
        return this
    }

    /**
     * selected is a var, so the adapter toggles it in place; because this is a data class, equals
     * and hashCode change when it does.
     */
    data class Item<T>(
        val text: String,
        val value: T,
        var selected: Boolean = false, // 单选时，可传初始值
        val style: TextStyle = TextStyle.body.copy(typeface = Typeface.BOLD),
        val icon: Int? = null
    )

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    interface AdapterListener<T : Item<*>> {
        fun onBind(holder: Holder, position: Int)
        fun onItemClick(itemList: List<T>, position: Int)
    }

    /**
     * An inner class so that it can read the sheet's context and customItemLayout; its T is
     * declared separately from the sheet's T.
     */
    inner class Adapter<T : Item<*>>(
        val list: MutableList<T>,
        val itemHeight: Int
    ) : RecyclerView.Adapter<Holder>() {

        private var adapterListener: AdapterListener<T>? = null

        private var isSingleMode = true

        fun setSingleMode(mode: Boolean) {
            isSingleMode = mode
        }

        fun setData(l: List<T>) {
            list.clear()
            // The list reference must stay the same because requirePositive reads rvAdapter.list
            // directly.
            list.addAll(l) // 原地更新，所以不要替换引用
            notifyDataSetChanged()
        }

        fun setOnBindListener(listener: AdapterListener<T>) {
            adapterListener = listener
        }

        /**
         * Each row is the inflated layout wrapped in a full-width FrameLayout, with its height
         * forced to itemHeight in dp (84 gives 84.getDp()), whatever height the layout declares.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val frameLayout = FrameLayout(cxt).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            if (customItemLayout != null) {
                frameLayout.addView(
                    LayoutInflater.from(parent.context)
                        .inflate(customItemLayout!!, parent, false),
                    -1,
                    itemHeight.getDp()
                )
            } else {
                frameLayout.addView(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.ev_item_sheet_layout, parent, false),
                    -1,
                    itemHeight.getDp()
                )
            }
            return Holder(frameLayout)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // The caller's onBind runs first for every row. For a custom layout it is the only
            // binding, because the built-in fields below are filled only for the default layout.
            adapterListener?.onBind(holder, position)

            if (customItemLayout == null) {
                val tv: TextView = holder.itemView.findViewById(R.id.tv_name)
                val rb: AppCompatRadioButton = holder.itemView.findViewById(R.id.rb)
                val line: View = holder.itemView.findViewById(R.id.line)

                tv.text = list[position].text
                rb.isChecked = list[position].selected
                // The divider is hidden on the last row only; with three items, position 2 has no
                // line.
                line.setVisible(position != list.size - 1)
            }

            holder.itemView.setOnClickListener {
                val curList = mutableListOf<T>()

                // Single mode clears every flag and selects the tapped item, so tapping an already
                // selected item keeps it selected and reports just that one item. Multi mode
                // toggles the tapped item and reports all selected items in list order, e.g. with
                // A and C selected, tapping B reports A, B, C.
                if (isSingleMode) {

                    list.forEach { item ->
                        item.selected = false
                    }
                    list[position].selected = true
                    curList.add(list[position])
                } else {
                    list[position].selected = !list[position].selected
                    list.forEach { if (it.selected) curList.add(it) }
                }

                // A full refresh is needed because in single mode the previously checked row,
                // wherever it is, must also redraw as unchecked.
                notifyDataSetChanged() // 刷新列表以显示新的选中状态
                adapterListener?.onItemClick(curList, position)
            }
        }

        override fun getItemCount(): Int = list.size
    }
}
