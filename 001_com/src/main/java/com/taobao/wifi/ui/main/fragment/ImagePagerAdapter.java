/*
 * Supplies banner pages to a ViewPager: each page is an ImageView that shows one banner's picture
 * and opens that banner's link in a web view when tapped. With looping on, the page count is
 * Integer.MAX_VALUE and each position maps back to a banner by modulo, so swiping seems endless.
 */
package com.taobao.wifi.ui.main.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.mtop.banner.MtopAlicomTaowifiBannerResponseBanner;
import com.taobao.wifi.ui.WebViewActivity;

import java.util.List;

/**
 * <p>
 * 图片适配器
 * </p>
 */
public class ImagePagerAdapter extends RecyclingPagerAdapter {

    private Context                             context;
    private List<MtopAlicomTaowifiBannerResponseBanner> bannerList;
    private boolean                             isInfiniteLoop;
    /**
     * Banner count fixed at construction; getPosition divides by it, so looping needs a non-empty
     * list whose size does not change afterward.
     */
    private int                                 size;

    public ImagePagerAdapter(Context context, List<MtopAlicomTaowifiBannerResponseBanner> bannerList) {
        this.context = context;
        this.bannerList = bannerList;
        this.size = bannerList.size();
        isInfiniteLoop = false;
    }

    @Override
    public int getCount() {
        // Infinite loop
        return isInfiniteLoop ? Integer.MAX_VALUE : bannerList.size();
    }

    /**
     * get really position
     */
    private int getPosition(int position) {
        // E.g. with 3 banners, position 31 maps to banner 1; without looping, positions are used
        // as they are.
        return isInfiniteLoop ? position % size : position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup container) {
        ViewHolder holder = null;
        // A recycled view carries its holder in its tag, so an ImageView is created only for new
        // views.
        if (view == null) {
            holder = new ViewHolder();
            view = holder.imageView = new ImageView(context);
            view.setTag(holder);
        } else
            holder = (ViewHolder) view.getTag();

        final MtopAlicomTaowifiBannerResponseBanner banner = bannerList.get(getPosition(position));
        WifiAssistApplication.getImageLoader().displayImage(banner.getPicture(), holder.imageView);

        // The listener is set again on every bind, so a recycled view opens the URL of the banner
        // it shows now.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.callMe(context, banner.getUrl(), "", true);
            }
        });
        return view;
    }

    private static class ViewHolder {
        ImageView imageView;
    }

    /**
     * Get {@link #isInfiniteLoop}
     */
    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    /**
     * set {@link #isInfiniteLoop}
     */
    public ImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

}
