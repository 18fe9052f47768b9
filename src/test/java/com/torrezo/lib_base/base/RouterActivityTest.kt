package com.torrezo.lib_base.base

import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigator
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.viewbinding.ViewBinding
import com.torrezo.lib_base.utils.FixFragmentNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

class HostBinding(private val root: FrameLayout) : ViewBinding {
    override fun getRoot() = root

    companion object {
        const val HOST_ID = 0x7e000001

        /** A container holding a NavHostFragment, as an activity layout with a nav host gives. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): HostBinding {
            val activity = inflater.context as FragmentActivity
            activity.supportFragmentManager.beginTransaction().add(HOST_ID, NavHostFragment()).commitNow()
            return HostBinding(FrameLayout(activity).apply { id = HOST_ID })
        }
    }
}

class StartFragment : Fragment()
class DetailFragment : Fragment()

class HostActivity : RouterActivity<HostBinding>() {
    override fun controllerId() = HostBinding.HOST_ID

    override fun setGraph(navController: NavController) {
        navController.graph = navController.createGraph(startDestination = "start") {
            fragment<StartFragment>("start")
            fragment<DetailFragment>("detail/{houseId}/{name}") {
                deepLink("https://app.example/detail/{houseId}/{name}")
            }
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class RouterActivityTest {

    @Test
    fun navigate_fills_the_deep_link_placeholders_and_reaches_the_destination() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val navigator = activity.navController.navigatorProvider.getNavigator<Navigator<*>>("fragment")
        assertTrue(navigator is FixFragmentNavigator)

        activity.navigate("https://app.example/detail/{houseId}/{name}", bundleOf("houseId" to 42L, "name" to "home"))
        shadowOf(Looper.getMainLooper()).idle()

        val entry = activity.navController.currentBackStackEntry!!
        assertEquals("detail/{houseId}/{name}", entry.destination.route)
        assertEquals("42", entry.arguments!!.getString("houseId"))
        assertEquals("home", entry.arguments!!.getString("name"))
        assertTrue(activity.supportFragmentManager.findFragmentById(HostBinding.HOST_ID)!!
            .childFragmentManager.primaryNavigationFragment is DetailFragment)
    }
}
