/*
 * Lets the user turn the screen-on door-opening feature on and off with a switch and keeps the
 * home-screen widget in step. Each click starts or stops ScreenOnDoorServices according to the
 * switch state before the click. It then flips the switch, saves the new state to
 * SecurityKV.lightScreenOpenDoor and rebuilds the widget. updateView reads that saved flag, so the
 * save must come first. isServiceRunning guards both the start and the stop, so a running service
 * is not started a second time.
 */
package cn.daltalin.android.rn.ld_security.fragment.bluetooth

import android.app.ActivityManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.RemoteViews

import cn.daltalin.android.rn.ld_security.R
import cn.daltalin.android.rn.ld_security.databinding.FragmentDoorOpenSettingBinding
import cn.daltalin.android.rn.ld_security.persistence.SecurityKV

import com.torrezo.lib_base.base.RouterFragment

class DoorOpenSettingFragment : RouterFragment<FragmentDoorOpenSettingBinding>() {

    private val TAG = "DoorOpenSettingFragment"

    override fun initView() {
        super.initView()
        val binding = this.binding
        // The switch starts from the saved flag, so it matches the service only while that flag
        // matches what is actually running.
        binding.mSbScreenOnDoor.isChecked = SecurityKV.lightScreenOpenDoor
        binding.mSbScreenOnDoor.setClickListener {
            val intent = Intent(requireContext(), ScreenOnDoorServices::class.java)
            // isChecked still holds the state from before the click, so unchecked here means the
            // user is turning the feature on.
            if (!binding.mSbScreenOnDoor.isChecked) {
                if (!isServiceRunning(requireContext())) {
                    Log.d(TAG,"没有启动服务,开启服务")
                    // From Android 8.0 (API 26), a service started while the app may be in the
                    // background must go through startForegroundService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        requireContext().startForegroundService(intent)
                    } else {
                        requireContext().startService(intent)
                    }
                }
                else
                {
                    Log.d(TAG,"服务已在运行")
                }
            } else {
                if (isServiceRunning(requireContext())) {
                    requireContext().stopService(intent)
                }
            }
            // The switch is flipped by hand after the service call, and the saved flag then copies
            // its new state; for example, off before the click stores true.
            binding.mSbScreenOnDoor
                .setChecked(!binding.mSbScreenOnDoor.isChecked, true)
            SecurityKV.lightScreenOpenDoor = binding.mSbScreenOnDoor.isChecked
            updateView(requireContext())
        }

    }

    /**
     * Rebuilds the whole widget view: the status text plus four click targets, each a broadcast to
     * FastWidgetProvider with its own action. It then pushes the view to the provider's widgets.
     */
    private fun updateView(context: Context) {
        println("onUpdate66666")
        val remoteViews = RemoteViews(
            context.packageName,
            R.layout.fast_widget_provider
        )

        // 需要组装ComponentName
        val componentName = ComponentName(context,
            FastWidgetProvider::class.java)

        // 初始化跳转Intent
        val intent = Intent(context, FastWidgetProvider::class.java)
            .setAction("GOTO_DOOR_SETTING")
        // 下面这句是为了防止Intent复用
        intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
        // All four PendingIntents share request code 0, so only their different actions and data
        // keep them apart. FLAG_CANCEL_CURRENT replaces any earlier PendingIntent that matches the
        // same intent.
        val pendingIntent = PendingIntent.getBroadcast(context,
            0, intent, PendingIntent.FLAG_CANCEL_CURRENT)

        remoteViews.setOnClickPendingIntent(R.id.mTvDoorSetting, pendingIntent)
        // The status text comes from the saved flag, which initView writes before calling this
        // method.
        if(SecurityKV.lightScreenOpenDoor)
        {
            remoteViews.setTextViewText(R.id.mTvScreenDoor,"亮屏开门已开启")
        }
        else
        {
            remoteViews.setTextViewText(R.id.mTvScreenDoor,"亮屏开门已关闭")
        }

        val intentDoor = Intent(context, FastWidgetProvider::class.java)
            .setAction("GOTO_DOOR")
        // 下面这句是为了防止Intent复用
        intentDoor.data = Uri.parse(intentDoor.toUri(Intent.URI_INTENT_SCHEME))
        val pendingIntentDoor = PendingIntent.getBroadcast(context,
            0, intentDoor, PendingIntent.FLAG_CANCEL_CURRENT)

        remoteViews.setOnClickPendingIntent(R.id.mLlDoor, pendingIntentDoor)

        // 初始化跳转Intent
        val intentFast = Intent(context, FastWidgetProvider::class.java)
            .setAction("GOTO_FAST")
        // 下面这句是为了防止Intent复用
        intentFast.data = Uri.parse(intentFast.toUri(Intent.URI_INTENT_SCHEME))
        val pendingIntentFast = PendingIntent.getBroadcast(context,
            0, intentFast, PendingIntent.FLAG_CANCEL_CURRENT)

        remoteViews.setOnClickPendingIntent(R.id.mLlFast, pendingIntentFast)

        // 初始化跳转Intent
        val intentCamera = Intent(context, FastWidgetProvider::class.java)
            .setAction("GOTO_CAMERA")
        // 下面这句是为了防止Intent复用
        intentCamera.data = Uri.parse(intentCamera.toUri(Intent.URI_INTENT_SCHEME))
        val pendingIntentCamera = PendingIntent.getBroadcast(context,
            0, intentCamera, PendingIntent.FLAG_CANCEL_CURRENT)

        remoteViews.setOnClickPendingIntent(R.id.mLlCamera, pendingIntentCamera)


        // Updating by ComponentName replaces the views of every placed widget of this provider at
        // once.
        val widgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
        widgetManager.updateAppWidget(componentName, remoteViews)
    }


    /**
     * Scans the running services for one whose class name equals ScreenOnDoorServices, and returns
     * false at once for an empty list. From Android 8.0, getRunningServices reports only the
     * caller's own services.
     */
    private fun isServiceRunning(context: Context): Boolean {
        var isRunning = false
        //1. 获取activityManager 对象
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        //2.获取正在运行的服务，最多返回MAX_VALUE个
        val serviceList = activityManager.getRunningServices(Integer.MAX_VALUE)
        println("serviceListsize:"+serviceList.size)
        if (serviceList.isEmpty()) {
            return false
        }
        serviceList.forEach {

            println("forEach:" + (it.service.className) + " == " + (ScreenOnDoorServices::class.java.name) + " = " + (it.service.className  == ScreenOnDoorServices::class.java.name))
            if (it.service.className == ScreenOnDoorServices::class.java.name) {
                isRunning = true
            }
        }
        return isRunning
    }

}
