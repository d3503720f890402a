/*
 * Full-screen image preview that reads a list of image URLs and a starting index from the
 * launching Intent and shows one page per URL in a ViewPager. Each page is a new ImageView created
 * when the pager instantiates it and loaded through ImageLoadHelper with default options. The
 * pager removes it from the container when it destroys the page.
 */
package com.bytedance.bdp.service.plug.image.fresco;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpLoadImageOptions;

import java.util.ArrayList;

public class PreviewImageFrescoActivity extends Activity {
    private ViewPager pager;
    private String params;
    private int selectedIndex;

    ArrayList<String> imageurls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(com.welsato.android.h.parent.R.layout.bdp_activity_preview_image);
        this.dealIntent();
        this.pager = (ViewPager)this.findViewById(com.welsato.android.h.parent.R.id.bdp_imagePager);
        // The page objects are the ImageViews themselves. That is why isViewFromObject is an
        // identity check and destroyItem casts the object back to a View.
        this.pager.setAdapter(new PagerAdapter() {
            public int getCount() {
                return PreviewImageFrescoActivity.this.imageurls.size();
            }

            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View)object);
            }

            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                BdpLoadImageOptions options=new BdpLoadImageOptions(imageurls.get(position),
                        imageView);

                ImageLoadHelper.loadImage(PreviewImageFrescoActivity.this, options);
                container.addView(imageView);
                return imageView;
            }
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // Opens on the page the caller chose; selectedIndex is 0 when the extra is absent.
        this.pager.setCurrentItem(this.selectedIndex);
    }


    private void dealIntent() {
        Intent intent = this.getIntent();
        this.params = intent.getStringExtra("params");
        this.selectedIndex = intent.getIntExtra("selectedIndex", 0);
        this.imageurls = intent.getStringArrayListExtra("images");
    }
}
