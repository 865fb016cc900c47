/*
 * Spring service that implements ConsultationService by forwarding each call to the injected
 * ConsultationMapper, one mapper call per method. It returns the mapper's result unchanged, except
 * for one count taken from a list's size. No state is kept beyond the shared mapper and no input
 * is checked, so null or empty arguments reach the mapper as given and all filtering, counting and
 * update results are decided by the mapper's queries. Four methods run inside a Spring transaction
 * that rolls back on any Exception; the rest run under whatever transaction the caller has, if
 * any.
 */
package com.eltavel.service.impl.consultation;

import com.eltavel.dao.consultation.ConsultationMapper;
import com.eltavel.pojo.bo.consultation.AppointmentTimeConsultationDto;
import com.eltavel.pojo.bo.consultation.DoctorWorkbenchHistogramDto;
import com.eltavel.pojo.entity.consultation.ConsultationEntity;
import com.eltavel.pojo.vo.consultation.AdminCountDayVo;
import com.eltavel.pojo.vo.consultation.AdminCountExpDepVo;
import com.eltavel.service.cosultation.ConsultationService;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * (Consultation)表服务实现类
 *
 */
@Service
public class ConsultationServiceImpl implements ConsultationService {
    /**
     * Only dependency of the class, set by Spring field injection after construction; an instance
     * created with new outside the container keeps it null, and every method would then throw
     * NullPointerException.
     */
    @Autowired
    private ConsultationMapper consultationMapper;

    /**
     * rollbackFor = Exception.class widens Spring's default of rolling back only on unchecked
     * exceptions, so a checked exception thrown during the insert also undoes it; the int returned
     * is the mapper's insert result, passed through unchanged.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int saveConsultation(ConsultationEntity consultationEntity) {
        return consultationMapper.insert(consultationEntity);
    }

    @Override
    public List<ConsultationEntity> findAllOrderByTime(String beginTime, String endTime, List<String> hosList) {
        // Time bounds travel as plain strings, not dates, so their format must be one the mapper's
        // query can compare; hosList is forwarded as given, including when null or empty.
        return consultationMapper.findAllOrderByTime(beginTime, endTime, hosList);
    }

    @Override
    public List<AdminCountExpDepVo> findCountGroupByFirstExpDeptId(String beginTime, String endTime, List<String> hosList) {
        // Returns AdminCountExpDepVo rows rather than entities, from the same beginTime, endTime
        // and hosList arguments as findAllOrderByTime.
        return consultationMapper.findCountGroupByFirstExpDeptId(beginTime, endTime, hosList);
    }

    @Override
    public List<ConsultationEntity> findAllConsultationByStatus(String beginTime, String endTime, String status) {
        // Unlike its neighbours, this filter takes a String status and no hospital list.
        return consultationMapper.findAllConsultationByStatus(beginTime, endTime, status);
    }

    @Override
    public List<AdminCountDayVo> findAllOrderGroupByDay(String beginTime, String endTime, List<String> hosList) {
        // Takes the same three filter arguments as findAllOrderByTime, but the result is a list of
        // AdminCountDayVo rows.
        return consultationMapper.findAllOrderGroupByDay(beginTime, endTime,hosList);
    }

    @Override
    public List<ConsultationEntity> findAllConsultationByApplicationChannels(String beginTime, String endTime, Integer applicationChannels, List<String> hosList) {
        // applicationChannels is an Integer placed before hosList, matching the mapper's parameter
        // order.
        return consultationMapper.findAllConsultationByApplicationChannels(beginTime, endTime, applicationChannels,hosList);
    }

    /**
     * 通过ID查询单条数据
     *
     * @param id 主键
     * @return 实例对象
     */
    @Override
    public ConsultationEntity queryConsultationEntityById(Long id) {
        return consultationMapper.selectById(id);
    }

    @Override
    public ConsultationEntity selectByViewId(String viewId) {
        // Looks up by the string viewId rather than by the numeric primary key used in
        // queryConsultationEntityById.
        return consultationMapper.selectByViewId(viewId);
    }

    @Override
    public int updateConsultationEntity(ConsultationEntity consultationEntity) {
        return consultationMapper.updateConsultationEntity(consultationEntity);
    }

    @Override
    public List<ConsultationEntity> queryConsultationEntityByDoctorId(Long doctorId, String beginTime, String endTime, Integer type, Integer status, String search) {
        // Takes six filters in one order, and the expert variant below takes the identical list.
        // Its first argument is still named doctorId, so callers must tell the two lookups apart
        // by method, not by argument.
        return consultationMapper.queryConsultationEntityByDoctorId(doctorId,beginTime,endTime,type,status,search);
    }

