/*
 * Shows a grid of cards, one for each picture name in the list it is given. To show a card, it
 * copies the named asset from "pictures/" into a folder in the app's external files directory. It
 * reads the copy's size, decodes a smaller bitmap and puts it in the card. Tapping a card opens
 * activity_image_info with that bitmap, the whole name list and the card's position. Taps are
 * counted in the static sharedData.ClickCount, and every even count shows the interstitial that
 * the constructor began loading.
 */
package com.branevex.flowers.Adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.branevex.flowers.Activities.activity_image_info;
import com.branevex.flowers.R;
import com.branevex.flowers.coreData.sharedData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MainRecyclerAdapter extends RecyclerView.Adapter<MainRecyclerAdapter.CustomViewHolder> {
    private ArrayList<String> imageNames;
    private Context mContext;
    private InterstitialAd interstitial;

    /**
     * The ad starts loading as soon as the adapter is built, so it has time to be ready before the
     * second tap; displayInterstitial shows nothing until it has loaded.
     */
    public MainRecyclerAdapter(Context context, ArrayList<String> imageNames) {
        this.imageNames = imageNames;
        this.mContext = context;
        interstitial = new InterstitialAd(mContext);
        interstitial.setAdUnitId(mContext.getString(R.string.full_Ads));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_image_row, viewGroup, false);
        return new CustomViewHolder(view);
    }

    /**
     * The file copy exists so the bitmap can be decoded twice from a path: once for its size and
     * once for its pixels. Example: a 1000x800 picture halves to 500x400 (scale 2), then to
     * 250x200 (scale 4). It stops there because 125 < 150, so about a 250x200 bitmap is decoded.
     * Returns null when anything fails.
     */
    public Bitmap loadImage(String name) {
        AssetManager assetManager = mContext.getAssets();
        try {
            Log.e("Image ID = ", "" + name);
            InputStream ims = assetManager.open("pictures/" + name);
            // The folder name is fixed, so each bind writes over the copy left by any earlier bind
            // of the same name.
            File directory = new File(mContext.getExternalFilesDir(null) + "/ANY FOLDER NAME/");
            Log.e("Image ID22 = ", "" + name);
            // The result is ignored: an existing folder is fine, and a folder that cannot be made
            // shows up as an IOException from the FileOutputStream.
            directory.mkdirs();
            File outFile = new File(directory, name);
            OutputStream out = new FileOutputStream(outFile);
            try {
                copyFile(ims, out);
                ims.close();
                out.flush();
                out.close();
            } catch (IOException e) {
                ims.close();
                out.close();
                return null;
            }
            BitmapFactory.Options o = new BitmapFactory.Options();
            // This pass only fills outWidth and outHeight and allocates no pixels, so it costs
            // almost nothing even for a large picture.
            o.inJustDecodeBounds = true;
            FileInputStream fis = new FileInputStream(outFile.getAbsolutePath());
            BitmapFactory.decodeStream(fis, null, o);
            fis.close();

            int scale = 1;
            int width_tmp = o.outWidth, height_tmp = o.outHeight;

            // halve the sample size until either side would drop below 150 px
            while (width_tmp / 2 >= 150 && height_tmp / 2 >= 150) {
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            }
            BitmapFactory.Options op = new BitmapFactory.Options();
            // The sample size is always a power of two, which the decoder applies without
            // rounding.
            op.inSampleSize = scale;
            FileInputStream fis1 = new FileInputStream(outFile.getAbsolutePath());
            Bitmap bitmap = BitmapFactory.decodeStream(fis1, null, op);
            fis1.close();
            return bitmap;
        } catch (IOException e) {

        }
        // Reached when the asset, the folder or the copy cannot be opened or read; the exception
        // is dropped.
        return null;
    }

    /**
     * Moves the data in 1 KB chunks until read returns -1. It closes neither stream; the caller
     * does that.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }


    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, final int pos) {
        // The picture is copied and decoded again on every bind, on the thread that binds, which
        // is the main thread for RecyclerView. It is final so the click listener can capture this
        // exact bitmap.
        final Bitmap image = loadImage(imageNames.get(pos));
        // A picture that could not be loaded leaves the card empty.
        if (image != null)
            Log.e("Item" + image.getHeight(), "hhhh");
        customViewHolder.meal_img.setImageBitmap(image);
        customViewHolder.category_component.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, activity_image_info.class);
                // The bitmap goes into the Intent as a Parcelable extra, next to the name list and
                // the position captured at bind time.
                intent.putExtra("meal_info", image);
                intent.putStringArrayListExtra("Image_List", imageNames);
                intent.putExtra("Selected_Image_Index", pos);
                mContext.startActivity(intent);
                // Trace: the first tap makes the count 1 and shows no ad; the second makes it 2
                // and shows one. The counter is static, so taps in any adapter instance add to the
                // same count.
                sharedData.ClickCount++;
                if (sharedData.ClickCount % 2 == 0 && sharedData.ClickCount != 0)
                    displayInterstitial();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty grid instead of failing.
        return (null != imageNames ? imageNames.size() : 0);
    }

    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
            Log.e("Ads 1 Display ", "Ads 1 Display");
        }
        Log.e("Ads 2 Display ", "Ads 2 Display");
    }

    /**
     * Looks up the card, which receives the tap, and the image view from item_main_image_row once,
     * so binding only has to fill them.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        protected CardView category_component;
        protected ImageView meal_img;

        public CustomViewHolder(View view) {
            super(view);
            this.category_component = view.findViewById(R.id.category_component);
            this.meal_img = view.findViewById(R.id.meal_img);
        }
    }
}
