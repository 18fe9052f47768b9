/*
 * Works out and performs the next step of the device network-configuration flow from the current
 * screen and the state held in ConfigDeviceInfo. Each public entry point feeds into handle. handle
 * packs the info into a Bundle and first branches on configDeviceWay, which routes
 * gateway-networked products and the gateway-networking way on their own. Otherwise it branches on
 * the current fragment's runtime simple class name to pick a Router target. commonNavigate then
 * picks plain or result-returning navigation, and the Router-based helpers also attach the info as
 * URL-encoded Moshi JSON. finish pops the config graph, and both dialogs call it when dismissed.
 */
package cn.daltalin.android.rn.ld_device.util

import android.os.Bundle
import android.util.Log

import androidx.navigation.NavOptions

import cn.daltalin.android.rn.ld_common.constant.TypeConfigDevice
import cn.daltalin.android.rn.ld_common.data.ConfigDeviceInfo
import cn.daltalin.android.rn.ld_common.data.ConfigTokenInfo
import cn.daltalin.android.rn.ld_common.data.Product
import cn.daltalin.android.rn.ld_common.json.MoshiUtils
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.router.navigate as routerNavigate
import cn.daltalin.android.rn.ld_device.R
import cn.daltalin.android.rn.ld_device.repo.ProductRepo

import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.ext.getString
import com.torrezo.lib_ui.widget.TorrezoDialog
import com.torrezo.lib_ui.widget.toast.showWarning

import java.net.URLEncoder

/**
 * Holds no mutable state, so every decision comes only from the arguments of each call.
 */
object ConfigDeviceNavigator {

    //<editor-fold defaultstate="collapsed" desc="Router Fragment">
    private const val TAG = "ConfigDeviceNavigator"
    
    /**
     * handle compares these values with currentFragment.javaClass.simpleName, so each must match
     * its fragment's class name exactly; renaming a fragment class without updating its constant
     * makes handle silently do nothing for that screen.
     */
    const val PRODUCTS = "ProductsFragment"

    private const val GATEWAY_LIST = "GatewayListFragment"

    private const val GUIDE_INIT = "GuideOfInitFragment"
    private const val GUIDE_RESET = "GuideOfResetFragment"
    private const val GUIDE_SCAN = "GuideOfScanFragment"

    private const val CONFIGURING_DEVICE = "ConfiguringDeviceFragment"

    private const val CONNECT_AP = "ConnectApFragment"

    private const val SELECT_WIFI = "SelectWifiFragment"

    private const val SELECT_CONFIG_WAY = "SelectConfigWayFragment"

    private const val CONFIG_FAILED = "ConfigDeviceFailedFragment"

    private const val CONFIG_SUCCESS = "ConfigDeviceSuccessFragment"

    private const val ZXING = "ZxingFragment"

    /**
     * RN is matched twice: in the gateway-networking branch, where it jumps to the success page,
     * and in the entry branch next to PRODUCTS and SEARCH.
     */
    const val RN = "RNEquipFragment"

    private const val DEVICE_HAS_BIND = "DeviceHasBindFragment"

    const val SEARCH = "SearchDeviceFragment"

    private const val NO_GATEWAY = "NO_GATEWAY"
    //</editor-fold>

    fun navigate(
        info: ConfigDeviceInfo,
        currentFragment: RouterFragment<*>,
        optsBuilder: ((NavOptions.Builder) -> NavOptions.Builder)? = null,
    ) {
        // No requestCode and no onResult are passed, so commonNavigate always takes its plain
        // navigate path and nothing is returned to the caller.
        handle(info, currentFragment, optsBuilder = optsBuilder)
    }

