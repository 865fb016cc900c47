/** Stand-in for the chat service (byh-service-chat): chat groups of orders. */
package stubs.services.controller;

import com.eltavel.chat.api.client.RongCloudGroupInfoClient;
import com.eltavel.chat.api.vo.GroupMemberVo;
import com.eltavel.chat.api.vo.RongCloudGroupReqVo;
import com.eltavel.chat.api.vo.RongCloudOrderGroupVo;
import com.lordeza.commons.core.response.BaseResponse;

import java.util.List;

import org.springframework.web.bind.annotation.RestController;
import stubs.services.StubStore;
import stubs.services.model.ChatGroup;

/**
 * Answers only createOrderGroup, which stores the group under "G" plus the next number from the
 * shared StubStore counter so /stub/groups can read it back; every other chat-group call throws.
 */
@RestController
public class RongCloudGroupController implements RongCloudGroupInfoClient {

    private final StubStore store;

    public RongCloudGroupController(StubStore store) {
        this.store = store;
    }

    @Override
    public BaseResponse createRongCloudGroup(RongCloudGroupReqVo rongCloudGroupReqVo) {
        throw NotServed.error();
    }

    @Override
    public BaseResponse joinRongCloudGroup(RongCloudGroupReqVo rongCloudGroupReqVo) {
        throw NotServed.error();
    }

    @Override
    public BaseResponse quitRongCloudGroup(RongCloudGroupReqVo rongCloudGroupReqVo) {
        throw NotServed.error();
    }

    @Override
    public BaseResponse dismissRongCloudGroup(RongCloudGroupReqVo rongCloudGroupReqVo) {
        throw NotServed.error();
    }

    @Override
    public BaseResponse<List<GroupMemberVo>> getGroupMember(String rongGroupId) {
        throw NotServed.error();
    }

    /**
     * Keeps the group with its members; data is the new group's id.
     */
    @Override
    public BaseResponse createOrderGroup(RongCloudOrderGroupVo rongCloudOrderGroupVo) {
        String groupId = "G" + store.nextNumber();
        store.getGroups().add(new ChatGroup(groupId, rongCloudOrderGroupVo));
        return BaseResponse.success(groupId);
    }
}
