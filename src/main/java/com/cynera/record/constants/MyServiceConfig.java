/*
 * Holds the two fixed base addresses used for network services.
 */
package com.cynera.record.constants;

public class MyServiceConfig {
    public static final String BASE_URL = "http://api.example/";
    public static final String LINK_ERASE_URL = "http://linkerase.example";
}
