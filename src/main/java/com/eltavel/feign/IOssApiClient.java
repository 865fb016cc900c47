/*
 * Feign client for doctoruser-service exposing the endpoints declared in OssApi.
 */
package com.eltavel.feign;

import com.doctoruser.api.OssApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "doctoruser-service")
public interface IOssApiClient extends OssApi {

}
