/*
 * Serves consultation bookings: two paged list queries turn consultation rows into DTOs, and the
 * remaining methods hand single lookups, counts and updates straight to ConsultationService. Both
 * list methods call PageHelper.startPage just before the service query so that one query is paged.
 * Both wrap the DTO list with returnSucceed, inherited from BaseController. The first list adds
 * each patient's contact mobile from the remote patient service and the case's main complaint. The
 * second stamps the total row count on every DTO and flags finished orders that have an online
 * report; in both, missing expert fields become 0L or an empty string.
 */
package com.eltavel.manage.consultation;

import com.eltavel.common.ResultInfo;
import com.eltavel.constants.ReportConstant;
import com.eltavel.controller.BaseController;
import com.eltavel.enums.OrderStatusEnum;
import com.eltavel.pojo.bo.consultation.ConsulationEntityDto;
import com.eltavel.pojo.bo.consultation.OrderDetailDto;
import com.eltavel.pojo.entity.consultation.ConsultationEntity;
import com.eltavel.pojo.entity.consultation.ConsultationReportEntity;
import com.eltavel.pojo.entity.patient.PatientCaseInfoEntity;
import com.eltavel.remotecall.PatientInfoRemote;
import com.eltavel.service.cosultation.ConsultationReportService;
import com.eltavel.service.cosultation.ConsultationService;
import com.eltavel.service.patient.PatientCaseInfoService;
import com.eltavel.util.StringUtil;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.lordeza.patientservice.api.pojo.vo.PatientInfoRespVO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 我的门诊预约业务管理接口类
 */

