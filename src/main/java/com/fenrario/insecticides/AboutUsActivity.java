/*
 * Displays the text AboutCategoryActivity passes under the "aboutUs" extra, parsed as HTML so
 * markup in the string resources renders styled.
 */
package com.fenrario.insecticides;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

public class AboutUsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_about_us);
		String aboutUs = getIntent().getStringExtra("aboutUs") ;
		TextView aboutTextView = (TextView) findViewById(R.id.tvAboutUs);
		aboutTextView.setText(Html.fromHtml(aboutUs));
	}
}
