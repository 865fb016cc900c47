/*
 * Feign client for CLOUD-DOCTOR-BASEDATA over OrganizationApi, with the same target and contract
 * as IOrganizationApiClient.
 */
package com.eltavel.feign;

import com.doctoruser.api.OrganizationApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "CLOUD-DOCTOR-BASEDATA")
public interface IhospitalApiClient extends OrganizationApi {
}
