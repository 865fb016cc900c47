/*
 * Feign client bound to doctoruser-service, exposing DoctorDetailInfoApi's endpoints with no
 * fallback.
 */
package com.eltavel.feign;

import com.doctoruser.api.DoctorDetailInfoApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "doctoruser-service")
public interface ICloudAccountApiClient extends DoctorDetailInfoApi {

}
