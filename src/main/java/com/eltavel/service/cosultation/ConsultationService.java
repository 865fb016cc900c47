/*
 * Declares the consultation order operations: single-order lookups by numeric id, string view id
 * and other keys, list queries filtered by doctor, expert, hospital, patient, status and date
 * ranges, per-order field updates, and counts and statistics. Dates and times cross this boundary
 * as strings, ids as Long, and statuses and types mostly as Integer. Every method whose name
 * starts with update returns an int. Counting methods return int, Integer or BigDecimal.
 */
package com.eltavel.service.cosultation;

import com.eltavel.pojo.bo.consultation.AppointmentTimeConsultationDto;
import com.eltavel.pojo.bo.consultation.DoctorWorkbenchHistogramDto;
import com.eltavel.pojo.entity.consultation.ConsultationEntity;
import com.eltavel.pojo.vo.consultation.AdminCountDayVo;
import com.eltavel.pojo.vo.consultation.AdminCountExpDepVo;

import java.math.BigDecimal;
import java.util.List;

public interface ConsultationService {

  /**
   * Takes a whole entity and returns an int, the same shape as updateConsultationEntity.
   */
  int saveConsultation(ConsultationEntity consultation);


  /**
   * Takes a list of hospital ids, so one call can cover several hospitals; both time bounds are
   * strings.
   */
  List<ConsultationEntity> findAllOrderByTime(String startTime, String endTime, List<String> hospitalId);

  /**
   * 查询每个科室的咨询量
   */
  List<AdminCountExpDepVo> findCountGroupByFirstExpDeptId(String startTime, String endTime,
      List<String> hospitalIds);

  /**
   * 查询所有咨询记录
   */
  List<ConsultationEntity> findAllConsultationByStatus(String startTime, String endTime,
      String status);

  /**
   * 查询每天的咨询量
   */
  List<AdminCountDayVo> findAllOrderGroupByDay(String startTime, String endTime,
      List<String> hospitalIds);

  /**
   * 查询所有咨询记录
   */
  List<ConsultationEntity> findAllConsultationByApplicationChannels(String startTime,
      String endTime, Integer applicationChannels, List<String> hospitalIds);

  /**
   * Looks up by numeric id; selectByViewId and queryConsultationEntityByViewId look up by the
   * string view id instead.
   */
  ConsultationEntity queryConsultationEntityById(Long id);

  /**
   * 通过viewId查询单条数据
   *
   * @param viewId 主键
   * @return 实例对象
   */
  ConsultationEntity selectByViewId(String viewId);

  /**
   * Whole-entity update, while the narrower updates further down take only an order id and
   * specific field values.
   */
  int updateConsultationEntity(ConsultationEntity consultation);

  /**
   * Shares its full parameter list with queryConsultationEntityByExpertId, whose first parameter
   * is also named doctorId.
   */
  List<ConsultationEntity> queryConsultationEntityByDoctorId(Long doctorId, String beginTime, String endTime,
      Integer type, Integer status, String search);

  List<ConsultationEntity> queryConsultationEntityByExpertId(Long doctorId, String beginTime, String endTime,
      Integer type, Integer status, String search);

  /**
   * A second view-id lookup next to selectByViewId, with the same parameter and return type.
   */
  ConsultationEntity queryConsultationEntityByViewId(String viewId);

  /**
   * Returns a list, so one subUuid value may match several orders.
   */
  List<ConsultationEntity> queryConsultationEntityBySubUuid(String subUuid);

  /**
   * Filters by one hospital id, search text, a begin and end time string, a department name and a
   * status.
   */
  List<ConsultationEntity> getConsultationEntityListByHosId(Long hospitalId, String search,
      String beginTime, String endTime, String depName, Integer status);

  //获取医院申请中的会诊总数量
  int getCountApplyNumConsultation(Integer hosId);

  //获取医院进行中的会诊总数量
  int getCountProgressNumConsultation(Integer hosId);

  //获取医院本月营业额
  BigDecimal getMoneyMonthConsultation(Integer hosId);

  // 获取PC端工作台列表
  List<ConsultationEntity> queryConsultationPatListByDoctorId(Long id);

  // 更新患者电子签名
  int updatePatientSignature(Long orderId, String patientSignature, Integer patientSignerRelationship, Integer status,
      Integer payType);

  // 更新患者-家属，本人关系
  int updatePatientSignatureRelationship(Long orderId, String patientSignature,Integer patientSignerRelationship);

