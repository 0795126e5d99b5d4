/*
 * Lists stored messages. On create it reads every message from the shared DatabaseHandler instance
 * and hands the list to a MessageListAdapter bound to the ListView.
 */
package com.fenrario.insecticides;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.fenrario.insecticides.adapter.MessageListAdapter;
import com.fenrario.insecticides.dal.DatabaseHandler;
import com.fenrario.insecticides.model.Message;

import java.util.ArrayList;

public class MessageListActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_layout);
		showMessageList();
	}

	private void showMessageList() {
		ListView listView = (ListView) findViewById(R.id.lvMessage);
		DatabaseHandler db = DatabaseHandler.getInstance(this);
		// Read on the UI thread each time the activity is created, so the list shows what the
		// database holds at that moment.
		ArrayList<Message> messages = db.getAllMessages();

		MessageListAdapter messageListAdapter = new MessageListAdapter(this,
				messages);

		listView.setAdapter(messageListAdapter);

	}

}
