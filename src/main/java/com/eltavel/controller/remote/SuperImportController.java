/*
 * GET export endpoints for the super manager, which mostly pass an id or an id string with the
 * servlet response straight to ImportConsultationWordManager. Besides the single and batch Word
 * exports that ImportController also offers, this adds batch consent forms and a filtered batch
 * export of orders without reports. It also adds an Excel export of the admin order list, which
 * goes through ConsultationManager instead. Every handler returns void, so output reaches the
 * client only through what the managers write into the response.
 */
package com.eltavel.controller.remote;

import com.eltavel.manage.consultation.ConsultationManager;
import com.eltavel.manage.consultation.ImportConsultationWordManager;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletResponse;

import org.apache.ibatis.annotations.Param;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(description = "超管导出")
@RestController
@RequestMapping("/api/v1/remote/superImportWord")
public class SuperImportController {

    private static final Logger log = LoggerFactory.getLogger(SuperImportController.class);
    @Autowired
    private ImportConsultationWordManager importConsultationWordManager;

    @Autowired
    private ConsultationManager consultationManager;

    @ApiOperation("导出会诊申请单")
    @GetMapping("/imp/importConsultationApplyWord")
    public void importConsultationApplyWord(@RequestParam("id")Long id,HttpServletResponse response){
        // The apply, consent and batch sub-paths match ImportController's, so a client switches
        // between the two only by the base path.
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

    /**
     * 批量导出知情同意书
     * @param ids
     * @param response
     */
    @ApiOperation("批量导出知情同意书")
    @GetMapping("/expsAgreeWords/expsAgreeWord")
    public void expsAgreeWord(@RequestParam("ids")String ids, HttpServletResponse response){
        // The batch consent form export is offered only on this controller.
        importConsultationWordManager.expAgreeWords(ids,response);
    }

    @ApiOperation("批量导出会诊订单,无会诊报告")
    @GetMapping("/impsReport/mutiImportConsultationReportWordSearch")
    public void mutiImportConsultationReportWordSearch(
                                               @RequestParam(value = "docId",required = false,defaultValue = "0")Long docId,
                                               @RequestParam(value = "search",required = false,defaultValue = "")String search,
                                               @RequestParam(value = "type",required = false,defaultValue = "0")Integer type,
                                               @RequestParam(value = "beginTime",required = false,defaultValue = "")String beginTime,
                                               @RequestParam(value = "endTime",required = false,defaultValue = "")String endTime,
                                               @RequestParam(value = "isSponsor",required = false,defaultValue = "0")Integer isSponsor,
                                               @RequestParam(value = "ids",required = false,defaultValue = "")String ids,
                                               HttpServletResponse response
    ){
        // Every filter has a default: docId, type and isSponsor fall back to 0, while search,
        // beginTime, endTime and ids fall back to empty strings. Spring applies a default when the
        // parameter is missing or empty, so none of these reach the manager as null.
        importConsultationWordManager.mutiImportConsultationReportWordSearch(docId,search,type,beginTime,endTime,isSponsor,ids,response);
    }

    /**
     * 导出excel-数据管理_订单列表
     */
    @ApiOperation("导出EXCEL-数据管理_订单列表")
    @GetMapping("/Admin/exportExcel")
    public void exportExcel(@Param("ids")String ids, HttpServletResponse response,
                            @RequestParam(value = "search",required = false)String search,
                            @RequestParam(value = "type",required = false)Integer type,
                            @RequestParam(value = "status",required = false)Integer status,
                            @RequestParam(value = "beginTime",required = false)String beginTime,
                            @RequestParam(value = "endTime",required = false)String endTime,
                            @RequestParam(value = "hospitalId", defaultValue = "0") Integer hospitalId) {
        // search, type, status, beginTime and endTime have no defaults and may arrive as null.
        // Only hospitalId falls back to 0.
        consultationManager.exportAdminOrderExcel(ids,response,search,type,status,beginTime,endTime,hospitalId);
    }

    @ApiOperation("导出远程会诊报告单")
    @GetMapping("/importConsultationReportWord")
    public void importConsultationWord(@RequestParam("id")Long id, HttpServletResponse response){
        // Same report export as ImportController's importConsultationReportWord, reached through
        // this controller's base path.
        importConsultationWordManager.expConReport(id,response);
    }
}
