/*
 * Holds the review screen's observable texts and image URIs, plus the three callbacks that the
 * fragment assigns. Every LiveData field starts without a value. ReviewFragment posts the image
 * URIs, and nothing in this class sets the texts.
 */
package com.sc.rdc.ui.androidlib.daon.ui.review;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReviewViewModel extends ViewModel {
  public final MutableLiveData<String> firstText;

  public final MutableLiveData<String> secondText;

  public final MutableLiveData<String> secondButtonText;

  public final MutableLiveData<String> thirdButtonText;

  public final MutableLiveData<Uri> firstImage;

  public final MutableLiveData<Uri> secondImage;

  /**
   * The callbacks stay null until ReviewFragment assigns them in onCreateView.
   */
  public Function0<Unit> onRetake;

  public Function0<Unit> onConfirm;

  public Function0<Unit> onClose;

  public ReviewViewModel() {
    this.firstText = new MutableLiveData<>();
    this.secondText = new MutableLiveData<>();
    this.secondButtonText = new MutableLiveData<>();
    this.thirdButtonText = new MutableLiveData<>();
    this.firstImage = new MutableLiveData<>();
    // Both URIs start unset, and secondImage is only filled for documents with at least two
    // files.
    this.secondImage = new MutableLiveData<>();
  }
}
