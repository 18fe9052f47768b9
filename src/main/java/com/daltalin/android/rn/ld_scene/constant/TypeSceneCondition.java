/*
 * Source-retained int constants, numbered 0 to 4, that name how a scene is triggered: manual,
 * device status change, timing, location change and weather change. The annotation marks the
 * parameters and fields that hold them.
 */
package com.daltalin.android.rn.ld_scene.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface TypeSceneCondition {
    /**
     * 手动
     */
    int MANUAL = 0;
    /**
     * 设备
     */
    int DEVICE_STATUS_CHANGE = 1;
    /**
     * 定时
     */
    int TIMING = 2;
    /**
     * 地理位置变化
     */
    int LOCATION_CHANGE = 3;
    /**
     * 天气变化
     */
    int WEATHER_CHANGE = 4;
}
