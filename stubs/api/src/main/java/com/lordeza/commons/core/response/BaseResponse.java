/** Stand-in for the organisation's commons client library: only the members this service calls. */
package com.lordeza.commons.core.response;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Envelope of every answer between the services: code "1" means success and data holds the result;
 * any other code is an error that msg describes.
 */
@Data
@NoArgsConstructor
public class BaseResponse<T> {
    private static final String SUCCESS_CODE = "1";
    private static final String SUCCESS_MSG = "成功";
    private static final String ERROR_CODE = "0";

    private String code;

    private String msg;

    private T data;

    public static <T> BaseResponse<T> success(T data) {
        BaseResponse<T> response = new BaseResponse<>();
        response.setCode(SUCCESS_CODE);
        response.setMsg(SUCCESS_MSG);
        response.setData(data);
        return response;
    }

    public static <T> BaseResponse<T> error(String msg) {
        BaseResponse<T> response = new BaseResponse<>();
        response.setCode(ERROR_CODE);
        response.setMsg(msg);
        return response;
    }

    public static <T> BaseResponse<T> error(IError error) {
        BaseResponse<T> response = new BaseResponse<>();
        response.setCode(error.getErrCode());
        response.setMsg(error.getMsg());
        return response;
    }
}
