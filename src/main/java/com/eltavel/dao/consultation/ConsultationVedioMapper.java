/*
 * Saves consultation video records and reads one back by internal id or by a video id string; a
 * lookup with no match returns null.
 */
package com.eltavel.dao.consultation;

import com.eltavel.pojo.entity.consultation.ConsultationVedioEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ConsultationVedioMapper {

    int insertConsultationVedio(ConsultationVedioEntity consultationVedioEntity);

    ConsultationVedioEntity getByVedioUrl(String videoId);

    ConsultationVedioEntity getById(Long id);
}
