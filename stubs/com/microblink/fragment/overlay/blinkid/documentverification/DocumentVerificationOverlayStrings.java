// Stand-in for com.microblink.fragment.overlay.blinkid.documentverification.DocumentVerificationOverlayStrings: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.fragment.overlay.blinkid.documentverification;

import android.os.Parcel;
import android.os.Parcelable;

public class DocumentVerificationOverlayStrings implements Parcelable {
    public static final Creator<DocumentVerificationOverlayStrings> CREATOR = new Creator<DocumentVerificationOverlayStrings>() {
        @Override
        public DocumentVerificationOverlayStrings createFromParcel(Parcel in) { return new DocumentVerificationOverlayStrings(); }

        @Override
        public DocumentVerificationOverlayStrings[] newArray(int size) { return new DocumentVerificationOverlayStrings[size]; }
    };

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { }
}
