// Stand-in for BRV (com.drake.brv, not served): a RecyclerView adapter over a list of models, each model class shown
// by a data-binding item layout that gets the model as variable BRV.modelId; clicks, checking, toggling, expanding
// and dragging as this project uses them.
package com.drake.brv

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.item.ItemExpand
import com.drake.brv.listener.DefaultItemTouchCallback
import com.drake.brv.utils.BRV

@SuppressLint("NotifyDataSetChanged")
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    /** Item layout of each model class, in the order added. */
    val typePool = LinkedHashMap<Class<*>, Int>()
    private val clickListeners = HashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private val longClickListeners = HashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private var bindBlock: (BindingViewHolder.() -> Unit)? = null
    private var createBlock: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var checkedBlock: (BindingAdapter.(position: Int, checked: Boolean, allChecked: Boolean) -> Unit)? = null
    private var toggleBlock: (BindingAdapter.(position: Int, toggleMode: Boolean, end: Boolean) -> Unit)? = null
    private var attachedRv: RecyclerView? = null
    val checkedPosition = ArrayList<Int>()

    /** The list shown; an ArrayList set here is kept as it is (so the caller's list follows), any other is copied. */
    var models: List<Any?>? = null
        set(value) {
            field = value?.let { flat(it as? ArrayList<Any?> ?: ArrayList(it)) }
            checkedPosition.clear()
            notifyDataSetChanged()
        }

    val mutable: MutableList<Any?>
        get() = models as? ArrayList<Any?> ?: ArrayList<Any?>().also { models = it }

    val modelCount: Int get() = models?.size ?: 0

    /** Rows shown after the models (each a model whose class has an item layout). */
    val footers = ArrayList<Any?>()

    val footerCount: Int get() = footers.size

    fun addFooter(model: Any?) {
        footers.add(model)
        notifyDataSetChanged()
    }

    fun removeFooter(model: Any?) {
        if (footers.remove(model)) notifyDataSetChanged()
    }

    private fun item(position: Int): Any? = if (position < modelCount) models!![position] else footers[position - modelCount]

    /** Drags models that are [com.drake.brv.item.ItemDrag]; null turns dragging off. */
    @set:JvmName("itemTouchHelper")
    var itemTouchHelper: ItemTouchHelper? = ItemTouchHelper(DefaultItemTouchCallback())
        set(value) {
            field?.attachToRecyclerView(null)
            field = value
            value?.attachToRecyclerView(attachedRv)
        }

    fun setItemTouchHelper(itemTouchHelper: ItemTouchHelper?) {
        this.itemTouchHelper = itemTouchHelper
    }

    /** Only one position stays checked: checking another unchecks it. */
    var singleMode = false
    var toggleMode = false
        private set
    val checkedCount: Int get() = checkedPosition.size
    val isCheckedAll: Boolean get() = checkedCount == modelCount

    inline fun <reified M : Any> addType(@LayoutRes layout: Int) {
        typePool[M::class.javaObjectType] = layout
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        bindBlock = block
    }

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        createBlock = block
    }

    /**
     * Clicks run the block at once in this stub, however fast they come; in BRV, onClick ignores
     * repeat clicks within a short throttle interval, and onFastClick is the variant without that
     * interval.
     */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clickListeners[it] = block }
    }

    @JvmName("onClickId")
    fun onClick(@IdRes id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) = onClick(*intArrayOf(id), block = block)

    infix fun Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) = onClick(*intArrayOf(this), block = block)

    fun onLongClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { longClickListeners[it] = block }
    }

    fun onChecked(block: BindingAdapter.(position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        checkedBlock = block
    }

    fun onToggle(block: BindingAdapter.(position: Int, toggleMode: Boolean, end: Boolean) -> Unit) {
        toggleBlock = block
    }

    /**
     * This stub reads only models, so a footer position goes past the list and throws; BRV's
     * getModel also maps header and footer positions to their rows.
     */
    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = models!![position] as M

    fun addModels(models: List<Any?>?, animation: Boolean = true) {
        if (models.isNullOrEmpty()) return
        val list = mutable
        val start = list.size
        list.addAll(flat(ArrayList(models)))
        if (animation && start > 0) notifyItemRangeInserted(start, list.size - start) else notifyDataSetChanged()
    }

    fun setChecked(position: Int, checked: Boolean) {
        if (checkedPosition.contains(position) == checked) return
        if (checked) checkedPosition.add(position) else checkedPosition.remove(position)
        if (singleMode && checked) checkedPosition.filter { it != position }.forEach { setChecked(it, false) }
        checkedBlock?.invoke(this, position, checked, isCheckedAll)
    }

    fun checkedAll(checked: Boolean = true) {
        for (position in 0 until modelCount) setChecked(position, checked)
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getCheckedModels(): List<M> = checkedPosition.map { models!![it] as M }

    /** Switches toggle mode and tells every position, the last one with end = true. */
    fun toggle() {
        toggleMode = !toggleMode
        for (position in 0 until modelCount) toggleBlock?.invoke(this, position, toggleMode, position == modelCount - 1)
    }

    override fun getItemCount() = modelCount + footers.size

    override fun getItemViewType(position: Int): Int {
        val model = item(position)!!
        return typePool[model.javaClass] ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw NoSuchElementException("No item layout added for ${model.javaClass.name}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, viewType, parent, false)
        val holder = BindingViewHolder(binding?.root ?: inflater.inflate(viewType, parent, false), binding)
        clickListeners.forEach { (id, block) ->
            holder.itemView.findViewById<View>(id)?.setOnClickListener { holder.block(id) }
        }
        longClickListeners.forEach { (id, block) ->
            holder.itemView.findViewById<View>(id)?.setOnLongClickListener { holder.block(id); true }
        }
        createBlock?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.model = item(position)!!
        holder.dataBinding?.apply {
            setVariable(BRV.modelId, holder.model)
            executePendingBindings()
        }
        bindBlock?.invoke(holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        attachedRv = recyclerView
        itemTouchHelper?.attachToRecyclerView(recyclerView)
    }

    /** Puts the sublists of expanded groups after them, in place. */
    private fun flat(list: ArrayList<Any?>): ArrayList<Any?> {
        val items = ArrayList(list)
        list.clear()
        items.forEach { item ->
            list.add(item)
            if (item is ItemExpand) {
                item.itemGroupPosition = list.size - 1
                if (item.itemExpand) item.itemSublist?.let { list.addAll(flat(ArrayList(it))) }
            }
        }
        return list
    }

    /** Number of rows an expanded group shows under it. */
    private fun expandedSize(item: ItemExpand): Int =
        item.itemSublist.orEmpty().sumOf { 1 + if (it is ItemExpand && it.itemExpand) expandedSize(it) else 0 }

    inner class BindingViewHolder(itemView: View, internal val dataBinding: ViewDataBinding?) : RecyclerView.ViewHolder(itemView) {
        /** The model this holder shows. */
        @get:JvmName("model")
        lateinit var model: Any
            internal set

        val modelPosition: Int get() = layoutPosition

        val adapter: BindingAdapter get() = this@BindingAdapter

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById<V>(id)!!

        /** Shows or hides the sublist of an [ItemExpand] model. */
        fun expandOrCollapse() {
            val group = model as? ItemExpand ?: return
            val position = modelPosition + 1
            if (group.itemExpand) {
                val count = expandedSize(group)
                repeat(count) { mutable.removeAt(position) }
                group.itemExpand = false
                notifyItemRangeRemoved(position, count)
            } else {
                group.itemExpand = true
                val rows = flat(ArrayList(group.itemSublist.orEmpty()))
                mutable.addAll(position, rows)
                notifyItemRangeInserted(position, rows.size)
            }
        }
    }
}
