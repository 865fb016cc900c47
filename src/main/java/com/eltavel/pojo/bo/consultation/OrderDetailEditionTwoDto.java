/*
 * Bundles what a consultation order detail view needs: the consultation record and its report, the
 * patient profile and case record, the inviting and invited doctors, the invited doctor's
 * organisation name, and the case attachments. It is a plain data holder that another component
 * fills in, either through the seven-argument constructor or field by field through the generated
 * setters.
 */
package com.eltavel.pojo.bo.consultation;

import com.eltavel.pojo.entity.consultation.ConsultationEntity;
import com.eltavel.pojo.entity.consultation.ConsultationReportEntity;
import com.eltavel.pojo.entity.patient.PatientCaseInfoEntity;
import com.doctoruser.api.pojo.vo.basedata.doctor.DoctorEntityInfoVO;
import com.lordeza.patientservice.api.pojo.vo.PatientInfoRespVO;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@ApiModel
@NoArgsConstructor
@Data
public class OrderDetailEditionTwoDto {

    /**
     * 会诊信息
     */
    private ConsultationEntity consultationEntity;
    /**
     * 会诊报告信息
     */
    private ConsultationReportEntity consultationReportEntity;

    /**
     *  患者信息
     */
    private PatientInfoRespVO patientInfoDTO;

    /**
     * 患者病历信息
     */
    private PatientCaseInfoEntity patientCaseInfoDTO;

    /**
     * 邀请专家信息
     */
    private DoctorEntityInfoVO doctorDetailInfoEntity;

    /**
     * 受邀专家信息
     */
    private DoctorEntityInfoVO expertRegisterInfoEntity;

    /**
     * 受邀专家单位名称
     */
    private String expertHosName;

    /**
     * 附件列表
     */
    private List<NormalImagesDto> caseAttachmentList;

    /**
     * 不含受邀专家单位名称
     */
    public OrderDetailEditionTwoDto(ConsultationEntity consultationEntity,
            ConsultationReportEntity consultationReportEntity, PatientInfoRespVO patientInfoDTO,
            PatientCaseInfoEntity patientCaseInfoDTO, DoctorEntityInfoVO doctorDetailInfoEntity,
            DoctorEntityInfoVO expertRegisterInfoEntity, List<NormalImagesDto> caseAttachmentList) {
        // expertHosName is not among the parameters, so after this constructor it stays null until
        // setExpertHosName is called separately.
        this.consultationEntity = consultationEntity;
        this.consultationReportEntity = consultationReportEntity;
        this.patientInfoDTO = patientInfoDTO;
        this.patientCaseInfoDTO = patientCaseInfoDTO;
        this.doctorDetailInfoEntity = doctorDetailInfoEntity;
        this.expertRegisterInfoEntity = expertRegisterInfoEntity;
        this.caseAttachmentList = caseAttachmentList;
    }

}
