/*
 * Collects the home Wi-Fi name and password for one step of the device setup flow. initView first
 * asks for coarse and fine location permission, and it wires the password field, visibility
 * toggle, SSID row and main button only if both are granted. initObserver watches Wi-Fi state and,
 * for a connected network whose name lacks "5G", fills in the SSID and restores any saved password
 * from ObjectBoxProvider.ssidBox. The main button saves the pair, copies it into
 * vm.configDeviceInfo and hands control to ConfigDeviceNavigator.
 */
package cn.daltalin.android.rn.ld_device.fragment.config_device

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.provider.Settings
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log

import cn.daltalin.android.rn.ld_common.R
import cn.daltalin.android.rn.ld_device.data.SsidInfo
import cn.daltalin.android.rn.ld_device.data.SsidInfo_
import cn.daltalin.android.rn.ld_device.databinding.FragmentSelectWifiBinding
import cn.daltalin.android.rn.ld_device.persistence.ObjectBoxProvider
import cn.daltalin.android.rn.ld_device.util.ConfigDeviceNavigator

import com.torrezo.lib_base.bindAdapter.ViewBindingAdapter.setViewDrawable
import com.torrezo.lib_base.ext.getColor
import com.torrezo.lib_base.ext.getDrawable
import com.torrezo.lib_base.utils.SystemUtil
import com.torrezo.lib_base.utils.WifiLiveData
import com.torrezo.lib_base.utils.WifiState
import com.torrezo.lib_base.utils.WifiTools
import com.torrezo.lib_ui.widget.TorrezoDialog
import com.torrezo.lib_ui.widget.toast.showWarning
import com.permissionx.guolindev.PermissionX

/**
 * The SSID is never typed in: tvSsid is filled only by the Wi-Fi observer, while etPwd is user
 * input or a restored password.
 */
class SelectWifiFragment : BaseConfigDeviceFragment<FragmentSelectWifiBinding>() {

    /**
     * Used only by the Log.d call in the Wi-Fi observer.
     */
    private val TAG = "SelectWifiFragment"

