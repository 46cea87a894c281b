// Stand-in for the thl framework's constants: the host that serves template previews.
package com.thl.framework;

public class ConstantConfig {
    public static final String GENERAL_HOST = "http://host.example:8080/";
}
