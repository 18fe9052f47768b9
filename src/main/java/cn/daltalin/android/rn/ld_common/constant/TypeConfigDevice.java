/*
 * Integer codes from 0 to 7 that record how or why a device configuration was started, from
 * unknown through click, QR scan, reset, retry and re-registration.
 */
package cn.daltalin.android.rn.ld_common.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.FIELD})
@Retention(RetentionPolicy.SOURCE)
public @interface TypeConfigDevice {
    int TYPE_UN_KNOW = 0; // 未知
    int TYPE_CLICK = 1; // 点击配网
    int TYPE_SCAN = 2; // 二维码配网
    int TYPE_RESET = 3; // 重置配网
    int TYPE_NETWORKING = 4; // 配网过程
    int TYPE_RETRY = 5; // 配网重试
    int TYPE_RECONNECT = 6; // 重新注册
    int TYPE_GATEWAY_NETWORKING = 7; // 网关重新注册
}
