/*
 * Opens a door over Bluetooth through DoorSdk when the door image is tapped or the phone is
 * shaken, and shows progress, result and error text. initView asks for location permissions, plus
 * Bluetooth scan, advertise and connect on Android 12 and later. It stores the outcome in two
 * flags and prepares the accelerometer, vibrator and a one-stream SoundPool. initData fills the
 * house list from a URL-encoded JSON argument or from DoorSdk, then taps the door itself if both
 * flags are set. Each attempt's result drives the UI, a success sound and an uploaded log holding
 * elapsed time and the latest scan list.
 */
package cn.daltalin.android.rn.ld_security.fragment.bluetooth

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Vibrator
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import cn.daltalin.android.rn.ld_common.data.HouseInfo
import cn.daltalin.android.rn.ld_common.json.MoshiUtils
import cn.daltalin.android.rn.ld_common.service.IHouse
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_security.R
import cn.daltalin.android.rn.ld_security.databinding.FragmentDoorOpenBinding

import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.utils.UIHandler
import com.torrezo.lib_bluetooth.DoorSdk
import com.torrezo.lib_bluetooth.constant.ResultCode
import com.torrezo.lib_bluetooth.model.BluetoothHouseInfo
import com.torrezo.lib_bluetooth.model.DoorOpenResult
import com.torrezo.lib_bluetooth.model.PostLogInfo
import com.torrezo.lib_bluetooth.model.ScanResult
import com.torrezo.lib_request.helper.PostLogHelper
import com.torrezo.lib_ui.utils.setVisible
import com.torrezo.lib_ui.widget.toast.showError
import com.torrezo.lib_ui.widget.toast.showSuccess
import com.permissionx.guolindev.PermissionX

import java.net.URLDecoder
import java.util.Timer
import java.util.TimerTask

import kotlin.math.abs

/**
 * Acts as its own SensorEventListener, registered in onResume and removed in onStop and onDestroy,
 * so shakes are detected from resume until stop.
 */
class DoorOpenFragment : RouterFragment<FragmentDoorOpenBinding>(), SensorEventListener {

    private val TAG = "DoorOpenFragment"

    /**
     * Houses the door can be opened for, filled in initData and read on each tap; an empty list
     * gives an error toast instead of an attempt.
     */
    private val houseList = mutableListOf<BluetoothHouseInfo>()

    private val userImpl by lazy { IUser.get() }
    private val houseImpl by lazy { IHouse.get() }

    /**
     * Read only by the invite span's click handler, which puts its addressId into a bundle.
     */
    private var mDefaultHouseInfo: HouseInfo? = null