    @Override
    public List<ConsultationEntity> queryConsultationEntityByExpertId(Long doctorId, String beginTime, String endTime, Integer type, Integer status, String search) {
        return consultationMapper.queryConsultationEntityByExpertId(doctorId,beginTime,endTime,type,status,search);
    }

    /**
     * Declared transactional though it only reads. Under the default REQUIRED propagation it joins
     * a caller's transaction if one is active, and an exception here marks that shared transaction
     * for rollback.
     */
    @Override
    @Transactional(rollbackFor=Exception.class)
    public ConsultationEntity queryConsultationEntityByViewId(String orderViewId) {
        return consultationMapper.queryConsultationEntityByViewId(orderViewId);
    }

    @Override
    @Transactional(rollbackFor=Exception.class)
    public List<ConsultationEntity> queryConsultationEntityBySubUuid(String patientViewId) {
        // patientViewId is the only argument and is forwarded unchanged; the transaction settings
        // match queryConsultationEntityByViewId.
        return consultationMapper.queryConsultationEntityBySubUuid(patientViewId);
    }

    @Override
    public List<ConsultationEntity> getConsultationEntityListByHosId(Long hospitalId, String search,String beginTime, String endTime, String depName, Integer status) {
        // Takes a single hospitalId, whereas getConsultationEntityListApplyByHosId further down
        // takes a list of hospital ids.
        return consultationMapper.getConsultationEntityListByHosId(hospitalId,search,beginTime,endTime,depName,status);
    }

    @Override
    public int getCountApplyNumConsultation(Integer doctorId) {
        // doctorId is an Integer in these three workbench figures, while most other methods take
        // it as Long, so callers holding a Long must narrow it.
        return consultationMapper.getCountApplyNumConsultation(doctorId);
    }

    @Override
    public int getCountProgressNumConsultation(Integer doctorId) {
        return consultationMapper.getCountProgressNumConsultation(doctorId);
    }

    @Override
    public BigDecimal getMoneyMonthConsultation(Integer doctorId) {
        // The monthly amount comes back as a BigDecimal straight from the mapper; no rounding or
        // scale is applied here.
        return consultationMapper.getMoneyMonthConsultation(doctorId);
    }

    @Override
    public List<ConsultationEntity> queryConsultationPatListByDoctorId(Long doctorId) {
        return consultationMapper.queryConsultationPatListByDoctorId(doctorId);
    }

    @Override
    public int updatePatientSignature(Long orderId, String patientSignature, Integer patientSignerRelationship, Integer status, Integer payType) {
        // Writes the signature, signer relationship, status and pay type in one call;
        // updatePatientSignatureRelationship below writes only the first two.
        return consultationMapper.updatePatientSignature(orderId,patientSignature,patientSignerRelationship,status,payType);
    }

    @Override
    public int updatePatientSignatureRelationship(Long orderId, String patientSignature, Integer patientSignerRelationship) {
        return consultationMapper.updatePatientSignatureRelationship(orderId,patientSignature,patientSignerRelationship);
    }

    @Override
    public ConsultationEntity queryConsultationEntityByOrderIdExpertId(Long orderId, Long doctorId) {
        return consultationMapper.queryConsultationEntityByOrderIdExpertId(orderId,doctorId);
    }

    /**
     * A single transaction that rolls back on any Exception wraps the one mapper update, so an
     * exception raised during the call undoes the assignment of expert, department, hospital, date
     * and time.
     */
    @Override
    @Transactional(rollbackFor=Exception.class)
    public int hospitalManageOrderDistribution(Long id,Integer orderType,Long expertId,Integer expertType,String expertName,String expertPhone,
    Long expertDepId,String expertDepName,Long expertHosId,String expertHosName,String consultationDate1,String consultationTime1,
    Integer status,Integer serviceId) {
        // Fourteen arguments are forwarded by position. id, expertId, expertDepId and expertHosId
        // are all Long, and status and serviceId are both Integer, so a swapped pair still
        // compiles; the order must match the mapper signature exactly.
        return consultationMapper.hospitalManageOrderDistribution(id,orderType,expertId,expertType,expertName,expertPhone,expertDepId,expertDepName,
 expertHosId,expertHosName,consultationDate1,consultationTime1,status,serviceId);
    }

