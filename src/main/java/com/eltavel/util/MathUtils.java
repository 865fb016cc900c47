/*
 * Converts money between yuan and fen, and formats a ratio as a percentage string, using static
 * stateless methods.
 */
package com.eltavel.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class MathUtils {

    /**
     * 描述 : 将以元为单位的金额，转换为以分为单位
     *
     * @param amount
     **/
    public static Integer changeY2F(BigDecimal amount) {
        // Multiplies by 100 and truncates any remaining fraction, e.g. 12.345 becomes 1234.5 and
        // then 1234; a null amount throws.
        return amount.multiply(new BigDecimal(String.valueOf(100))).intValue();
    }

    public static BigDecimal changeF2Y(Integer amount) {
        // Dividing an integer by 100 always terminates, so this exact divide cannot throw; 5 gives
        // 0.05 and 1234 gives 12.34.
        BigDecimal answer = new BigDecimal(amount).divide(new BigDecimal(100));
        DecimalFormat df = new DecimalFormat("#0.00");
        // Reformatting with #0.00 fixes the scale at two, so 100 comes back as 1.00 rather than 1.
        return new BigDecimal(df.format(answer));
    }

    /*
     * 功能描述: 获取百分比
     * @Param: [numerator, denominator] 分子 分母
     * @Return: java.lang.String
     */
    public static String getPercent(Long numerator, Long denominator, Integer accuracy) {
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance();

        //设置保留的小数位数
        df.setMaximumFractionDigits(accuracy);

        //模式 例如四舍五入
        df.setRoundingMode(RoundingMode.HALF_UP);

        //将long转换成double
        double numeratorValue = (double) numerator * 1.0;
        double denominatorValue = (double) denominator * 1.0;

        // E.g. 1 of 3 with accuracy 2 gives 33.333…, formatted HALF_UP to 33.33%. A zero
        // denominator does not throw but yields infinity or NaN.
        double percent = numeratorValue / denominatorValue * 100;

        return df.format(percent) + "%";
    }
}