    /**
     * 原生页面跳转 rn 设备配网 【产品列表==》配网==》设备绑定成功/失败==》完成】
     */
    suspend fun navigateOnlyForRn(
        pid: Int,
        did: String,
        currentFragment: RouterFragment<*>,
        requestCode: String?,
        args: Bundle? = null,
        optsBuilder: ((NavOptions.Builder) -> NavOptions.Builder)? = null,
        onResult: ((resultKey: String, result: Bundle) -> Unit)? = null
    ) {
        // Awaited before the lookup on the next line, so getProductById runs only after the list
        // call has finished.
        ProductRepo.getProductList(false)
        val product: Product? = ProductRepo.getProductById(pid)
        // The way is fixed to TYPE_GATEWAY_NETWORKING with an empty ConfigTokenInfo, so handle's
        // first when alone decides the outcome and the per-screen routing is never reached.
        val info = ConfigDeviceInfo(
            product = if (product != null) product else {
                // Warns the user but keeps going with a placeholder product instead of stopping.
                showWarning("产品列表没有该设备")
                // configNetModel "3" makes isNetworkingDevice true, so an unknown pid still routes
                // normally; e.g. pid 42 missing from the list gives a Product with productId 42
                // and model "3", and a call from the RN screen then opens CONFIG_SUCCESS.
                Product(productId = pid, configNetModel = "3")
            },
            tokenInfo = ConfigTokenInfo(),
            configDeviceWay = TypeConfigDevice.TYPE_GATEWAY_NETWORKING,
            did = did,
        )
        handle(info, currentFragment, requestCode, args, optsBuilder, onResult)
    }

    /**
     * Same as navigate but carries requestCode and onResult; with a null onResult commonNavigate
     * falls back to plain navigation and requestCode is not used.
     */
    fun navigateWithResult(
        info: ConfigDeviceInfo,
        currentFragment: RouterFragment<*>,
        requestCode: String,
        args: Bundle? = null,
        optsBuilder: ((NavOptions.Builder) -> NavOptions.Builder)? = null,
        onResult: ((resultKey: String, result: Bundle) -> Unit)? = null
    ) {
        handle(info, currentFragment, requestCode, args, optsBuilder, onResult)
    }

