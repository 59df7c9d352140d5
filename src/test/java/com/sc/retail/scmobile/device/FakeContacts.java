package com.sc.retail.scmobile.device;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/** Test fixture: the contacts provider with one contact, Ann (lookup "ann"), phone 555-01 and, when emailed, an address. */
public class FakeContacts extends ContentProvider {
  static boolean withEmail;

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
    String path = uri.getPath();
    if (path.startsWith("/phone_lookup/")) {
      return rows(new String[] {"display_name"}, uri.getLastPathSegment().equals("555-01") ? "Ann" : null);
    }
    if (path.startsWith("/data/phones")) {
      return projection != null && projection.length == 4 ? rows(projection, "1", "555-01", "2", null) : rows(new String[] {"data1", "display_name"}, "555-01", "Ann");
    }
    if (path.startsWith("/data/emails")) {
      if (projection != null && projection.length == 1) {
        return rows(projection, withEmail && "ann@example.com".equals(args[0]) ? "Ann" : null);
      }
      return withEmail ? rows(projection, "2", "ann@example.com", "1", null) : rows(projection);
    }
    return rows(new String[] {"_id", "lookup", "display_name"}, "1", "ann", "Ann");
  }

  private static Cursor rows(String[] columns, Object... values) {
    MatrixCursor cursor = new MatrixCursor(columns);
    if (values.length > 0 && values[0] != null) {
      cursor.addRow(values);
    }
    return cursor;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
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