@Service
public class MyClinicManager extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(MyClinicManager.class);

    @Autowired
    private ConsultationService consultationService;

    /**
     * Called once per listed row in the patient and hospital query, so a page of N rows makes N
     * remote calls.
     */
    @Autowired
    private PatientInfoRemote patientInfoRemote;

    @Autowired
    private PatientCaseInfoService patientCaseInfoService;

    @Autowired
    private ConsultationReportService consultationReportService;

    /**
     * @Description: 功能描述：根据医院ID、病人姓名，获取预约病患信息
     * */
    @Transactional(rollbackFor = Exception.class)
    public ResultInfo<List<OrderDetailDto>> queryConsultationListByPatientIdAndHospitalId (Integer pageIndex, Integer pageSize, Long patientId, Long userId, Long hosId,
                                                                                           Long doctorId, String search){
        // Returned even when the query yields nothing, so callers get an empty list, never null.
        List<OrderDetailDto> list = new ArrayList<>();
        // PageHelper pages the next query run on this thread, so this call must stay directly
        // before the service query. Example: pageIndex 2 with pageSize 10 returns the 11th to 20th
        // rows.
        PageHelper.startPage(pageIndex, pageSize);
        // A null result is skipped by the check below and yields an empty list.
        List<ConsultationEntity> consultationEntityList = consultationService.queryConsultationListByPatientIdAndHospitalId(patientId, userId, hosId, doctorId, search);
        //将数据添加到list集合里
        if (consultationEntityList != null){
            // Each row is copied field by field into a new DTO; no row is filtered out.
            for(ConsultationEntity consultationEntity : consultationEntityList){
                OrderDetailDto orderDetailDto = new OrderDetailDto();
                orderDetailDto.setOrderId(consultationEntity.getId());
                orderDetailDto.setOrderCreateTime(consultationEntity.getCreateTime());
                orderDetailDto.setOrderViewId(consultationEntity.getViewId());
                orderDetailDto.setOrderStatus(consultationEntity.getStatus());
                orderDetailDto.setOrderType(consultationEntity.getType());
                orderDetailDto.setOrderPrice(consultationEntity.getPrice());
                orderDetailDto.setOrderUpdateTime(consultationEntity.getUpdateTime());
                orderDetailDto.setOrderAcceptTime(consultationEntity.getAcceptTime());
                orderDetailDto.setOrderBeginTime(consultationEntity.getBeginTime());
                orderDetailDto.setOrderFinishTime(consultationEntity.getFinishTime());
                orderDetailDto.setConsultationDate(consultationEntity.getConsultationDate());
                orderDetailDto.setConsultationTime(consultationEntity.getConsultationTime());
                orderDetailDto.setOrderClosedTime(consultationEntity.getClosedTime());
                //病患信息
                orderDetailDto.setPatientId(consultationEntity.getPatientId());
                orderDetailDto.setPatientName(consultationEntity.getPatientName());
                orderDetailDto.setPatientSex(consultationEntity.getPatientSex());
                orderDetailDto.setPatientAge(consultationEntity.getPatientAge());
                orderDetailDto.setPatIdCard(consultationEntity.getPatientIdCard());
                //医生信息
                orderDetailDto.setDocId(consultationEntity.getDoctorId());
                orderDetailDto.setDocName(consultationEntity.getDoctorName());
                orderDetailDto.setDocDepName(consultationEntity.getDoctorDepName());
                orderDetailDto.setDocHosName(consultationEntity.getDoctorHosName());
                //专家信息
                orderDetailDto.setExpertId(consultationEntity.getExpertId() == null ? 0L : consultationEntity.getExpertId());
                orderDetailDto.setExpertName(consultationEntity.getExpertName() == null ? "" : consultationEntity.getExpertName());
                orderDetailDto.setExpertDepName(consultationEntity.getExpertDeptName() == null ? "" : consultationEntity.getExpertDeptName());
                orderDetailDto.setExpertHosName(consultationEntity.getExpertHosName() == null ? "" :consultationEntity.getExpertHosName());
                //查询与病患联系方式等相关信息
                PatientInfoRespVO patientInfoDTO = patientInfoRemote.getPatientInfoById(consultationEntity.getPatientId(), consultationEntity.getDoctorHospitalId());
                if (patientInfoDTO != null){
                    orderDetailDto.setPatientTel(patientInfoDTO.getContactMobile());
                }
                //查询病患档案信息相关信息
                PatientCaseInfoEntity patientCaseInfoEntity = patientCaseInfoService.selectPatientCaseInfoById(consultationEntity.getCaseId());
                if (patientCaseInfoEntity != null){
                    orderDetailDto.setPatCaseMainSuit(patientCaseInfoEntity.getMainSuit());
                }
                list.add(orderDetailDto);
            }
        }
        // Wraps the list in a success result with the message "成功". Unlike queryConsultationList,
        // no total count is put on the DTOs.
        return returnSucceed(list, "成功");
    }
    /**
     * @Description: 功能描述：多条件查询。可按科室名称、专家姓名、申请状态、起止日期、病患姓名，分页获取患者申请信息
     * */
    public ResultInfo<List<ConsulationEntityDto>> queryConsultationList (Integer pageIndex, Integer pageSize, String beginTime, String endTime,
                                                                         Integer status, String depName, String search){
        // Date-only bounds are widened to whole days: a beginTime "D" becomes "D 00:00:00" and an
        // endTime "D" becomes "D 23:59:59", so the same date for both covers that entire day.
        // Empty or null bounds are passed on unchanged.
        if (StringUtil.isNotEmpty(beginTime)){
            beginTime = beginTime + " 00:00:00";
        }
        if (StringUtil.isNotEmpty(endTime)){
            endTime = endTime + " 23:59:59";
        }
        // Handed to the query as an empty list; nothing in this method adds to it.
        List<String>  hosList = new ArrayList<>();
        List<ConsulationEntityDto> list = new ArrayList<>();
        // The Page object is kept so the total across all pages can be read after the query runs.
        Page<Object> page = PageHelper.startPage(pageIndex, pageSize);
        List<ConsultationEntity> consultationEntityList =  consultationService.queryConsultationList(beginTime, endTime,
                status, depName, search, hosList);
        // getTotal is a long and is converted through its string form, so a total above
        // Integer.MAX_VALUE would throw NumberFormatException here. Example: 37 matching rows with
        // pageSize 10 put count 37 on each of the ten DTOs of page 1.
        int count = Integer.valueOf(String.valueOf(page.getTotal()));
        //将数据添加到list集合里
        if (CollectionUtils.isNotEmpty(consultationEntityList)){
            for(ConsultationEntity consultationEntity : consultationEntityList){
                ConsulationEntityDto consulationEntityDto = new ConsulationEntityDto();
                consulationEntityDto.setOrderId(consultationEntity.getId());
                // Requires a non-null create time; toString on null would throw and abort the
                // whole list.
                consulationEntityDto.setOrderTime(consultationEntity.getCreateTime().toString());
                consulationEntityDto.setViewId(consultationEntity.getViewId());
                consulationEntityDto.setStatus(consultationEntity.getStatus());
                consulationEntityDto.setType(consultationEntity.getType());
                consulationEntityDto.setPrice(consultationEntity.getPrice());
                consulationEntityDto.setVideoTime(consultationEntity.getVideoTime());
                consulationEntityDto.setFinishTime(consultationEntity.getFinishTime());
                // Every DTO carries the same overall total, so the client can read it from any
                // element.
                consulationEntityDto.setTotal(count);
                //病患信息
                consulationEntityDto.setPatientName(consultationEntity.getPatientName());
                consulationEntityDto.setPatientSex(consultationEntity.getPatientSex());
                consulationEntityDto.setPatientAge(consultationEntity.getPatientAge());
                //医生信息
                consulationEntityDto.setDoctorId(consultationEntity.getDoctorId());
                consulationEntityDto.setDoctorName(consultationEntity.getDoctorName());
                consulationEntityDto.setDoctorDepId(consultationEntity.getDoctorDepId());
                consulationEntityDto.setDoctorDetpName(consultationEntity.getDoctorDepName());
                consulationEntityDto.setDoctorHospitalId(consultationEntity.getDoctorHospitalId());
                consulationEntityDto.setDoctorHosName(consultationEntity.getDoctorHosName());
                //专家信息
                consulationEntityDto.setExpertId(consultationEntity.getExpertId() == null ? 0L : consultationEntity.getExpertId());
                consulationEntityDto.setExpertName(consultationEntity.getExpertName() == null ? "" : consultationEntity.getExpertName());
                consulationEntityDto.setExpertDepId(consultationEntity.getExpertDepId() == null ? 0L : consultationEntity.getExpertDepId());
                consulationEntityDto.setExpertDeptName(consultationEntity.getExpertDeptName() == null ? "" : consultationEntity.getExpertDeptName());
                consulationEntityDto.setExpertHospitalId(consultationEntity.getExpertHospitalId() == null ? 0L : consultationEntity.getExpertHospitalId());
                consulationEntityDto.setExpertHosName(consultationEntity.getExpertHosName() == null ? "" : consultationEntity.getExpertHosName());
                //判断订单是否已完成
                if (consultationEntity.getStatus().intValue() == OrderStatusEnum.FINISH.getValue().intValue()){
                    ConsultationReportEntity consultationReport = consultationReportService.queryConsultationReportEntityByViewId(consultationEntity.getViewId());
                    // isReport becomes 1 only when a report exists for the view id and its status
                    // is STATUS_REPORT_ONLINE; otherwise it keeps the DTO's default.
                    if (consultationReport != null && consultationReport.getStatus().intValue() == ReportConstant.STATUS_REPORT_ONLINE.intValue()){
                        consulationEntityDto.setIsReport(1);
                    }
                }
                list.add(consulationEntityDto);
            }
        }
        // Wraps the list in a success result with the message "成功"; the total travels inside each
        // DTO.
        return returnSucceed(list, "成功");
    }
    /**
     * @Description: queryConsultationEntityById 根据id 查询 预约 表
     **/
    public ConsultationEntity queryConsultationEntityById(Long id) {
        // A single lookup passed straight through; whatever the service returns for an unknown id
        // is returned unchanged.
        return consultationService.queryConsultationEntityById(id);
    }
    /**
     * @Description: updateConsultationTimeByOrderId 根据orderId 和 time 修改 时间
     **/
    @Transactional(rollbackFor = Exception.class)
    public int updateConsultationTimeByOrderId(Long id, String consultationTime, String consultationDate) {
        // Runs in a transaction that rolls back on any exception, checked ones included; the
        // result is the service's count unchanged.
        return consultationService.updateConsultationTimeByOrderId(id,consultationTime,consultationDate);
    }

    /**
     * @Description: 根据userId和patientId 查询预约
     */
    public List<ConsultationEntity> queryConsultationEntityByIdAndPatientId(Long userId, Long patientId) {
        // Filters by both user id and patient id; the list comes back exactly as the service
        // returns it.
        return consultationService.queryConsultationEntityByIdAndPatientId(userId,patientId);
    }
    /**
     * @Description: 根据userId和patientId 修改订单状态
     */
    public int updateOrderStatusByUserIdAndPatientId(Long userId, Long patientId, Integer orderStatus){
        // Not transactional at this level, unlike the time update above; the service's count is
        // returned as is.
        return consultationService.updateOrderStatusByUserIdAndPatientId(userId,patientId,orderStatus);
    }
    /**
     * @Description: 根据id获取预约实体
     */
    public ConsultationEntity queryConsultationByOrerId(Long orderId) {
        // Same service call as queryConsultationEntityById, so both methods give identical results
        // for the same id.
        return consultationService.queryConsultationEntityById(orderId);
    }
    /**
     * @Description: 关闭订单，并设置关闭时间
     */
    public int updateOrderStatusByOrderIdAndClose(Long id, Long closeId, Integer closedType, String closedTime, String closedReason) {
        // Passes the closer id, closing type, time string and reason through unchanged and returns
        // the service's count.
        return consultationService.updateOrderStatusByOrderIdAndClose(id,closeId,closedType,closedTime,closedReason);
    }
    /**
     * @Description: 根据专家id、会诊日期、会诊时间统计对应的会诊数量
     */
    public int queryCountConsultationDateByExpertId(Long expertId, String consultationDate, String time) {
        // The count for one expert, date and time slot, returned straight from the service.
        return consultationService.queryCountConsultationDateByExpertId(expertId,consultationDate,time);
    }
}
