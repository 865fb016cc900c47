/*
 * Serves consultation orders to the back-office, app and management screens. It reads orders
 * through ConsultationService, adds case, report, patient and doctor data from local services and
 * remote clients, and maps each order into list DTOs, a summary map or an Excel download.
 * PageHelper.startPage is called right before the one query that should be paged, because the
 * plugin binds to the next query run on the current thread; the summary lists later read their
 * total from the returned Page. Hospital scope for the management screens is parsed from a Redis
 * value stored under authOrgans_ plus the user id, where -1 makes the query use a fallback id list
 * instead of parsed ids. Several list methods also create a missing group through commonService
 * for orders at or past WAITING. getConsultatioinData runs the completeness check in
 * isOrderQualified for finished orders.
 */
package com.eltavel.manage.consultation;

import com.eltavel.common.ResultInfo;
import com.eltavel.constants.ConsultationConstant;
import com.eltavel.constants.ReportConstant;
import com.eltavel.controller.BaseController;
import com.eltavel.enums.OrderStatusEnum;
import com.eltavel.enums.PayStateEnum;
import com.eltavel.enums.ReturnCodeEnum;
import com.eltavel.feign.IhospitalApiClient;
import com.eltavel.manage.remote.RemotePatientManage;
import com.eltavel.pojo.bo.consultation.HosManageOrderDto;
import com.eltavel.pojo.entity.consultation.ConsultationEntity;
import com.eltavel.pojo.entity.consultation.ConsultationReportEntity;
import com.eltavel.pojo.entity.patient.PatientCaseInfoEntity;
import com.eltavel.pojo.vo.consultation.AppOrderListVo;
import com.eltavel.pojo.vo.consultation.DataManagerVo;
import com.eltavel.remotecall.PatientInfoRemote;
import com.eltavel.service.cosultation.CommonService;
import com.eltavel.service.cosultation.ConsultationReportService;
import com.eltavel.service.cosultation.ConsultationService;
import com.eltavel.service.patient.PatientCaseInfoService;
import com.eltavel.util.DateTimeUtil;
import com.eltavel.util.ExcelUtils;
import com.eltavel.util.StringUtil;
import com.doctoruser.api.pojo.dto.BaseDTO;
import com.doctoruser.api.pojo.vo.basedata.doctor.DoctorEntityInfoVO;
import com.doctoruser.api.pojo.vo.basedata.organization.ListOrganVO;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.lordeza.patientservice.api.pojo.vo.PatientInfoRespVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import redis.clients.jedis.JedisCluster;

/**
 * Registered as a Spring service bean but extends BaseController, which supplies the returnSucceed
 * and returnFailure wrappers used to build the ResultInfo responses here. Its only state is the
 * injected collaborators below, so one instance can serve concurrent requests as long as those
 * collaborators can.
 */
