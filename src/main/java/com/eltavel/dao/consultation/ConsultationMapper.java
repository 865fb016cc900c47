/*
 * Declares the MyBatis data access for consultation orders, where each method is bound by its
 * fully qualified name to one mapped SQL statement, and the @Param names are the only names that
 * statement can use for multi-argument calls. The methods cover several jobs: inserting orders and
 * fetching one order by id, view id, order and doctor, video id or user. They also list orders
 * filtered by doctor, expert, hospital, patient, time range, status or free text for web and app
 * screens. Other methods update an order's status, acceptance, signatures, expert assignment,
 * booking time, pay flag, group id or cancellation details, and the rest return counts, sums and
 * grouped statistics for workbenches and admin reports. The interface holds no state, so calls are
 * independent and any required order between them, such as reading an order before changing its
 * status, is up to the callers.
 */
package com.eltavel.dao.consultation;

import com.eltavel.pojo.bo.consultation.AppointmentTimeConsultationDto;
import com.eltavel.pojo.bo.consultation.DoctorWorkbenchHistogramDto;
import com.eltavel.pojo.entity.consultation.ConsultationEntity;
import com.eltavel.pojo.vo.consultation.AdminCountDayVo;
import com.eltavel.pojo.vo.consultation.AdminCountExpDepVo;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ConsultationMapper {

    /**
     * 新增会诊申请
     *
     * @param consultationEntity
     * @return int
     */
    int insert(ConsultationEntity consultationEntity);

    /**
     * 根据id查询会诊申请
     *
     * @param id
     * @return com.eltavel.pojo.entity.consultation.ConsultationEntity
     */
    ConsultationEntity selectById(Long id);

    /**
     * 通过视图id查询
     *
     * @param viewId
     * @return com.eltavel.pojo.entity.consultation.ConsultationEntity
     */
    ConsultationEntity selectByViewId(String viewId);

    /**
     * 通过条件更新会诊订单
     *
     * @param consultationEntity
     * @return int
     */
    int updateConsultationEntity(ConsultationEntity consultationEntity);

    /**
     * 通过专家id查询会诊申请(这个并没有关联到专家)
     *
     * @param doctorId  专家信息表
     * @param beginTime 开始时间
     * @param endTime   结束时间
     * @param type      类型
     * @param status    状态
     * @return java.util.List<com.eltavel.pojo.entity.consultation.ConsultationEntity>
     */
    List<ConsultationEntity> queryConsultationEntityByExpertId(@Param("doctorId") Long doctorId,
                                                               @Param("beginTime") String beginTime,
                                                               @Param("endTime") String endTime,
                                                               @Param("type") Integer type,
                                                               @Param("status") Integer status,
                                                               @Param("search") String search);

    /**
     * 通过医生id查询会诊申请
     *
     * @param doctorId  专家信息表
     * @param beginTime 开始时间
     * @param endTime   结束时间
     * @param type      类型
     * @param status    状态
     * @return java.util.List<com.eltavel.pojo.entity.consultation.ConsultationEntity>
     */
    List<ConsultationEntity> queryConsultationEntityByDoctorId(@Param("doctorId") Long doctorId,
                                                               @Param("beginTime") String beginTime,
                                                               @Param("endTime") String endTime,
                                                               @Param("type") Integer type,
                                                               @Param("status") Integer status,
                                                               @Param("search") String search);

    /**
     * 根据视图id查询会诊申请
     *
     * @param viewId
     * @return com.eltavel.pojo.entity.consultation.ConsultationEntity
     */
    ConsultationEntity queryConsultationEntityByViewId(String viewId);

    /**
     * 通过会诊申请id查询子会诊申请列表
     *
     * @param consultViewId
     * @return java.util.List<com.eltavel.pojo.entity.consultation.ConsultationEntity>
     */
    List<ConsultationEntity> queryConsultationEntityBySubUuid(String consultViewId);

    /**
     * 查询申请和接收的会诊
     *
     * @param hospitalId
     * @return java.util.List<com.eltavel.pojo.entity.consultation.ConsultationEntity>
     */
    List<ConsultationEntity> getConsultationEntityListByHosId(@Param("hospitalId") Long hospitalId,
                                                              @Param("search") String search,
                                                              @Param("beginTime") String beginTime,
                                                              @Param("endTime") String endTime,
                                                              @Param("depName") String depName,
                                                              @Param("status") Integer status);

    /**
     * 查询医生申请和进行中的会诊
     *
     * @param doctorId
     * @return int
     */
    int getCountApplyNumConsultation(Integer doctorId);

    /**
     * 查询已接诊且本月审核状态为3和4会诊申请数量
     *
     * @param doctorId
     * @return int
     */
    int getCountProgressNumConsultation(Integer doctorId);

    /**
     * 查询本月支付成功的会诊金额
     *
     * @param doctorId
     * @return java.math.BigDecimal
     */
    BigDecimal getMoneyMonthConsultation(Integer doctorId);

    /**
     * 通过医生id查询会诊申请
     *
     * @param doctorId 专家信息表
     * @return java.util.List<com.eltavel.pojo.entity.consultation.ConsultationEntity>
     */
    List<ConsultationEntity> queryConsultationPatListByDoctorId(Long doctorId);

    /**
     * 患者签名
     *
     * @param orderId
     * @param patientSignature
     * @param patientSignerRelationship
     * @param status
     * @return int
     */
    int updatePatientSignature(@Param("orderId") Long orderId,
                               @Param("patientSignature") String patientSignature,
                               @Param("patientSignerRelationship") Integer patientSignerRelationship,
                               @Param("status") Integer status, @Param("payType") Integer payType);

    /**
     * 患者签名关系
     *
     * @param orderId
     * @param patientSignature
     * @param patientSignerRelationship
     * @return int
     */
    int updatePatientSignatureRelationship(@Param("orderId") Long orderId,
                                           @Param("patientSignature") String patientSignature,
                                           @Param("patientSignerRelationship") Integer patientSignerRelationship);


    /**
     * Returns the single order that matches both orderId and the given doctor id, which the
     * statement sees as doctorId even though the method name says expert. Because the return is
     * one entity, no match gives null, and callers must check for that before using the result. If
     * the statement matched two rows, MyBatis would throw TooManyResultsException rather than pick
     * one.
     */
    ConsultationEntity queryConsultationEntityByOrderIdExpertId(@Param("orderId") Long orderId,
                                                                @Param("doctorId") Long doctorId);

    /**
     * 系统管理员下的订单分配，新的订单分配
     *
     * @param id                订单ID
     * @param orderType         订单类型
     * @param expertId          专家ID
     * @param expertType        专家类型
     * @param expertName        专家姓名
     * @param expertPhone       专家电话
     * @param expertDepId       专家科室ID
     * @param expertDepName     科室名称
     * @param expertHosId       专家所在医院ID
     * @param expertHosName     专家所在医院
     * @param consultationDate1 预约日期
     * @param consultationTime1 预约时间
     * @param status            订单状态
     * @param serviceId         上传id
     * @return 影响行数
     */
    int hospitalManageOrderDistribution(@Param("id") Long id,
                                        @Param("orderType") Integer orderType,
                                        @Param("expertId") Long expertId,
                                        @Param("expertType") Integer expertType,
                                        @Param("expertName") String expertName,
                                        @Param("expertPhone") String expertPhone,
                                        @Param("expertDepId") Long expertDepId,
                                        @Param("expertDepName") String expertDepName,
                                        @Param("expertHosId") Long expertHosId,
                                        @Param("expertHosName") String expertHosName,
                                        @Param("consultationDate1") String consultationDate1,
                                        @Param("consultationTime1") String consultationTime1,
                                        @Param("status") Integer status,
                                        @Param("serviceId") Integer serviceId);

    /**
     * 根据ID和状态查询会诊详情
     *
     * @param id
     * @param status
     * @return com.eltavel.pojo.entity.consultation.ConsultationEntity
     */
    ConsultationEntity queryConsultationEntityByIdStatus(@Param("id") String id, @Param("status") Integer status);

    /**
     * 接诊更新会诊申请
     *
     * @param orderId
     * @param status
     * @param acceptTime
     * @return int
     */
    int updateConsultationEntityByIdStatus(@Param("orderId") Long orderId, @Param("status") Integer status, @Param("acceptTime") String acceptTime);

    /**
     * 通过患者id和医院id查询会诊单列表
     *
     * @param patientId
     * @param userId
     * @param hosId
     * @return java.util.List<com.eltavel.pojo.entity.consultation.ConsultationEntity>
     */
    List<ConsultationEntity> queryConsultationListByPatientIdAndHospitalId(@Param("patientId") Long patientId,
                                                                           @Param("userId") Long userId,
                                                                           @Param("hosId") Long hosId,
                                                                           @Param("doctorId") Long doctorId,
                                                                           @Param("search") String search);


    /**
     * 查询会诊申请/接诊申请
     *
     * @param userId
     * @param doctorHospitalId
     * @return int
     */
    int getCount(@Param("userId") Long userId,
                 @Param("patientId") Long patientId,
                 @Param("doctorHospitalId") Long doctorHospitalId);

    /**
     * 查询会诊订单
     *
     * @param beginTime
     * @param endTime
     * @param status
     * @return java.util.List<com.eltavel.pojo.entity.consultation.ConsultationEntity>
     */
    List<ConsultationEntity> queryConsultationList(@Param("beginTime") String beginTime,
                                                   @Param("endTime") String endTime,
                                                   @Param("status") Integer status,
                                                   @Param("depName") String depName,
                                                   @Param("search") String search,
                                                   @Param("hosList") List hosList);

    /**
     * 查询医生会诊状态
     *
     * @param doctorId
     * @return java.util.List<com.eltavel.pojo.bo.consultation.DoctorWorkbenchHistogramDto>
     */
    List<DoctorWorkbenchHistogramDto> queryDoctorWorkbenchHistogram(Long doctorId);


    /**
     * 根据用户id查询
     *
     * @param orderId
     * @param userId
     * @return com.eltavel.pojo.entity.consultation.ConsultationEntity
     */
    ConsultationEntity queryConsultationByIdAndUserId(@Param("orderId") Long orderId,
                                                      @Param("userId") Long userId);

    /**
     * 根据主治专家id查询主治专家拒绝会诊订单明细
     *
     * @param docId
     * @return java.util.List<com.eltavel.pojo.entity.consultation.ConsultationEntity>
     */
    List<ConsultationEntity> queryConsultationEntityByDocId(Long docId);

    /**
     * 根据专家id查询已出报告订单明细
     *
     * @param doctorId
     * @return java.util.List<com.eltavel.pojo.entity.consultation.ConsultationEntity>
     */
    List<ConsultationEntity> queryConsultationListByDocIdAndType(@Param("doctorId") Long doctorId, @Param("type") Integer type, @Param("search") String search);

    /**
     * 预约会诊
     *
     * @param id
     * @param consultationTime
     * @param consultationDate
     * @return int
     */
    int updateConsultationTimeByOrderId(@Param("id") Long id, @Param("consultationTime") String consultationTime,
                                        @Param("consultationDate") String consultationDate);

    /**
     * 患者关联医生查询会诊申请
     *
     * @param userId
     * @return java.util.List<com.eltavel.pojo.entity.consultation.ConsultationEntity>
     */
    List<ConsultationEntity> queryConsultationEntityByIdAndPatientId(@Param("userId") Long userId,
                                                                     @Param("patientId") Long patientId);

    /**
     * 音频会诊订单取消
     *
     * @param userId
     * @param patientId
     * @param status
     * @return int
     */
    int updateOrderStatusByUserIdAndPatientId(@Param("userId") Long userId, @Param("patientId") Long patientId, @Param("status") Integer status);

    /**
     * 获取会诊申请数量并且支付类型为线上支付时(医生、专家工作台统计)
     *
     * @param beginTime
     * @param endTime
     * @param status
     * @return int
     */
    int queryCount(@Param("beginTime") String beginTime,
                   @Param("endTime") String endTime,
                   @Param("status") Integer status,
                   @Param("depName") String depName,
                   @Param("search") String search);

    /**
     * 通过patientId查询会诊申请
     */
    List<ConsultationEntity> queryConsultationEntityByPatientId(Long patientId);

    /**
     * app查询医生接诊
     *
     * @param doctorId
     * @param status
     * @return
     */
    List<ConsultationEntity> queryAppConsultationEntityByDoctorId(@Param("doctorId") Long doctorId,
                                                                  @Param("status") Integer status);

    /**
     * app查询专家接诊
     *
     * @param doctorId
     * @param status
     * @return
     */
    List<ConsultationEntity> queryAppConsultationEntityByExpertId(@Param("doctorId") Long doctorId,
                                                                  @Param("status") Integer status);

    /**
     * 查询数量（某人的全部订单）
     *
     * @param doctorId
     * @param status
     * @return
     */
    int getApplyCountByDoctorId(@Param("doctorId") Long doctorId,
                                @Param("status") int status);

    /**
     * 查询今日数量会诊订单
     *
     * @param doctorId
     * @return
     */
    int getTodayConsultationCountByDoctorId(@Param("doctorId") Long doctorId);

    /**
     * 取消订单
     *
     * @param orderId     订单id
     * @param closeType   关闭类型
     * @param closeTime   关闭时间
     * @param closeId     操作人id
     * @param cancelReson 取消原因
     * @return 影响行数
     */
    int updateOrderStatusByOrderIdAndClose(@Param("orderId") Long orderId,
                                           @Param("closeType") Integer closeType,
                                           @Param("closeTime") String closeTime,
                                           @Param("closeId") Long closeId,
                                           @Param("cancelReson") String cancelReson);

    /**
     * 根据专家id查询会诊
     *
     * @param expertId
     * @return 会诊申请单列表
     */
    List<ConsultationEntity> queryConsultationByExpertId(Long expertId);

    /**
     * 查询改时间段改专家的预约时间
     *
     * @param consultationDate
     * @return 会诊申请单列表
     */
    List<AppointmentTimeConsultationDto> queryConsultationDateByExpertId(@Param("expertId") Long expertId, @Param("consultationDate") String consultationDate);

    /**
     * 订阅0点会诊订单已接单 和1点以令开播视频会诊
     *
     * @param status
     * @param startTime
     * @return java.util.List<com.eltavel.pojo.entity.consultation.ConsultationEntity>
     */
    List<ConsultationEntity> listConsultationByStartTimeAndEndTime(@Param("status") Integer status,
                                                                   @Param("startTime") String startTime);


    List<ConsultationEntity> queryAllConsultationByCondition(@Param("search") String search,
                                                             @Param("type") Integer type,
                                                             @Param("status") Integer status,
                                                             @Param("beginTime") String beginTime,
                                                             @Param("hosList") List<Long> hosList,
                                                             @Param("endTime") String endTime);

    /**
     * 支付后修改支付标识
     *
     * @param orderId
     * @param payState 1.已付款
     * @return
     */
    int updatePayStatu(@Param("orderId") Long orderId, @Param("payState") Integer payState);

    /**
     * Stores groupId on the order identified by orderId and returns the number of rows changed.
     * The result is, for example, 1 when one order has that id and 0 when none does, so a 0 result
     * means the group id was not recorded anywhere and the caller has nothing to rely on later.
     */
    int saveConsultationGroupIdByOrderId(@Param("orderId") Long orderId, @Param("groupId") String groupId);

    /**
     * Takes only an order id and a status code, so it carries no acceptTime like
     * updateConsultationEntityByIdStatus. It also lacks the close type, time, operator and reason
     * that updateOrderStatusByOrderIdAndClose takes. Callers that need any of those recorded
     * alongside the new status must use the richer method instead. The returned count is 0 when no
     * order has orderId, which is the only signal that the status was not written.
     */
    int updateOrderStatusByOrderId(@Param("orderId") Long orderId, @Param("status") Integer status);

    /**
     * Accepts an order through one mapped statement that receives status, acceptTime and the
     * consultation date and time together. Separate calls to updateConsultationEntityByIdStatus
     * and updateConsultationTimeByOrderId would need two statements to set the same values. All
     * time values are plain Strings handed to the SQL as given, and MyBatis does no date parsing
     * here, so their format must be whatever the statement and its columns expect.
     */
    int updateAcceptConsultationTuwen(@Param("orderId") Long orderId,
                                      @Param("status") Integer status,
                                      @Param("acceptTime") String acceptTime,
                                      @Param("consultationDate") String consultationDate,
                                      @Param("consultationTime") String consultationTime);

    /**
     * 根据专家id和时间段  查询一个月已预约的会诊时间
     */
    int queryCountConsultationDateByExpertId(@Param("expertId") Long expertId,
                                             @Param("consultationDate") String consultationDate,
                                             @Param("consultationTime") String consultationTime);

    /**
     * Lists orders filtered by a type code, a status code and a single beginTime string, with no
     * endTime as the range queries take. With a List return, MyBatis yields an empty list when
     * nothing matches, so callers can iterate the result without a null check.
     */
    List<ConsultationEntity> listGetByTypeAndStatusAndBeginTime(@Param("type") Integer type,
                                                                @Param("status") Integer status,
                                                                @Param("beginTime") String beginTime);

    /**
     * Returns orders between beginTime and endTime for the hospitals in hosList. hosList is a
     * List<String> here, as it also is in findAllOrderGroupByDay, findCountGroupByFirstExpDeptId
     * and findAllConsultationByApplicationChannels, so one list of hospital id strings can be
     * passed to all of these report calls over the same period.
     */
    List<ConsultationEntity> findAllOrderByTime(@Param("beginTime") String beginTime, @Param("endTime") String endTime, @Param("hosList") List<String> hosList);

    /**
     * 30日内分日期工单数量统计
     */
    List<AdminCountDayVo> findAllOrderGroupByDay(@Param("beginTime") String beginTime, @Param("endTime") String endTime, @Param("hosList") List<String> hosList);

    /**
     * 会诊数量由多到少TOP5科室
     */
    List<AdminCountExpDepVo> findCountGroupByFirstExpDeptId(@Param("beginTime") String beginTime, @Param("endTime") String endTime, @Param("hosList") List<String> hosList);

    /**
     * 某个状态的会诊情况
     */
    List<ConsultationEntity> findAllConsultationByStatus(@Param("beginTime") String beginTime, @Param("endTime") String endTime, @Param("status") String status);

    /**
     * @param beginTime
     * @param endTime
     * @param applicationChannels
     * @return List<ConsultationEntity>
     */
    List<ConsultationEntity> findAllConsultationByApplicationChannels(
            @Param("beginTime") String beginTime,
            @Param("endTime") String endTime,
            @Param("applicationChannels") Integer applicationChannels,
            @Param("hosList") List<String> hosList
    );

    /**
     * 上传同意书
     *
     * @param orderId
     * @param patientInformedConsentUrl
     * @return int
     */
    int uploadPatientInformedConsentUrl(@Param("orderId") Long orderId,
                                        @Param("patientInformedConsentUrl") String patientInformedConsentUrl);

    /**
     * 通过时间段跟状态查询会诊
     *
     * @param status
     * @param consultationDate
     * @param startConsultationTime
     * @param endConsultationTime
     * @return java.util.List<com.eltavel.pojo.entity.consultation.ConsultationEntity>
     */
    List<ConsultationEntity> seletConsultationByDateAndTimeAndStatus(@Param("status") Integer status, @Param("consultationDate") String consultationDate, @Param("startConsultationTime") String startConsultationTime, @Param("endConsultationTime") String endConsultationTime);

    /**
     * 查询申请的会诊
     *
     * @param hospitalIds
     * @param search
     * @param beginTime
     * @param endTime
     * @param depName
     * @param status
     * @return java.util.List<com.eltavel.pojo.entity.consultation.ConsultationEntity>
     */
    List<ConsultationEntity> getConsultationEntityListApplyByHosId(@Param("hospitalIds") List<Long> hospitalIds,
                                                                   @Param("search") String search,
                                                                   @Param("beginTime") String beginTime,
                                                                   @Param("endTime") String endTime,
                                                                   @Param("depName") String depName,
                                                                   @Param("status") Integer status, @Param("isSponsor") Integer isSponsor);

    /**
     * 查询接收的会诊
     *
     * @param hospitalId
     * @param search
     * @param beginTime
     * @param endTime
     * @param depName
     * @param status
     * @return java.util.List<com.eltavel.pojo.entity.consultation.ConsultationEntity>
     */
    List<ConsultationEntity> getConsultationEntityListAcceptlyByHosId(@Param("hospitalId") Long hospitalId,
                                                                      @Param("search") String search,
                                                                      @Param("beginTime") String beginTime,
                                                                      @Param("endTime") String endTime,
                                                                      @Param("depName") String depName,
                                                                      @Param("status") Integer status);

    /**
     * 查询上传是否成功
     *
     * @param videoId
     * @return com.eltavel.pojo.entity.consultation.ConsultationEntity
     */
    ConsultationEntity getByVedioId(@Param("videoId") String videoId);

    /**
     * 查询已完成的订单
     *
     * @param userId
     * @param hospitalId
     * @param payType
     * @param price
     * @param status
     * @return java.util.List<com.eltavel.pojo.entity.consultation.ConsultationEntity>
     */
    List<ConsultationEntity> getByUserIdAndHospitalIdAndPayTypeAndPriceAndStatus(@Param("userId") Long userId,
                                                                                 @Param("hospitalId") Long hospitalId,
                                                                                 @Param("payType") Integer payType,
                                                                                 @Param("price") BigDecimal price,
                                                                                 @Param("status") Integer status);

    /**
     * Takes the same user, hospital and status as
     * getByUserIdAndHospitalIdAndPayTypeAndPriceAndStatus but no payType or price, so neither of
     * those can narrow its result. All three values are bound by name, and the List return is
     * empty rather than null when no order matches.
     */
    List<ConsultationEntity> getByUserIdAndHospitalIdAndStatus(@Param("userId") Long userId,
                                                               @Param("hospitalId") Long hospitalId,
                                                               @Param("status") Integer status);

    /**
     * 查询专家接收的会诊订单
     *
     * @param expOrDocId
     * @return java.util.List<com.eltavel.pojo.entity.consultation.ConsultationEntity>
     */
    List<ConsultationEntity> findAllConsultationByExpIdOrDocId(@Param("expOrDocId") Long expOrDocId);

    /**
     * 获取订单数量
     */
    List<ConsultationEntity> getOrderCount(@Param("beginTime") String beginTime, @Param("endTime") String endTime, @Param("distCode") Long distCode);

    /**
     * 获取有效订单数量（受理后无违规行为的订单）
     */
    List<ConsultationEntity> getValidOrderCount(@Param("beginTime") String beginTime, @Param("endTime") String endTime, @Param("distCode") Long distCode);

    /**
     * 获取首单时间
     */
    String getFirstOrderTime();

    /**
     * Returns an Integer rather than an int, so when the statement yields no value the result is
     * null instead of a BindingException. Callers must check for null before unboxing, since
     * assigning that null to an int throws NullPointerException. Both days and patientId are bound
     * by name, and days is an Integer that may itself be passed as null.
     */
    Integer queryConsultationListWeek(@Param("days") Integer days, @Param("patientId") Long patientId);

    /**
     * app获取会诊单列表
     *
     * @param docId
     * @param search
     * @param type
     * @param beginTime
     * @param endTime
     * @return java.util.List<com.eltavel.pojo.entity.consultation.ConsultationEntity>
     */
    List<ConsultationEntity> queryConsultationEntityList(@Param("docId") Long docId,
                                                         @Param("search") String search,
                                                         @Param("type") Integer type,
                                                         @Param("beginTime") String beginTime,
                                                         @Param("endTime") String endTime, @Param("status") Integer status);

    /**
     * 按符合条件的地区订单统计
     *
     * @param beginTime
     * @param endTime
     * @return java.util.List<com.eltavel.pojo.vo.consultation.AdminCountDayVo>
     */
    List<AdminCountDayVo> getValidOrderCountGroupByDistCode(@Param("beginTime") String beginTime, @Param("endTime") String endTime, @Param("status") Integer status);

    /**
     * Takes orderStatus and orderTypes as lists of codes and doctorType as a single code, plus
     * free text under the name searchParam rather than search as used elsewhere, so the statement
     * must refer to it by that name. A null or empty list is handed to the statement as it is, and
     * what that does to the filter is decided there rather than in Java.
     */
    List<ConsultationEntity> getAppOrderList(@Param("doctorId") Long doctorId,
                                             @Param("doctorType") Integer doctorType,
                                             @Param("orderStatus") List<Integer> orderStatus,
                                             @Param("orderTypes") List<Integer> orderTypes,
                                             @Param("searchParam") String searchParam);

    /**
     * 根据患者id查询会诊单子
     *
     * @param patientId 患者id
     * @return
     */
    List<ConsultationEntity> getListByPatientId(@Param("patientId") Long patientId);

    /**
     * @param patientList
     * @return List<ConsultationEntity>
     */
    List<ConsultationEntity> getListByPatientIds(@Param("patientList") List<Long> patientList);

    /**
     * APP--医生首页--工作台统计
     *
     * @param doctorId
     * @return
     */
    Integer appWorkbenchCount(@Param("doctorId") Long doctorId);

    /**
     * APP--医生首页--待出报告数量
     */
    Integer reportHasUploaded(@Param("doctorId") Long doctorId);

    // 统计医生已完成会诊数量和接诊了的会诊数量
    Integer completedAllCount(@Param("doctorId") Long doctorId);
}
