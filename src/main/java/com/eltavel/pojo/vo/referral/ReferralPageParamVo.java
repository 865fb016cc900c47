package com.eltavel.pojo.vo.referral;

import lombok.Data;

/**
 * 转诊分页查询条件
 */
@Data
public class ReferralPageParamVo {
}
