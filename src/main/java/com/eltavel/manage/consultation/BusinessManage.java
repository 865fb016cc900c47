/*
 * Builds playback links for both sides of a video consultation. After finding the consultation's
 * RTC room, it resolves the SDK account for the "master" role and then the "slave" role. For each,
 * it finds that account's stream in the room, searches media by stream id and reads MediaUrl from
 * the first MediaInfoSet entry. Each role has its own try block, so the map holds zero, one or
 * both of expertVideoDetail and doctorVideoDetail.
 */
package com.eltavel.manage.consultation;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.pojo.entity.consultation.ConsultationEntity;
import com.eltavel.pojo.entity.consultation.RtcRoomEntity;
import com.tencentcloudapi.cvm.v20170312.models.DescribeZonesRequest;
import com.tencentcloudapi.vod.v20180717.models.SearchMediaResponse;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description:电子会诊业务管理接口类
 */
@Service
public class BusinessManage {

    private static final Logger log = LoggerFactory.getLogger(BusinessManage.class);

    @Autowired
    private ConsultationManager consultationManager;

    @Autowired
    private TRTCManage trtcManage;

    /**
     * 功能描述：根据orderid获取，获取专家与医生端视频回放信息
     * */
    public Map<String, String> getVideoDetailL(ConsultationEntity consultationEntity){
        // Looked up outside the try blocks, so an exception here propagates. A null room instead
        // makes both getId calls throw inside the tries, which yields an empty map.
        RtcRoomEntity rtcRoomEntity = trtcManage.getByOrderIdAndOrderType(consultationEntity.getId(),consultationEntity.getType());
        Map<String, String> map = new HashMap<>();
        try{
            //获取专家端SdkAccountId
            String sdkAccountId = trtcManage.getSdkAccount("master", consultationEntity);
            //根据房间id和SdkAccountId获取流ID
            String expertStreamId = trtcManage.getUnitVedioId(rtcRoomEntity.getId(),sdkAccountId);
            //获取视频内容
            SearchMediaResponse expertMediaRespose = trtcManage.getVedioInfoByStreamId(expertStreamId);
            // toJsonString is the Tencent Cloud SDK model's static serializer, so it converts the
            // media response whatever class it is called through.
            String info = DescribeZonesRequest.toJsonString(expertMediaRespose);
            JSONArray jsonArray = JSONObject.parseObject(info).getJSONArray("MediaInfoSet");
            // An empty or missing MediaInfoSet throws here and is caught, so that role's key is
            // simply left out of the map.
            String mediaInfo = jsonArray.getJSONObject(0).getJSONObject("BasicInfo").getString("MediaUrl");
            map.put("expertVideoDetail",mediaInfo);
        }catch (Exception e){
            log.info("======获取专家端视频异常=====");
            e.printStackTrace();
        }
        // Independent of the expert block, so the doctor link is still fetched when the expert
        // lookup failed.
        try{
            //获取医生端SdkAccountId
            String sdkAccountId = trtcManage.getSdkAccount("slave", consultationEntity);
            //根据房间id和SdkAccountId获取流ID
            String doctorStreamId = trtcManage.getUnitVedioId(rtcRoomEntity.getId(),sdkAccountId);
            //获取视频内容
            SearchMediaResponse doctorMediaRespose = trtcManage.getVedioInfoByStreamId(doctorStreamId);
            String info2 = DescribeZonesRequest.toJsonString(doctorMediaRespose);

            JSONArray jsonArray2 = JSONObject.parseObject(info2).getJSONArray("MediaInfoSet");
            String mediaInfo2 = jsonArray2.getJSONObject(0).getJSONObject("BasicInfo").getString("MediaUrl");
            map.put("doctorVideoDetail",mediaInfo2);
        }catch (Exception e){
            log.info("======获取医生端视频异常=====");
            e.printStackTrace();
        }
        return map;
    }
}
