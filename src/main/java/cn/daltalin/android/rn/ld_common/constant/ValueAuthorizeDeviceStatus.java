/*
 * Authorization states for a device as ints 0 to 4: only 0 means granted, 1 is still pending, and
 * 2 to 4 each mark a failed, refused or removed grant.
 */
package cn.daltalin.android.rn.ld_common.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.FIELD})
@Retention(RetentionPolicy.SOURCE)
public @interface ValueAuthorizeDeviceStatus {
    /**
     * 同意
     */
    int VALUE_AGREE = 0;

    /**
     * 等待用户确认
     */
    int VALUE_WAIT = 1;

    /**
     * 失败
     */
    int VALUE_INVALID = 2;

    /**
     * 用户已经拒绝
     */
    int VALUE_REFUSE = 3;

    /**
     * 授权被用户删除或拒绝
     */
    int VALUE_DELETE = 4;
}
