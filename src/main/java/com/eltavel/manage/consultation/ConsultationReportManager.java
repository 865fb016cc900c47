/*
 * Saves, reviews and reads consultation reports, and builds order detail views for consultation
 * orders looked up by order view id or numeric id. Each read loads the ConsultationEntity first
 * and returns a failure result when it is absent. It then copies order, patient, doctor and expert
 * fields into a response DTO and adds data from the report table, the remote patient and doctor
 * services, the case-info service and the OSS file client. The write methods create or update the
 * report row found by order view id, and draft and online reports are told apart by ReportConstant
 * status values. Some reads also write: an unpaid order detail creates a payment trade and QR
 * code, a remote order can get an RTC room created, and a report upload may first backfill the
 * order's recorded video URL.
 */
package com.eltavel.manage.consultation;

import com.eltavel.common.ResultInfo;
import com.eltavel.config.PayParameterConfig;
import com.eltavel.constants.ReportConstant;
import com.eltavel.controller.BaseController;
import com.eltavel.enums.OrderStatusEnum;
import com.eltavel.enums.OrderTypeEnum;
import com.eltavel.enums.ReturnCodeEnum;
import com.eltavel.enums.TradeTypeEnum;
import com.eltavel.feign.IOssApiClient;
import com.eltavel.pojo.bo.consultation.BasePatDocExpertDto;
import com.eltavel.pojo.bo.consultation.ConsultationReportDto;
import com.eltavel.pojo.bo.consultation.NormalImagesDto;
import com.eltavel.pojo.bo.consultation.OrderDetailDto;
import com.eltavel.pojo.bo.consultation.OrderDetailEditionTwoDto;
import com.eltavel.pojo.entity.consultation.ConsultationEntity;
import com.eltavel.pojo.entity.consultation.ConsultationPayInfoEntity;
import com.eltavel.pojo.entity.consultation.ConsultationReportEntity;
import com.eltavel.pojo.entity.consultation.RtcRoomEntity;
import com.eltavel.pojo.entity.patient.PatientCaseInfoEntity;
import com.eltavel.remotecall.PatientInfoRemote;
import com.eltavel.service.cosultation.ConsultationPayInfoService;
import com.eltavel.service.cosultation.ConsultationReportService;
import com.eltavel.service.cosultation.ConsultationService;
import com.eltavel.service.patient.PatientCaseInfoService;
import com.eltavel.util.DateTimeUtil;
import com.eltavel.util.StringUtil;
import com.eltavel.util.UUIDUtil;
import com.eltavel.util.UniqueKeyGenerator;
import com.eltavel.util.UuidUtils;
import com.doctoruser.api.pojo.vo.OssFileVO;
import com.doctoruser.api.pojo.vo.basedata.doctor.DoctorEntityInfoVO;
import com.github.pagehelper.PageHelper;
import com.lordeza.commons.core.response.BaseResponse;
import com.lordeza.patientservice.api.pojo.vo.PatientInfoRespVO;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.time.FastDateFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service that wraps every result with returnSucceed or returnFailure, both inherited from
 * BaseController. All collaborators below are field-injected and shared by every call. The class
 * keeps no per-request state.
 */
