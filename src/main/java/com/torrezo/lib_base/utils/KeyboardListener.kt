/*
 * Detects the soft keyboard opening or closing by comparing the root view's visible window height
 * on each global layout pass with the last recorded height. The constructor registers the layout
 * listener and a lifecycle observer that removes it on ON_DESTROY, so checks stop with the owner.
 * A callback set through setOnSoftKeyBoardChangeListener receives the height change, and the
 * companion helpers create an instance and attach a callback in one call.
 */
package com.torrezo.lib_base.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class KeyboardListener {

    /**
     * Zero means not yet measured, so the first layout pass only records the height; after that it
     * is replaced only when a change exceeds 100.
     */
    private var rootViewVisibleHeight: Int = 0 //纪录根视图的显示高度
    private var onKeyBoardChangeListener: OnKeyBoardChangeListener? = null
    private var mShow = false
    /**
     * Used to drop a show that arrives within 200 ms of the last hide; both timestamps are set
     * only while a listener is attached.
     */
    private var mHideTime: Long = 0
    private var mShowTime: Long = 0

    constructor(rootView: View, owner: LifecycleOwner) {
        //获取主布局根视图
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener addOnGlobalLayoutListener@{
            //获取当前根视图在屏幕上显示的大小
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.height()
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
            //根视图显示高度没有变化，可以不用处理
            if (rootViewVisibleHeight == visibleHeight) {
                return@addOnGlobalLayoutListener
            }
            //根视图显示高度变小超过100，可以看做是软键盘显示了
            if (rootViewVisibleHeight - visibleHeight > 100) {
                // mShow changes even without a listener or when the callback is suppressed, so
                // isShowing still follows the height.
                mShow = true
                onKeyBoardChangeListener?.let {
                    mShowTime = System.currentTimeMillis()
                    //ui状态过滤，确保弹出键盘时，能收到消息
                    if (mShowTime - mHideTime > 200 && owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                        it.keyBoardShow(rootViewVisibleHeight - visibleHeight)
                    }
                }
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }

            //根视图显示高度变大超过100，可以看做是软键盘隐藏了
            if (visibleHeight - rootViewVisibleHeight > 100) {
                mShow = false
                onKeyBoardChangeListener?.let {
                    mHideTime = System.currentTimeMillis()
                    // This return leaves the whole layout callback, so the baseline is not updated
                    // either.
                    if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                        return@addOnGlobalLayoutListener
                    }
                    it.keyBoardHide(visibleHeight - rootViewVisibleHeight)
                }
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }

        }
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        })
    }


    /**
     * 添加软键盘监听类
     */
    fun setOnSoftKeyBoardChangeListener(onKeyBoardChangeListener: OnKeyBoardChangeListener) {
        this.onKeyBoardChangeListener = onKeyBoardChangeListener
    }

    val isShowing: Boolean
        get() {
            return mShow
        }


    /**
     * Both methods receive the positive pixel difference between the old baseline and the new
     * visible height.
     */
    interface OnKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    companion object {
        /***
         * 务必保证在该函数执行时，rootView的高度有效
         */
        fun setListener(
            rootView: View, owner: LifecycleOwner,
            onSoftKeyBoardChangeListener: OnKeyBoardChangeListener,
        ): KeyboardListener {
            val listener = KeyboardListener(rootView, owner)
            listener.setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener)
            return listener
        }

        /**
         * Returns nothing; the instance stays reachable through the layout listener on rootView
         * until ON_DESTROY, and the callback gets true on show and false on hide.
         */
        fun setSimpleListener(rootView: View, owner: LifecycleOwner, def: (Boolean) -> Unit) {
            val listener = KeyboardListener(rootView, owner)
            listener.setOnSoftKeyBoardChangeListener(object : OnKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    def.invoke(true)
                }

                override fun keyBoardHide(height: Int) {
                    def.invoke(false)
                }

            })
        }
    }
}
