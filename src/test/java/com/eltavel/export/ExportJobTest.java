/*
 * Integration tests for the Word, zip and Excel exports. Each test inserts cases, consultations
 * and reports with jdbc, downloads an export through MockMvc, and opens the bytes with POI or
 * ZipInputStream to check text, pictures and entry names. A loopback HttpServer started once for
 * the class serves the same 2x2 PNG for every path, so signature, photo and consent URLs all
 * resolve to bytes equal to PNG. Before each test a hospital record with id 3 is stubbed, matching
 * the doctor_hospital_id that order writes.
 */
package com.eltavel.export;

import com.eltavel.JobTestBase;
import com.sun.net.httpserver.HttpServer;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFPictureData;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/**
 * The Word, zip and Excel exports of /manageImportWord and /superImportWord, on orders inserted here; the
 * signature, report and consent images are served by a small HTTP server on loopback.
 */
class ExportJobTest extends JobTestBase {

    /**
     * Base paths of the two controllers; endpoint names are appended to them.
     */
    private static final String MANAGE = "/api/v1/remote/manageImportWord/";
    private static final String SUPER = "/api/v1/remote/superImportWord/";
    /**
     * Bytes the image server returns; set in startImageServer before any test runs.
     */
    private static byte[] PNG;
    private static HttpServer images;
    private static String imageUrl;

