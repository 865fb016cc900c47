/*
 * Declares one write that saves a consultation status log entity and returns an int.
 */
package com.eltavel.service.cosultation;

import com.eltavel.pojo.entity.consultation.ConsultationStatusLogEntity;

public interface ConsultationStatusLogService {

  //新增会诊日志
  int saveConsultationStatusLogEntity(ConsultationStatusLogEntity consultationStatusLog);
}
