/*
 * Forwards payment record reads and writes to ConsultationPayInfoMapper with no extra logic. It
 * offers lookups by id, by order view id and type, by a combined set of order and sequence
 * criteria, and by trade number, plus a status update keyed by trade number.
 */
package com.eltavel.service.impl.consultation;

import com.eltavel.dao.consultation.ConsultationPayInfoMapper;
import com.eltavel.pojo.entity.consultation.ConsultationPayInfoEntity;
import com.eltavel.service.cosultation.ConsultationPayInfoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 订单支付信息表服务实现类
 * </p>
 *
 */
@Service
public class ConsultationPayInfoServiceImpl implements ConsultationPayInfoService {
    @Autowired
    private ConsultationPayInfoMapper consultationPayInfoDao;

    /**
     * 通过ID查询单条数据
     *
     * @param id 主键
     * @return 实例对象
     */
    @Override
    public ConsultationPayInfoEntity queryById(Long id) {
        return this.consultationPayInfoDao.queryById(id);
    }

    /**
     * All four criteria go to the mapper unchanged. How nulls among them are matched is decided by
     * the mapper's query.
     */
    @Override
    public ConsultationPayInfoEntity getByCondition(Long orderViewId, Integer orderType, String merchantSeq, String bizsysSeq) {
        return consultationPayInfoDao.getByCondition(orderViewId, orderType, merchantSeq, bizsysSeq);
    }

    /**
     * 新增数据
     *
     * @param consultationPayInfo 实例对象
     * @return 实例对象
     */
    @Override
    public ConsultationPayInfoEntity insert(ConsultationPayInfoEntity consultationPayInfo) {
        // The argument itself is returned after the insert, not a row read back from storage.
        this.consultationPayInfoDao.insert(consultationPayInfo);
        return consultationPayInfo;
    }

    /**
     * 修改数据
     *
     * @param consultationPayInfo 实例对象
     * @return 实例对象
     */
    @Override
    public ConsultationPayInfoEntity update(ConsultationPayInfoEntity consultationPayInfo) {
        // The record is read again by its id after updating, so callers get the stored state
        // rather than their own copy.
        this.consultationPayInfoDao.update(consultationPayInfo);
        return this.queryById(consultationPayInfo.getId());
    }


    /**
     *
     * @param orderViewId 订单唯一标识
     * @param orderType 支付类型
     * @return 实例对象列表
     */
    @Override
    public List<ConsultationPayInfoEntity> getPayInfoListByOrderIdAndType(Long orderViewId, Integer orderType) {
        return consultationPayInfoDao.getPayInfoListByOrderIdAndType(orderViewId,orderType);
    }

    /**
     * Returns the mapper's count of affected rows, so callers can check for zero when no record
     * matched the trade number.
     */
    @Override
    public int updateStatusByTradeNo(Integer status, String tradeNo) {
        return consultationPayInfoDao.updateStatusByTradeNo(status,tradeNo);
    }

    @Override
    public ConsultationPayInfoEntity selectByTradeNo(String tradeNo) {
        return consultationPayInfoDao.selectByTradeNo(tradeNo);
    }

}
