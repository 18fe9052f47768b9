package cn.daltalin.android.rn.ld_common.network

import com.tencent.mmkv.MMKV

/**
 * The backend's hosts and the app's client credentials. The environment (flavour) is kept across
 * starts; the hosts follow it.
 *
 * Setting: the JVM system property `ldapp.host` (for example http://127.0.0.1:8080) replaces every
 * host below, so that runs and tests on this machine talk to the local backend stand-in.
 */
object NetCst {
    const val CLIENT_ID = "ldapp-android"
    const val CLIENT_SECRET = "ldapp-android-secret"
    const val PUSH_CLIENT_ID = "ldapp-push"

    enum class Flavor(val str: String, val label: String) {
        DEV("dev", "开发环境"),
        TEST("test", "测试环境"),
        PROD("prod", "正式环境")
    }

    /** hostUrl serves the app's APIs; nrUrl the "NR" domain (push binding). */
    class Env(val hostUrl: String, val nrUrl: String)

    private const val FLAVOR_KEY = "flavor"
    private val kv by lazy { MMKV.mmkvWithID("env") }

    val envMap: Map<Flavor, Env>
        get() {
            val local = System.getProperty("ldapp.host")
            return mapOf(
                Flavor.DEV to Env(local ?: "https://dev-api.vendor.example", local ?: "https://dev-nr.vendor.example"),
                Flavor.TEST to Env(local ?: "https://test-api.vendor.example", local ?: "https://test-nr.vendor.example"),
                Flavor.PROD to Env(local ?: "https://api.vendor.example", local ?: "https://nr.vendor.example")
            )
        }

    val flavor: Flavor
        get() = Flavor.values().firstOrNull { it.str == kv.decodeString(FLAVOR_KEY) } ?: Flavor.PROD

    val flavorStr: String get() = flavor.label

    val HOST_URL: String get() = envMap.getValue(flavor).hostUrl

    val NR_URL: String get() = envMap.getValue(flavor).nrUrl

    /** Push binding is always on; the push service itself starts only after consent. */
    const val pushEnabled = true

    fun isDebug(): Boolean = flavor != Flavor.PROD

    /** Takes effect for every request from now on; the UI asks for a restart. */
    fun switchEnv(flavor: Flavor) {
        kv.encode(FLAVOR_KEY, flavor.str)
    }
}
