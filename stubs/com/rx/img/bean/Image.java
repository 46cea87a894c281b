// Stand-in for the rx image picker library: one picked image, by file path.
package com.rx.img.bean;

import java.io.Serializable;

public class Image implements Serializable {

    public String path;

    public Image(String path) {
        this.path = path;
    }
}
