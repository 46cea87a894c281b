// Stand-in for the thl framework library: the host of the app's template files.
package com.thl.framework;

public class ConstantConfig {

    public static String GENERAL_HOST = "http://host.example:8080/";
}
