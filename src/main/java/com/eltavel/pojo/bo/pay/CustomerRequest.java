/*
 * Holds a consumer's name, phone and ID number; Lombok generates accessors, equality and toString.
 */
package com.eltavel.pojo.bo.pay;

import lombok.Data;

@Data
public class CustomerRequest {
    /**
     *	消费者姓名
     */
    private String customerName;
    /**
     *	消费者手机号
     */
    private String customerPhone;
    /**
     *	消费者身份证号
     */
    private String customerIdCard;
}
