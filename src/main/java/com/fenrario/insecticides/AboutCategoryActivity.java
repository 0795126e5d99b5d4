/*
 * Shows six tappable text entries, each standing for a section of the about content. onCreate
 * routes every tap to this activity's onClick. onClick maps the tapped view's id to a string
 * resource, and openActivity launches AboutUsActivity with that text under the "aboutUs" extra.
 */
package com.fenrario.insecticides;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class AboutCategoryActivity extends Activity implements View.OnClickListener {

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_category);

		TextView iilFoundationView = (TextView) findViewById(R.id.iilFoundationView);
		TextView collaborationViewTextView = (TextView) findViewById(R.id.collaborationView);
		TextView rdViewTextView = (TextView) findViewById(R.id.rdView);
		TextView manufacturingViewTextView = (TextView) findViewById(R.id.manufacturingView);
		TextView introductionTextView = (TextView) findViewById(R.id.introductionView);
		TextView ourPrimeGrowthTextView = (TextView) findViewById(R.id.our_prime_growth_catalysts);
		
		iilFoundationView.setOnClickListener(this);
		collaborationViewTextView.setOnClickListener(this);
		rdViewTextView.setOnClickListener(this);
		manufacturingViewTextView.setOnClickListener(this);
		introductionTextView.setOnClickListener(this);
		ourPrimeGrowthTextView.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
			// Views whose id matches no case are ignored, so a new entry needs both a listener in
			// onCreate and a case here.
			switch (view.getId()) {
			case R.id.introductionView : 
						openActivity(getString(R.string.introduction_about_us));
						break;
			case R.id.manufacturingView :
						openActivity(getString(R.string.manufacturing_unit_about_us));
							break;
			case R.id.rdView :
						openActivity(getString(R.string.rd_about_us));
						break;
			case R.id.collaborationView :
						openActivity(getString(R.string.collaboration_about_us));
						break;
			case R.id.iilFoundationView :
						openActivity(getString(R.string.iil_foundation_about_us));
						break;
			case R.id.our_prime_growth_catalysts :
						openActivity(getString(R.string.our_prime_growth_catalysts));
						break;
			}
	}
	
	/**
	 * The extra key "aboutUs" must match the key AboutUsActivity reads, or that screen gets no
	 * text.
	 */
	private void openActivity(String aboutUsText){
		startActivity(new Intent(this,AboutUsActivity.class).putExtra("aboutUs", aboutUsText));
	}
}
