/*
 * Holds one notification's id, title, description and date-time, each stored exactly as given with
 * no validation or conversion.
 */
package com.selvadex.net.model;

public class NotificationDetails {
    private String notificationId;
    private String notificationTitle;
    private String notificationDescription;
    /**
     * Kept as unparsed text, so its format is whatever the source supplied and any sorting or
     * reformatting falls to whoever reads it.
     */
    private String notificationDateAndTime;

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public String getNotificationDescription() {
        return notificationDescription;
    }

    public void setNotificationDescription(String notificationDescription) {
        this.notificationDescription = notificationDescription;
    }

    public String getNotificationDateAndTime() {
        return notificationDateAndTime;
    }

    public void setNotificationDateAndTime(String notificationDateAndTime) {
        this.notificationDateAndTime = notificationDateAndTime;
    }
}
