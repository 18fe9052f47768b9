/*
 * Suspending wrapper that calls the handle's collectDeviceAuthorize extension with the handle's
 * router activity as receiver.
 */
package cn.daltalin.android.rn.ld_common.activity

private class StateChangedCollector(private val handle: JPushHandle) {

  suspend fun collect() {
    val owner = handle.routerActivity
    handle.run {
      owner.collectDeviceAuthorize()
    }
  }
}
