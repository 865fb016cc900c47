/*
 * Declares lookups of one room record by numeric id or by string view id.
 */
package com.eltavel.service.cosultation;

import com.eltavel.pojo.entity.consultation.TencentWebRtcEntity;

public interface TencentWebRtcService {

  TencentWebRtcEntity selectById(Long rtcid);

  TencentWebRtcEntity selectByViewId(String viewId);
}