    @Override
    public ConsultationEntity queryConsultationEntityByIdStatus(String id, Integer status) {
        // Here the order id is a String, while updateConsultationEntityByIdStatus below takes it
        // as a Long.
        return consultationMapper.queryConsultationEntityByIdStatus(id,status);
    }

    @Override
    public int updateConsultationEntityByIdStatus(Long orderId, Integer status, String acceptTime) {
        // acceptTime is a string timestamp written alongside the new status.
        return consultationMapper.updateConsultationEntityByIdStatus(orderId,status,acceptTime);
    }

    @Override
    public List<ConsultationEntity> queryConsultationListByPatientIdAndHospitalId(Long patientId, Long userId, Long hosId, Long doctorId, String search) {
        // Five filters are forwarded in order; patientId, userId, hosId and doctorId are all Long,
        // so their order must match the mapper's.
        return consultationMapper.queryConsultationListByPatientIdAndHospitalId(patientId,userId,hosId,doctorId,search);
    }

    @Override
    public int getCount(Long userId, Long patientId, Long doctorHospitalId) {
        // userId, patientId and doctorHospitalId are all Long; the mapper's int result is returned
        // as the count.
        return consultationMapper.getCount(userId,patientId,doctorHospitalId);
    }

    @Override
    public List<ConsultationEntity> queryConsultationList(String beginTime, String endTime, Integer status, String depName, String search,List hosList) {
        // hosList is a raw List, so its element type is not checked at compile time and the mapper
        // receives whatever the caller put in.
        return consultationMapper.queryConsultationList(beginTime, endTime, status, depName, search, hosList);
    }

    @Override
    public List<DoctorWorkbenchHistogramDto> queryDoctorWorkbenchHistogram(Long doctorId) {
        return consultationMapper.queryDoctorWorkbenchHistogram(doctorId);
    }

    @Override
    public ConsultationEntity queryConsultationByIdAndUserId(Long orderId, Long userId) {
        return consultationMapper.queryConsultationByIdAndUserId(orderId,userId);
    }

    @Override
    public List<ConsultationEntity> queryConsultationEntityByDocId(Long doctorId) {
        return consultationMapper.queryConsultationEntityByDocId(doctorId);
    }

    @Override
    public List<ConsultationEntity> queryConsultationListByDocIdAndType(Long doctorId, Integer type, String search) {
        return consultationMapper.queryConsultationListByDocIdAndType(doctorId,type,search);
    }

    @Override
    public int updateConsultationTimeByOrderId(Long id, String consultationTime, String consultationDate) {
        // Parameters arrive as time then date and are forwarded in that same order.
        return consultationMapper.updateConsultationTimeByOrderId(id,consultationTime,consultationDate);
    }

    @Override
    public List<ConsultationEntity> queryConsultationEntityByIdAndPatientId(Long userId, Long patientId) {
        return consultationMapper.queryConsultationEntityByIdAndPatientId(userId,patientId);
    }

    @Override
    public int updateOrderStatusByUserIdAndPatientId(Long userId, Long patientId, Integer status) {
        // Sets one status on the consultations matched by both userId and patientId; the int
        // returned is the mapper's result.
        return consultationMapper.updateOrderStatusByUserIdAndPatientId(userId,patientId,status);
    }

    @Override
    public int queryCount(String beginTime, String endTime, Integer status, String depName, String search) {
        // Takes the filters of queryConsultationList except hosList, so no hospital list reaches
        // this count.
        return consultationMapper.queryCount( beginTime,  endTime,  status,  depName,  search);
    }

    @Override
    public List<ConsultationEntity> queryConsultationEntityByPatientId(Long patientId) {
        return consultationMapper.queryConsultationEntityByPatientId(patientId);
    }

    @Override
    public List<ConsultationEntity> queryAppConsultationEntityByDoctorId(Long doctorId, Integer status) {
        return consultationMapper.queryAppConsultationEntityByDoctorId(doctorId,status);
    }

    @Override
    public List<ConsultationEntity> queryAppConsultationEntityByExpertId(Long doctorId, Integer status) {
        // The id parameter is named doctorId, but it is forwarded as the argument of the mapper's
        // expert lookup.
        return consultationMapper.queryAppConsultationEntityByExpertId(doctorId,status);
    }

    @Override
    public int getApplyCountByDoctorId(Long doctorId, int status) {
        // status is a primitive int here, so null cannot be passed, unlike the Integer status
        // parameters used elsewhere.
        return consultationMapper.getApplyCountByDoctorId(doctorId,status);
    }

