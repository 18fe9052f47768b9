/*
 * Drives TorrezoDialog inside a Robolectric AppCompatActivity. Each test shows the dialog through
 * the support fragment manager, idles the main looper so the fragment and its views exist, and
 * then clicks buttons by their position in the view tree. The checks confirm that a button
 * callback receives the shown Dialog and leaves it open, that a negative button without a callback
 * closes the dialog and fires onDismiss, and that showing the dialog again after a dismiss builds
 * the same two-child view.
 */
package com.torrezo.lib_ui.widget

import android.app.Dialog
import android.os.Looper
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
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
    /**
     * JUnit makes a new instance for each test, so every test gets its own activity, already
     * created, started and resumed by setup.
     */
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
        // show commits a fragment transaction that only runs once the looper is idled, and idle
        // also moves the clock past the debounce window.
        idle()

        dialog.buttons().getChildAt(1).performClick()
        assertSame(dialog.dialog, positive)
        // The positive callback does not close the dialog, so it is still showing.
        assertTrue(dialog.dialog!!.isShowing)

        dialog.buttons().getChildAt(0).performClick()
        // Closing the dialog runs through the looper, so idle before checking isShowing and the
        // onDismiss flag.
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
        // A negative callback takes the place of the default close, so the dialog stays open.
        assertTrue(negative!!.isShowing)
    }

    @Test
    fun dialog_can_be_shown_again_after_dismiss() {
        val dialog = TorrezoDialog(activity).requireMessage("Again?").requirePositive()
        dialog.show(activity.supportFragmentManager, "dialog")
        idle()
        dialog.dismiss()
        idle()

        dialog.show(activity.supportFragmentManager, "dialog")
        idle()
        assertTrue(dialog.dialog!!.isShowing)
        // Two children, the content and the button row, show that showing again does not add a
        // second copy of the views.
        assertEquals(2, (dialog.view as ViewGroup).childCount)
    }
}
