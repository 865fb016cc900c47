/*
 * Builds an xls workbook from a title row and a string table with Apache POI HSSF, and writes it
 * as a download attachment into a servlet response. getHSSFWorkbook can be called repeatedly with
 * the same workbook to add several sheets before downLoadExcel sends it.
 */
package com.eltavel.util;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Excel（xls）导出工具类
 */
public class ExcelUtils {

    private static final Logger log = LoggerFactory.getLogger(ExcelUtils.class);

    /**
     * 在 wb 中新建名为 sheetName 的工作表：第一行为标题，其后每行为 values 的一行；wb 为 null 时新建工作簿
     */
    public static HSSFWorkbook getHSSFWorkbook(String sheetName, String[] titles, String[][] values, HSSFWorkbook wb) {
        if (wb == null) {
            wb = new HSSFWorkbook();
        }
        // POI rejects a second sheet with a name the workbook already has, so repeated calls need
        // distinct sheet names.
        HSSFSheet sheet = wb.createSheet(sheetName);
        // One centered style is shared by all title cells, and data cells keep the default style.
        HSSFCellStyle style = wb.createCellStyle();
        style.setAlignment(HorizontalAlignment.CENTER);

        HSSFRow titleRow = sheet.createRow(0);
        for (int i = 0; i < titles.length; i++) {
            HSSFCell cell = titleRow.createCell(i);
            cell.setCellValue(titles[i]);
            cell.setCellStyle(style);
        }
        for (int i = 0; i < values.length; i++) {
            // Row 0 holds titles, so data row i lands at sheet row i + 1. With two data rows
            // getLastRowNum returns 2, and with none it returns 0.
            HSSFRow row = sheet.createRow(i + 1);
            for (int j = 0; j < values[i].length; j++) {
                // Rows may differ in length from titles and from each other, and every value is
                // written as text, so numbers never become numeric cells.
                row.createCell(j).setCellValue(values[i][j]);
            }
        }
        return wb;
    }

    /**
     * 以附件形式把工作簿写入响应，文件名按 UTF-8 编码
     */
    public static void downLoadExcel(String fileName, HttpServletResponse response, HSSFWorkbook wb) {
        try {
            response.setCharacterEncoding("UTF-8");
            response.setContentType("application/vnd.ms-excel;charset=UTF-8");
            // URLEncoder turns spaces into plus signs and Chinese characters into percent-escaped
            // UTF-8 bytes, so 报表.xls becomes %E6%8A%A5%E8%A1%A8.xls.
            response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(fileName, "UTF-8"));
            OutputStream outputStream = response.getOutputStream();
            wb.write(outputStream);
            // The stream is flushed but not closed, leaving that to the container.
            outputStream.flush();
        } catch (IOException e) {
            log.error("Excel导出失败: " + e.getMessage());
        }
    }
}
