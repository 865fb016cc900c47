/*
 * Manages remote outpatient consultation orders: it creates an order together with its electronic
 * case record, assigns a receiving expert, prices the order, records the patient's signature, and
 * finishes the order with income bills. saveConsultation checks audit status and loads doctor and
 * hospital details through RemoteManage. It then stores the order in the waiting-for-signature
 * state. orderStatusAndPayType is the shared pricing and status step.
 * hospitalManageOrderDistribution and both signature methods call it, then create a chat group
 * once an order reaches the waiting state. updateConsultation marks an order finished only when it
 * has a video URL, then posts one income bill for each of the order's two doctors over HTTP.
 */
package com.eltavel.manage.remote;

import com.eltavel.common.ResultInfo;
import com.eltavel.config.RemoteCallAddressConfig;
import com.eltavel.constants.BillConstant;
import com.eltavel.constants.ConsultationConstant;
import com.eltavel.controller.BaseController;
import com.eltavel.enums.BillBusinessTypeEnum;
import com.eltavel.enums.DoctorServiceEnum;
import com.eltavel.enums.OrderStatusEnum;
import com.eltavel.enums.PatientSignerRelationshipEnum;
import com.eltavel.enums.PayStateEnum;
import com.eltavel.enums.PayTypeEnum;
import com.eltavel.enums.ReturnCodeEnum;
import com.eltavel.feign.ICloudAccountApiClient;
import com.eltavel.manage.consultation.ConsultationReportManager;
import com.eltavel.manage.consultation.RemoteManage;
import com.eltavel.pojo.bo.PatientCaseInfoDTO;
import com.eltavel.pojo.entity.consultation.ConsultationEntity;
import com.eltavel.pojo.entity.consultation.DoctorBillInfoEntity;
import com.eltavel.pojo.vo.consultation.ConsultationVO;
import com.eltavel.pojo.vo.consultation.DoctorBillVo;
import com.eltavel.pojo.vo.patient.PatientCaseInfoVO;
import com.eltavel.remotecall.DepartMentInfoRemote;
import com.eltavel.service.cosultation.CommonService;
import com.eltavel.service.cosultation.ConsultationService;
import com.eltavel.service.patient.PatientCaseInfoService;
import com.eltavel.util.DateTimeUtil;
import com.eltavel.util.HttpUtils;
import com.eltavel.util.JSONUtil;
import com.eltavel.util.StringUtil;
import com.eltavel.util.UniqueKeyGenerator;
import com.doctoruser.api.pojo.dto.doctor.QueryPiontServiceDTO;
import com.doctoruser.api.pojo.vo.DoctorAuditVO;
import com.doctoruser.api.pojo.vo.basedata.doctor.DoctorEntityInfoVO;
import com.doctoruser.api.pojo.vo.basedata.doctor.PointDoctorServiceInfoVO;
import com.doctoruser.api.pojo.vo.basedata.organization.QueryOrganDetailVO;
import com.lordeza.commons.core.response.BaseResponse;
import com.lordeza.doctor.pojo.vo.doctor.StandDeptInfoVO;
import com.lordeza.doctor.pojo.vo.organization.DepartmentVO;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 远程门诊服务类
 */
