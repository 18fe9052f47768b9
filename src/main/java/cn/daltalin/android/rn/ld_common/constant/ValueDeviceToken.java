/*
 * Device token state as a flag: 0 while the token is still valid, 1 once it has expired.
 */
package cn.daltalin.android.rn.ld_common.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.FIELD})
@Retention(RetentionPolicy.SOURCE)
public @interface ValueDeviceToken {
    int VALUE_NOT_TIMEOUT = 0; // 设备token未失效
    int VALUE_TIMEOUT = 1; // 设备token已经失效
}
