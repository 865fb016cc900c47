/*
 * Posts a JSON string over HttpURLConnection and returns the response body as UTF-8 text. post
 * hands doPost to the executor from ThreadPoolExecutorUtils and blocks on the Future. An
 * IOException raised in the worker is unwrapped, so callers see the same exception type as a
 * direct call.
 */
package com.eltavel.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.springframework.util.StreamUtils;

/**
 * HTTP 请求工具类
 */
public class HttpUtils {

    /**
     * 以 JSON 为请求体发送 POST 请求，返回响应文本。
     * 请求在 ThreadPoolExecutorUtils 的线程池中执行，当前线程等待结果；
     * 读写失败抛出 IOException，其余执行失败抛出 ExecutionException，等待被中断抛出 InterruptedException。
     */
    public static String post(String url, String json) throws IOException, ExecutionException, InterruptedException {
        // get without arguments waits until doPost finishes or fails.
        Future<String> future = ThreadPoolExecutorUtils.getCacheExecutorService().submit(() -> doPost(url, json));
        try {
            return future.get();
        } catch (ExecutionException e) {
            // A worker-side IOException, such as a refused connection or an HTTP error status, is
            // rethrown as itself. Any other cause keeps the ExecutionException wrapper.
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            throw e;
        }
    }

    private static String doPost(String url, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            // setDoOutput must come before getOutputStream. The body is sent as UTF-8 bytes to
            // match the declared charset.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            connection.setRequestProperty("Accept", "application/json");
            try (OutputStream outputStream = connection.getOutputStream()) {
                outputStream.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream inputStream = connection.getInputStream()) {
                // The whole body is read into memory. For an error status getInputStream throws
                // before reading, so no error body is returned.
                return StreamUtils.copyToString(inputStream, StandardCharsets.UTF_8);
            }
        } finally {
            // disconnect runs on both success and failure.
            connection.disconnect();
        }
    }
}
