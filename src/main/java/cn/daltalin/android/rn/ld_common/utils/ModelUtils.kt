package cn.daltalin.android.rn.ld_common.utils

object ModelUtils {
    /**
     * True on Huawei's EMUI, which sets the system property ro.build.version.emui.
     */
    fun isEMUI(): Boolean = !getSystemProperty("ro.build.version.emui").isNullOrEmpty()

    private fun getSystemProperty(key: String): String? = try {
        Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java)
            .invoke(null, key) as? String
    } catch (e: Exception) {
        null
    }
}
