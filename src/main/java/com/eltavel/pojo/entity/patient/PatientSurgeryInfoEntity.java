package com.eltavel.pojo.entity.patient;

import com.eltavel.pojo.entity.BaseEntity;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 患者手术信息表
 **/
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@ToString
public class PatientSurgeryInfoEntity extends BaseEntity {
}
