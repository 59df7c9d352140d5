/*
 * Notification record whose fields match the NOTIFICATIONS columns read and written by
 * NotificationDaoImpl, with toJson turning one record into a JSONObject.
 */
package app.notifications;

import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationModel {
    public String date;
    public String description;
    public String linkInfo;
    public String messageType;
    public String month;
    public Integer notifId;
    public String serverNotifId;
    public String payload;
    public Integer pinned;
    public String routeInfo;
    public String status;
    public String subject;
    public String time;
    public String timeStamp;

    public final JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            // Keys differ from the fields: notifId goes under "id", serverNotifId under "notif_id"
            // and pinned under "isPinned".
            json.put("id", this.notifId);
            json.put("notif_id", this.serverNotifId);
            json.put("status", this.status);
            json.put("timeStamp", this.timeStamp);
            json.put("date", this.date);
            json.put("month", this.month);
            json.put("time", this.time);
            json.put("subject", this.subject);
            json.put("description", this.description);
            json.put("messageType", this.messageType);
            // put with a null value removes the key, so null fields are left out of the JSON
            // rather than written as null.
            json.put("isPinned", this.pinned);
            json.put("routeInfo", this.routeInfo);
            json.put("linkInfo", this.linkInfo);
            json.put("payload", this.payload);
            return json;
        } catch (JSONException ignored) {
            return null;
        }
    }
}
