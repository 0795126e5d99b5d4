/*
 * Contact form that sends an email address and a message through Worker.contactUs. It first checks
 * that both fields are non-empty, then that the address passes Worker.validateEmail, then that a
 * network connection exists. Three image buttons open social pages through ACTION_VIEW intents.
 * getViews must run before setOnClickListeners, which dereferences the view fields it sets.
 */
package com.fenrario.insecticides;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.fenrario.insecticides.util.Common;
import com.fenrario.insecticides.util.Worker;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ContactUsActivity extends Activity {
	EditText etMessage;
	EditText etEmail;
	Button btnSubmit;
	Worker worker;
	ImageButton ibFacebook;
	ImageButton ibTwitter;
	ImageButton ibYoutube;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_contact_us);		
		getViews();
		setOnClickListeners();
		worker = Worker.getInstance(this);
	}	

	private void setOnClickListeners() {
		btnSubmit.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view){
				// The empty check comes first, so a blank email shows "Please fill the fields"
				// rather than "Email not valid".
				if(Worker.checkEditTextNull(etEmail.getText().toString()) ||
						Worker.checkEditTextNull(etMessage.getText().toString())){
					Worker.makeToast("Please fill the fields", ContactUsActivity.this);
				}
				else if(!Worker.validateEmail(etEmail.getText().toString())){
					Worker.makeToast("Email not valid", ContactUsActivity.this);
				}
				else{
					try{
				List <NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("message", etMessage.getText().toString()));
				params.add(new BasicNameValuePair("email",etEmail.getText().toString()));
				// The success toast and finish follow the contactUs call directly and use no
				// result from it. Without a network connection the form stays open with its text
				// kept.
				if (Common.CheckNetworkConnection(ContactUsActivity.this)) {
				Worker.contactUs(ContactUsActivity.this, params);
				Toast.makeText(getApplicationContext(), "Your query posted successfully.", Toast.LENGTH_SHORT).show();						
				finish();
			} else {
				Toast.makeText(getApplicationContext(),
						"No internet connection.", Toast.LENGTH_SHORT).show();
			}
				}catch(Exception e){
					e.printStackTrace();
				}
			}		
			}
		});		
		
		ibFacebook.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// Each social button builds its own ACTION_VIEW intent, and the system picks which
				// app opens the URL.
				String url = "https://www.facebook.com/ExampleCompanyPage";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);			
			}
		});
		
		ibTwitter.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				String url = "https://twitter.com/ExampleCompanyPage";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);	
				
			}
		});
		ibYoutube.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {				
				String url = "https://www.youtube.com/user/ExampleCompanyPage";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);	
			}
		});
	}

	/**
	 * Each lookup must match an id in layout_contact_us, or the listener setup that follows fails
	 * on a null view.
	 */
	private void getViews() {
		etMessage = (EditText) findViewById(R.id.et_contact_us);
		etEmail = (EditText) findViewById(R.id.et_email_sender_contact_us);
		btnSubmit = (Button) findViewById(R.id.btn_submit_contact_us); 
		ibFacebook=(ImageButton)findViewById(R.id.ibFacebook);
		ibTwitter=(ImageButton)findViewById(R.id.ibTwitter);
		ibYoutube=(ImageButton)findViewById(R.id.ibYoutube);
	}
	

}
