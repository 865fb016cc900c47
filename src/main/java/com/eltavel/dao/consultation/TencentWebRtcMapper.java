package com.eltavel.dao.consultation;

import com.eltavel.pojo.entity.consultation.TencentWebRtcEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for real-time audio and video records. selectByUserId returns a single row, so
 * each user may have at most one record; a second one makes that lookup throw
 * TooManyResultsException.
 */
@Mapper
public interface TencentWebRtcMapper {

    /**
     * 保存我腾讯实时音视频
     *
     * @param tencentWebRtcEntity
     * @return int
     */
    int insertTencentRtc(TencentWebRtcEntity tencentWebRtcEntity);

    /**
     * 通过用户id查询唯一音视频
     *
     * @param userId
     * @return com.eltavel.pojo.entity.consultation.TencentWebRtcEntity
     */
    TencentWebRtcEntity selectByUserId(@Param("userId") Long userId);

    /**
     * 通过id查询
     *
     * @param id
     * @return com.eltavel.pojo.entity.consultation.TencentWebRtcEntity
     */
    TencentWebRtcEntity selectById(Long id);

    /**
     * 更新
     *
     * @param tencentWebRtcEntity
     */
    int updateTencentRtc(TencentWebRtcEntity tencentWebRtcEntity);

    /**
     * 通过视图Id查询
     *
     * @param viewId
     * @return com.eltavel.pojo.entity.consultation.TencentWebRtcEntity
     */
    TencentWebRtcEntity selectByViewId(@Param("viewId") String viewId);
}
