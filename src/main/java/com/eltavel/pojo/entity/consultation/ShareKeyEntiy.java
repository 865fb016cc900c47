/*
 * Carries a validity period in seconds and a study UID as a request body described to Swagger,
 * with value-based equality, hashing and text form over exactly those two fields.
 */
package com.eltavel.pojo.entity.consultation;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value="获取序列检查实体类参数",description="实体参数描述")
public class ShareKeyEntiy {

    /**
     * Static constants that no method of this class reads; they take no part in equals, hashCode
     * or toString.
     */
    public static final String account_user="example_user";

    public static final String account_pswd="PASSWORD_PLACEHOLDER";


    /**
    * 有效时长，秒为单位
    */
    @ApiModelProperty("有效时长，秒为单位")
    private int expired;

    /**
     * 要访问的检查UID
     */
    @ApiModelProperty("要访问的检查UID")
    private String stuuid;

    public int getExpired() {
        return expired;
    }

    public String getStuuid() {
        return stuuid;
    }

    public void setExpired(int expired) {
        this.expired = expired;
    }

    public void setStuuid(String stuuid) {
        this.stuuid = stuuid;
    }

    /**
     * Equal only when each side accepts the other through canEqual and both expired and stuuid
     * match; two null stuuid values count as equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ShareKeyEntiy)) return false;
        final ShareKeyEntiy other = (ShareKeyEntiy) o;
        if (!other.canEqual(this)) return false;
        if (this.getExpired() != other.getExpired()) return false;
        final Object this$stuuid = this.getStuuid();
        final Object other$stuuid = other.getStuuid();
        if (this$stuuid == null ? other$stuuid != null : !this$stuuid.equals(other$stuuid)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ShareKeyEntiy;
    }

    /**
     * Folds the fields with multiplier 59 and uses 43 for a null stuuid, so expired 60 with a null
     * stuuid gives (1*59+60)*59+43 = 7064.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getExpired();
        final Object $stuuid = this.getStuuid();
        result = result * PRIME + ($stuuid == null ? 43 : $stuuid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ShareKeyEntiy(expired=" + this.getExpired() + ", stuuid=" + this.getStuuid() + ")";
    }
}
