package com.branevex.flowers.Activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.branevex.flowers.R;
import com.branevex.flowers.fragments.fragment_Images_list;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Hosts the picture grid, giving it the names of the files under assets/pictures/ as "Images".
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState != null)
            return;
        ArrayList<String> images = new ArrayList<>();
        try {
            images.addAll(Arrays.asList(getAssets().list("pictures")));
        } catch (IOException e) {
            // an unreadable folder leaves the grid empty
        }
        Bundle args = new Bundle();
        args.putStringArrayList("Images", images);
        fragment_Images_list fragment = new fragment_Images_list();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }
}
