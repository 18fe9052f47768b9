/*
 * Supplies the push service by calling IJPush.get() on each invocation.
 */
package cn.daltalin.android.rn.ld_common.activity

import cn.daltalin.android.rn.ld_common.service.IJPush

private object JPushImplInitializer : () -> IJPush {

  override fun invoke(): IJPush {
    return IJPush.get()
  }
}
