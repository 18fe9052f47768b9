/*
 * Integer result codes for device network configuration: 0 means success, and 1 to 6 each name the
 * step that failed.
 */
package cn.daltalin.android.rn.ld_common.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * With source retention the annotation is gone after compilation and puts no limit on the values a
 * field or parameter holds.
 */
@Target({ElementType.PARAMETER, ElementType.FIELD})
@Retention(RetentionPolicy.SOURCE)
public @interface CodeConfigDevice {

    int SUCCESS = 0; // 配网成功
    int DISCOVER_FAILED = 1; // 搜索覆盖设备失败
    int CONFIG_FAILED = 2; // 配网失败
    int ADD_FAILED = 3; // 试图添加设备到用户账户失败
    int CHECK_DEVICE_ADD_FAILED = 4; // 账户不能添加，需要用户点击删除设备
    int DEVICE_BIND_IN_OTHER = 5; // 设备已经被别人绑定
    int DEVICE_NOT_FINISH_CHECK = 6; //设备云端校验未完成
}
