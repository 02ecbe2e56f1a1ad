/*
 * Shows one picture, named by the "imageName" argument, in a single view. It decodes the picture
 * the same way MainRecyclerAdapter does: copy the asset to an external-files folder, read its
 * size, then decode with a power-of-two sample size. Each time the view is created, a new
 * interstitial ad request starts, and displayInterstitial shows that ad only after it has loaded.
 */
package com.branevex.flowers.fragments;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.branevex.flowers.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class fragment_image_pager_item extends Fragment {

    private InterstitialAd interstitial;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_image_pager_item, container, false);
        // create and load the full-screen ad
        interstitial = new InterstitialAd(getActivity());
        interstitial.setAdUnitId(getString(R.string.full_Ads));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

        // The arguments must carry "imageName". The picture is decoded on the main thread while
        // the view is being created.
        String imageName = getArguments().getString("imageName");
        ImageView image_view = rootView.findViewById(R.id.image_view);
        image_view.setDrawingCacheEnabled(true);
        Bitmap btm = loadImage(imageName);
        // A null bitmap from loadImage leaves the image view empty.
        image_view.setImageBitmap(btm);
        image_view.setDrawingCacheEnabled(false);
        return rootView;
    }


    //this method to display interstitial Ad.
    public void displayInterstitial() {
        // If the ad has not finished loading, nothing is shown and only the second log line is
        // written.
        if (interstitial.isLoaded()) {
            interstitial.show();
            Log.e("Ads 1 Display ", "Ads 1 Display");
        }
        Log.e("Ads 2 Display ", "Ads 2 Display");
    }


    /**
     * Needs the fragment to be attached, because both the assets and the files folder come from
     * getActivity(). Example: a 600x400 picture halves once to 300x200 (scale 2); halving again
     * would give a 100 px height, which is under 150, so it stops. The full-page view therefore
     * gets the same small bitmap as a grid card.
     */
    public Bitmap loadImage(String name) {
        AssetManager assetManager = getActivity().getAssets();
        try {
            Log.e("Image ID = ", "" + name);
            InputStream ims = assetManager.open("pictures/" + name);
            // This is the same fixed folder MainRecyclerAdapter uses, so both write the same file
            // for the same picture name.
            File directory = new File(getActivity().getExternalFilesDir(null) + "/ANY FOLDER NAME/");
            Log.e("Image ID22 = ", "" + name);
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
            // Reads only the dimensions, so the sample size can be chosen before any pixels are
            // allocated.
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
            op.inSampleSize = scale;
            FileInputStream fis1 = new FileInputStream(outFile.getAbsolutePath());
            Bitmap bitmap = BitmapFactory.decodeStream(fis1, null, op);
            fis1.close();
            return bitmap;
        } catch (IOException e) {

        }
        // Any IOException from opening or reading ends here and is dropped, giving null.
        return null;
    }

    /**
     * Copies in 1 KB chunks until end of stream and leaves closing both streams to loadImage.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

}
