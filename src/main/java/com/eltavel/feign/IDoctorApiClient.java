/*
 * Feign client for CLOUD-DOCTOR-BASEDATA exposing the endpoints declared in DoctorApi.
 */
package com.eltavel.feign;

import com.doctoruser.api.DoctorApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "CLOUD-DOCTOR-BASEDATA")
public interface IDoctorApiClient extends DoctorApi {

}
