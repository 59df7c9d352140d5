/*
 * Data access operations on stored notifications: read all or one by ID, add one or many, mark
 * read, count unread and delete. NotificationsDatabase provides the implementation.
 */
package com.sc.retail.scmobile.notifications;

import app.notifications.NotificationModel;

import java.util.List;

public interface NotificationDAO {

    List<NotificationModel> getNotifications();

    NotificationModel getNotification(String notifID);

    long addNotification(NotificationModel notification);

    void insertNotifications(List<NotificationModel> notifications);

    void markRead(String notifID);

    int getUnreadNotificationCount();

    void deleteAll();

    void delete(String notifID);

    void deleteNotifications(List<String> notifIDList);

}