@Service
public class ConsultationReportManager extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(ConsultationReportManager.class);


    /**
     * Shared by all calls, which is possible because FastDateFormat is thread-safe, unlike
     * SimpleDateFormat. Only queryOrderDetailByOrderId uses it, both to parse the accept time and
     * to format the expiry, so both strings follow this one pattern in the default time zone.
     */
    private FastDateFormat formatTime = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss");

    @Autowired
    private ConsultationService consultationService;

    @Autowired
    private ConsultationReportService consultationReportService;

    @Autowired
    private PatientCaseInfoService patientCaseInfoService;

    /**
     * Source of doctor and expert details (phone, head portrait, profession) for the order detail
     * views.
     */
    @Autowired
    private RemoteManage remoteManage;

    /**
     * Remote patient lookup by patient id and the doctor's hospital id. Every caller null-checks
     * the result and leaves its fields unset when nothing comes back.
     */
    @Autowired
    private PatientInfoRemote patientInfoRemote;

    /**
     * Resolves case image ids to file records. A response whose code is not SUCCEED makes the
     * detail methods return a failure at once.
     */
    @Autowired
    private IOssApiClient iOssApiClient;

    /**
     * Used only for unpaid orders in queryOrderDetail, to get the app code, create the trade and
     * build the QR code.
     */
    @Autowired
    private OrderPayManage orderPayManage;

    /**
     * Looks up, and if needed creates, the RTC room tied to a remote (video) order.
     */
    @Autowired
    private TRTCManage trtcManage;

    @Autowired
    private ConsultationPayInfoService consultationPayInfoService;

    /**
     * Holds merchant and business-system number maps that are read with the lower-cased app code
     * as key.
     */
    @Autowired
    private PayParameterConfig payParameterConfig;

    /**
     * Supplies the expert-side and doctor-side recorded video URLs to compensateVideo.
     */
    @Autowired
    private BusinessManage businessManage;

    /**
     * 新建或修改会诊报告
     *
     * @param orderViewId 订单id
     * @param orderType 订单类型
     * @param treatPlan 治疗情况与治疗方案
     * @param signature 签名
     * @return
     */
    public ResultInfo saveUpdateConsultationReport(String orderViewId, Integer orderType, String treatPlan, String signature,String photoReport){

        // Creating and updating take different paths. When no report exists for the order, a new
        // row is built and inserted through one of two service calls, chosen by whether
        // photoReport is non-empty. When a report exists, the loaded row is overwritten. The order
        // lookup only guards existence; nothing from the order is copied onto the report, and
        // report status is not set in this method, unlike the draft and upload methods.
        ConsultationEntity consultationEntity = consultationService.queryConsultationEntityByViewId(orderViewId);

        if (consultationEntity == null){
            log.info("订单不存在=======");
            return returnFailure("订单不存在");
        }

        // The report is found by order view id, and whether it exists decides between the create
        // and update paths.
        ConsultationReportEntity consultationReport = consultationReportService.queryConsultationReportEntityByViewId(orderViewId);
        // Fresh entity used only on the create path; the update path replaces it with the loaded
        // row.
        ConsultationReportEntity consultationReportEntity = new ConsultationReportEntity();
        if (consultationReport == null){
            log.info("会诊报告新建=========");
            // New report view id from UUIDUtil. The caller's orderType is used only when creating.
            consultationReportEntity.setViewId(UUIDUtil.getUUID());
            consultationReportEntity.setOrderViewId(orderViewId);
            consultationReportEntity.setOrderType(orderType);
            // A photo report takes precedence: with photoReport set, treatPlan and signature are
            // ignored and the three text fields are stored as empty strings. For example,
            // photoReport "x" with treatPlan "y" stores the photo "x" and a treat plan of "".
            if (photoReport != null && !photoReport.equals("")){
                consultationReportEntity.setPhotoReport(photoReport);
                consultationReportEntity.setAttentions("");
                consultationReportEntity.setDiagnosis("");
                consultationReportEntity.setTreatPlan("");
                // Photo-report rows go through savaConsultationReportEntity2, the same insert that
                // upLoadReportMore uses.
                int i = consultationReportService.savaConsultationReportEntity2(consultationReportEntity);
                if (i < 0){
                    log.info("会诊报告新建失败=========");
                    return returnFailure("会诊报告新建失败");
                }
                log.info("会诊报告新建成功=========");
                return returnSucceed("会诊报告新建成功");
            }
            // Text path with no photo: the treatment plan and signature are stored, while
            // diagnosis and attentions are kept as empty strings rather than null.
            consultationReportEntity.setTreatPlan(treatPlan);
            consultationReportEntity.setSignature(signature);
            consultationReportEntity.setAttentions("");
            consultationReportEntity.setDiagnosis("");

            // The text-report insert uses savaConsultationReportEntity1, and its returned count
            // counts as failure only when negative.
            int i = consultationReportService.savaConsultationReportEntity1(consultationReportEntity);

            if (i < 0) {
                log.info("会诊报告新建失败=========");
                return returnFailure("会诊报告新建失败");
            }
            log.info("会诊报告新建成功=========");
            return returnSucceed("会诊报告新建成功");

        }else {
            log.info("会诊报告修改=========");
             // The update keeps the loaded row's view id, order fields, diagnosis, attentions and
             // status. It sets treatPlan, signature and photoReport on the entity to the arguments
             // as given, nulls included. orderType is ignored on this path.
             consultationReportEntity = consultationReport;
            consultationReportEntity.setTreatPlan(treatPlan);
            consultationReportEntity.setSignature(signature);
            consultationReportEntity.setPhotoReport(photoReport);


            // Unlike the create path, success here needs a positive count, so zero affected rows
            // is reported as a failure.
            int i = consultationReportService.updateConsultationReportEntity(consultationReportEntity);
            if (i > 0){
                log.info("会诊报告修改成功=========");
                return returnSucceed("会诊报告修改成功");
            }
            log.info("会诊报告修改失败========");
            return returnFailure("会诊报告修改失败");
        }

    }

    /**
     * 根据订单查询会诊报告，基础信息（患者，医生，专家）,
     * 如果已经写了会诊报告还返回治疗情况与治疗方案，签名，报告图片和报告状态
     *
     * @param orderViewId
     * @return
     */
    public ResultInfo<ConsultationReportDto> queryConsultationReportByOrder(String orderViewId) {
        // Builds the report view for one order. Order, patient, doctor and expert fields come from
        // the order row, the patient phone comes from the remote patient service, and report text
        // is added only when a report exists.
        ConsultationReportDto consultationReportDto = new ConsultationReportDto();
        ConsultationEntity consultationEntity = consultationService.queryConsultationEntityByViewId(orderViewId);
        if (consultationEntity == null) {
            log.info("订单不存在=======");
            return returnFailure("订单不存在");
        }

        consultationReportDto.setOrderId(consultationEntity.getId());
        consultationReportDto.setOrderViewId(consultationEntity.getViewId());
        consultationReportDto.setOrderBeginTime(consultationEntity.getBeginTime());
        consultationReportDto.setOrderFinishTime(consultationEntity.getFinishTime());
        consultationReportDto.setConsultationDate(consultationEntity.getConsultationDate());
        consultationReportDto.setConsultationTime(consultationEntity.getConsultationTime());
        consultationReportDto.setOrderType(consultationEntity.getType());


        // The date is plain string concatenation of begin and finish time: begin "A" and finish
        // "B" give "A 至 B", and a null time prints as "null".
        consultationReportDto.setDate(consultationEntity.getBeginTime() + " 至 " + consultationEntity.getFinishTime());
        //患者信息
        consultationReportDto.setPatientId(consultationEntity.getPatientId());
        consultationReportDto.setPatientName(consultationEntity.getPatientName());
        consultationReportDto.setPatientSex(consultationEntity.getPatientSex());
        consultationReportDto.setPatientAge(consultationEntity.getPatientAge());
        consultationReportDto.setPatIdCard(consultationEntity.getPatientIdCard());

        //医生信息
        consultationReportDto.setDocId(consultationEntity.getDoctorId());
        consultationReportDto.setDocName(consultationEntity.getDoctorName());
        consultationReportDto.setDocDepName(consultationEntity.getDoctorDepName());
        consultationReportDto.setDocHosName(consultationEntity.getDoctorHosName());
        //专家信息
        consultationReportDto.setExpertId(consultationEntity.getExpertId() == null ? 0l : consultationEntity.getExpertId());
        consultationReportDto.setExpertName(consultationEntity.getExpertName() == null ? "" : consultationEntity.getExpertName());
        consultationReportDto.setExpertDepName(consultationEntity.getExpertDeptName() == null ? "" : consultationEntity.getExpertDeptName());
        consultationReportDto.setExpertHosName(consultationEntity.getExpertHosName() == null ? "" : consultationEntity.getExpertHosName());

        // The phone comes from the remote patient record, looked up with the doctor's hospital id,
        // not from the order's stored phone.
        PatientInfoRespVO patientInfoRespVO = patientInfoRemote.getPatientInfoById(consultationEntity.getPatientId(),consultationEntity.getDoctorHospitalId());
        if (patientInfoRespVO != null) {
            consultationReportDto.setPatientTel(patientInfoRespVO.getContactMobile());
        }


        ConsultationReportEntity consultationReportEntity = consultationReportService.queryConsultationReportEntityByViewId(orderViewId);

        // isWrite is set to 1 only here. When no report exists, isWrite keeps the DTO default and
        // the report fields stay unset, but the call still succeeds.
        if (consultationReportEntity != null) {
            consultationReportDto.setIsWrite(1);

            //会诊报告的具体内容
            consultationReportDto.setTreatPlan(consultationReportEntity.getTreatPlan());
            consultationReportDto.setSignature(consultationReportEntity.getSignature());
            consultationReportDto.setPhotoReport(consultationReportEntity.getPhotoReport());
            consultationReportDto.setReportStatus(consultationReportEntity.getStatus());
        }


        return returnSucceed(consultationReportDto, "成功");
    }

    /**
     * 根据患者信息查询会诊报告
     *
     * @param patientId
     * @return
     */
    public ResultInfo<List<ConsultationReportDto>> queryConsultationReportByPatient(Long patientId, Integer pageIndex, Integer pageSize) {
        // PageHelper pages the next query run on this thread, so startPage must stay directly
        // before the patient query; the per-order lookups in the loop are not paged. Orders
        // without a report are skipped, so a page can hold fewer than pageSize entries: pageSize
        // 10 with 3 reportless orders yields 7.
        PageHelper.startPage(pageIndex, pageSize);
        List<ConsultationEntity> consultationEntityList = consultationService.queryConsultationEntityByPatientId(patientId);
        // A null or empty order list is a success with no data, not a failure.
        if (consultationEntityList == null || consultationEntityList.size() < 1) {
            log.info("该患者没有会诊报告===========");
            return returnSucceed("该患者没有会诊报告");
        }
        List<ConsultationReportDto> list = new ArrayList<>();
        for (ConsultationEntity consultationEntity : consultationEntityList) {
            String orderViewId = consultationEntity.getViewId();

            // getConsultationReportDto reloads the order by view id. It returns null both when the
            // order is gone and when it has no report, so either case drops the order from the
            // list.
            ConsultationReportDto consultationReportDto = getConsultationReportDto(orderViewId);
            
            if (consultationReportDto == null) {
                log.info("该订单无会诊报告=====" + orderViewId);
                continue;
            }
            // Every entry that gets here has a report, so isWrite is fixed to 1.
            consultationReportDto.setIsWrite(1);
            list.add(consultationReportDto);
        }

        return returnSucceed(list, "成功");
    }

    /**
     * 根据医生信息查询会诊信息
     *
     * @param doctorId
     * @return
     */
    public ResultInfo<List<ConsultationReportDto>> queryConsultationReportByDoctorId(Long doctorId,Integer type, Integer pageIndex, Integer pageSize,String search) {
        // Same paging rule as the patient listing: startPage applies only to the list query right
        // after it.
        PageHelper.startPage(pageIndex, pageSize);
        List<ConsultationEntity> consultationEntityList = consultationService.queryConsultationListByDocIdAndType(doctorId,type,search);
        // Only null counts as empty here; an empty list falls through and returns an empty success
        // list.
        if (consultationEntityList == null) {
            return returnSucceed("空空如也");
        }
        List<ConsultationReportDto> list = new ArrayList<>();
        for (ConsultationEntity consultationEntity : consultationEntityList) {
            // Unlike the patient listing, every order is kept, and isWrite (0 or 1) tells whether
            // it has a report.
            ConsultationReportDto consultationReportDto = new ConsultationReportDto();
            //基础信息
            consultationReportDto.setOrderId(consultationEntity.getId());
            consultationReportDto.setOrderViewId(consultationEntity.getViewId());
            consultationReportDto.setOrderBeginTime(consultationEntity.getBeginTime());
            consultationReportDto.setOrderFinishTime(consultationEntity.getFinishTime());
            consultationReportDto.setConsultationDate(consultationEntity.getConsultationDate());
            consultationReportDto.setConsultationTime(consultationEntity.getConsultationTime());
            consultationReportDto.setOrderType(consultationEntity.getType());

            // The ID card number here comes from the remote credNo. queryPatDocExpertDto calls the
            // patient service again for the phone and reloads the order, so each row costs two
            // patient lookups and one extra order lookup.
            PatientInfoRespVO patientInfoRespVO=patientInfoRemote.getPatientInfoById(consultationEntity.getPatientId(),consultationEntity.getDoctorHospitalId());

            if (patientInfoRespVO != null) {
                consultationReportDto.setPatIdCard(patientInfoRespVO.getCredNo());
            }

            //获取基础信息（患者，医生，专家）
            String orderViewId = consultationEntity.getViewId();
            // Loads the patient, doctor and expert block by reloading the order. A null result is
            // only logged, and the row is still built and added.
            BasePatDocExpertDto basePatDocExpertDto = queryPatDocExpertDto(orderViewId);
            if (basePatDocExpertDto == null) {
                log.info("获取基础信息失败=======");
            }
            //属性的copy
            try {
                // Spring BeanUtils copies every property that is readable on the source and
                // writable on the target with the same name, nulls included, so same-named fields
                // already set on the DTO can be overwritten. A null source makes it throw; the
                // catch below logs this, and the row goes on without the base block.
                BeanUtils.copyProperties(basePatDocExpertDto, consultationReportDto);
            } catch (Exception e) {
                log.error("属性拷贝失败...");
                e.printStackTrace();
            }
            // Report fields, including the date range and the report's create and update times,
            // are filled only when a report exists. Otherwise isWrite is 0 and they stay unset.
            ConsultationReportEntity consultationReportEntity = consultationReportService.queryConsultationReportEntityByViewId(orderViewId);
            if (consultationReportEntity == null) {
                consultationReportDto.setIsWrite(0);

            } else {
                consultationReportDto.setIsWrite(1);
                //会诊报告基础信息
                consultationReportDto.setDate(consultationEntity.getBeginTime() + " 至 " + consultationEntity.getFinishTime());
                consultationReportDto.setTreatPlan(consultationReportEntity.getTreatPlan());
                consultationReportDto.setSignature(consultationReportEntity.getSignature());
                consultationReportDto.setPhotoReport(consultationReportEntity.getPhotoReport());
                consultationReportDto.setReportCreateTime(consultationReportEntity.getCreateTime());
                consultationReportDto.setReportUpdateTime(consultationReportEntity.getUpdateTime());
                consultationReportDto.setReportStatus(consultationReportEntity.getStatus());

            }

            list.add(consultationReportDto);

        }

        return returnSucceed(list, "成功");
    }

    /**
     * Builds one report entry for the patient listing. It returns null when either the order or
     * its report is absent, and the caller relies on that null to skip the order. Report create
     * and update times here are taken from the order row, whereas
     * queryConsultationReportByDoctorId takes them from the report row.
     */
    private ConsultationReportDto getConsultationReportDto(String orderViewId) {
        ConsultationReportDto consultationReportDto = new ConsultationReportDto();
        ConsultationEntity consultationEntity = consultationService.queryConsultationEntityByViewId(orderViewId);

        //获取订单的基础信息
        if (consultationEntity == null) {
            log.info("订单不存在=======");
            return null;
        }

        consultationReportDto.setOrderId(consultationEntity.getId());
        consultationReportDto.setOrderViewId(consultationEntity.getViewId());
        consultationReportDto.setOrderBeginTime(consultationEntity.getBeginTime());
        consultationReportDto.setOrderFinishTime(consultationEntity.getFinishTime());
        consultationReportDto.setConsultationDate(consultationEntity.getConsultationDate());
        consultationReportDto.setConsultationTime(consultationEntity.getConsultationTime());
        consultationReportDto.setOrderType(consultationEntity.getType());
        consultationReportDto.setReportCreateTime(consultationEntity.getCreateTime());
        consultationReportDto.setReportUpdateTime(consultationEntity.getUpdateTime());
        //患者信息
        consultationReportDto.setPatientId(consultationEntity.getPatientId());
        consultationReportDto.setPatientName(consultationEntity.getPatientName());
        consultationReportDto.setPatientSex(consultationEntity.getPatientSex());
        consultationReportDto.setPatientAge(consultationEntity.getPatientAge());
        consultationReportDto.setPatIdCard(consultationEntity.getPatientIdCard());
        //医生信息
        consultationReportDto.setDocId(consultationEntity.getDoctorId());
        consultationReportDto.setDocName(consultationEntity.getDoctorName());
        consultationReportDto.setDocDepName(consultationEntity.getDoctorDepName());
        consultationReportDto.setDocHosName(consultationEntity.getDoctorHosName());
        //专家信息
        consultationReportDto.setExpertId(consultationEntity.getExpertId() == null ? 0l : consultationEntity.getExpertId());
        consultationReportDto.setExpertName(consultationEntity.getExpertName() == null ? "" : consultationEntity.getExpertName());
        consultationReportDto.setExpertDepName(consultationEntity.getExpertDeptName() == null ? "" : consultationEntity.getExpertDeptName());
        consultationReportDto.setExpertHosName(consultationEntity.getExpertHosName() == null ? "" : consultationEntity.getExpertHosName());

        // The remote patient lookup runs before the report check, so it happens even for orders
        // that are skipped afterwards.
        PatientInfoRespVO patientInfoRespVO = patientInfoRemote.getPatientInfoById(consultationEntity.getPatientId(),consultationEntity.getDoctorHospitalId());
        if (patientInfoRespVO != null) {
            consultationReportDto.setPatientTel(patientInfoRespVO.getContactMobile());
        }


        //查询会诊报告
        ConsultationReportEntity consultationReportEntity = consultationReportService.queryConsultationReportEntityByViewId(orderViewId);

        // Returning null rather than a partly filled DTO is what lets the caller drop orders with
        // no report.
        if (consultationReportEntity == null) {
            log.info("该订单的会诊报告不存在===订单id是:" + consultationEntity.getId());
            return null;
        }

        //会诊报告基础信息
        consultationReportDto.setDate(consultationEntity.getBeginTime() + " 至 " + consultationEntity.getFinishTime());
        consultationReportDto.setTreatPlan(consultationReportEntity.getTreatPlan());
        consultationReportDto.setSignature(consultationReportEntity.getSignature());
        consultationReportDto.setPhotoReport(consultationReportEntity.getPhotoReport());
        return consultationReportDto;
    }

    /**
     * 获取订单的（基础信息：：患者，专家，医生）
     *
     * @param orderViewId
     * @return
     */
    private BasePatDocExpertDto queryPatDocExpertDto(String orderViewId) {
        //获取订单的基础信息
        ConsultationEntity consultationEntity = consultationService.queryConsultationEntityByViewId(orderViewId);
        // Reloads the order by view id and copies the patient, doctor and expert fields, replacing
        // absent expert values with 0 and empty strings as elsewhere. It returns null only when
        // the order is absent. The result feeds BeanUtils.copyProperties in the doctor listing, so
        // only properties whose names match the report DTO reach the response.
        if (consultationEntity == null) {
            log.info("订单不存在=======");
            return null;
        }
        BasePatDocExpertDto basePatDocExpertDto = new BasePatDocExpertDto();

        //患者信息
        basePatDocExpertDto.setPatientId(consultationEntity.getPatientId());
        basePatDocExpertDto.setPatientName(consultationEntity.getPatientName());
        basePatDocExpertDto.setPatientSex(consultationEntity.getPatientSex());
        basePatDocExpertDto.setPatientAge(consultationEntity.getPatientAge());
        //医生信息
        basePatDocExpertDto.setDocId(consultationEntity.getDoctorId());
        basePatDocExpertDto.setDocName(consultationEntity.getDoctorName());
        basePatDocExpertDto.setDocDepName(consultationEntity.getDoctorDepName());
        basePatDocExpertDto.setDocHosName(consultationEntity.getDoctorHosName());
        //专家信息
        basePatDocExpertDto.setExpertId(consultationEntity.getExpertId() == null ? 0l : consultationEntity.getExpertId());

        basePatDocExpertDto.setExpertName(consultationEntity.getExpertName() == null ? "" : consultationEntity.getExpertName());
        basePatDocExpertDto.setExpertDepName(consultationEntity.getExpertDeptName() == null ? "" : consultationEntity.getExpertDeptName());
        basePatDocExpertDto.setExpertHosName(consultationEntity.getExpertHosName() == null ? "" : consultationEntity.getExpertHosName());

        // The phone comes from the remote contact mobile and stays unset when the remote record is
        // absent.
        PatientInfoRespVO patientInfoRespVO = patientInfoRemote.getPatientInfoById(consultationEntity.getPatientId(),consultationEntity.getDoctorHospitalId());

        //患者的手机号
        if (patientInfoRespVO != null) {
            basePatDocExpertDto.setPatientTel(patientInfoRespVO.getContactMobile());
        }

        return basePatDocExpertDto;
    }

    /**
     * 获取订单详情
     *
     * @param orderViewId
     * @return
     */
    public ResultInfo<OrderDetailDto> queryOrderDetail(String orderViewId) {
        // Assembles the full order detail for one order view id, and may also write. An unpaid
        // order gets a new payment trade, a pay-info row and a QR code. A remote order at or past
        // waiting status and not cancelled gets an RTC room if it has none. Any OSS error while
        // resolving case images aborts with a failure, and everything built so far is discarded.
        OrderDetailDto orderDetailDto = new OrderDetailDto();
        ConsultationEntity consultationEntity = consultationService.queryConsultationEntityByViewId(orderViewId);

        //获取订单的基础信息
        if (consultationEntity == null) {
            log.info("订单不存在=======");
            return returnFailure("订单不存在");

        }

        //订单信息
        orderDetailDto.setOrderId(consultationEntity.getId());
        orderDetailDto.setOrderCreateTime(consultationEntity.getCreateTime());
        orderDetailDto.setOrderUpdateTime(consultationEntity.getUpdateTime());
        orderDetailDto.setOrderBeginTime(consultationEntity.getBeginTime());
        orderDetailDto.setOrderFinishTime(consultationEntity.getFinishTime());
        orderDetailDto.setOrderViewId(consultationEntity.getViewId());
        orderDetailDto.setOrderStatus(consultationEntity.getStatus());
        orderDetailDto.setOrderType(consultationEntity.getType());
        orderDetailDto.setDcmPackUrl(consultationEntity.getDcmPackUrl());
        orderDetailDto.setVideoUrl(consultationEntity.getVideoUrl());
        orderDetailDto.setPayTime(consultationEntity.getPayTime());
        orderDetailDto.setConsultationDate(consultationEntity.getConsultationDate());
        orderDetailDto.setConsultationTime(consultationEntity.getConsultationTime());
        orderDetailDto.setOrderApplicationChannels(consultationEntity.getApplicationChannels());
        orderDetailDto.setOrderAcceptTime(consultationEntity.getAcceptTime());
        orderDetailDto.setGroupId(consultationEntity.getGroupId());
        //付款方式
        orderDetailDto.setOrderPayType(consultationEntity.getPayType());
        orderDetailDto.setOrderPrice(consultationEntity.getPrice());

        //患者知情同意书
        orderDetailDto.setPatientInformedConsentUrl(consultationEntity.getPatientInformedConsentUrl());

        //dicom图像
        orderDetailDto.setDcmFileUrl(consultationEntity.getDcmFileUrl());
        orderDetailDto.setDcmPackUrl(consultationEntity.getDcmPackUrl());

        //判断订单的状态（待付款)
        if (consultationEntity.getStatus().equals(OrderStatusEnum.UN_PAY.getValue())){

            //根据订单获取appCode，再取商户号和业务系统编号
            String appCode=orderPayManage.getAppCode(consultationEntity.getId());

            // The app code is lower-cased before the map lookup, so the config map keys must be
            // lower case. A code with no entry yields null merchant and system numbers, which are
            // still passed on to trade creation.
            String merchantseq=payParameterConfig.getMerchantseq().get(appCode.toLowerCase());
            String bizSysSeq=payParameterConfig.getBizsysseq().get(appCode.toLowerCase());

            log.info("根据appCode:"+appCode+"取到的商户号是:"+merchantseq+"取到的业务系统编号是:"+bizSysSeq);

            //创建支付交易号
            String tradeNo = orderPayManage.createOrderTrade(consultationEntity.getId(), merchantseq, bizSysSeq);

            //保存新的支付流水数据
            ConsultationPayInfoEntity infoEntity = new ConsultationPayInfoEntity();
            infoEntity.setViewId(UniqueKeyGenerator.generateViewId());
            // The trade type is fixed to the weixin value, and total and pay price both equal the
            // full order price.
            infoEntity.setTradeType(TradeTypeEnum.TYPE_WEIXIN.getValue());
            infoEntity.setTotalPrice(consultationEntity.getPrice());
            infoEntity.setPayPrice(consultationEntity.getPrice());
            infoEntity.setStatus(1);
            // The order view id is stored as a long here, so this path needs a numeric view id; a
            // non-numeric one throws NumberFormatException.
            infoEntity.setOrderViewId(Long.parseLong(consultationEntity.getViewId()));
            infoEntity.setOrderType(consultationEntity.getType());
            infoEntity.setTradeNo(tradeNo);
            infoEntity.setMerchantSeq(merchantseq);
            infoEntity.setBizsysSeq(bizSysSeq);
            consultationPayInfoService.insert(infoEntity);

            //支付二维码
            String qrcode = orderPayManage.payQRcode(tradeNo, consultationEntity.getId());
            // The QR code is only returned in the DTO, not stored by this method.
            orderDetailDto.setPayQrcode(qrcode);
        }

        // Comparing intValue keeps the comparison by value even for boxed Integers outside the
        // small-value cache.
        if (consultationEntity.getType().intValue() == OrderTypeEnum.TYPE_REMOTE.getValue().intValue()){

            //是视频会诊,且状态不早于待接单，并且未取消

            if (consultationEntity.getStatus() >= OrderStatusEnum.WAITING.getValue() && consultationEntity.getStatus().intValue() != OrderStatusEnum.CANCEL.getValue().intValue()){

                //获取这个订单的房间号
                RtcRoomEntity roomEntity = trtcManage.getByOrderIdAndOrderType(consultationEntity.getId(), consultationEntity.getType());

                // A missing room is created by saveRtcRoomId and read back, so both branches
                // return the id of the stored room row.
                if (roomEntity == null){
                    //如果没有房间号就会创建房间号
                    trtcManage.saveRtcRoomId(consultationEntity.getId());

                    roomEntity = trtcManage.getByOrderIdAndOrderType(consultationEntity.getId(), consultationEntity.getType());
                    orderDetailDto.setRoomId(roomEntity.getId().toString());
                }else {
                    orderDetailDto.setRoomId(roomEntity.getId().toString());
                }
            }
        }


        //基本信息（患者，医生，专家）
        //患者信息
        orderDetailDto.setPatientId(consultationEntity.getPatientId());
        orderDetailDto.setPatientName(consultationEntity.getPatientName());
        orderDetailDto.setPatientSex(consultationEntity.getPatientSex());
        orderDetailDto.setPatientAge(consultationEntity.getPatientAge());
        orderDetailDto.setPatIdCard(consultationEntity.getPatientIdCard());
        // The patient phone here is the order's own stored phone and is set again below.
        // queryOrderDetailByOrderId uses the remote contact mobile instead.
        orderDetailDto.setPatientTel(consultationEntity.getPatientPhone());
        //医生信息
        orderDetailDto.setDocId(consultationEntity.getDoctorId());
        orderDetailDto.setDocName(consultationEntity.getDoctorName());
        orderDetailDto.setDocDepId(consultationEntity.getDoctorDepId());
        orderDetailDto.setDocDepName(consultationEntity.getDoctorDepName());
        orderDetailDto.setDocHospId(consultationEntity.getDoctorHospitalId());
        orderDetailDto.setDocHosName(consultationEntity.getDoctorHosName());
        //专家信息
        orderDetailDto.setExpertId(consultationEntity.getExpertId() == null ? 0l : consultationEntity.getExpertId());
        orderDetailDto.setExpertName(consultationEntity.getExpertName() == null ? "" : consultationEntity.getExpertName());
        // Absent expert department and hospital ids become 0, matching the expert id default.
        orderDetailDto.setExpertDepId(consultationEntity.getExpertDepId() == null?0l:consultationEntity.getExpertDepId());
        orderDetailDto.setExpertDepName(consultationEntity.getExpertDeptName() == null ? "" : consultationEntity.getExpertDeptName());
        orderDetailDto.setExpertHospId(consultationEntity.getExpertHospitalId() == null?0l:consultationEntity.getExpertHospitalId());
        orderDetailDto.setExpertHosName(consultationEntity.getExpertHosName() == null ? "" : consultationEntity.getExpertHosName());
        //接单到期时间：接单时间+24小时
        String acceptTime = consultationEntity.getAcceptTime();
        // The accept expiry is the accept time plus 24 hours in the same pattern; an order
        // accepted at 09:15:00 expires at 09:15:00 on the next day. A null or empty accept time
        // leaves the expiry unset. Parsing here goes through DateTimeUtil rather than the shared
        // formatTime field.
        if (acceptTime != null && !acceptTime.equals("")) {
            //字符串转Date
            Date parseTime = DateTimeUtil.parseTime(acceptTime, "yyyy-MM-dd HH:mm:ss");
            //接单时间加24小时
            Date addHour = DateTimeUtil.addHour(parseTime, 24);
            //Date转换为字符串
            String expireTime = DateTimeUtil.formatTime(addHour, "yyyy-MM-dd HH:mm:ss");

            orderDetailDto.setOrderAcceptExpireTime(expireTime);

        }
        //查询会诊报告
        ConsultationReportEntity consultationReportEntity = consultationReportService.queryConsultationReportEntityByViewId(consultationEntity.getViewId());
        // isReport is 0 or 1. Report fields, including diagnosis and attentions, are copied only
        // when a report exists.
        if (consultationReportEntity == null) {
            orderDetailDto.setIsReport(0);
        } else {
            orderDetailDto.setIsReport(1);

            //会诊报告的信息
            orderDetailDto.setReportStatus(consultationReportEntity.getStatus());
            orderDetailDto.setPhotoReportUrl(consultationReportEntity.getPhotoReport());
            orderDetailDto.setDiagnosis(consultationReportEntity.getDiagnosis());
            orderDetailDto.setTreatPlan(consultationReportEntity.getTreatPlan());
            orderDetailDto.setAttentions(consultationReportEntity.getAttentions());
            orderDetailDto.setSignature(consultationReportEntity.getSignature());


        }


        //患者的电话
        orderDetailDto.setPatientTel(consultationEntity.getPatientPhone());

        //医生的电话,医生的头像
        DoctorEntityInfoVO doctorEntityInfoVO = remoteManage.getDoctorDetailById(consultationEntity.getDoctorId());
        // Doctor phone, head portrait and profession come from the remote doctor record and stay
        // unset when it is absent.
        if (doctorEntityInfoVO != null) {
            orderDetailDto.setDocTel(doctorEntityInfoVO.getRegisterMobile());
            orderDetailDto.setDoctorHeadUrl(doctorEntityInfoVO.getHeadPortrait());
            orderDetailDto.setDocProfession(doctorEntityInfoVO.getProfession());
            orderDetailDto.setDocProfessionCode(doctorEntityInfoVO.getProfessionCode());
        }
        // The closed time is copied only when non-empty, so an empty closed time leaves the DTO
        // field untouched.
        if (StringUtil.isNotEmpty(consultationEntity.getClosedTime())) {
            orderDetailDto.setOrderClosedTime(consultationEntity.getClosedTime());
        }
        //专家的电话，专家的头像
        if (consultationEntity.getExpertId() != null && consultationEntity.getExpertId() != 0) {
            // The expert lookup runs only for a non-null, non-zero expert id, the same cases that
            // the expert defaults above treat as no expert.
            DoctorEntityInfoVO expertEntityInfoVO = remoteManage.getDoctorDetailById(consultationEntity.getExpertId());
            if (expertEntityInfoVO != null) {
                orderDetailDto.setExpertTel(expertEntityInfoVO.getRegisterMobile());
                orderDetailDto.setExpertHeadUrl(expertEntityInfoVO.getHeadPortrait());
                orderDetailDto.setExpertProfession(expertEntityInfoVO.getProfession());
                orderDetailDto.setExpertProfessionCode(expertEntityInfoVO.getProfessionCode());
            }
        }

        //患者病例信息
        PatientCaseInfoEntity patientCaseInfoEntity = patientCaseInfoService.selectPatientCaseInfoById(consultationEntity.getCaseId());

        // Case info is optional; without it, the case fields and the attachment list stay unset.
        if (patientCaseInfoEntity != null) {
            orderDetailDto.setPatCaseMainSuit(patientCaseInfoEntity.getMainSuit());
            orderDetailDto.setPastHistory(patientCaseInfoEntity.getPastHistory());
            orderDetailDto.setPresentHistory(patientCaseInfoEntity.getPresentHistory());
            orderDetailDto.setPatPrimaryDiagno(patientCaseInfoEntity.getPrimaryDiagno());
            orderDetailDto.setPatCaseFamilyHistory(patientCaseInfoEntity.getFamilyHistory());
            orderDetailDto.setPatCaseMedicationHistory(patientCaseInfoEntity.getMedicationHistory());
            orderDetailDto.setPatCaseConsultAim(patientCaseInfoEntity.getConsultAim());
            //获取病历图片（地址和id）

            String normalImages = patientCaseInfoEntity.getNormalImages();

            // Holds the resolved images as id and URL pairs for whichever branch below runs.
            List<NormalImagesDto> caseAttachmentList = new ArrayList<>();

            // normalImages is a comma-separated list of numeric OSS file ids, so "12,34" becomes
            // two calls, with 12 and 34. Each piece must be plain digits; a space or letter makes
            // Long.parseLong throw NumberFormatException.
            if (StringUtil.isNotEmpty(normalImages)) {
                //判断normalImages中是否有逗号,有就逐个远程调用oss服务

                if (normalImages.contains(",")) {
                    // Ids are fetched one at a time. The first non-success response ends the whole
                    // method with a failure that carries the OSS message, so no partial detail is
                    // returned.
                    List<String> stringList = Arrays.asList(normalImages.split(","));
                    for (String s : stringList) {
                        BaseResponse<OssFileVO> ossFileVOBaseResponse = iOssApiClient.getById(Long.parseLong(s));
                        if (!ossFileVOBaseResponse.getCode().equals(ReturnCodeEnum.SUCCEED.getValue())) {
                            return returnFailure("oss服务错误:" + ossFileVOBaseResponse.getMsg());
                        }
                        OssFileVO ossFileEntity = ossFileVOBaseResponse.getData();
                        // A success with null data just skips that id.
                        if (ossFileEntity == null) {
                            continue;
                        }
                        NormalImagesDto normalImagesDto = new NormalImagesDto();
                        normalImagesDto.setId(ossFileEntity.getId());
                        normalImagesDto.setUrl(ossFileEntity.getUrl());
                        caseAttachmentList.add(normalImagesDto);
                        // The same list instance is set after each found image, so the DTO ends up
                        // holding every found image. On this branch the list stays unset when no
                        // id returns data.
                        orderDetailDto.setCaseAttachmentList(caseAttachmentList);
                    }
                } else {
                    // A single id has no comma. The list is set even when the file record is null,
                    // and in that case it is empty.
                    BaseResponse<OssFileVO> ossFileVOBaseResponse = iOssApiClient.getById(Long.parseLong(normalImages));
                    if (!ossFileVOBaseResponse.getCode().equals(ReturnCodeEnum.SUCCEED.getValue())) {
                        return returnFailure("oss服务错误:" + ossFileVOBaseResponse.getMsg());
                    }
                    OssFileVO ossFileEntity = ossFileVOBaseResponse.getData();
                    if (ossFileEntity != null) {
                        NormalImagesDto normalImagesDto = new NormalImagesDto();
                        normalImagesDto.setId(ossFileEntity.getId());
                        normalImagesDto.setUrl(ossFileEntity.getUrl());
                        caseAttachmentList.add(normalImagesDto);
                    }
                    orderDetailDto.setCaseAttachmentList(caseAttachmentList);
                }


            } else {
                // No image ids gives an empty list rather than null.
                orderDetailDto.setCaseAttachmentList(caseAttachmentList);
            }


        }


        return returnSucceed(orderDetailDto, "订单详情成功");
    }


    /**
     * Returns the raw entities and remote records instead of flattened fields: the order, its
     * report when present, the remote patient record, the case record with resolved images, and
     * the doctor and expert records. Unlike queryOrderDetail, it has no payment or room side
     * effects. It skips the patient and case lookups when their ids are null or zero.
     */
    public ResultInfo<OrderDetailEditionTwoDto> queryOrderDetailEditionTwoDto(String orderViewId) {
        OrderDetailEditionTwoDto orderDetailEditionTwoDto = new OrderDetailEditionTwoDto();
        ConsultationEntity consultationEntity = consultationService.queryConsultationEntityByViewId(orderViewId);

        if (consultationEntity != null) {

            // The whole order entity is placed in the response with all of its stored fields.
            orderDetailEditionTwoDto.setConsultationEntity(consultationEntity);

            //获取会诊报告
            ConsultationReportEntity consultationReportEntity = consultationReportService.queryConsultationReportEntityByViewId(consultationEntity.getViewId());
            if (consultationReportEntity != null) {

                orderDetailEditionTwoDto.setConsultationReportEntity(consultationReportEntity);
            }

            //获取患者信息
            if (consultationEntity.getPatientId() != null && consultationEntity.getPatientId() != 0) {
                PatientInfoRespVO patientInfoRespVO = patientInfoRemote.getPatientInfoById(consultationEntity.getPatientId(),consultationEntity.getDoctorHospitalId());
                if (patientInfoRespVO != null) {

                    orderDetailEditionTwoDto.setPatientInfoDTO(patientInfoRespVO);
                }

            }

            //获取病例信息
            if (consultationEntity.getCaseId() != null && consultationEntity.getCaseId() != 0){
                // A null case record leaves both the case and the attachment list unset.
                PatientCaseInfoEntity patientCaseInfoDTO = patientCaseInfoService.selectPatientCaseInfoById(consultationEntity.getCaseId());
                if (patientCaseInfoDTO != null) {

                    orderDetailEditionTwoDto.setPatientCaseInfoDTO(patientCaseInfoDTO);

                    //获取病历图片（地址和id）
                    String normalImages = patientCaseInfoDTO.getNormalImages();
                    List<NormalImagesDto> caseAttachmentList = new ArrayList<>();
                    if (normalImages == null || normalImages.equals("")) {
                        orderDetailEditionTwoDto.setCaseAttachmentList(caseAttachmentList);
                    } else {
                        // Splitting covers both single and multiple ids: "12" yields one piece and
                        // "12,34" yields two. Long.valueOf needs plain digits in each piece.
                        String[] split = normalImages.split(",");
                        for (int i = 0; i < split.length; i++) {
                            BaseResponse<OssFileVO> ossFileVOBaseResponse = iOssApiClient.getById(Long.valueOf(split[i]));
                            if (!ossFileVOBaseResponse.getCode().equals(ReturnCodeEnum.SUCCEED.getValue())) {
                                // A non-success OSS response aborts the whole detail with a
                                // failure, even though the order was found.
                                return returnFailure("oss服务错误:" + ossFileVOBaseResponse.getMsg());
                            }
                            OssFileVO ossFileEntity = ossFileVOBaseResponse.getData();
                            if (ossFileEntity != null) {
                                NormalImagesDto normalImagesDto = new NormalImagesDto();
                                normalImagesDto.setId(ossFileEntity.getId());
                                normalImagesDto.setUrl(ossFileEntity.getUrl());
                                caseAttachmentList.add(normalImagesDto);
                            }
                        }
                        orderDetailEditionTwoDto.setCaseAttachmentList(caseAttachmentList);
                    }

                }
            }


            //获取医生信息
            DoctorEntityInfoVO doctorEntityInfoVO = remoteManage.getDoctorDetailById(consultationEntity.getDoctorId());
            // A null doctor record simply leaves the doctor unset; the result is still a success.
            if (doctorEntityInfoVO != null) {
                orderDetailEditionTwoDto.setDoctorDetailInfoEntity(doctorEntityInfoVO);
            }


            //获取专家信息
            if (consultationEntity.getExpertId() != null && consultationEntity.getExpertId() != 0) {
                // The expert record is set as returned, even when the remote call yields null. The
                // expert hospital name comes from the order row.
                DoctorEntityInfoVO expertEntityInfoVO = remoteManage.getDoctorDetailById(consultationEntity.getExpertId());
                orderDetailEditionTwoDto.setExpertHosName(consultationEntity.getExpertHosName());

                orderDetailEditionTwoDto.setExpertRegisterInfoEntity(expertEntityInfoVO);
            }
          return  returnSucceed(orderDetailEditionTwoDto,"成功");
        }
        // Besides OSS errors, a missing order is the only failure path.
        return returnFailure("订单不存在");

    }

    /**
     * 根据订单id获取订单详情
     *
     * @param orderId
     * @return
     */
    public ResultInfo<OrderDetailDto> queryOrderDetailByOrderId(Long orderId) throws ParseException {
        // Gives the same flattened detail as queryOrderDetail, but looks the order up by numeric
        // id. It has no payment, room or profession fields, and it takes the patient phone from
        // the remote contact mobile. It declares ParseException because formatTime.parse throws it
        // for an accept time that does not match the pattern.
        OrderDetailDto orderDetailDto = new OrderDetailDto();
        ConsultationEntity consultationEntity = consultationService.queryConsultationEntityById(orderId);

        //获取订单的基础信息
        if (consultationEntity == null) {
            log.info("订单不存在=======");
            return returnFailure("订单不存在");
        }

        //订单信息
        orderDetailDto.setOrderId(consultationEntity.getId());
        orderDetailDto.setOrderCreateTime(consultationEntity.getCreateTime());
        orderDetailDto.setOrderUpdateTime(consultationEntity.getUpdateTime());
        orderDetailDto.setOrderBeginTime(consultationEntity.getBeginTime());
        orderDetailDto.setOrderFinishTime(consultationEntity.getFinishTime());
        orderDetailDto.setOrderViewId(consultationEntity.getViewId());
        orderDetailDto.setOrderStatus(consultationEntity.getStatus());
        orderDetailDto.setOrderType(consultationEntity.getType());
        orderDetailDto.setDcmPackUrl(consultationEntity.getDcmPackUrl());
        orderDetailDto.setVideoUrl(consultationEntity.getVideoUrl());
        orderDetailDto.setPayTime(consultationEntity.getPayTime());
        orderDetailDto.setConsultationDate(consultationEntity.getConsultationDate());
        orderDetailDto.setConsultationTime(consultationEntity.getConsultationTime());
        orderDetailDto.setOrderApplicationChannels(consultationEntity.getApplicationChannels());
        orderDetailDto.setOrderAcceptTime(consultationEntity.getAcceptTime());
        orderDetailDto.setGroupId(consultationEntity.getGroupId());
        //付款方式
        orderDetailDto.setOrderPayType(consultationEntity.getPayType());
        orderDetailDto.setOrderPrice(consultationEntity.getPrice());
        //患者知情同意书
        orderDetailDto.setPatientInformedConsentUrl(consultationEntity.getPatientInformedConsentUrl());
        //dicom图像
        orderDetailDto.setDcmFileUrl(consultationEntity.getDcmFileUrl());
        orderDetailDto.setDcmPackUrl(consultationEntity.getDcmPackUrl());
        //基本信息（患者，医生，专家）
        //患者信息
        orderDetailDto.setPatientId(consultationEntity.getPatientId());
        orderDetailDto.setPatientName(consultationEntity.getPatientName());
        orderDetailDto.setPatientSex(consultationEntity.getPatientSex());
        orderDetailDto.setPatientAge(consultationEntity.getPatientAge());
        orderDetailDto.setPatIdCard(consultationEntity.getPatientIdCard());
        //医生信息
        orderDetailDto.setDocId(consultationEntity.getDoctorId());
        orderDetailDto.setDocName(consultationEntity.getDoctorName());
        orderDetailDto.setDocDepId(consultationEntity.getDoctorDepId());
        orderDetailDto.setDocDepName(consultationEntity.getDoctorDepName());
        orderDetailDto.setDocHospId(consultationEntity.getDoctorHospitalId());
        orderDetailDto.setDocHosName(consultationEntity.getDoctorHosName());
        //专家信息
        orderDetailDto.setExpertId(consultationEntity.getExpertId() == null ? 0l : consultationEntity.getExpertId());
        orderDetailDto.setExpertName(consultationEntity.getExpertName() == null ? "" : consultationEntity.getExpertName());
        orderDetailDto.setExpertDepId(consultationEntity.getExpertDepId() == null?0l:consultationEntity.getExpertDepId());
        orderDetailDto.setExpertDepName(consultationEntity.getExpertDeptName() == null ? "" : consultationEntity.getExpertDeptName());
        orderDetailDto.setExpertHospId(consultationEntity.getExpertHospitalId() == null?0l:consultationEntity.getExpertHospitalId());
        orderDetailDto.setExpertHosName(consultationEntity.getExpertHosName() == null ? "" : consultationEntity.getExpertHosName());

        //接单到期时间：接单时间+24小时
        String acceptTime = consultationEntity.getAcceptTime();
        // The expiry is computed with Calendar by setting HOUR_OF_DAY to the current hour plus 24,
        // which relies on the default lenient Calendar to roll over. Hour 14 becomes 38 and is
        // normalized to 14 on the following day, with minutes and seconds kept. Calendar and
        // formatTime both use the default time zone.
        if (acceptTime != null && !acceptTime.equals("")) {
            //字符串转Date
            Date parse = formatTime.parse(acceptTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parse);
            calendar.set(Calendar.HOUR_OF_DAY,calendar.get(Calendar.HOUR_OF_DAY)+24);
            orderDetailDto.setOrderAcceptExpireTime(formatTime.format(calendar.getTime()));
        }
        //查询会诊报告
        ConsultationReportEntity consultationReportEntity = consultationReportService.queryConsultationReportEntityByViewId(consultationEntity.getViewId());
        // isReport is 0 or 1, and the report fields are copied only when a report exists, as in
        // queryOrderDetail.
        if (consultationReportEntity == null) {
            orderDetailDto.setIsReport(0);
        } else {
            orderDetailDto.setIsReport(1);

            //会诊报告的信息
            orderDetailDto.setReportStatus(consultationReportEntity.getStatus());
            orderDetailDto.setPhotoReportUrl(consultationReportEntity.getPhotoReport());
            orderDetailDto.setDiagnosis(consultationReportEntity.getDiagnosis());
            orderDetailDto.setTreatPlan(consultationReportEntity.getTreatPlan());
            orderDetailDto.setAttentions(consultationReportEntity.getAttentions());
            orderDetailDto.setSignature(consultationReportEntity.getSignature());


        }


        //患者的电话
        PatientInfoRespVO patientInfoRespVO = patientInfoRemote.getPatientInfoById(consultationEntity.getPatientId(),consultationEntity.getDoctorHospitalId());
        // The phone comes only from the remote patient record here; the order's stored phone is
        // not used.
        if (patientInfoRespVO != null) {
            orderDetailDto.setPatientTel(patientInfoRespVO.getContactMobile());
        }

        //医生的电话,医生的头像
        DoctorEntityInfoVO doctorEntityInfoVO = remoteManage.getDoctorDetailById(consultationEntity.getDoctorId());
        // Only phone and head portrait are copied here; profession fields are filled only by
        // queryOrderDetail.
        if (doctorEntityInfoVO != null) {
            orderDetailDto.setDocTel(doctorEntityInfoVO.getRegisterMobile());
            orderDetailDto.setDoctorHeadUrl(doctorEntityInfoVO.getHeadPortrait());
        }
        //专家的电话，专家的头像
        if (consultationEntity.getExpertId() != null && consultationEntity.getExpertId() != 0) {
            DoctorEntityInfoVO expertEntityInfoVO = remoteManage.getDoctorDetailById(consultationEntity.getExpertId());
            if (expertEntityInfoVO != null) {
                orderDetailDto.setExpertTel(expertEntityInfoVO.getRegisterMobile());
                orderDetailDto.setExpertHeadUrl(expertEntityInfoVO.getHeadPortrait());
            }
        }

        //患者病例信息
        PatientCaseInfoEntity patientCaseInfoEntity = patientCaseInfoService.selectPatientCaseInfoById(consultationEntity.getCaseId());

        if (patientCaseInfoEntity != null) {
            orderDetailDto.setPatCaseMainSuit(patientCaseInfoEntity.getMainSuit());
            orderDetailDto.setPastHistory(patientCaseInfoEntity.getPastHistory());
            orderDetailDto.setPresentHistory(patientCaseInfoEntity.getPresentHistory());
            orderDetailDto.setPatPrimaryDiagno(patientCaseInfoEntity.getPrimaryDiagno());
            orderDetailDto.setPatCaseFamilyHistory(patientCaseInfoEntity.getFamilyHistory());
            orderDetailDto.setPatCaseMedicationHistory(patientCaseInfoEntity.getMedicationHistory());
            orderDetailDto.setPatCaseConsultAim(patientCaseInfoEntity.getConsultAim());
            //获取病历图片（地址和id）
            String normalImages = patientCaseInfoEntity.getNormalImages();
            List<NormalImagesDto> caseAttachmentList = new ArrayList<>();
            if (normalImages == null || normalImages.equals("")) {
                orderDetailDto.setCaseAttachmentList(caseAttachmentList);
            } else {
                // Same comma split and per-id OSS fetch as the edition-two view: a file that comes
                // back null is skipped, and a non-success code aborts with a failure.
                String[] split = normalImages.split(",");
                for (int i = 0; i < split.length; i++) {
                    BaseResponse<OssFileVO> ossFileVOBaseResponse = iOssApiClient.getById(Long.valueOf(split[i]));
                    if (!ossFileVOBaseResponse.getCode().equals(ReturnCodeEnum.SUCCEED.getValue())) {
                        return returnFailure("oss服务错误:" + ossFileVOBaseResponse.getMsg());
                    }
                    OssFileVO ossFileEntity = ossFileVOBaseResponse.getData();
                    if (ossFileEntity != null) {
                        NormalImagesDto normalImagesDto = new NormalImagesDto();
                        normalImagesDto.setId(ossFileEntity.getId());
                        normalImagesDto.setUrl(ossFileEntity.getUrl());
                        caseAttachmentList.add(normalImagesDto);
                    }
                }
                orderDetailDto.setCaseAttachmentList(caseAttachmentList);
            }

        }

        return returnSucceed(orderDetailDto, "订单详情成功");

    }

    /**
     * 保存签名后的会诊报告草稿
     *
     * @param orderViewId
     * @param orderType
     * @param treatPlan
     * @param signature
     * @param photoReport
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    public ResultInfo consultationReportDraft(String orderViewId, Integer orderType, String treatPlan, String signature, String photoReport) {

        // Saves the signed report as a draft inside a transaction that rolls back on any
        // exception. The outcome depends on the existing report. An online report blocks the
        // draft, and an existing draft is updated in place. In every other case, either no report
        // or one in another status, a new draft row is inserted.
        ConsultationEntity consultationEntity = consultationService.queryConsultationEntityByViewId(orderViewId);

        if (consultationEntity == null) {
            log.error("订单不存在=======");
            return returnFailure("订单不存在");
        }

        ConsultationReportEntity consultationReport = consultationReportService.queryConsultationReportEntityByViewId(orderViewId);

        //有已上线的会诊报告，不需要保存草稿了
        if (consultationReport != null && (consultationReport.getStatus().intValue() == ReportConstant.STATUS_REPORT_ONLINE.intValue())) {
            log.error("该订单的会诊报告存在===========");
            return returnFailure("该订单的会诊报告存在");
        }

        // Only a report that is already a draft is updated; other statuses fall through to the
        // insert below.
        if (consultationReport != null && consultationReport.getStatus().intValue() == ReportConstant.STATUS_REPORT_DRAFT.intValue()) {
            //已经保存了草稿就更新草稿

            consultationReport.setTreatPlan(treatPlan);
            consultationReport.setSignature(signature);
            consultationReport.setPhotoReport(photoReport);
            // Status is set to draft again on the update, so the row keeps the draft status.
            consultationReport.setStatus(ReportConstant.STATUS_REPORT_DRAFT);

            // Zero affected rows is reported as a failure. The failure is returned, not thrown, so
            // the transaction is not rolled back.
            int i = consultationReportService.updateConsultationReportDraft(consultationReport);

            if (i > 0) {
                log.info("会诊报告草稿修改成功==============");
                return returnSucceed("会诊报告草稿修改成功");
            }

            log.error("会诊报告草稿修改失败==============");
            return returnFailure("会诊报告草稿修改失败");


        }

        //保存草稿
        ConsultationReportEntity consultationReportEntity = new ConsultationReportEntity();
        // Reached when no report exists or the existing one is neither online nor draft. A new
        // draft row with a fresh UUIDUtil view id is inserted in both cases.
        consultationReportEntity.setViewId(UUIDUtil.getUUID());
        consultationReportEntity.setOrderViewId(orderViewId);
        consultationReportEntity.setOrderType(orderType);
        consultationReportEntity.setTreatPlan(treatPlan);
        consultationReportEntity.setSignature(signature);
        consultationReportEntity.setPhotoReport(photoReport);
        // The draft status is what later lets this method update the row instead of inserting
        // again.
        consultationReportEntity.setStatus(ReportConstant.STATUS_REPORT_DRAFT);


        int i = consultationReportService.saveConsultationReportDraft(consultationReportEntity);

        if (i > 0) {
            log.info("会诊报告草稿添加成功==============");
            return returnSucceed("会诊报告草稿添加成功");
        }
        log.error("会诊报告草稿添加失败==============");
        return returnFailure("会诊报告草稿添加失败");


    }


    /**
     * 会诊报告的审核
     */
    public ResultInfo consultationReportInspect(String orderViewId, Integer status, String reason) {

        // Checks that a report exists for the order, then passes status and reason to the service
        // unchanged. No status transition is checked in this method.
        ConsultationReportEntity consultationReport = consultationReportService.queryConsultationReportEntityByViewId(orderViewId);
        if (consultationReport == null) {
            return returnFailure("该订单的会诊报告不存在");
        }

        // The update is keyed by the order view id, not by the report's own view id.
        int i = consultationReportService.updateConsultationReportInspect(orderViewId, status, reason);

        if (i > 0) {
            log.info("会诊报告审核成功===========");

            return returnSucceed("会诊报告审核成功");
        }
        log.error("会诊报告审核失败===========");
        return returnFailure("会诊报告审核失败");

    }

    /**
     * Inserts an online photo report for the order inside a transaction that rolls back on
     * exceptions. For a remote (video) order, it first tries to backfill the recorded video URL
     * and refuses the upload when none is found. A returned failure does not roll back, so the
     * empty-string video update made by compensateVideo persists even when the upload is refused.
     */
    @Transactional(rollbackFor = Exception.class)
    public ResultInfo upLoadReportMore(String orderViewId, String photoReport) {
        //查询订单是否存在
        ConsultationEntity consultationEntity = consultationService.queryConsultationEntityByViewId(orderViewId);
        // The failure message includes the requested order view id.
        if (consultationEntity == null){
            return returnFailure("订单不存在:" + orderViewId);
        }

        //补偿订单的录制视频机制开始（仅限视频会诊）
        compensateVideo(consultationEntity);

        //获取到订单后判断这个订单的录制视频--视频会诊的订单录制视频必须不为空
        if (consultationEntity.getType().equals(OrderTypeEnum.TYPE_REMOTE.getValue()) && StringUtil.isEmpty(consultationEntity.getVideoUrl())){
            // Reached only when compensation found no video. compensateVideo mutates this same
            // entity, so a backfilled URL already passes the check.
            log.info("======视频会诊订单录制视频为空提交会诊报告错误=====");
            return returnFailure("视频会诊订单录制视频不能为空");

        }

        // Every call inserts a new row without looking up an existing report. The view id comes
        // from UuidUtils rather than UUIDUtil.
        ConsultationReportEntity consultationReportEntity = new ConsultationReportEntity();

        consultationReportEntity.setViewId(UuidUtils.generateUUID());
        consultationReportEntity.setOrderViewId(orderViewId);
        consultationReportEntity.setOrderType(consultationEntity.getType());
        // Uploaded reports go straight to online status, and that status later makes
        // consultationReportDraft refuse new drafts for the order.
        consultationReportEntity.setStatus(ReportConstant.STATUS_REPORT_ONLINE);
        consultationReportEntity.setPhotoReport(photoReport);

        // Same insert as the photo path of saveUpdateConsultationReport; only a count of zero is
        // treated as failure here.
        int i = consultationReportService.savaConsultationReportEntity2(consultationReportEntity);

        if (i == 0){
            return returnFailure("上传失败");
        }

        return returnSucceed("上传成功");

    }

    /**
     * 补偿订单的录制视频机制：视频会诊订单没有录制视频地址时，重新获取录制视频并保存到订单
     * @param consultationEntity
     */
    public void compensateVideo(ConsultationEntity consultationEntity){
        //判断订单的视频机制（仅限于视频会诊）
        if (consultationEntity.getType().equals(OrderTypeEnum.TYPE_REMOTE.getValue()) && StringUtil.isEmpty(consultationEntity.getVideoUrl())){

            //补偿视频(先找专家端录制视频，其次在找医生端录制视频)
            Map<String,String> videoMap=businessManage.getVideoDetailL(consultationEntity);

            // Runs only for remote orders whose video URL StringUtil reports as empty; other
            // orders are left untouched and nothing is written. The expert-side recording, under
            // the expertVideoDetail key, is preferred over the doctor-side one under
            // doctorVideoDetail. The chosen URL is set on the passed entity, so the caller sees it
            // without reloading.
            log.info("=====从补偿视频机制中获取录制视频，订单id是:"+consultationEntity.getId()+"====获取到的视频map是:"+videoMap);

            //如果视频存在就把视频地址保存到订单中
            if (!videoMap.isEmpty() && StringUtil.isNotEmpty(videoMap.get("expertVideoDetail"))){
                //专家端录播视频
                consultationEntity.setVideoUrl(videoMap.get("expertVideoDetail"));
            }else if (!videoMap.isEmpty() && StringUtil.isNotEmpty(videoMap.get("doctorVideoDetail"))){
                //医生端录播视频
                consultationEntity.setVideoUrl(videoMap.get("doctorVideoDetail"));
            }else {
                //如果视频为空,就在订单录播视频存个空字符串
                consultationEntity.setVideoUrl("");
            }
            // The whole entity is written back even when no video was found, so the stored video
            // URL becomes an empty string in that case.
            consultationService.updateConsultationEntity(consultationEntity);

        }
    }
}
