package com.fenrario.insecticides;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenrario.insecticides.dal.DatabaseHandler;
import com.fenrario.insecticides.dal.Pref;
import com.fenrario.insecticides.objects.Language;
import com.fenrario.insecticides.util.Worker;

import java.util.ArrayList;

/**
 * Lets the user choose the app's language among the stored ones; another language refetches the
 * products in it.
 */
public class SettingsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        final ArrayList<Language> languages = DatabaseHandler.getInstance(this).getAllLanguages();
        String current = Pref.Read(getApplicationContext(), "languageSelected ");

        ArrayList<String> names = new ArrayList<String>();
        for (Language language : languages) {
            names.add(language.getName());
        }
        ListView listView = (ListView) findViewById(R.id.lvLanguages);
        listView.setAdapter(new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_single_choice, names));
        for (int i = 0; i < languages.size(); i++) {
            if (languages.get(i).getId().equals(current)) {
                listView.setItemChecked(i, true);
            }
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String chosen = languages.get(position).getId();
                if (!chosen.equals(Pref.Read(getApplicationContext(), "languageSelected "))) {
                    // "1" is the current version that the first load sends too.
                    Worker.getProductsDbVersionLanguage(getApplicationContext(),
                            SettingsActivity.this, "1", chosen, true);
                }
            }
        });
    }
}
