/*
 * Declares one operation that takes an order id and returns a map of string keys to string values.
 */
package com.eltavel.service.cosultation;

import java.util.Map;

public interface CommonService {

  Map<String, String> creatRongCloudGroup(Long orderId);

}
