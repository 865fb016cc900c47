package com.eltavel.pojo.entity.consultation;

import com.eltavel.pojo.entity.BaseEntity;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 会诊视频表
 **/
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@ToString
public class ConsultationVedioEntity extends BaseEntity {
    /**
     * 视频地址
     */
    private String videoUrl;
}
