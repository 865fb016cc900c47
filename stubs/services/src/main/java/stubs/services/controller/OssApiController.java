/** Stand-in for the doctor-user service (doctoruser-service): stored files (OSS). */
package stubs.services.controller;

import com.doctoruser.api.OssApi;
import com.doctoruser.api.pojo.vo.OssFileVO;
import com.lordeza.commons.core.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.RestController;
import stubs.services.StubStore;

@RestController
public class OssApiController implements OssApi {

    private final StubStore store;

    public OssApiController(StubStore store) {
        this.store = store;
    }

    /**
     * The file, or null data when there is no file with that id.
     */
    @Override
    public BaseResponse<OssFileVO> getById(Long id) {
        return BaseResponse.success(store.getOssFiles().get(id));
    }

    /**
     * The files listed, comma-separated, in ids, in that order; unknown or malformed ids are left out.
     */
    @Override
    public BaseResponse<List<OssFileVO>> getListByOssFileIds(String ids) {
        List<OssFileVO> result = new ArrayList<>();
        for (String id : ids.split(",")) {
            try {
                OssFileVO file = store.getOssFiles().get(Long.valueOf(id.trim()));
                if (file != null) {
                    result.add(file);
                }
            } catch (NumberFormatException e) {
                // not a file id
            }
        }
        return BaseResponse.success(result);
    }
}
