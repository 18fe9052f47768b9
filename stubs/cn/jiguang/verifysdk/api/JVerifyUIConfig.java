// Stand-in for JVerification (carrier one-click sign-in, cannot be had here): the auth page's look, as its Builder sets it.
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** What the auth page would show; each Builder setter stores its value here. */
public class JVerifyUIConfig {
    boolean needStartAnim;
    boolean needCloseAnim;
    boolean statusBarDarkMode;
    boolean statusBarHidden;
    boolean statusBarColorWithNav;
    boolean navHidden;
    int navColor;
    boolean logoHidden;
    int numFieldOffsetX;
    int numFieldOffsetY;
    int numberColor;
    boolean numberTextBold;
    Number numberSize;
    int sloganOffsetX;
    int sloganOffsetY;
    int sloganTextColor;
    int sloganTextSize;
    int logBtnOffsetY;
    String logBtnImgPath;
    String logBtnText;
    int logBtnHeight;
    int logBtnWidth;
    boolean privacyState;
    String privacyTextBefore;
    String privacyTextAnd;
    String privacyTextSeparator;
    String privacyTextAfter;
    boolean privacyTextCenterGravity;
    int privacyTextSize;
    boolean privacyTextBold;
    int privacyOffsetX;
    int privacyTopOffsetY;
    boolean privacyCheckboxHidden;
    int privacyCheckboxSize;
    boolean privacyCheckboxInCenter;
    int privacyBaseColor;
    int privacyClauseColor;
    String appPrivacyOneName;
    String appPrivacyOneUrl;
    String checkedImgPath;
    String uncheckedImgPath;
    final List<CustomView> customViews = new ArrayList<>();

    private JVerifyUIConfig() {
    }

    /** A view the app adds to the auth page, whether a click on it closes the page, and its click callback. */
    static final class CustomView {
        final View view;
        final boolean finishFlag;
        final JVerifyUIClickCallback callback;

        CustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            this.view = view;
            this.finishFlag = finishFlag;
            this.callback = callback;
        }
    }

    public static class Builder {
        private final JVerifyUIConfig config = new JVerifyUIConfig();

        public Builder setNeedStartAnim(boolean v) { config.needStartAnim = v; return this; }
        public Builder setNeedCloseAnim(boolean v) { config.needCloseAnim = v; return this; }
        public Builder setStatusBarDarkMode(boolean v) { config.statusBarDarkMode = v; return this; }
        public Builder setStatusBarHidden(boolean v) { config.statusBarHidden = v; return this; }
        public Builder setStatusBarColorWithNav(boolean v) { config.statusBarColorWithNav = v; return this; }
        public Builder setNavHidden(boolean v) { config.navHidden = v; return this; }
        public Builder setNavColor(int v) { config.navColor = v; return this; }
        public Builder setLogoHidden(boolean v) { config.logoHidden = v; return this; }
        public Builder setNumFieldOffsetX(int v) { config.numFieldOffsetX = v; return this; }
        public Builder setNumFieldOffsetY(int v) { config.numFieldOffsetY = v; return this; }
        public Builder setNumberColor(int v) { config.numberColor = v; return this; }
        public Builder setNumberTextBold(boolean v) { config.numberTextBold = v; return this; }
        public Builder setNumberSize(Number v) { config.numberSize = v; return this; }
        public Builder setSloganOffsetX(int v) { config.sloganOffsetX = v; return this; }
        public Builder setSloganOffsetY(int v) { config.sloganOffsetY = v; return this; }
        public Builder setSloganTextColor(int v) { config.sloganTextColor = v; return this; }
        public Builder setSloganTextSize(int v) { config.sloganTextSize = v; return this; }
        public Builder setLogBtnOffsetY(int v) { config.logBtnOffsetY = v; return this; }
        public Builder setLogBtnImgPath(String v) { config.logBtnImgPath = v; return this; }
        public Builder setLogBtnText(String v) { config.logBtnText = v; return this; }
        public Builder setLogBtnHeight(int v) { config.logBtnHeight = v; return this; }
        public Builder setLogBtnWidth(int v) { config.logBtnWidth = v; return this; }
        public Builder setPrivacyState(boolean v) { config.privacyState = v; return this; }

        public Builder setPrivacyText(String before, String and, String separator, String after) {
            config.privacyTextBefore = before;
            config.privacyTextAnd = and;
            config.privacyTextSeparator = separator;
            config.privacyTextAfter = after;
            return this;
        }

        public Builder setPrivacyTextCenterGravity(boolean v) { config.privacyTextCenterGravity = v; return this; }
        public Builder setPrivacyTextSize(int v) { config.privacyTextSize = v; return this; }
        public Builder setPrivacyTextBold(boolean v) { config.privacyTextBold = v; return this; }
        public Builder setPrivacyOffsetX(int v) { config.privacyOffsetX = v; return this; }
        public Builder setPrivacyTopOffsetY(int v) { config.privacyTopOffsetY = v; return this; }
        public Builder setPrivacyCheckboxHidden(boolean v) { config.privacyCheckboxHidden = v; return this; }
        public Builder setPrivacyCheckboxSize(int v) { config.privacyCheckboxSize = v; return this; }
        public Builder setPrivacyCheckboxInCenter(boolean v) { config.privacyCheckboxInCenter = v; return this; }

        public Builder setAppPrivacyColor(int baseColor, int clauseColor) {
            config.privacyBaseColor = baseColor;
            config.privacyClauseColor = clauseColor;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            config.appPrivacyOneName = name;
            config.appPrivacyOneUrl = url;
            return this;
        }

        public Builder setCheckedImgPath(String v) { config.checkedImgPath = v; return this; }
        public Builder setUncheckedImgPath(String v) { config.uncheckedImgPath = v; return this; }

        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            config.customViews.add(new CustomView(view, finishFlag, callback));
            return this;
        }

        public JVerifyUIConfig build() {
            return config;
        }
    }
}
