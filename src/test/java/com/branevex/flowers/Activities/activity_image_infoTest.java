/*
 * Robolectric tests for the viewer that build its intent with the same two extras the grid sends,
 * then read the bitmap of the page on screen. One test checks the opening page, and then a move to
 * another page, by their downsampled sizes. The other checks that a name with no asset leaves an
 * image with no bitmap.
 */
package com.branevex.flowers.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.branevex.flowers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The picture viewer, started as the grid's adapter starts it. */
@RunWith(RobolectricTestRunner.class)
public class activity_image_infoTest {

    private static activity_image_info open(int index, String... names) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity_image_info.class);
        intent.putStringArrayListExtra("Image_List", new ArrayList<>(Arrays.asList(names)));
        intent.putExtra("Selected_Image_Index", index);
        return Robolectric.buildActivity(activity_image_info.class, intent).setup().get();
    }

    /** The picture of the page that the pager shows now. */
    private static Bitmap shownBitmap(activity_image_info activity) {
        ViewPager pager = activity.findViewById(R.id.pager);
        // On a FragmentStatePagerAdapter, instantiateItem returns the fragment already held for
        // that position, so this reads the page on screen rather than a fresh one.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        ImageView image = page.getView().findViewById(R.id.image_view);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    private static String size(Bitmap bitmap) {
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    @Test
    public void opensAtTheChosenPictureAndPagesToOthers() {
        // Index 2 opens on blue.png, the third name; 800 and 600 divided by 4 give 200 by 150.
        activity_image_info activity = open(2, "yellow.png", "red.png", "blue.png", "orange.png");
        // blue.png is 800x600, sampled by 4; orange.png is 400x640, sampled by 2
        assertEquals("200x150", size(shownBitmap(activity)));

        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(3);
        // The page change completes on the main looper, so it is idled before the new page's view
        // is read; 400 and 640 divided by 2 give 200 by 320.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("200x320", size(shownBitmap(activity)));
    }

    @Test
    public void aPictureMissingFromTheAssetsShowsNoImage() {
        // A lone missing name at index 0 still yields a page and an image view, whose drawable
        // holds no bitmap.
        assertNull(shownBitmap(open(0, "missing.png")));
    }
}
