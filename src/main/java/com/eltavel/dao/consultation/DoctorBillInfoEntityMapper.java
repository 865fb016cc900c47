/*
 * MyBatis access to doctor bill records: plain primary-key insert, read, update and delete
 * methods, paged bill lists by doctor or by a query object, and a total amount sum and an income
 * sum. It also offers a lookup and a count by business id, and invalidBill, which passes both the
 * expected current status and the new one.
 */
package com.eltavel.dao.consultation;

import com.eltavel.pojo.entity.consultation.DoctorBillInfoEntity;
import com.eltavel.pojo.vo.consultation.BillListQuery;
import com.eltavel.pojo.vo.consultation.DataReportQuery;
import com.eltavel.pojo.vo.consultation.DoctorBillRequest;
import com.github.pagehelper.Page;

import java.math.BigDecimal;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DoctorBillInfoEntityMapper {
    int deleteByPrimaryKey(Long id);

    int insert(DoctorBillInfoEntity record);

    int insertSelective(DoctorBillInfoEntity record);

    DoctorBillInfoEntity selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(DoctorBillInfoEntity record);

    int updateByPrimaryKey(DoctorBillInfoEntity record);

    /**
     * The Page return type comes from PageHelper, whose interceptor limits this query only if
     * PageHelper.startPage was called on the same thread just before; otherwise the Page holds
     * every matching row.
     */
    Page<DoctorBillInfoEntity> selectByDoctorId(DoctorBillRequest doctorBillRequest);

    /**
     * 查询专家账单
     *
     * @param billListQuery
     * @return com.github.pagehelper.Page<com.eltavel.pojo.entity.consultation.DoctorBillInfoEntity>
     */
    Page<DoctorBillInfoEntity> selectByCondition(BillListQuery billListQuery);

    /**
     * 查询所有账单金额总和
     *
     * @param hospitalIds
     * @return java.math.BigDecimal
     */
    BigDecimal selectMoneySum(@Param("hospitalIds") String hospitalIds);

    /**
     * 通过业务id查询
     *
     * @param businessId
     * @return com.eltavel.pojo.entity.consultation.DoctorBillInfoEntity
     */
    DoctorBillInfoEntity selectByBusinessId(String businessId);

    /**
     * 作废账单
     *
     * @param businessId
     * @param oldStatus
     * @param newStatus
     * @return java.lang.Integer
     */
    Integer invalidBill(@Param("businessId") String businessId, @Param("oldStatus") Integer oldStatus, @Param("newStatus") Integer newStatus);

    /**
     * A BigDecimal return passes a null result through unchanged, so callers must check for null
     * before doing arithmetic with the income.
     */
    BigDecimal selectDoctorIncome(DataReportQuery query);

    /**
     * 查询订单和医生id下是否有账单
     *
     * @param businessId
     * @param doctorId
     */
    int countByDoctorIdAndBusinessId(@Param("businessId") String businessId, @Param("doctorId") Long doctorId);
}
