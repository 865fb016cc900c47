package com.eltavel.service.cosultation;

import com.eltavel.pojo.bo.consultation.AppointmentTimeConsultationDto;
import com.eltavel.pojo.bo.consultation.DoctorWorkbenchHistogramDto;
import com.eltavel.pojo.entity.consultation.ConsultationEntity;
import com.eltavel.pojo.vo.consultation.AdminCountDayVo;
import com.eltavel.pojo.vo.consultation.AdminCountExpDepVo;

import java.math.BigDecimal;
import java.util.List;

/**
 * Order queries and updates for consultations. Dates and times cross this interface as Strings, so
 * callers must pass them in one agreed format.
 */
public interface ConsultationService {

  int saveConsultation(ConsultationEntity consultation);


  /**
   * Filters by a list of hospital ids, not a single one.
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
      String keyword);

  /**
   * 查询每天的咨询量
   */
  List<AdminCountDayVo> findAllOrderGroupByDay(String startTime, String endTime,
      List<String> hospitalIds);

  /**
   * 查询所有咨询记录
   */
  List<ConsultationEntity> findAllConsultationByApplicationChannels(String startTime,
      String endTime, Integer type, List<String> hospitalIds);

  /**
   * Looks up by numeric id; selectByViewId and queryConsultationEntityByViewId look up by viewId
   * instead.
   */
  ConsultationEntity queryConsultationEntityById(Long id);

  /**
   * 通过viewId查询单条数据
   *
   * @param viewId 主键
   * @return 实例对象
   */
  ConsultationEntity selectByViewId(String viewId);

  int updateConsultationEntity(ConsultationEntity consultation);

  /**
   * Takes a pageSize but no page number, and the second id arrives as a String.
   */
  List<ConsultationEntity> queryConsultationEntityByDoctorId(Long doctorId, String date, String id,
      Integer status, Integer pageSize, String doctorName);

  /**
   * Mirrors the doctor query above, keyed by expert instead.
   */
  List<ConsultationEntity> queryConsultationEntityByExpertId(Long id, String date, String id1,
      Integer status, Integer pageSize, String expertName);

  ConsultationEntity queryConsultationEntityByViewId(String viewId);

  List<ConsultationEntity> queryConsultationEntityBySubUuid(String subUuid);

  List<ConsultationEntity> getConsultationEntityListByHosId(Long hospitalId, String startTime,
      String endTime, String keyword, String doctorName, Integer status);

  //获取医院申请中的会诊总数量
  int getCountApplyNumConsultation(Integer hosId);

  //获取医院进行中的会诊总数量
  int getCountProgressNumConsultation(Integer hosId);

  //获取医院本月营业额
  BigDecimal getMoneyMonthConsultation(Integer hosId);

  // 获取PC端工作台列表
  List<ConsultationEntity> queryConsultationPatListByDoctorId(Long id);

  // 更新患者电子签名
  int updatePatientSignature(Long id, String signUrl, Integer patientSign, Integer folk,
      Integer volun);

  // 更新患者-家属，本人关系
  int updatePatientSignatureRelationship(Long id, String relationship,Integer status);

  // 会诊详情
  ConsultationEntity queryConsultationEntityByOrderIdExpertId(Long orderId, Long expertId);

  /**
   * 后台修改订单状态
   */
  int hospitalManageOrderDistribution(Long id, Integer status, Long doctorId, Integer orderType,
      String observeDro, String specDro, Long userId, String userName, Long healthId,
      String healthName, String patientEmail, String roomId, Integer rtcId, Integer businessType);

  /**
   * 查询订单
   */
  ConsultationEntity queryConsultationEntityByIdStatus(String viewId, Integer status);

  /**
   * The remark is stored together with the new status.
   */
  int updateConsultationEntityByIdStatus(Long id, Integer status, String remark);

  /**
   * 通过从业人员id和患者id查询会诊记录
   */
  List<ConsultationEntity> queryConsultationListByPatientIdAndHospitalId(Long id, Long healthId,
      Long patientId, Long profId, String keyword);

  /**
   * 通过医院id、医生id、专家id获取不同类型的会诊总数
   */
  int getCount(Long hospitalId, Long doctorId, Long expertId);

  /**
   * 获取PC端所有会诊列表
   */
  List<ConsultationEntity> queryConsultationList(String startTime, String endTime, Integer type,
      String keyword, String deptName, List hospitalIds);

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
  List<ConsultationEntity> queryConsultationListByDocIdAndType(Long doctorId, Integer type, String day90);

  /**
   * 通过订单id修改会诊时间
   */
  int updateConsultationTimeByOrderId(Long orderId, String startTime, String deptName);

  /**
   * 通过id和患者id查询会诊
   */
  List<ConsultationEntity> queryConsultationEntityByIdAndPatientId(Long id, Long id1);

  /**
   * 通过用户id和患者id修改预约申请状态
   */
  int updateOrderStatusByUserIdAndPatientId(Long id, Long id1, Integer status);

