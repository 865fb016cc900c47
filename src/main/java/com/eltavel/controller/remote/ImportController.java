/*
 * GET endpoints that export consultation documents as Word files. Each handler passes an id, or
 * one string of ids for a batch, together with the servlet response to
 * ImportConsultationWordManager. The handlers return void and write nothing themselves, so
 * whatever the client receives comes from the manager's writes to that response. Single exports
 * cover the report, the apply form and the consent form. Batch exports cover reports and apply
 * forms.
 */
package com.eltavel.controller.remote;

import com.eltavel.controller.BaseController;
import com.eltavel.manage.consultation.ImportConsultationWordManager;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(description = "导出Word")
@RestController
@RequestMapping("/api/v1/remote/manageImportWord")
public class ImportController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(ImportController.class);

    @Autowired
    private ImportConsultationWordManager importConsultationWordManager;

    /**
     * SuperImportController exposes the same single report export under its own base path.
     */
    @ApiOperation("导出远程会诊报告单")
    @GetMapping("/importConsultationReportWord")
    public void importConsultationWord(@RequestParam("id")Long id, HttpServletResponse response){
        importConsultationWordManager.expConReport(id,response);
    }

    @ApiOperation("导出会诊申请单")
    @GetMapping("/imp/importConsultationApplyWord")
    public void importConsultationApplyWord(@RequestParam("id")Long id,HttpServletResponse response){
        importConsultationWordManager.expConApply(id,response);
    }
    @ApiOperation("导出知情同意书")
    @GetMapping("/exp/exportAgreeWord")
    public void exportAgreeWord(@RequestParam("id")Long id, HttpServletResponse response){
        importConsultationWordManager.exportAgreeWord(id,response);
    }
    @ApiOperation("批量导出会诊报告单")
    @GetMapping("/impsReport/mutiImportConsultationReportWord")
    public void mutiImportConsultationReportWord(@RequestParam("ids")String ids, HttpServletResponse response){
        importConsultationWordManager.expConReports(ids,response);
    }
    @ApiOperation("批量导出会诊申请单")
    @GetMapping("/impsConsultation/mutiImportConsultationWord")
    public void mutiImportConsultationWord(@RequestParam("ids")String ids, HttpServletResponse response)
    {
        importConsultationWordManager.expConApplys(ids,response);
    }
}