    @Override
    public int getTodayConsultationCountByDoctorId(Long doctorId) {
        return consultationMapper.getTodayConsultationCountByDoctorId(doctorId);
    }

    @Override
    public int updateOrderStatusByOrderIdAndClose(Long orderId, Long closeId, Integer closeType, String closeTime, String cancelReason) {
        // Arguments are forwarded in a different order from the one they are received in:
        // closeType and closeTime go ahead of closeId. The mapper's parameter order must therefore
        // follow this call rather than this method's signature.
        return consultationMapper.updateOrderStatusByOrderIdAndClose(orderId,closeType,closeTime,closeId,cancelReason);
    }

    @Override
    public List<ConsultationEntity> queryConsultationByExpertId(Long expertId) {
        return consultationMapper.queryConsultationByExpertId(expertId);
    }

    @Override
    public List<AppointmentTimeConsultationDto> queryConsultationDateByExpertId(Long expertId, String consultationDate) {
        return consultationMapper.queryConsultationDateByExpertId(expertId, consultationDate);
    }

    @Override
    public List<ConsultationEntity> listConsultationByStartTimeAndEndTime(Integer status, String startTime) {
        // Only status and startTime reach the mapper; no end time is taken.
        return consultationMapper.listConsultationByStartTimeAndEndTime(status, startTime);
    }

    @Override
    public int updatePayStatu(Long orderId, Integer payState) {
        return consultationMapper.updatePayStatu( orderId, payState);
    }

    @Override
    public List<ConsultationEntity> queryAllConsultationByCondition(String search, Integer type, Integer status, String beginTime, List<Long> hospitalIds, String endTime) {
        // hospitalIds sits between beginTime and endTime, in the same positions as in the received
        // arguments.
        return consultationMapper.queryAllConsultationByCondition(search,type,status,beginTime,hospitalIds,endTime);
    }

    @Override
    public int saveConsultationGroupIdByOrderId(Long orderId, String groupId) {
        return consultationMapper.saveConsultationGroupIdByOrderId(orderId,groupId);
    }

    @Override
    public int updateOrderStatusByOrderId(Long orderId, Integer status) {
        return consultationMapper.updateOrderStatusByOrderId(orderId,status);
    }

    @Override
    public int updateAcceptConsultationTuwen(Long orderId, Integer status, String acceptTime,String consultationDate,String consultationTime) {
        // Status, accept time and the consultation date and time are all written in one mapper
        // call.
        return consultationMapper.updateAcceptConsultationTuwen(orderId, status, acceptTime,consultationDate,consultationTime);
    }

    @Override
    public int queryCountConsultationDateByExpertId(Long expertId, String consultationDate, String consultationTime) {
        // Counts the expert's consultations at one date and time pair, whereas
        // queryConsultationDateByExpertId lists AppointmentTimeConsultationDto rows for a date.
        return consultationMapper.queryCountConsultationDateByExpertId(expertId,consultationDate,consultationTime);
    }

    @Override
    public List<ConsultationEntity> listGetByTypeAndStatusAndBeginTime(Integer type, Integer status, String beginTime) {
        return consultationMapper.listGetByTypeAndStatusAndBeginTime(type, status, beginTime);
    }

    @Override
    public int uploadPatientInformedConsentUrl(Long orderId, String patientInformedConsentUrl) {
        return consultationMapper.uploadPatientInformedConsentUrl(orderId,patientInformedConsentUrl);
    }

    @Override
    public List<ConsultationEntity> seletConsultationByDateAndTimeAndStatus(Integer status, String consultationDate, String startConsultationTime, String endConsultationTime) {
        // Takes one consultationDate with a start and an end consultation time, all as strings,
        // plus a status that is forwarded first.
        return consultationMapper.seletConsultationByDateAndTimeAndStatus(status, consultationDate, startConsultationTime, endConsultationTime);
    }

    @Override
    public List<ConsultationEntity> getConsultationEntityListApplyByHosId(List<Long> hospitalIds,String search, String beginTime,
                                                                          String endTime, String depName, Integer status, Integer isSponsor) {
        // Unlike getConsultationEntityListAcceptlyByHosId, this takes a list of hospital ids and
        // the extra isSponsor flag.
        return consultationMapper.getConsultationEntityListApplyByHosId(hospitalIds,search,beginTime,endTime,depName,status,isSponsor);
    }

