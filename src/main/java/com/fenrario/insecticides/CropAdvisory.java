/*
 * Shows a crop picker and a preview image. Tapping the image opens PagerImageViewActivity with the
 * full set of insect drawables, so the user can page through them.
 */
package com.fenrario.insecticides;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

public class CropAdvisory extends Activity {

  


    /**
     * Drawable resource ids sent as an int array extra under the key "imageArray". Their order is
     * the page order in the pager, and the preview shown at start is the first entry.
     */
    int[] imageArray = {R.drawable.insects_1, R.drawable.insects_2,
            R.drawable.insects_3, R.drawable.insects_4, R.drawable.insects_5,
            R.drawable.insects_6, R.drawable.insects_7, R.drawable.insects_8,
            R.drawable.insects_9, R.drawable.insects_10, R.drawable.insects_11,
            R.drawable.insects_12, R.drawable.insects_13, R.drawable.insects_14,
            R.drawable.insects_15, R.drawable.insects_16


        };


    /**
     * Labels for the spinner, shown in this order, with index 0 selected at start.
     */
    String[] cropType = {"Paddy", "Cotton", "Sugarcane",
            "Pulses", "Tea", "Potato", "Tomato"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_advisory);
        Spinner cropList= (Spinner) findViewById(R.id.cropList);


        ArrayAdapter<String> spinnerArrayAdapterType =new ArrayAdapter<String>(this, R.layout.layout_spinner_item,cropType);

        cropList.setAdapter(spinnerArrayAdapterType);
        cropList.setSelection(0);


        ImageView imageView =(ImageView) findViewById(R.id.profileImageView);
        imageView.setImageResource(R.drawable.insects_1);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The extra key must match the one PagerImageViewActivity reads with
                // getIntArrayExtra, or the pager receives null instead of the ids.
                startActivity(new Intent(CropAdvisory.this, PagerImageViewActivity.class).putExtra("imageArray", imageArray));
            }
        });
    }
}
