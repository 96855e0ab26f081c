package com.xp.lib.httputil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

class Util {

    /**
     * The last path segment of a file path.
     */
    static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Appends the pairs to the url's query string, names and values URL-encoded as UTF-8. Pairs
     * with a null name or value are skipped.
     */
    static String getMosaicParameter(String url, List<NameValuePair> pairs) {
        if (pairs == null || pairs.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        boolean hasQuery = url.contains("?");
        for (NameValuePair pair : pairs) {
            if (pair.getName() == null || pair.getValue() == null) {
                continue;
            }
            sb.append(hasQuery ? '&' : '?');
            hasQuery = true;
            sb.append(encode(pair.getName())).append('=').append(encode(pair.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
