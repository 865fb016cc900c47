/*
 * Builds consultation documents for one order id, or for a comma-separated list of ids, and sends
 * them in the HTTP response: a report, an application form or an informed-consent form. Each
 * public export first calls initData to reset the shared fields. It then runs a chain of lookups
 * (order, patient, case record, online report), and each lookup stores its result in a field. When
 * a lookup fails, one of the putDataWhen* methods fills data with the values still available.
 * Single exports render a template straight into the response through writeWord. Batch exports
 * save one file per id under basePath with mutiWriteWord or mutiWriteWord1, then finish with
 * respClient, which zips that directory, streams the zip and deletes the directory.
 */
package com.eltavel.manage.consultation;

import com.eltavel.constants.ConsultationConstant;
import com.eltavel.constants.ReportConstant;
import com.eltavel.enums.OrderStatusEnum;
import com.eltavel.enums.PatientSignerRelationshipEnum;
import com.eltavel.pojo.entity.consultation.ConsultationEntity;
import com.eltavel.pojo.entity.consultation.ConsultationReportEntity;
import com.eltavel.pojo.entity.patient.PatientCaseInfoEntity;
import com.eltavel.remotecall.PatientInfoRemote;
import com.eltavel.service.cosultation.ConsultationReportService;
import com.eltavel.service.cosultation.ConsultationService;
import com.eltavel.service.patient.PatientCaseInfoService;
import com.eltavel.util.CustomXWPFDocument;
import com.eltavel.util.DownloadImg;
import com.eltavel.util.StringUtil;
import com.eltavel.util.WorderToNewWordUtils;
import com.lordeza.patientservice.api.pojo.vo.PatientInfoRespVO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Service;
import org.springframework.web.context.WebApplicationContext;

/**
 * Keeps one export's data in its fields, so each request gets its own instance.
 */
@Service
@Scope(value = WebApplicationContext.SCOPE_REQUEST, proxyMode = ScopedProxyMode.TARGET_CLASS)
public class ImportConsultationWordManager {
    
    private Logger log = LoggerFactory.getLogger(ImportConsultationWordManager.class);

    @Autowired
    private ConsultationManager consultationManager;

    @Autowired
    private ConsultationReportService consultationReportService;

    @Autowired
    private PatientCaseInfoService patientCaseInfoService;

    @Autowired
    private ConsultationService consultationService;

    @Autowired
    private PatientInfoRemote patientInfoRemote;

    /**
     * Set by isExistConsultationEntity. The later lookups, the fill methods and the file-naming
     * branches in mutiWriteWord and mutiWriteWord1 read it, and null there means the order lookup
     * failed.
     */
    private ConsultationEntity consultationEntity;

    /**
     * Set by isExistPatient. Its contents are never read here; mutiWriteWord and mutiWriteWord1
     * only test it for null when they pick a file name.
     */
    private PatientInfoRespVO patientInfoRespVO;

    /**
     * Set by isExistPatientCase. Holds the case record whose fields fill the application and
     * consent placeholders and the main_suit value of the report.
     */
    private PatientCaseInfoEntity patientCaseInfoEntity;

    /**
     * Holds whatever the view-id lookup returned, even a report whose status failed the online
     * check. Callers therefore act on the boolean from isExistConsultationReport, not on whether
     * this field is non-null.
     */
    private ConsultationReportEntity consultationReportEntity;

    /**
     * Filler for placeholders that have no data. initData resets it to an empty string, so every
     * key filled from it receives "".
     */
    private String message = "";

    // word模版中的数据
    private HashMap data = null;
    // 存储表格数据
    private HashMap mapList = null;

    /**
     * Created empty by initData and stored in mapList under the key list01. mapList is handed to
     * changWord with every document.
     */
    private List list01 = null;

    /**
     * Created empty by initData and stored in mapList under list02, alongside list01.
     */
    private List list02 = null;
    // 获取图片
    HashMap patient_signature = null;

    // 定义临时图片文件路径，每个请求一个目录
    String basePath = "/data/Log/temp/" + UUID.randomUUID();

    /**
     * Makes a value usable as one file-name segment. String.valueOf turns null into the text null,
     * and both slash kinds become underscores, so a patient name cannot add directory levels under
     * basePath. Example: a/b\c becomes a_b_c.
     */
    private static String toFileNamePart(String value) {
        return String.valueOf(value).replace('/', '_').replace('\\', '_');
    }

