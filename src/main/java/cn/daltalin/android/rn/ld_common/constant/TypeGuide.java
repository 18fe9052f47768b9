/*
 * Int codes 1 to 5 that select a guide or setup step, such as cloud device scan, SDK init, reset,
 * offline client or location; no code uses 0.
 */
package cn.daltalin.android.rn.ld_common.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.FIELD})
@Retention(RetentionPolicy.SOURCE)
public @interface TypeGuide {
    int TYPE_SCAN = 1; // 扫描云端的设备引导
    int TYPE_INIT = 2; // sdk 配网初始化
    int TYPE_RESET = 3; // sdk 配网重置
    int TYPE_OFFLINE = 4; // sdk 使用离线客户端
    int TYPE_LOCATION = 5; // 经纬度
}
