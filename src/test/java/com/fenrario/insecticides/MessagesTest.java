/*
 * Checks the message flow from start-up: the list is empty at first, building the dashboard should
 * post one notification whose content intent opens the message list, and a list built afterwards
 * shows the fetched messages. messageList builds a new MessageListActivity on each call, so the
 * second list reads what was stored after the dashboard's fetch.
 */
package com.fenrario.insecticides;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 12: the start fetches and stores the messages, notifies, and the list shows them. */
public class MessagesTest extends AppTest {

    private ListView messageList() {
        return (ListView) Robolectric.buildActivity(MessageListActivity.class).setup().get()
                .findViewById(R.id.lvMessage);
    }

    @Test
    public void startStoresMessagesAndNotificationOpensTheirList() throws Exception {
        assertEquals(0, messageList().getAdapter().getCount());

        Robolectric.buildActivity(DashboardActivity.class).setup();
        final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification comes from background work, so its count is polled rather than read
        // once.
        waitFor(() -> shadowOf(nm).size() == 1);
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MessageListActivity.class.getName(), opened.getComponent().getClassName());

        ListView list = messageList();
        assertEquals(2, list.getAdapter().getCount());
        // Two messages are stored; row 1 must show this title, content and date as text.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("New product", ((TextView) row.findViewById(R.id.tvMessageTitle)).getText().toString());
        assertEquals("Sweep is now available at your dealer.",
                ((TextView) row.findViewById(R.id.tvMessageContent)).getText().toString());
        assertEquals("2026-07-02", ((TextView) row.findViewById(R.id.tvMessageDate)).getText().toString());
    }
}
