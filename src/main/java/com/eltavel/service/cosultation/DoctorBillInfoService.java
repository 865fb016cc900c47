/*
 * Declares adding one doctor bill from a view object, which returns the entity, and a conditional
 * list query that returns a paged result of bill list items.
 */
package com.eltavel.service.cosultation;

import com.eltavel.common.PageResult;
import com.eltavel.pojo.entity.consultation.DoctorBillInfoEntity;
import com.eltavel.pojo.vo.consultation.BillListQuery;
import com.eltavel.pojo.vo.consultation.BillListVo;
import com.eltavel.pojo.vo.consultation.DoctorBillVo;

import java.util.List;

/**
 * 医生账单信息服务接口
 *
 */
public interface DoctorBillInfoService {

  DoctorBillInfoEntity addOne(DoctorBillVo doctorBillVo);

  PageResult<List<BillListVo>> getListByCondition(BillListQuery billListQuery);
}
