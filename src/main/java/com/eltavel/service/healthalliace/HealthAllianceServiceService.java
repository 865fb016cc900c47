package com.eltavel.service.healthalliace;

import com.eltavel.pojo.entity.healthallian.HospitalHealthAllianceServiceEntity;

/**
 * Finds one service of one hospital.
 */
public interface HealthAllianceServiceService {

  /**
   * 查询服务信息
   */
 HospitalHealthAllianceServiceEntity getHealthAllianceServiceByHospitalIdAndServiceId(Long hospitalId, Integer serviceId);

}
