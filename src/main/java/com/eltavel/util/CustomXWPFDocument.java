/*
 * Wraps a Word document loaded from a stream and adds two static helpers for batch export.
 * fileToZip packs the regular files of one directory into a zip, and deleteAllFilesOfDir empties a
 * directory. Both helpers work on paths only and share no state with the document or with each
 * other.
 */
package com.eltavel.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StreamUtils;

/**
 * 由模板生成的 word 文档，并提供批量导出时的打包、清理临时文件方法
 */
public class CustomXWPFDocument extends XWPFDocument {

    private static final Logger log = LoggerFactory.getLogger(CustomXWPFDocument.class);

    /**
     * Parsing is done by XWPFDocument; an unreadable package surfaces as IOException.
     */
    public CustomXWPFDocument(InputStream in) throws IOException {
        super(in);
    }

    /**
     * 把 sourceFilePath 目录下的文件压缩为 zipFilePath/fileName.zip（压缩包自身不计入）
     *
     * @return 压缩成功返回 true；源目录不存在或读写出错返回 false
     */
    public static boolean fileToZip(String sourceFilePath, String zipFilePath, String fileName) {
        File sourceDir = new File(sourceFilePath);
        if (!sourceDir.isDirectory()) {
            log.error("待压缩的目录不存在: " + sourceFilePath);
            return false;
        }
        File zipFile = new File(zipFilePath, fileName + ".zip");
        // The listing is taken before the zip file is opened for writing. A zip with the same name
        // left in the source directory would still be listed, and the name check below skips it.
        File[] sourceFiles = sourceDir.listFiles();
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (File sourceFile : sourceFiles) {
                // Subdirectories are skipped, not recursed into, so only top-level files land in
                // the zip, each entry named by its bare file name.
                if (!sourceFile.isFile() || sourceFile.getName().equals(zipFile.getName())) {
                    continue;
                }
                zos.putNextEntry(new ZipEntry(sourceFile.getName()));
                try (FileInputStream fis = new FileInputStream(sourceFile)) {
                    StreamUtils.copy(fis, zos);
                }
                zos.closeEntry();
            }
            // Any IOException, including one from a single entry, returns false, and the partly
            // written zip stays on disk.
            return true;
        } catch (IOException e) {
            log.error("压缩文件失败: " + e.getMessage());
            return false;
        }
    }

    /**
     * 删除目录下的所有文件和子目录，目录本身保留
     */
    public static void deleteAllFilesOfDir(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null when dir is not a directory or cannot be read, so the call then
        // does nothing.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Subdirectories are emptied first because File.delete only removes an empty
                // directory. Results of delete are ignored, so a file that cannot be removed stays
                // without notice.
                deleteAllFilesOfDir(file);
            }
            file.delete();
        }
    }
}
