/*
 * Turns home-screen widget clicks into app launches and keeps the widget's buttons wired up.
 * updateView either starts ScreenOnDoorServices, when screen-on door opening is enabled but that
 * service is not running, or redraws the widget so that each of its four buttons fires a broadcast
 * back to this provider with one of the GOTO_* actions. onReceive stores that action in
 * widgetAction. It then uses isAppOpen to choose between a cold start through the launcher intent
 * and bringing existing tasks forward before startMainActivity. In both cases the action travels
 * to the app as the action_widget extra.
 */
package cn.daltalin.android.rn.ld_security.fragment.bluetooth

import android.app.ActivityManager
import android.app.Application
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.RemoteViews

import cn.daltalin.android.rn.ld_security.R
import cn.daltalin.android.rn.ld_security.persistence.SecurityKV

import com.torrezo.lib_bluetooth.DoorSdk

/**
 * Implementation of App Widget functionality.
 */
class FastWidgetProvider : AppWidgetProvider() {

    private val TAG = "FastWidgetProvider"
    /**
     * Package of the app being launched: isAppOpen compares top activities against it, the
     * cold-start path resolves its launch intent, and startMainActivity targets its MainActivity.
     * The task scan in onReceive and the RemoteViews package use context.packageName instead.
     */
    private val packageName = "cn.daltalin.android.rn.ldapp";
    /**
     * Written at the top of every onReceive call, including update broadcasts, and read only by
     * startMainActivity, so it must be set before startMainActivity runs.
     */
    private var widgetAction: String? = null


    /**
     * updateView redraws every instance of this widget through its ComponentName, so appWidgetIds
     * are not used to pick instances.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        Log.d(TAG, "onUpdate")
        updateView(context)
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * These strings serve both as the broadcast actions of the widget buttons and as the values of
     * the action_widget extra. ScreenOnDoorHelper builds its buttons with the same constants.
     */
    companion object {
        const val GOTO_CAMERA = "GOTO_CAMERA"
        const val GOTO_DOOR = "GOTO_DOOR"
        const val GOTO_FAST = "GOTO_FAST"
        const val GOTO_DOOR_SETTING = "GOTO_DOOR_SETTING"
    }


