package cn.daltalin.android.rn.ld_user.widget.codeedit.style;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 输入类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CodeInputType {
    /**
     * 不设置
     */
    int NONE = -1;
    /**
     * 密码显示
     */
    int PASSWORD = 1;
    /**
     * 文本显示
     */
    int TEXT = 2;

}
