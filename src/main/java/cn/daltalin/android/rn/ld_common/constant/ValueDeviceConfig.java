/*
 * Two int states of device configuration: 0 once configuration has succeeded, 1 while it is still
 * running.
 */
package cn.daltalin.android.rn.ld_common.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.FIELD})
@Retention(RetentionPolicy.SOURCE)
public @interface ValueDeviceConfig {
    int VALUE_CONFIG_SUCCESS = 0;
    int VALUE_CONFIGURING = 1;
}
