package com.qualatec.shoppingguide.util.format;

import java.math.BigDecimal;

/** Numbers as the goods rows show them. */
public class PriceFormatter {

    /** The number without trailing zeros: 9.90 gives "9.9", 59.0 gives "59". */
    public static String format(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    public static int toInt(float value) {
        return (int) value;
    }
}
