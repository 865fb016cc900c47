package com.eltavel.pojo.vo.consultation;

import com.eltavel.pojo.entity.consultation.DoctorBillInfoEntity;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 账单列表项
 */
@Data
public class BillListVo {

    /**
     * 账单信息
     */
    private DoctorBillInfoEntity doctorBillInfoEntity;

    /**
     * 医生姓名
     */
    private String doctorName;

    /**
     * 医院名称
     */
    private String hospitalName;

    /**
     * 科室
     */
    private String standardDept;

    /**
     * 联系方式
     */
    private String telephone;

    /**
     * 用户类型
     */
    private Integer userType;

    /**
     * 余额
     */
    private BigDecimal balance;

    /**
     * 患者姓名
     */
    private String patientName;
}
