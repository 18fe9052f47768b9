package cn.daltalin.android.rn.ldapp

import androidx.fragment.app.DialogFragment
import cn.daltalin.android.rn.ldapp.fragment.MainFragment
import cn.daltalin.android.rn.ldapp.widget.AgreementDialog
import cn.daltalin.android.rn.ld_user.tap
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val start = AppStart()

    @After
    fun close() = start.close()

    @Test
    fun first_run_shows_the_agreement_and_agreeing_opens_main() {
        start.launch()
        start.waitUntil { start.activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is AgreementDialog } }
        val dialog = start.activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.first { it is AgreementDialog } as DialogFragment
        dialog.dialog!!.window!!.decorView.findText("同意并使用")!!.tap()
        start.waitUntil { start.shown() is MainFragment }
        assertTrue(LDApp.hasAgreed)
    }
}
