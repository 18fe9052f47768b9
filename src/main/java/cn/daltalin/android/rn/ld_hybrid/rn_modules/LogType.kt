/*
 * Names two log levels, Error and Warn, as enum constants.
 */
package cn.daltalin.android.rn.ld_hybrid.rn_modules

enum class LogType {
    Error,
    Warn
}
