/** Stand-in for the doctor service prices kept by the doctor base-data service. */
package stubs.services.model;

import java.math.BigDecimal;

import lombok.Data;

/**
 * The price a doctor asks for one service.
 */
@Data
public class PriceRecord {
    private Integer doctorId;

    private String serviceCode;

    private BigDecimal price;
}
