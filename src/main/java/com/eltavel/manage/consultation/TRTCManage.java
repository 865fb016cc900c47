/*
 * Manages the video room for a consultation order and finds its recordings. saveRtcRoomId stores a
 * room row for an order, tagged with the order's type, which getByOrderIdAndOrderType later finds
 * again. getSdkAccount picks the expert or the accompanying doctor as the video user.
 * getUnitVedioId combines a room number and that user into a stream id. getVedioInfoByStreamId
 * then searches the cloud VOD service for media recorded under that stream.
 */
package com.eltavel.manage.consultation;

import com.eltavel.constants.HxgyVideoConstant;
import com.eltavel.pojo.entity.consultation.ConsultationEntity;
import com.eltavel.pojo.entity.consultation.RtcRoomEntity;
import com.eltavel.service.cosultation.ConsultationService;
import com.eltavel.service.cosultation.RtcRoomService;
import com.eltavel.util.UniqueKeyGenerator;
import com.tencentcloudapi.common.Credential;
import com.tencentcloudapi.common.exception.TencentCloudSDKException;
import com.tencentcloudapi.common.profile.ClientProfile;
import com.tencentcloudapi.common.profile.HttpProfile;
import com.tencentcloudapi.vod.v20180717.VodClient;
import com.tencentcloudapi.vod.v20180717.models.SearchMediaRequest;
import com.tencentcloudapi.vod.v20180717.models.SearchMediaResponse;

import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.util.DigestUtils;

/**
 * 腾讯实时音视频：会诊视频房间及录制视频查询
 */
@Component
public class TRTCManage {

    private static final Logger log = LoggerFactory.getLogger(TRTCManage.class);

    /**
     * 专家端
     */
    private static final String ROLE_MASTER = "master";

    /**
     * 医生端
     */
    private static final String ROLE_SLAVE = "slave";

    @Autowired
    private RtcRoomService rtcRoomService;

    @Autowired
    private ConsultationService consultationService;

    /**
     * 云点播接口域名
     */
    @Value("${tencent.vod.endpoint}")
    private String vodEndpoint;

    /**
     * 云点播接口协议(https:// 或 http://)
     */
    @Value("${tencent.vod.protocol}")
    private String vodProtocol;

    /**
     * 云点播地域，云点播不区分地域时为空
     */
    @Value("${tencent.vod.region:}")
    private String vodRegion;

    /**
     * 根据订单id和订单类型查询视频房间，没有房间时为null
     *
     * @param orderId 订单id
     * @param orderType 订单类型
     */
    public RtcRoomEntity getByOrderIdAndOrderType(Long orderId, Integer orderType) {
        // The (orderId, orderType) pair matches the order type that saveRtcRoomId copies from the
        // order.
        return rtcRoomService.selectByOrderIdAndOrderType(orderId, orderType);
    }

    /**
     * 为订单创建视频房间，房间号为房间记录的id
     *
     * @param orderId 订单id
     */
    public void saveRtcRoomId(Long orderId) {
        ConsultationEntity consultationEntity = consultationService.queryConsultationEntityById(orderId);
        RtcRoomEntity rtcRoomEntity = new RtcRoomEntity();
        // A fresh viewId is generated for the room row itself, separate from the order's own
        // viewId.
        rtcRoomEntity.setViewId(UniqueKeyGenerator.generateViewId().toString());
        rtcRoomEntity.setOrderId(orderId);
        // Copying the order's type here is what lets getByOrderIdAndOrderType find this row with
        // the order's type.
        rtcRoomEntity.setOrderType(consultationEntity.getType());
        rtcRoomService.insertRtcRoom(rtcRoomEntity);
        log.info("=====订单id:" + orderId + "创建视频房间");
    }

    /**
     * 取会诊一方进入视频房间的账号：master 为接诊专家，slave 为陪诊医生
     *
     * @param role master 或 slave
     * @param consultationEntity 订单
     */
    public String getSdkAccount(String role, ConsultationEntity consultationEntity) {
        if (ROLE_MASTER.equals(role)) {
            return consultationEntity.getExpertId().toString();
        }
        if (ROLE_SLAVE.equals(role)) {
            return consultationEntity.getDoctorId().toString();
        }
        // Any role other than exactly "master" or "slave" (the match is case-sensitive) throws
        // IllegalArgumentException.
        throw new IllegalArgumentException("未知的视频端:" + role);
    }

    /**
     * 旁路直播流ID：bizid_MD5(房间号_用户名_main)
     *
     * @param roomId 房间号
     * @param sdkAccountId 用户名
     */
    public String getUnitVedioId(Long roomId, String sdkAccountId) {
        // The key joins room, account and the literal "main" with underscores; e.g. room 12 and
        // account 345 give "12_345_main", whose lowercase hex MD5 follows the biz id and an
        // underscore.
        String streamKey = roomId + "_" + sdkAccountId + "_main";
        return HxgyVideoConstant.VIDEO_BIZID + "_" + DigestUtils.md5DigestAsHex(streamKey.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 根据直播流ID在云点播搜索录制的视频
     *
     * @param streamId 流ID
     */
    public SearchMediaResponse getVedioInfoByStreamId(String streamId) throws TencentCloudSDKException {
        // A new credential, profile and client are built on every call; nothing is cached between
        // searches.
        Credential credential = new Credential(HxgyVideoConstant.secretId, HxgyVideoConstant.secretKey);
        HttpProfile httpProfile = new HttpProfile();
        httpProfile.setEndpoint(vodEndpoint);
        httpProfile.setProtocol(vodProtocol);
        ClientProfile clientProfile = new ClientProfile();
        clientProfile.setHttpProfile(httpProfile);
        // vodRegion defaults to an empty string when the property is absent, so the client is
        // built with no region.
        VodClient vodClient = new VodClient(credential, vodRegion, clientProfile);

        SearchMediaRequest request = new SearchMediaRequest();
        // The search is limited to the one given stream id; the total count is logged, the full
        // response is returned, and an SDK failure propagates as TencentCloudSDKException.
        request.setStreamIds(new String[]{streamId});
        SearchMediaResponse response = vodClient.SearchMedia(request);
        log.info("=====流ID:" + streamId + "搜索到的视频数:" + response.getTotalCount());
        return response;
    }
}
