/** Stand-in helper: the answer of an outside API member that the consultation service never calls. */
package stubs.services.controller;

import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

/**
 * The stand-ins implement whole API interfaces; members nobody calls are not served and answer 501.
 */
final class NotServed {

    private NotServed() {
    }

    static ResponseStatusException error() {
        return new ResponseStatusException(HttpStatus.NOT_IMPLEMENTED, "not served by the stand-in");
    }
}