    @BeforeAll
    static void startImageServer() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        PNG = png.toByteArray();
        images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        images.createContext("/", exchange -> {
            // Content length is announced before the body is written.
            exchange.sendResponseHeaders(200, PNG.length);
            exchange.getResponseBody().write(PNG);
            exchange.close();
        });
        images.start();
        imageUrl = "http://127.0.0.1:" + images.getAddress().getPort() + "/";
    }

    @AfterAll
    static void stopImageServer() {
        // stop(0) closes the server without waiting for open exchanges.
        images.stop(0);
    }

    @BeforeEach
    void hospital() {
        Map<String, Object> organ = new LinkedHashMap<>();
        organ.put("id", 3);
        organ.put("appCode", "byh");
        stub("organs", organ);
    }

    @Test
    void reportWordIsFilledFromOrderCaseAndReport() throws Exception {
        // The third argument is the order status, not the age. The document shows 年龄：36 because
        // order stores patient_age 36, and sex 1 appears as 男.
        long id = order("V100", "张三", 40, null);
        report("V100", 1, "按时服药", null);

        // Values come from the consultation row, its case row (头痛) and the status-1 report (按时服药).
        MockHttpServletResponse response = download(MANAGE + "importConsultationReportWord?id=" + id);
        XWPFDocument doc = docx(response.getContentAsByteArray());
        String text = new XWPFWordExtractor(doc).getText();
        assertTrue(text.contains("会诊订单号：V100"), text);
        assertTrue(text.contains("患者姓名：张三") && text.contains("性别：男") && text.contains("年龄：36"), text);
        assertTrue(text.contains("申请医院：一院") && text.contains("会诊专家：王专家"), text);
        assertTrue(text.contains("主诉：头痛") && text.contains("会诊意见：按时服药"), text);
        // No ${ left means every placeholder in the template got a value.
        assertFalse(text.contains("${"), text);
        // The document must hold exactly one picture, equal to the served PNG.
        assertSignature(doc);
    }

    @Test
    void applyWordIsFilledFromOrderAndCase() throws Exception {
        long id = order("V200", "李四", 20, null);

        // The apply form must also carry the case fields: past history, diagnosis and aim.
        XWPFDocument doc = docx(download(MANAGE + "imp/importConsultationApplyWord?id=" + id).getContentAsByteArray());
        String text = new XWPFWordExtractor(doc).getText();
        assertTrue(text.contains("患者姓名：李四") && text.contains("主诉：头痛") && text.contains("既往史：高血压"), text);
        assertTrue(text.contains("初步诊断：偏头痛") && text.contains("会诊目的：明确诊断"), text);
        assertFalse(text.contains("${"), text);
        assertSignature(doc);
    }

    @Test
    void agreeWordIsFilledFromOrderAndCase() throws Exception {
        long id = order("V300", "赵六", 20, null);

        // Relationship code 302 stored by order appears as 夫妻, and the hospital name 一院 is filled
        // into the consent sentence.
        XWPFDocument doc = docx(download(SUPER + "exp/exportAgreeWord?id=" + id).getContentAsByteArray());
        String text = new XWPFWordExtractor(doc).getText();
        assertTrue(text.contains("患者姓名：赵六") && text.contains("签字人与患者关系：夫妻"), text);
        assertTrue(text.contains("初步诊断：偏头痛") && text.contains("向一院远程医学中心申请"), text);
        assertFalse(text.contains("${"), text);
        assertSignature(doc);
    }

    @Test
    void batchReportsComeAsOneZipWithPhotoReportsAsImages() throws Exception {
        long first = order("V401", "张三", 40, null);
        report("V401", 1, "休息", null);
        long second = order("V402", "李四", 40, null);
        // The second report has no text but two photo URLs, so it is exported as two images
        // instead of a document.
        report("V402", 1, null, imageUrl + "a.png," + imageUrl + "b.png");

        Map<String, byte[]> zip = unzip(download(SUPER + "impsReport/mutiImportConsultationReportWord?ids=" + first + "," + second));
        // Three entries: 张三_V401.docx plus the two images of V402.
        assertEquals(3, zip.size(), zip.keySet().toString());
        assertTrue(text(zip.get("张三_V401.docx")).contains("会诊意见：休息"));
        List<String> pictures = names(zip, ".png");
        assertEquals(2, pictures.size(), zip.keySet().toString());
        assertArrayEquals(PNG, zip.get(pictures.get(0)));
    }

    @Test
    void twoBatchExportsAtOnceEachGetOnlyTheirOwnOrder() throws Exception {
        long first = order("V411", "张三", 40, null);
        report("V411", 1, "休息", null);
        long second = order("V412", "李四", 40, null);
        report("V412", 1, "静养", null);

        // Two threads send the two single-order batch exports at the same time for ten rounds.
        // Each zip must hold exactly its own order's document.
        ExecutorService users = Executors.newFixedThreadPool(2);
        try {
            for (int round = 0; round < 10; round++) {
                Future<Map<String, byte[]>> mine = users.submit(() -> unzip(download(SUPER + "impsReport/mutiImportConsultationReportWord?ids=" + first)));
                Future<Map<String, byte[]>> theirs = users.submit(() -> unzip(download(SUPER + "impsReport/mutiImportConsultationReportWord?ids=" + second)));
                // keySet order is the zip entry order because unzip fills a LinkedHashMap.
                assertEquals(Arrays.asList("张三_V411.docx"), new ArrayList<>(mine.get().keySet()));
                assertEquals(Arrays.asList("李四_V412.docx"), new ArrayList<>(theirs.get().keySet()));
            }
        } finally {
            users.shutdown();
        }
    }

    @Test
    void batchApplyFormsComeAsOneZip() throws Exception {
        long first = order("V501", "张三", 20, null);
        long second = order("V502", "李四", 20, null);

        // Batch apply forms are named ending with _, the order id, _ and the patient name plus
        // .docx. Which of the two comes first is not assumed.
        Map<String, byte[]> zip = unzip(download(MANAGE + "impsConsultation/mutiImportConsultationWord?ids=" + first + "," + second));
        List<String> docs = names(zip, ".docx");
        assertEquals(2, docs.size(), zip.keySet().toString());
        assertTrue(docs.get(0).endsWith("_" + first + "_张三.docx") || docs.get(1).endsWith("_" + first + "_张三.docx"), docs.toString());
        for (String name : docs) {
            assertTrue(text(zip.get(name)).contains("既往史：高血压"));
        }
    }

    @Test
    void batchConsentsComeAsOneZipWithUploadedConsentAsImage() throws Exception {
        long filled = order("V601", "张三", 20, null);
        // The second order has an uploaded consent URL, so its entry is the image rather than a
        // filled document.
        long uploaded = order("V602", "李四", 20, imageUrl + "consent.png");

        Map<String, byte[]> zip = unzip(download(SUPER + "expsAgreeWords/expsAgreeWord?ids=" + filled + "," + uploaded));
        assertEquals(2, zip.size(), zip.keySet().toString());
        assertTrue(text(zip.get(names(zip, ".docx").get(0))).contains("患者姓名：张三"));
        assertArrayEquals(PNG, zip.get(names(zip, ".png").get(0)));
    }

    @Test
    void searchExportsTheExpertsFinishedOrdersThatHaveNoReport() throws Exception {
        order("V701", "张三", 40, null);
        order("V702", "李四", 40, null);
        report("V702", 1, "已写报告", null);
        order("V703", "王五", 30, null);
        order("V704", "孙七", 40, null);
        jdbc.update("UPDATE consultation SET expert_id = 9 WHERE view_id = 'V704'");

        Map<String, byte[]> zip = unzip(download(SUPER + "impsReport/mutiImportConsultationReportWordSearch?isSponsor=2&docId=8"));
        assertEquals(Arrays.asList("张三_V701.docx"), new ArrayList<>(zip.keySet()));
        // The opinion line is empty because V701 has no report.
        assertTrue(text(zip.get("张三_V701.docx")).contains("会诊意见：\n"));
    }

    @Test
    void excelListsTheGivenOrdersOrAllOrders() throws Exception {
        order("V801", "张三", 40, null);
        report("V801", 1, "休息", null);
        long second = order("V802", "李四", 20, imageUrl + "consent.png");
        // The second order's fees are set to NULL to check how the sheet renders them.
        jdbc.update("UPDATE consultation SET accompany_fee = NULL, amission_fee = NULL, price = NULL WHERE id = ?", second);

        // ids includes 987654, which matches no order, so only one data row follows the title row
        // and getLastRowNum is 1.
        HSSFSheet given = xls(download(SUPER + "Admin/exportExcel?ids=987654," + second));
        assertEquals(1, given.getLastRowNum());
        assertEquals("订单viewID", given.getRow(0).getCell(0).getStringCellValue());
        assertEquals("V802", given.getRow(1).getCell(0).getStringCellValue());
        assertEquals("李四", given.getRow(1).getCell(5).getStringCellValue());
        // Column 27 reads 有 for this order, which has a consent URL. Column 28 is the string null,
        // and this order has no report. Columns 16 and 18 show the NULL fees as 0元.
        assertEquals("有", given.getRow(1).getCell(27).getStringCellValue());
        assertEquals("null", given.getRow(1).getCell(28).getStringCellValue());
        assertEquals("0元", given.getRow(1).getCell(16).getStringCellValue());
        assertEquals("0元", given.getRow(1).getCell(18).getStringCellValue());

        // A search instead of ids lists matching orders. 张 matches only 张三, whose price 120 shows
        // as 120.00元 and whose report makes column 28 read 有.
        HSSFSheet all = xls(download(SUPER + "Admin/exportExcel?search=张"));
        assertEquals(1, all.getLastRowNum());
        assertEquals("V801", all.getRow(1).getCell(0).getStringCellValue());
        assertEquals("120.00元", all.getRow(1).getCell(18).getStringCellValue());
        assertEquals("有", all.getRow(1).getCell(28).getStringCellValue());

        HSSFSheet none = xls(download(SUPER + "Admin/exportExcel?search=无此人"));
        // With no match the sheet still has its title row, so getLastRowNum is 0.
        assertEquals(0, none.getLastRowNum());
        assertEquals("订单viewID", none.getRow(0).getCell(0).getStringCellValue());
    }

    @Test
    void missingOrdersDraftReportsPhotoReportsUploadedConsentsAndEmptySearches() throws Exception {
        // An unknown id still yields a document, named no_orderId.docx, with blank fields.
        MockHttpServletResponse missing = download(MANAGE + "importConsultationReportWord?id=99");
        assertTrue(missing.getHeader("Content-Disposition").contains("no_orderId.docx"));
        String text = new XWPFWordExtractor(docx(missing.getContentAsByteArray())).getText();
        assertTrue(text.contains("患者姓名：\n") && text.contains("会诊医院：\n"), text);

        long draft = order("V900", "王五", 40, null);
        // A report with status 2 is not used. The file is named no_Report.docx, and the opinion
        // stays empty while the order data is filled.
        report("V900", 2, "草稿", null);
        MockHttpServletResponse noReport = download(MANAGE + "importConsultationReportWord?id=" + draft);
        assertTrue(noReport.getHeader("Content-Disposition").contains("no_Report.docx"));
        text = new XWPFWordExtractor(docx(noReport.getContentAsByteArray())).getText();
        assertTrue(text.contains("患者姓名：王五") && text.contains("会诊意见：\n"), text);

        long photo = order("V901", "张三", 40, null);
        report("V901", 1, null, imageUrl + "a.png," + imageUrl + "b.png");
        // A photo report downloaded singly comes back as a zip of its two images.
        Map<String, byte[]> images = unzip(download(SUPER + "importConsultationReportWord?id=" + photo));
        assertEquals(2, images.size());
        assertArrayEquals(PNG, images.values().iterator().next());

        long consent = order("V902", "李四", 20, imageUrl + "consent.png");
        // An uploaded consent is returned as the raw image bytes instead of a document.
        assertArrayEquals(PNG, download(MANAGE + "exp/exportAgreeWord?id=" + consent).getContentAsByteArray());

        // Without parameters the search selects no order, and the zip then holds one document
        // ending in _无订单.docx.
        Map<String, byte[]> none = unzip(download(SUPER + "impsReport/mutiImportConsultationReportWordSearch"));
        assertEquals(1, none.size());
        assertTrue(none.keySet().iterator().next().endsWith("_无订单.docx"));
    }

    /** An order of patient 5 at hospital 3, with its case; expert 8. */
    private long order(String viewId, String patientName, int status, String consentUrl) {
        // The consultation is linked to the case through MAX(id), so this must be the newest case
        // row. All other columns are fixed, including sex 1, age 36, doctor 7, fees 20 and 100,
        // price 120, and patient signature imageUrl plus sign.png; consentUrl may be null. The id
        // is looked up by view_id, so each view_id must be unique within a test.
        jdbc.update("INSERT INTO patient_case_info (main_suit, past_history, primary_diagno, consult_aim) "
                + "VALUES ('头痛', '高血压', '偏头痛', '明确诊断')");
        Long caseId = jdbc.queryForObject("SELECT MAX(id) FROM patient_case_info", Long.class);
        jdbc.update("INSERT INTO consultation (view_id, status, type, case_id, patient_id, patient_name, patient_sex, "
                        + "patient_age, patient_phone, patient_signature, patient_signer_relationship, "
                        + "patient_informed_consent_url, doctor_id, doctor_name, doctor_hospital_id, doctor_hos_name, "
                        + "expert_id, expert_name, initiator_type, accompany_fee, amission_fee, price, pay_type, pay_state) "
                        + "VALUES (?, ?, 4, ?, 5, ?, 1, 36, '13800000000', ?, 302, ?, 7, '陈医生', 3, '一院', 8, '王专家', "
                        + "1, 20, 100, 120, 0, 1)",
                viewId, status, caseId, patientName, imageUrl + "sign.png", consentUrl);
        return jdbc.queryForObject("SELECT id FROM consultation WHERE view_id = ?", Long.class, viewId);
    }

    private void report(String orderViewId, int status, String treatPlan, String photoReport) {
        // Attaches a report to an order by view_id. The tests use status 1 for a report the
        // exports pick up and 2 for one they ignore; treatPlan holds text, and photoReport holds
        // comma-separated image URLs.
        jdbc.update("INSERT INTO consultation_report (status, order_view_id, treat_plan, signature, photo_report) "
                + "VALUES (?, ?, ?, ?, ?)", status, orderViewId, treatPlan, imageUrl + "sign.png", photoReport);
    }

    private MockHttpServletResponse download(String url) throws Exception {
        // Runs the GET and returns the raw response without checking its status.
        return mvc.perform(get(url)).andReturn().getResponse();
    }

    private static XWPFDocument docx(byte[] bytes) throws IOException {
        return new XWPFDocument(new ByteArrayInputStream(bytes));
    }

    private static String text(byte[] docx) throws IOException {
        return new XWPFWordExtractor(docx(docx)).getText();
    }

    private static void assertSignature(XWPFDocument doc) {
        // getAllPictures covers every picture in the package, not just the body.
        List<XWPFPictureData> pictures = doc.getAllPictures();
        assertEquals(1, pictures.size());
        assertArrayEquals(PNG, pictures.get(0).getData());
    }

    private static Map<String, byte[]> unzip(MockHttpServletResponse response) throws IOException {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(response.getContentAsByteArray()))) {
            // Each entry is read until its end, and entry order is kept by the LinkedHashMap.
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                entries.put(entry.getName(), readAll(zip));
            }
        }
        return entries;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        // Copies in 1 KB chunks until the stream reports end, which for a ZipInputStream is the
        // end of the current entry.
        for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    /**
     * Keeps names with the suffix, in zip entry order.
     */
    private static List<String> names(Map<String, byte[]> zip, String suffix) {
        List<String> names = new ArrayList<>();
        for (String name : zip.keySet()) {
            if (name.endsWith(suffix)) {
                names.add(name);
            }
        }
        return names;
    }

    private static HSSFSheet xls(MockHttpServletResponse response) throws IOException {
        // Only the first sheet is returned.
        return new HSSFWorkbook(new ByteArrayInputStream(response.getContentAsByteArray())).getSheetAt(0);
    }
}