  // 会诊详情
  ConsultationEntity queryConsultationEntityByOrderIdExpertId(Long orderId, Long expertId);

  /**
   * 后台修改订单状态
   */
  int hospitalManageOrderDistribution(Long id, Integer orderType, Long expertId, Integer expertType,
      String expertName, String expertPhone, Long expertDepId, String expertDepName, Long expertHosId,
      String expertHosName, String consultationDate1, String consultationTime1, Integer status, Integer serviceId);

  /**
   * 查询订单
   */
  ConsultationEntity queryConsultationEntityByIdStatus(String viewId, Integer status);

  /**
   * The accept time is stored together with the new status.
   */
  int updateConsultationEntityByIdStatus(Long orderId, Integer status, String acceptTime);

  /**
   * 通过从业人员id和患者id查询会诊记录
   */
  List<ConsultationEntity> queryConsultationListByPatientIdAndHospitalId(Long patientId, Long userId,
      Long hosId, Long doctorId, String search);

  /**
   * 通过医院id、医生id、专家id获取不同类型的会诊总数
   */
  int getCount(Long userId, Long patientId, Long doctorHospitalId);

  /**
   * 获取PC端所有会诊列表
   */
  List<ConsultationEntity> queryConsultationList(String beginTime, String endTime, Integer status,
      String depName, String search, List hosList);

  /**
   * 接口查询工作台统计
   */
  List<DoctorWorkbenchHistogramDto> queryDoctorWorkbenchHistogram(Long doctorId);

  /**
   * 通过订单id和用户id查询会诊记录
   */
  ConsultationEntity queryConsultationByIdAndUserId(Long id, Long userId);

  /**
   * 通过医生id查询会诊列表
   */
  List<ConsultationEntity> queryConsultationEntityByDocId(Long doctorId);

  /**
   * 通过医生id和类型查询会诊列表
   */
  List<ConsultationEntity> queryConsultationListByDocIdAndType(Long doctorId, Integer type, String search);

  /**
   * 通过订单id修改会诊时间
   */
  int updateConsultationTimeByOrderId(Long id, String consultationTime, String consultationDate);

  /**
   * 通过id和患者id查询会诊
   */
  List<ConsultationEntity> queryConsultationEntityByIdAndPatientId(Long userId, Long patientId);

  /**
   * 通过用户id和患者id修改预约申请状态
   */
  int updateOrderStatusByUserIdAndPatientId(Long userId, Long patientId, Integer status);

  /**
   * 查询会诊数量
   */
  int queryCount(String beginTime, String endTime, Integer status, String depName, String search);

  /**
   * 通过患者id查询会诊
   */
  List<ConsultationEntity> queryConsultationEntityByPatientId(Long patientId);

  /**
   * 平台通过医生id查询工作台记录
   */
  List<ConsultationEntity> queryAppConsultationEntityByDoctorId(Long doctorId, Integer status);

  /**
   * Counterpart of queryAppConsultationEntityByDoctorId with the same parameter types.
   */
  List<ConsultationEntity> queryAppConsultationEntityByExpertId(Long doctorId, Integer status);

  /**
   * Takes status as a primitive int, so it cannot be null, unlike the Integer status parameters
   * elsewhere.
   */
  int getApplyCountByDoctorId(Long doctorId, int status);

  /**
   * Takes only a doctor id; no date is passed in.
   */
  int getTodayConsultationCountByDoctorId(Long doctorId);

  /**
   * Takes the closing party's id, a close type, a close time string and a cancel reason for one
   * order.
   */
  int updateOrderStatusByOrderIdAndClose(Long orderId, Long closeId, Integer closeType,
      String closeTime, String cancelReason);

  /**
   * Takes only an expert id, with no date or status filter.
   */
  List<ConsultationEntity> queryConsultationByExpertId(Long expertId);

  /**
   * Returns appointment-time objects for one id on a date given as a string.
   */
  List<AppointmentTimeConsultationDto> queryConsultationDateByExpertId(Long id, String date);

  /**
   * Takes a status and a single start time string; there is no end time parameter.
   */
  List<ConsultationEntity> listConsultationByStartTimeAndEndTime(Integer status, String startTime);

  /**
   * Same parameter types as updateOrderStatusByOrderId, so callers must pick the method by name.
   */
  int updatePayStatu(Long orderId, Integer status);

  /**
   * Parameter order puts hospitalIds between beginTime and endTime, so arguments must be passed in
   * exactly that order.
   */
  List<ConsultationEntity> queryAllConsultationByCondition(String search, Integer type, Integer status, String beginTime, List<Long> hospitalIds, String endTime);

