package com.fenrario.insecticides.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrario.insecticides.R;
import com.fenrario.insecticides.model.Message;

import java.util.ArrayList;

/**
 * One row a message: its title, content and date.
 */
public class MessageListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Message> messages;

    public MessageListAdapter(Context context, ArrayList<Message> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.message_item, parent, false);
        }
        Message message = messages.get(position);
        ((TextView) convertView.findViewById(R.id.tvMessageTitle)).setText(message.getMessage_title());
        ((TextView) convertView.findViewById(R.id.tvMessageContent)).setText(message.getMessage_content());
        ((TextView) convertView.findViewById(R.id.tvMessageDate)).setText(message.getCreated_on());
        return convertView;
    }
}
