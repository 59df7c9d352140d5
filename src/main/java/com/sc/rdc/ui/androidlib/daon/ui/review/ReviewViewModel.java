package com.sc.rdc.ui.androidlib.daon.ui.review;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds the screen texts and image URIs as LiveData for data binding. It also holds the callbacks,
 * which stay null until ReviewFragment assigns them.
 */
public final class ReviewViewModel extends ViewModel {
  public final MutableLiveData<String> titleText;

  public final MutableLiveData<String> subtitleText;

  public final MutableLiveData<String> buttonText;

  public final MutableLiveData<String> messageText;

  public final MutableLiveData<Uri> firstFileUri;

  public final MutableLiveData<Uri> secondFileUri;

  public Function0<Unit> onCapture;

  public Function0<Unit> onRetake;

  public Function0<Unit> onConfirm;

  public ReviewViewModel() {
    this.titleText = new MutableLiveData<>();
    this.subtitleText = new MutableLiveData<>();
    this.buttonText = new MutableLiveData<>();
    this.messageText = new MutableLiveData<>();
    this.firstFileUri = new MutableLiveData<>();
    // Both URIs start unset, and secondFileUri is only filled for documents with at least two
    // files.
    this.secondFileUri = new MutableLiveData<>();
  }
}
