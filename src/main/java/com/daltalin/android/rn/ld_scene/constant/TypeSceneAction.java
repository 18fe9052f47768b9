/*
 * Source-retained int constants that name scene action types, used on annotated parameters and
 * fields. SWITCH, value 0, is the only one.
 */
package com.daltalin.android.rn.ld_scene.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface TypeSceneAction {
    /**
     * 设备
     */
    int SWITCH = 0;
}
