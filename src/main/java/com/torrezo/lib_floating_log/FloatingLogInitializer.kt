/*
 * Configures HiLogManager when androidx.startup runs this initializer: a fixed global tag,
 * enable() returning false and a JSON parser hook, with a console printer attached.
 */
package com.torrezo.lib_floating_log

import android.content.Context
import androidx.startup.Initializer
import com.torrezo.lib_floating_log.log.HiConsolePrinter
import com.torrezo.lib_floating_log.log.HiLogConfig
import com.torrezo.lib_floating_log.log.HiLogManager

class FloatingLogInitializer : Initializer<Unit> {

    private val TAG: String = "FloatingLogInitalizer"

    override fun create(context: Context) {

        HiLogManager.init(object : HiLogConfig() {
            override fun getGlobalTag(): String {
                return "TorrezoLog"
            }
            override fun enable(): Boolean {
                return false
            }
            override fun injectJsonParser(): HiLogConfig.JsonParser {
                // JsonUtil here resolves to this package's own version, which passes Strings
                // through unchanged.
                return HiLogConfig.JsonParser { src: Any? -> JsonUtil.toJSONString(src)  }
            }
        }, HiConsolePrinter())

    }
    /**
     * No other initializer has to run first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
