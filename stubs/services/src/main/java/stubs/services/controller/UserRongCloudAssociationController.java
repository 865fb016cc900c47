/** Stand-in for the chat service (byh-service-chat): links between users and their chat accounts. */
package stubs.services.controller;

import com.eltavel.chat.api.client.UserRongCloudAssociationClient;
import com.eltavel.chat.api.pojo.UserRongCloudAssociationEntity;
import com.lordeza.commons.core.response.BaseResponse;

import org.springframework.web.bind.annotation.RestController;
import stubs.services.StubStore;
import stubs.services.model.ChatUserRecord;

/**
 * Answers only the lookup by user id, from records posted to /stub/chat-users, filling in just
 * rongCloudId on the returned entity; save, update and delete throw.
 */
@RestController
public class UserRongCloudAssociationController implements UserRongCloudAssociationClient {

    private final StubStore store;

    public UserRongCloudAssociationController(StubStore store) {
        this.store = store;
    }

    @Override
    public BaseResponse save(UserRongCloudAssociationEntity userRongCloudAssociationEntity) {
        throw NotServed.error();
    }

    @Override
    public BaseResponse updateById(UserRongCloudAssociationEntity userRongCloudAssociationEntity) {
        throw NotServed.error();
    }

    @Override
    public BaseResponse deleteById(Long id) {
        throw NotServed.error();
    }

    /**
     * The user's chat account, or null data when the user has none.
     */
    @Override
    public BaseResponse<UserRongCloudAssociationEntity> getUserRongCloudAssociationListByUserId(Long userId) {
        ChatUserRecord record = store.getChatUsers().get(userId);
        if (record == null) {
            return BaseResponse.success(null);
        }
        UserRongCloudAssociationEntity entity = new UserRongCloudAssociationEntity();
        entity.setRongCloudId(record.getRongCloudId());
        return BaseResponse.success(entity);
    }
}
