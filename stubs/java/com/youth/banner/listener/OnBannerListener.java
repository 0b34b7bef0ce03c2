// Stand-in for Banner 1.x (com.youth.banner): the click listener of a Banner.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
