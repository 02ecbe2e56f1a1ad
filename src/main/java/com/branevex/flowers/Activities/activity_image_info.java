/*
 * Shows a swipeable pager over the picture names passed in the starting intent, opening on the
 * index the intent names. One page fragment is built per name as the pager asks for it. getItem
 * and getCount both read the same final list taken from the intent, so the page count and the
 * names handed to pages stay in step.
 */
package com.branevex.flowers.Activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.branevex.flowers.R;
import com.branevex.flowers.fragments.fragment_image_pager_item;

import java.util.ArrayList;

/**
 * Pages through the "Image_List" extra, one fragment_image_pager_item a page, opening at
 * "Selected_Image_Index".
 */
public class activity_image_info extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_info);
        final ArrayList<String> images = getIntent().getStringArrayListExtra("Image_List");
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                // Position runs from 0 to getCount() - 1, so this lookup stays inside the list;
                // each page gets its name under the "imageName" argument.
                args.putString("imageName", images.get(position));
                Fragment page = new fragment_image_pager_item();
                page.setArguments(args);
                return page;
            }

            @Override
            public int getCount() {
                return images.size();
            }
        });
        // Skipped on recreation so the restored pager keeps the page already reached instead of
        // jumping back; a missing index extra opens page 0.
        if (savedInstanceState == null)
            pager.setCurrentItem(getIntent().getIntExtra("Selected_Image_Index", 0));
    }
}