    //输入事件
    @SuppressLint("MissingPermission", "SetTextI18n")
    override fun initView() {
        super.initView()

        // Every listener below is attached inside this callback and only when allGranted is true.
        // If either permission is refused, a warning toast appears and no view in this fragment
        // gets a listener.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ).request { allGranted, _, _ ->

                if (allGranted) {
                    //申请权限后 再次判断一下
                    if (!isOpenLocationService()) {
                        // This is only a prompt. The code goes on to wire the views even when
                        // location service stays off.
                        showLocationSettingsDialog()
                    }

                    binding.let {

                        // Only afterTextChanged acts; the other two callbacks are empty but
                        // required by TextWatcher.
                        it.etPwd.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {
                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {
                            }

                            override fun afterTextChanged(s: Editable?) {
                                // The button follows the password length. Typing "a" enables it,
                                // and deleting that character disables it again. The same empty
                                // check drives the border style.
                                it.mainButton.isEnabled = !(s.isNullOrEmpty())
                                setPwdSelected(!(s.isNullOrEmpty()))
                            }

                        })
                        // Puts the cursor after any text already in the field, such as a password
                        // restored by the observer before this callback ran.
                        it.etPwd.setSelection(it.etPwd.text!!.length)
                        // Starts masked. The ivPwdSwitch handler compares against this exact flag
                        // pair.
                        it.etPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

                        //切换密码是否显示
                        it.ivPwdSwitch.setOnClickListener {
                            // The masked value is the exact pair TEXT with PASSWORD. showPwd(true)
                            // sets TEXT with VISIBLE_PASSWORD, so any other inputType
                            // counts as shown and the next click hides it.
                            if (binding.etPwd.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                                showPwd(true)
                            } else {
                                showPwd(false)
                            }
                        }

                        // Tapping the SSID row is the only way to change networks here. It opens
                        // wireless settings when location service is on; otherwise it repeats the
                        // location prompt.
                        it.llSsid.setOnClickListener {
                            val locationServiceOpen = isOpenLocationService()
                            if (locationServiceOpen) {
                                SystemUtil.openWirelessSettings(requireContext())
                            } else {
                                showLocationSettingsDialog()
                            }
                        }

                        // Whatever the fields show at click time is both saved and passed on to
                        // the next step.
                        it.mainButton.setOnClickListener {
                            //将用户输入的WIFI 账户密码保存至数据库中
                            //1. 先查询，如果存在 删除再插入数据
                            val infoList = ObjectBoxProvider.ssidBox
                                .query(SsidInfo_.ssid.equal(binding.tvSsid.text.toString())).build()
                                .find()
                            // Deleting every record with the same SSID before put means that
                            // saving one network twice leaves a single record holding the latest
                            // password.
                            if (infoList.isNotEmpty()) {
                                ObjectBoxProvider.ssidBox.remove(infoList)
                            }
                            ObjectBoxProvider.ssidBox.put(
                                SsidInfo(
                                    ssid = binding.tvSsid.text.toString(),
                                    pwd = binding.etPwd.text.toString()
                                )
                            )

                            // These values are written before navigate, so ConfigDeviceNavigator
                            // receives the filled-in configDeviceInfo.
                            vm.configDeviceInfo.wifiAccount = binding.tvSsid.text.toString()
                            vm.configDeviceInfo.wifiPassword = binding.etPwd.text.toString()
                            ConfigDeviceNavigator.navigate(
                                vm.configDeviceInfo,
                                this@SelectWifiFragment
                            )
                        }

                    }
                } else {
                    "需要地理位置权限".showWarning()
                }
            }


    }

    //wifi 状态观察
    override fun initObserver() {
        super.initObserver()
        // A new WifiLiveData is observed per view lifecycle, so it stops when the view is
        // destroyed. Updates that arrive while the fragment is not resumed are dropped.
        WifiLiveData().observe(viewLifecycleOwner) { state ->
            if (!isResumed) {
                // A dropped state is not replayed on resume. The fields keep whatever the last
                // handled state set.
                return@observe
            }
            Log.d(TAG, "state:" + viewLifecycleOwner.lifecycle.currentState)
            binding.let {
                when (state) {
                    //没有连接任何 wifi
                    !is WifiState.Connected -> {
                        // With no Wi-Fi connection the SSID row is greyed, but tvSsid keeps its
                        // previous text.
                        setSSidSelected(false)
                        // The "not connected" dialog appears only when location service is on.
                        // With it off, this state shows no prompt. Each qualifying update opens a
                        // new dialog.
                        if (isOpenLocationService()) {
                            TorrezoDialog(requireContext())
                                .requireTitle("提示").requireMessage("手机未连接到家庭WIFI")
                                .requireNegative(onClick = {
                                    it?.dismiss()
                                }).requirePositive("连接WIFI", onClick = {
                                    it?.dismiss()
                                    SystemUtil.openWirelessSettings(requireContext())
                                }).show(parentFragmentManager, null)
                        }
                    }
                    //已连接到 WIFI
                    else -> {
                        val wifiSsid = WifiTools.instance.getWifiSsid()
                        // The 5GHz check looks only at the name and ignores case. "Home-5g" is
                        // rejected with a dialog, while "Home" goes to the 2.4GHz branch.
                        if (wifiSsid.contains("5G", true)) {
                            setSSidSelected(false)
                            //如果连接的是5G WIFI 则提示切换至2.4G
                            TorrezoDialog(requireContext())
                                .requireTitle("提示").requireMessage("当前连接的是5GHz-WIFI，该设备暂不支持，请切换至2.4GHz-WIFI")
                                .requireNegative(onClick = {
                                    it?.dismiss()
                                }).requirePositive("切换WIFI", onClick = {
                                    it?.dismiss()
                                    val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                                    requireContext().startActivity(intent)
                                }).show(parentFragmentManager, null)
                        } else {
                            //2.4G WIFI
                            //查询是否存在该WIFI密码信息 默认填上
                            binding.tvSsid.text = wifiSsid
                            // The 2.4GHz branch is the only place that marks the SSID row
                            // selected.
                            setSSidSelected(true)
                            // Looks up a password saved earlier for this exact SSID. Because the
                            // main button replaces older records, at most one match is expected.
                            val find = ObjectBoxProvider.ssidBox.query(SsidInfo_.ssid.equal(wifiSsid))
                                .build().find()
                            if (find.isNotEmpty()) {
                                binding.etPwd.setText(find.first().pwd)
                                // A restored password is shown in clear text rather than masked.
                                showPwd(true)
                                setPwdSelected(true)

                                // The TextWatcher exists only after permissions are granted, so
                                // the button is enabled here directly instead of relying on
                                // setText to trigger it.
                                binding.mainButton.isEnabled = true
                            }
                        }

                    }

                }
            }
        }

    }


    /**
     * Adds nothing beyond the base class.
     */
    override fun initData() {
        super.initData()
    }

    /**
     * 是否显示密码
     */
    private fun showPwd(flag: Boolean) {
        if (flag) {
            binding.etPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            binding.ivPwdSwitch.setImageDrawable(getDrawable(requireContext(), R.drawable.ld_device_icon_pwd_show))
        } else {
            binding.etPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.ivPwdSwitch.setImageDrawable(getDrawable(requireContext(), R.drawable.ld_device_icon_pwd_hide))
        }
    }

    /**
     * WIFI 输入框选中状态切换
     */
    private fun setSSidSelected(flag: Boolean) {
        // ivSsid.isSelected follows the flag. Selected uses color_303030 for the text and stroke;
        // unselected uses color_c7c7c7. The white fill, stroke width and radii are the same either
        // way.
        binding.ivSsid.isSelected = flag
        if (flag) {
            binding.tvSsid.setTextColor(getColor(requireContext(), R.color.color_303030))
            setViewDrawable(binding.llSsid,
                color = getColor(requireContext(), R.color.color_ffffff),
                radius = 8, topLeftRadius = 0, topRightRadius = 0, bottomLeftRadius = 0, bottomRightRadius = 0,
                strokeColor = getColor(requireContext(), R.color.color_303030),
                strokeWidth = 1
            )
        } else {
            binding.tvSsid.setTextColor(getColor(requireContext(), R.color.color_c7c7c7))
            setViewDrawable(binding.llSsid,
                color = getColor(requireContext(), R.color.color_ffffff),
                radius = 8, topLeftRadius = 0, topRightRadius = 0, bottomLeftRadius = 0, bottomRightRadius = 0,
                strokeColor = getColor(requireContext(), R.color.color_c7c7c7),
                strokeWidth = 1
            )
        }
    }

    /**
     * 输入密码输入框状态切换
     */
    fun setPwdSelected(flag: Boolean) {
        // Unlike the SSID style, this one leaves the text colour alone and changes only
        // ivPwd.isSelected and the llPwd stroke colour.
        binding.ivPwd.isSelected = flag
        if (flag) {
            setViewDrawable(binding.llPwd,
                color = getColor(requireContext(), R.color.color_ffffff),
                radius = 8, topLeftRadius = 0, topRightRadius = 0, bottomLeftRadius = 0, bottomRightRadius = 0,
                strokeColor = getColor(requireContext(), R.color.color_303030),
                strokeWidth = 1
            )
        } else {
            setViewDrawable(binding.llPwd,
                color = getColor(requireContext(), R.color.color_ffffff),
                radius = 8, topLeftRadius = 0, topRightRadius = 0, bottomLeftRadius = 0, bottomRightRadius = 0,
                strokeColor = getColor(requireContext(), R.color.color_c7c7c7),
                strokeWidth = 1
            )
        }
    }


    /**
     * 是否开启定位服务
     */
    private fun isOpenLocationService(): Boolean {
        // Every location check in this fragment goes through here, so the permission callback, the
        // SSID row and the Wi-Fi observer all use the same test.
        return SystemUtil.checkIsLocationEnable(requireContext())
    }

    /**
     * 提示手机未打开定位服务
     */
    private fun showLocationSettingsDialog() {
        // Negative only dismisses. Positive dismisses and then opens the system location settings.
        // Each call builds a new dialog on parentFragmentManager with no tag.
        TorrezoDialog(requireContext())
            .requireTitle("提示").requireMessage("请打开手机定位服务")
            .requireNegative(onClick = {
                it?.dismiss()
            }).requirePositive("前往打开", onClick = {
                //跳转到系统定位设置页面
                it?.dismiss()
                SystemUtil.openLocationSettings(requireContext())
            }).show(parentFragmentManager, null)
    }
}
