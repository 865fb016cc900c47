package com.eltavel.pojo.vo.referral;

import lombok.Data;

/**
 * 转诊记录
 */
@Data
public class ReferralCurtVo {
}
