/** Stand-in helper for the app-code gateway in front of the patient service, user centre and doctor service. */
package stubs.services.controller;

import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;
import stubs.services.StubStore;
import stubs.services.model.OrganRecord;

/**
 * The services behind remote.call.address are reached under an app code path segment; only the app
 * codes of known hospitals are routed, others answer 404.
 */
final class AppCodes {

    private AppCodes() {
    }

    static void check(StubStore store, String appCode) {
        for (OrganRecord organ : store.getOrgans().values()) {
            if (appCode.equals(organ.getAppCode())) {
                return;
            }
        }
        throw new ResponseStatusException(HttpStatus.NOT_FOUND, "unknown app code " + appCode);
    }
}
