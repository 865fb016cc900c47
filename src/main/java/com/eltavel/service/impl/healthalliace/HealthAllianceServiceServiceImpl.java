/*
 * Looks up the hospital's health alliance service record for one hospital and service pair by
 * passing both ids straight to the mapper, with no checks or transformation in between.
 */
package com.eltavel.service.impl.healthalliace;

import com.eltavel.dao.healthalliance.HospitalHealthAllianceServiceMapper;
import com.eltavel.pojo.entity.healthallian.HospitalHealthAllianceServiceEntity;
import com.eltavel.service.healthalliace.HealthAllianceServiceService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 医院和健康联盟服务表 服务实现类
    * </p>
 *
 */
@Service
public class HealthAllianceServiceServiceImpl  implements HealthAllianceServiceService {

    @Autowired
    private HospitalHealthAllianceServiceMapper hospitalHealthAllianceServiceMapper;

    @Override
    public HospitalHealthAllianceServiceEntity getHealthAllianceServiceByHospitalIdAndServiceId(Long hospitalId,Integer serviceId) {
        // The mapper's result goes back unchanged, and no null check is made here.
        return hospitalHealthAllianceServiceMapper.getHealthAllianceServiceByHospitalIdAndServiceId(hospitalId,serviceId);
    }
}
