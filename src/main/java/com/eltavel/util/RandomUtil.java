/*
 * Generates six-digit numeric verification codes from SecureRandom.
 */
package com.eltavel.util;

import java.security.SecureRandom;

public class RandomUtil {



        /**
         * 随机生成6位随机验证码
         * @return
         */
        public static String getRandom(){

            //生成随机数字
            SecureRandom random = new SecureRandom();

            // Because nextDouble lies in [0,1), truncation gives 100000 through 999999, which is
            // always six digits.
            int rannum = (int) ((random.nextDouble() *(9) + 1)*(100000)) ;//获取6位随机数

            return String.valueOf(rannum);

        }
}
