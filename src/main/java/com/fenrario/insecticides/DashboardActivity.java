/*
 * Home screen that turns a grid of tappable layouts into navigation. Each layout is looked up once
 * in onCreate and given this activity as its click listener, and onClick maps the tapped view to
 * the activity it starts. onCreate also starts a background message task and a product-data
 * version check, both given the application context rather than the activity.
 */
package com.fenrario.insecticides;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.fenrario.insecticides.util.MessageNetworkData;
import com.fenrario.insecticides.util.Worker;

public class DashboardActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Each field holds a view from layout_dashboard and is compared by reference in onClick, so it
	 * must be assigned here before any click can arrive.
	 */
	LinearLayout productsLayout, pracautionLinearLayout, cropAdvisoryLayout,
			contactsLinearLayout,
			photoGalleryLinearLayout, farmerLinearLayout, aboutUsLinearLayout,
			settingLinearLayout, messageLinearLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_dashboard);

		productsLayout = (LinearLayout) findViewById(R.id.productsView);
		settingLinearLayout = (LinearLayout) findViewById(R.id.settingView);
		aboutUsLinearLayout = (LinearLayout) findViewById(R.id.aboutUsView);
		photoGalleryLinearLayout = (LinearLayout) findViewById(R.id.photoGalleryView);
		pracautionLinearLayout = (LinearLayout) findViewById(R.id.precautionView);
		cropAdvisoryLayout = (LinearLayout) findViewById(R.id.cropAdvisoryView);
		contactsLinearLayout = (LinearLayout) findViewById(R.id.contactsView);
		messageLinearLayout=(LinearLayout)findViewById(R.id.message);
		farmerLinearLayout = (LinearLayout) findViewById(R.id.farmerView);
		// Registering a layout here is only half the wiring: onClick needs a branch that compares
		// against the same field, otherwise the tap does nothing.
		productsLayout.setOnClickListener(this);
		photoGalleryLinearLayout.setOnClickListener(this);
		pracautionLinearLayout.setOnClickListener(this);
		cropAdvisoryLayout.setOnClickListener(this);
		contactsLinearLayout.setOnClickListener(this);
		farmerLinearLayout.setOnClickListener(this);
		settingLinearLayout.setOnClickListener(this);
		aboutUsLinearLayout.setOnClickListener(this);
		messageLinearLayout.setOnClickListener(this);
		// Fetches new messages and checks the server's product version once per start.
		new MessageNetworkData(getApplicationContext()).execute();
		Worker.checkDbVersionAndUpdate(getApplicationContext());

	}

	@Override
	public void onClick(View v) {
		// Branches test object identity against the stored fields, so each tapped view matches at
		// most one branch. A view with no branch falls through without starting anything.
		if (v == productsLayout) {
			startActivity(new Intent(DashboardActivity.this,
					ProductCategory.class));
		} else if (v == settingLinearLayout) {
			startActivity(new Intent(DashboardActivity.this,
					SettingsActivity.class));
		}else if (v == contactsLinearLayout) {
			startActivity(new Intent(DashboardActivity.this,
					ContactUsActivity.class));
		} else if (v == aboutUsLinearLayout) {
			startActivity(new Intent(DashboardActivity.this,
					AboutCategoryActivity.class));
		} else if (v == farmerLinearLayout) {
			startActivity(new Intent(DashboardActivity.this,
					AddFarmerActivity.class));
		}  else if (v == photoGalleryLinearLayout) {
			startActivity(new Intent(DashboardActivity.this,
					PhotoGallery.class));
		}  else if (v == pracautionLinearLayout) {
			startActivity(new Intent(DashboardActivity.this,
					DoesDontActivity.class));
		} else if (v == messageLinearLayout) {
			startActivity(new Intent(DashboardActivity.this,
					 MessageListActivity.class));
		}else if (v == cropAdvisoryLayout) {
			startActivity(new Intent(DashboardActivity.this,
					CropAdvisory.class));
		}
	}
}
