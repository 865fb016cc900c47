package com.eltavel.service.healthalliace;

import com.eltavel.pojo.entity.healthallian.HospitalHealthAllianceServiceEntity;

/**
 * Finds the service of one hospital for one order type.
 */
public interface HealthAllianceServiceService {

  /**
   * 查询服务信息
   */
 HospitalHealthAllianceServiceEntity getHealthAllianceServiceByHospitalIdAndServiceId(Long id, Integer orderType);

}
