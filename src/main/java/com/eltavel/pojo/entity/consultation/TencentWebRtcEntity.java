/*
 * Holds a user signature, a user id and a room number on top of BaseEntity. Equality, hashing and
 * the text form are built from those three fields alone and never call into BaseEntity, so
 * inherited state does not affect them.
 */
package com.eltavel.pojo.entity.consultation;

import com.eltavel.pojo.entity.BaseEntity;

public class TencentWebRtcEntity extends BaseEntity {

    /**
     * userSign
     */
    private String userSign;

    /**
     * userId
     */
    private Long userId;

    /**
     * 房间号
     */
    private String viewId;

    public String getUserSign() {
        return userSign;
    }

    public Long getUserId() {
        return userId;
    }

    public String getViewId() {
        return viewId;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    /**
     * Compares userSign, userId and viewId in that order and stops at the first difference; a null
     * matches only null, and userId, a Long, compares by value through equals.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TencentWebRtcEntity)) return false;
        final TencentWebRtcEntity other = (TencentWebRtcEntity) o;
        // Asking the other object's canEqual keeps a.equals(b) and b.equals(a) in agreement when a
        // subclass narrows what it accepts.
        if (!other.canEqual(this)) return false;
        final Object this$userSign = this.getUserSign();
        final Object other$userSign = other.getUserSign();
        if (this$userSign == null ? other$userSign != null : !this$userSign.equals(other$userSign)) return false;
        final Object this$userId = this.getUserId();
        final Object other$userId = other.getUserId();
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
        final Object this$viewId = this.getViewId();
        final Object other$viewId = other.getViewId();
        if (this$viewId == null ? other$viewId != null : !this$viewId.equals(other$viewId)) return false;
        return true;
    }

    /**
     * A subclass that adds fields should override this, so that plain instances of this type are
     * not judged equal to it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof TencentWebRtcEntity;
    }

    /**
     * Uses the same three fields as equals, so equal objects hash alike; with all three null the
     * result is ((1*59+43)*59+43)*59+43 = 357642.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $userSign = this.getUserSign();
        result = result * PRIME + ($userSign == null ? 43 : $userSign.hashCode());
        final Object $userId = this.getUserId();
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        final Object $viewId = this.getViewId();
        result = result * PRIME + ($viewId == null ? 43 : $viewId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TencentWebRtcEntity(userSign=" + this.getUserSign() + ", userId=" + this.getUserId() + ", viewId=" + this.getViewId() + ")";
    }
}
