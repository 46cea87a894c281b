package com.green.mainlibrary.config;

/**
 * Server addresses of the library's requests: the image API and the host of the jigsaw and
 * watermark template files.
 */
public class HttpConfig {
    public static String BASE_URL = "http://main-service.example/";
    public static String pintu_url = "http://host.example:8080/";
}