@Service
public class ConsultationManager extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(ConsultationManager.class);
    /**
     * Source of every order read and write in this class. The paged list methods rely on its
     * queries being the ones PageHelper intercepts, so adding another query before them would move
     * the paging onto that query.
     */
    @Autowired
    private ConsultationService consultationService;
    @Autowired
    private PatientInfoRemote patientInfoRemote;
    /**
     * Resolves doctor details by id. queryHospitalManageOrderByHospitalId and getConsultatioinData
     * call it for the doctor and again for the expert of each row, so one page of N orders can
     * mean up to 2N remote calls.
     */
    @Autowired
    private RemoteManage remoteManage;
    @Autowired
    private PatientCaseInfoService patientCaseInfoService;
    @Autowired
    private CommonService commonService;
    /**
     * Used to fetch the organ list for a management code and to fetch the organ code of an expert
     * hospital; both results are read through getData().
     */
    @Autowired
    private IhospitalApiClient ihospitalApiClient;
    @Autowired
    private ConsultationReportService consultationReportService;
    /**
     * Only get is called here, on keys made of authOrgans_ followed by the management user id. The
     * value is parsed into hospital ids that scope the management queries.
     */
    @Autowired
    private JedisCluster jedisCluster;
    /**
     * Checks an order's status and pay type before a consent upload; a non-success ResultInfo from
     * it is handed back to the caller unchanged.
     */
    @Autowired
    private RemotePatientManage remotePatientManage;

    /**
     * 注解:根据订单id查询订单
     */
    public ConsultationEntity queryConsultationEntityById(Long id) {
        return consultationService.queryConsultationEntityById(id);
    }

    /**
     * @description  根据viewId 查询订单
     * @params [viewId]
     * @return com.eltavel.pojo.entity.consultation.ConsultationEntity
     */
    public ConsultationEntity getByViewId(String viewId){
        return consultationService.selectByViewId(viewId);
    }

    /**
     * 注解:更新订单
     */
    public int updateConsultation(ConsultationEntity consultationEntity) {
        return consultationService.updateConsultationEntity(consultationEntity);
    }

    /**
     * 注解:后台医生订单列表查询
     */
    public ResultInfo<List<HosManageOrderDto>> queryConsultationListByDoctorId(Integer pageIndex, Integer pageSize, Long doctorId, String beginTime, String endTime, Integer type, Integer status, Integer isSponsor,
                                                                               String search) {
        List<HosManageOrderDto> list = new ArrayList<>();
        List<ConsultationEntity> consultationEntityList;
        int total = 0;
        // beginTime and endTime must be non-null because equals is called on them. A non-empty day
        // value D becomes D 00:00:00 and D 23:59:59, so the end day is included in full; empty
        // strings are passed on unchanged.
        if (!beginTime.equals("")) {
            beginTime = beginTime + " 00:00:00";
        }
        if (!endTime.equals("")) {
            endTime = endTime + " 23:59:59";
        }
        // isSponsor must be non-null, since comparing it to 1 unboxes it. The value 1 picks the
        // service's by-doctor query and any other value its by-expert query, both with the same
        // id, time, type, status and search filters.
        if (isSponsor == 1) {
            PageHelper.startPage(pageIndex, pageSize);
            // PageHelper pages only the next query on this thread, so the first call returns one
            // page and the repeated call runs unpaged; its size is the full match count. With
            // pageSize 10 and 37 matches, the list holds up to 10 orders and total is 37.
            consultationEntityList = consultationService.queryConsultationEntityByDoctorId(doctorId, beginTime, endTime, type, status, search);
            total = consultationService.queryConsultationEntityByDoctorId(doctorId, beginTime, endTime, type, status, search).size();
        } else {
            PageHelper.startPage(pageIndex, pageSize);
            // Same paging pattern as the sponsor branch: the paged list first, then an unpaged
            // repeat of the same query whose size becomes the total.
            consultationEntityList = consultationService.queryConsultationEntityByExpertId(doctorId, beginTime, endTime, type, status, search);
            total = consultationService.queryConsultationEntityByExpertId(doctorId, beginTime, endTime, type, status, search).size();
        }
        // A null or empty page returns early through the one-argument returnSucceed with the
        // message 空空如也, not through the list form used at the end.
        if (consultationEntityList == null || consultationEntityList.size() < 1) {
            return returnSucceed("空空如也");
        }
        for (ConsultationEntity consultationEntity : consultationEntityList) {
            HosManageOrderDto hosManageOrderDto = new HosManageOrderDto();
            hosManageOrderDto.setOrderId(consultationEntity.getId());
            // getCreateTime must be non-null here. The DTO keeps both the Date's toString form and
            // a string formatted as yyyy-MM-dd HH:mm:ss.
            hosManageOrderDto.setOrderCreateTime(consultationEntity.getCreateTime().toString());

            hosManageOrderDto.setOrderCreateTimeStr(DateTimeUtil.formatTime(consultationEntity.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

            hosManageOrderDto.setOrderViewId(consultationEntity.getViewId());
            hosManageOrderDto.setOrderStatus(consultationEntity.getStatus());
            hosManageOrderDto.setOrderType(consultationEntity.getType());
            hosManageOrderDto.setConsultationDate(consultationEntity.getConsultationDate());
            hosManageOrderDto.setConsultationTime(consultationEntity.getConsultationTime());
            hosManageOrderDto.setBeginTime(consultationEntity.getBeginTime());
            hosManageOrderDto.setFinishTime(consultationEntity.getFinishTime());
            hosManageOrderDto.setAcceptTime(consultationEntity.getAcceptTime());
            hosManageOrderDto.setOrderPrice(consultationEntity.getPrice());
            // Each row carries the same total taken from the unpaged repeat query.
            hosManageOrderDto.setOrderNum(total);
            hosManageOrderDto.setPatientId(consultationEntity.getPatientId());
            hosManageOrderDto.setPatientName(consultationEntity.getPatientName());
            hosManageOrderDto.setPatientSex(consultationEntity.getPatientSex());
            hosManageOrderDto.setPatientAge(consultationEntity.getPatientAge());
            hosManageOrderDto.setDocId(consultationEntity.getDoctorId());
            hosManageOrderDto.setDocName(consultationEntity.getDoctorName());
            hosManageOrderDto.setDocDepName(consultationEntity.getDoctorDepName());
            hosManageOrderDto.setDocHosName(consultationEntity.getDoctorHosName());
            // Expert fields that are null become 0 or an empty string, so orders with no expert
            // set still give rows without null expert values.
            hosManageOrderDto.setExpertId(consultationEntity.getExpertId() == null ? 0L : consultationEntity.getExpertId());
            hosManageOrderDto.setExpertName(consultationEntity.getExpertName() == null ? "" : consultationEntity.getExpertName());
            hosManageOrderDto.setExpertDepName(consultationEntity.getExpertDeptName() == null ? "" : consultationEntity.getExpertDeptName());
            hosManageOrderDto.setExpertHosName(consultationEntity.getExpertHosName() == null ? "" : consultationEntity.getExpertHosName());
            // Only finished orders trigger a report lookup. isReport is set to 1 when a report
            // exists and has the online status; otherwise it keeps the DTO's default.
            if (consultationEntity.getStatus().intValue() == OrderStatusEnum.FINISH.getValue().intValue()) {
                ConsultationReportEntity consultationReport = consultationReportService.queryConsultationReportEntityByViewId(consultationEntity.getViewId());
                if (consultationReport != null && consultationReport.getStatus() == ReportConstant.STATUS_REPORT_ONLINE.intValue()) {
                    hosManageOrderDto.setIsReport(1);
                }
            }
            hosManageOrderDto.setPatientTel(consultationEntity.getPatientPhone());
            // One case lookup per row by the order's caseId; a missing case leaves mainSuit null
            // in the DTO.
            PatientCaseInfoEntity patientCaseInfoEntity = patientCaseInfoService
                    .selectPatientCaseInfoById(consultationEntity.getCaseId());
            String mainSuit = patientCaseInfoEntity == null ? null : patientCaseInfoEntity.getMainSuit();
            hosManageOrderDto.setPatCaseMainSuit(mainSuit);
            list.add(hosManageOrderDto);
        }
        return returnSucceed(list, "成功");
    }

    /**
     * 注解:专家接诊
     */
    public ResultInfo orderExpertAccept(Long orderId) {
        // The accept time is the server's current time formatted as yyyy-MM-dd HH:mm:ss and is
        // written together with the RUNNING status in one service update. A count above zero is
        // the only success signal, so an id that matches no row returns 接诊失败.
        String acceptTime = DateTimeUtil.formatTime(new Date(), "yyyy-MM-dd HH:mm:ss");
        int i = consultationService.updateConsultationEntityByIdStatus(orderId, OrderStatusEnum.RUNNING.getValue(), acceptTime);

        if (i > 0) {
            log.info("接诊成功==============");
            return returnSucceed("接诊成功");
        }
        return returnFailure("接诊失败");
    }





    /**
     * 注解:移动端订单列表查询
     */
    public ResultInfo<List<HosManageOrderDto>> queryAppConsultationListByDoctorId(Integer pageIndex, Integer pageSize, Long doctorId, Integer status, Integer isSponsor) {
        List<HosManageOrderDto> list = new ArrayList<>();
        List<ConsultationEntity> consultationEntityList;
        // Same isSponsor split and paging as the back-office list, but without time, type or
        // search filters and without a total. isSponsor must be non-null because it is unboxed.
        if (isSponsor == 1) {
            PageHelper.startPage(pageIndex, pageSize);
            consultationEntityList = consultationService.queryAppConsultationEntityByDoctorId(doctorId, status);
        } else {
            PageHelper.startPage(pageIndex, pageSize);
            consultationEntityList = consultationService.queryAppConsultationEntityByExpertId(doctorId, status);
        }
        // The query result is iterated directly, so the service must return a list here, not null.
        for (ConsultationEntity consultationEntity : consultationEntityList) {
            // Group repair runs for orders at or past WAITING that have an expert id other than
            // null or 0 but an empty groupId. A non-success msg or an exception is only logged, so
            // the list is still built and returned.
            if (consultationEntity.getStatus() >= OrderStatusEnum.WAITING.getValue() && StringUtil.isEmpty(consultationEntity.getGroupId()) && consultationEntity.getExpertId() != null && consultationEntity.getExpertId() != 0) {
                log.info("groupId补偿机制开始=======================订单id" + consultationEntity.getId());
                try {
                    // Only the order id is passed, so this entity keeps the empty groupId it was
                    // read with, and the DTO built below gets that empty value. The returned map
                    // must contain msg; the string success marks a created group.
                    Map<String, String> map = commonService.creatRongCloudGroup(consultationEntity.getId());
                    if (map.get("msg").equals("success")) {
                        log.info("groupId补偿成功==========");
                    } else {
                        log.error("groupId补偿失败====订单id:" + consultationEntity.getId() + "====" + map.get("msg"));
                    }
                } catch (Exception e) {
                    log.error("groupId补偿异常捕获====订单id" + consultationEntity.getId() + "======" + e.toString());
                }
            }
            HosManageOrderDto hosManageOrderDto = new HosManageOrderDto();
            hosManageOrderDto.setOrderId(consultationEntity.getId());
            hosManageOrderDto.setOrderCreateTime(consultationEntity.getCreateTime().toString());

            hosManageOrderDto.setOrderCreateTimeStr(DateTimeUtil.formatTime(consultationEntity.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

            hosManageOrderDto.setOrderViewId(consultationEntity.getViewId());
            hosManageOrderDto.setOrderStatus(consultationEntity.getStatus());
            hosManageOrderDto.setOrderType(consultationEntity.getType());
            hosManageOrderDto.setConsultationDate(consultationEntity.getConsultationDate());
            hosManageOrderDto.setConsultationTime(consultationEntity.getConsultationTime());
            hosManageOrderDto.setBeginTime(consultationEntity.getBeginTime());
            hosManageOrderDto.setFinishTime(consultationEntity.getFinishTime());
            hosManageOrderDto.setAcceptTime(consultationEntity.getAcceptTime());
            hosManageOrderDto.setCloseTime(consultationEntity.getClosedTime());
            hosManageOrderDto.setOrderPrice(consultationEntity.getPrice());
            hosManageOrderDto.setOrderApplicationChannels(consultationEntity.getApplicationChannels());
            hosManageOrderDto.setGroupId(consultationEntity.getGroupId());
            hosManageOrderDto.setOrderUpdateTime(consultationEntity.getUpdateTime());
            hosManageOrderDto.setPatientId(consultationEntity.getPatientId());
            hosManageOrderDto.setPatientName(consultationEntity.getPatientName());
            hosManageOrderDto.setPatientSex(consultationEntity.getPatientSex());
            hosManageOrderDto.setPatientAge(consultationEntity.getPatientAge());
            hosManageOrderDto.setPatIdCard(consultationEntity.getPatientIdCard());
            hosManageOrderDto.setDocId(consultationEntity.getDoctorId());
            hosManageOrderDto.setDocName(consultationEntity.getDoctorName());
            hosManageOrderDto.setDocDepName(consultationEntity.getDoctorDepName());
            hosManageOrderDto.setDocHosName(consultationEntity.getDoctorHosName());
            hosManageOrderDto.setExpertId(consultationEntity.getExpertId() == null ? 0L : consultationEntity.getExpertId());
            hosManageOrderDto.setExpertName(consultationEntity.getExpertName() == null ? "" : consultationEntity.getExpertName());
            hosManageOrderDto.setExpertDepName(consultationEntity.getExpertDeptName() == null ? "" : consultationEntity.getExpertDeptName());
            hosManageOrderDto.setExpertHosName(consultationEntity.getExpertHosName() == null ? "" : consultationEntity.getExpertHosName());
            // Unlike the back-office list, the patient phone comes from the remote patient record,
            // looked up by patient id and the order's doctor hospital id. It stays unset when that
            // lookup returns null.
            PatientInfoRespVO patientInfoRespVO = patientInfoRemote.getPatientInfoById(consultationEntity.getPatientId(), consultationEntity.getDoctorHospitalId());
            if (patientInfoRespVO != null) {
                hosManageOrderDto.setPatientTel(patientInfoRespVO.getContactMobile());
            }
            PatientCaseInfoEntity patientCaseInfoEntity = patientCaseInfoService
                    .selectPatientCaseInfoById(consultationEntity.getCaseId());
            if (patientCaseInfoEntity != null) {
                hosManageOrderDto.setPatCaseMainSuit(patientCaseInfoEntity.getMainSuit());
            }
            list.add(hosManageOrderDto);
        }
        return returnSucceed(list, "成功");
    }

    /**
     * @description 获取运营后台查询
     * @return com.eltavel.common.ResultInfo
     */
    public ResultInfo<Map<String, Object>> queryAllConsultation(String search,
                                                                Integer type,
                                                                Integer status,
                                                                String beginTime,
                                                                String endTime,
                                                                Integer pageIndex,
                                                                Integer pageSize
    ) {
        // count=true makes PageHelper also run a count for the paged query below;
        // getConsultatioinData reads that count from this Page as the total.
        Page<Object> page = PageHelper.startPage(pageIndex, pageSize, true);

        // The empty hospital id list is passed as is; how an empty list filters is decided inside
        // the service query.
        List<Long> hospitalIds = new ArrayList<>();
        List<ConsultationEntity> consultationEntities = consultationService.queryAllConsultationByCondition(search, type, status, beginTime, hospitalIds, endTime);
        Map<String, Object> map = getConsultatioinData(page, consultationEntities);
        return returnSucceed(map, ReturnCodeEnum.SUCCEED.getDisplay());
    }

    /**
     * @description:质控订单列表导出
     * @params ids 导出的订单id
     */
    public void exportAdminOrderExcel(String ids, HttpServletResponse response, String search, Integer type, Integer status, String beginTime, String endTime, Integer hospitalId) {
        List<DataManagerVo> dataManagerVoList = new ArrayList<>();
        List<ConsultationEntity> consultationEntities = new ArrayList<>();
        // With no ids given, all orders matching the filters are loaded and their ids joined with
        // commas, then each is loaded again by id below. For ids 5 and 9 the buffer ends as 5,9,
        // with a trailing comma, and ids becomes 5,9 because the last character is cut on every
        // pass. With no matches ids keeps its empty value.
        if (StringUtil.isEmpty(ids)) {
            consultationEntities = consultationService.queryAllConsultationByCondition(search, type, status, beginTime, new ArrayList<Long>(), endTime);
            log.info("============================size :     " + consultationEntities.size());
            StringBuffer s = new StringBuffer();
            for (ConsultationEntity c : consultationEntities) {
                s.append(c.getId() + ",");
                ids = s.substring(0, s.length() - 1);
            }
            log.info("============================ids :         " + ids);
        }
        // Each listed id must parse as a long; Long.valueOf throws on blanks or other text, such
        // as a space after a comma.
        List<String> idList = StringUtil.isEmpty(ids) ? new ArrayList<>() : Arrays.asList(ids.split(","));
        for (int i = 0; i < idList.size(); i++) {
            ConsultationEntity consultationEntity = consultationService.queryConsultationEntityById(Long.valueOf(idList.get(i)));
            // Ids with no order are logged and skipped, so the sheet can hold fewer rows than ids
            // were given.
            if (consultationEntity == null) {
                log.error("=============订单不存在==============");
                continue;
            }
            DataManagerVo dataManagerVo = new DataManagerVo();
            dataManagerVo.setId(consultationEntity.getId());
            // Each copy sits in its own try block so an exception only resets that one field to
            // the default in its catch; a null return without an exception is passed to the setter
            // as it is.
            try {
                dataManagerVo.setType(consultationEntity.getType());
            } catch (Exception e) {
                dataManagerVo.setType(0);
            }
            try {
                dataManagerVo.setExpertDepId(consultationEntity.getExpertDepId());
            } catch (Exception e) {
                dataManagerVo.setExpertDepId(0L);
            }
            try {
                dataManagerVo.setExpertDeptName(consultationEntity.getExpertDeptName());
            } catch (Exception e) {
                dataManagerVo.setExpertDeptName("");
            }
            try {
                dataManagerVo.setExpertId(consultationEntity.getExpertId());
            } catch (Exception e) {
                dataManagerVo.setExpertId(0L);
            }
            try {
                dataManagerVo.setExpertName(consultationEntity.getExpertName());
            } catch (Exception e) {
                dataManagerVo.setExpertName("");
            }
            try {
                dataManagerVo.setExpertHospitalId(consultationEntity.getExpertHospitalId());
            } catch (Exception e) {
                dataManagerVo.setExpertHospitalId(0L);
            }
            try {
                dataManagerVo.setExpertHosName(consultationEntity.getExpertHosName());
            } catch (Exception e) {
                dataManagerVo.setExpertHosName("");
            }
            try {
                dataManagerVo.setAmissionFee(consultationEntity.getAmissionFee() == null ? new BigDecimal(0) : consultationEntity.getAmissionFee());
            } catch (Exception e) {
                dataManagerVo.setAmissionFee(new BigDecimal(0));
            }
            try {
                dataManagerVo.setDoctorDepId(consultationEntity.getDoctorDepId());
            } catch (Exception e) {
                dataManagerVo.setDoctorDepId(0L);
            }
            try {
                dataManagerVo.setDoctorHospitalId(consultationEntity.getDoctorHospitalId());
            } catch (Exception e) {
                dataManagerVo.setDoctorHospitalId(0L);
            }
            try {
                dataManagerVo.setDoctorDetpName(consultationEntity.getDoctorDepName());
            } catch (Exception e) {
                dataManagerVo.setDoctorDetpName("");
            }
            try {
                dataManagerVo.setDoctorHosName(consultationEntity.getDoctorHosName());
            } catch (Exception e) {
                dataManagerVo.setDoctorHosName("");
            }
            try {
                dataManagerVo.setDoctorDepId(consultationEntity.getDoctorDepId());
            } catch (Exception e) {
                dataManagerVo.setDoctorDepId(0L);
            }
            try {
                dataManagerVo.setDoctorId(consultationEntity.getDoctorId());
            } catch (Exception e) {
                dataManagerVo.setDoctorId(0L);
            }
            try {
                dataManagerVo.setDoctorName(consultationEntity.getDoctorName());
            } catch (Exception e) {
                dataManagerVo.setDoctorName("");
            }
            try {
                dataManagerVo.setAccompanyFee(consultationEntity.getAccompanyFee() == null ? new BigDecimal(0) : consultationEntity.getAccompanyFee());
            } catch (Exception e) {
                dataManagerVo.setAccompanyFee(new BigDecimal(0));
            }
            try {
                dataManagerVo.setPatientId(consultationEntity.getPatientId());
            } catch (Exception e) {
                dataManagerVo.setPatientId(0L);
            }
            // Doctor and expert phones become empty strings when null; the patient phone and name
            // are copied as they are.
            dataManagerVo.setExpertMobileNumber(consultationEntity.getExpertPhone() == null ? "" : consultationEntity.getExpertPhone());
            dataManagerVo.setDocMobileNumber(consultationEntity.getDoctorPhone() == null ? "" : consultationEntity.getDoctorPhone());
            dataManagerVo.setMobileNumber(consultationEntity.getPatientPhone());
            dataManagerVo.setPatientName(consultationEntity.getPatientName());
            // This replaces the patientId set in the try block above, now with 0 for null. Patient
            // sex defaults to 1 and age to 0 when null.
            dataManagerVo.setPatientId(consultationEntity.getPatientId() != null ? consultationEntity.getPatientId() : 0L);
            dataManagerVo.setPatientSex(consultationEntity.getPatientSex() != null ? consultationEntity.getPatientSex() : 1);
            // The WeChat nickname is set to an empty string, so column 3 of the export is blank
            // for each row.
            dataManagerVo.setAppWechat("");
            dataManagerVo.setPatientAge(consultationEntity.getPatientAge() != null ? consultationEntity.getPatientAge() : 0);
            try {
                dataManagerVo.setInitiatorType(consultationEntity.getInitiatorType());
            } catch (Exception e) {
                dataManagerVo.setInitiatorType(1);
            }
            try {
                // Date and time are joined with two spaces only when both are non-empty; otherwise
                // the field is empty and the sheet shows 00:00 for it.
                if (StringUtil.isNotEmpty(consultationEntity.getConsultationDate()) && StringUtil.isNotEmpty(consultationEntity.getConsultationTime())) {
                    dataManagerVo.setConsultationDate(consultationEntity.getConsultationDate() + "  " + consultationEntity.getConsultationTime());
                } else {
                    dataManagerVo.setConsultationDate("");
                }
            } catch (Exception e) {
                dataManagerVo.setConsultationDate("");
            }
            try {
                dataManagerVo.setOrderViewId(consultationEntity.getViewId());
            } catch (Exception e) {
                dataManagerVo.setOrderViewId("");
            }
            try {
                dataManagerVo.setReceiveTime(consultationEntity.getAcceptTime());
            } catch (Exception e) {
                dataManagerVo.setReceiveTime("");
            }
            try {
                // The report submit time is looked up only when the order has a consultation
                // opinion uuid. If no report is found, getCreateTime is called on null, the catch
                // runs and the field stays empty.
                if (StringUtil.isEmpty(consultationEntity.getConsultationOpinionUuid())) {
                    dataManagerVo.setReportSubTime("");
                } else {
                    dataManagerVo.setReportSubTime(consultationReportService.queryConsultationReportEntityByViewId(consultationEntity.getViewId()).getCreateTime().toString());
                }
            } catch (Exception e) {
                dataManagerVo.setReportSubTime("");
            }
            try {
                dataManagerVo.setCaseUuid(consultationEntity.getCaseUuid());
            } catch (Exception e) {
                dataManagerVo.setCaseUuid("");
            }
            try {
                dataManagerVo.setPicUrl(consultationEntity.getPatientInformedConsentUrl());
            } catch (Exception e) {
                dataManagerVo.setPicUrl("");
            }
            try {
                dataManagerVo.setPrice(consultationEntity.getPrice() == null ? new BigDecimal(0) : consultationEntity.getPrice());
            } catch (Exception e) {
                dataManagerVo.setPrice(new BigDecimal(0));
            }
            try {
                dataManagerVo.setServiceFee(consultationEntity.getServiceFee());
            } catch (Exception e) {
                dataManagerVo.setServiceFee(new BigDecimal(0));
            }
            try {
                dataManagerVo.setStatus(consultationEntity.getStatus());
            } catch (Exception e) {
                dataManagerVo.setStatus(0);
            }
            try {
                dataManagerVo.setPayState(consultationEntity.getPayState());
            } catch (Exception e) {
                dataManagerVo.setPayState(PayStateEnum.NO_PAY_STATE.getValue());
            }
            try {
                dataManagerVo.setVideoTime(consultationEntity.getVideoTime());
            } catch (Exception e) {
                dataManagerVo.setVideoTime("");
            }
            try {
                dataManagerVo.setPayType(consultationEntity.getPayType());
            } catch (Exception e) {
                dataManagerVo.setPayType(0);
            }
            try {
                dataManagerVo.setBeginTime(consultationEntity.getBeginTime());
            } catch (Exception e) {
                dataManagerVo.setBeginTime("");
            }
            try {
                dataManagerVo.setEndTime(consultationEntity.getFinishTime());
            } catch (Exception e) {
                dataManagerVo.setEndTime("");
            }
            dataManagerVoList.add(dataManagerVo);
        }
        // Thirty-one headers at indices 0 to 30. The trailing index comments mark every fifth
        // column and must stay aligned with the content assignments below, which address cells by
        // these indices.
        String[] title = {
                "订单viewID",  //0
                "订单类型",  //1
                "发起者类型",  //2
                "会诊发起人微信昵称",
                "微信登录手机",
                "患者姓名",  //5
                "患者电话",  //6
                "申请医院",
                "申请科室",
                "申请医生",
                "医生电话",   //10
                "会诊医院",
                "会诊科室",
                "会诊专家",
                "专家手机号",
                "订单状态",   //15
                "医生陪诊费",
                "专家接诊费",
                "订单总金额",
                "支付类型",
                "结算类型",   //20
                "会诊预约时间",
                "会诊接诊时间",
                "会诊开始时间",
                "会诊完成时间",
                "会诊报告提交时间", //25
                "病历信息",
                "患者知情同意书",
                "会诊报告",
                "录制视频",
                "视频时长"  //30

        };
        // The millisecond timestamp makes the file name differ between downloads started in
        // different milliseconds.
        String fileName = "会诊数据订单列表" + System.currentTimeMillis() + ".xls";
        String sheetName = "会诊数据订单表";
        // One row per exported order and one cell per header; a cell that is not assigned below
        // stays null.
        String[][] content = new String[dataManagerVoList.size()][title.length];
        for (int i = 0; i < dataManagerVoList.size(); i++) {
            DataManagerVo dataManagerVo = dataManagerVoList.get(i);
            content[i][0] = dataManagerVo.getOrderViewId();
            // getType must be non-null because toString is called on it. Type 4 is labelled 视频会诊
            // and any other type 图文会诊.
            content[i][1] = dataManagerVo.getType().toString().equals("4") ? "视频会诊" : "图文会诊";
            // Initiator type 1 reads 患者发起 and any other value 医生发起; the comparison unboxes the
            // value, so it must be non-null.
            content[i][2] = dataManagerVo.getInitiatorType() == 1 ? "患者发起" : "医生发起";
            content[i][3] = dataManagerVo.getAppWechat();
            // Columns 4 and 6 both show the patient phone stored on the order.
            content[i][4] = dataManagerVo.getMobileNumber();
            content[i][5] = dataManagerVo.getPatientName();
            content[i][6] = dataManagerVo.getMobileNumber();
            content[i][7] = dataManagerVo.getDoctorHosName();
            content[i][8] = dataManagerVo.getDoctorDetpName();
            content[i][9] = dataManagerVo.getDoctorName();
            content[i][10] = dataManagerVo.getDocMobileNumber();
            content[i][11] = dataManagerVo.getExpertHosName();
            content[i][12] = dataManagerVo.getExpertDeptName();
            content[i][13] = dataManagerVo.getExpertName();
            content[i][14] = dataManagerVo.getExpertMobileNumber();
            // A status of 0 or null leaves the status cell empty; any other value is looked up
            // through OrderStatusEnum.getByValue and its display text is used.
            if (dataManagerVo.getStatus() != null && dataManagerVo.getStatus() != 0) {
                content[i][15] = OrderStatusEnum.getByValue(dataManagerVo.getStatus()).getDisplay();
            }
            // The three amounts were given a zero default above when null or failing, so toString
            // always has a value here; each cell ends in 元.
            content[i][16] = dataManagerVo.getAccompanyFee().toString() + "元";
            content[i][17] = dataManagerVo.getAmissionFee().toString() + "元";
            content[i][18] = dataManagerVo.getPrice().toString() + "元";
            // payType 1 reads 月结 and any other value 正常; payState equal to NO_PAY_STATE reads 未结算
            // and any other value 已结算.
            content[i][19] = dataManagerVo.getPayType() == 1 ? "月结" : "正常";
            content[i][20] = dataManagerVo.getPayState() == PayStateEnum.NO_PAY_STATE.getValue().intValue() ? "未结算" : "已结算";
            // Empty time fields show 00:00. Begin and finish times keep only their first 10
            // characters, which for a yyyy-MM-dd HH:mm:ss string is the yyyy-MM-dd part, so a
            // non-empty value must be at least 10 characters long.
            content[i][21] = StringUtil.isEmpty(dataManagerVo.getConsultationDate()) ? "00:00" : dataManagerVo.getConsultationDate();
            content[i][22] = StringUtil.isEmpty(dataManagerVo.getReceiveTime()) ? "00:00" : dataManagerVo.getReceiveTime();
            content[i][23] = StringUtil.isEmpty(dataManagerVo.getBeginTime()) ? "00:00" : dataManagerVo.getBeginTime().substring(0, 10);
            content[i][24] = StringUtil.isEmpty(dataManagerVo.getEndTime()) ? "00:00" : dataManagerVo.getEndTime().substring(0, 10);
            content[i][25] = StringUtil.isEmpty(dataManagerVo.getReportSubTime()) ? "00:00" : dataManagerVo.getReportSubTime();
            // Presence columns print 有 when the source field is non-empty and the literal text
            // null otherwise.
            content[i][26] = StringUtil.isEmpty(dataManagerVo.getCaseUuid()) ? "null" : "有";
            content[i][27] = StringUtil.isEmpty(dataManagerVo.getPicUrl()) ? "null" : "有";
            // The report column queries the report service again per row and counts any report
            // row, whatever its status.
            if (consultationReportService.queryConsultationReportEntityByViewId(dataManagerVo.getOrderViewId()) == null) {
                content[i][28] = "null";
            } else {
                content[i][28] = "有";
            }
            // Column 29 is a presence flag and column 30 the raw video time; both read the same
            // videoTime field.
            content[i][29] = StringUtil.isEmpty(dataManagerVo.getVideoTime()) ? "null" : "有";
            content[i][30] = StringUtil.isEmpty(dataManagerVo.getVideoTime()) ? "null" : dataManagerVo.getVideoTime();
        }
        // ExcelUtils builds the workbook from the headers and cells and writes it to the response;
        // this method returns nothing, so the file is the only output.
        HSSFWorkbook hb = ExcelUtils.getHSSFWorkbook(sheetName, title, content, null);
        ExcelUtils.downLoadExcel(fileName, response, hb);
    }

    /**
     * @description 患者知情同意书上传
     * @params [orderId, patientInformedConsentUrl]
     * @return com.eltavel.common.ResultInfo
     */
    public ResultInfo uploadPatientInformedConsentUrl(Long orderId, String patientInformedConsentUrl) {
        //远端调用 首先判断订单支付方式状态
        ConsultationEntity entity = queryConsultationEntityById(orderId);
        // The remote check receives the order loaded by id, which is null when the id is unknown.
        // Its result is returned as is when not successful, before anything is written.
        ResultInfo<ConsultationEntity> consultationEntityResultInfo = remotePatientManage.orderStatusAndPayType(entity);
        if(!consultationEntityResultInfo.getCode().equals(ReturnCodeEnum.SUCCEED.getValue())){
            return consultationEntityResultInfo;
        }
        // The consent URL is stored first. The status check below runs only after a positive
        // update count and uses the order in the remote result's data, not the entity loaded
        // above.
        int i = consultationService.uploadPatientInformedConsentUrl(orderId, patientInformedConsentUrl);
        if (i > 0) {
            // A WAITING order also gets its group created now. A failed creation throws
            // RuntimeException with the msg appended instead of returning a failure result, and by
            // then the URL update has already been issued.
            if (consultationEntityResultInfo.getData().getStatus().intValue() == OrderStatusEnum.WAITING.getValue().intValue()) {
                Map<String, String> map = commonService.creatRongCloudGroup(orderId);
                if ("success".equals(map.get("msg"))) {

                    log.info("创建群组成功======患者知情同意书上传成功");
                    return returnSucceed("患者知情同意书上传成功");
                } else {
                    log.error("创建群组失败======患者知情同意书上传失败" + map.get("msg"));
                    throw new RuntimeException("患者知情同意书_失败" + map.get("msg"));
                }
            }
            // Orders in any other status report success without group creation.
            return returnSucceed("患者知情同意书上传成功");
        }
        log.error("患者知情同意书上传失败============orderId:" + orderId);
        return returnFailure("患者知情同意书上传失败");
    }

    /**
     * 检查已完成订单的资料是否齐全,返回不合格原因列表
     */
    private List<String> isOrderQualified(ConsultationEntity consultationEntity) {
        // list.size() + 1 is evaluated as an int before the text is appended, so each reason
        // starts with its 1-based position and numbering has no gaps whichever checks fail. If
        // only the expert and report checks fail, the list is 1.专家信息缺失(医院+科室+姓名) and 2.会诊报告缺失.
        List<String> list = new ArrayList<>();
        if (StringUtil.isEmpty(consultationEntity.getDoctorName()) || StringUtil.isEmpty(consultationEntity.getDoctorDepName()) || StringUtil.isEmpty(consultationEntity.getDoctorHosName())) {
            list.add(list.size() + 1 + ".陪诊医生信息缺失(医院+科室+姓名)");
        }
        if (StringUtil.isEmpty(consultationEntity.getExpertName()) || StringUtil.isEmpty(consultationEntity.getExpertDeptName()) || StringUtil.isEmpty(consultationEntity.getExpertHosName())) {
            list.add(list.size() + 1 + ".专家信息缺失(医院+科室+姓名)");
        }
        // Consent counts as present when either the uploaded consent URL or a patient signature
        // exists.
        if (StringUtil.isEmpty(consultationEntity.getPatientInformedConsentUrl()) && StringUtil.isEmpty(consultationEntity.getPatientSignature())) {
            list.add(list.size() + 1 + ".知情同意书缺失");
        }
        // Only type 4 orders need a video URL; getType must be non-null because it is unboxed.
        if (consultationEntity.getType() == 4 && StringUtil.isEmpty(consultationEntity.getVideoUrl())) {
            list.add(list.size() + 1 + ".会诊视频缺失");
        }
        ConsultationReportEntity consultationReportEntity = consultationReportService.queryConsultationReportEntityByViewId(consultationEntity.getViewId());
        // A report counts only when it exists and has the online status, the same rule the list
        // methods use for isReport.
        if (consultationReportEntity == null || consultationReportEntity.getStatus() != ReportConstant.STATUS_REPORT_ONLINE.intValue()) {
            list.add(list.size() + 1 + ".会诊报告缺失");
        }
        PatientCaseInfoEntity patientCaseInfoEntity = patientCaseInfoService.selectPatientCaseInfoById(consultationEntity.getCaseId());
        // The case needs a mainSuit and a consultAim, plus at least one attachment source among
        // normal images, dcmPackUrl and dcmFileUrl.
        if (patientCaseInfoEntity == null || StringUtil.isEmpty(patientCaseInfoEntity.getMainSuit()) || StringUtil.isEmpty(patientCaseInfoEntity.getConsultAim()) || (StringUtil.isEmpty(patientCaseInfoEntity.getNormalImages()) && StringUtil.isEmpty(consultationEntity.getDcmPackUrl()) && StringUtil.isEmpty(consultationEntity.getDcmFileUrl()))) {
            list.add(list.size() + 1 + ".病例信息缺失(病情描述+病例附件)");
        }
        PatientInfoRespVO patientInfoRespVO = patientInfoRemote.getPatientInfoById(consultationEntity.getPatientId(), consultationEntity.getDoctorHospitalId());
        // Patient name and phone come from the order. The credential number is checked only when
        // the remote patient record is found, so a null record alone does not add this reason.
        if (StringUtil.isEmpty(consultationEntity.getPatientName()) || StringUtil.isEmpty(consultationEntity.getPatientPhone()) || ( patientInfoRespVO != null && StringUtil.isEmpty(patientInfoRespVO.getCredNo())) ) {
            list.add(list.size() + 1 + ".患者信息缺失(患者姓名+电话+身份证)");
        }
        // The service counts this patient's orders over a 30-day window; a count of 4 or more adds
        // the duplicate reason and a count of 3 does not.
        int days = 30;
        int patientNum = consultationService.queryConsultationListWeek(days, consultationEntity.getPatientId());
        if (patientNum > 3) {
            list.add(list.size() + 1 + ".数据重复(患者信息于一个月内重复出现)");
        }
        return list;
    }
    /**
     * Copies the standard first and second department ids and names and the area codes of the
     * doctor and the expert onto the order in memory; no save happens here, so the caller must
     * persist the entity. Both VOs and their department ids must be non-null because longValue is
     * called on them.
     */
    public void dataDaily(ConsultationEntity consultationEntity,
                          DoctorEntityInfoVO doctorDetailInfoEntity,
                          DoctorEntityInfoVO expertDoctorDetailInfoEntity
    ){
        //专家
        consultationEntity.setExpertFirstDeptId(expertDoctorDetailInfoEntity.getStdFirstDeptId().longValue());
        consultationEntity.setExpertFirstDeptName(expertDoctorDetailInfoEntity.getStdFirstDeptName());
        // A non-empty area code must parse as a long, since Long.parseLong throws
        // NumberFormatException on other text; an empty one is stored as 0.
        consultationEntity.setExpertDistCode(StringUtil.isNotEmpty(expertDoctorDetailInfoEntity.getAreaCode())?Long.parseLong(expertDoctorDetailInfoEntity.getAreaCode()):0L);
        consultationEntity.setExpertSecondDeptId(expertDoctorDetailInfoEntity.getStdSecondDeptId().longValue());
        consultationEntity.setExpertSecondDeptName(expertDoctorDetailInfoEntity.getStdSecondDeptName());
        // 陪诊
        consultationEntity.setDoctorFirstDeptId(doctorDetailInfoEntity.getStdFirstDeptId().longValue());
        consultationEntity.setDoctorFirstDeptName(doctorDetailInfoEntity.getStdFirstDeptName());
        consultationEntity.setDoctorSecondDeptId(doctorDetailInfoEntity.getStdSecondDeptId().longValue());
        consultationEntity.setDoctorSecondDeptName(doctorDetailInfoEntity.getStdSecondDeptName());
        consultationEntity.setDoctorDistCode(StringUtil.isNotEmpty(doctorDetailInfoEntity.getAreaCode())?Long.parseLong(doctorDetailInfoEntity.getAreaCode()):0L);
    }


    /**
     * 注解:运营后台查询会诊订单列表
     */
    public ResultInfo<List<HosManageOrderDto>> queryHospitalManageOrderByHospitalId(String code, String userId, Integer pageIndex, Integer pageSize,
                                                                                    String search,
                                                                                    String beginTime,
                                                                                    String endTime,
                                                                                    String depName,
                                                                                    Integer status,
                                                                                    Integer isSponsor
    ) {
        // Starts null so that a missing Redis value, or an id string that is empty after
        // stripping, ends in the 此节点无订单 result below.
        List<ConsultationEntity> consultationEntityList = null;
        int total = 0;
        // Same day widening as the back-office doctor list; both bounds must be non-null.
        if (!beginTime.equals("")) {
            beginTime = beginTime + " 00:00:00";
        }
        if (!endTime.equals("")) {
            endTime = endTime + " 23:59:59";
        }
        log.info("综合管理平台从前端获取的OrganCode是[{}]", code);
        BaseDTO baseDTO = new BaseDTO();
        baseDTO.setCode(code);
        // The organ list for code becomes the fallback hospital id list, used only when the Redis
        // value parses to -1. Each hospital id is converted to a long through its string form.
        List<ListOrganVO> listOrganVOS = ihospitalApiClient.managerQueryAllOrganList(baseDTO).getData();
        List<Long> hospitalIds = new ArrayList<Long>();
        if (CollectionUtils.isNotEmpty(listOrganVOS)) {
            for (ListOrganVO listOrganVO : listOrganVOS) {
                hospitalIds.add(Long.parseLong(listOrganVO.getHospitalId().toString()));
            }
        }
        // The key is authOrgans_ followed by the management user id. A missing value leaves the
        // list null, so no query runs.
        String strFromRedis = jedisCluster.get("authOrgans_" + userId);
        log.info("====从管理平台取到的userId值是:" + userId + "====从redis中取到的医院ids是:" + strFromRedis);
        // Paging attaches to the next query this thread runs, which is whichever
        // getConsultationEntityListApplyByHosId branch is taken below; when none runs, it is cleared.
        PageHelper.startPage(pageIndex, pageSize);
        if (StringUtil.isNotEmpty(strFromRedis)) {
            // Backslashes, double quotes and square brackets are stripped, so a stored value like
            // ["12","34"] becomes 12,34.
            String str = strFromRedis.replaceAll("\\\\", "");
            String hospitalIdsStr = str.replaceAll("\"", "");
            hospitalIdsStr = hospitalIdsStr.replaceAll("\\[", "").replaceAll("\\]", "");
            log.info("----处理完从redis中取出的医院是:" + hospitalIdsStr);
            // An empty id string leaves the list null. The value -1 keeps the organ-list ids. Any
            // other value replaces them with the parsed ids, each trimmed and parsed as a long,
            // which throws on non-numeric parts.
            if (StringUtil.isEmpty(hospitalIdsStr)) {
                consultationEntityList = null;
            } else if (StringUtil.isNotEmpty(hospitalIdsStr) && !hospitalIdsStr.equals("-1")) {
                hospitalIds = Arrays.asList(hospitalIdsStr.split(",")).stream()
                        .map(s -> Long.parseLong(s.trim()))
                        .collect(Collectors.toList());
                consultationEntityList = consultationService.getConsultationEntityListApplyByHosId(hospitalIds, search, beginTime, endTime, depName, status, isSponsor);
            } else {
                consultationEntityList = consultationService.getConsultationEntityListApplyByHosId(hospitalIds, search, beginTime, endTime, depName, status, isSponsor);
            }
        }
        PageHelper.clearPage();
        if (consultationEntityList == null || consultationEntityList.size() == 0) {
            log.info("===管理平台查询" + code + "节点没有订单=======");
            return returnSucceed("此节点无订单");
        }
        // PageInfo takes the total from the Page list returned by the paged query; that total
        // later goes into each row's orderNum.
        PageInfo<ConsultationEntity> pageInfo = new PageInfo<>(consultationEntityList);
        ArrayList<HosManageOrderDto> list = new ArrayList<>();
        for (ConsultationEntity consultationEntity : consultationEntityList) {
            HosManageOrderDto hosManageOrderDto = new HosManageOrderDto();
            hosManageOrderDto.setOrderId(consultationEntity.getId());
            hosManageOrderDto.setOrderCreateTime(consultationEntity.getCreateTime().toString());

            hosManageOrderDto.setOrderCreateTimeStr(DateTimeUtil.formatTime(consultationEntity.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

            hosManageOrderDto.setOrderViewId(consultationEntity.getViewId());
            hosManageOrderDto.setOrderStatus(consultationEntity.getStatus());
            hosManageOrderDto.setOrderType(consultationEntity.getType());
            hosManageOrderDto.setConsultationDate(consultationEntity.getConsultationDate());
            hosManageOrderDto.setConsultationTime(consultationEntity.getConsultationTime());
            hosManageOrderDto.setBeginTime(consultationEntity.getBeginTime());
            hosManageOrderDto.setFinishTime(consultationEntity.getFinishTime());
            hosManageOrderDto.setAcceptTime(consultationEntity.getAcceptTime());
            hosManageOrderDto.setCloseTime(consultationEntity.getClosedTime());
            hosManageOrderDto.setOrderPrice(consultationEntity.getPrice());
            hosManageOrderDto.setOrderApplicationChannels(consultationEntity.getApplicationChannels());
            hosManageOrderDto.setGroupId(consultationEntity.getGroupId());
            hosManageOrderDto.setOrderUpdateTime(consultationEntity.getUpdateTime());
            // isApply is only set for orders at or past WAIT_DISTRIBUTION, not cancelled, with a
            // nonzero expert hospital. It is 2 when the expert hospital's organ code matches code,
            // ignoring case, and 1 otherwise. A null expert hospital id counts as 0.
            if (consultationEntity.getStatus() >= OrderStatusEnum.WAIT_DISTRIBUTION.getValue() && consultationEntity.getStatus().intValue() != OrderStatusEnum.CANCEL.getValue().intValue() && consultationEntity.getExpertHospitalId() != null && consultationEntity.getExpertHospitalId() != 0) {
                BaseDTO expertDto = new BaseDTO();
                expertDto.setId(consultationEntity.getExpertHospitalId().intValue());
                String expertOrganCode = ihospitalApiClient.queryNodeOrganCode(expertDto).getData();
                if (code.equalsIgnoreCase(expertOrganCode)) {
                    hosManageOrderDto.setIsApply(2);
                } else {
                    hosManageOrderDto.setIsApply(1);
                }
            }
            // This 0 is replaced further down by the PageInfo total, which is the value the row
            // keeps.
            hosManageOrderDto.setOrderNum(total);
            hosManageOrderDto.setPatientId(consultationEntity.getPatientId());
            hosManageOrderDto.setPatientName(consultationEntity.getPatientName());
            hosManageOrderDto.setPatientSex(consultationEntity.getPatientSex());
            hosManageOrderDto.setPatientAge(consultationEntity.getPatientAge());
            hosManageOrderDto.setDocId(consultationEntity.getDoctorId());
            hosManageOrderDto.setDocName(consultationEntity.getDoctorName());
            hosManageOrderDto.setDocDepName(consultationEntity.getDoctorDepName());
            hosManageOrderDto.setDoctorHospitalId(consultationEntity.getDoctorHospitalId());
            hosManageOrderDto.setDocHosName(consultationEntity.getDoctorHosName());
            hosManageOrderDto.setExpertId(consultationEntity.getExpertId() == null ? 0L : consultationEntity.getExpertId());
            hosManageOrderDto.setExpertName(consultationEntity.getExpertName() == null ? "" : consultationEntity.getExpertName());
            hosManageOrderDto.setExpertDepName(consultationEntity.getExpertDeptName() == null ? "" : consultationEntity.getExpertDeptName());
            hosManageOrderDto.setExpertHosName(consultationEntity.getExpertHosName() == null ? "" : consultationEntity.getExpertHosName());
            hosManageOrderDto.setExpertHospitalId(consultationEntity.getExpertHospitalId());
            // The long total is converted through its string form to an int.
            hosManageOrderDto.setOrderNum(Integer.parseInt(String.valueOf(pageInfo.getTotal())));
            if (consultationEntity.getStatus().intValue() == OrderStatusEnum.FINISH.getValue().intValue()) {
                ConsultationReportEntity consultationReport = consultationReportService.queryConsultationReportEntityByViewId(consultationEntity.getViewId());
                if (consultationReport != null && consultationReport.getStatus() == ReportConstant.STATUS_REPORT_ONLINE.intValue()) {
                    hosManageOrderDto.setIsReport(1);
                }
            }
            hosManageOrderDto.setPatientTel(consultationEntity.getPatientPhone());
            // Doctor and expert phones come from the registered mobile of the remote doctor
            // record, two remote calls per row. The expert call is skipped when the expert id is
            // null, and a null record leaves the phone unset.
            DoctorEntityInfoVO doctorEntityInfoVO = remoteManage.getDoctorDetailById(consultationEntity.getDoctorId());
            if (doctorEntityInfoVO != null) {
                hosManageOrderDto.setDocTel(doctorEntityInfoVO.getRegisterMobile());
            }
            DoctorEntityInfoVO expertEntityInfoVO = consultationEntity.getExpertId() == null ? null
                    : remoteManage.getDoctorDetailById(consultationEntity.getExpertId());
            if (expertEntityInfoVO != null) {
                hosManageOrderDto.setExpertTel(expertEntityInfoVO.getRegisterMobile());
            }
            list.add(hosManageOrderDto);
        }
        return returnSucceed(list, "医院管理后台管理订单成功");
    }


    /**
    * @description 获取订单
    * @params [docorId, produces, orderStatus, orderTypes, searchParam, pageIndex, pageSize]
    * @return java.util.List<com.eltavel.pojo.vo.consultation.AppOrderListVo>
    */
    public List<AppOrderListVo> getAppOrderList(Long docorId,  List<Integer> produces,List<Integer> orderStatus, List<Integer> orderTypes, String searchParam,Integer pageIndex,Integer pageSize) {
        List<AppOrderListVo> appOrderListVos = new ArrayList<>();
        List<ConsultationEntity> list = null;
        // Paging binds to whichever of the three service calls below runs next. Only the page's
        // rows are returned as VOs, with no total.
        PageHelper.startPage(pageIndex,pageSize);
        // A list holding exactly TYPE_APPLY or exactly TYPE_RECEIVE picks that side. Null, empty,
        // several values or any other single value query TYPE_ALL.
        if(produces !=null && produces.size()==1 && produces.get(0).equals(ConsultationConstant.TYPE_APPLY)){
            //同步查询订单数据
           list = consultationService.getAppOrderList(docorId,ConsultationConstant.TYPE_APPLY,orderStatus,orderTypes,searchParam);

        } else if(produces !=null && produces.size()==1 &&  produces.get(0).equals(ConsultationConstant.TYPE_RECEIVE)){
            list = consultationService.getAppOrderList(docorId,ConsultationConstant.TYPE_RECEIVE,orderStatus,orderTypes,searchParam );

        }else{
            list = consultationService.getAppOrderList(docorId,ConsultationConstant.TYPE_ALL,orderStatus,orderTypes,searchParam);

        }

            if(CollectionUtils.isNotEmpty(list)){
                for(ConsultationEntity entity : list){
                    AppOrderListVo appOrderListVo = new AppOrderListVo();
                    appOrderListVo.setPatientName(entity.getPatientName());
                    appOrderListVo.setPatientAge(entity.getPatientAge());
                    appOrderListVo.setPatientSex(entity.getPatientSex());
                    appOrderListVo.setOrderStatus(entity.getStatus());
                    // procedure is TYPE_APPLY when the order's doctorId equals the requesting id,
                    // otherwise TYPE_RECEIVE; getDoctorId must be non-null.
                    Integer procedure = (entity.getDoctorId().equals(docorId)?ConsultationConstant.TYPE_APPLY:ConsultationConstant.TYPE_RECEIVE);
                    appOrderListVo.setProcedure(procedure);
                    appOrderListVo.setOrderId(entity.getId());
                    appOrderListVo.setOrderViewId(entity.getViewId());
                    appOrderListVo.setOrderType(entity.getType());
                    String groupId = "";
                    // Orders at or past WAITING, not cancelled and with an empty groupId get a
                    // group created now and take its groupId from the returned map. On an
                    // exception the stack trace is printed and groupId stays an empty string.
                    if (entity.getStatus() >= OrderStatusEnum.WAITING.getValue() && entity.getStatus().intValue() != OrderStatusEnum.CANCEL.getValue().intValue() && StringUtil.isEmpty(entity.getGroupId())) {
                        log.info("订单列表groupId补偿机制,订单id是:"+entity.getId());
                        try {
                            Map<String, String> map = commonService.creatRongCloudGroup(entity.getId());
                            groupId =map.get("groupId");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }else{
                        groupId = entity.getGroupId();
                    }
                    // The groupId is written only to this in-memory entity so the VO can read it;
                    // no update call follows here.
                    entity.setGroupId(groupId);
                    appOrderListVo.setGroupId(entity.getGroupId());
                    appOrderListVo.setApplicationChannal(entity.getApplicationChannels());
                    if(StringUtil.isNotEmpty(entity.getClosedTime())){
                        appOrderListVo.setCloseTime(entity.getClosedTime());
                    }
                    appOrderListVo.setCreateTime(DateTimeUtil.formatTime(entity.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                    appOrderListVo.setUpdateTime(DateTimeUtil.formatTime(entity.getUpdateTime(),"yyyy-MM-dd HH:mm:ss"));
                    //查询报告信息
                    ConsultationReportEntity consultationReportEntity = consultationReportService.queryConsultationReportEntityByViewId(entity.getViewId());
                    // isHaveReport checks only that a report row exists, whereas the other lists
                    // also require the online status.
                    Integer isHaveReport = consultationReportEntity == null ?ConsultationConstant.NO_REPORT:ConsultationConstant.HAVE_REPORT;
                    appOrderListVo.setIsHaveReport(isHaveReport);
                    //陪诊医院
                    appOrderListVo.setDoctorName(entity.getDoctorName());
                    appOrderListVo.setDoctorDeptName(entity.getDoctorDepName());
                    appOrderListVo.setDoctorHosName(entity.getDoctorHosName());
                    // getCaseId must be non-null because longValue is called on it.
                    PatientCaseInfoEntity patientCaseInfoEntity = patientCaseInfoService.selectPatientCaseInfoById(entity.getCaseId().longValue());
                    appOrderListVo.setMainSuit(patientCaseInfoEntity == null ? null : patientCaseInfoEntity.getMainSuit());
                    String expertName = StringUtil.isNotEmpty(entity.getExpertName()) ? entity.getExpertName() :"";
                    appOrderListVo.setExpertName(expertName);
                    String expertDeptName = StringUtil.isNotEmpty(entity.getExpertDeptName()) ? entity.getExpertDeptName():"";
                    String expertHosName = StringUtil.isNotEmpty(entity.getExpertHosName()) ?entity.getExpertHosName() :"";
                    appOrderListVo.setExpertDeptName(expertDeptName);
                    appOrderListVo.setExpertHosName(expertHosName);
                    String beginTime = StringUtil.isNotEmpty(entity.getBeginTime()) ?entity.getBeginTime() :"";
                    appOrderListVo.setStartTime(beginTime);
                    String endTime = StringUtil.isNotEmpty(entity.getFinishTime()) ?entity.getFinishTime() :"";
                     appOrderListVo.setEndTime(endTime);
                    String consultationDate = StringUtil.isNotEmpty(entity.getConsultationDate())?entity.getConsultationDate():"";
                    String consultationTime = StringUtil.isNotEmpty( entity.getConsultationTime())?entity.getConsultationTime():"";
                    // consultationTime is set only when both date and time are non-empty, joined
                    // by one space; otherwise the VO keeps its default.
                    if(StringUtil.isNotEmpty(consultationDate) && StringUtil.isNotEmpty(consultationTime)){
                        appOrderListVo.setConsultationTime(consultationDate+" "+consultationTime);
                    }
                    appOrderListVos.add(appOrderListVo);
                }
            }

        return appOrderListVos;

    }


    /**
     * @description 获取运营后台查询
     * @return com.eltavel.common.ResultInfo
     */
    public ResultInfo<Map<String, Object>> queryManageDataConsultation(
            String userId,
            String search,
            Integer type,
            Integer status,
            String beginTime,
            String endTime,
            Integer pageIndex,
            Integer pageSize
    ) {
        // Paging is set before the Redis lookup, which runs no SQL, so it applies to
        // queryAllConsultationByCondition. When the key is missing no query runs, the page is
        // cleared, and the result map comes back empty.
        Page<Object> page = PageHelper.startPage(pageIndex, pageSize, true);
        // When the Redis value parses to -1 this empty list is passed as is, unlike
        // queryHospitalManageOrderByHospitalId, which falls back to an organ list.
        List<Long> hospitalIds = new ArrayList<>();
        List<ConsultationEntity> consultationEntities = null;
        log.info("====管理平台取到的userId是:" + userId);
        String strFromRedis = jedisCluster.get("authOrgans_" + userId);
        log.info("====从管理平台取到的userId值是:" + userId + "====从redis中取到的医院ids是:" + strFromRedis);
        if (StringUtil.isNotEmpty(strFromRedis)) {
            // Two characters are cut from each end before backslashes and quotes are removed, so a
            // stored ["12,34"] becomes 12,34. The value must be at least 4 characters long for
            // this substring to succeed.
            strFromRedis = strFromRedis.substring(2, strFromRedis.length() - 2);
            String str = strFromRedis.replaceAll("\\\\", "");
            String hospitalIdsStr = str.replaceAll("\"", "");
            log.info("----处理完从redis中取出的医院是:" + hospitalIdsStr);
            // An id string that is empty after stripping leaves the list null, and the result map
            // comes back empty.
            if (StringUtil.isEmpty(hospitalIdsStr)) {
                consultationEntities = null;
            } else if (StringUtil.isNotEmpty(hospitalIdsStr) && !hospitalIdsStr.equals("-1")) {
                hospitalIds = Arrays.asList(hospitalIdsStr.split(",")).stream()
                        .map(s -> Long.parseLong(s.trim()))
                        .collect(Collectors.toList());
                consultationEntities = consultationService.queryAllConsultationByCondition(search, type, status, beginTime, hospitalIds, endTime);
            } else {
                consultationEntities = consultationService.queryAllConsultationByCondition(search, type, status, beginTime, hospitalIds, endTime);
            }
        }
        PageHelper.clearPage();
        // A null or empty list makes getConsultatioinData return an empty map, so the response
        // then has neither a data nor a total key.
        Map<String, Object> map = getConsultatioinData(page, consultationEntities);
        return returnSucceed(map, ReturnCodeEnum.SUCCEED.getDisplay());
    }


    /**
     * Builds the summary map: data holds one DataManagerVo per order and total the count stored on
     * page. Both keys are put only when the list has rows; null or empty input gives an empty map.
     * Per order it runs a case lookup, a report lookup, up to two remote doctor lookups and, for
     * finished orders, isOrderQualified with its own lookups, so large pages mean many calls.
     */
    public Map<String, Object> getConsultatioinData(Page page, List<ConsultationEntity> consultationEntities) {
        Map<String, Object> map = new HashMap<>();
        List<DataManagerVo> dataManagerVos = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(consultationEntities)) {
            for (ConsultationEntity entity : consultationEntities) {
                DataManagerVo dataManagerVo = new DataManagerVo();
                dataManagerVo.setId(entity.getId());
                //知情同意书url
                dataManagerVo.setPatientInformedConsentUrl(entity.getPatientInformedConsentUrl());
                dataManagerVo.setType(entity.getType());
                dataManagerVo.setExpertDepId(entity.getExpertDepId());
                String expertDeptName = StringUtil.isNotEmpty(entity.getExpertDeptName()) ?entity.getExpertDeptName():"";
                dataManagerVo.setExpertDeptName(expertDeptName);
                // Expert, fee, department, doctor and patient fields default to 0, 0L or an empty
                // string when null. Several are set again below; for each field the last
                // assignment decides the value.
                Long expertId = entity.getExpertId() == null ? 0L :entity.getExpertId();
                dataManagerVo.setExpertId(expertId);
                String expertName = StringUtil.isNotEmpty(entity.getExpertName()) ?entity.getExpertName():"";
                dataManagerVo.setExpertName(expertName);
                Long exertHospitalId = entity.getExpertHospitalId() == null ?0L:entity.getExpertHospitalId();
                dataManagerVo.setExpertHospitalId(exertHospitalId);
                dataManagerVo.setReceiveTime(entity.getAcceptTime());

                String expertHosName = StringUtil.isNotEmpty(entity.getExpertHosName()) ?entity.getExpertHosName() :"";
                dataManagerVo.setExpertHosName(expertHosName);
                BigDecimal amissionFee = entity.getAmissionFee() == null ?new  BigDecimal(0):entity.getAmissionFee();
                dataManagerVo.setAmissionFee(amissionFee);
                Long doctorDeptId =entity.getDoctorDepId() == null ?0L : entity.getDoctorDepId();
                dataManagerVo.setDoctorDepId(doctorDeptId);
                dataManagerVo.setDoctorDetpName(StringUtil.isEmpty(entity.getDoctorDepName()) ?"":entity.getDoctorDepName());
                dataManagerVo.setDoctorHosName(StringUtil.isEmpty(entity.getDoctorHosName()) ?"" : entity.getDoctorHosName());
                Long doctorId = entity.getDoctorId() == null ?0L : entity.getDoctorId();
                dataManagerVo.setDoctorId(doctorId);
                BigDecimal accompanyFee = entity.getAccompanyFee()==null ?new BigDecimal(0):entity.getAccompanyFee();
                dataManagerVo.setAccompanyFee(accompanyFee);
                if(entity.getPatientId()==null){
                    dataManagerVo.setPatientId(0L);
                }else{
                    dataManagerVo.setPatientId(entity.getPatientId());
                }
                dataManagerVo.setOrderViewId(entity.getViewId());
                if(entity.getExpertId()==null){
                    dataManagerVo.setExpertId(0L);
                }else{
                    dataManagerVo.setExpertId(entity.getExpertId());
                }
                if(entity.getExpertName()==null){
                    dataManagerVo.setExpertName("");
                }else{
                    dataManagerVo.setExpertName(entity.getExpertName());
                }
                if(entity.getExpertHospitalId()==null){
                    dataManagerVo.setExpertHospitalId(0L);
                }else{
                    dataManagerVo.setExpertHospitalId(entity.getExpertHospitalId());
                }

                if(entity.getExpertHosName()==null){
                    dataManagerVo.setExpertHosName("");
                }else{
                    dataManagerVo.setExpertHosName(entity.getExpertHosName());
                }
                if(entity.getAmissionFee()==null){
                    dataManagerVo.setAmissionFee(new BigDecimal(0));
                }else{
                    dataManagerVo.setAmissionFee(entity.getAmissionFee());
                }
                if(entity.getDoctorDepId()==null){
                    dataManagerVo.setDoctorDepId(0L);
                }else{
                    dataManagerVo.setDoctorDepId(entity.getDoctorDepId());
                }
                dataManagerVo.setDoctorDetpName(StringUtil.isEmpty(entity.getDoctorDepName()) ?"":entity.getDoctorDepName());
                dataManagerVo.setDoctorHosName(StringUtil.isEmpty(entity.getDoctorHosName()) ?"":entity.getDoctorHosName());
                if(entity.getDoctorDepId()==null){
                    dataManagerVo.setDoctorDepId(0L);
                }else{
                    dataManagerVo.setDoctorDepId(entity.getDoctorDepId());
                }
                if(entity.getDoctorId()==null){
                    dataManagerVo.setDoctorId(0L);
                }else{
                    dataManagerVo.setDoctorId(entity.getDoctorId());
                }
                dataManagerVo.setDoctorName(StringUtil.isEmpty(entity.getDoctorName())?"":entity.getDoctorName());

                if(entity.getAccompanyFee()==null){
                    dataManagerVo.setAccompanyFee(new BigDecimal(0));
                }else{
                    dataManagerVo.setAccompanyFee(entity.getAccompanyFee());
                }
                if(entity.getPatientId()==null){
                    dataManagerVo.setPatientId(0L);
                }else{
                    dataManagerVo.setPatientId(entity.getPatientId());
                }
                dataManagerVo.setOrderViewId(entity.getViewId());
                try {
                    dataManagerVo.setPatientId(entity.getPatientId());
                    dataManagerVo.setMobileNumber(entity.getPatientPhone());
                } catch (Exception e) {
                    e.printStackTrace();
                    dataManagerVo.setPatientId(0L);
                }
                try {
                    dataManagerVo.setPatientSex(entity.getPatientSex());
                } catch (Exception e) {
                    dataManagerVo.setPatientSex(0);
                }
                try {
                    dataManagerVo.setPatientName(entity.getPatientName());
                } catch (Exception e) {
                    dataManagerVo.setPatientName("");
                }
                try {
                    dataManagerVo.setPatientAge(entity.getPatientAge());
                } catch (Exception e) {
                    e.printStackTrace();
                    dataManagerVo.setPatientAge(0);
                }
                // appWechatPhone repeats the patient phone stored on the order.
                dataManagerVo.setAppWechatPhone(entity.getPatientPhone());
                if(entity.getPayType()==null){
                    dataManagerVo.setPayType(0);
                }else{
                    dataManagerVo.setPayType(entity.getPayType());
                }
                // initiatorType is copied without a default.
                dataManagerVo.setInitiatorType(entity.getInitiatorType());
                if(entity.getPrice()==null){
                    dataManagerVo.setPrice(new BigDecimal(0));
                }else{
                    dataManagerVo.setPrice(entity.getPrice());
                }
                if(entity.getServiceFee()==null){
                    dataManagerVo.setServiceFee(new BigDecimal(0));
                }else{
                    dataManagerVo.setServiceFee(entity.getServiceFee());
                }
                if(entity.getStatus()==null){
                    dataManagerVo.setStatus(0);
                }else{
                    dataManagerVo.setStatus(entity.getStatus() );
                }
                if(entity.getPayState()==null){
                    dataManagerVo.setPayState(0);
                }else{
                    dataManagerVo.setPayState(entity.getPayState());
                }
                if(entity.getVideoTime()==null){
                    dataManagerVo.setVideoTime("");
                }else{
                    dataManagerVo.setVideoTime(entity.getVideoTime());
                }
                if (entity.getBeginTime() == null) {
                    dataManagerVo.setBeginTime("");
                } else {
                    dataManagerVo.setBeginTime(entity.getBeginTime() );
                }
                if (entity.getFinishTime() == null) {
                    dataManagerVo.setEndTime("");
                } else {
                    dataManagerVo.setEndTime(entity.getFinishTime() );
                }
                dataManagerVo.setCreateTime(entity.getCreateTime());
                dataManagerVo.setUpdateTime(entity.getUpdateTime());
                // 预约时间
                dataManagerVo.setConsultationDate(entity.getConsultationDate());
                dataManagerVo.setConsultationTime(entity.getConsultationTime());
                PatientCaseInfoEntity patientCaseInfoDTO = patientCaseInfoService.selectPatientCaseInfoById(entity.getCaseId());
                // isPatientCase is 1 under the same case rule isOrderQualified applies: a case
                // with mainSuit and consultAim plus normal images, dcmPackUrl or dcmFileUrl;
                // otherwise 0.
                if (patientCaseInfoDTO != null
                        && !StringUtil.isEmpty(patientCaseInfoDTO.getMainSuit())
                        && !StringUtil.isEmpty(patientCaseInfoDTO.getConsultAim())
                        && (!StringUtil.isEmpty(patientCaseInfoDTO.getNormalImages())
                        || !StringUtil.isEmpty(entity.getDcmPackUrl())
                        || !StringUtil.isEmpty(entity.getDcmFileUrl()))
                ) {
                    dataManagerVo.setIsPatientCase(1);
                } else {
                    dataManagerVo.setIsPatientCase(0);
                }
                ConsultationReportEntity consultationReportEntity = consultationReportService.queryConsultationReportEntityByViewId(entity.getViewId());
                // isReport is 1 only for a report with the online status and 0 otherwise,
                // including when no report exists.
                if (consultationReportEntity != null && consultationReportEntity.getStatus() == ReportConstant.STATUS_REPORT_ONLINE.intValue()) {
                    dataManagerVo.setIsReport(1);
                } else {
                    dataManagerVo.setIsReport(0);
                }
                //医生电话
                if (entity.getDoctorId() != null && entity.getDoctorId() != 0) {
                    DoctorEntityInfoVO doctorDetailInfoEntity = remoteManage.getDoctorDetailById(entity.getDoctorId());
                    if (doctorDetailInfoEntity != null) {
                        String docMobileNumber = doctorDetailInfoEntity.getContactMobile();
                        dataManagerVo.setDocMobileNumber(docMobileNumber);
                    }
                }
                //专家电话
                if (entity.getExpertId() != null && entity.getExpertId() != 0) {
                    DoctorEntityInfoVO expertDetailInfoEntity = remoteManage.getDoctorDetailById(entity.getExpertId());
                    if (expertDetailInfoEntity != null) {
                        String expertMobileNumber = expertDetailInfoEntity.getContactMobile();
                        dataManagerVo.setExpertMobileNumber(expertMobileNumber);
                    }
                }
                // Only FINISH orders are checked. Orders with any other status, and finished
                // orders with no reasons, get isQualifie 1; the rest get -1 with the numbered
                // reasons, so the reason list is null, empty or non-empty by case.
                List<String> unqualifiedReason = null;
                if (entity.getStatus().intValue() == OrderStatusEnum.FINISH.getValue().intValue()) {
                    unqualifiedReason = isOrderQualified(entity);
                }
                if (unqualifiedReason == null || unqualifiedReason.size() < 1) {
                    dataManagerVo.setIsQualifie(1);
                    dataManagerVo.setUnqualifieReason(unqualifiedReason);
                } else {
                    dataManagerVo.setIsQualifie(-1);
                    dataManagerVo.setUnqualifieReason(unqualifiedReason);
                }
                dataManagerVos.add(dataManagerVo);
            }
            map.put("data", dataManagerVos);
            // page.getTotal() is the count PageHelper stored because count was requested when
            // startPage was called.
            map.put("total", page.getTotal());
        }
        return map;
    }

}
