/** Stand-in for the Tencent Cloud VOD API (version 2018-07-17): SearchMedia over recorded videos. Also answers GET / as a readiness probe. */
package stubs.services.controller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;
import stubs.services.StubStore;
import stubs.services.model.MediaRecord;

/**
 * The cloud API takes every action as a POST to / naming the action in the X-TC-Action header, and answers
 * {"Response": {..., "RequestId"}}, with Response.Error on failure. Request signatures are not checked.
 */
@RestController
public class VodController {

    private static final String SEARCH_MEDIA = "SearchMedia";

    private final StubStore store;

    public VodController(StubStore store) {
        this.store = store;
    }

    @GetMapping("/")
    public String ready() {
        return "ok";
    }

    @PostMapping("/")
    public Map<String, Object> action(@RequestHeader(value = "X-TC-Action", required = false) String action,
                                      @RequestBody Map<String, Object> body) {
        Map<String, Object> response = new LinkedHashMap<>();
        if (SEARCH_MEDIA.equals(action)) {
            searchMedia(body, response);
        } else {
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("Code", "InvalidAction");
            error.put("Message", "The action " + action + " is not supported.");
            response.put("Error", error);
        }
        response.put("RequestId", UUID.randomUUID().toString());
        return Collections.singletonMap("Response", response);
    }

    /**
     * The videos recorded from any of StreamIds (all videos when StreamIds is not given).
     */
    private void searchMedia(Map<String, Object> body, Map<String, Object> response) {
        Object streamIds = body.get("StreamIds");
        List<Object> mediaInfoSet = new ArrayList<>();
        for (MediaRecord media : store.getMedia()) {
            if (streamIds == null || ((List<?>) streamIds).contains(media.getStreamId())) {
                mediaInfoSet.add(Collections.singletonMap("BasicInfo", Collections.singletonMap("MediaUrl", media.getMediaUrl())));
            }
        }
        response.put("TotalCount", mediaInfoSet.size());
        response.put("MediaInfoSet", mediaInfoSet);
    }
}
