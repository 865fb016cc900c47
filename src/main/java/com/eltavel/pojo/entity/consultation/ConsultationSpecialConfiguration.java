package com.eltavel.pojo.entity.consultation;

import com.eltavel.pojo.entity.BaseEntity;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 会诊特殊配置表
 **/
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@ToString
public class ConsultationSpecialConfiguration extends BaseEntity {
    /**
     * 医院id
     */
    private Long hospitalId;
    /**
     * 特殊配置类型 1.院内自动定时接诊
     */
    private Long configuration;
}
