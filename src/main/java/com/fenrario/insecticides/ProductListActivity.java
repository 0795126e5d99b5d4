package com.fenrario.insecticides;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenrario.insecticides.dal.DatabaseHandler;
import com.fenrario.insecticides.dal.Pref;
import com.fenrario.insecticides.objects.NameComparator;
import com.fenrario.insecticides.objects.Product;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists by name the products of the category sent as "type", in the selected language.
 */
public class ProductListActivity extends Activity {

    /**
     * The category key that lists every product of the language.
     */
    static final String ALL_PRODUCTS = "all_product";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        String type = getIntent().getStringExtra("type");
        String language = Pref.Read(getApplicationContext(), "languageSelected ");
        DatabaseHandler db = DatabaseHandler.getInstance(this);

        // Other keys name a product category, or a tag kept in product_information.
        final ArrayList<Product> products;
        if (ALL_PRODUCTS.equals(type)) {
            products = db.getAllProductsNew(language);
        } else {
            products = db.getCategoryTypeProducts(language, type);
            products.addAll(db.getProductInfo(language, type));
        }
        Collections.sort(products, new NameComparator());

        ArrayList<String> names = new ArrayList<String>();
        for (Product product : products) {
            names.add(product.getName());
        }
        ListView listView = (ListView) findViewById(R.id.lvProducts);
        listView.setAdapter(new ArrayAdapter<String>(this, R.layout.layout_spinner_item, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Product product = products.get(position);
                startActivity(new Intent(ProductListActivity.this, ProductDetailActivity.class)
                        .putExtra("prodSent", product).putExtra("itemTitle", product.getName()));
            }
        });
    }
}
