/*
 * Builder that collects a context, a list of image URLs, a loader and a start index, then on show
 * opens a full-screen black dialog. Inside, a ViewPager gives each URL its own ImageView, filled
 * by the loader as the page is created, and any tap on an image dismisses the dialog. A counter at
 * the bottom shows the current page as a one-based index over the list size and follows page
 * changes.
 */
package com.callalia.customeview.picturepreview.image;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Full-screen preview of a list of images: swipe between them, tap to close.
 * Use: with(context).setList(urls).setImageLoader(loader).setPosition(p).show().
 */
public class ImagePreviousTools {
    private final Context context;
    private List<String> list;
    /**
     * Defaults to the shared loader; setImageLoader replaces it.
     */
    private ImageLoaderImpl imageLoader = ImageLoaderImpl.getInstance();
    private int position;

    private ImagePreviousTools(Context context) {
        this.context = context;
    }

    public static ImagePreviousTools with(Context context) {
        return new ImagePreviousTools(context);
    }

    public ImagePreviousTools setList(List<String> list) {
        this.list = list;
        return this;
    }

    public ImagePreviousTools setImageLoader(ImageLoaderImpl imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImagePreviousTools setPosition(int position) {
        this.position = position;
        return this;
    }

    public void show() {
        // Nothing opens for a null or empty list.
        if (list == null || list.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        // The pages are the ImageViews themselves: instantiateItem returns the view it adds, which
        // is why isViewFromObject can compare by identity and destroyItem can cast the key back to
        // a View.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(context);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setOnClickListener(close);
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageLoader.displayImage(context, list.get(position), iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        root.addView(pager);

        final TextView tvIndex = new TextView(context);
        tvIndex.setTextColor(Color.WHITE);
        tvIndex.setTextSize(16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (30 * context.getResources().getDisplayMetrics().density);
        root.addView(tvIndex, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int p) {
                // Pages are zero-based, so page 0 of 5 reads 1/5.
                tvIndex.setText((p + 1) + "/" + list.size());
            }
        });
        // Clamps the start index into the list: with 3 images, 7 becomes 2 and -1 becomes 0.
        int start = Math.max(0, Math.min(position, list.size() - 1));
        pager.setCurrentItem(start);
        // Set directly because the listener is only told of a change of page, and starting on page
        // 0 changes nothing.
        tvIndex.setText((start + 1) + "/" + list.size());

        dialog.setContentView(root);
        dialog.show();
    }
}
