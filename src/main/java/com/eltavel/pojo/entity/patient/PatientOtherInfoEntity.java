package com.eltavel.pojo.entity.patient;

import com.eltavel.pojo.entity.BaseEntity;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 患者其他信息表
 **/
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@ToString
public class PatientOtherInfoEntity extends BaseEntity {
}
