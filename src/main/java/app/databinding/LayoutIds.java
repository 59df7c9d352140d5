/*
 * Copies nine layout ids from the capture module's generated R class into constants of one class.
 * Each constant equals its matching R.layout value, so inflating with either one gives the same
 * layout.
 */
package app.databinding;

import com.sc.rdc.ui.androidlib.daon.R;

/** The capture module's layout resources the screens use. */
public final class LayoutIds {
  public static final int fragment_alert = R.layout.fragment_alert;
  public static final int fragment_document = R.layout.fragment_document;
  public static final int fragment_document_manual = R.layout.fragment_document_manual;
  public static final int fragment_face = R.layout.fragment_face;
  public static final int fragment_flip = R.layout.fragment_flip;
  public static final int fragment_guide = R.layout.fragment_guide;
  public static final int fragment_guide_more_info = R.layout.fragment_guide_more_info;
  public static final int fragment_review_document = R.layout.fragment_review_document;
  public static final int fragment_review_face = R.layout.fragment_review_face;
}
