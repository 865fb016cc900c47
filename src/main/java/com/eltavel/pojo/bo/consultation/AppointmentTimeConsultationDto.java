package com.eltavel.pojo.bo.consultation;

import io.swagger.annotations.ApiModel;
import lombok.Data;

/**
 * 专家某日已预约的会诊时间
 */
@ApiModel
@Data
public class AppointmentTimeConsultationDto {

}
