package cn.daltalin.android.rn.ld_user.widget.codeedit.style;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 块形状
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BlockShape {
    /**
     * 不设置
     */
    int NONE = -1;
    /**
     * 实心边框
     */
    int STROKE = 1;
    /**
     * 实心填充
     */
    int SOLID = 2;
    /**
     * 下划线
     */
    int UNDERLINE = 3;
}
