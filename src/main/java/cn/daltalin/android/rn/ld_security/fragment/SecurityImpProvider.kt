/*
 * Supplies the security service by calling ISecurity.get() on each invoke; the result may be null.
 */
package cn.daltalin.android.rn.ld_security.fragment

import cn.daltalin.android.rn.ld_common.service.ISecurity

/**
 * 门禁控制
 */
internal object SecurityImpProvider : () -> ISecurity? {

    override fun invoke(): ISecurity? = ISecurity.get()
}
