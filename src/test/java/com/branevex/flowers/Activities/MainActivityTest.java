/*
 * Robolectric tests that build MainActivity and take the grid RecyclerView from the fragment in
 * R.id.container. They check the card count, the column count in each orientation, how far each
 * picture is downsampled, the empty card for a name with no asset, and the intent a tap sends. The
 * grid and columns helpers assume the fragment's root view is itself the RecyclerView, laid out by
 * a GridLayoutManager.
 */
package com.branevex.flowers.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.branevex.flowers.Adapters.MainRecyclerAdapter;
import com.branevex.flowers.R;
import com.branevex.flowers.coreData.sharedData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;

/** The picture grid, and opening a picture from it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static RecyclerView grid(MainActivity activity) {
        return (RecyclerView) activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    private static int columns(MainActivity activity) {
        return ((GridLayoutManager) grid(activity).getLayoutManager()).getSpanCount();
    }

    @Test
    public void showsOneDownsampledCardPerPictureInTwoColumns() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = grid(activity);

        // Ties the grid to the asset folder: six listed files give six laid-out cards, so the loop
        // below checks every picture.
        assertEquals(6, activity.getAssets().list("pictures").length);
        assertEquals(6, grid.getChildCount());
        assertEquals(2, columns(activity));
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageView image = grid.getChildAt(i).findViewById(R.id.meal_img);
            Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
            // each picture is 360 px or more a side; halving stops before a side drops under 150
            int shorter = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // For example, a 360 px side halves once to 180, and a 600 px side halves twice to
            // 150, the lowest value the range allows.
            assertTrue(shorter + " px", shorter >= 150 && shorter < 300);
        }
    }

    @Test
    public void aListedPictureThatCannotBeOpenedBindsAnEmptyCard() {
        RecyclerView grid = grid(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Builds the adapter directly with one name that has no asset, bypassing the activity's
        // list, and binds position 0 by hand.
        MainRecyclerAdapter adapter = new MainRecyclerAdapter(grid.getContext(), new ArrayList<>(Arrays.asList("missing.png")));
        MainRecyclerAdapter.CustomViewHolder holder = adapter.onCreateViewHolder(grid, 0);
        adapter.onBindViewHolder(holder, 0);
        // The card still gets a BitmapDrawable, so the cast succeeds, but that drawable holds no
        // bitmap.
        assertNull(((BitmapDrawable) ((ImageView) holder.itemView.findViewById(R.id.meal_img)).getDrawable()).getBitmap());
    }

    @Test
    @Config(qualifiers = "land")
    public void usesThreeColumnsInLandscape() {
        // With the landscape qualifier the span count must be 3, against the 2 seen in portrait.
        assertEquals(3, columns(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    @Test
    public void tapOpensTheViewerAndEverySecondTapAsksForTheAd() throws Exception {
        // ClickCount is static and outlives a single test, so it is reset here to make these two
        // taps the first and second.
        sharedData.ClickCount = 0;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = grid(activity);

        // The started intent must carry the tapped position and the whole asset list, in listing
        // order, under the two extras that activity_image_info reads.
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity_image_info.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("Selected_Image_Index", -1));
        assertEquals(Arrays.asList(activity.getAssets().list("pictures")), opened.getStringArrayListExtra("Image_List"));
        // The tag, trailing space included, must match exactly; nothing is logged after the first
        // tap.
        assertTrue(ShadowLog.getLogsForTag("Ads 2 Display ").isEmpty());

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // getNextStartedActivity consumes the queue, so this reads the second tap's intent rather
        // than the first.
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("Selected_Image_Index", -1));
        assertFalse(ShadowLog.getLogsForTag("Ads 2 Display ").isEmpty());
    }
}
