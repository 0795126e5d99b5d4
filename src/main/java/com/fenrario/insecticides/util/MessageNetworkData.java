/*
 * Background task that fetches the message list as JSON, stores each entry in the local database
 * and then posts a notification. doInBackground makes the request and parses the response, which
 * fills the shared jsonArray field. onPostExecute reads that field on the main thread to decide
 * whether to notify. The notification opens MessageListActivity.
 */
package com.fenrario.insecticides.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.app.NotificationCompat;

import com.fenrario.insecticides.MessageListActivity;
import com.fenrario.insecticides.R;
import com.fenrario.insecticides.dal.DatabaseHandler;
import com.fenrario.insecticides.model.Message;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageNetworkData extends AsyncTask<Void, Void, Void> {

    private Context context;

    /**
     * Written in doInBackground and read in onPostExecute; it stays null when the response can't
     * be parsed as an array.
     */
    JSONArray jsonArray;

    public MessageNetworkData(Context mContext) {
        context = mContext;
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        // Creating service handler class instance
        ServiceHandler sh = new ServiceHandler();

        // Making a request to url and getting response
        String jsonStr = sh.makeServiceCall("http://admin.app.example/api/api.php?rquest=messages", ServiceHandler.GET);

        // The response is passed on unchecked; a null or malformed string makes the JSONArray
        // constructor throw, and parseJsonData catches that.
        parseJsonData(jsonStr);


        return null;
    }

    /**
     * Parse JSON and insert into database
     *
     * @param jsonStr - Servers JSON Data
     */
    private void parseJsonData(String jsonStr) {

        // Any exception stops the loop, but rows already inserted stay in the database. A missing
        // key in the third object still leaves the first two stored.
        try {

            DatabaseHandler mDatabaseHandler = DatabaseHandler.getInstance(context);

            // Getting JSON Array node
            jsonArray = new JSONArray(jsonStr);

            // looping through all messages
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each object must have all five string keys read below, or getString throws and
                // parsing ends at that entry.
                JSONObject c = jsonArray.getJSONObject(i);

                Message mMessage = new Message();

                mMessage.setMessage_id(c.getString("message_id"));
                mMessage.setMessage_title(c.getString("message_title"));
                mMessage.setMessage_content(c.getString("message_content"));
                mMessage.setMessage_image(c.getString("message_image"));
                mMessage.setCreated_on(c.getString("created_on"));

                mDatabaseHandler.insertMessage(mMessage);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onPostExecute(Void dummy) {
        // The check tests only the parsed array size, so a parse that fails partway still triggers
        // the notification.
        if (jsonArray != null && jsonArray.length() != 0) {

            Intent mIntent = new Intent(context, MessageListActivity.class);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses the same pending intent on every run.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);

            // The second setDefaults call replaces DEFAULT_ALL, leaving only sound and lights.
            mBuilder.setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setTicker("Hearty365")
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText("You have new message")
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                    .setContentIntent(contentIntent)
                    .setContentInfo("Info");

            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed id 1 makes each new notification replace the previous one rather than
            // stack.
            nm.notify(1, mBuilder.build());

        }
    }

}
