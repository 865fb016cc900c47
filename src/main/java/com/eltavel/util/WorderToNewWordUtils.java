/*
 * Fills a Word template loaded from the classpath. Placeholders in body paragraphs and table
 * cells, nested tables included, are replaced by text or pictures from textMap, and rows from
 * tableMap are appended to tables by position. changWord drives the walk. replaceInParagraph
 * rebuilds a paragraph's plain text from its runs after every change, finds the next placeholder
 * from a moving offset and edits only the runs it spans. Pictures go in through XWPFRun.addPicture
 * with sizes converted from pixels to EMU.
 */
package com.eltavel.util;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.util.Units;
import org.apache.poi.xwpf.usermodel.Document;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.springframework.util.StreamUtils;

/**
 * 按 word 模板生成文档。
 * 模板中的占位符写作 ${key}，可在正文段落和表格单元格中：
 * textMap 中 key 对应的值为字符串时替换为该文字（null 为空串）；
 * 值为 Map 时在该处插入图片，Map 含 content(byte[] 图片内容)、width、height(像素)、type(png/jpg/jpeg/gif/bmp)。
 * textMap 中没有的 key 保持原样。
 * tableMap 中 list01、list02 ... 依次对应文档中第 1、2 ... 个表格，值为 List&lt;String[]&gt;，每个 String[] 追加为该表格末尾的一行。
 */
public class WorderToNewWordUtils {

    private static final String PLACEHOLDER_PREFIX = "${";
    private static final String PLACEHOLDER_SUFFIX = "}";

    /**
     * 读取 classpath 中的模板（如 /template/agreeWord.docx），填入数据后返回文档
     */
    public static CustomXWPFDocument changWord(String inputUrl, Map<String, Object> textMap, Map<String, Object> tableMap) {
        // Class.getResourceAsStream resolves a path starting with / from the classpath root,
        // resolves one without it relative to this class's package, and yields null when nothing
        // is found.
        try (InputStream in = WorderToNewWordUtils.class.getResourceAsStream(inputUrl)) {
            CustomXWPFDocument document = new CustomXWPFDocument(in);
            // Body paragraphs are handled first, then each table. Headers and footers are not
            // visited, so placeholders there stay as written.
            replaceInParagraphs(document.getParagraphs(), textMap);
            List<XWPFTable> tables = document.getTables();
            for (int i = 0; i < tables.size(); i++) {
                XWPFTable table = tables.get(i);
                replaceInTable(table, textMap);
                // Table index i maps to key list01, list02 and onward with at least two digits, so
                // the tenth table reads list10.
                Object rows = tableMap.get(String.format("list%02d", i + 1));
                // Template rows get their placeholders replaced before rows are appended, so
                // appended cell text is never scanned. A missing or non-List value leaves the
                // table unchanged.
                if (rows instanceof List) {
                    addRows(table, (List<?>) rows);
                }
            }
            return document;
        } catch (IOException | InvalidFormatException e) {
            // Both checked failures are wrapped in an unchecked exception that keeps the template
            // path and the cause.
            throw new IllegalStateException("word模板生成失败: " + inputUrl, e);
        }
    }

    /**
     * 读取图片等文件的全部内容，isNet 为 true 时 filePath 为网络地址，否则为本地文件路径
     */
    public static byte[] inputStream2ByteArray(String filePath, boolean isNet) throws IOException {
        // The whole file or response body is held in memory.
        try (InputStream in = isNet ? new URL(filePath).openStream() : new FileInputStream(filePath)) {
            return StreamUtils.copyToByteArray(in);
        }
    }

    private static void replaceInTable(XWPFTable table, Map<String, Object> textMap) throws IOException, InvalidFormatException {
        for (XWPFTableRow row : table.getRows()) {
            for (XWPFTableCell cell : row.getTableCells()) {
                replaceInParagraphs(cell.getParagraphs(), textMap);
                // Nested tables are walked recursively, so a placeholder at any depth is replaced.
                // Rows are appended only to top-level tables.
                for (XWPFTable innerTable : cell.getTables()) {
                    replaceInTable(innerTable, textMap);
                }
            }
        }
    }

    private static void addRows(XWPFTable table, List<?> rows) {
        for (Object rowValue : rows) {
            // Each element must be a String[]; any other type fails here with ClassCastException.
            String[] cellValues = (String[]) rowValue;
            // createRow gives the new row as many cells as the table has columns, so getCell finds
            // them. Only values beyond that count get added cells, and with fewer values the
            // remaining cells stay empty.
            XWPFTableRow row = table.createRow();
            for (int i = 0; i < cellValues.length; i++) {
                XWPFTableCell cell = row.getCell(i);
                if (cell == null) {
                    cell = row.addNewTableCell();
                }
                cell.setText(cellValues[i]);
            }
        }
    }

    private static void replaceInParagraphs(List<XWPFParagraph> paragraphs, Map<String, Object> textMap) throws IOException, InvalidFormatException {
        for (XWPFParagraph paragraph : paragraphs) {
            replaceInParagraph(paragraph, textMap);
        }
    }

