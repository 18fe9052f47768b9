/*
 * Holds one instance of each of the ten channels as process-wide singletons. plugins creates any
 * that are missing from the given engine and returns all of them, ready for plugin registration.
 * Reading any of these fields before plugins has run throws UninitializedPropertyAccessException.
 */
package com.daltalin.lib_flutter.channels

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.FlutterPlugin

object ChannelManager {
    lateinit var common: CommonChannel
    lateinit var device: DeviceChannel
    lateinit var space: SpaceChannel
    lateinit var user: UserChannel
    lateinit var third: ThirdChannel
    lateinit var scene: SceneChannel
    lateinit var jpush: JPushChannel
    lateinit var businessUser: BusinessUserChannel

    lateinit var scan: ScanChannel
    lateinit var deeplink: DeeplinkChannel

    fun plugins(engine: FlutterEngine): Set<FlutterPlugin> {
        // Each guard makes later calls reuse the existing channel, so a second engine gets
        // channels bound to the first engine.
        if (!::common.isInitialized) {
            common = CommonChannel(engine)
        }
        if (!::device.isInitialized) {
            device = DeviceChannel(engine)
        }
        if (!::space.isInitialized) {
            space = SpaceChannel(engine)
        }
        if (!::user.isInitialized) {
            user = UserChannel(engine)
        }
        if (!::third.isInitialized) {
            third = ThirdChannel(engine)
        }
        if (!::scene.isInitialized) {
            scene = SceneChannel(engine)
        }
        if (!::jpush.isInitialized) {
            jpush = JPushChannel(engine)
        }
        if (!::businessUser.isInitialized) {
            businessUser = BusinessUserChannel(engine)
        }
        if (!::scan.isInitialized) {
            scan = ScanChannel(engine)
        }
        if (!::deeplink.isInitialized) {
            deeplink = DeeplinkChannel(engine)
        }
        // setOf keeps this order when iterated.
        return setOf(common, device, space, user, third, scene, jpush, businessUser, scan, deeplink)
    }
}
