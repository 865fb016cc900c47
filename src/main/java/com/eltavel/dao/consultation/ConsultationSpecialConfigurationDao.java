package com.eltavel.dao.consultation;

import com.eltavel.pojo.entity.consultation.ConsultationSpecialConfiguration;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * MyBatis DAO for per-hospital special configuration. getByHospitalIdAndConfiguration returns one
 * object, so each hospital and configuration pair may have at most one row. More than one makes
 * MyBatis throw TooManyResultsException.
 */
@Mapper
public interface ConsultationSpecialConfigurationDao {

    /**
     * 通过ID查询单条数据
     *
     * @param id 主键
     * @return 实例对象
     */
    ConsultationSpecialConfiguration queryById(Long id);

    /**
     * 查询多条数据
     *
     * @param consultationSpecialConfiguration 查询条件
     * @return 对象列表
     */
    List<ConsultationSpecialConfiguration> queryAll(ConsultationSpecialConfiguration consultationSpecialConfiguration);

    /**
     * 新增数据
     *
     * @param consultationSpecialConfiguration 实例对象
     * @return 影响行数
     */
    int insert(ConsultationSpecialConfiguration consultationSpecialConfiguration);

    /**
     * 修改数据
     *
     * @param consultationSpecialConfiguration 实例对象
     * @return 影响行数
     */
    int update(ConsultationSpecialConfiguration consultationSpecialConfiguration);

    /**
     * 通过医院id和特殊配置类型     查询配置集合
     *
     * @param hospitalId
     * @param configuration 1.院内自动定时接诊
     * @return com.eltavel.pojo.entity.consultation.ConsultationSpecialConfiguration
     */
    ConsultationSpecialConfiguration getByHospitalIdAndConfiguration(@Param("hospitalId") Long hospitalId,
                                                                     @Param("configuration") Long configuration);
}