    /**
     * 占位符可能被 word 拆在几个相邻的 run 里：把占位符之前的文字留在首个 run，之后的文字留在末个 run，中间的 run 清空
     */
    private static void replaceInParagraph(XWPFParagraph paragraph, Map<String, Object> textMap) throws IOException, InvalidFormatException {
        // from is the offset in the rebuilt text where the next search starts. Each pass either
        // removes a placeholder or moves from past one, so the loop ends once none remains after
        // from.
        int from = 0;
        while (true) {
            // Runs and their start offsets are recomputed on every pass because the previous pass
            // rewrote runs and may have inserted new ones. Example: runs 姓名：$, {name and } start
            // at 0, 4 and 9.
            List<XWPFRun> runs = paragraph.getRuns();
            int[] runStarts = new int[runs.size()];
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < runs.size(); i++) {
                runStarts[i] = text.length();
                text.append(runText(runs.get(i)));
            }
            int start = text.indexOf(PLACEHOLDER_PREFIX, from);
            if (start < 0) {
                return;
            }
            // The first } after ${ closes the key, so a key cannot contain }. An unclosed ${ ends
            // the scan of the paragraph.
            int end = text.indexOf(PLACEHOLDER_SUFFIX, start);
            if (end < 0) {
                return;
            }
            // In the example start is 3 and end is 9, so key is name.
            String key = text.substring(start + PLACEHOLDER_PREFIX.length(), end);
            if (!textMap.containsKey(key)) {
                // Unknown keys stay in the text. Searching resumes just after their closing brace
                // so the same placeholder is not found again.
                from = end + 1;
                continue;
            }
            // Both offsets are mapped to the run that holds them; in the example startRun is 0 and
            // endRun is 2.
            int startRun = runIndexAt(runs, runStarts, start);
            int endRun = runIndexAt(runs, runStarts, end);
            // before is the first run's text ahead of ${ (姓名： in the example), and after is the
            // last run's text following } (empty there). Runs in between hold only placeholder
            // characters, so they are cleared but stay in the paragraph.
            String before = runText(runs.get(startRun)).substring(0, start - runStarts[startRun]);
            String after = runText(runs.get(endRun)).substring(end + 1 - runStarts[endRun]);
            for (int i = startRun + 1; i < endRun; i++) {
                runs.get(i).setText("", 0);
            }

            Object value = textMap.get(key);
            // A Map value marks a picture. The placeholder text is removed, and a new run is
            // inserted right after the first run to hold the image.
            if (value instanceof Map) {
                runs.get(startRun).setText(before, 0);
                if (endRun != startRun) {
                    runs.get(endRun).setText(after, 0);
                }
                XWPFRun pictureRun = paragraph.insertNewRun(startRun + 1);
                addPicture(pictureRun, (Map<?, ?>) value, key);
                // When the placeholder sat in a single run, its trailing text goes into another
                // new run after the picture, so the order reads before, picture, after.
                if (endRun == startRun && !after.isEmpty()) {
                    paragraph.insertNewRun(startRun + 2).setText(after);
                }
                // from goes back to start: the placeholder is gone and the picture run adds no
                // text, so the next search begins at what followed it.
                from = start;
            } else {
                // Any non-Map value is written with toString, and null becomes an empty string.
                // The replacement takes the formatting of the first run.
                String replacement = value == null ? "" : value.toString();
                if (endRun == startRun) {
                    runs.get(startRun).setText(before + replacement + after, 0);
                } else {
                    runs.get(startRun).setText(before + replacement, 0);
                    runs.get(endRun).setText(after, 0);
                }
                // from skips the inserted text, so a value that itself contains ${...} is not
                // expanded again. In the example, name→张三 leaves runs 姓名：张三, empty and empty, with
                // from at 5.
                from = start + replacement.length();
            }
        }
    }

    private static String runText(XWPFRun run) {
        // Only the first text element of a run (index 0) is read and written.
        String text = run.getText(0);
        return text == null ? "" : text;
    }

    /**
     * 文字位置 position 所在的 run 下标
     */
    private static int runIndexAt(List<XWPFRun> runs, int[] runStarts, int position) {
        for (int i = 0; i < runs.size(); i++) {
            // Empty runs never match, so a position falls in the run that actually holds its
            // character.
            if (position >= runStarts[i] && position < runStarts[i] + runText(runs.get(i)).length()) {
                return i;
            }
        }
        // start and end are indexes into the text built from these same runs, so one run always
        // contains each of them.
        throw new IllegalStateException("position " + position + " is outside the paragraph text");
    }

    private static void addPicture(XWPFRun run, Map<?, ?> picture, String key) throws IOException, InvalidFormatException {
        byte[] content = (byte[]) picture.get("content");
        // type both picks the POI picture type and becomes the file name extension, so key sign
        // with type png gives sign.png. width and height may be numbers or numeric strings; a
        // missing one fails with NumberFormatException.
        String type = String.valueOf(picture.get("type"));
        int width = Integer.parseInt(String.valueOf(picture.get("width")));
        int height = Integer.parseInt(String.valueOf(picture.get("height")));
        // Units.pixelToEMU uses 9525 EMU per pixel, so 100 pixels become 952500.
        run.addPicture(new ByteArrayInputStream(content), pictureType(type), key + "." + type,
                Units.pixelToEMU(width), Units.pixelToEMU(height));
    }

    private static int pictureType(String type) {
        // Matching ignores case, so PNG and Jpg are accepted. Other types throw
        // IllegalArgumentException, which changWord does not catch, so the caller receives it.
        switch (type.toLowerCase()) {
            case "png":
                return Document.PICTURE_TYPE_PNG;
            case "jpg":
            case "jpeg":
                return Document.PICTURE_TYPE_JPEG;
            case "gif":
                return Document.PICTURE_TYPE_GIF;
            case "bmp":
                return Document.PICTURE_TYPE_BMP;
            default:
                throw new IllegalArgumentException("不支持的图片类型: " + type);
        }
    }
}
