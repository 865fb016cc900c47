/*
 * MyBatis access to the payment records of consultation orders: a record is fetched by id, by
 * order view id, order type and the merchantSeq and bizsysSeq sequences, or by trade number. All
 * records for one order and type can be listed, and records are inserted, updated, or have their
 * status set by trade number.
 */
package com.eltavel.dao.consultation;

import com.eltavel.pojo.entity.consultation.ConsultationPayInfoEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ConsultationPayInfoMapper {
    /**
     * 通过ID查询单条数据
     *
     * @param id 主键
     * @return 实例对象
     */
    ConsultationPayInfoEntity queryById(Long id);

    /**
     * All four keys are bound by name; no match gives null, and more than one match throws
     * TooManyResultsException.
     */
    ConsultationPayInfoEntity getByCondition(@Param("orderViewId") Long orderViewId,
                                             @Param("orderType") Integer orderType,
                                             @Param("merchantSeq") String merchantSeq,
                                             @Param("bizsysSeq") String bizsysSeq);


    /**
     * 新增数据
     *
     * @param consultationPayInfo 实例对象
     * @return 影响行数
     */
    int insert(ConsultationPayInfoEntity consultationPayInfo);


    /**
     * 修改数据
     *
     * @param consultationPayInfo 实例对象
     * @return 影响行数
     */
    int update(ConsultationPayInfoEntity consultationPayInfo);

    /**
     * 通过orderViewId和orderType查询支付信息
     */
    List<ConsultationPayInfoEntity> getPayInfoListByOrderIdAndType(@Param("orderViewId") Long orderViewId, @Param("orderType") Integer orderType);

    /**
     * 根据微信交易号修改支付表
     */
    int updateStatusByTradeNo(@Param("status") Integer status, @Param("tradeNo") String tradeNo);

    /**
     * 根据微信交易号查询当前会诊会诊订单是否成功
     */
    ConsultationPayInfoEntity selectByTradeNo(@Param("tradeNo") String tradeNo);
}
