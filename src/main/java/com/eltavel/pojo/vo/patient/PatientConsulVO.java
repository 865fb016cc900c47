package com.eltavel.pojo.vo.patient;

import lombok.Data;

/**
 * 会诊病例信息
 */
@Data
public class PatientConsulVO {
}
