/*
 * Accepts any string that is non-null and contains at least one non-whitespace character.
 */
package com.weldatra.advodroid.login.authentication.datavalidators;

import org.apache.commons.lang3.StringUtils;

public class EmailValidator {
    public static boolean isValidEmail(String inputText) {
        return StringUtils.isNotBlank(inputText);
    }
}
