/*
 * Service for ConsultationSpecialConfiguration records that reads, inserts and updates them
 * through the injected DAO. insert hands back the caller's own object, while update re-reads the
 * row by id afterward.
 */
package com.eltavel.service.impl.consultation;

import com.eltavel.dao.consultation.ConsultationSpecialConfigurationDao;
import com.eltavel.pojo.entity.consultation.ConsultationSpecialConfiguration;
import com.eltavel.service.cosultation.ConsultationSpecialConfigurationService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * (ConsultationSpecialConfiguration)表服务实现类
 *
 */
@Service
public class ConsultationSpecialConfigurationServiceImpl implements ConsultationSpecialConfigurationService {
    @Autowired
    private ConsultationSpecialConfigurationDao consultationSpecialConfigurationDao;

    @Override
    public ConsultationSpecialConfiguration queryById(Long id) {
        return this.consultationSpecialConfigurationDao.queryById(id);
    }

    @Override
    public ConsultationSpecialConfiguration insert(ConsultationSpecialConfiguration consultationSpecialConfiguration) {
        this.consultationSpecialConfigurationDao.insert(consultationSpecialConfiguration);
        // The same instance passed in is returned; the result of the DAO call, if any, is not
        // used.
        return consultationSpecialConfiguration;
    }

    @Override
    public ConsultationSpecialConfiguration update(ConsultationSpecialConfiguration consultationSpecialConfiguration) {
        this.consultationSpecialConfigurationDao.update(consultationSpecialConfiguration);
        // Re-reading by id after the update returns the row as stored, which requires getId() to
        // be set on the argument.
        return this.queryById(consultationSpecialConfiguration.getId());
    }

}
