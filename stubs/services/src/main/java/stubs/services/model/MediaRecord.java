/** Stand-in for a recorded video kept by Tencent Cloud VOD. */
package stubs.services.model;

import lombok.Data;

/**
 * A media file recorded from the live stream streamId.
 */
@Data
public class MediaRecord {
    private String streamId;

    private String mediaUrl;
}
