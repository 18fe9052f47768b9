/*
 * Opens the door of the user's current house through DoorSdk and then refreshes the fast-door
 * widget. openDoor needs a stored user and an SDK house whose addressId equals the current
 * house's. It reports the SDK result with a toast and always finishes with updateView. updateView
 * and isServiceRunning mirror the widget provider's own methods: they start ScreenOnDoorServices
 * when the setting is on and the service is absent, and otherwise rebuild the four buttons with
 * the same FastWidgetProvider actions and request code 0. Because of that, rebuilds from this
 * helper and from the provider replace each other's PendingIntents.
 */
package cn.daltalin.android.rn.ld_security.fragment.bluetooth

import android.app.ActivityManager
import android.app.Application
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews

import cn.daltalin.android.rn.ld_common.persistence.UserKV
import cn.daltalin.android.rn.ld_common.service.IHouse
import cn.daltalin.android.rn.ld_security.R
import cn.daltalin.android.rn.ld_security.persistence.SecurityKV

import com.torrezo.lib_bluetooth.DoorSdk
import com.torrezo.lib_bluetooth.constant.ResultCode
import com.torrezo.lib_bluetooth.model.DoorOpenResult
import com.torrezo.lib_bluetooth.model.ScanResult
import com.torrezo.lib_ui.widget.toast.showError
import com.torrezo.lib_ui.widget.toast.showSuccess

object ScreenOnDoorHelper {

    fun openDoor(
        context: Context
    ) {

        // Without a stored user, the function returns at once: no scan, no toast, no widget
        // refresh.
        UserKV.get() ?: return

        // The cast requires an Application instance. Any other Context type throws a
        // ClassCastException here.
        DoorSdk.init(context as Application)

        //判断当前蓝牙信息，判断该房屋是否在配置
        val bluetoothHouse = DoorSdk.getHouseList().find {bluetoothHouse ->
            bluetoothHouse.addressId == IHouse.get()?.currentHouse?.value?.addressId
        }

        if(null != bluetoothHouse){
            // 扫描并打开指定门
            DoorSdk.openDoor(bluetoothHouse, object : DoorSdk.DoorOpenListener {
                override fun onResult(result: DoorOpenResult) {
                    // Every branch calls updateView first, so the widget is refreshed whatever the
                    // outcome. Only success, Bluetooth off, missing location permission and the
                    // listed auth codes also show a toast.
                    when(result.code){
                        ResultCode.STATE_SUCCESS -> {
                            updateView(context)
                            showSuccess("开门成功")
                        }
                        ResultCode.NOT_OPEN_BLUETOOTH -> {
                            updateView(context)
                            //蓝牙是否开启检测失败
                            showError("未开启蓝牙功能")
                        }
                        ResultCode.NO_PERMISSION_OF_LOCATION ->{
                            updateView(context)
                            //定位权限检测失败
                            showError("未开启定位权限")
                        }
                        // All five auth result codes share a single message.
                        ResultCode.AJB_AUTH, ResultCode.FS_AUTH, ResultCode.JS_AUTH, ResultCode.HK_AUTH, ResultCode.DNK_AUTH -> {
                            updateView(context)
                            //多用户未设置
                            showError("您的账户下的房屋暂未进行授权")
                        }
                        else -> {
                            updateView(context)
                        }
                    }
                }

                // Scan results are not used, only the final open result.
                override fun onScanList(list: List<ScanResult>) { }
            })
        }
    }

    /**
     * Unlike the provider's updateView, this version does not call DoorSdk.init and uses
     * context.packageName for the layout. The branching is the same: it starts the service if the
     * setting is on and the service is missing, and otherwise redraws.
     */
    internal fun updateView(context: Context){
        if(SecurityKV.lightScreenOpenDoor && !isServiceRunning(context)){
            println("没有启动服务,开启服务")
            val startIntent = Intent(context, ScreenOnDoorServices::class.java);
            // 启动服务
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(startIntent);
            } else {
                context.startService(startIntent);
            }
        }else{
            println("已经启动服务了222")
            val views = RemoteViews(context.packageName, R.layout.fast_widget_provider)
            val thisWidget =  ComponentName(context, FastWidgetProvider::class.java)

            val appWidgetManager = AppWidgetManager.getInstance(context)
            //当前类为快捷开门功能的操作
            //跳转门锁设置界面
            val intentDoorSetting = Intent(context, FastWidgetProvider::class.java).setAction(FastWidgetProvider.GOTO_DOOR_SETTING)
            // Setting the data to the intent's own URI form keeps each button's intent distinct
            // under the shared request code 0.
            intentDoorSetting.data = Uri.parse(intentDoorSetting.toUri(Intent.URI_INTENT_SCHEME))
            // These intents equal the provider's own, so FLAG_CANCEL_CURRENT here cancels the ones
            // the provider issued earlier, and the reverse also holds.
            val contentIntentDoorSetting = PendingIntent.getBroadcast(context, 0, intentDoorSetting, PendingIntent.FLAG_CANCEL_CURRENT)
            views.setOnClickPendingIntent(R.id.mTvDoorSetting, contentIntentDoorSetting)
            //显示亮屏开门是否开启
            if(SecurityKV.lightScreenOpenDoor){
                views.setTextViewText(R.id.mTvScreenDoor, "亮屏开门已开启")
            }else{
                views.setTextViewText(R.id.mTvScreenDoor, "亮屏开门已关闭")
            }

            //快捷开门
            val intentDoor = Intent(context, FastWidgetProvider::class.java).setAction(FastWidgetProvider.GOTO_DOOR)
            intentDoor.data = Uri.parse(intentDoor.toUri(Intent.URI_INTENT_SCHEME))
            val contentIntentDoor = PendingIntent.getBroadcast(context, 0, intentDoor, PendingIntent.FLAG_CANCEL_CURRENT)
            views.setOnClickPendingIntent(R.id.mLlDoor, contentIntentDoor)
            //黑钻快速
            val intentFast = Intent(context, FastWidgetProvider::class.java).setAction(FastWidgetProvider.GOTO_FAST)
            intentFast.data = Uri.parse(intentFast.toUri(Intent.URI_INTENT_SCHEME))
            val contentIntentFast= PendingIntent.getBroadcast(context, 0, intentFast, PendingIntent.FLAG_CANCEL_CURRENT)
            views.setOnClickPendingIntent(R.id.mLlFast, contentIntentFast)
            //摄像头实况
            val intentCamera = Intent(context, FastWidgetProvider::class.java).setAction(FastWidgetProvider.GOTO_CAMERA)
            intentCamera.data = Uri.parse(intentCamera.toUri(Intent.URI_INTENT_SCHEME))
            val contentIntentCamera = PendingIntent.getBroadcast(context, 0, intentCamera, PendingIntent.FLAG_CANCEL_CURRENT)
            views.setOnClickPendingIntent(R.id.mLlCamera, contentIntentCamera)

            // Applies the rebuilt views to every widget instance of FastWidgetProvider.
            appWidgetManager.updateAppWidget(thisWidget, views)
        }
    }

    /**
     * 判断亮屏开门服务是否启动
     */
    private fun isServiceRunning(context: Context): Boolean {
        // Matches running services by exact class name. The loop sets the flag to true and never
        // back to false, so a single match is enough.
        var isRunning = false
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val serviceList = activityManager.getRunningServices(Int.MAX_VALUE)
        if (serviceList.isEmpty()) {
            return false
        }
        serviceList.forEach {
            if (it.service.className == ScreenOnDoorServices::class.java.name) {
                isRunning = true
            }
        }
        return isRunning
    }
}
