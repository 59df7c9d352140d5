// Stand-in for com.microblink.entities.recognizers.RecognizerBundle: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class RecognizerBundle implements Parcelable {
    private final Recognizer[] recognizers;

    public RecognizerBundle(Recognizer... recognizers) { this.recognizers = recognizers; }

    public Recognizer[] getRecognizers() { return recognizers; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { }

    @Override
    public String toString() { return "RecognizerBundle" + Arrays.toString(recognizers); }
}
