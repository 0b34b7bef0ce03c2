/*
 * Holds one image address string, given to the constructor or setter and returned unchanged by
 * getImg.
 */
package com.callalia.yuandiyoupin.core.oldbean;

public class ImageBean {
    private String img;

    public ImageBean(String url) {
        img = url;
    }

    public ImageBean() {

    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
