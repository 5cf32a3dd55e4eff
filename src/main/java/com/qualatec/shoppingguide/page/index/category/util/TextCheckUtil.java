/*
 * Checks a string for null or empty; whitespace-only text such as " " counts as non-empty.
 */
package com.qualatec.shoppingguide.page.index.category.util;

public class TextCheckUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
