/*
 * Product category menu. It asks the database for categories in the saved language; if none come
 * back, it shows a toast and either starts an initial server fetch or asks the user to go online.
 * It then builds one row per entry of the categoryList resource, each with an icon, a display
 * label and a click that opens ProductListActivity with that category's key as the "type" extra.
 */
package com.fenrario.insecticides;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrario.insecticides.dal.DatabaseHandler;
import com.fenrario.insecticides.dal.Pref;
import com.fenrario.insecticides.util.Common;
import com.fenrario.insecticides.util.Worker;

import java.util.ArrayList;

public class ProductCategory extends Activity {

    /**
     * Icons are matched to category rows by index, so their order must follow the categoryList and
     * showCategoryList resources.
     */
    int[] categoryIcons = {R.drawable.navratna, R.drawable.insecticide,
            R.drawable.herbicide, R.drawable.fungicide, R.drawable.pgr,
            R.drawable.bio_product, R.drawable.new_product,
            R.drawable.all_product

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_category);
        DatabaseHandler db = DatabaseHandler.getInstance(this);
        // The preference key must match, character for character, the one used where the language
        // is saved, or the read finds nothing.
        String language = Pref.Read(getApplicationContext(), "languageSelected ");

        ArrayList<String> dataCategory = db.getAllCategories(language);

        // Null and empty results are handled alike. The rows are still built afterwards, since
        // they come from resources and not from dataCategory.
        if (dataCategory == null || dataCategory.size() < 1) {
            if (Common.CheckNetworkConnection(this)) {
                Toast.makeText(getApplicationContext(),
                        "Please try after few minutes... Trying to get product detail from server", Toast.LENGTH_LONG).show();
                Worker.initialSettings(this, this);
            } else {
                Toast.makeText(getApplicationContext(),
                        "There is no data available at this time. Enable internet and restart the app", Toast.LENGTH_LONG).show();

            }
        }
        showCategoryList(dataCategory);
    }

    private void showCategoryList(ArrayList<String> dataCategory) {

        // categoryList holds the keys sent to the product list, and showCategoryList holds the
        // labels shown. Both are indexed by the same i.
        String[] categoryData = getResources().getStringArray(
                R.array.categoryList);

        String[] showCategoryData = getResources().getStringArray(
                R.array.showCategoryList);

        int categorySize = categoryData.length;

        LinearLayout categoryContainerLayout = (LinearLayout) findViewById(R.id.cotegoryContainer);
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < categorySize; i++) {
            // Inflated with a null parent, then added to the container explicitly below.
            View categoryView = inflater.inflate(
                    R.layout.category_item_layout, null);
            TextView textView = (TextView) categoryView
                    .findViewById(R.id.tvCategory);
            RelativeLayout lLayout = (RelativeLayout) categoryView
                    .findViewById(R.id.rowCategory);

            ImageView imageView = (ImageView) categoryView
                    .findViewById(R.id.imageviewIcon);
            imageView.setImageResource(categoryIcons[i]);

            textView.setText(showCategoryData[i]);

            categoryContainerLayout.addView(categoryView);
            // Copied into a final local so each listener keeps its own row's key. With i = 2, a
            // tap on the third row sends categoryData[2].
            final String category = categoryData[i];
            lLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openProductList(category);
                }
            });
        }

    }

    private void openProductList(String type) {

        startActivity(new Intent(ProductCategory.this,
                ProductListActivity.class).putExtra("type", type));

    }

    private void underDevelopment() {

        Toast.makeText(ProductCategory.this, "Under Development",
                Toast.LENGTH_LONG).show();

    }

}
