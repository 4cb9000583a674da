/*
 * Helpers for URL text: decoding that tolerates stray percent signs and keeps plus signs literal,
 * UTF-8 encoding that returns an empty string for blank input, and a check that a URL begins with
 * one of the host prefixes in a string array resource. Failures are logged through Timber, not
 * thrown.
 */
package com.weldatra.advodroid.util;

import android.content.Context;

import com.weldatra.advodroid.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class UrlUtil {
    private static final Pattern PERCENT_PATTERN = Pattern.compile("%(?![0-9a-fA-F]{2})");
    private static final Pattern PLUS_PATTERN = Pattern.compile("\\+");

    public static String decodeUrl(String value) {
        String decodeValue = value;
        try {
            // A percent sign not followed by two hex digits is escaped to %25 so URLDecoder
            // accepts it; "50%off" becomes "50%25off" and decodes back to "50%off".
            decodeValue = PERCENT_PATTERN.matcher(value).replaceAll("%25");
            // Plus signs become %2B so they decode to "+" rather than the space URLDecoder would
            // give.
            decodeValue = PLUS_PATTERN.matcher(decodeValue).replaceAll("%2B");
            decodeValue = URLDecoder.decode(decodeValue, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Timber.e("Url decode failed");
        } catch (IllegalArgumentException e) {
            Timber.e("Url illegal argument failed");
        }
        // If decoding throws, the returned value is the escaped string from the steps above, not
        // the input.
        return decodeValue;
    }

    public static String encodeURLString(String value, String tag) {
        String encodedValue = "";
        try {
            if (!StringUtils.isBlank(value)) {
                encodedValue = URLEncoder.encode(value, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            Timber.tag(tag).e("Url encode failed: %s", value);
        } catch (IllegalArgumentException e) {
            Timber.tag(tag).e("Url illegal argument failed: %s", value);
        }
        return encodedValue;
    }

    /**
     * Checks whether the url points to one of the configured hostnames.
     *
     * @param context
     * @param url
     * @return True if the url starts with one of the hostnames in R.array.hostnames
     */
    public static boolean validateLoadingUrl(Context context, String url) {
        boolean result = false;
        if(context != null) {
            String[] hostnames = context.getResources().getStringArray(R.array.hostnames);
            for (String hostname : hostnames) {
                // This is a case-sensitive prefix test; a null context returns false without
                // reading the array.
                if (url.startsWith(hostname)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }
}