    /**
     * @description: 判断订单是否存在
     */
    boolean isExistConsultationEntity(Long id) {
        // Loads the order for this id into consultationEntity and reports whether one was found.
        // Every public export starts its chain here.
        log.info("id:   " + id);
        // Clearing the field first means a failed lookup leaves null in place, never the order of
        // a previous document.
        consultationEntity = null;
        consultationEntity = consultationManager.queryConsultationEntityById(id);
        if (consultationEntity != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @description: 判断患者是否存在
     */
    boolean isExistPatient(Long id) {
        // The patient lookup is scoped by the order's doctor hospital id, so consultationEntity
        // must already be set. Every caller reaches this only after isExistConsultationEntity
        // returned true.
        patientInfoRespVO = patientInfoRemote.getPatientInfoById(id, consultationEntity.getDoctorHospitalId());
        if (patientInfoRespVO != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @description: 判断患者的病例信息是否存在
     */
    boolean isExistPatientCase(Long id) {
        // Stores the case record in patientCaseInfoEntity. The report fill paths also call this
        // just to add main_suit, so it can replace the field while data is being filled.
        patientCaseInfoEntity = patientCaseInfoService.findPatientCaseInfoById(id);
        if (patientCaseInfoEntity != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @description: 判断患者的会诊报告信息是否存在
     */
    boolean isExistConsultationReport(String viewId) {
        consultationReportEntity = null;
        consultationReportEntity = consultationReportService.queryConsultationReportEntityByViewId1(viewId);
        // A report counts as present only when it exists and its status equals
        // ReportConstant.STATUS_REPORT_ONLINE. A report in any other status sends the caller to
        // the no-report branch.
        if (consultationReportEntity != null && consultationReportEntity.getStatus() == ReportConstant.STATUS_REPORT_ONLINE.intValue()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @description: 患者不存在时存入的参数
     */
    void putDataWhenNoPatient() {
        // 获取模板中指定占位数据，然后对其进行赋值
        data.put("name", message);
        // Used when the order exists but the patient lookup failed. Patient identity, opinion,
        // date, signature and relationship get message, while hospital, department and doctor
        // names on both sides come from the order, so consultationEntity must be non-null.
        data.put("sex", message);
        data.put("age", message);
        data.put("mobile_number", message);
        data.put("id_card", message);
        data.put("from_hospital", consultationEntity.getDoctorHosName());
        data.put("from_dept", consultationEntity.getDoctorDepName());
        data.put("from_doctor", consultationEntity.getDoctorName());
        data.put("to_hospital", consultationEntity.getExpertHosName());
        data.put("to_doctor", consultationEntity.getExpertName());
        data.put("to_dept", consultationEntity.getExpertDeptName());
        data.put("opinion", message);
        data.put("date", message);
        data.put("patient_signature", message);
        data.put("relation_ship", message);
        // type:会诊模式
        data.put("type", "远程门诊");
        // The isNotEmpty guard puts "" when the order has a null or empty begin time, so the
        // template never receives null for this key.
        data.put("begin_time", StringUtil.isNotEmpty(consultationEntity.getBeginTime())?consultationEntity.getBeginTime():"");
        data.put("finish_time", StringUtil.isNotEmpty(consultationEntity.getFinishTime())?consultationEntity.getFinishTime():"");
        // order_view_id:会诊订单号
        data.put("order_view_id", consultationEntity.getViewId());
        // The case record is looked up only to add main_suit. When there is no case record the key
        // is not put at all.
        if (isExistPatientCase(consultationEntity.getCaseId())) {
            data.put("main_suit", patientCaseInfoEntity.getMainSuit());
        }
    }

    /**
     * @description: 订单不存在时存入的参数
     */
    void putDataWhenNoConsultationEntity() {
        // 获取模板中指定占位数据，然后对其进行赋值
        data.put("name", message);
        // The only fill method that reads nothing from consultationEntity, which makes it the one
        // used when the order lookup fails. It puts message under each key it sets, but it never
        // puts order_view_id or main_suit.
        data.put("sex", message);
        data.put("age", message);
        data.put("mobile_number", message);
        data.put("id_card", message);
        data.put("from_hospital", message);
        data.put("from_dept", message);
        data.put("from_doctor", message);
        data.put("to_hospital", message);
        data.put("to_doctor", message);
        data.put("to_dept", message);
        data.put("opinion", message);
        data.put("date", message);
        data.put("type", message);
        data.put("begin_time", message);
        data.put("finish_time", message);
        data.put("patient_signature", message);
        data.put("relation_ship", message);
    }

    /**
     * @description: 报告不存在时存入的参数
     */
    void putDataWhenNoReport() {
        // 获取模板中指定占位数据，然后对其进行赋值
        data.put("name", consultationEntity.getPatientName());
        // 性别：1为男，其余为女
        if (consultationEntity.getPatientSex() == 1) {
            data.put("sex", "男");
        } else {
            data.put("sex", "女");
        }
        // Used when the order and patient exist but no online report does. Patient and doctor
        // fields come from the order, while opinion, date and patient_signature stay blank because
        // they would come from the report. Because toString is called directly, a null age throws
        // NullPointerException out of this method.
        data.put("age", consultationEntity.getPatientAge().toString());
        data.put("mobile_number", consultationEntity.getPatientPhone());
        // A null id card becomes "". Any other value, an empty string included, is put as it is.
        data.put("id_card", consultationEntity.getPatientIdCard() == null ? "" : consultationEntity.getPatientIdCard());
        data.put("from_hospital", consultationEntity.getDoctorHosName());
        data.put("from_dept", consultationEntity.getDoctorDepName());
        data.put("from_doctor", consultationEntity.getDoctorName());
        data.put("to_hospital", consultationEntity.getExpertHosName());
        data.put("to_doctor", consultationEntity.getExpertName());
        data.put("to_dept", consultationEntity.getExpertDeptName());
        data.put("opinion", message);
        data.put("date", message);
        data.put("patient_signature", message);
        // type:会诊模式
        data.put("type", "远程门诊");
        // The begin and finish times use the same isNotEmpty guard as the other fill methods, so a
        // missing time becomes "".
        data.put("begin_time", StringUtil.isNotEmpty(consultationEntity.getBeginTime())?consultationEntity.getBeginTime():"");
        data.put("finish_time",StringUtil.isNotEmpty(consultationEntity.getFinishTime())?consultationEntity.getFinishTime():"");
        // order_view_id:会诊订单号
        data.put("order_view_id", consultationEntity.getViewId());
        // main_suit is added only if the case record exists, which mirrors putDataWhenNoPatient.
        if (isExistPatientCase(consultationEntity.getCaseId())) {
            data.put("main_suit", patientCaseInfoEntity.getMainSuit());
        }
    }

    /**
     * @description: 填入没有病例信息时的数据
     */
    void putDataWhenNoPatientCase() {
        // type:会诊模式
        data.put("type", "远程门诊");
        // Used by the application and consent exports when the case record is missing. Order-based
        // fields are filled, and every case-derived key (mainsuit, the histories, primary_diagno,
        // consult_aim, treat_advice) gets message. The key here is mainsuit, the same key
        // expConApply writes, not the main_suit used on the report paths.
        data.put("name", consultationEntity.getPatientName());
        // 性别：1为男，其余为女
        if (consultationEntity.getPatientSex() == 1) {
            data.put("sex", "男");
        } else {
            data.put("sex", "女");
        }
        data.put("age", consultationEntity.getPatientAge().toString());
        data.put("mobile_number", consultationEntity.getPatientPhone());
        // A null id card becomes ""; other values are passed through unchanged.
        data.put("id_card", consultationEntity.getPatientIdCard() == null ? "" : consultationEntity.getPatientIdCard());
        data.put("from_hospital", consultationEntity.getDoctorHosName());
        data.put("from_dept", consultationEntity.getDoctorDepName());
        data.put("from_doctor", consultationEntity.getDoctorName());
        data.put("to_hospital", consultationEntity.getExpertHosName());
        data.put("to_doctor", consultationEntity.getExpertName());
        data.put("to_dept", consultationEntity.getExpertDeptName());
        data.put("order_view_id", consultationEntity.getViewId());
        data.put("mainsuit", message);
        data.put("past_history", message);
        data.put("present_history", message);
        data.put("family_history", message);
        data.put("medication_history", message);
        data.put("primary_diagno", message);
        data.put("consult_aim", message);
        data.put("treat_advice", message);
        data.put("date", message);
        data.put("patient_signature", message);
    }

    /**
     * @description: 通用的写入方法
     */
    void writeWord(HttpServletResponse response, String path) {
        // Hands the template path, data and mapList to changWord and writes the resulting document
        // straight to the servlet output stream. Callers set the content type and
        // Content-Disposition headers before calling, because once the body is being written the
        // servlet container may already have committed the headers.
        CustomXWPFDocument doc = WorderToNewWordUtils.changWord(path, data, mapList);
        // The nested try lets the finally block close the output stream even when writing fails,
        // so the response ends after this one document.
        try {
            try {
                doc.write(response.getOutputStream());
            } catch (IOException e) {
                // Write errors are logged and not rethrown, so the caller's branch finishes
                // normally.
                log.error("IOException:      " + e.getMessage());
            }
        } finally {
            try {
                response.getOutputStream().close();
            } catch (IOException e) {
                log.error("IOException:      " + e.getMessage());
            }

        }
    }

    /**
     * @description: 批量导出功能中，生成word文档
     */
    void mutiWriteWord(String url) {
        CustomXWPFDocument doc = null;
        // Batch counterpart of writeWord: it renders the same way but saves the document as a
        // .docx file under basePath instead of sending it.
        doc = WorderToNewWordUtils.changWord(url, data, mapList);
        File fileDir = new File(basePath);
        // The first document of a batch creates the per-instance UUID directory, and later
        // documents in the same batch reuse it.
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        File file = null;
        // The file name depends on what was found. No order gives millis_无订单.docx, an order
        // without a patient gives millis_orderId.docx, and otherwise the name is
        // millis_orderId_patientName.docx. Example: at 1700000000000 for order 42 and patient name
        // a/b, the file is 1700000000000_42_a_b.docx.
        if (consultationEntity == null) {
            file = new File(fileDir.getPath() + "/" + System.currentTimeMillis() + "_无订单.docx");
        } else if (patientInfoRespVO == null) {
            file = new File(fileDir.getPath() + "/" + System.currentTimeMillis() + "_" + consultationEntity.getId() + ".docx");
        } else {
            file = new File(fileDir.getPath() + "/" + System.currentTimeMillis() + "_" + consultationEntity.getId() + "_" + toFileNamePart(consultationEntity.getPatientName()) + ".docx");
        }

        try {
            // If the file already exists, createNewFile returns false without an error. The
            // FileOutputStream then truncates the file, so a repeated name overwrites the earlier
            // document.
            file.createNewFile();
            try (FileOutputStream fos = new FileOutputStream(file)) {
                doc.write(fos);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            log.error("FileNotFoundException:  ------------"+e.getMessage());
        } catch (IOException e) {
            log.error("IOException:  ------------"+e.getMessage());
        }
    }

    /**
     * @description: 批量导出功能中，生成word文档(命名方式不同)
     */
    void mutiWriteWord1(String url) {
        CustomXWPFDocument doc = null;
        // Renders and saves like mutiWriteWord, but an order with a patient is named
        // patientName_viewId.docx, with no timestamp. Example: patient a/b with view id V1 gives
        // a_b_V1.docx.
        doc = WorderToNewWordUtils.changWord(url, data, mapList);
        File fileDir = new File(basePath);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        File file = null;
        // The no-order case keeps the timestamp naming of mutiWriteWord. Both other branches build
        // the same name from the sanitized patient name and the view id.
        if (consultationEntity == null) {
            file = new File(fileDir.getPath() + "/" + System.currentTimeMillis() + "_无订单.docx");
        } else if (patientInfoRespVO == null) {
            file = new File(fileDir.getPath() + "/" + toFileNamePart(consultationEntity.getPatientName()) + "_" + consultationEntity.getViewId() + ".docx");
        } else {
            file = new File(fileDir.getPath() + "/" + toFileNamePart(consultationEntity.getPatientName()) + "_" + consultationEntity.getViewId() + ".docx");
        }

        try {
            // Because the view id, not a timestamp, forms the name, exporting the same order twice
            // in one batch truncates and overwrites the first file.
            file.createNewFile();
            try (FileOutputStream fos = new FileOutputStream(file)) {
                doc.write(fos);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            log.error("FileNotFoundException:  ------------" + e.getMessage());
        } catch (IOException e) {
            log.error("IOException:  ------------"+e.getMessage());
        }
    }

    /**
     * @description: 清空数据
     */
    void initData() {
        // Resets the per-document state. Every export calls this before its lookups, and the batch
        // loops call it once per id, so nothing from the previous order leaks into the next
        // document. basePath is not reset, so all documents of one batch land in the same
        // directory.
        consultationEntity = null;
        patientInfoRespVO = null;
        patientCaseInfoEntity = null;
        consultationReportEntity = null;
        message = "";
        data = new HashMap();
        mapList = new HashMap();
        list01 = new ArrayList();
        list02 = new ArrayList();
        patient_signature = new HashMap();
        // mapList is rebuilt here with the two fresh lists, so any table data passed to changWord
        // starts empty for each document.
        mapList.put("list01", list01);
        mapList.put("list02", list02);
        // patient_signature describes a 180 by 150 png picture. The export code adds the image
        // bytes under content and then puts this whole map as the patient_signature value, or ""
        // when no bytes were obtained.
        patient_signature.put("width", 180);
        patient_signature.put("height", 150);
        patient_signature.put("type", "png");
    }

    /**
     * @description: 批量导出功能，将生成的文件压缩后响应给客户端
     */
    void respClient(HttpServletResponse response) {
        // Finishes a batch export. It asks fileToZip to pack basePath into basePath, reads back
        // basePath/tempName.zip, streams it to the response in 1024-byte chunks, and then deletes
        // the directory.
        log.info("批量响应");
        // The current millisecond time names the archive, for example 1700000000000.zip. The same
        // name is used for the header and for the file that is read back.
        String tempName = String.valueOf(System.currentTimeMillis());
        // 压缩功能
        CustomXWPFDocument.fileToZip(basePath, basePath, tempName);

        response.setCharacterEncoding("utf-8");
        response.setContentType("application/msword");
        response.addHeader("Content-Disposition","attachment;filename="+tempName+".zip");

        byte[] bf = new byte[1024];
        int numberRead=0;
        // Try-with-resources closes the zip file before the cleanup below deletes it. A read or
        // write failure is logged, and the cleanup still runs.
        try (FileInputStream fis = new FileInputStream(basePath+"/"+tempName+".zip")) {
            ServletOutputStream sos = response.getOutputStream();
            while((numberRead = fis.read(bf))!=-1){
                sos.write(bf,0,numberRead);
            }
        } catch (IOException e) {
            log.error("IOException:-----写出-----"+e.getMessage());
        }

        // 清理临时目录中的文件
        CustomXWPFDocument.deleteAllFilesOfDir(new File(basePath));
        // File.delete removes a directory only when it is empty, so it must come after the file
        // cleanup. If it fails, it just returns false.
        new File(basePath).delete();
    }

    /**
     * @description: 单个导出远程会诊报告单
     */
    public void expConReport(Long id, HttpServletResponse response) {
        // Single report export. It checks order, then patient, then online report, and at the
        // first missing link it fills data with the matching putDataWhen* method. A document named
        // no_orderId, no_Patient or no_Report is still sent, so a missing record still yields a
        // file.
        initData();
        // Any exception from the lookups, filling or formatting is caught and logged at the end,
        // and the method returns normally with whatever was already written to the response.
        try {

            // 根据业务，判断数据是否存在，每一步都存入数据
            if (isExistConsultationEntity(id)) {
                if (isExistPatient(consultationEntity.getPatientId())) {
                    if (isExistConsultationReport(consultationEntity.getViewId())) {
                         // When the report stores photos, they are sent as an image zip through
                         // download instead of rendering the template.
                         if(StringUtil.isNotEmpty(consultationReportEntity.getPhotoReport())){
                             String reportPhotoStr=consultationReportEntity.getPhotoReport();
                             // The photo field is a comma-separated list of URLs. Example: u1,u2
                             // splits into two URLs and produces two zip entries.
                             String[] reportPhoto=    reportPhotoStr.split(",");
                             download(response,reportPhoto);
                         }else{
                            // 获取模板中指定占位数据，然后对其进行赋值
                            data.put("name", consultationEntity.getPatientName());
                            // 性别：1为男，其余为女
                            if (consultationEntity.getPatientSex() == 1) {
                                data.put("sex", "男");
                            } else {
                                data.put("sex", "女");
                            }
                            // The age is turned into a string before the isNotEmpty check, so a
                            // null age throws NullPointerException here instead of becoming blank.
                            data.put("age",StringUtil.isNotEmpty(consultationEntity.getPatientAge().toString())?consultationEntity.getPatientAge().toString():"");
                            data.put("mobile_number", StringUtil.isNotEmpty(consultationEntity.getPatientPhone())?consultationEntity.getPatientPhone():"");
                            data.put("id_card", StringUtil.isNotEmpty(consultationEntity.getPatientIdCard() )?consultationEntity.getPatientIdCard():"");
                            data.put("from_hospital",  StringUtil.isNotEmpty(consultationEntity.getDoctorHosName())?consultationEntity.getDoctorHosName():"");
                            data.put("from_dept",  StringUtil.isNotEmpty(consultationEntity.getDoctorDepName())?consultationEntity.getDoctorDepName():"");
                            data.put("from_doctor",  StringUtil.isNotEmpty(consultationEntity.getDoctorName())?consultationEntity.getDoctorName():"");
                            data.put("to_hospital",  StringUtil.isNotEmpty(consultationEntity.getExpertHosName())?consultationEntity.getExpertHosName():"");
                            data.put("to_doctor",  StringUtil.isNotEmpty(consultationEntity.getExpertName())?consultationEntity.getExpertName():"");
                            data.put("to_dept",  StringUtil.isNotEmpty(consultationEntity.getExpertDeptName())?consultationEntity.getExpertDeptName():"");
                            // The report's treatment plan fills the opinion placeholder, with ""
                            // when it is null or empty.
                            data.put("opinion",  StringUtil.isNotEmpty(consultationReportEntity.getTreatPlan())?consultationReportEntity.getTreatPlan():"");
                            // The report creation time is formatted to day precision. A null
                            // creation time makes format throw, and the outer catch logs it.
                            data.put("date", new SimpleDateFormat("yyyy-MM-dd").format(consultationReportEntity.getCreateTime()));
                            // type:会诊模式
                            data.put("type", "远程门诊");
                            data.put("begin_time", StringUtil.isNotEmpty(consultationEntity.getBeginTime())?consultationEntity.getBeginTime():"");
                            data.put("finish_time",StringUtil.isNotEmpty(consultationEntity.getFinishTime())?consultationEntity.getFinishTime():"");
                            // order_view_id:会诊订单号
                            data.put("order_view_id", consultationEntity.getViewId());
                            // As in the fill methods, main_suit comes from the case record only
                            // when one exists.
                            if (isExistPatientCase(consultationEntity.getCaseId())) {
                                data.put("main_suit", patientCaseInfoEntity.getMainSuit());
                            }
                            // The report's signature value goes to inputStream2ByteArray with the
                            // flag true. Any failure is logged and leaves content unset, and the
                            // null check below turns that into an empty placeholder.
                            try {
                                // 报告签名照
                                patient_signature.put("content", WorderToNewWordUtils.inputStream2ByteArray(consultationReportEntity.getSignature(), true));
                            } catch (Exception e) {
                                log.error("error input PatientSignature path:     " + e.getMessage());
                            }
                            // With no image bytes, the placeholder gets "" instead of the picture
                            // map, so the template receives no half-built picture description.
                            if(patient_signature.get("content") == null){
                                data.put("patient_signature", "");
                            }else{
                                data.put("patient_signature", patient_signature);
                            }
                            response.setCharacterEncoding("utf-8");
                            response.setContentType("application/msword");
                            try {
                                // The file name is URL-encoded as UTF-8 so that non-ASCII patient
                                // names can travel in the header. It is millis_patientId followed
                                // directly by the name, with no separator. Example: millis
                                // 1700000000000, patient id 7 and name N give
                                // 1700000000000_7N.docx before encoding.
                                response.addHeader("Content-Disposition","attachment;filename="+ URLEncoder.encode(new Date().getTime() + "_" + consultationEntity.getPatientId() + new String(consultationEntity.getPatientName()) + ".docx", "UTF-8"));
                            } catch (UnsupportedEncodingException e) {
                                log.error("error convert UnsupportedEncodingException:" + e.getMessage());
                            }

                            // The headers are already set at this point, which writeWord requires
                            // before it streams the body.
                            writeWord(response, ConsultationConstant.CONSULATION_TEMPLATE_URL);
                        }
                    } else {
                        // 写入空信息，然后生成文档
                        log.error("报告不存在");
                        // The report is missing or not online, but the order and patient data are
                        // still written to the template.
                        putDataWhenNoReport();
                        response.setCharacterEncoding("utf-8");
                        response.setContentType("application/msword");
                        // Fixed ASCII file names tell the client which lookup failed, with no
                        // patient data in the name.
                        response.addHeader("Content-Disposition","attachment;filename=no_Report.docx");
                        writeWord(response, ConsultationConstant.CONSULATION_TEMPLATE_URL);
                    }
                } else {
                    log.error("患者不存在");
                    putDataWhenNoPatient();
                    response.setCharacterEncoding("utf-8");
                    response.setContentType("application/msword");
                    response.addHeader("Content-Disposition","attachment;filename=no_Patient.docx");
                    writeWord(response, ConsultationConstant.CONSULATION_TEMPLATE_URL);
                }
            } else {
                log.error("订单不存在");
                putDataWhenNoConsultationEntity();
                response.setCharacterEncoding("utf-8");
                response.setContentType("application/msword");
                response.addHeader("Content-Disposition","attachment;filename=no_orderId.docx");
                writeWord(response, ConsultationConstant.CONSULATION_TEMPLATE_URL);
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.error("================导出远程会诊报告单出现异常===============" + e.getMessage() + "     " + e.getCause());
        }
    }

    /**
     * @description: 单个导出远程会诊申请单
     */
    public void expConApply(Long id, HttpServletResponse response) {
        // Single application-form export. It uses the same order and patient checks as
        // expConReport, but the third check is the case record, and the output uses the
        // application template.
        initData();

        // Exceptions are caught and logged at the end. Unlike the other single exports, this one
        // does not print a stack trace.
        try {
            // 根据业务，判断数据是否存在，每一步都存入数据
            if (isExistConsultationEntity(id)) {
                if (isExistPatient(consultationEntity.getPatientId())) {
                    if (isExistPatientCase(consultationEntity.getCaseId())) {
                        // type:会诊模式
                        data.put("type", "远程门诊");
                        data.put("name", consultationEntity.getPatientName());
                        // 性别：1为男，其余为女
                        if (consultationEntity.getPatientSex() == 1) {
                            data.put("sex", "男");
                        } else {
                            data.put("sex", "女");
                        }
                        data.put("age", consultationEntity.getPatientAge().toString());
                        data.put("mobile_number", consultationEntity.getPatientPhone());
                        // A null id card becomes ""; the phone number and age are passed through
                        // unguarded.
                        data.put("id_card", consultationEntity.getPatientIdCard() == null ? "" : consultationEntity.getPatientIdCard());
                        data.put("from_hospital", StringUtil.isNotEmpty(consultationEntity.getDoctorHosName())?consultationEntity.getDoctorHosName():"");
                        data.put("from_dept",  StringUtil.isNotEmpty(consultationEntity.getDoctorDepName())?consultationEntity.getDoctorDepName():"");
                        data.put("from_doctor",  StringUtil.isNotEmpty(consultationEntity.getDoctorName())?consultationEntity.getDoctorName():"");
                        data.put("to_hospital",  StringUtil.isNotEmpty(consultationEntity.getExpertHosName())?consultationEntity.getExpertHosName():"");
                        data.put("to_doctor",  StringUtil.isNotEmpty(consultationEntity.getExpertName())?consultationEntity.getExpertName():"");
                        data.put("to_dept",  StringUtil.isNotEmpty(consultationEntity.getExpertDeptName())?consultationEntity.getExpertDeptName():"");
                        // Each case field is guarded by isNotEmpty, so null or empty history
                        // entries reach the template as empty strings.
                        data.put("mainsuit", StringUtil.isNotEmpty(patientCaseInfoEntity.getMainSuit())?patientCaseInfoEntity.getMainSuit():"");
                        data.put("past_history", StringUtil.isNotEmpty(patientCaseInfoEntity.getPastHistory())?patientCaseInfoEntity.getPastHistory():"");
                        data.put("present_history", StringUtil.isNotEmpty(patientCaseInfoEntity.getPresentHistory())?patientCaseInfoEntity.getPresentHistory():"");
                        data.put("medication_history", StringUtil.isNotEmpty(patientCaseInfoEntity.getMedicationHistory())?patientCaseInfoEntity.getMedicationHistory():"");
                        data.put("family_history", StringUtil.isNotEmpty(patientCaseInfoEntity.getFamilyHistory())?patientCaseInfoEntity.getFamilyHistory():"");
                        data.put("primary_diagno", StringUtil.isNotEmpty(patientCaseInfoEntity.getPrimaryDiagno())?patientCaseInfoEntity.getPrimaryDiagno():"");
                        data.put("consult_aim", StringUtil.isNotEmpty(patientCaseInfoEntity.getConsultAim())?patientCaseInfoEntity.getConsultAim():"");
                        data.put("treat_advice", StringUtil.isNotEmpty(patientCaseInfoEntity.getTreatAdvice())?patientCaseInfoEntity.getTreatAdvice():"");
                        // The date here is the case creation time down to seconds, unlike the
                        // day-only dates of the report and consent exports.
                        data.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(patientCaseInfoEntity.getCreateTime()));
                        try {
                            // The signature comes from the order's patient signature, not from a
                            // report, because an application form has no report.
                            patient_signature.put("content", WorderToNewWordUtils.inputStream2ByteArray(consultationEntity.getPatientSignature(), true));
                        } catch (Exception e) {
                            log.error("error input PatientSignature path:     " + e.getMessage());
                        }
                        if(patient_signature.get("content") == null){
                            data.put("patient_signature", "");
                        }else{
                            data.put("patient_signature", patient_signature);
                        }
                        response.setCharacterEncoding("utf-8");
                        response.setContentType("application/msword");
                        try {
                            // The same encoded millis_patientIdName.docx naming as the report
                            // export is used.
                            response.addHeader("Content-Disposition","attachment;filename="+URLEncoder.encode(new Date().getTime() + "_" + consultationEntity.getPatientId() + new String(consultationEntity.getPatientName()) + ".docx", "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            log.error("error convert UnsupportedEncodingException:" + e.getMessage());
                        }
                        writeWord(response, ConsultationConstant.CONSULATIONAPPLY_TEMPLATE_URL);
                    } else {
                        log.error("病例不存在");
                        // A missing case record still produces an application document, with every
                        // case-derived key blank.
                        putDataWhenNoPatientCase();
                        response.setCharacterEncoding("utf-8");
                        response.setContentType("application/msword");
                        response.addHeader("Content-Disposition","attachment;filename=no_PatientCase.docx");
                        writeWord(response, ConsultationConstant.CONSULATIONAPPLY_TEMPLATE_URL);
                    }
                } else {
                    log.error("患者不存在");
                    putDataWhenNoPatient();
                    response.setCharacterEncoding("utf-8");
                    response.setContentType("application/msword");
                    response.addHeader("Content-Disposition","attachment;filename=no_Patient.docx");
                    writeWord(response, ConsultationConstant.CONSULATIONAPPLY_TEMPLATE_URL);
                }
            } else {
                log.error("订单不存在");
                putDataWhenNoConsultationEntity();
                response.setCharacterEncoding("utf-8");
                response.setContentType("application/msword");
                response.addHeader("Content-Disposition","attachment;filename=no_orderId.docx");
                writeWord(response, ConsultationConstant.CONSULATIONAPPLY_TEMPLATE_URL);
            }
        } catch (Exception e) {
            log.error("================导出会诊申请出现异常===============" + e.getMessage() + "     " + e.getCause());
        }
    }

    /**
     * @description: 单个导出知情同意书
     */
    public void exportAgreeWord(Long id, HttpServletResponse response) {
        // Single consent-form export. It runs the same order, patient and case checks as
        // expConApply, then either forwards an uploaded consent image or fills the consent
        // template.
        initData();
        try {
            // 根据业务，判断数据是否存在，每一步都存入数据
            if (isExistConsultationEntity(id)) {
                if (isExistPatient(consultationEntity.getPatientId())) {
                    if (isExistPatientCase(consultationEntity.getCaseId())) {
                        // An uploaded consent image takes priority. The response is named .png and
                        // DownloadImg.download sends the image taken from the URL, so the template
                        // is skipped.
                        if (StringUtil.isNotEmpty(consultationEntity.getPatientInformedConsentUrl())) {
                            response.setCharacterEncoding("utf-8");
                            response.setContentType("application/msword");
                            try {
                                response.addHeader("Content-Disposition","attachment;filename="+URLEncoder.encode(new Date().getTime() + "_" + consultationEntity.getPatientId() + new String(consultationEntity.getPatientName()) + ".png", "UTF-8"));
                            } catch (UnsupportedEncodingException e) {
                                log.error("error convert UnsupportedEncodingException:" + e.getMessage());
                            }
                            // 下载图片,根据url下载图片
                            DownloadImg.download(consultationEntity.getPatientInformedConsentUrl(), response);
                        } else {
                            // 获取模板中指定占位数据，然后对其进行赋值
                            data.put("name", consultationEntity.getPatientName());
                            // 性别：1为男，其余为女
                            if (consultationEntity.getPatientSex() == 1) {
                                data.put("sex", "男");
                            } else {
                                data.put("sex", "女");
                            }
                            data.put("age", consultationEntity.getPatientAge().toString());
                            data.put("mobile_number", consultationEntity.getPatientPhone());
                            data.put("from_hospital", consultationEntity.getDoctorHosName());
                            data.put("from_dept", consultationEntity.getDoctorDepName());
                            // The primary diagnosis comes from the case record, which the case
                            // check above guarantees is present.
                            data.put("primary_diagno", patientCaseInfoEntity.getPrimaryDiagno());
                            // The consent date is the order creation time at day precision, not
                            // the case or report time.
                            data.put("date", new SimpleDateFormat("yyyy-MM-dd").format(consultationEntity.getCreateTime()));
                            // from_hosp and f_hosp hold fixed consent paragraphs with the
                            // requesting hospital name inserted. By Java string concatenation, a
                            // null hospital name would appear as the text null.
                            data.put("from_hosp", "我们将应您（患者）的要求，向" + consultationEntity.getDoctorHosName() + "远程医学中心申请远程会诊服务，对方将尽快联系、协调相应科室的专家对您的病情进行会诊，给予专业、精准的治疗建议，以节省您宝贵的时间和费用。依据国家相关规定，会诊申请方（医疗机构）需向患者及其家属详细告知并签署知情同意书。");
                            data.put("f_hosp", consultationEntity.getDoctorHosName() + "远程医学中心在接受会诊请求后，如非点名专家，一般于48小时内为您确定专家和会诊时间。患者或家属尽量不要在会诊前随意更换专家。如患者要求点名专家会诊，预约时间可能超过48小时。若点名会诊专家因临时出差、出国、会议或其他原因无法按期会诊，远程中心将及时告知医生询问患者及家属是否需要更换其他专家。若患者及家属仍要坚持等待点名的专家时，在等待期间，患者出现病情加重、死亡等不可预见的意外情况，院方及" + consultationEntity.getDoctorHosName() + "远程医学中心将不承担责任。");
                            // Maps the signer relationship code through the
                            // PatientSignerRelationshipEnum values to 本人 (self), 夫妻 (spouse), 父母
                            // (parent) or 子女 (child), and any other code to 其他 (other). If any
                            // exception is thrown while comparing, it is logged as an empty
                            // relationship and the value also falls back to 其他.
                            try {
                                // 签字人与患者的关系
                                if (consultationEntity.getPatientSignerRelationship() == PatientSignerRelationshipEnum.ONESELF.getValue().intValue()) {
                                    data.put("relation_ship", "本人");
                                } else if (consultationEntity.getPatientSignerRelationship() == PatientSignerRelationshipEnum.SPOUSE.getValue().intValue()) {
                                    data.put("relation_ship", "夫妻");
                                } else if (consultationEntity.getPatientSignerRelationship() == PatientSignerRelationshipEnum.PARENT.getValue().intValue()) {
                                    data.put("relation_ship", "父母");
                                } else if (consultationEntity.getPatientSignerRelationship() == PatientSignerRelationshipEnum.CHILDREN.getValue().intValue()) {
                                    data.put("relation_ship", "子女");
                                } else {
                                    data.put("relation_ship", "其他");
                                }
                            } catch (Exception e) {
                                log.info("==========亲属关系为空===============默认添加为其他: " + e.getMessage());
                                data.put("relation_ship", "其他");
                            }

                            // Same signature handling as the application form: the order's patient
                            // signature, with "" when no bytes were obtained.
                            try {
                                // 患者电子签名照
                                patient_signature.put("content", WorderToNewWordUtils.inputStream2ByteArray(consultationEntity.getPatientSignature(), true));
                            } catch (Exception e) {
                                log.error("error input PatientSignature path:     " + e.getMessage());
                            }
                            if(patient_signature.get("content") == null){
                                data.put("patient_signature", "");
                            }else{
                                data.put("patient_signature", patient_signature);
                            }

                            response.setCharacterEncoding("utf-8");
                            response.setContentType("application/msword");
                            try {
                                // The filled consent document is named millis_patientIdName.docx
                                // and encoded like the other exports.
                                response.addHeader("Content-Disposition","attachment;filename="+URLEncoder.encode(new Date().getTime() + "_" + consultationEntity.getPatientId() + new String(consultationEntity.getPatientName()) + ".docx", "UTF-8"));
                            } catch (UnsupportedEncodingException e) {
                                log.error("error convert UnsupportedEncodingException:" + e.getMessage());
                            }
                            writeWord(response, ConsultationConstant.CONAGREE_TEMPLATE_URL);
                        }
                    } else {
                        log.error("病历不存在");
                        // The case record is missing, so the consent template gets the order data
                        // with blank case fields.
                        putDataWhenNoPatientCase();
                        response.setCharacterEncoding("utf-8");
                        response.setContentType("application/msword");
                        response.addHeader("Content-Disposition","attachment;filename=no_Patient.docx");
                        writeWord(response, ConsultationConstant.CONAGREE_TEMPLATE_URL);
                    }
                } else {
                    log.error("患者不存在");
                    putDataWhenNoPatient();
                    response.setCharacterEncoding("utf-8");
                    response.setContentType("application/msword");
                    response.addHeader("Content-Disposition","attachment;filename=no_Patient.docx");
                    writeWord(response, ConsultationConstant.CONAGREE_TEMPLATE_URL);
                }
            } else {
                log.error("订单不存在");
                putDataWhenNoConsultationEntity();
                response.setCharacterEncoding("utf-8");
                response.setContentType("application/msword");
                response.addHeader("Content-Disposition","attachment;filename=no_orderId.docx");
                writeWord(response, ConsultationConstant.CONAGREE_TEMPLATE_URL);
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.error("================导出知情同意书出现异常===============" + e.getMessage() + "     " + e.getCause());
        }
    }

    /**
     * @description: 批量导出远程会诊报告单
     * @param: [ids, response]
     */
    public void expConReports(String ids, HttpServletResponse response) {
        // Batch report export. Every document goes into basePath and respClient sends one zip at
        // the end. Ids are parsed with Long.valueOf, and there is no catch here, so a non-numeric
        // id throws NumberFormatException out of this method.
        log.info("ids:" + ids);
        if (StringUtil.isEmpty(ids)) {
            log.info("批量导出,没有符合条件订单");
            // An empty id string still produces a zip: initData, then a single no-order document,
            // then respClient.
            initData();
            // 写入空信息，然后生成文档
            putDataWhenNoConsultationEntity();
            mutiWriteWord(ConsultationConstant.CONSULATION_TEMPLATE_URL);
            respClient(response);
            return;
        }
        log.info("进入批量导出会诊报告");

        // Example: ids 3,5 gives two iterations. Calling initData at the top of each iteration
        // keeps order 3's fields out of order 5's document.
        List<String> idList = Arrays.asList(ids.split(","));
        for(int i = 0; i < idList.size(); i++){
            Long id = Long.valueOf(idList.get(i));
            initData();
            // 根据业务，判断数据是否存在，每一步都存入数据
            if (isExistConsultationEntity(id)) {
                if (isExistPatient(consultationEntity.getPatientId())) {
                    if (isExistConsultationReport(consultationEntity.getViewId())) {
                        // Logs the photo field before deciding between downloading images and
                        // rendering the template.
                        log.info("picUrl:     " + consultationReportEntity.getPhotoReport());
                        if (StringUtil.isNotEmpty(consultationReportEntity.getPhotoReport())) {
                            //将照片下载下来
                            String reportPhotoStr = consultationReportEntity.getPhotoReport();
                            String[] reportPhoto = reportPhotoStr.split(",");
                            List<String> reportPhotoList = Arrays.asList(reportPhoto);
                            for (String repPhoto : reportPhotoList) {
                                // Each downloaded photo is saved as millis, underscore, patient id
                                // and the sanitized patient name. The millisecond value read at
                                // each iteration is what separates the names of several photos of
                                // one report.
                                String fileName = new Date().getTime() + "_" + consultationEntity.getPatientId() + toFileNamePart(new String(consultationEntity.getPatientName()));
                                // 网络流文件下载
                                DownloadImg.downloadImgByNet(repPhoto, basePath, fileName);
                            }
                        }else {
                            // 获取模板中指定占位数据，然后对其进行赋值
                            data.put("name", consultationEntity.getPatientName());
                            // 性别：1为男，其余为女
                            if (consultationEntity.getPatientSex() == 1) {
                                data.put("sex", "男");
                            } else {
                                data.put("sex", "女");
                            }
                            // Unlike the single report export, these order fields are put without
                            // isNotEmpty guards, so null values go into data as null.
                            data.put("age", consultationEntity.getPatientAge().toString());
                            data.put("mobile_number", consultationEntity.getPatientPhone());
                            data.put("id_card", consultationEntity.getPatientIdCard() == null ? "" : consultationEntity.getPatientIdCard());
                            data.put("from_hospital", consultationEntity.getDoctorHosName());
                            data.put("from_dept", consultationEntity.getDoctorDepName());
                            data.put("from_doctor", consultationEntity.getDoctorName());
                            data.put("to_hospital", consultationEntity.getExpertHosName());
                            data.put("to_doctor", consultationEntity.getExpertName());
                            data.put("to_dept", consultationEntity.getExpertDeptName());
                            // The opinion is the report's treatment plan, put unguarded here.
                            data.put("opinion", consultationReportEntity.getTreatPlan());
                            // The report creation time is formatted to day precision, as in the
                            // single export.
                            data.put("date", new SimpleDateFormat("yyyy-MM-dd").format(consultationReportEntity.getCreateTime()));
                            // type:会诊模式
                            data.put("type", "远程门诊");
                            data.put("begin_time", StringUtil.isNotEmpty(consultationEntity.getBeginTime())?consultationEntity.getBeginTime():"");
                            data.put("finish_time",StringUtil.isNotEmpty(consultationEntity.getFinishTime())?consultationEntity.getFinishTime():"");
                            // order_view_id:会诊订单号
                            data.put("order_view_id", consultationEntity.getViewId());
                            // main_suit is added only when the case record exists.
                            if (isExistPatientCase(consultationEntity.getCaseId())) {
                                data.put("main_suit", patientCaseInfoEntity.getMainSuit());
                            }
                            // The report signature bytes are loaded as in expConReport; any
                            // failure leaves content unset.
                            try {
                                // 报告签名照
                                patient_signature.put("content", WorderToNewWordUtils.inputStream2ByteArray(consultationReportEntity.getSignature(), true));
                            } catch (Exception e) {
                                log.error("error input PatientSignature path:     " + e.getMessage());
                            }

                            if(patient_signature.get("content") == null){
                                data.put("patient_signature", "");
                            }else{
                                data.put("patient_signature", patient_signature);
                            }
                            // word在本地重新生成
                            mutiWriteWord1(ConsultationConstant.CONSULATION_TEMPLATE_URL);
                        }
                    } else {
                        log.error("报告不存在");
                        putDataWhenNoReport();
                        // Orders with a patient are saved with the name_viewId naming of
                        // mutiWriteWord1, while the no-patient and no-order branches below keep
                        // the timestamp naming of mutiWriteWord.
                        mutiWriteWord1(ConsultationConstant.CONSULATION_TEMPLATE_URL);
                    }
                } else {
                    log.error("患者不存在");
                    putDataWhenNoPatient();
                    mutiWriteWord(ConsultationConstant.CONSULATION_TEMPLATE_URL);
                }
            } else {
                log.error("订单不存在");
                putDataWhenNoConsultationEntity();
                mutiWriteWord(ConsultationConstant.CONSULATION_TEMPLATE_URL);
            }
        }

        // Runs once after the loop, so every document of the batch, and any downloaded photos, go
        // out in one archive.
        respClient(response);
    }

    /**
     * @description: 批量导出远程会诊申请单
     * @param: [ids, response]
     */
    public void expConApplys(String ids, HttpServletResponse response) {
        // Batch application export. An exception anywhere in the loop or in respClient is caught
        // at the end, which also skips the remaining ids and the zip response. An empty id string
        // splits into one empty element, so Long.valueOf throws at once and nothing is sent.
        try {
            List<String> idList = Arrays.asList(ids.split(","));
            for (int i = 0; i < idList.size(); i++) {
                Long id = Long.valueOf(idList.get(i));
                initData();

                // 根据业务，判断数据是否存在，每一步都存入数据
                if (isExistConsultationEntity(id)) {
                    if (isExistPatient(consultationEntity.getPatientId())) {
                        if (isExistPatientCase(consultationEntity.getCaseId())) {
                            // type:会诊模式
                            data.put("type", "远程门诊");
                            data.put("name", consultationEntity.getPatientName());
                            // 性别：1为男，其余为女
                            if (consultationEntity.getPatientSex() == 1) {
                                data.put("sex", "男");
                            } else {
                                data.put("sex", "女");
                            }
                            // Unlike the single application export, these order and case fields
                            // are put without isNotEmpty guards, so null values reach data
                            // unchanged.
                            data.put("age", consultationEntity.getPatientAge().toString());
                            data.put("mobile_number", consultationEntity.getPatientPhone());
                            data.put("id_card", consultationEntity.getPatientIdCard() == null ? "" : consultationEntity.getPatientIdCard());
                            data.put("from_hospital", consultationEntity.getDoctorHosName());
                            data.put("from_dept", consultationEntity.getDoctorDepName());
                            data.put("from_doctor", consultationEntity.getDoctorName());
                            data.put("to_hospital", consultationEntity.getExpertHosName());
                            data.put("to_doctor", consultationEntity.getExpertName());
                            data.put("to_dept", consultationEntity.getExpertDeptName());
                            data.put("mainsuit", patientCaseInfoEntity.getMainSuit());
                            data.put("past_history", patientCaseInfoEntity.getPastHistory());
                            data.put("present_history", patientCaseInfoEntity.getPresentHistory());
                            data.put("medication_history", patientCaseInfoEntity.getMedicationHistory());
                            data.put("family_history", patientCaseInfoEntity.getFamilyHistory());
                            data.put("primary_diagno", patientCaseInfoEntity.getPrimaryDiagno());
                            data.put("consult_aim", patientCaseInfoEntity.getConsultAim());
                            data.put("treat_advice", patientCaseInfoEntity.getTreatAdvice());
                            // As in expConApply, the case creation time is formatted down to
                            // seconds.
                            data.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(patientCaseInfoEntity.getCreateTime()));
                            try {
                                // The order's patient signature supplies the picture bytes; any
                                // failure is logged and leaves content unset.
                                patient_signature.put("content", WorderToNewWordUtils.inputStream2ByteArray(consultationEntity.getPatientSignature(), true));
                            } catch (Exception e) {
                                log.error("error input PatientSignature path:     " + e.getMessage());
                            }
                            if(patient_signature.get("content") == null){
                                data.put("patient_signature", "");
                            }else{
                                data.put("patient_signature", patient_signature);
                            }
                            // Every branch in this loop uses the timestamp naming of
                            // mutiWriteWord.
                            mutiWriteWord(ConsultationConstant.CONSULATIONAPPLY_TEMPLATE_URL);
                        } else {
                            log.error("病例不存在");
                            putDataWhenNoPatientCase();
                            mutiWriteWord(ConsultationConstant.CONSULATIONAPPLY_TEMPLATE_URL);
                        }
                    } else {
                        log.error("患者不存在");
                        putDataWhenNoPatient();
                        mutiWriteWord(ConsultationConstant.CONSULATIONAPPLY_TEMPLATE_URL);
                    }
                } else {
                    log.error("订单不存在");
                    putDataWhenNoConsultationEntity();
                    mutiWriteWord(ConsultationConstant.CONSULATIONAPPLY_TEMPLATE_URL);
                }
            }

            // The zip is streamed only when the whole loop finished without an exception.
            respClient(response);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("================批量导出会诊申请单出现异常===============" + e.getMessage() + "     " + e.getCause());
        }
    }

    /**
     * @description: 批量导出知情同意书
     * @param: [ids, response]
     */
    public void expAgreeWords(String ids, HttpServletResponse response) {
        // Batch consent export. Per id it either downloads the uploaded consent image into
        // basePath or renders the consent template there, and one zip is sent at the end. Errors
        // are handled as in expConApplys.
        try {
            List<String> idList = Arrays.asList(ids.split(","));
            for (int i = 0; i < idList.size(); i++) {
                Long id = Long.valueOf(idList.get(i));
                initData();
                // 根据业务，判断数据是否存在，每一步都存入数据
                if (isExistConsultationEntity(id)) {
                    if (isExistPatient(consultationEntity.getPatientId())) {
                        if (isExistPatientCase(consultationEntity.getCaseId())) {
                            // As in the single export, an uploaded consent image URL replaces the
                            // rendered document.
                            if (StringUtil.isNotEmpty(consultationEntity.getPatientInformedConsentUrl())) {
                                // The image file name is millis_patientId followed by the
                                // sanitized patient name.
                                String fileName = new Date().getTime() + "_" + consultationEntity.getPatientId() + toFileNamePart(new String(consultationEntity.getPatientName()));
                                // 网络流文件下载
                                DownloadImg.downloadImgByNet(consultationEntity.getPatientInformedConsentUrl(), basePath, fileName);
                            } else {
                                // 获取模板中指定占位数据，然后对其进行赋值
                                data.put("name", consultationEntity.getPatientName());
                                // 性别：1为男，其余为女
                                if (consultationEntity.getPatientSex() == 1) {
                                    data.put("sex", "男");
                                } else {
                                    data.put("sex", "女");
                                }
                                // The age is converted with toString, so a null age throws
                                // NullPointerException, and the outer catch ends the batch.
                                data.put("age", consultationEntity.getPatientAge().toString());
                                data.put("mobile_number", consultationEntity.getPatientPhone());
                                data.put("from_hospital", consultationEntity.getDoctorHosName());
                                data.put("from_dept", consultationEntity.getDoctorDepName());
                                data.put("primary_diagno", patientCaseInfoEntity.getPrimaryDiagno());
                                // The date is the order creation time at day precision, matching
                                // the single consent export.
                                data.put("date", new SimpleDateFormat("yyyy-MM-dd").format(consultationEntity.getCreateTime()));
                                // The consent paragraphs embed the requesting hospital name, as in
                                // exportAgreeWord.
                                data.put("from_hosp", "我们将应您（患者）的要求，向" + consultationEntity.getDoctorHosName() + "远程医学中心申请远程会诊服务，对方将尽快联系、协调相应科室的专家对您的病情进行会诊，给予专业、精准的治疗建议，以节省您宝贵的时间和费用。依据国家相关规定，会诊申请方（医疗机构）需向患者及其家属详细告知并签署知情同意书。");
                                data.put("f_hosp", "" + consultationEntity.getDoctorHosName() + "远程医学中心在接受会诊请求后，如非点名专家，一般于48小时内为您确定专家和会诊时间。患者或家属尽量不要在会诊前随意更换专家。如患者要求点名专家会诊，预约时间可能超过48小时。若点名会诊专家因临时出差、出国、会议或其他原因无法按期会诊，远程中心将及时告知医生询问患者及家属是否需要更换其他专家。若患者及家属仍要坚持等待点名的专家时，在等待期间，患者出现病情加重、死亡等不可预见的意外情况，院方及" + consultationEntity.getDoctorHosName() + "远程医学中心将不承担责任。");
                                // Uses the same relationship mapping and the same fallback to 其他
                                // as the single consent export.
                                try {
                                    // 签字人与患者的关系
                                    if (consultationEntity.getPatientSignerRelationship() == PatientSignerRelationshipEnum.ONESELF.getValue().intValue()) {
                                        data.put("relation_ship", "本人");
                                    } else if (consultationEntity.getPatientSignerRelationship() == PatientSignerRelationshipEnum.SPOUSE.getValue().intValue()) {
                                        data.put("relation_ship", "夫妻");
                                    } else if (consultationEntity.getPatientSignerRelationship() == PatientSignerRelationshipEnum.PARENT.getValue().intValue()) {
                                        data.put("relation_ship", "父母");
                                    } else if (consultationEntity.getPatientSignerRelationship() == PatientSignerRelationshipEnum.CHILDREN.getValue().intValue()) {
                                        data.put("relation_ship", "子女");
                                    } else {
                                        data.put("relation_ship", "其他");
                                    }
                                } catch (Exception e) {
                                    log.info("==========亲属关系为空===============默认添加为其他: " + e.getMessage());
                                    data.put("relation_ship", "其他");
                                }

                                // Patient signature bytes are loaded as in exportAgreeWord;
                                // failures leave content unset.
                                try {
                                    // 患者电子签名照
                                    patient_signature.put("content", WorderToNewWordUtils.inputStream2ByteArray(consultationEntity.getPatientSignature(), true));
                                } catch (Exception e) {
                                    log.error("error input PatientSignature path:     " + e.getMessage());
                                }
                                if(patient_signature.get("content") == null){
                                    data.put("patient_signature", "");
                                }else{
                                    data.put("patient_signature", patient_signature);
                                }
                                // The filled consent document is written with the timestamp naming
                                // of mutiWriteWord.
                                mutiWriteWord(ConsultationConstant.CONAGREE_TEMPLATE_URL);
                            }
                        } else {
                            log.error("病历不存在");
                            putDataWhenNoPatientCase();
                            mutiWriteWord(ConsultationConstant.CONAGREE_TEMPLATE_URL);
                        }
                    } else {
                        log.error("患者不存在");
                        putDataWhenNoPatient();
                        mutiWriteWord(ConsultationConstant.CONAGREE_TEMPLATE_URL);
                    }
                } else {
                    log.error("订单不存在");
                    putDataWhenNoConsultationEntity();
                    mutiWriteWord(ConsultationConstant.CONAGREE_TEMPLATE_URL);
                }
            }
            // Sends the zip of all consent documents and images, then removes the temporary
            // directory.
            respClient(response);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("================批量导出知情同意书出现异常===============" + e.getMessage() + "     " + e.getCause());
        }
    }

    /**
     * @description: 根据条件查询订单id，并批量导出会诊报告
     */
    public void mutiImportConsultationReportWordSearch(Long docId, String search, Integer type, String beginTime, String endTime, Integer isSponsor, String ids, HttpServletResponse response) {
        // 判断ids是否为空
        if (!ids.equals("")) {
            // A non-empty id string skips the search entirely and is exported as given.
            expConReports(ids, response);
        } else {
            // 补全起止时间
            if (!beginTime.equals("")) {
                // The dates are widened to whole days: 00:00:00 is appended to a begin date and
                // 23:59:59 to an end date, so both end days are fully covered by the query.
                beginTime += " 00:00:00";
            }
            if (!endTime.equals("")) {
                endTime += " 23:59:59";
            }
            String ids1 = "";
            // The query runs only when isSponsor equals 2. For any other value ids1 stays empty,
            // and expConReports produces the single no-order document.
            if (isSponsor == 2) {
                // Fetches this doctor's orders that match the search, type and time range and have
                // the FINISH order status.
                List<ConsultationEntity> consultationEntityList = consultationService.queryConsultationEntityList(docId, search, type, beginTime, endTime, OrderStatusEnum.FINISH.getValue());
                if (consultationEntityList != null) {
                    for (ConsultationEntity consultationEntity : consultationEntityList) {
                        ConsultationReportEntity consultationReportEntity = consultationReportService.queryConsultationReportEntityByViewId(consultationEntity.getViewId());
                        // Collects the ids of finished orders whose report is missing or not in
                        // the online status.
                        if (consultationReportEntity == null || consultationReportEntity.getStatus() != ReportConstant.STATUS_REPORT_ONLINE.intValue()) {
                            ids = ids + consultationEntity.getId() + ",";
                        }
                    }
                    // ids is empty on entry to this branch, so it holds only the collected ids.
                    // Example: orders 4 and 9 give 4,9, and removing the last character leaves
                    // 4,9.
                    if (ids.length()>0) {
                        ids1 = ids.substring(0, ids.length() - 1);
                    }
                }
            }
            expConReports(ids1, response);
        }
    }

    /**
     * 下载网络图片并生成压缩包输出
     *
     * @param response
     * @param files
     */
    public void download(HttpServletResponse response,String[] files) {
		    // Streams each URL in files into the response as one zip entry, with the archive named
		    // image.zip. expConReport calls this when a report stores photos instead of report
		    // fields.
		    log.info("开始下载图片(download)");
            try {
                String downloadFilename = "image.zip";
                // 编码
                downloadFilename = URLEncoder.encode(downloadFilename, "UTF-8");
                response.setContentType("application/octet-stream");
                response.setHeader("Content-Disposition", "attachment;filename=" + downloadFilename);

                // Closing the ZipOutputStream writes the end of the archive and closes the servlet
                // stream. Entries go straight to the response, so an error partway through leaves
                // a partial archive already sent.
                try (ZipOutputStream zos = new ZipOutputStream(response.getOutputStream())) {
                    // Entry names add i to the millisecond time numerically before the text is
                    // joined. At 1700000000000, entries 0 and 1 become 1700000000000.jpg and
                    // 1700000000001.jpg, and .jpg is used whatever the image type is.
                    for (int i = 0; i < files.length; i++) {
                        // 下载路径
                        URL url = new URL(files[i]);
                        // 在压缩包中创建文件
                        zos.putNextEntry(new ZipEntry(new Date().getTime() + i + ".jpg"));
                        // 建立连接
                        try (InputStream fis = url.openConnection().getInputStream()) {
                            //输出
                            byte[] buffer = new byte[1024];
                            // Each image is copied in 1024-byte chunks. Its connection stream is
                            // closed by try-with-resources before the next URL is opened.
                            int r = 0;
                            while ((r = fis.read(buffer)) != -1) {
                                zos.write(buffer, 0, r);
                            }
                        }
                    }
                    // Flushes the last compressed bytes before try-with-resources closes the
                    // archive.
                    zos.flush();
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
    }

}
