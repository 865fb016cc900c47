package com.eltavel.pojo.bo.consultation;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 病历附件（文件id和地址）
 */
@ApiModel
@Data
public class NormalImagesDto {

    /**
     * 文件id
     */
    @ApiModelProperty(value = "文件id")
    private Long id;

    /**
     * 文件地址
     */
    @ApiModelProperty(value = "文件地址")
    private String url;
}