  /**
   * 查询会诊数量
   */
  int queryCount(String startTime, String endTime, Integer type, String keyword, String deptName);

  /**
   * 通过患者id查询会诊
   */
  List<ConsultationEntity> queryConsultationEntityByPatientId(Long patientId);

  /**
   * 平台通过医生id查询工作台记录
   */
  List<ConsultationEntity> queryAppConsultationEntityByDoctorId(Long doctorId, Integer type);

  List<ConsultationEntity> queryAppConsultationEntityByExpertId(Long id, Integer type);

  /**
   * The int argument is unnamed and, unlike the wrapper types used elsewhere, can never be null.
   */
  int getApplyCountByDoctorId(Long doctorId, int i);

  int getTodayConsultationCountByDoctorId(Long doctorId);

  /**
   * The type is a String here, unlike the Integer type used by other methods.
   */
  int updateOrderStatusByOrderIdAndClose(Long orderId, Long hospitalId, Integer status,
      String type, String cancelRemark);

  List<ConsultationEntity> queryConsultationByExpertId(Long expertId);

  List<AppointmentTimeConsultationDto> queryConsultationDateByExpertId(Long id, String date);

  /**
   * The date or time comes in as a String named format.
   */
  List<ConsultationEntity> listConsultationByStartTimeAndEndTime(Integer type, String format);

  int updatePayStatu(Long orderId, Integer status);

  List<ConsultationEntity> queryAllConsultationByCondition(String startTime, Integer type, Integer status, String keyword, List<Long> hospitalIds, String deptName);

  /**
   * Stores a group id for the order, passed in under the name viewId.
   */
  int saveConsultationGroupIdByOrderId(Long orderId, String viewId);

  int updateOrderStatusByOrderId(Long orderId, Integer status);

  int updateAcceptConsultationTuwen(Long orderId, Integer status, String doctorName, String day90, String acceptRemark);

  /**
   * Both bounds are start times; the count is for the expert with this id.
   */
  int queryCountConsultationDateByExpertId(Long id, String startTime, String startTime1);

  List<ConsultationEntity> listGetByTypeAndStatusAndBeginTime(Integer type, Integer status, String date);

  int uploadPatientInformedConsentUrl(Long orderId, String fileUrl);

  /**
   * Matches on a date range plus one start date-time.
   */
  List<ConsultationEntity> seletConsultationByDateAndTimeAndStatus(Integer type, String startTime, String endTime, String startDateTime);

  /**
   * Takes a list of doctor ids, while the accept-side query below takes one hospital id.
   */
  List<ConsultationEntity> getConsultationEntityListApplyByHosId(List<Long> doctors,String startTime,String endTime, String keyword, String doctorName, Integer status, Integer businessType);

  List<ConsultationEntity> getConsultationEntityListAcceptlyByHosId(Long hospitalId, String startTime, String endTime, String keyword, String doctorName, Integer status);

  /**
   * The lookup key keeps the vedioId spelling.
   */
  ConsultationEntity getByVedioId(String vedioId);

  /**
   * 通过用户id,医院id,会诊方式,费用，状态查询
   * @param userId
   * @param healthId
   * @param businessType
   * @param actualPaidPrice
   * @param oneConsultationOrderStatus
   */
  List<ConsultationEntity> getByUserIdAndHospitalIdAndPayTypeAndPriceAndStatus(Long userId, Long healthId, Integer businessType,
      BigDecimal actualPaidPrice, Integer oneConsultationOrderStatus);

  List<ConsultationEntity> getByUserIdAndHospitalIdAndStatus(Long userId, Long healthId, Integer oneConsultationOrderStatus);

  /**
   * The one id is matched as either an expert or a doctor.
   */
  int findAllConsultationByExpIdOrDocId(Long expOrDocId);

  List<ConsultationEntity> findOrderCount(String startTime, String endTime, Long id);

  List<ConsultationEntity> findValidOrder(String startTime, String endTime, Long id);

  /**
   * Returns the time as a String.
   */
  String findFirstOrderTime();

  /**
   * Returns a boxed Integer, so callers must allow for null.
   */
  Integer queryConsultationListWeek(Integer type, Long doctorId);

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
  List<AdminCountDayVo> findValidOrderCountGroupByDistCode(String startTime, String endTime, Integer bu);

  /**
   * Audit and finish states are given as lists, while the order status is a single String.
   */
  List<ConsultationEntity> getAppOrderList(Long userId, Integer consultationType, List<Integer> applyAuditStatus, List<Integer> finishStatus, String orderStatus);

  List<ConsultationEntity> getListByPatientId(Long patientId);

  List<ConsultationEntity> getListByPatientIds(List<Long> ids);

  int appWorkbenchCount(Long doctorId);

  int reportHasUploaded(Long orderId);

  int completedAllCount(Long doctorId);
}
