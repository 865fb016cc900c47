/*
 * Carries the requested validity, in seconds, of a user authorization, next to two account
 * constants.
 */
package com.eltavel.pojo.entity.consultation;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@ApiModel(value = "获取用户授权实体类参数", description = "实体参数描述")
@EqualsAndHashCode
@ToString
public class AuthorizeKeyEntiy {

    /**
     * Static constants are not instance state, so the Lombok-generated equals, hashCode and
     * toString use only expired.
     */
    public static final String account_user = "ACCOUNT_USER_PLACEHOLDER";
    public static final String account_pswd = "ACCOUNT_PASSWORD_PLACEHOLDER";

    /**
     * As a primitive int, expired reads as 0 when never set.
     */
    @ApiModelProperty(value = "有效时长，秒为单位")
    private int expired;

    public int getExpired() {
        return expired;
    }

    public void setExpired(int expired) {
        this.expired = expired;
    }
}
