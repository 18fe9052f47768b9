package com.torrezo.lib_ui.widget

import android.app.Dialog
import android.os.Looper
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** Also moves the clock past clickWithDebounce's window, which the emulated clock starts inside. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The button row is the last child of the dialog's root: negative first, positive second. */
    private fun TorrezoDialog.buttons() = ((view as ViewGroup).getChildAt(1) as LinearLayout)

    @Test
    fun dialog_positive_hands_the_dialog_to_its_callback_and_negative_without_callback_cancels() {
        var positive: Dialog? = null
        var dismissed = false
        val dialog = TorrezoDialog(activity)
            .requireMessage("Delete?")
            .requireNegative()
            .requirePositive { positive = it }
            .onDismiss { dismissed = true }
        dialog.show(activity.supportFragmentManager, "dialog")
        idle()

        dialog.buttons().getChildAt(1).performClick()
        assertSame(dialog.dialog, positive)
        assertTrue(dialog.dialog!!.isShowing)

        dialog.buttons().getChildAt(0).performClick()
        idle()
        assertFalse(positive!!.isShowing)
        assertTrue(dismissed)
    }

    @Test
    fun dialog_negative_callback_replaces_the_cancel() {
        var negative: Dialog? = null
        val dialog = TorrezoDialog(activity).requireNegative(text = "No") { negative = it }
        dialog.show(activity.supportFragmentManager, "dialog")
        idle()

        val button = dialog.buttons().getChildAt(0) as TextView
        assertEquals("No", button.text)
        button.performClick()
        assertSame(dialog.dialog, negative)
        assertTrue(negative!!.isShowing)
    }

    @Test
    fun items_sheet_hands_back_the_chosen_item() {
        var chosen: TorrezoItemsSheet.Item<Int>? = null
        val sheet = TorrezoItemsSheet(activity)
            .requireTitle("Pick")
            .withItems(listOf(TorrezoItemsSheet.Item("One", 1), TorrezoItemsSheet.Item("Two", 2))) { _, item ->
                chosen = item
            }
        sheet.show(activity.supportFragmentManager, "sheet")
        idle()

        val items = (sheet.view as ViewGroup).getChildAt(0) as LinearLayout
        items.getChildAt(2).performClick()
        assertEquals(TorrezoItemsSheet.Item("Two", 2), chosen)
    }

    @Test
    fun multi_level_sheet_walks_the_levels_and_hands_back_the_last_pick() {
        var picked: MultiLevelSheet.Item<String>? = null
        val sheet = MultiLevelSheet<String>(arrayOf("Province", "City"))
            .setDataProvider { level, parent ->
                if (level == 0) listOf(MultiLevelSheet.Item("Zhejiang", "zj"), MultiLevelSheet.Item("Jiangsu", "js"))
                else listOf(MultiLevelSheet.Item("${parent!!.text} City", "${parent.value}-1"))
            }
            .setOnSelected { picked = it }
        sheet.show(activity.supportFragmentManager, "sheet")
        idle()

        fun clickFirstItemOf(level: Int) {
            val list = sheet.childFragmentManager.findFragmentByTag("f$level")!!.view as RecyclerView
            list.measure(1080, 1920)
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            idle()
        }
        clickFirstItemOf(0)
        assertEquals("Zhejiang", sheet.tabArray[0])
        clickFirstItemOf(1)

        assertEquals("zj-1", picked!!.value)
        assertEquals("Zhejiang City", sheet.tabArray[1])
    }
}