@Service
public class RemotePatientManage extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(RemotePatientManage.class);

    /**
     * Persistence for consultation orders: insert, lookup by id or view id, update, expert
     * assignment and signature updates all go through it.
     */
    @Autowired
    private ConsultationService consultationService;
    /**
     * Fetches doctor details, hospital details and per-doctor service prices; every fee in this
     * class comes from its queryDoctorServiceInfo.
     */
    @Autowired
    private RemoteManage remoteManage;
    /**
     * Resolves standard-department and hospital-department names for the expert side of an order.
     */
    @Autowired
    private DepartMentInfoRemote departMentInfoRemote;
    /**
     * Stores the case record that saveConsultation creates before the order, because the order
     * then references that record's id and view id.
     */
    @Autowired
    private PatientCaseInfoService patientCaseInfoService;
    /**
     * Called at the start of updateConsultation, before the video URL decides whether the order
     * finishes.
     */
    @Autowired
    private ConsultationReportManager consultationReportManager;
    /**
     * Creates the chat group for an order id; callers treat the value success under the msg key of
     * the returned map as the only success.
     */
    @Autowired
    private CommonService commonService;
    /**
     * Supplies the base address that is prefixed to the bill endpoint path in updateConsultation.
     */
    @Autowired
    private RemoteCallAddressConfig remoteCallAddressConfig;

    /**
     * Answers audit queries: a succeeded response that carries data means the doctor is under
     * audit and may not take part in an order.
     */
    @Autowired
    private ICloudAccountApiClient iCloudAccountApiClient;

    /**
     * Builds and inserts a new remote order from the form values and returns a map whose code, msg
     * and viewId keys report the result. If a doctor is under audit, the method returns a failure
     * code before anything is stored. Otherwise the case record is inserted first, because the
     * order keeps its id and view id.
     */
    public Map<String, String> saveConsultation(ConsultationVO consultationVO) {
        log.info("下单时传递的参数是:" + consultationVO.toString());
        Map<String, String> map = new HashMap<>();
        /**
         * 判断会诊医生和接诊医生是否在审核中，如果在审核中是不能下单的
         */
        BaseResponse<DoctorAuditVO> doctorAuditVOBaseResponse = iCloudAccountApiClient.getSecondAudit(consultationVO.getDoctorId().toString());
        // Audit rule: a succeeded call with non-null data means the accompanying doctor is under
        // audit. A failed call or empty data lets the order go ahead.
        if(doctorAuditVOBaseResponse.getCode().equals(ReturnCodeEnum.SUCCEED.getValue())&&doctorAuditVOBaseResponse.getData()!=null){
            map.put("code", ReturnCodeEnum.FAILURE.getValue());
            map.put("msg", "此陪诊医生正在审核中，不能下单!");
            return map;
        }
        // Only alliance-channel orders name a receiving expert at creation time, so only they
        // check the expert's audit state.
        if (consultationVO.getApplicationChannels().intValue() == ConsultationConstant.REMOTE_TYPE_APPLICATION_HEALLIANCE.intValue()){
            BaseResponse<DoctorAuditVO> expertAuditVOBaseResponse = iCloudAccountApiClient.getSecondAudit(consultationVO.getExpertId().toString());
            if(expertAuditVOBaseResponse.getCode().equals(ReturnCodeEnum.SUCCEED.getValue())&&expertAuditVOBaseResponse.getData()!=null){
                map.put("code", ReturnCodeEnum.FAILURE.getValue());
                map.put("msg", "此接诊专家正在审核中，不能下单!");
                return map;
            }
        }
        // The doctor's details feed both the case record and the order. The doctor's organ id
        // picks the hospital name and is also passed to the standard-department lookups below.
        DoctorEntityInfoVO doctorEntityInfoVO = remoteManage.getDoctorDetailById(consultationVO.getDoctorId());
        String doctorDeptName = doctorEntityInfoVO.getHospitalDeptName();
        String doctorHosName = remoteManage.getHospitalDetailById(doctorEntityInfoVO.getOrganId().longValue()).getOrganName();
        // 保存电子病例基本信息
        PatientCaseInfoVO patientCaseInfoVO = new PatientCaseInfoVO();
        // The case and the order are stored with user id 0. The patient is identified by the
        // patient id as a string, held in patientViewId here and in subUserUuid on the order.
        patientCaseInfoVO.setUserId(0L);
        patientCaseInfoVO.setMainSuit(consultationVO.getMainSuit() != null ? consultationVO.getMainSuit() : "");
        //病例图片的文件ID以逗号拼接
        if (CollectionUtils.isNotEmpty(consultationVO.getOssFileIds())) {
            List<Long> list = consultationVO.getOssFileIds();
            List<String> strings = new ArrayList<>();
            for (Long aLong : list) {
                strings.add(aLong.toString());
            }
            String normalImages = String.join(",", strings);
            patientCaseInfoVO.setNormalImages(normalImages);
        }
        patientCaseInfoVO.setPastHistory(consultationVO.getPastHistory());
        patientCaseInfoVO.setPresentHistory(consultationVO.getPresentHistory());
        patientCaseInfoVO.setHospitalId(doctorEntityInfoVO.getOrganId().longValue());
        patientCaseInfoVO.setPrimaryDiagno(consultationVO.getPrimaryDiagno() != null ? consultationVO.getPrimaryDiagno() : "");
        patientCaseInfoVO.setConsultAim(consultationVO.getConsultAim() != null ? consultationVO.getConsultAim() : "");
        patientCaseInfoVO.setPatientViewId(consultationVO.getPatientId().toString());
        patientCaseInfoVO.setPatientName(consultationVO.getPatientName());
        patientCaseInfoVO.setDoctorId(consultationVO.getDoctorId());
        patientCaseInfoVO.setDoctorName(doctorEntityInfoVO.getName());
        patientCaseInfoVO.setCaseType(PatientCaseInfoDTO.CONSULTATION_TYPE);
        patientCaseInfoVO.setHospitalName(doctorHosName);
        patientCaseInfoVO.setDeptDetailName(doctorDeptName);
        patientCaseInfoVO.setFamilyHistory(StringUtil.isNotEmpty(consultationVO.getFamilyHistory()) ? consultationVO.getFamilyHistory() : "");
        patientCaseInfoVO.setMedicationHistory(StringUtil.isNotEmpty(consultationVO.getMedicationHistory())? consultationVO.getMedicationHistory() : "");
        // The returned record carries the id and view id generated on insert; the order links to
        // it through caseId and caseUuid.
        PatientCaseInfoVO caseInfoVO = patientCaseInfoService.insertPatientCaseInfo(patientCaseInfoVO);

        /**
         * 保存订单关于接口页面中的信息
         */
        ConsultationEntity consultationEntity = new ConsultationEntity();
        // copyProperties first fills every same-named property from the form, so the explicit
        // setters that follow override whatever the form carried under those names.
        BeanUtils.copyProperties(consultationVO, consultationEntity);
        consultationEntity.setUserId(0L);
        consultationEntity.setSubUserUuid(consultationVO.getPatientId().toString());
        consultationEntity.setCaseId(caseInfoVO.getId());
        consultationEntity.setCaseUuid(caseInfoVO.getViewId());
        // The view id is generated here and returned to the caller under viewId. The bills in
        // updateConsultation later use it as their business id.
        String orderViewId = UniqueKeyGenerator.generateViewId().toString();
        consultationEntity.setViewId(orderViewId);
        consultationEntity.setDoctorId(consultationVO.getDoctorId());
        //年龄性别身份证号

        consultationEntity.setPatientSex(consultationVO.getSex());
        consultationEntity.setPatientIdCard(consultationVO.getIdcard());
        consultationEntity.setPatientPhone(consultationVO.getMobileNumber());
        //用当前日期与用户输入的出生日期做差得出年龄
        LocalDate today = LocalDate.now();
        // The form's age field holds a birth date in yyyy-MM-dd form, and the age is counted in
        // whole years: a birthday one day short of the 34th anniversary gives 33. Any other format
        // makes the parse throw before the order is stored, although the case record was already
        // inserted above.
        LocalDate birthday = LocalDate.from(DateTimeFormatter.ofPattern("yyyy-MM-dd").parse(consultationVO.getAge()));

        Long age = ChronoUnit.YEARS.between(birthday, today);
        consultationEntity.setPatientAge(age.intValue());

        /**
         * 保存接口医生的信息
         */
        BigDecimal price = null;  //价格
        // Alliance channel: the expert is named on the form, so the order is priced now. The other
        // branch records only the expert's hospital and department and sets the price to zero.
        if(consultationVO.getApplicationChannels().intValue() == ConsultationConstant.REMOTE_TYPE_APPLICATION_HEALLIANCE.intValue() ){

            // The receiving-expert service code is stored on the order and is also the code used
            // below to look up the expert's fee.
            Integer serviceId = DoctorServiceEnum.REMOTE_ACCEPTS_HOSPITAL.getValue();
            DoctorEntityInfoVO expertDetailInfoEntity = remoteManage.getDoctorDetailById(consultationVO.getExpertId());
            consultationEntity.setServiceCode(serviceId);
            // Expert name, hospital, phone and type come from the expert's stored details rather
            // than from the form.
            consultationEntity.setExpertName(expertDetailInfoEntity.getName());
            consultationEntity.setExpertHospitalId(expertDetailInfoEntity.getOrganId().longValue());
            consultationEntity.setExpertId(consultationVO.getExpertId());
            consultationEntity.setExpertPhone(expertDetailInfoEntity.getRegisterMobile());
            consultationEntity.setExpertType(expertDetailInfoEntity.getDoctorType());
            String expertHosName = remoteManage.getHospitalDetailById(expertDetailInfoEntity.getOrganId().longValue()).getOrganName();
            consultationEntity.setExpertHosName(expertHosName);
            // For the standard department type, the expert department name comes from the
            // standard-department lookup. Otherwise the expert's own hospital department name is
            // used.
            if (consultationVO.getDeptType().intValue() == ConsultationConstant.TYPE_DEPT_STANDARD.intValue()) {
                StandDeptInfoVO standDeptInfoVO = departMentInfoRemote.getStandDeptDetailId(consultationVO.getDeptId(), doctorEntityInfoVO.getOrganId().longValue());
                consultationEntity.setExpertDeptName(standDeptInfoVO.getDisplayName());
            } else {
                consultationEntity.setExpertDeptName(expertDetailInfoEntity.getHospitalDeptName());
            }
            //查询该订单对应的所要支付的价格
            BigDecimal accompanyFee = new BigDecimal(0);
            BigDecimal amissionFee = new BigDecimal(0);
            //暂时确定为零
            BigDecimal baiyihuiFee = new BigDecimal(0);
            //远程医联体
            if (consultationVO.getApplicationChannels().intValue() == ConsultationConstant.REMOTE_TYPE_APPLICATION_HEALLIANCE.intValue()) {
                // 接诊专家
                List<QueryPiontServiceDTO> queryPiontServiceDTOS = new ArrayList<>();
                QueryPiontServiceDTO expertPiontService = new QueryPiontServiceDTO();
                expertPiontService.setDoctorId(consultationEntity.getExpertId().intValue());
                expertPiontService.setServiceCode(consultationEntity.getServiceCode().toString());
                queryPiontServiceDTOS.add(expertPiontService);
                // The expert's admission fee is taken from the first entry of the lookup result.
                List<PointDoctorServiceInfoVO> infoVOS = remoteManage.queryDoctorServiceInfo(queryPiontServiceDTOS);
                amissionFee = infoVOS.get(0).getPrice();
                log.info("接诊费返回的价格是:" + infoVOS.toString());

                // 陪诊医生
                Integer surgeryType = DoctorServiceEnum.REMOTE_COMPANY_HOSPITAL.getValue();
                List<QueryPiontServiceDTO> doctorQueryPiontServiceDTOS = new ArrayList<>();
                // The accompanying fee is looked up for the order's doctor under the accompanying
                // service code, not the code stored on the order.
                QueryPiontServiceDTO doctorPiontService = new QueryPiontServiceDTO();
                doctorPiontService.setDoctorId(consultationEntity.getDoctorId().intValue());
                doctorPiontService.setServiceCode(surgeryType.toString());
                doctorQueryPiontServiceDTOS.add(doctorPiontService);
                List<PointDoctorServiceInfoVO> doctorInfoVOS = remoteManage.queryDoctorServiceInfo(doctorQueryPiontServiceDTOS);
                log.info("陪诊费返回的价格是:" + doctorInfoVOS.toString());
                // The accompanying fee falls back to zero when the lookup returns no entries or a
                // null first entry.
                accompanyFee = (doctorInfoVOS.isEmpty() || doctorInfoVOS.get(0) == null) ? new BigDecimal(0): doctorInfoVOS.get(0).getPrice();
            }
            consultationEntity.setAccompanyFee(accompanyFee);
            consultationEntity.setAmissionFee(amissionFee);
            consultationEntity.setServiceFee(baiyihuiFee);
            //总价等于陪诊费+医生费+服务费
            price = amissionFee.add(accompanyFee).add(baiyihuiFee);
            // Worked example: an admission fee of 200 and an accompanying fee of 50 give a price
            // of 250, because the service fee is zero.
            log.info("=====正在进行web或app下单====" + "陪诊费:" + accompanyFee + "=====接诊费是:" + amissionFee + "=====服务费是:" + baiyihuiFee);
            consultationEntity.setPrice(price);
            consultationEntity.setExpertDepId(consultationVO.getDeptId());
            // 记录专家和医生的标准科室及地区信息
            dataDaily(consultationEntity, doctorEntityInfoVO, expertDetailInfoEntity);

        } else {
            // 在院协助的专家信息
            if (consultationVO.getDeptType().intValue() == ConsultationConstant.TYPE_DEPT_STANDARD.intValue()) {
                // Standard department: only the department name is taken from the lookup; the
                // expert hospital id and name are not set in this case.
                StandDeptInfoVO standDeptInfoVO = departMentInfoRemote
                        .getStandDeptDetailId(consultationVO.getDeptId(),doctorEntityInfoVO.getOrganId().longValue());
                consultationEntity.setExpertDeptName(standDeptInfoVO.getDisplayName());
            } else {
                // Hospital department: the expert hospital id from the form supplies both the
                // hospital name and the department lookup.
                QueryOrganDetailVO queryOrganDetailVO = remoteManage.getHospitalDetailById(consultationVO.getExpertHospitalId());
                consultationEntity.setExpertHospitalId(consultationVO.getExpertHospitalId());
                consultationEntity.setExpertHosName(queryOrganDetailVO.getOrganName());
                DepartmentVO hosDeptInfo = departMentInfoRemote
                        .getHosDeptDetailId(consultationVO.getDeptId(),consultationVO.getExpertHospitalId());
                consultationEntity.setExpertDeptName(hosDeptInfo.getDeptName());
            }
            // 价格赋值
            price = new BigDecimal(0);
            // Orders from this channel are stored at price zero; orderStatusAndPayType may price
            // them later.
            consultationEntity.setPrice(price);

        }

        //dcmfile字段赋值
        if(StringUtil.isNotBlank(consultationVO.getDcmFileUrl())){
            consultationEntity.setDcmFileUrl(consultationVO.getDcmFileUrl());
        }
        // Department id and type are written here for both channels, after the branch.
        consultationEntity.setExpertDepId(consultationVO.getDeptId());
        consultationEntity.setDeptType(consultationVO.getDeptType());
        // Every new order starts waiting for the patient's signature. The signature methods move
        // it on through orderStatusAndPayType.
        consultationEntity.setStatus(OrderStatusEnum.WAIT_PATIENT_SIGN.getValue());
        /**
         * 保存订单关于医生相关的属性
         */
        consultationEntity.setDoctorName(doctorEntityInfoVO.getName());
        consultationEntity.setDoctorPhone(doctorEntityInfoVO.getRegisterMobile());
        consultationEntity.setDoctorDepName(doctorDeptName);
        consultationEntity.setDoctorHosName(doctorHosName);
        // The doctor's hospital department id is unboxed, so the doctor details must carry it or
        // this line throws.
        consultationEntity.setDoctorDepId(doctorEntityInfoVO.getHospitalDeptId().longValue());
        consultationEntity.setDoctorHospitalId(doctorEntityInfoVO.getOrganId().longValue());
        //患者的名称
        consultationEntity.setPatientName(patientCaseInfoVO.getPatientName());
        //由哪里发起（网络、医联发起）
        consultationEntity.setInitiatorType(consultationVO.getInitiatorType());
        //dcm压缩文件路径
        consultationEntity.setDcmPackUrl(consultationVO.getDcmPackUrl());
        // Orders created here always get the remote order type, which updateConsultation and
        // distribution also rely on.
        consultationEntity.setType(ConsultationConstant.TYPE_ORDER_REMOTE);
        int value = consultationService.saveConsultation(consultationEntity);

        // If zero rows are saved, the map stays empty, so the caller gets neither a code nor a
        // message.
        if (value != 0) {
            map.put("code", ReturnCodeEnum.SUCCEED.getValue().toString());
            map.put("msg", ReturnCodeEnum.SUCCEED.getDisplay());
            map.put("viewId", orderViewId);
        }
        return map;
    }

    /**
     * Copies the standard first- and second-level department ids and names, and the area codes, of
     * both the expert and the doctor onto the order. saveConsultation calls it only for alliance
     * orders. Area codes are parsed as longs: "1234" becomes 1234, an empty code becomes 0, and a
     * non-numeric code throws NumberFormatException. Department ids are unboxed with longValue, so
     * both detail objects must carry them.
     */
    public void dataDaily(ConsultationEntity consultationEntity, DoctorEntityInfoVO doctorDetailInfoEntity, DoctorEntityInfoVO expertDoctorDetailInfoEntity) {

        //保存专家的相关科室的信息
        consultationEntity.setExpertFirstDeptId(expertDoctorDetailInfoEntity.getStdFirstDeptId().longValue());
        consultationEntity.setExpertFirstDeptName(expertDoctorDetailInfoEntity.getStdFirstDeptName());
        consultationEntity.setExpertDistCode(StringUtil.isNotEmpty(expertDoctorDetailInfoEntity.getAreaCode()) ? Long.parseLong(expertDoctorDetailInfoEntity.getAreaCode()) : 0L);
        consultationEntity.setExpertSecondDeptId(expertDoctorDetailInfoEntity.getStdSecondDeptId().longValue());
        consultationEntity.setExpertSecondDeptName(expertDoctorDetailInfoEntity.getStdSecondDeptName());

        //医生相关科室的二级科室的信息
        consultationEntity.setDoctorFirstDeptId(doctorDetailInfoEntity.getStdFirstDeptId().longValue());
        consultationEntity.setDoctorFirstDeptName(doctorDetailInfoEntity.getStdFirstDeptName());
        consultationEntity.setDoctorSecondDeptId(doctorDetailInfoEntity.getStdSecondDeptId().longValue());
        consultationEntity.setDoctorSecondDeptName(doctorDetailInfoEntity.getStdSecondDeptName());
        consultationEntity.setDoctorDistCode(StringUtil.isNotEmpty(doctorDetailInfoEntity.getAreaCode()) ? Long.parseLong(doctorDetailInfoEntity.getAreaCode()) : 0L);
    }

    /**
     * Plain lookup by primary key. Both signature methods use it to load the order before pricing.
     */
    public ConsultationEntity queryConsultationEntityById(Long id) {
        return consultationService.queryConsultationEntityById(id);
    }

    /**
     * Finishes an order only when it carries a video URL, and returns the number of rows updated,
     * or 0 when there is no URL. After a successful finish update, it posts one income bill for
     * the accompanying doctor with the accompanying fee, then one for the receiving expert with
     * the admission fee, both to the same HTTP endpoint.
     */
    public int updateConsultation(ConsultationEntity consultationEntity) {
        int count = 0;

        // Runs before the URL check so that any video it records on the entity is seen by the test
        // below.
        consultationReportManager.compensateVideo(consultationEntity);

        log.info("------------ 门诊订单的视频路径 -----------" + consultationEntity.getVideoUrl() + "--------------------------------------------------------------");

        /**
         * 视频路径不为空时订单置为已完成，并给陪诊医生和接诊专家入账
         */
        if (StringUtil.isNotBlank(consultationEntity.getVideoUrl())) {
            consultationEntity.setStatus(OrderStatusEnum.FINISH.getValue());
            // The finish time is stored as a formatted yyyy-MM-dd HH:mm:ss string taken from the
            // current clock.
            consultationEntity.setFinishTime(DateTimeUtil.formatTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
            count = consultationService.updateConsultationEntity(consultationEntity);
            // Bills are posted only when the finish update changed at least one row.
            if (count != 0) {
                 Integer accompanyType = new Integer(0);
                 Integer receiveType = new Integer(0);
                DoctorServiceEnum.getByValue(consultationEntity.getServiceCode()).getDisplay();
                /**
                 * 判断该订单是云远程订单或者远程医联体订单
                 */
                accompanyType = consultationEntity.getType().equals(ConsultationConstant.TYPE_ORDER_REMOTE) ? BillBusinessTypeEnum.PER_UNION_COMP.getValue() : BillBusinessTypeEnum.PER_UNION_COMP.getValue();
                receiveType = consultationEntity.getType().equals(ConsultationConstant.TYPE_ORDER_REMOTE) ? BillBusinessTypeEnum.PER_UNION_RECV.getValue() : BillBusinessTypeEnum.PER_UNION_RECV.getValue();
                DoctorBillVo doctorBillVo = new DoctorBillVo();
                doctorBillVo.setBillStatus(BillConstant.STATUS_WAITTING_DEAL_ACCOUNTENTRY);//待处理记账
                doctorBillVo.setBusinessId(consultationEntity.getViewId());
                doctorBillVo.setBusinessType(accompanyType);//陪诊医生陪诊费
                doctorBillVo.setDoctorId(consultationEntity.getDoctorId());
                // The doctor bill pays the accompanying fee with a zero subsidy, is marked as
                // income and waits to be processed.
                doctorBillVo.setOriginalMoney(consultationEntity.getAccompanyFee());
                doctorBillVo.setSubsidyMoney(new BigDecimal(0));
                doctorBillVo.setSponsor(consultationEntity.getInitiatorType());
                doctorBillVo.setSource("远程门诊陪诊");//配置项目名称
                doctorBillVo.setType(BillConstant.TYPE_ACCOUNT_INCOME);
                String doctorStr="";
                // Post failures are only printed, and doctorStr stays empty. A failed doctor bill
                // throws before the expert bill is posted.
                try {
                    // The endpoint is the configured base address plus a fixed path. The response
                    // body is parsed back into a bill entity below.
                    doctorStr = HttpUtils.post(remoteCallAddressConfig.getRemoteCallAddress() + "cloud/consultation/api/v1/doctorbillinfo/addone",
                            JSONUtil.toJSONString(doctorBillVo));
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so that callers up the stack can still see the
                    // interruption.
                    Thread.currentThread().interrupt();
                    e.printStackTrace();
                }
                DoctorBillInfoEntity doctorBillInfoEntityResultInfo = JSONUtil.parse(doctorStr, DoctorBillInfoEntity.class);
                log.info("doctorBillInfoEntityResultInfo:{}",doctorBillInfoEntityResultInfo);
                // A response that parses to null stops here with a RuntimeException, so the expert
                // bill is not attempted.
                if (doctorBillInfoEntityResultInfo == null) {
                    throw new RuntimeException("入医生账单服务错误");
                }

                // Both bills use the order view id as business id.
                DoctorBillVo expertBillVo = new DoctorBillVo();
                expertBillVo.setBillStatus(BillConstant.STATUS_WAITTING_DEAL_ACCOUNTENTRY);//待处理记账
                expertBillVo.setBusinessId(consultationEntity.getViewId());
                expertBillVo.setBusinessType(receiveType);//专家接诊费
                // The expert bill goes to the expert id with the admission fee; the doctor bill
                // above went to the doctor id with the accompanying fee.
                expertBillVo.setDoctorId(consultationEntity.getExpertId());
                expertBillVo.setOriginalMoney(consultationEntity.getAmissionFee());
                expertBillVo.setSubsidyMoney(new BigDecimal(0));
                expertBillVo.setSponsor(consultationEntity.getInitiatorType());
                expertBillVo.setSource("远程门诊接诊");
                expertBillVo.setType(BillConstant.TYPE_ACCOUNT_INCOME);
                String expertStr="";
                // Unlike the doctor call, any exception here is caught and logged, and expertStr
                // keeps its initial value.
                try {
                    expertStr = HttpUtils.post(remoteCallAddressConfig.getRemoteCallAddress() + "cloud/consultation/api/v1/doctorbillinfo/addone",
                            JSONUtil.toJSONString(expertBillVo));
                } catch (Exception e) {
                    e.printStackTrace();
                    log.error(e.getMessage());
                }
                // The second check below covers both parsed results, so a null expert result also
                // ends in a RuntimeException.
                DoctorBillInfoEntity expertBillInfoEntityResultInfo = JSONUtil.parse(expertStr, DoctorBillInfoEntity.class);
                log.info("expertBillInfoEntityResultInfo:{}",expertBillInfoEntityResultInfo);
                // This throws after the order was already marked finished above.
                if(doctorBillInfoEntityResultInfo == null || expertBillInfoEntityResultInfo == null) {
                    throw new RuntimeException("入医生账单服务错误");
                }
            }
            return count;
        }
        // Reached only when there is no video URL. Apart from whatever compensateVideo did, the
        // order is left untouched.
        return count;
    }

    /**
     * Looks up an order by its public view id, the value that saveConsultation returns under
     * viewId.
     */
    public ConsultationEntity getByViewId(String viewId) {
        return consultationService.selectByViewId(viewId);
    }

    /**
     * 远程订单重要状态信息
     */
    public ResultInfo<ConsultationEntity> orderStatusAndPayType(ConsultationEntity consultationEntity) {
        // 医联体 || 快速分配的待分配和待签名状态
        if (consultationEntity != null && consultationEntity.getStatus() <= OrderStatusEnum.FINISH.getValue()) {
            // Only orders whose status is at most the finished value are re-priced or reset and
            // then saved. A null entity or a later status skips all of this and still returns
            // success, carrying the entity, possibly null, as data.
            log.info("=========订单的id是:" + consultationEntity.getId() + "订单类型是:" + consultationEntity.getType() + "");
            log.info("========实体类是:" + consultationEntity.toString());
            // Orders outside the alliance channel are reset to waiting-for-distribution, unless
            // they are distribution-channel orders already at or past that status. Alliance
            // orders, and distribution orders at or after waiting-for-distribution, fall to the
            // else branch and are priced from the assigned expert and doctor.
            if (consultationEntity.getApplicationChannels().intValue() != ConsultationConstant.REMOTE_TYPE_APPLICATION_HEALLIANCE.intValue()
                    && (!consultationEntity.getApplicationChannels().equals(ConsultationConstant.REMOTE_TYPE_APPLICATION_DISTRIBUTION)
                    || consultationEntity.getStatus() < OrderStatusEnum.WAIT_DISTRIBUTION.getValue()
                    || consultationEntity.getStatus() > OrderStatusEnum.FINISH.getValue())) {
                log.info("=========快速分配==========");
                consultationEntity.setStatus(OrderStatusEnum.WAIT_DISTRIBUTION.getValue());
            } else {
                log.info("=========进入医联体或者快速分配(待分配)==========");
                // Same two lookups as in saveConsultation, but the expert is priced with the
                // service code stored on the order. The expert id and service code must be set, or
                // the unboxing throws.
                List<QueryPiontServiceDTO> queryPiontServiceDTOS = new ArrayList<>();
                QueryPiontServiceDTO expertPiontService = new QueryPiontServiceDTO();
                expertPiontService.setDoctorId(consultationEntity.getExpertId().intValue());
                expertPiontService.setServiceCode(consultationEntity.getServiceCode().toString());
                queryPiontServiceDTOS.add(expertPiontService);
                List<PointDoctorServiceInfoVO> infoVOS = remoteManage.queryDoctorServiceInfo(queryPiontServiceDTOS);
                log.info("接诊费返回的价格是:" + infoVOS.toString());
                // 陪诊医生
                Integer surgeryType = DoctorServiceEnum.REMOTE_COMPANY_HOSPITAL.getValue();
                List<QueryPiontServiceDTO> doctorQueryPiontServiceDTOS = new ArrayList<>();
                QueryPiontServiceDTO doctorPiontService = new QueryPiontServiceDTO();
                doctorPiontService.setDoctorId(consultationEntity.getDoctorId().intValue());
                doctorPiontService.setServiceCode(surgeryType.toString());
                doctorQueryPiontServiceDTOS.add(doctorPiontService);
                List<PointDoctorServiceInfoVO> doctorInfoVOS = remoteManage.queryDoctorServiceInfo(doctorQueryPiontServiceDTOS);
                log.info("陪诊费返回的价格是:" + doctorInfoVOS.toString());
                BigDecimal accompanyFee = null;
                BigDecimal amissionFee = null;
                DoctorServiceEnum.REMOTE_ACCEPTS_HOSPITAL.getValue();
                // The expert fee is taken from the first entry. The accompanying fee falls back to
                // zero when its lookup is empty or starts with null.
                amissionFee = infoVOS.get(0).getPrice();

                accompanyFee = (doctorInfoVOS.isEmpty() || doctorInfoVOS.get(0) == null) ? new BigDecimal(0): doctorInfoVOS.get(0).getPrice();
                //查询该订单对应的所要支付的价格 暂时确定为零
                BigDecimal baiyihuiFee = new BigDecimal(0);

                //总价等于陪诊费+医生费+服务费
                BigDecimal price = amissionFee.add(accompanyFee).add(baiyihuiFee);
                consultationEntity.setAmissionFee(amissionFee);
                consultationEntity.setAccompanyFee(accompanyFee);
                consultationEntity.setServiceFee(baiyihuiFee);
                consultationEntity.setPrice(price);
                // Pricing always resets the pay state to unpaid, whatever it was before.
                consultationEntity.setPayState(PayStateEnum.NO_PAY_STATE.getValue());
                log.info("专家的接诊费用是" + amissionFee + "=====医生的陪诊费是:" + accompanyFee + "===示例平台的服务费是:" + baiyihuiFee + "===订单价格是:" + price);
                log.info("======正常支付=======");
                // A free order goes straight to waiting: 0 + 0 + 0 compares equal to zero. Any
                // positive total, such as 200 + 50, gives the unpaid status instead.
                int orderStatus = price.compareTo(new BigDecimal(0)) == 0 ?
                        OrderStatusEnum.WAITING.getValue() : OrderStatusEnum.UN_PAY.getValue();
                consultationEntity.setStatus(orderStatus);
                consultationEntity.setPayType(PayTypeEnum.NORMAL_SETTLE.getValue());
            }

            //更新订单
            int value = updateConsultation1(consultationEntity);
            // The update result is only logged; the method returns success even when no row
            // changed.
            if (value != 0) {
                log.info("=========更新价格成功=======");
            }
        }
        // returnSucceed comes from BaseController and wraps the same entity object that was passed
        // in, now carrying the new status and fees.
        return returnSucceed(consultationEntity,ReturnCodeEnum.SUCCEED.getDisplay());
    }

    /**
     * Writes the entity without the video check or billing that updateConsultation performs;
     * orderStatusAndPayType uses it to save pricing results.
     */
    public int updateConsultation1(ConsultationEntity consultationEntity) {
        return consultationService.updateConsultationEntity(consultationEntity);
    }

    /**
     * 远程医联体订单分配
     */
    public ResultInfo hospitalManageOrderDistribution(String orderIds, Integer orderType, Long expertId, Integer expertType, String expertName, Long expertDepId, String expertDepName,
                                                      Long expertHosId, String expertHosName, String consultationDate) {
        /**
         * 判断接诊的专家是不是在审核中，如果是审核中不能所订单分配给医生
         */
        BaseResponse<DoctorAuditVO> expertAuditVOBaseResponse = iCloudAccountApiClient.getSecondAudit(expertId.toString());
        if(expertAuditVOBaseResponse.getCode().equals(ReturnCodeEnum.SUCCEED.getValue())&&expertAuditVOBaseResponse.getData()!=null){
            return returnFailure("此接诊专家正在审核中，不能下单!");
        }
        // orderIds is a comma-separated list: "12, 15" yields ids 12 and 15 after trimming, and
        // "7" yields one id. A non-numeric piece throws NumberFormatException before any order is
        // read.
        List<Long> ids = new ArrayList<>();
        if(orderIds.contains(",")){
            List<String> strings = Arrays.asList(orderIds.split(","));
            for (String s : strings) {
                ids.add(Long.parseLong(s.trim()));
            }
        }else {
            ids.add(Long.parseLong(orderIds.trim()));
        }
        int i = 0;
        if (CollectionUtils.isNotEmpty(ids)) {
            // Orders are assigned one at a time. A failure return stops the loop, but orders
            // earlier in the list have already been updated and priced by then.
            for (Long id : ids) {
                log.info("取到的需要分配的id是:" + id);
                ConsultationEntity consultationEntity = consultationService.queryConsultationEntityById(id);
                // Ids with no stored order are skipped silently.
                if (consultationEntity == null) {
                    continue;
                }
                // The accompanying doctor may not also be the receiving expert; the two ids are
                // compared as ints.
                if (consultationEntity.getDoctorId().intValue() == expertId.intValue()) {
                    return returnFailure("订单陪诊医生和接诊专家不能为同一位医生!");
                }
                log.info("专家id是:" + expertId + "订单类型是:" + orderType);
                Integer serviceId = DoctorServiceEnum.REMOTE_ACCEPTS_HOSPITAL.getValue();
                log.info("========分配到个人模式======");
                // 专家费
                List<QueryPiontServiceDTO> expertPriceList = new ArrayList<>();
                QueryPiontServiceDTO expertPiont = new QueryPiontServiceDTO();
                expertPiont.setDoctorId(expertId.intValue());
                expertPiont.setServiceCode(serviceId.toString());
                expertPriceList.add(expertPiont);
                List<PointDoctorServiceInfoVO> expertService = remoteManage.queryDoctorServiceInfo(expertPriceList);
                // An expert without a priced receiving service cannot be assigned. The check runs
                // for each order, before that order is updated.
                if (expertService == null || expertService.isEmpty() || expertService.get(0) == null) {
                    return returnFailure("此专家所在的医院不在医联体内且未开通名院专家服务!");
                }
                // 根据id取到专家所要的具体信息远程订单添加专家信息
                String consultationDate1 = "";
                String consultationTime1 = "";
                // The expertType and orderType arguments are replaced: the expert type comes from
                // the expert's stored details, and the order type is always remote.
                expertType = remoteManage.getDoctorDetailById(expertId).getDoctorType();
                String expertPhone = remoteManage.getDoctorDetailById(expertId).getRegisterMobile();
                orderType = ConsultationConstant.TYPE_ORDER_REMOTE;
                // Consultation date and time are written as empty strings. The status argument
                // passed is waiting-for-distribution, and the service id is the receiving-expert
                // code.
                i = consultationService.hospitalManageOrderDistribution(id, orderType, expertId, expertType, expertName, expertPhone,
                        expertDepId, expertDepName, expertHosId, expertHosName, consultationDate1, consultationTime1, OrderStatusEnum.WAIT_DISTRIBUTION.getValue(), serviceId);
                if (i > 0) {
                    log.info("==会诊订单:" + id + "专家分配成功=============");
                    // The in-memory entity is updated to match the stored assignment, so
                    // orderStatusAndPayType prices it with the new expert and service code.
                    consultationEntity.setExpertName(expertName);
                    consultationEntity.setExpertDepId(expertDepId);
                    consultationEntity.setExpertDeptName(expertDepName);
                    consultationEntity.setExpertHospitalId(expertHosId);
                    consultationEntity.setExpertHosName(expertHosName);
                    consultationEntity.setConsultationDate(consultationDate1);
                    consultationEntity.setConsultationTime(consultationTime1);
                    consultationEntity.setExpertId(expertId);
                    consultationEntity.setExpertType(expertType);
                    consultationEntity.setServiceCode(serviceId);
                    consultationEntity.setType(orderType);
                    //此订单在进行分配支付一系列操作
                    ResultInfo<ConsultationEntity> consultationEntityResultInfo = orderStatusAndPayType(consultationEntity);
                    if(consultationEntityResultInfo.getCode().equals(ReturnCodeEnum.SUCCEED.getValue())
                            && consultationEntityResultInfo.getData()!=null){
                        // Only an order that pricing left in the waiting state, which means a zero
                        // total, gets its chat group at this point.
                        if (consultationEntityResultInfo.getData().getStatus().intValue() == OrderStatusEnum.WAITING.getValue().intValue()) {
                            log.info("========待接诊状态开始创建融云群组=====");
                            Map<String, String> map = new HashMap<>();
                            try {
                                // If group creation throws, map stays empty and its msg is null,
                                // so the check below throws as it does for any other failure.
                                map = commonService.creatRongCloudGroup(id);
                            }catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (!"success".equals(map.get("msg"))) {
                                log.error("创建群组错误:专家分配失败========" + map.get("msg"));
                                throw new RuntimeException("创建群组错误:专家分配失败," + map.get("msg"));
                            } else {
                                log.info("======分配专家创建融云群组成功===");
                            }
                        }
                    } else {
                        // A pricing result without success code or data is passed back to the
                        // caller as it is.
                        return consultationEntityResultInfo;
                    }
                } else {
                    log.error("=====订单表更新信息失败");
                    return returnFailure("分配失败，请重试或联系管理员");
                }
            }
        } else {
            return returnFailure("没有分配的订单!");
        }
        log.info("========订单分配专家完成=======");
        return returnSucceed("分配订单成功");
    }

    /**
     * 远程医联体上传签名
     */
    public ResultInfo updatePatientSignature(Long orderId, String patientSignature) {
        // Records a signature with the signer relationship fixed to other. The order is re-priced
        // first so that the signature update stores the status and pay type that pricing produced.
        ConsultationEntity entity = queryConsultationEntityById(orderId);
        ResultInfo<ConsultationEntity> consultationEntityResultInfo = orderStatusAndPayType(entity);
        // A success result with null data, as for an unknown order id, skips the update and is
        // returned to the caller.
        if(consultationEntityResultInfo.getCode().equals(ReturnCodeEnum.SUCCEED.getValue())
                && consultationEntityResultInfo.getData()!=null){
            int i = consultationService.updatePatientSignature(consultationEntityResultInfo.getData().getId(),
                    patientSignature, PatientSignerRelationshipEnum.OTHER.getValue(),
                    consultationEntityResultInfo.getData().getStatus(), consultationEntityResultInfo.getData().getPayType());
            // A chat group is created only when a row was updated, the order is waiting, and a
            // non-zero expert id is set. Otherwise the call reports plain upload success.
            if (i > 0
                    && consultationEntityResultInfo.getData().getStatus().intValue() == OrderStatusEnum.WAITING.getValue().intValue()
                    && consultationEntityResultInfo.getData().getExpertId() != null
                    && consultationEntityResultInfo.getData().getExpertId().intValue() != 0) {
                Map<String, String> map = commonService.creatRongCloudGroup(orderId);
                if ("success".equals(map.get("msg"))) {
                    log.info("========创建群组成功,签名成功");
                    return returnSucceed("签名成功");
                } else {
                    log.error("创建群组错误:上传签名失败==========" + map.get("msg"));
                    // Failure to create the group is raised as a RuntimeException rather than
                    // returned as a failure result.
                    throw new RuntimeException("创建群组错误:上传签名失败," + map.get("msg"));
                }
            }
            return returnSucceed("上传成功");
        }
        return consultationEntityResultInfo;
    }

    /**
     * 上传签名及签署人关系
     */
    public ResultInfo updatePatientSignatureRelationship(Long orderId, String patientSignature, Integer patientSignerRelationship) {
        // Same flow as updatePatientSignature, except that the caller supplies the signer
        // relationship and a zero-row update is reported as failure.
        ConsultationEntity entity = queryConsultationEntityById(orderId);
        ResultInfo<ConsultationEntity> consultationEntityResultInfo = orderStatusAndPayType(entity);

        // Only a non-success pricing result returns early. A success result goes on to the update
        // using its data.
        if(!consultationEntityResultInfo.getCode().equals(ReturnCodeEnum.SUCCEED.getValue())){
            return consultationEntityResultInfo;
        }
        int i = consultationService.updatePatientSignature(consultationEntityResultInfo.getData().getId(), patientSignature, patientSignerRelationship,
                consultationEntityResultInfo.getData().getStatus(), consultationEntityResultInfo.getData().getPayType());
        if (i > 0) {
            log.info("上传成功========");
            // Group creation follows the same rule as in updatePatientSignature: the order must be
            // waiting and have a non-zero expert id.
            if (consultationEntityResultInfo.getData().getStatus().intValue() == OrderStatusEnum.WAITING.getValue().intValue()
                    && consultationEntityResultInfo.getData().getExpertId() != null
                    && consultationEntityResultInfo.getData().getExpertId().intValue() != 0) {
                //远程医联体上传签名

                Map<String, String> map = commonService.creatRongCloudGroup(orderId);
                if ("success".equals(map.get("msg"))) {
                    log.info("创建群组成功======签名成功");
                    return returnSucceed("签名成功");
                } else {
                    log.error("创建群组错误:在线签署失败========" + map.get("msg"));
                    throw new RuntimeException("创建群组错误:在线签署失败," + map.get("msg"));
                }
            }
            return returnSucceed("签署成功");
        } else {
            return returnFailure("签署失败");
        }
    }

}
