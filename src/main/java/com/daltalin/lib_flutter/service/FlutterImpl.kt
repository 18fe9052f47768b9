/*
 * Implements the IFlutter service by turning calls from the rest of the app into either
 * FlutterBoost activity launches or messages sent over ChannelManager's per-area Flutter APIs
 * (device, scene, common, jpush, deeplink). Both launch paths build intents against a cached
 * engine that is kept alive when the activity closes. Most messaging methods pass an empty reply
 * callback and ignore the result. The class holds no state of its own.
 */
package com.daltalin.lib_flutter.service

import android.content.Context
import android.content.Intent

import cn.daltalin.android.rn.ld_common.data.NewRoomByRn
import cn.daltalin.android.rn.ld_common.service.IFlutter
import cn.daltalin.android.rn.ld_common.service.IJPush

import com.torrezo.lib_base.utils.Global
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.daltalin.lib_flutter.activity.FlutterActivity
import com.daltalin.lib_flutter.activity.TransparentFlutterActivity
import com.daltalin.lib_flutter.channels.ChannelManager
import com.daltalin.lib_flutter.pigeons.DeviceBridge
import com.daltalin.lib_flutter.pigeons.JPushBridge

import io.flutter.embedding.android.FlutterActivityLaunchConfigs

class FlutterImpl: IFlutter {

    override fun navigate(
        context: Context,
        url: String,
        argument: Map<String, Any>,
        opaque: Boolean
    ) {
        // The flag chooses the activity class and the matching background mode.
        val navigateClass = if (opaque) {
            FlutterActivity::class.java
        } else {
            TransparentFlutterActivity::class.java
        }
        // destroyEngineWithActivity(false) leaves the cached engine running after this activity
        // finishes, and url selects the Flutter route that receives argument as its parameters.
        val intent = FlutterBoostActivity.CachedEngineIntentBuilder(navigateClass)
            .backgroundMode(
                if (opaque) FlutterActivityLaunchConfigs.BackgroundMode.opaque
                else FlutterActivityLaunchConfigs.BackgroundMode.transparent
            )
            .destroyEngineWithActivity(false)
            .url(url)
            .urlParams(argument)
            .build(context)
        context.startActivity(intent)
    }

    /**
     * Builds the same intent as navigate with opaque set to true, but returns it unstarted so the
     * caller decides how and when to launch it.
     */
    override fun getIntent(context: Context, url: String, argument: Map<String, Any>): Intent {
        return FlutterBoostActivity.CachedEngineIntentBuilder(FlutterActivity::class.java)
            .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
            .destroyEngineWithActivity(false)
            .url(url)
            .urlParams(argument)
            .build(context)
    }

    override fun refreshDevices() {
        // The empty lambda is the reply handler, so any result from Flutter is dropped.
        ChannelManager.device.flutterApi.refreshDevices {  }
    }

    override fun refreshScenes() {
        ChannelManager.scene.flutterApi.updateScenes {  }
    }

    override fun updateMsgUnread(data: Map<String, Long>) {
        ChannelManager.common.flutterApi.updateMsgNotRead(data) {}
    }

    override fun updateDevice(info: String?) {
        ChannelManager.device.flutterApi.updateDevice(info) {}
    }

    /**
     * callback runs only once Flutter replies, letting the caller wait until the attachments are
     * dismissed.
     */
    override fun dismissAttach(callback: () -> Unit) {
        ChannelManager.common.flutterApi.dismissAllAttach {
            callback.invoke()
        }
    }

    override fun showDeviceAuthorizeDialog(
        title: String,
        content: String,
        extra: String,
        notificationId: Long
    ) {
        // The reply handler clears the notification with notificationId.toInt(), which keeps only
        // the low 32 bits of the Long.
        ChannelManager.jpush.flutterApi.showDeviceAuthorizeDialog(
            JPushBridge.JPushDeviceAuthorize.Builder()
            .setTitle(title)
            .setContent(content)
            .setExtra(extra)
            .setNotificationId(notificationId)
            .build()
        ) {
            // Remove the push notification that opened this dialog
            IJPush.get()?.clearNotificationById(Global.context, notificationId.toInt())
        }
    }

    override fun setCurrentHouse(houseId: Int) {
        // The channel carries integers as Long, so houseId is widened, for example 12 becomes 12L.
        ChannelManager.common.flutterApi.setCurrentHouse(houseId.toLong()) { }
    }

    override fun openDeeplink(url: String) {
        ChannelManager.deeplink.flutterApi.openDeeplink(url) {}
    }

    override fun createNewRooms(newRooms: List<NewRoomByRn>, houseId: Int) {
        // Each NewRoomByRn is mapped to a DeviceBridge.NewRoom with roomId widened to Long, and an
        // empty input list sends an empty list.
        ChannelManager.device.flutterApi.createNewRooms(newRooms.map { item -> DeviceBridge.NewRoom.Builder().apply {
            setCode(item.code)
            setName(item.name)
            setRoomId(item.roomId.toLong())
        }.build() }.toList(), houseId.toLong()) { }
    }

    override fun printRnLog(type: String, msg: String) {
        // This call goes through rnFlutterApi, unlike the other common-channel calls, which use
        // flutterApi.
        ChannelManager.common.rnFlutterApi.printRnLog(type, msg) {}
    }
}