    override fun initView() {
        super.initView()
        PermissionX.init(this@DoorOpenFragment)
            .permissions(
                arrayListOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ).apply {
                    // Bluetooth runtime permissions exist only from Android 12 (API 31), so older
                    // versions request just the two location permissions.
                    if (Build.VERSION.SDK_INT >= VERSION_CODES.S) {
                        add(Manifest.permission.BLUETOOTH_SCAN)
                        add(Manifest.permission.BLUETOOTH_ADVERTISE)
                        add(Manifest.permission.BLUETOOTH_CONNECT)
                    }
                }
            )
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // Set only when every requested permission is granted; a partial grant leaves
                    // both flags false, so taps and shakes just show the permission toast.
                    isHaveLocationPermission = true
                    //判断手机蓝牙是否可用
                    if (!isSupportBluetooth()) {
                        showError("该手机不支持蓝牙功能")
                        // Waits one second so the error toast can be seen before leaving the
                        // screen.
                        UIHandler.runOnUiThread(1000) {
                            popBackStack()
                        }
                    } else if (!isOpenBluetooth()) {
                        //蓝牙未打开时尝试打开
                        isEnableBluetooth = getBluetoothAdapter().enable()
                    } else {
                        isEnableBluetooth = true
                    }
                }
            }
        mSensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager // 实例化感应器
        mSensor =
            mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) // 获取加速度传感器，只确定是否摇一摇，所以只需用到加速度
        mVibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // Holds a single stream; load returns the sound ID that playShakeAudio later passes to
        // play.
        mSoundPool = SoundPool(1, AudioManager.STREAM_MUSIC, 0)
        mMusicStreamId = mSoundPool?.load(requireContext(), R.raw.opendoor, 1)!!

        val mAudioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val sound: Int = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val max: Int = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Plays the sound at the same fraction of full scale as the current music volume, e.g.
        // volume 5 of max 15 gives 0.33 for both channels.
        mPlayVolume = (sound * 1.0 / max).toFloat()
        binding.run {
            this.mTitle.setOnAction {
                navigate(R.id.action_doorOpenFragment_to_doorOpenSettingFragment)
            }
            this.mTvInvite.setOnClickListener {
                IUser.get()?.showMemberAddSheet(
                    null,
                    parentFragmentManager,
                    { dialog, _ -> dialog?.dismiss() },
                    null,
                    null
                )
            }
        }
        // Shared entry point for manual taps, the automatic attempt in initData and shakes through
        // vibratorPhone.
        binding.mIvDoor.setOnClickListener {
            if (isHaveLocationPermission && isEnableBluetooth) {
                if (houseList.isNotEmpty()) {
                    // Prefers the house whose addressId matches the currently selected house; e.g.
                    // with houses at addresses 1 and 2 and current house 2 the second is used,
                    // while current house 3 or no current house falls back to the first entry.
                    var bluetoothHouseInfo = houseList.firstOrNull {
                        it.addressId == houseImpl?.currentHouse?.value?.addressId
                    }
                    if (bluetoothHouseInfo == null) {
                        bluetoothHouseInfo = houseList.first()
                    }
                    isOpening = true
                    binding.mTvTip.text = "开门中"
                    binding.mRb.startRippleAnimation()
                    binding.mIvDoor.setImageResource(R.drawable.ft_community_bg_close_door)
                    binding.mTvErrorTip.setVisible(false)
                    binding.mTvInvite.setVisible(false)
                    // Pairs with mEndTime set in onResult; postLog reports the difference between
                    // the two.
                    mStartTime = System.currentTimeMillis()
                    DoorSdk.openDoor(bluetoothHouseInfo,
                        object : DoorSdk.DoorOpenListener {
                            override fun onResult(result: DoorOpenResult) {
                                mEndTime = System.currentTimeMillis()
                                binding.mRb.stopRippleAnimation()
                                if (result.code == ResultCode.STATE_SUCCESS) {
                                    binding.mIvDoor.isEnabled = true
                                    playShakeAudio()
                                    binding.mRb.stopRippleAnimation()
                                    binding.mTvTip.text = "开门成功"
                                    isOpening = false
                                    binding.mIvDoor.setImageResource(R.drawable.ft_community_bg_open_door)
                                    // The invite button comes back only when the current house
                                    // reports the user as owner.
                                    binding.mTvInvite.setVisible(IHouse.get()?.currentHouse?.value?.isOwner() == true)
                                } else {
                                    binding.mIvDoor.isEnabled = true
                                    isOpening = false
                                    binding.mRb.stopRippleAnimation()
                                    binding.mTvTip.text = "开门失败"
                                    binding.mTvErrorTip.text = ResultCode.codeToMeans(result.code)
                                    binding.mTvErrorTip.setVisible(true)
                                    binding.mIvDoor.setImageResource(R.drawable.ft_community_bg_open_door_error)
                                }
                                // Runs for both success and failure, so every finished attempt is
                                // logged.
                                postLog(result)
                            }

                            // Keeps only the latest scan list the SDK reports, which postLog
                            // attaches to the upload.
                            override fun onScanList(scanList: List<ScanResult>) {
                                mScanList.clear()
                                mScanList.addAll(scanList)
                            }

                        }
                    )
                } else {
                    showError("你账号无房屋数据")
                }

            } else {
                showError("申请权限")
            }
        }

    }

    override fun initData() {
        super.initData()
        // The argument is URL-encoded JSON of a house array; it is decoded, parsed by Moshi as a
        // list of BluetoothHouseInfo, stored locally and handed to DoorSdk, and a null parse
        // becomes an empty list.
        arguments?.getString("json")?.let {
            // If decoding or parsing throws, the exception is swallowed before addAll, leaving the
            // local list empty and DoorSdk's list untouched.
            try {
                val adapter = MoshiUtils.getInstance()
                    .fromJson(
                        URLDecoder.decode(it, "UTF-8"),
                        List::class.java,
                        BluetoothHouseInfo::class.java
                    ) as MutableList<BluetoothHouseInfo>?
                val result = adapter ?: mutableListOf()
                houseList.addAll(result)
                DoorSdk.setHouseList(result)
            } catch (e: Exception) {
            }

        } ?: kotlin.run {
            // Without an argument, reuses whatever house list DoorSdk already holds.
            houseList.addAll(DoorSdk.getHouseList())
        }

        // The permission callback sets these flags asynchronously, so this automatic attempt
        // happens only if that callback has already run with everything granted and Bluetooth on
        // or being enabled.
        if (isHaveLocationPermission && isEnableBluetooth) {
            binding.mIvDoor.performClick()
        }
    }

    override fun onStop() {
        super.onStop()
        mSensorManager?.unregisterListener(
            this,
            mSensor
        ) //取消监听
    }

    override fun onResume() {
        super.onResume()
        mSensorManager?.registerListener(
            this,
            mSensor,
            SensorManager.SENSOR_DELAY_GAME
        ) //获取加速度感应器，用于监听摇一摇
    }

    override fun onSensorChanged(event: SensorEvent?) {
        val sensorType = event?.sensor?.type
        if (event != null && sensorType == Sensor.TYPE_ACCELEROMETER) {
            val values = event.values
            val x = values[0] //x轴方向的重力加速度，向右为正
            val y = values[1] //y轴方向的重力加速度，向前为正
            val z = values[2] //z轴方向的重力加速度，向上为正
            // 任一轴向的加速度大于15时发生震动
            if (abs(x) > 15f || abs(y) > 15f || abs(z) > 15f) {
                vibratorPhone()
            }
        }
    }

    /**
     * Used as message code 0 in mShakeHandler, where it clears isPlayAudio.
     */
    private var PlayAudioOver = 0
    override fun onDestroy() {
        // Frees DoorSdk and SoundPool resources; nulling the pool turns later playShakeAudio calls
        // into no-ops through the safe call.
        DoorSdk.release()
        mSoundPool?.release()
        mSoundPool = null
        mSensorManager?.unregisterListener(
            this,
            mSensor
        ) //取消监听
        super.onDestroy()
    }

    private var mSensorManager: SensorManager? = null
    private var mVibrator: Vibrator? = null
    private var mSensor: Sensor? = null
    private var isVibrator = false
    private var isPlayAudio = false
    private var mSoundPool: SoundPool? = null
    private var mMusicStreamId = 0

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    /**
     * Builds text whose whole length is one underlined clickable span; a click fills a bundle with
     * the default house's addressId and shows a success toast.
     */
    private fun createInviteContent(content: String): SpannableString {
        val ss = SpannableString(content)
        val textLength = 0
        val maxTextLength = content.length + textLength
        ss.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }

            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("addressId", mDefaultHouseInfo?.addressId)
                showSuccess("跳转邀请成员")
            }
        }, textLength, maxTextLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss
    }

    /**
     * Same span layout as createInviteContent, with a click that only shows a toast.
     */
    private fun createAuthorizationContent(content: String): SpannableString {
        val ss = SpannableString(content)
        val textLength = 0
        val maxTextLength = content.length + textLength
        ss.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }

            override fun onClick(widget: View) {
                showSuccess("跳转帮助与反馈")
            }
        }, textLength, maxTextLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss
    }

    /**
     * Set true when an attempt starts and false when its result arrives.
     */
    var isOpening = true
    private val VibratorOver = 1
    /**
     * Bound to the main looper, so flags cleared here change on the UI thread even though the
     * Timer fires on its own thread; msg.what picks the flag, 1 for vibration and 0 for audio.
     */
    private val mShakeHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                VibratorOver -> {
                    isVibrator = false
                }
                PlayAudioOver -> {
                    isPlayAudio = false
                }
            }
        }
    }

    /**
     * Each accepted shake taps the door button, so it goes through the same permission and house
     * checks as a manual tap, then vibrates for 300 ms.
     */
    private fun vibratorPhone() {
        if (!isVibrator) {
            isVibrator = true
            binding.mIvDoor.performClick()
            mVibrator?.vibrate(300)
            // The delay is 1000 ms, so isVibrator is reset once the main thread handles the
            // message after that; until then further shake samples are ignored.
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    mShakeHandler.sendEmptyMessage(VibratorOver)
                    // Cancelling after the single run ends the Timer's background thread.
                    timer.cancel()
                }
            }, 1000)
        }
    }

    /**
     * 是否有蓝牙及定位权限
     */
    private var isHaveLocationPermission = false

    /**
     * 是否打开了蓝牙
     */
    private var isEnableBluetooth = false

    private var mPlayVolume = 0f
    fun playShakeAudio() {
        // isPlayAudio blocks replays for one second after each start, so several successes within
        // that window play the sound once.
        if (!isPlayAudio) {
            isPlayAudio = true
            mSoundPool?.play(
                mMusicStreamId, // 返回load方法中返回的ID
                mPlayVolume, // 左声道音量0～1
                mPlayVolume, // 右声道音量0～1
                1, // 指定播放的优先级（0为最低）
                0, // 指定循环播放（-1永久循环）
                1f // 指定播放的比率，数值可从0.5到2，1为正常比率
            )
            UIHandler.runOnUiThread(1000) {
                isPlayAudio = false
            }
        }
    }

    /**
     * Checks for Bluetooth Low Energy support, not just classic Bluetooth, using DoorSdk's
     * context.
     */
    private fun isSupportBluetooth(): Boolean {
        return DoorSdk.getContext().packageManager
            .hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
    }

    private fun getBluetoothAdapter(): BluetoothAdapter {
        val bluetoothManager =
            DoorSdk.getContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        return bluetoothManager.adapter
    }

    private fun isOpenBluetooth(): Boolean {
        val bluetoothAdapter = getBluetoothAdapter()
        return bluetoothAdapter.isEnabled
    }

    private var mStartTime = 0L
    var mEndTime = 0L
    val mScanList = mutableListOf<ScanResult>()
    /**
     * Elapsed time is end minus start, e.g. 1000 and 3500 give 2500 ms; the user's phone, or an
     * empty string when it is unavailable, is set on DoorSdk before the JSON is posted.
     */
    fun postLog(doorOpenResult: DoorOpenResult) {
        val useCostMiillisecond = mEndTime - mStartTime
        val postLogInfo = PostLogInfo(doorOpenResult, useCostMiillisecond, mScanList)
        DoorSdk.setUsePhone(userImpl?.userPhone ?: "")
        PostLogHelper.postLog(postLogInfo.createJson())
    }

}
