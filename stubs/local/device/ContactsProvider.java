// Stand-in for the device's contacts provider (authority com.android.contacts), which Robolectric
// lacks: serves the contacts of the JSON file that the setting "contacts" names (-Dcontacts=FILE), a
// list of {"name": ..., "phones": [...], "emails": [...]}; none without it. Contact n (from 1) has
// lookup key "cn"; its phones, then its emails, are data rows numbered across the file, each of type
// "other". It answers contacts[/ID], data/phones[/ID], data/emails[/ID] (selections "COLUMN = ?")
// and phone_lookup/NUMBER. The start command (local.device.Device) registers it.
package local.device;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.PhoneNumberUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactsProvider extends ContentProvider {
  private static final List<String> CONTACT = Arrays.asList("_id", "lookup", "display_name");
  private static final List<String> DATA = Arrays.asList("_id", "contact_id", "lookup", "display_name", "data1", "data2", "data3");

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
    List<String> path = uri.getPathSegments();
    String table = path.get(0);
    String id = table.equals("data") ? (path.size() > 2 ? path.get(2) : null) : (path.size() > 1 ? path.get(1) : null);
    List<String> columns = table.equals("data") ? DATA : CONTACT;
    List<Object[]> rows = new ArrayList<>();
    JSONArray contacts = read();
    int dataId = 0;
    for (int i = 0; i < contacts.length(); i++) {
      JSONObject contact = contacts.optJSONObject(i);
      Object[] row = {i + 1, "c" + (i + 1), contact.optString("name")};
      for (String kind : new String[] {"phones", "emails"}) {
        JSONArray values = contact.optJSONArray(kind);
        for (int v = 0; values != null && v < values.length(); v++) {
          dataId++;
          if (table.equals("data") && path.get(1).equals(kind) && (id == null || id.equals(String.valueOf(dataId)))) {
            rows.add(new Object[] {dataId, row[0], row[1], row[2], values.optString(v),
                kind.equals("phones") ? Phone.TYPE_OTHER : Email.TYPE_OTHER, null});
          } else if (table.equals("phone_lookup") && kind.equals("phones") && PhoneNumberUtils.compare(values.optString(v), id)
              && !rows.contains(row)) {
            rows.add(row);
          }
        }
      }
      if (table.equals("contacts") && (id == null || id.equals(String.valueOf(row[0])))) {
        rows.add(row);
      }
    }
    if (!table.equals("contacts") && !table.equals("data") && !table.equals("phone_lookup")) {
      throw new IllegalArgumentException("Unknown URI " + uri);
    }
    // Only a single equality "COLUMN = ?" compared against args[0] is understood here, and the
    // sort argument is ignored; the device's contacts provider accepts any SQL selection and
    // honours the sort order.
    if (selection != null) {
      int column = columns.indexOf(selection.replace("= ?", "").trim());
      rows.removeIf(row -> column < 0 || !String.valueOf(row[column]).equals(args[0]));
    }
    MatrixCursor cursor = new MatrixCursor(projection == null ? columns.toArray(new String[0]) : projection);
    for (Object[] row : rows) {
      Object[] values = new Object[cursor.getColumnCount()];
      for (int c = 0; c < values.length; c++) {
        int column = columns.indexOf(cursor.getColumnName(c));
        values[c] = column < 0 ? null : row[column];
      }
      cursor.addRow(values);
    }
    return cursor;
  }

  private static JSONArray read() {
    String file = System.getProperty("contacts");
    try {
      return file == null ? new JSONArray() : new JSONArray(new String(Files.readAllBytes(Paths.get(file)), "UTF-8"));
    } catch (IOException | JSONException e) {
      throw new IllegalStateException("contacts file " + file, e);
    }
  }

  @Override
  public String getType(Uri uri) {
    // The device's provider returns the MIME type of contacts and data URIs; this stub gives null
    // for every URI.
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    // Nothing is stored: inserts here, like the updates and deletes below, change nothing, unlike
    // the device's provider, which writes them.
    return null;
  }

  @Override
  public int delete(Uri uri, String selection, String[] args) {
    return 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] args) {
    return 0;
  }
}
