/* Stand-in (stubs/) for Firebase Cloud Messaging: only the members this app calls. */
package com.google.firebase.messaging;

import android.net.Uri;

/** A message as FCM hands it to the app's service; a test builds one to deliver it. */
public class RemoteMessage {
    private final String senderId;
    private final Notification notification;

    public RemoteMessage(String senderId, Notification notification) {
        this.senderId = senderId;
        this.notification = notification;
    }

    public String getSenderId() {
        return senderId;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String channelId;
        private final Uri imageUrl;

        public Notification(String title, String body, String channelId, Uri imageUrl) {
            this.title = title;
            this.body = body;
            this.channelId = channelId;
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getChannelId() {
            return channelId;
        }

        public Uri getImageUrl() {
            return imageUrl;
        }

        @Override
        public String toString() {
            return "Notification(" + title + ", " + body + ")";
        }
    }
}
