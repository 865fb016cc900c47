/*
 * Names an API model that declares no fields of its own.
 */
package com.eltavel.pojo.bo.healthallian;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@ApiModel("SuperHospitaMemberlDto")
@Data
public class SuperHospitaMemberlDto {

}