    /**
     * Each GOTO_* action comes from a widget click. If isAppOpen returns 0, the launcher intent
     * carries the action as the action_widget extra. Otherwise the matching tasks are brought
     * forward and MainActivity is started with the same action_widget extra.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Set before dispatching so that startMainActivity, which takes no action argument, can
        // forward it.
        widgetAction = intent.action
        // The four branches differ only in the constant they put into the extra. Any other action,
        // such as the widget update broadcast, matches none of them and is handled by
        // super.onReceive below.
        when (intent.action) {
            GOTO_CAMERA -> {
                // A result of 0 means no scanned task has the target package on top, so the app is
                // launched from scratch. Results 1 and 2 both take the else path.
                if(0 == isAppOpen(context)){
                    // 获取启动页面
                    val launchIntent = context.packageManager
                        .getLaunchIntentForPackage(packageName);
                    launchIntent?.putExtra("action_widget", GOTO_CAMERA);
                    launchIntent?.setPackage(null);
                    // If the package has no launch intent, the safe-call chain leaves launchIntent
                    // null and nothing is started.
                    launchIntent?.let { context.startActivity(it) };
                    // 进入应用内
                }else{
                    val applicationList =context.getSystemService(Context.ACTIVITY_SERVICE)
                        as ActivityManager;
                    // Int.MAX_VALUE asks for every task the platform will report. On newer Android
                    // versions that list is limited to the caller's own tasks.
                    val listTask = applicationList.getRunningTasks(Int.MAX_VALUE);
                    for (i in listTask.indices) {
                        var lastActivity = listTask[i].baseActivity;
                        var indexOf = 0
                        if (lastActivity?.toShortString() !== null) {
                            // This is a case-sensitive substring test on the short form of the
                            // component, for example "{pkg/.Cls}". Any task whose base activity
                            // contains context.packageName is counted as a match.
                            indexOf = lastActivity!!.toShortString().indexOf(context.packageName, 0, false);
                        }
                        if (indexOf > -1) {
                            // 程序运行在前台，将程序切到前台
                            applicationList.moveTaskToFront(listTask[i].id, 1);
                        }
                    }
                    // 跳转到app指定页面
                    startMainActivity(context)
                }
            }
            // Same steps as GOTO_CAMERA, with GOTO_DOOR as the extra.
            GOTO_DOOR -> {
                if(0 == isAppOpen(context)){
                    // 获取启动页面
                    val launchIntent = context.packageManager
                            .getLaunchIntentForPackage(packageName);
                    launchIntent?.putExtra("action_widget", GOTO_DOOR);
                    launchIntent?.setPackage(null);
                    launchIntent?.let { context.startActivity(it) };
                    // 进入应用内
                }else{
                    val applicationList =context.getSystemService(Context.ACTIVITY_SERVICE)
                            as ActivityManager;
                    val listTask = applicationList.getRunningTasks(Int.MAX_VALUE);
                    for (i in listTask.indices) {
                        var lastActivity = listTask[i].baseActivity;
                        var indexOf = 0
                        if (lastActivity?.toShortString() !== null) {
                            indexOf = lastActivity!!.toShortString().indexOf(context.packageName, 0, false);
                        }
                        if (indexOf > -1) {
                            // 程序运行在前台，将程序切到前台
                            applicationList.moveTaskToFront(listTask[i].id, 1);
                        }
                    }
                    // 跳转到app指定页面
                    startMainActivity(context)
                }
            }
            // Same steps as GOTO_CAMERA, with GOTO_FAST as the extra.
            GOTO_FAST -> {
                if(0 == isAppOpen(context)){
                    // 获取启动页面
                    val launchIntent = context.packageManager
                            .getLaunchIntentForPackage(packageName);
                    launchIntent?.putExtra("action_widget", GOTO_FAST);
                    launchIntent?.setPackage(null);
                    launchIntent?.let { context.startActivity(it) };
                    // 进入应用内
                }else{
                    val applicationList =context.getSystemService(Context.ACTIVITY_SERVICE)
                            as ActivityManager;
                    val listTask = applicationList.getRunningTasks(Int.MAX_VALUE);
                    for (i in listTask.indices) {
                        var lastActivity = listTask[i].baseActivity;
                        var indexOf = 0
                        if (lastActivity?.toShortString() !== null) {
                            indexOf = lastActivity!!.toShortString().indexOf(context.packageName, 0, false);
                        }
                        if (indexOf > -1) {
                            // 程序运行在前台，将程序切到前台
                            applicationList.moveTaskToFront(listTask[i].id, 1);
                        }
                    }
                    // 跳转到app指定页面
                    startMainActivity(context)
                }
            }
            // Same steps as GOTO_CAMERA, with GOTO_DOOR_SETTING as the extra.
            GOTO_DOOR_SETTING -> {
                if(0 == isAppOpen(context)){
                    // 获取启动页面
                    val launchIntent = context.packageManager
                            .getLaunchIntentForPackage(packageName);
                    launchIntent?.putExtra("action_widget", GOTO_DOOR_SETTING);
                    launchIntent?.setPackage(null);
                    launchIntent?.let { context.startActivity(it) };
                    // 进入应用内
                }else{
                    val applicationList =context.getSystemService(Context.ACTIVITY_SERVICE)
                            as ActivityManager;
                    val listTask = applicationList.getRunningTasks(Int.MAX_VALUE);
                    for (i in listTask.indices) {
                        var lastActivity = listTask[i].baseActivity;
                        var indexOf = 0
                        if (lastActivity?.toShortString() !== null) {
                            indexOf = lastActivity!!.toShortString().indexOf(context.packageName, 0, false);
                        }
                        if (indexOf > -1) {
                            // 程序运行在前台，将程序切到前台
                            applicationList.moveTaskToFront(listTask[i].id, 1);
                        }
                    }
                    // 跳转到app指定页面
                    startMainActivity(context)
                }
            }
        }
        // AppWidgetProvider's own dispatch routes update broadcasts to onUpdate, so removing this
        // call would stop updateView from running on updates.
        super.onReceive(context, intent)
    }

    override fun onDisabled(context: Context?) {
        // 当所有的此类型widget被删除时候会调用。
        super.onDisabled(context)
    }

    private fun updateView(context: Context){
        // Runs on every update, before the setting or the service is checked.
        DoorSdk.init(context.applicationContext as Application)

        // Example: with the setting on and no service, the service starts and the widget is not
        // redrawn in this call. With the setting off, the widget is redrawn whether or not the
        // service runs.
        if(SecurityKV.lightScreenOpenDoor && !isServiceRunning(context)){
            println("没有启动服务,开启服务")
            val startIntent = Intent(context, ScreenOnDoorServices::class.java);
            // 启动服务
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O on, a background start must go through startForegroundService,
                // and the started service is then expected to call startForeground promptly.
                context.startForegroundService(startIntent);
            } else {
                context.startService(startIntent);
            }
        }else{
            println("已经启动服务了123")
            // The layout is rebuilt from scratch each time, so every click target and text must be
            // set again here.
            val views = RemoteViews(context.applicationContext.packageName, R.layout.fast_widget_provider)
            val thisWidget =  ComponentName(context, FastWidgetProvider::class.java)

            //当前类为快捷开门功能的操作
            //跳转门锁设置界面
            val intentDoorSetting = Intent(context, FastWidgetProvider::class.java).setAction(GOTO_DOOR_SETTING)
            // Embeds the intent's own URI form as its data, so each button intent carries distinct
            // data as well as a distinct action under the shared request code 0.
            intentDoorSetting.data = Uri.parse(intentDoorSetting.toUri(Intent.URI_INTENT_SCHEME))
            // FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent, so only the one set
            // on the latest RemoteViews stays valid.
            val contentIntentDoorSetting = PendingIntent.getBroadcast(context, 0,
                intentDoorSetting, PendingIntent.FLAG_CANCEL_CURRENT)
            views.setOnClickPendingIntent(R.id.mTvDoorSetting, contentIntentDoorSetting)
            //显示亮屏开门是否开启
            if(SecurityKV.lightScreenOpenDoor){
                views.setTextViewText(R.id.mTvScreenDoor, "亮屏开门已开启")
            }else{
                views.setTextViewText(R.id.mTvScreenDoor, "亮屏开门已关闭")
            }

            //快捷开门
            val intentDoor = Intent(context, FastWidgetProvider::class.java).setAction(GOTO_DOOR)
            intentDoor.data = Uri.parse(intentDoor.toUri(Intent.URI_INTENT_SCHEME))
            val contentIntentDoor = PendingIntent.getBroadcast(context, 0,
                intentDoor, PendingIntent.FLAG_CANCEL_CURRENT)
            views.setOnClickPendingIntent(R.id.mLlDoor, contentIntentDoor)
            //黑钻快速
            val intentFast = Intent(context, FastWidgetProvider::class.java).setAction(GOTO_FAST)
            intentFast.data = Uri.parse(intentFast.toUri(Intent.URI_INTENT_SCHEME))
            val contentIntentFast= PendingIntent.getBroadcast(context, 0,
                    intentFast, PendingIntent.FLAG_CANCEL_CURRENT)
            views.setOnClickPendingIntent(R.id.mLlFast, contentIntentFast)
            //摄像头实况
            val intentCamera = Intent(context, FastWidgetProvider::class.java).setAction(GOTO_CAMERA)
            intentCamera.data = Uri.parse(intentCamera.toUri(Intent.URI_INTENT_SCHEME))
            val contentIntentCamera = PendingIntent.getBroadcast(context, 0,
                intentCamera, PendingIntent.FLAG_CANCEL_CURRENT)
            views.setOnClickPendingIntent(R.id.mLlCamera, contentIntentCamera)

            val appWidgetManager = AppWidgetManager.getInstance(context)

            // Replaces the views of every widget instance of this provider in one call.
            appWidgetManager.updateAppWidget(thisWidget, views)
        }
    }

    /**
     * 判断亮屏开门服务是否启动
     */
    private fun isServiceRunning(context: Context): Boolean {
        // Matches by exact class name, so any running service entry with that name counts.
        var isRunning = false
        println("onUpdate3333")
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val serviceList = activityManager.getRunningServices(Int.MAX_VALUE)
        println("serviceListsize:${serviceList.size}")
        // An empty list means no service is reported, so the result is false.
        if (serviceList.isEmpty()) {
            return false
        }
        // The loop does not stop at the first hit. The result is the same either way, because
        // isRunning is only ever set to true.
        serviceList.forEach {
            println("forEach:${it.service.className} == ${ScreenOnDoorServices::class.java.name} = ${it.service.className == ScreenOnDoorServices::class.java.name}")
            if (it.service.className == ScreenOnDoorServices::class.java.name) {
                isRunning = true
            }
        }
        return isRunning
    }

