/*
 * Builds the JVerify one-tap login authorization page for a given activity and attaches a
 * caller-supplied custom view. The page hides the navigation bar and logo and places the number,
 * slogan, login button and privacy row at fixed offsets. Each setter only records a value on the
 * builder, so every setting must come before build returns the JVerifyUIConfig.
 */
package cn.daltalin.android.rn.lib_third

import android.app.Activity
import android.graphics.Color
import android.view.View

import cn.jiguang.verifysdk.api.JVerifyUIConfig

import com.torrezo.lib_ui.utils.getDp
import com.torrezo.lib_ui.utils.getPx
import com.torrezo.lib_ui.utils.screenWidth

object JLoginHelper {

    /**
     * 一键登录授权页的界面配置
     */
    fun getCustomUI(activity: Activity, customView: View): JVerifyUIConfig {
        val builder = JVerifyUIConfig.Builder()

        /**
         * 授权页(窗口模式))的进入和退出动画
         */
        builder.setNeedStartAnim(false)
        // With both animations off, the page opens and closes without a transition.
        builder.setNeedCloseAnim(false)
        /**
         * 系统状态栏
         */
        builder.setStatusBarDarkMode(true)
        builder.setStatusBarHidden(false)
        builder.setStatusBarColorWithNav(true)

        /**
         * 导航栏(xxx登录)
         */
        builder.setNavHidden(true)
        builder.setNavColor(Color.parseColor("#FAFAFA"))

        builder.setLogoHidden(true)

        /**
         * 手机号码
         */
        builder.setNumFieldOffsetX(45)
        // From the top, the number sits at 195, the slogan at 250 and the login button at 334.
        // Moving one of them can make it overlap its neighbour.
        builder.setNumFieldOffsetY(195)
        builder.setNumberColor(Color.parseColor("#000520"))
        builder.setNumberTextBold(true)
        builder.setNumberSize(16.5)
        /**
         * 品牌标识文字
         */
        builder.setSloganOffsetX(30)
        builder.setSloganOffsetY(250)
        builder.setSloganTextColor(Color.parseColor("#999999"))
        builder.setSloganTextSize(12)

        /**
         * 登录按钮
         */
        builder.setLogBtnOffsetY(334)
        // The button background is looked up by the resource name btn_main_primary.
        builder.setLogBtnImgPath("btn_main_primary")
        builder.setLogBtnText("本机号码一键登录")
        builder.setLogBtnHeight(40)
        // The width is the screen width less getDp(60), passed through getPx.
        builder.setLogBtnWidth((activity.screenWidth() - getDp(60)).getPx())

        /**
         * 隐私栏
         */
        builder.setPrivacyState(false)

        /**
         * 前半部分
         */
        builder.setPrivacyText("我已同意《", "》和", "", "")
        builder.setPrivacyTextCenterGravity(false)

        builder.setPrivacyTextSize(13)
        builder.setPrivacyTextBold(false)
        /**
         * 隐私栏和窗体左右各距离20dp
         */
        builder.setPrivacyOffsetX(20)
        /**
         * 隐私栏y轴偏移
         */
        builder.setPrivacyTopOffsetY(getDp(295).getPx())

        /**
         * 隐私勾选框
         */
        builder.setPrivacyCheckboxHidden(false)
        // The checkbox stays visible, and its checked and unchecked states use the ic_checked and
        // ic_unchecked images set below.
        builder.setPrivacyCheckboxSize(16)
        /**
         * 默认checkbox与第一行文字y轴居中对齐
         */
        builder.setPrivacyCheckboxInCenter(false)

        /**
         * 自定义隐私协议的颜色(包括移动协议)
         */
        builder.setAppPrivacyColor(
            Color.parseColor("#999999"),
            Color.parseColor("#705DEC")
        )

        // Only one app agreement is registered, given by its display name and page address.
        builder.setAppPrivacyOne(
            "《星禾服务协议》",
            "https://privacy.example/rules/6c8fd63f97db.html"
        )

        builder.setCheckedImgPath("ic_checked")
        builder.setUncheckedImgPath("ic_unchecked")

        /**
         * 自定义布局
         */
        builder.addCustomView(customView, false, null)


        return builder.build()
    }

}