    /**
     * Performs at most one navigation or one dialog per call; any pairing of configDeviceWay and
     * current screen that no branch matches leaves the user where they are.
     */
    private fun handle(
        info: ConfigDeviceInfo,
        currentFragment: RouterFragment<*>,
        requestCode: String? = null,
        args: Bundle? = null,
        optsBuilder: ((NavOptions.Builder) -> NavOptions.Builder)? = null,
        onResult: ((resultKey: String, result: Bundle) -> Unit)? = null
    ) {
        // A new Bundle for each call; the info goes under "configDeviceInfo", which the
        // Router-based helpers read back to add the JSON copy.
        val bundle = Bundle()
        bundle.putParcelable("configDeviceInfo", info)
        // putAll runs after the info is stored, so an args entry keyed "configDeviceInfo" replaces
        // the info passed in.
        if (args != null) {
            bundle.putAll(args)
        }

        // First split is by how the flow was entered; only the four ways in the first branch can
        // reach the per-screen routing below, and any way not listed returns without navigating.
        when (info.configDeviceWay) {
            // For these ways a gateway-networked product (model "3", "5" or "9") goes to gateway
            // selection ahead of any guide or Wi-Fi step; every other product falls through to the
            // screen-based when.
            TypeConfigDevice.TYPE_CLICK, TypeConfigDevice.TYPE_RESET, TypeConfigDevice.TYPE_RETRY, TypeConfigDevice.TYPE_RECONNECT-> {
                if (isNetworkingDevice(info = info)) {
                    Log.d(TAG, "isNetworkingDevice")
                    commonNavigate(
                        currentFragment = currentFragment,
                        router = Router.SELECT_GATEWAY,
                        requestCode = requestCode,
                        bundle = bundle,
                        optsBuilder = optsBuilder,
                        onResult = onResult
                    )
                    return
                }
            }
            // This branch always returns. From RN it opens the success page and from the success
            // page it ends the flow; on any other screen, or for a non-networking product, it does
            // nothing.
            TypeConfigDevice.TYPE_GATEWAY_NETWORKING -> {

                if (isNetworkingDevice(info = info)) {
                    when (currentFragment.javaClass.simpleName) {
                        RN -> {
                            commonNavigate(
                                currentFragment = currentFragment,
                                router = Router.CONFIG_SUCCESS,
                                requestCode = requestCode,
                                bundle = bundle,
                                optsBuilder = optsBuilder,
                                onResult = onResult
                            )
                            return
                        }
                        CONFIG_SUCCESS -> {
                            finish(currentFragment = currentFragment)
                            return
                        }
                    }
                }
                return
            }
            else -> return
        }

        // Routing keyed on the current screen; a screen absent from this when, or a branch whose
        // data matches no case, leaves the user where they are.
        when (currentFragment.javaClass.simpleName) {
            // Entry screens; the guide and way logic below runs only when scanGuide is empty, so a
            // product with a scan guide gets no navigation from here.
            PRODUCTS, SEARCH, RN -> {
                //step 1. 判断有无添加前引导
                if (info.scanGuide.isEmpty()) {
                    //有无初始化引导
                    if (info.initGuide.isNotEmpty()) {
                        //初始化引导
                        commonNavigate(
                            currentFragment = currentFragment,
                            router = Router.GUIDE_INIT,
                            requestCode = requestCode,
                            bundle = bundle,
                            optsBuilder = optsBuilder,
                            onResult = onResult
                        )
                    } else {
                        //判断有几个配网方式
                        if (info.product.netConfigWays.size > 1) {
                            // With more than one entry in netConfigWays the user chooses the way;
                            // otherwise the product's single configNetModel is copied into
                            // info.configNetworkWay and decides the next step.
                            commonNavigate(
                                currentFragment = currentFragment,
                                router = Router.SELECT_CONFIG_WAY,
                                requestCode = requestCode,
                                bundle = bundle,
                                optsBuilder = optsBuilder,
                                onResult = onResult
                            )
                        } else {
                            // 配网方式(1 AP配网，2 配置wifi，4 有线配网)
                            info.configNetworkWay = info.product.configNetModel
                            // Worked case: model "2" leads to SELECT_WIFI and "4" to CONFIGURING,
                            // while a value such as "3" or "5" matches neither case and no
                            // navigation happens.
                            when (info.configNetworkWay) {
                                "1", "2" -> {
                                    commonNavigate(
                                        currentFragment = currentFragment,
                                        router = Router.SELECT_WIFI,
                                        requestCode = requestCode,
                                        bundle = bundle,
                                        optsBuilder = optsBuilder,
                                        onResult = onResult
                                    )
                                    return
                                }

                                "4" -> {
                                    commonNavigate(
                                        currentFragment = currentFragment,
                                        router = Router.CONFIGURING,
                                        requestCode = requestCode,
                                        bundle = bundle,
                                        optsBuilder = optsBuilder,
                                        onResult = onResult
                                    )
                                    return
                                }
                            }
                        }
                    }
                }
            }
            // The scan screens have no next step defined here, so handle returns without acting.
            ZXING -> {
            }
            GUIDE_SCAN -> {
            }
            //指引页- 》
            GUIDE_INIT -> {
                //判断是否需要选择配网方式
                if (info.indicatorLightIsTrue) {

                    //判断有几个配网方式
                    if (info.product.netConfigWays.size > 1) {
                        // Reached only when indicatorLightIsTrue; this way choice repeats the
                        // entry screens' logic and the GUIDE_RESET copy, so a change to one
                        // usually needs the same change in the other two.
                        commonNavigate(
                            currentFragment = currentFragment,
                            router = Router.SELECT_CONFIG_WAY,
                            requestCode = requestCode,
                            bundle = bundle,
                            optsBuilder = optsBuilder,
                            onResult = onResult
                        )
                    } else {
                        // 配网方式(1 AP配网，2 配置wifi，4 有线配网)
                        info.configNetworkWay = info.product.configNetModel
                        when (info.configNetworkWay) {
                            "1", "2" -> {
                                commonNavigate(
                                    currentFragment = currentFragment,
                                    router = Router.SELECT_WIFI,
                                    requestCode = requestCode,
                                    bundle = bundle,
                                    optsBuilder = optsBuilder,
                                    onResult = onResult
                                )
                                return
                            }

                            "4" -> {
                                commonNavigate(
                                    currentFragment = currentFragment,
                                    router = Router.CONFIGURING,
                                    requestCode = requestCode,
                                    bundle = bundle,
                                    optsBuilder = optsBuilder,
                                    onResult = onResult
                                )
                                return
                            }
                        }
                    }
                } else {
                    //重置指引
                    if (info.resetGuide.isNotEmpty()) {
                        // Light not confirmed: open the reset guide if the product has one.
                        commonNavigate(
                            currentFragment = currentFragment,
                            router = Router.GUIDE_RESET,
                            requestCode = requestCode,
                            bundle = bundle,
                            optsBuilder = optsBuilder,
                            onResult = onResult
                        )
                        return
                    }
                    // No reset guide: the dialog's button calls finish, so the user leaves the
                    // config flow instead of retrying.
                    showNoResetGuideDialog(currentFragment)
                }
            }

            GUIDE_RESET -> {
                // Same decision as GUIDE_INIT, except that without the light and with a non-empty
                // resetGuide it navigates from GUIDE_RESET to GUIDE_RESET again.
                if (info.indicatorLightIsTrue) {

                    //判断有几个配网方式
                    if (info.product.netConfigWays.size > 1) {
                        commonNavigate(
                            currentFragment = currentFragment,
                            router = Router.SELECT_CONFIG_WAY,
                            requestCode = requestCode,
                            bundle = bundle,
                            optsBuilder = optsBuilder,
                            onResult = onResult
                        )
                    } else {
                        // 配网方式(1 AP配网，2 配置wifi，4 有线配网)
                        info.configNetworkWay = info.product.configNetModel
                        when (info.configNetworkWay) {
                            "1", "2" -> {
                                commonNavigate(
                                    currentFragment = currentFragment,
                                    router = Router.SELECT_WIFI,
                                    requestCode = requestCode,
                                    bundle = bundle,
                                    optsBuilder = optsBuilder,
                                    onResult = onResult
                                )
                                return
                            }

                            "4" -> {
                                commonNavigate(
                                    currentFragment = currentFragment,
                                    router = Router.CONFIGURING,
                                    requestCode = requestCode,
                                    bundle = bundle,
                                    optsBuilder = optsBuilder,
                                    onResult = onResult
                                )
                                return
                            }
                        }
                    }
                } else {
                    //判断是否有重置指引 ==有== 重置指引页
                    if (info.resetGuide.isNotEmpty()) {
                        // There is no return after this call, but the outer when ends handle
                        // anyway, so the dialog below is not shown.
                        commonNavigate(
                            currentFragment = currentFragment,
                            router = Router.GUIDE_RESET,
                            requestCode = requestCode,
                            bundle = bundle,
                            optsBuilder = optsBuilder,
                            onResult = onResult
                        )
                    } else {
                        showNoResetGuideDialog(currentFragment)
                    }
                }
            }

            // Reads info.configNetworkWay as passed in. "1" first needs the device hotspot step,
            // "2" goes straight to configuring, and any other value does nothing.
            SELECT_WIFI -> {
                //选择wifi
                when (info.configNetworkWay) {
                    "1" -> {
                        //==SelectWifiFragment==》CONNECT_AP
                        commonNavigate(
                            currentFragment = currentFragment,
                            router = Router.CONNECT_AP,
                            requestCode = requestCode,
                            bundle = bundle,
                            optsBuilder = optsBuilder,
                            onResult = onResult
                        )
                        return
                    }
                    "2" -> {
                        //==SelectWifiFragment==》CONFIGURING_DEVICE
                        commonNavigate(
                            currentFragment = currentFragment,
                            router = Router.CONFIGURING,
                            requestCode = requestCode,
                            bundle = bundle,
                            optsBuilder = optsBuilder,
                            onResult = onResult
                        )
                        return
                    }
                }
            }

            // Here configNetworkWay is used as it arrives, not copied from configNetModel; "1" or
            // "2" lead to Wi-Fi selection, "4" (cable) to configuring, and other values do
            // nothing.
            SELECT_CONFIG_WAY -> {
                //选择配网方式
                when (info.configNetworkWay) {
                    "1", "2" -> {
                        //==》选择wifi
                        commonNavigate(
                            currentFragment = currentFragment,
                            router = Router.SELECT_WIFI,
                            requestCode = requestCode,
                            bundle = bundle,
                            optsBuilder = optsBuilder,
                            onResult = onResult
                        )
                        return
                    }
                    "4" -> {
                        //有线配网 ==》CONFIGURING_DEVICE
                        commonNavigate(
                            currentFragment = currentFragment,
                            router = Router.CONFIGURING,
                            requestCode = requestCode,
                            bundle = bundle,
                            optsBuilder = optsBuilder,
                            onResult = onResult
                        )
                        return
                    }
                }
            }

            //连接热点 ==》 配网
            CONNECT_AP -> {
                // After the hotspot step the flow always moves to configuring, whatever
                // configNetworkWay holds.
                commonNavigate(
                    currentFragment = currentFragment,
                    router = Router.CONFIGURING,
                    requestCode = requestCode,
                    bundle = bundle,
                    optsBuilder = optsBuilder,
                    onResult = onResult
                )
                return
            }

            //配网=》 已被绑定/绑定失败/绑定成功
            CONFIGURING_DEVICE -> {
                // hasBind is checked before bindSuccess, so an already-bound device shows the
                // has-bind page even when bindSuccess is true; after that a false bindSuccess
                // means failure and a true one success.
                if (info.hasBind) {//已被绑定
                    commonNavigate(
                        currentFragment = currentFragment,
                        router = Router.DEVICE_HAS_BIND,
                        requestCode = requestCode,
                        bundle = bundle,
                        optsBuilder = optsBuilder,
                        onResult = onResult
                    )
                    return
                }
                //绑定失败
                if (!info.bindSuccess) {
                    commonNavigate(
                        currentFragment = currentFragment,
                        router = Router.CONFIG_FAILED,
                        requestCode = requestCode,
                        bundle = bundle,
                        optsBuilder = optsBuilder,
                        onResult = onResult
                    )
                    return
                }
                //绑定成功
                commonNavigate(
                    currentFragment = currentFragment,
                    router = Router.CONFIG_SUCCESS,
                    requestCode = requestCode,
                    bundle = bundle,
                    optsBuilder = optsBuilder,
                    onResult = onResult
                )
                return


            }

            DEVICE_HAS_BIND -> {
                // Only the reset way loops back, either to the reset guide or to the no-guide
                // dialog; every other way ends the flow from this page.
                if (info.configDeviceWay == TypeConfigDevice.TYPE_RESET) {
                    //判断是否有重置指引 ==有== 重置指引页
                    if (info.resetGuide.isNotEmpty()) {
                        commonNavigate(
                            currentFragment = currentFragment,
                            router = Router.GUIDE_RESET,
                            requestCode = requestCode,
                            bundle = bundle,
                            optsBuilder = optsBuilder,
                            onResult = onResult
                        )
                        return;
                    } else {
                        showNoResetGuideDialog(currentFragment)

                    }
                    return;
                }
                finish(currentFragment)
            }


            CONFIG_FAILED -> {

                //存在初始化指引
                if (info.initGuide.isNotEmpty()) {
                    // On failure the retry order is the init guide, then the reset guide, then the
                    // dialog that ends the flow; e.g. a product with both guides always restarts
                    // at GUIDE_INIT.
                    commonNavigate(
                        currentFragment = currentFragment,
                        router = Router.GUIDE_INIT,
                        requestCode = requestCode,
                        bundle = bundle,
                        optsBuilder = optsBuilder,
                        onResult = onResult
                    )
                    return
                }

                //存在重置指引
                if (info.resetGuide.isNotEmpty()) {
                    commonNavigate(
                        currentFragment = currentFragment,
                        router = Router.GUIDE_RESET,
                        requestCode = requestCode,
                        bundle = bundle,
                        optsBuilder = optsBuilder,
                        onResult = onResult
                    )
                    return
                }

                //没有指引 提示
                showNoResetGuideDialog(currentFragment = currentFragment)
            }

            //成功页
            CONFIG_SUCCESS -> {
                // The non-gateway flows end here; the gateway-networking way ends from this same
                // page in the first when.
                finish(currentFragment)
            }

        }
    }