    /**
     * 判断应用是否启动
     */
    private fun isAppOpen(context: Context):Int{
        // Returns 1 when the first reported task's top activity belongs to packageName, 2 when a
        // later one of the scanned tasks does, and 0 otherwise. Example: for tasks [other,
        // target], the first check fails and the loop returns 2. For an empty list, cpn is null,
        // the loop does nothing, and the result is 0.
        var ret = 0
        println("onUpdate55555")
        val applicationList = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager;
        // Only the first 20 tasks are scanned, so a matching task further down yields 0.
        val listTask = applicationList.getRunningTasks(20);
        //获取进程列表里面的第一条也就是在最上层的
        val cpn = listTask.firstOrNull()?.topActivity;
        // 判断程序是否进入后台或者被销毁，只能判断 包名正确的报名情况
        ret = if (cpn?.packageName == packageName) {
            1
        } else{
            //获取进程列表循环判断是否存在
            for(info in listTask){
                //获取最上层的activity
                val topActivity = info?.topActivity;
                //判断带包名的activity是否被销毁
                if (topActivity?.packageName == packageName) {
                    // This returns from the whole function, bypassing the assignment to ret.
                    return 2
                }
            }
            0
        }
        return ret
    }

    /**
     * 跳转到APP指定页面
     */
    private fun startMainActivity(context: Context){
        // An explicit MAIN/LAUNCHER intent aimed at MainActivity in the packageName package,
        // rather than the launcher lookup used on cold start.
        val mainIntent =  Intent("android.intent.action.MAIN")
        // Required because startActivity is called from a receiver context, not from an Activity.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mainIntent.addCategory("android.intent.category.LAUNCHER")
        // If widgetAction was never set, the extra is null.
        mainIntent.putExtra("action_widget", widgetAction)
        // 获取启动页面
        mainIntent.component = ComponentName(
            this@FastWidgetProvider.packageName,
            "cn.daltalin.android.rn.ldapp.MainActivity"
        )
        context.startActivity(mainIntent)
    }
}
