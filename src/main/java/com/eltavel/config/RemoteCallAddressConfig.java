/*
 * Injects three endpoint addresses from remote.call.address, order.paycore.address and
 * order.paygateway.address into a component other beans can read. No @Value placeholder has a
 * default, so startup fails if any of the three properties is missing.
 */
package com.eltavel.config;

import lombok.Data;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
@Data
public class RemoteCallAddressConfig {

    @Value("${remote.call.address}")
    private String remoteCallAddress;

    @Value("${order.paycore.address}")
    private String  payCoreAddress;

    @Value("${order.paygateway.address}")
    private String  payGateWayAddress;

    public String getRemoteCallAddress() {
        return remoteCallAddress;
    }

    public String getPayCoreAddress() {
        return payCoreAddress;
    }

    public String getPayGateWayAddress() {
        return payGateWayAddress;
    }

    public void setRemoteCallAddress(String remoteCallAddress) {
        this.remoteCallAddress = remoteCallAddress;
    }

    public void setPayCoreAddress(String payCoreAddress) {
        this.payCoreAddress = payCoreAddress;
    }

    public void setPayGateWayAddress(String payGateWayAddress) {
        this.payGateWayAddress = payGateWayAddress;
    }
}
