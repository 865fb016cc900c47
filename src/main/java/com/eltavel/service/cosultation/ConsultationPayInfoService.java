package com.eltavel.service.cosultation;

import com.eltavel.pojo.entity.consultation.ConsultationPayInfoEntity;

import java.util.List;

public interface ConsultationPayInfoService {

    /**
     * 通过ID查询单条数据
     *
     * @param id 主键
     * @return 实例对象
     */
    ConsultationPayInfoEntity queryById(Long id);


    /**
     * Looks up the one pay record that matches all four values.
     */
    ConsultationPayInfoEntity getByCondition(Long orderViewId, Integer orderType,String merchantSeq, String bizsysSeq);

    /**
     * 新增数据
     *
     * @param consultationPayInfo 实例对象
     * @return 实例对象
     */
    ConsultationPayInfoEntity insert(ConsultationPayInfoEntity consultationPayInfo);

    /**
     * 修改数据
     *
     * @param consultationPayInfo 实例对象
     * @return 实例对象
     */
    ConsultationPayInfoEntity update(ConsultationPayInfoEntity consultationPayInfo);

    /**
     * The second argument is an order type, not the payType used by getByCondition.
     */
    List<ConsultationPayInfoEntity> getPayInfoListByOrderIdAndType(Long orderId, Integer orderType);

    /**
     * Changes status by trade number alone, so every record sharing that trade number is affected.
     */
    int updateStatusByTradeNo(Integer status, String tradeNo);

    ConsultationPayInfoEntity selectByTradeNo(String tradeNo);
}