    /**
     * integer wins when both integer and router are given, and with neither nothing happens. A
     * non-null onResult selects the result-returning variant, so requestCode matters only then.
     * Every call inside handle passes router and no integer.
     */
    private fun commonNavigate(
        currentFragment: RouterFragment<*>,
        integer: Int? = null,
        router: Router? = null,
        requestCode: String? = null,
        bundle: Bundle? = null,
        optsBuilder: ((NavOptions.Builder) -> NavOptions.Builder)? = null,
        onResult: ((resultKey: String, result: Bundle) -> Unit)? = null
    ) {
        if (integer != null) {
            if (onResult != null) {
                navigateWithResult(
                    currentFragment = currentFragment, integer, requestCode, bundle, optsBuilder,
                    onResult
                )
            } else {
                navigate(currentFragment = currentFragment, integer, bundle, optsBuilder)
            }
        } else if (router != null) {
            if (onResult != null) {
                navigateWithResult(
                    currentFragment = currentFragment,
                    router,
                    requestCode,
                    bundle,
                    optsBuilder,
                    onResult
                )
            } else {
                navigate(currentFragment, router, bundle, optsBuilder)
            }
        }
    }

    /**
     * The bundle is changed in place: besides the Parcelable it gains "configDeviceInfoStr", so
     * the destination can read the info either way.
     */
    private fun navigate(
        currentFragment: RouterFragment<*>,
        router: Router,
        bundle: Bundle? = null,
        optsBuilder: ((NavOptions.Builder) -> NavOptions.Builder)? = null,
    ) {
        //配网信息另以 JSON 编码字符串传递
        val configDeviceInfo = bundle?.getParcelable<ConfigDeviceInfo>("configDeviceInfo")
        // With a null bundle or no stored info the JSON step is skipped and navigation goes ahead
        // with the bundle as it is.
        if (configDeviceInfo != null) {
            val configDeviceInfoStr: String =
                MoshiUtils.getInstance().toJson(configDeviceInfo, ConfigDeviceInfo::class.java)
            // URLEncoder form-encodes the JSON, so a payload like {"a":1} becomes
            // %7B%22a%22%3A1%7D and spaces become "+"; a reader of this key needs to URL-decode it
            // before parsing.
            bundle?.putString("configDeviceInfoStr", URLEncoder.encode(configDeviceInfoStr, "UTF-8"))
        }
        // routerNavigate is the import alias of the router package's navigate extension, which
        // keeps this call apart from this object's own navigate overloads.
        currentFragment.routerNavigate(
            router,
            bundle,
            optsBuilder
        )
    }


