/*
 * Base fragment activity whose options menu is inflated only when isTest is true. Picking a menu
 * item stores a number under the "prefWhatToOpen" preference through Pref.WriteInt: 2, 3 or 1 for
 * the three known items, and 4 for any other.
 */
package com.fenrario.insecticides;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import com.fenrario.insecticides.dal.Pref;

public class BaseActivity extends FragmentActivity {	
	/**
	 * While this is false, no menu items are inflated, though onCreateOptionsMenu still returns
	 * true.
	 */
	boolean isTest = false;
	ImageView iv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		if (isTest)
			getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean isClicked = true;

		try {

			switch (item.getItemId()) {

			case R.id.actionOpenSpalsh:
				Pref.WriteInt(this.getApplicationContext(), "prefWhatToOpen", 2);
				break;
			case R.id.actionProductSearch:
				Pref.WriteInt(this.getApplicationContext(), "prefWhatToOpen", 3);
				break;
			case R.id.actionProductDetail:
				Pref.WriteInt(this.getApplicationContext(), "prefWhatToOpen", 1);
				break;
			default:
				Pref.WriteInt(this.getApplicationContext(), "prefWhatToOpen", 4);
				isClicked = super.onOptionsItemSelected(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
			isClicked = super.onOptionsItemSelected(item);
		}

		return isClicked;
	}	
	
	/**
	 * Because super is skipped, the framework stores no view or fragment state in outState.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Intentionally does not call super.
	}
}
