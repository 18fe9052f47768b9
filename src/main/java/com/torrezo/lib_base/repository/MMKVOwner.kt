/*
 * Gives implementers a kv property that defaults to one shared default MMKV instance.
 */
package com.torrezo.lib_base.repository

import com.tencent.mmkv.MMKV

/**
 * 包含一个MMKV对象的类的接口
 */
interface MMKVOwner {
    companion object {
        private val defaultMMKV = MMKV.defaultMMKV()
    }

    /**
     * 获取拥有的MMKV实例
     */
    val kv: MMKV
        get() = defaultMMKV
}