    /**
     * Same JSON step as navigate, but the destination goes to the fragment as the string resource
     * behind router.res. That string is looked up through requireContext, so the fragment must be
     * attached when this runs.
     */
    private fun navigateWithResult(
        currentFragment: RouterFragment<*>,
        router: Router,
        requestCode: String?,
        bundle: Bundle? = null,
        optsBuilder: ((NavOptions.Builder) -> NavOptions.Builder)? = null,
        onResult: ((resultKey: String, result: Bundle) -> Unit)? = null
    ) {
        val configDeviceInfo = bundle?.getParcelable<ConfigDeviceInfo>("configDeviceInfo")
        if (configDeviceInfo != null) {
            val configDeviceInfoStr: String =
                MoshiUtils.getInstance().toJson(configDeviceInfo, ConfigDeviceInfo::class.java)
            bundle?.putString("configDeviceInfoStr", URLEncoder.encode(configDeviceInfoStr, "UTF-8"))
        }
        // A null requestCode is sent as "", so callers without a code still get their onResult
        // wired up.
        currentFragment.navigateWithResult(
            getString(
                currentFragment.requireContext(),
                router.res
            ),
            requestCode ?: "",
            bundle,
            optsBuilder,
            onResult
        )
    }

    /**
     * The resource-id variants pass straight through to the fragment and do not add
     * "configDeviceInfoStr" to the bundle.
     */
    private fun navigate(
        currentFragment: RouterFragment<*>,
        resId: Int,
        bundle: Bundle? = null,
        optsBuilder: ((NavOptions.Builder) -> NavOptions.Builder)? = null,
    ) {
        currentFragment.navigate(resId, bundle, optsBuilder)
    }


