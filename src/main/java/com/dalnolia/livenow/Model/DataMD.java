/*
 * Holds one image name, set once in the constructor and only read back.
 */
package com.dalnolia.livenow.Model;

/**
 * One image row: the name of its image file in the app's assets.
 */
public class DataMD {

    private String image;

    public DataMD(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
