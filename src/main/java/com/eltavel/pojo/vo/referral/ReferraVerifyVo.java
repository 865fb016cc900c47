package com.eltavel.pojo.vo.referral;

import lombok.Data;

/**
 * 转诊审核
 */
@Data
public class ReferraVerifyVo {
}