    private fun navigateWithResult(
        currentFragment: RouterFragment<*>,
        resId: Int,
        requestCode: String?,
        bundle: Bundle? = null,
        optsBuilder: ((NavOptions.Builder) -> NavOptions.Builder)? = null,
        onResult: ((resultKey: String, result: Bundle) -> Unit)? = null

    ) {
        currentFragment.navigateWithResult(
            resId,
            requestCode ?: "",
            bundle,
            optsBuilder,
            onResult
        )
    }

    /**
     * 判断是否使用新版 rn 添加设备
     */
    private fun isUseRouter(currentFragment: RouterFragment<*>): Boolean {
        //目前只有产品列表
        return currentFragment.javaClass.simpleName == PRODUCTS
    }

    /**
     * configNetModel codes as this file's comments name them: "1" AP, "2" Wi-Fi, "4" cable.
     */
    private fun isApDevice(info: ConfigDeviceInfo): Boolean {
        return info.product.configNetModel == "1"
    }

    private fun isWifiDevice(info: ConfigDeviceInfo): Boolean {
        return info.product.configNetModel == "2"
    }

    private fun isCableDevice(info: ConfigDeviceInfo): Boolean {
        return info.product.configNetModel == "4"
    }


    /**
     * Decides the gateway-networked path in handle's first when; e.g. model "5" returns true and
     * "4" returns false.
     */
    private fun isNetworkingDevice(info: ConfigDeviceInfo): Boolean {
        return info.product.configNetModel == "3"
                || info.product.configNetModel == "5"
                || info.product.configNetModel == "9"
    }


