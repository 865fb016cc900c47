/** Stand-in for a chat group created by the chat service. */
package stubs.services.model;

import com.eltavel.chat.api.vo.RongCloudOrderGroupVo;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * A chat group: its id and the request it was created from (name and members).
 */
@Data
@AllArgsConstructor
public class ChatGroup {
    private String groupId;

    private RongCloudOrderGroupVo group;
}
