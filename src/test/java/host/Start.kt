// The start (README, "Run the app"): runs the app the way Android would, with Robolectric as its host. It is not
// a test and asserts nothing. It starts the backend stand-in and points the host setting (ldapp.host) at it, and a
// Wi-Fi device stand-in on loopback with the broadcast setting (ldapp.broadcast) pointed at it; the
// application (LDApp) and androidx.startup's provider with its initializer chain come up as the manifest declares them; MainActivity is launched
// as the launcher would launch it, or with the deep-link URI of -Dstart.uri as a link would; the main looper runs
// for -Dstart.seconds (10); every screen it shows is saved as a PNG under target/screens. -Dstart.tap lists texts,
// comma-separated, that a user taps in turn once they show.
package host

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import backend.Backend
import backend.addProduct
import backend.deviceJoined
import cn.daltalin.android.rn.ldapp.MainActivity
import device.WifiDevice
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {
    private val out = File("target/screens").apply { deleteRecursively(); mkdirs() }
    private val last = mutableMapOf<Int, List<Int>>()
    private var shots = 0

    @Test
    fun start() {
        val backend = Backend.start()
        System.setProperty("ldapp.host", backend.url)
        // A wired ceiling lamp of the catalogue waits to be set up; the configuration flow's broadcasts reach it.
        backend.addProduct("照明", "吸顶灯", 104, "有线吸顶灯", "4")
        val device = WifiDevice("127.0.0.2", "start-lamp-1", 104) { backend.deviceJoined("start-lamp-1", 104, it.token) }
        System.setProperty("ldapp.broadcast", device.address)
        // Android creates the manifest's providers before the application's onCreate; Robolectric leaves that to its
        // host: androidx.startup's provider runs the initializer chain that the manifest names.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "cn.daltalin.android.rn.ldapp.androidx-startup")
        val uri = System.getProperty("start.uri")
        val intent = if (uri.isNullOrEmpty()) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        else Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        val taps = System.getProperty("start.tap").orEmpty().split(',').filter { it.isNotBlank() }.toMutableList()
        val end = System.currentTimeMillis() + (System.getProperty("start.seconds")?.toLong() ?: 10) * 1000
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        save(rootViews())
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val roots = rootViews()
            save(roots)
            taps.firstOrNull()?.let { text -> roots.reversed().firstNotNullOfOrNull { find(it, text) } }?.let {
                // A user reads for a second before tapping.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                it.performClick()
                taps.removeAt(0)
            }
            Thread.sleep(50)
        }
        device.close()
        backend.stop()
    }

    /** The windows on the screen, bottom first (the activity, then its dialogs). */
    private fun rootViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<String>
        return names.map { global.javaClass.getMethod("getRootView", String::class.java).invoke(global, it) as View }
            .filter { it.isShown && it.width > 0 && it.height > 0 }
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Draws the windows as the screen shows them, the activity alone and then each window over it, and saves each
     *  picture that changed. */
    private fun save(roots: List<View>) {
        val screen = roots.firstOrNull() ?: return
        for (depth in 1..roots.size) {
            val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            roots.take(depth).forEachIndexed { index, root ->
                canvas.save()
                if (index > 0) {
                    canvas.drawColor(Color.argb(100, 0, 0, 0))
                    canvas.translate((screen.width - root.width) / 2f, (screen.height - root.height) / 2f)
                }
                root.draw(canvas)
                canvas.restore()
            }
            val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }.toList()
            if (pixels == last[depth]) continue
            last[depth] = pixels
            File(out, "%02d.png".format(++shots)).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
