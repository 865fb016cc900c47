/** Stand-in for the chat service's link between a user and its chat account. */
package stubs.services.model;

import lombok.Data;

@Data
public class ChatUserRecord {
    private Long userId;

    private String rongCloudId;
}
