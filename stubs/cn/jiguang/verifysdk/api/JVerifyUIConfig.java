// Stand-in for JVerification (carrier one-click sign-in, cannot be had here): the auth page's look. No auth page opens
// here, so the Builder's setters only return the Builder.
package cn.jiguang.verifysdk.api;

import android.view.View;

/**
 * The Builder keeps nothing it is given and build() returns a new, empty JVerifyUIConfig, unlike
 * JVerification, whose built config carries the auth page's settings to setCustomUIWithConfig.
 */
public class JVerifyUIConfig {
    private JVerifyUIConfig() {
    }

    public static class Builder {
        public Builder setNeedStartAnim(boolean v) { return this; }
        public Builder setNeedCloseAnim(boolean v) { return this; }
        public Builder setStatusBarDarkMode(boolean v) { return this; }
        public Builder setStatusBarHidden(boolean v) { return this; }
        public Builder setStatusBarColorWithNav(boolean v) { return this; }
        public Builder setNavHidden(boolean v) { return this; }
        public Builder setNavColor(int v) { return this; }
        public Builder setLogoHidden(boolean v) { return this; }
        public Builder setNumFieldOffsetX(int v) { return this; }
        public Builder setNumFieldOffsetY(int v) { return this; }
        public Builder setNumberColor(int v) { return this; }
        public Builder setNumberTextBold(boolean v) { return this; }
        public Builder setNumberSize(Number v) { return this; }
        public Builder setSloganOffsetX(int v) { return this; }
        public Builder setSloganOffsetY(int v) { return this; }
        public Builder setSloganTextColor(int v) { return this; }
        public Builder setSloganTextSize(int v) { return this; }
        public Builder setLogBtnOffsetY(int v) { return this; }
        public Builder setLogBtnImgPath(String v) { return this; }
        public Builder setLogBtnText(String v) { return this; }
        public Builder setLogBtnHeight(int v) { return this; }
        public Builder setLogBtnWidth(int v) { return this; }
        public Builder setPrivacyState(boolean v) { return this; }
        public Builder setPrivacyText(String before, String and, String separator, String after) { return this; }
        public Builder setPrivacyTextCenterGravity(boolean v) { return this; }
        public Builder setPrivacyTextSize(int v) { return this; }
        public Builder setPrivacyTextBold(boolean v) { return this; }
        public Builder setPrivacyOffsetX(int v) { return this; }
        public Builder setPrivacyTopOffsetY(int v) { return this; }
        public Builder setPrivacyCheckboxHidden(boolean v) { return this; }
        public Builder setPrivacyCheckboxSize(int v) { return this; }
        public Builder setPrivacyCheckboxInCenter(boolean v) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int clauseColor) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setCheckedImgPath(String v) { return this; }
        public Builder setUncheckedImgPath(String v) { return this; }
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) { return this; }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig();
        }
    }
}
