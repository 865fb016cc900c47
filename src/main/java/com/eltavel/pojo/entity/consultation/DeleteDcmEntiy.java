/*
 * Holds the study, series and image UIDs naming an item to delete, annotated for Swagger so the
 * three fields appear as documented parameters. It also exposes two public static string constants
 * labelled as an account user and password. equals, hashCode and toString work only on the three
 * UID fields.
 */
package com.eltavel.pojo.entity.consultation;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * The Swagger annotations only describe the model for API documentation and add no validation, so
 * any UID may arrive null or empty.
 */
@ApiModel(value = "删除检查实体类参数",description = "实体参数描述")
public class DeleteDcmEntiy {
    //账号用户名
    public static final String account_user = "YOUR_ACCOUNT_USER";
    //账号密码
    public static final String account_pswd = "YOUR_ACCOUNT_PASSWORD";
    @ApiModelProperty(value = "要访问的检查UID")
    private String stuuid;
    @ApiModelProperty(value = "要访问的序列UID")
    private String srsuid;
    @ApiModelProperty(value = "要访问的图片UID")
    private String imguid;

    public String getStuuid() {
        return stuuid;
    }

    public String getSrsuid() {
        return srsuid;
    }

    public String getImguid() {
        return imguid;
    }

    public void setStuuid(final String stuuid) {
        this.stuuid = stuuid;
    }

    public void setSrsuid(final String srsuid) {
        this.srsuid = srsuid;
    }

    public void setImguid(final String imguid) {
        this.imguid = imguid;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // instanceof rejects null and objects of other types before the cast.
        if (!(o instanceof DeleteDcmEntiy)) {
            return false;
        }
        final DeleteDcmEntiy other = (DeleteDcmEntiy) o;
        // Calling canEqual on the other object lets a subclass refuse equality, so the result is
        // the same whichever side calls equals.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$stuuid = this.getStuuid();
        final Object other$stuuid = other.getStuuid();
        // Two null UIDs match; a null against a set value does not.
        if (this$stuuid == null ? other$stuuid != null : !this$stuuid.equals(other$stuuid)) {
            return false;
        }
        final Object this$srsuid = this.getSrsuid();
        final Object other$srsuid = other.getSrsuid();
        if (this$srsuid == null ? other$srsuid != null : !this$srsuid.equals(other$srsuid)) {
            return false;
        }
        final Object this$imguid = this.getImguid();
        final Object other$imguid = other.getImguid();
        if (this$imguid == null ? other$imguid != null : !this$imguid.equals(other$imguid)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DeleteDcmEntiy;
    }

    @Override
    public int hashCode() {
        // Uses the same 59 multiplier and 43-for-null scheme, in the same field order as equals.
        // With all three UIDs null the result is ((1*59+43)*59+43)*59+43 = 357642.
        final int PRIME = 59;
        int result = 1;
        final Object $stuuid = this.getStuuid();
        result = result * PRIME + ($stuuid == null ? 43 : $stuuid.hashCode());
        final Object $srsuid = this.getSrsuid();
        result = result * PRIME + ($srsuid == null ? 43 : $srsuid.hashCode());
        final Object $imguid = this.getImguid();
        result = result * PRIME + ($imguid == null ? 43 : $imguid.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Unset UIDs print as null, and the account constants are not included.
        return "DeleteDcmEntiy(stuuid=" + this.getStuuid() + ", srsuid=" + this.getSrsuid() + ", imguid=" + this.getImguid() + ")";
    }
}
