/*
 * Product detail screen. It reads an optional title and a serialized Product from the intent,
 * loads the product image from the server into the header, and builds a tabbed pager whose adapter
 * receives the same product. Tapping the header image opens a borderless dialog that loads the
 * image again at full size, with a close button that dismisses it. The product field is shared by
 * onCreate, the image click listener and the pager adapter.
 */
package com.fenrario.insecticides;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.fenrario.insecticides.adapter.SlidingTabProductDetailPagerAdapter;
import com.fenrario.insecticides.model.SlidingTabStrip;
import com.fenrario.insecticides.objects.Product;

public class ProductDetailActivity extends BaseActivity {

    private ViewPager pager;
    private SlidingTabStrip tabs;
    private SlidingTabProductDetailPagerAdapter adapter;
    private ImageView ivProduct;
    /**
     * Set only from the "prodSent" extra. It stays null when the intent lacks that extra, and the
     * click listener and the adapter read whatever it holds.
     */
    Product product;

    /**
     * Stays null unless the intent carries "itemTitle".
     */
    String title = null;

    /**
     * Writes debug lines under the "insecticides" tag, prefixed with the class name.
     */
    private void log(String label, String value) {
        Log.d("insecticides", "ProductDetailActivity:" + label + ", " + value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_item_detail);
        Intent intent = getIntent();

        if (intent != null) {

            if (intent.hasExtra("itemTitle")) {
                title = intent.getExtras().getString("itemTitle");
            }

            if (intent.hasExtra("prodSent")) {
                product = (Product) intent.getSerializableExtra("prodSent");

                log("prudct name is ", "" + product.getName());

                // A null image path falls back to the loading drawable instead of a request.
                // setImage and setImageNotAvailable look up the view themselves because ivProduct
                // is not assigned until after this block.
                if (product.getImage_url() != null) {
                    setImage(product.getImage_url());
                } else {
                    setImageNotAvailable();

                }
            }

        }


        ivProduct = (ImageView) findViewById(R.id.ivProduct);


        ivProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog alertDialog = new Dialog(ProductDetailActivity.this);
                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alertDialog.setContentView(R.layout.imageview_inlarge_view);
                // A transparent window background lets the dialog layout's own shape show without
                // the default frame.
                alertDialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                // The views below are looked up after show, from the content set on the dialog
                // above.
                alertDialog.show();
                ImageView imageView = (ImageView) alertDialog.findViewById(R.id.profileImageView);
                ImageView closeImageView = (ImageView) alertDialog.findViewById(R.id.ivClose);

                closeImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();

                    }
                });
                AQuery aq = new AQuery(ProductDetailActivity.this);


                if (product.getImage_url() != null) {
                    // The stored path is relative and is appended to a fixed server prefix. AQuery
                    // then loads it into the view asynchronously.
                    aq.id(imageView).image("http://admin.example/" + product.getImage_url());
                } else {
                    imageView.setImageResource(R.drawable.icon_loading);

                }

            }
        });


        tabs = (SlidingTabStrip) findViewById(R.id.tabs);
        pager = (ViewPager) findViewById(R.id.pager);
        // The pager adapter takes the same product instance used for the header image.
        adapter = new SlidingTabProductDetailPagerAdapter(getSupportFragmentManager(), product);
        pager.setAdapter(adapter);
        // 4 dp converted to pixels for the screen density and truncated to int, as in the other
        // tabbed screens.
        final int pageMargin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                        .getDisplayMetrics());
        pager.setPageMargin(pageMargin);
        tabs.setViewPager(pager);
    }

    private void setImageNotAvailable() {
        ((ImageView) findViewById(R.id.ivProduct)).setImageResource(R.drawable.icon_loading);
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setImage(String url) {
        AQuery aq = new AQuery(this);
        // Uses the same prefix as the dialog load, so the header and the enlarged view show the
        // same remote file.
        aq.id(R.id.ivProduct).image("http://admin.example/" + url);

    }
}
