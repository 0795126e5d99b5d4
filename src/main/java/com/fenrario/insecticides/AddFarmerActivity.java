/*
 * Collects a farmer's profile in a form that is prefilled from the FarmerData returned by
 * Utility.getFarmerData. On submit it builds name/value pairs for Worker.addFarmer and mirrors the
 * same values into a FarmerData saved through Utility.saveFarmerData. Spinner choices are saved as
 * positions rather than text, so restoring them relies on the day, month, year, state and type
 * arrays keeping the same order. Picking a state fills the district spinner from
 * Const.getStatesDistricts. When the activity was started with isFromSplash, a successful submit
 * also opens DashboardActivity.
 */
package com.fenrario.insecticides;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.fenrario.insecticides.dal.DatabaseHandler;
import com.fenrario.insecticides.model.FarmerData;
import com.fenrario.insecticides.util.Common;
import com.fenrario.insecticides.util.Const;
import com.fenrario.insecticides.util.Utility;
import com.fenrario.insecticides.util.Worker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 
 * Contains all the views to add a new farmer and then
 * a call is made to the server to submit the data
 *
 */
public class AddFarmerActivity extends Activity {
	
	Spinner spMonth;
	Spinner spDay;
	Spinner spYear;
	Spinner spStates;
	Spinner spDistrict;
	Spinner spTypes;
	EditText etName;
	EditText etAreaOfLand;
	EditText etCropsGrown;
	EditText etVillage;
	EditText etTehsil;
	EditText etEmail;
	EditText etPhoneNo;
	EditText etCity;
	EditText etState;
	EditText etStaff;	
	CheckBox cbIllProducts;
	Button btnSubmit;	
	String[] spArrayMonths={"January","February","March","April","May","June",
			"July","August","September","October","November","December"};
	/**
	 * Filled by populateDays with "1" to "31"; the saved day is the index into this array, not the
	 * day number.
	 */
	String[] spArrayDays=new String[31];
	/**
	 * Filled by populateYears with 1965 through 2014, so a saved year index of 25 restores as
	 * 1990.
	 */
	String[] spArrayYears=new String[50];
	String[] spArrayDistricts;
	/**
	 * Index 0 is the "--Select State--" placeholder and the other entries are map keys, so a saved
	 * state index depends on the map's iteration order.
	 */
	String[] spArrayStates;
	String[] spArrayType;
	HashMap<String, String[]> hmap;
	DatabaseHandler databaseHandler;
	private boolean isFromSplash;
	private FarmerData mFarmerData;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.layout_activity_add_farmer);
		isFromSplash = getIntent().getBooleanExtra("isFromSplash",false);
		// Loaded before getAllViews because that method prefills the text fields from it.
		mFarmerData = Utility.getFarmerData(this);
		getAllViews();
		populateDays();
		populateYears();
		hmap=Const.getStatesDistricts();
		// hmap must already be set here, because populateStates sizes its array from it.
		populateStates();		
		ArrayAdapter<String> spinnerArrayAdapterDay
		= new ArrayAdapter<String>(this, R.layout.layout_spinner_item,spArrayDays);
		spDay.setAdapter(spinnerArrayAdapterDay);		
		spArrayType = getResources().getStringArray(R.array.type);		
		ArrayAdapter<String> spinnerArrayAdapterType
		= new ArrayAdapter<String>(this, R.layout.layout_spinner_item,spArrayType);
		spTypes.setAdapter(spinnerArrayAdapterType);	
		// Spinners are restored only after their adapters are set, because setSelection needs an
		// adapter to index into.
		spTypes.setSelection(mFarmerData!=null ? mFarmerData.type : 0);
		spDay.setSelection(mFarmerData!=null ? mFarmerData.date : 0 );
		ArrayAdapter<String> spinnerArrayAdapterMonth
		= new ArrayAdapter<String>(this, R.layout.layout_spinner_item,spArrayMonths);
		spMonth.setAdapter(spinnerArrayAdapterMonth);
		spMonth.setSelection(mFarmerData!=null ? mFarmerData.month : 0 );		
		ArrayAdapter<String> spinnerArrayAdapterYear
		= new ArrayAdapter<String>(this, R.layout.layout_spinner_item,spArrayYears);
		spYear.setAdapter(spinnerArrayAdapterYear);
		spYear.setSelection(mFarmerData!=null ? mFarmerData.year : 0 );
		ArrayAdapter<String> spinnerArrayAdapterStates
		= new ArrayAdapter<String>(this, R.layout.layout_spinner_item,spArrayStates);
		spStates.setAdapter(spinnerArrayAdapterStates);
		spStates.setSelection(mFarmerData!=null ? mFarmerData.state : 0);
		
		
		spStates.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {		
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position,
					long id) {
				// Position 0 is the placeholder, so choosing it leaves the district spinner with
				// whatever list it had before.
				if(position!=0){
					Log.e("value is ", spArrayStates[position]);
					try{
						// Fetches the map again instead of reading the hmap field, which
						// populateStates has emptied.
						hmap=Const.getStatesDistricts();
						spArrayDistricts=hmap.get(spArrayStates[position]);	
						populateDistricts(spArrayDistricts);
					}
					catch(Exception e){
						e.printStackTrace();
					}					
				}
			}		
			@Override
			public void onNothingSelected(AdapterView<?> parentView) {			
			}			
		});
		
		btnSubmit.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View view) {
				boolean isValidated = true;
				FarmerData farmerData = new FarmerData();
				List<NameValuePair> params=new ArrayList<NameValuePair>();
				// Required fields are name, village, tehsil, phone and city. An empty required
				// field still sends " 0 " but fails validation. Email, area and crops send " 0 "
				// when empty without failing. Values are sent untrimmed but stored trimmed.
				if(!Worker.checkEditTextNull(etName.getText().toString())){
					params.add(new BasicNameValuePair("name", etName.getText().toString()));
					farmerData.name = etName.getText().toString().trim();
				}else{
					params.add(new BasicNameValuePair("name", " 0 "));
					isValidated = false;
				}
				if(!Worker.checkEditTextNull(etVillage.getText().toString())){
					params.add(new BasicNameValuePair("village",etVillage.getText().toString()));
					farmerData.village = etVillage.getText().toString().trim();
				}else{
					params.add(new BasicNameValuePair("village", " 0 "));
					isValidated = false;
				}
				if(!Worker.checkEditTextNull(etTehsil.getText().toString())){
					params.add(new BasicNameValuePair("tehsil", etTehsil.getText().toString()));
					farmerData.tehsil = etTehsil.getText().toString().trim();
				}else{
					params.add(new BasicNameValuePair("tehsil", " 0 "));
					isValidated = false;
				}
				if(!Worker.checkEditTextNull(etPhoneNo.getText().toString())){
					params.add(new BasicNameValuePair("phone", etPhoneNo.getText().toString()));
					farmerData.phoneNumber = etPhoneNo.getText().toString().trim();
				}else{
					params.add(new BasicNameValuePair("phone"," 0 "));
					isValidated = false;
				}
				if(!Worker.checkEditTextNull(etEmail.getText().toString())){
					params.add(new BasicNameValuePair("email",etEmail.getText().toString()));
					farmerData.email = etEmail.getText().toString().trim();
				}else{
					params.add(new BasicNameValuePair("email",  " 0 "));
				}
				if(!Worker.checkEditTextNull(etAreaOfLand.getText().toString())){
					params.add(new BasicNameValuePair("area", etAreaOfLand.getText().toString()));
					farmerData.land = etAreaOfLand.getText().toString().trim();
				}else{
					params.add(new BasicNameValuePair("area"," 0 "));
				}
				if(!Worker.checkEditTextNull(etCropsGrown.getText().toString())){
					params.add(new BasicNameValuePair("crops", etCropsGrown.getText().toString()));
					farmerData.crops = etCropsGrown.getText().toString().trim();
				}else{
					params.add(new BasicNameValuePair("crops", " 0 "));
				}				
				if(!Worker.checkEditTextNull(etCity.getText().toString())){
					params.add(new BasicNameValuePair("city",etCity.getText().toString()));
					farmerData.city = etCity.getText().toString().trim();
				}else{
					params.add(new BasicNameValuePair("city"," 0 "));
					isValidated = false;
				}
				farmerData.stafConnect =  etStaff.getText().toString().trim();
				if(cbIllProducts.isChecked()){
					farmerData.illProduct = true;
					params.add(new BasicNameValuePair("iil","  1 "));
				}else{
					farmerData.illProduct = false;
					params.add(new BasicNameValuePair("iil"," 0 "));
					farmerData.phoneNumber =  etPhoneNo.getText().toString().trim();
				}
				// A placeholder state fails validation, and the state and district params are then
				// left out entirely.
				if(spStates.getSelectedItemPosition()==0){
					isValidated = false;
				}else{
					params.add(new BasicNameValuePair("state",spStates.getSelectedItem().toString()));		
					params.add(new BasicNameValuePair("district",spDistrict.getSelectedItem().toString()));
				}
				// Builds a string such as "5/ March / 1990" from the selected spinner texts.
				params.add(new BasicNameValuePair("dob",spDay.getSelectedItem() + "/ " +
						spMonth.getSelectedItem() + " / " +spYear.getSelectedItem()));
				// Stores spinner positions, not texts, so onCreate and populateDistricts can
				// restore them with setSelection.
				farmerData.date = spDay.getSelectedItemPosition();
				farmerData.month = spMonth.getSelectedItemPosition();
				farmerData.year = spYear.getSelectedItemPosition();
				farmerData.distric = spDistrict.getSelectedItemPosition();
				farmerData.state = spStates.getSelectedItemPosition();
				farmerData.type = spTypes.getSelectedItemPosition();
				// Only when every required field is filled and a network connection exists does it
				// send, save locally and close. The local save uses no result from
				// Worker.addFarmer. Otherwise a toast explains the problem and the form stays
				// open.
				if(isValidated){
					if (Common.CheckNetworkConnection(AddFarmerActivity.this)) {
					//send to server
					Worker.addFarmer(AddFarmerActivity.this, params);
					Utility.saveFarmerData(AddFarmerActivity.this, farmerData);
					if (AddFarmerActivity.this.isFromSplash) {
						startActivity(new Intent(AddFarmerActivity.this,
								DashboardActivity.class));
					}
					finish();
				} else {
					Toast.makeText(getApplicationContext(),
							"No internet connection", Toast.LENGTH_SHORT).show();
				}
				}else{
					Toast.makeText(getApplicationContext(), "Please provide all details", Toast.LENGTH_LONG).show();
				}
			}
		});			
	}
	/**
	 * Rebuilds the district adapter on every non-placeholder state pick, discarding the previous
	 * list.
	 */
	protected void populateDistricts(String[] districts) {
		ArrayAdapter<String> spinnerArrayAdapterDistricts
		= new ArrayAdapter<String>(this, R.layout.layout_spinner_item,districts);
		spDistrict.setAdapter(spinnerArrayAdapterDistricts);
		// Reapplies the saved district index only when the saved state is picked again.
		spDistrict.setSelection(mFarmerData!=null && spStates.getSelectedItemPosition()==mFarmerData.state
				? mFarmerData.distric : 0);
	}
	/**
	 * Sizes the array one larger than the map so the placeholder sits at index 0; for example, a
	 * map with 3 states gives 4 entries. Removing each entry through the iterator leaves hmap
	 * empty afterwards.
	 */
	private void populateStates() {
		spArrayStates=new String[hmap.size()+1];
		spArrayStates[0]="--Select State--";
		int count=1;
		Iterator it;
		it = hmap.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry pair = (Map.Entry)it.next();
			System.out.println(pair.getKey() + " = " + pair.getValue());
			spArrayStates[count]=pair.getKey().toString();
			count=count+1;
			it.remove();
		}
	}
	/**
	 * Must run after mFarmerData is loaded. Only text fields and the checkbox are prefilled here;
	 * spinners are restored in onCreate once their adapters exist.
	 */
	private void getAllViews() {
		spMonth=(Spinner)findViewById(R.id.sp_settings_month);
		spDay=(Spinner)findViewById(R.id.sp_settings_day);
		spYear=(Spinner)findViewById(R.id.sp_settings_year);
		etName=(EditText)findViewById(R.id.et_settings_name);
		etAreaOfLand=(EditText)findViewById(R.id.et_settings_area_of_land);
		etCropsGrown=(EditText)findViewById(R.id.et_settings_crops_grown);
		etVillage=(EditText)findViewById(R.id.et_settings_village);
		etTehsil=(EditText)findViewById(R.id.et_settings_tehsil);
		etEmail=(EditText)findViewById(R.id.et_settings_email);
		etPhoneNo=(EditText)findViewById(R.id.et_settings_phone_no);
		etStaff = (EditText)findViewById(R.id.et_staff_connected);
		cbIllProducts=(CheckBox)findViewById(R.id.cb_settings_iil_products);
		btnSubmit=(Button)findViewById(R.id.btn_submit_farmer);
		etCity=(EditText)findViewById(R.id.et_settings_city);
		spStates=(Spinner)findViewById(R.id.spState);
		spTypes=(Spinner)findViewById(R.id.spType);
		spDistrict=(Spinner)findViewById(R.id.spDistrict);		
		if(mFarmerData != null){
			etEmail.setText(mFarmerData.email);
			etTehsil.setText(mFarmerData.tehsil);
			etName.setText(mFarmerData.name);
			etVillage.setText(mFarmerData.village);
			etPhoneNo.setText(mFarmerData.phoneNumber);
			etStaff.setText(mFarmerData.stafConnect);
			etAreaOfLand.setText(mFarmerData.land);
			etCropsGrown.setText(mFarmerData.crops);
			cbIllProducts.setChecked(mFarmerData.illProduct);
			etCity.setText(mFarmerData.city);
		}
		
	}
	private void populateDays() {
		// Loop value i from 1 to 31 goes to index i-1, so index 0 holds "1".
		for(int i=1;i<32;i++){
			spArrayDays[i-1]=""+i;
		}
	}
	/**
	 * Index i holds 1965 + i, so index 0 is 1965 and index 49 is 2014.
	 */
	private void populateYears() {
		for(int i=0;i<50;i++){
			spArrayYears[i]="" + (1965 + i);
		}
		
	}
	
	

}
