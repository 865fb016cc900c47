/*
 * Feign client for CLOUD-DOCTOR-BASEDATA exposing OrganizationApi's endpoints, with no fallback
 * configured.
 */
package com.eltavel.feign;

import com.doctoruser.api.OrganizationApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "CLOUD-DOCTOR-BASEDATA")
public interface IOrganizationApiClient extends OrganizationApi {

}