    @Override
    public List<ConsultationEntity> getConsultationEntityListAcceptlyByHosId(Long hospitalId, String search, String beginTime, String endTime, String depName, Integer status) {
        return consultationMapper.getConsultationEntityListAcceptlyByHosId(hospitalId,search,beginTime,endTime,depName,status);
    }

    @Override
    public ConsultationEntity getByVedioId(String videoId) {
        return consultationMapper.getByVedioId(videoId);
    }

    @Override
    public List<ConsultationEntity> getByUserIdAndHospitalIdAndPayTypeAndPriceAndStatus(Long userId, Long hospitalId, Integer payType, BigDecimal price, Integer status) {
        return consultationMapper.getByUserIdAndHospitalIdAndPayTypeAndPriceAndStatus(userId, hospitalId, payType, price, status);
    }

    @Override
    public List<ConsultationEntity> getByUserIdAndHospitalIdAndStatus(Long userId, Long hospitalId, Integer status) {
        return consultationMapper.getByUserIdAndHospitalIdAndStatus(userId, hospitalId, status);
    }

    @Override
    public int findAllConsultationByExpIdOrDocId(Long expOrDocId) {
        // The count is the size of the list the mapper returns, so every matching row is loaded to
        // produce it; an empty list gives 0.
        return consultationMapper.findAllConsultationByExpIdOrDocId(expOrDocId).size();
    }

    @Override
    public List<ConsultationEntity> findOrderCount(String beginTime, String endTime, Long distCode) {
        // Delegates to the mapper's getOrderCount and returns the entity list it yields; any
        // counting is left to the caller.
        return consultationMapper.getOrderCount(beginTime, endTime, distCode);
    }

    @Override
    public List<ConsultationEntity> findValidOrder(String beginTime, String endTime, Long distCode) {
        // Takes the same arguments as findOrderCount, routed to the mapper's getValidOrderCount.
        return consultationMapper.getValidOrderCount(beginTime, endTime, distCode);
    }

    @Override
    public String findFirstOrderTime() {
        // Takes no filter and returns the time as a String from the mapper's getFirstOrderTime.
        return consultationMapper.getFirstOrderTime();
    }

    @Override
    public Integer queryConsultationListWeek(Integer days, Long patientId) {
        // Returns a boxed Integer straight from the mapper, with days and patientId forwarded as
        // given.
        return consultationMapper.queryConsultationListWeek(days,patientId);
    }

    @Override
    public List<ConsultationEntity> queryConsultationEntityList(Long docId, String search, Integer type, String beginTime, String endTime, Integer status) {
        return consultationMapper.queryConsultationEntityList(docId,search,type,beginTime,endTime,status);
    }

    @Override
    public List<AdminCountDayVo> findValidOrderCountGroupByDistCode(String beginTime, String endTime,Integer status) {
        // Takes an Integer status in place of the distCode used by findValidOrder, and returns
        // AdminCountDayVo rows from getValidOrderCountGroupByDistCode.
        return consultationMapper.getValidOrderCountGroupByDistCode(beginTime, endTime,status);
    }

    /**
    * 查询订单列表
    */
    @Override
   public List<ConsultationEntity> getAppOrderList(Long doctorId,Integer doctorType,List<Integer> orderStatus,List<Integer> orderTypes,String searchParam) {
        // orderStatus and orderTypes are lists, so one call can match several statuses and types;
        // doctorType is forwarded alongside doctorId.
        return consultationMapper.getAppOrderList(doctorId, doctorType, orderStatus, orderTypes, searchParam);
    }

    @Override
    public List<ConsultationEntity> getListByPatientId(Long patientId) {
        return consultationMapper.getListByPatientId(patientId);
    }

    @Override
    public List<ConsultationEntity> getListByPatientIds(List<Long> patientIds) {
        // List form of getListByPatientId, covering several patients in one mapper call.
        return consultationMapper.getListByPatientIds(patientIds);
    }

    @Override
    public int appWorkbenchCount(Long doctorId) {
        // This and the two counts below each take only doctorId and return the mapper's int
        // unchanged.
        return consultationMapper.appWorkbenchCount(doctorId);
    }

    @Override
    public int reportHasUploaded(Long doctorId) {
        return consultationMapper.reportHasUploaded(doctorId);
    }

    @Override
    public int completedAllCount(Long doctorId) {
        return consultationMapper.completedAllCount(doctorId);
    }
}
