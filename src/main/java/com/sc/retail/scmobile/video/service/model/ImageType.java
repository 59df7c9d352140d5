/*
 * Holds an image URL and a splash URL as strings; ImagesInfo stores instances of it as map values.
 */
package com.sc.retail.scmobile.video.service.model;

public class ImageType {

    public String imageURL;
    public String splashURL;

    public String getImageURL() {
        return imageURL;
    }

    public String getSplashURL() {
        return splashURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setSplashURL(String splashURL) {
        this.splashURL = splashURL;
    }
}
