/** Stand-in for the organisation's doctor-user service client library: only the members this service calls. */
package com.doctoruser.api;

import com.doctoruser.api.pojo.vo.OssFileVO;
import com.lordeza.commons.core.response.BaseResponse;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Stored files.
 */
public interface OssApi {

    @GetMapping("/oss-api/getById")
    BaseResponse<OssFileVO> getById(@RequestParam("id") Long id);

    /**
     * Files whose ids are listed, comma-separated, in ids.
     */
    @GetMapping("/oss-api/getListByOssFileIds")
    BaseResponse<List<OssFileVO>> getListByOssFileIds(@RequestParam("ids") String ids);
}
