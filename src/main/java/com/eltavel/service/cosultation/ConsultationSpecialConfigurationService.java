/*
 * Declares lookup by id, insert and update for special consultation configurations; each returns a
 * configuration object rather than a row count.
 */
package com.eltavel.service.cosultation;

import com.eltavel.pojo.entity.consultation.ConsultationSpecialConfiguration;

public interface ConsultationSpecialConfigurationService {

  /**
   * 通过id获取会诊特殊配置
   */
  ConsultationSpecialConfiguration queryById(Long id);

  /**
   * 新增会诊特殊配置
   */
  ConsultationSpecialConfiguration insert(
        ConsultationSpecialConfiguration consultationSpecialConfiguration);

  /**
   * 修改会诊特殊配置
   */
  ConsultationSpecialConfiguration update(
        ConsultationSpecialConfiguration consultationSpecialConfiguration);

}