    /**
     * A notice whose OK button dismisses it and then finishes the flow.
     */
    private fun showNotSupportAddDialog(currentFragment: RouterFragment<*>) {
        TorrezoDialog(currentFragment.requireContext())
            .requireTitle("提示")
            .requireMessage("暂不支持添加该设备")
            .requirePositive("好的") { dialog ->
                dialog?.dismiss()
                finish(currentFragment)
            }
            .show(currentFragment.parentFragmentManager, null)
    }

    /**
     * Shared dead end for missing guides: OK dismisses the dialog and calls finish, leaving the
     * config flow. The dialog is shown on the parent fragment manager with no tag.
     */
    private fun showNoResetGuideDialog(currentFragment: RouterFragment<*>) {
        TorrezoDialog(currentFragment.requireContext())
            .requireTitle("提示")
            .requireMessage("请重新执行添加指引步骤")
            .requirePositive("好的") { dialog ->
                dialog?.dismiss()
                finish(currentFragment)
            }
            .show(currentFragment.parentFragmentManager, null)
    }


    /**
     * 配网结果 用来结束配网流程
     */
    fun finish(currentFragment: RouterFragment<*>) {
        // The true flag asks for graph_config_device itself to be popped as well, not just the
        // screens above it.
        currentFragment.popBackStack(R.id.graph_config_device, true)
    }

}
