/*
 * Bind state of a device as ints 0 to 2, which tells apart an unbound device, one bound by the
 * current user and one bound by someone else.
 */
package cn.daltalin.android.rn.ld_common.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.FIELD})
@Retention(RetentionPolicy.SOURCE)
public @interface ValueDeviceBind {
    int VALUE_NOT_BIND = 0; // 设备未被绑定
    int VALUE_BIND_IN_YOURSELF = 1; // 设备被自己绑定
    int VALUE_BIND_IN_OTHER = 2; // 设备被别人绑定
}
