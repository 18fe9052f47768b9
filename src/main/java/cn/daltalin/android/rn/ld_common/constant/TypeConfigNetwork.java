/*
 * Configuration-mode codes held as strings rather than ints, so callers must compare them with
 * equals, not ==.
 */
package cn.daltalin.android.rn.ld_common.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marking a String field or parameter with this annotation only documents which of the six codes
 * it carries; nothing checks the value at run time.
 */
@Target({ElementType.PARAMETER, ElementType.FIELD})
@Retention(RetentionPolicy.SOURCE)
public @interface TypeConfigNetwork {
    /**
     * 配网类型，AP模式配网
     */
    String AP = "1";

    /**
     * 配网类型，COMBO模式配网
     */
    String COMBO = "2";

    /**
     * 配网类型，ZIGBEE模式配网
     */
    String ZIGBEE = "3";

    /**
     * 配网类型，CABLE模式配网
     */
    String CABLE = "4";

    /**
     * 配网类型，BLE模式配网
     */
    String BLE = "5";

    /**
     * 配网类型，BLE_MESH模式配网
     */
    String BLE_MESH="6";
}
