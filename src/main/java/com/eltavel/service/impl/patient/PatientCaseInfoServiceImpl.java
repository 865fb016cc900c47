/*
 * Stores patient case records and reads them back with three image fields rewritten from stored
 * file-id strings into comma-joined URLs. Reads load entities through the mapper, then pass each
 * image field through newPath, which asks the OSS client for the files behind those ids.
 * selectPatientCaseInfoById skips this rewrite and returns stored values, while
 * findPatientCaseInfoById and the list lookup return URLs.
 */
package com.eltavel.service.impl.patient;

import com.eltavel.dao.patient.PatientCaseInfoMapper;
import com.eltavel.enums.ReturnCodeEnum;
import com.eltavel.feign.IOssApiClient;
import com.eltavel.pojo.entity.patient.PatientCaseInfoEntity;
import com.eltavel.pojo.vo.patient.PatientCaseInfoVO;
import com.eltavel.service.patient.PatientCaseInfoService;
import com.eltavel.util.UuidUtils;
import com.doctoruser.api.pojo.vo.OssFileVO;
import com.lordeza.commons.core.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 病例信息表 服务实现类
    * </p>
 *
 */
@Service
public class PatientCaseInfoServiceImpl implements PatientCaseInfoService {
    private static final Logger log = LoggerFactory.getLogger(PatientCaseInfoServiceImpl.class);

    @Autowired
    private PatientCaseInfoMapper patientCaseInfoMapper;

    @Autowired
    private IOssApiClient ossApiClient;

    /**
     * Runs in one transaction that rolls back on any Exception. Status and a fresh viewId are set
     * on the caller's VO before the insert, so the returned object is that same instance, now
     * carrying those values.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public PatientCaseInfoVO insertPatientCaseInfo(PatientCaseInfoVO patientCaseInfoVO) {
        patientCaseInfoVO.setStatus(1);
        patientCaseInfoVO.setViewId(UuidUtils.generateUUID());
        patientCaseInfoMapper.insert(patientCaseInfoVO);
        return patientCaseInfoVO;
    }

    @Override
    public PatientCaseInfoEntity selectPatientCaseInfoById(Long id) {
        return patientCaseInfoMapper.selectById(id);
    }

    @Override
    public List<PatientCaseInfoEntity> findPatientCaseInfoListByIds(List<Long> ids) {
        // Passes the fixed value 1 as the mapper's second argument next to the ids, then rewrites
        // the image fields of every returned row.
        List<PatientCaseInfoEntity> patientCaseInfoDTOList = patientCaseInfoMapper.findPatientCaseInfoListByIds(ids, 1);
        return getNewPatientCaseInfoDTO(patientCaseInfoDTOList);
    }

    @Override
    public PatientCaseInfoEntity findPatientCaseInfoById(Long id) {
        PatientCaseInfoEntity patientCaseInfoDTO = patientCaseInfoMapper.selectById(id);
        // A missing row returns null before any OSS call is made.
        if (patientCaseInfoDTO == null) {
            return null;
        }
        patientCaseInfoDTO.setNormalImages(newPath(patientCaseInfoDTO.getNormalImages()));
        patientCaseInfoDTO.setCheckReportImages(newPath(patientCaseInfoDTO.getCheckReportImages()));
        patientCaseInfoDTO.setRadioGraphFilmImages(newPath(patientCaseInfoDTO.getRadioGraphFilmImages()));
        return patientCaseInfoDTO;
    }

    /**
     * Returns null for a null or blank input, for a response whose code is not SUCCEED, or for an
     * empty file list. Otherwise it joins each file's URL with commas; for example, files with
     * URLs u1 and u2 give "u1,u2".
     */
    public String newPath(String path) {
        StringBuffer filePath = new StringBuffer();
        if (path != null && !path.trim().equals("")) {
            BaseResponse<List<OssFileVO>> baseResponse = ossApiClient.getListByOssFileIds(path);
            if (baseResponse.getCode().equals(ReturnCodeEnum.SUCCEED.getValue())) {
                if (baseResponse.getData().size() > 0) {
                    for (OssFileVO ossFileEntity : baseResponse.getData()) {
                        filePath.append(ossFileEntity.getUrl() + ",");
                    }
                    // Drops the comma appended after the last URL.
                    return filePath.substring(0, filePath.length() - 1);
                } else {
                    return null;
                }

            } else {
                return null;
            }

        } else {
            return null;
        }
    }


    /**
     * Updates each entity in place and collects the same objects into a new list in input order.
     */
    public List<PatientCaseInfoEntity> getNewPatientCaseInfoDTO(List<PatientCaseInfoEntity> patientCaseInfoDTOList) {
        List<PatientCaseInfoEntity> list = new ArrayList<>();
        for (PatientCaseInfoEntity patientCaseInfoDTO : patientCaseInfoDTOList) {
            patientCaseInfoDTO.setNormalImages(newPath(patientCaseInfoDTO.getNormalImages()));
            patientCaseInfoDTO.setCheckReportImages(newPath(patientCaseInfoDTO.getCheckReportImages()));
            patientCaseInfoDTO.setRadioGraphFilmImages(newPath(patientCaseInfoDTO.getRadioGraphFilmImages()));
            list.add(patientCaseInfoDTO);
        }
        return list;

    }
}
