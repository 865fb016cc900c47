/*
 * Inserts one consultation status log record per call and returns the affected row count, 1 when
 * the row is written.
 */
package com.eltavel.dao.consultation;

import com.eltavel.pojo.entity.consultation.ConsultationStatusLogEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ConsultationStatusLogMapper {

    /**
     * 保存日志
     *
     * @param consultationStatusLogEntity
     * @return int
     */
    int saveConsultationStatusLogEntity(ConsultationStatusLogEntity consultationStatusLogEntity);

}