  /**
   * Stores a group id for the order.
   */
  int saveConsultationGroupIdByOrderId(Long orderId, String groupId);

  int updateOrderStatusByOrderId(Long orderId, Integer status);

  /**
   * Takes the accept time together with a consultation date and a consultation time, all as
   * strings.
   */
  int updateAcceptConsultationTuwen(Long orderId, Integer status, String acceptTime, String consultationDate, String consultationTime);

  /**
   * Returns a count for one expert at a consultation date and time given as strings.
   */
  int queryCountConsultationDateByExpertId(Long expertId, String consultationDate, String consultationTime);

  /**
   * Filters by type, status and a single date string.
   */
  List<ConsultationEntity> listGetByTypeAndStatusAndBeginTime(Integer type, Integer status, String date);

  /**
   * Takes an order id and a file URL string and returns an int.
   */
  int uploadPatientInformedConsentUrl(Long orderId, String fileUrl);

  /**
   * Takes one consultation date plus a start and an end consultation time, all as strings.
   */
  List<ConsultationEntity> seletConsultationByDateAndTimeAndStatus(Integer status, String consultationDate, String startConsultationTime, String endConsultationTime);

  /**
   * Takes a list of hospital ids, while the accept-side query below takes one hospital id.
   */
  List<ConsultationEntity> getConsultationEntityListApplyByHosId(List<Long> hospitalIds,String search,String beginTime, String endTime, String depName, Integer status, Integer isSponsor);

  /**
   * Has no isSponsor parameter, unlike the apply-side query above.
   */
  List<ConsultationEntity> getConsultationEntityListAcceptlyByHosId(Long hospitalId, String search, String beginTime, String endTime, String depName, Integer status);

  /**
   * Looks up a single order by the string vedioId.
   */
  ConsultationEntity getByVedioId(String vedioId);

  /**
   * 通过用户id,医院id,会诊方式,费用，状态查询
   * @param userId
   * @param hospitalId
   * @param payType
   * @param price
   * @param status
   */
  List<ConsultationEntity> getByUserIdAndHospitalIdAndPayTypeAndPriceAndStatus(Long userId, Long hospitalId, Integer payType,
      BigDecimal price, Integer status);

  /**
   * Same filter as the method above, without payType and price.
   */
  List<ConsultationEntity> getByUserIdAndHospitalIdAndStatus(Long userId, Long hospitalId, Integer status);

  /**
   * Returns an int for a single id named expOrDocId, not a list.
   */
  int findAllConsultationByExpIdOrDocId(Long expOrDocId);

  /**
   * Shares its parameter list with findValidOrder: a start and end time string and a Long
   * distCode.
   */
  List<ConsultationEntity> findOrderCount(String startTime, String endTime, Long distCode);

  List<ConsultationEntity> findValidOrder(String startTime, String endTime, Long distCode);

  /**
   * Takes no arguments and returns a single string.
   */
  String findFirstOrderTime();

  /**
   * Takes a day count and a patient id and returns a boxed Integer, which may be null where an int
   * could not.
   */
  Integer queryConsultationListWeek(Integer days, Long patientId);

  /**
   * 通过医生id,开始时间结束时间,关键字,以及咨询状态查询会诊记录
   * @param doctorId
   * @param startTime
   * @param endTime
   * @param type
   * @param keyword
   * @param status
   */
  List<ConsultationEntity> queryConsultationEntityList(Long doctorId, String keyword, Integer type, String startTime,
        String endTime, Integer status);

  /**
   * 获取每个中心的每天的有效订单量
   */
  List<AdminCountDayVo> findValidOrderCountGroupByDistCode(String startTime, String endTime, Integer status);

  /**
   * Filters by lists of order statuses and order types, plus a doctor type and a search string.
   */
  List<ConsultationEntity> getAppOrderList(Long doctorId, Integer doctorType, List<Integer> orderStatus, List<Integer> orderTypes, String searchParam);

  List<ConsultationEntity> getListByPatientId(Long patientId);

  /**
   * Batch form of getListByPatientId, taking a list of patient ids.
   */
  List<ConsultationEntity> getListByPatientIds(List<Long> ids);

  /**
   * Like the two counts below, takes only a doctor id and returns an int.
   */
  int appWorkbenchCount(Long doctorId);

  int reportHasUploaded(Long doctorId);

  int completedAllCount(Long doctorId);
}
