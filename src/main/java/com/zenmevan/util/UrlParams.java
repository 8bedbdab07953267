/*
 * Parses the query part of a URL into a key-to-value map, taking the text between the first and
 * second '?' and splitting it on '&'.
 */
package com.zenmevan.util;

import java.util.HashMap;
import java.util.Map;

/**
 * URL参数处理类
 */
public class UrlParams {

    public static Map<String, String> parseQuery(String url) {
        Map<String, String> params = new HashMap<String, String>();

        String queryString = extractQueryString(url);

        if (queryString != null) {
            String[] queryParams = queryString.split("[&]");
            
            for (String param : queryParams) {
                // 跳过不含"="的参数
                if (param.indexOf("=") < 0) {
                    continue;
                }
                // Keys end at the first '=', so "k=a=b" maps k to "a=b"; a repeated key keeps its
                // last value and nothing is URL-decoded.
                params.put(param.substring(0, param.indexOf("=")), 
                        param.substring(param.indexOf("=") + 1));
            }
        }
        
        return params;
    }

    private static String extractQueryString(String url) {
        String queryString = null;
        
        String trimmedUrl = url.trim();
        
        String[] parts = trimmedUrl.split("[?]");
        // A URL without '?' gives null here and so an empty map.
        if (trimmedUrl.length() > 1 && parts.length > 1 && parts[1] != null) {
            queryString = parts[1];
		}
        
        return queryString;
    }

}
