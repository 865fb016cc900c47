/*
 * Bill kinds as numeric codes with labels (1 income, 2 expense, 3 commission); it offers getValue
 * and getDisplay but no lookup from code back to constant.
 */
package com.eltavel.enums;

/**
 * 账单类型枚举
 */
public enum BillTypeEnum implements IBaseEnum {

    /**
     * 收入
     */
    INCOME(1, "收入"),
    /**
     * 支出
     */
    EXPEND(2, "支出"),
    /**
     * 佣金
     */
    COMMISSION(3, "佣金")
    ;

    private Integer value;
    private String display;

    BillTypeEnum(int value, String display) {
        this.value = value;
        this.display = display;
    }

    @Override
    public Integer getValue() {
        return value;
    }

    @Override
    public String getDisplay() {
        return display;
    }
}
