/*
 * Supplies the device service by calling IDevice.get() on each invocation.
 */
package cn.daltalin.android.rn.ld_common.activity

import cn.daltalin.android.rn.ld_common.service.IDevice

private object DeviceImplInitializer : () -> IDevice {

  override fun invoke(): IDevice {
    return IDevice.get()
  }
}
