// Stand-in for the app's backend (see Backend.kt): ld_hybrid's plugin endpoints (plugins per product or code, plugin zips).
// A plugin is published (publishPlugin) for a product (device plugins) or only under its name (common plugins such as
// AppCommonModule, LDShopMain); its zip holds <bundle>.bundle at top level, a placeholder bundle file. The list answers
// the plugins of the product, or else of the name, newest version first (the app takes the first); the zip is served
// at the plugin's androidUrl.
package backend

import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class PluginPackage(val id: Long, val name: String, val version: String, val product: String?, val zip: ByteArray, val updateTime: String)

private class Plugins {
    val list = mutableListOf<PluginPackage>()
}

private val Backend.plugins get() = store("plugins") { Plugins() }

/** A zip holding the placeholder bundle file <bundle>.bundle (plus any other entries given). */
fun pluginZip(bundle: String, vararg more: Pair<String, String>): ByteArray = ByteArrayOutputStream().also { out ->
    ZipOutputStream(out).use { zip ->
        (listOf("$bundle.bundle" to "// placeholder bundle: AppRegistry.registerComponent('$bundle')") + more).forEach { (name, text) ->
            zip.putNextEntry(ZipEntry(name))
            zip.write(text.toByteArray())
            zip.closeEntry()
        }
    }
}.toByteArray()

/** Publishes a version of the plugin, for the product when one is given. */
fun Backend.publishPlugin(name: String, version: String, product: String? = null, zip: ByteArray = pluginZip(name)): PluginPackage =
    synchronized(plugins) {
        val time = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')
        PluginPackage(plugins.list.size + 1L, name, version, product, zip, time).also { plugins.list += it }
    }

/** Newer first: versions compare part by part ("1.10" > "1.9"), numbers as numbers. */
private val newestFirst = Comparator<PluginPackage> { a, b ->
    val x = a.version.split('.')
    val y = b.version.split('.')
    (0 until maxOf(x.size, y.size)).map { i ->
        val p = x.getOrNull(i) ?: "0"
        val q = y.getOrNull(i) ?: "0"
        val (m, n) = p.toLongOrNull() to q.toLongOrNull()
        if (m != null && n != null) m.compareTo(n) else p.compareTo(q)
    }.firstOrNull { it != 0 }?.let { -it } ?: 0
}

fun Backend.installPlugin() {
    val prefix = "/IntelligentHome/appPlugin"
    route("$prefix/pluginListByProduct") { request ->
        val product = request.field("product")?.toString()
        val name = request.field("pluginName") as? String
        synchronized(plugins) {
            plugins.list.filter { if (product != null) it.product == product else name != null && it.name == name }
                .sortedWith(newestFirst)
                .map { mapOf("id" to it.id, "pluginName" to it.name, "pluginVersion" to it.version,
                    "androidUrl" to "$url$prefix/zip/${it.name}_${it.version}.zip", "updateTime" to it.updateTime) }
        }
    }
    route("$prefix/zip/") { request ->
        val file = request.path.substringAfterLast('/')
        val plugin = synchronized(plugins) { plugins.list.lastOrNull { "${it.name}_${it.version}.zip" == file } }
            ?: return@route Backend.Raw(404, "text/plain", "no such plugin zip".toByteArray())
        Backend.Raw(200, "application/zip", plugin.zip)
    }
}
