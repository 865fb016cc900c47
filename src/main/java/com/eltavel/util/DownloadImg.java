/*
 * Fetches an image from a URL with java.net.URL and either streams its bytes into an HTTP response
 * or saves them as a file in a directory. Both methods catch IOException, log it and return
 * normally, so the caller cannot tell a failed download from a successful one.
 */
package com.eltavel.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StreamUtils;

/**
 * 网络图片下载工具类。出错时记录日志，不向外抛出
 */
public class DownloadImg {

    private static final Logger log = LoggerFactory.getLogger(DownloadImg.class);

    /**
     * 把网络图片原样写入响应流，响应头由调用方设置
     */
    public static void download(String urlStr, HttpServletResponse response) {
        try (InputStream inputStream = new URL(urlStr).openStream()) {
            // The response output stream is left open for the container, and a failure partway may
            // leave part of the image already written.
            StreamUtils.copy(inputStream, response.getOutputStream());
        } catch (IOException e) {
            log.error("图片下载失败: " + urlStr + " " + e.getMessage());
        }
    }

    /**
     * 把网络图片保存到 savePath 目录下，文件名为 fileName 加上 url 路径中的扩展名（如 .png），目录不存在时创建
     */
    public static void downloadImgByNet(String urlStr, String savePath, String fileName) {
        File dir = new File(savePath);
        if (!dir.exists()) {
            // The result of mkdirs is not checked; if the directory still cannot be made, the
            // FileOutputStream below fails and that failure is logged.
            dir.mkdirs();
        }
        try {
            URL url = new URL(urlStr);
            // Only the URL path feeds the extension, so a query string does not affect it: path
            // /img/a.png gives fileName plus .png.
            File file = new File(dir, fileName + extensionOf(url.getPath()));
            try (InputStream inputStream = url.openStream();
                 OutputStream outputStream = new FileOutputStream(file)) {
                StreamUtils.copy(inputStream, outputStream);
            }
        } catch (IOException e) {
            log.error("图片下载失败: " + urlStr + " " + e.getMessage());
        }
    }

    private static String extensionOf(String path) {
        // Takes the last path segment, then the text from its last dot. Path /img/a.b.png gives
        // .png, while path /img/photo gives an empty suffix, so the file has no extension.
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }
}
