package com.eltavel.pojo.bo.consultation;

import io.swagger.annotations.ApiModel;
import lombok.Data;

/**
 * 医生工作台会诊状态统计
 */
@ApiModel
@Data
public class DoctorWorkbenchHistogramDto {

}
