/*
 * Advert entry whose photo doubles as the banner image, so the banner loader can read it through
 * BannerImageFac.
 */
package com.callalia.yuandiyoupin.core.bean.indexout;

import com.callalia.yuandiyoupin.utils.BannerImageLoader;

public class AdBean implements BannerImageLoader.BannerImageFac {
    private String module;
    private String link;
    private String title;
    private String photo;

    public String getModule() {
        return module;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Returns photo, so setPhoto also changes the image the banner loads.
     */
    @Override
    public String getImgUrl() {
        return photo;
    }
}
