/*
 * Read-only service that hands TencentWebRtc lookups to TencentWebRtcMapper and returns its
 * results unchanged.
 */
package com.eltavel.service.impl.consultation;

import com.eltavel.dao.consultation.TencentWebRtcMapper;
import com.eltavel.pojo.entity.consultation.TencentWebRtcEntity;
import com.eltavel.service.cosultation.TencentWebRtcService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TencentWebRtcServiceImpl implements TencentWebRtcService {
    private static final Logger log= LoggerFactory.getLogger(TencentWebRtcServiceImpl.class);
    @Autowired
    private TencentWebRtcMapper tencentWebRtcMapper;


    @Override
    public TencentWebRtcEntity selectById(Long id) {
        // The id given here is passed to the mapper's selectByUserId query, so callers get the
        // record that query matches for that value.
        return tencentWebRtcMapper.selectByUserId(id);
    }

    @Override
    public TencentWebRtcEntity selectByViewId(String viewId) {
        return tencentWebRtcMapper.selectByViewId(viewId);
    }

}
