/*
 * Holds the state the face fragment and its analysis callbacks share: the caller's callbacks, a
 * score buffer of candidate frames, the loaded feedback texts, the cache directory, and the live
 * label text bound to the layout. postError turns any error message into a FAILURE result. It does
 * nothing while onResult is null.
 */
package com.sc.rdc.ui.androidlib.daon.ui.face;

import com.qualevik.sdk.face.ScoreBuffer;
import com.qualevik.sdk.face.YUV;

import app.capture.entity.FaceEntity;
import app.face.result.FaceResult;

import java.io.File;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FaceViewModel extends ViewModel {
  /**
   * Read by onResume as the number of attempts to install the frame listener.
   */
  public final int maxRetries = 3;
  public Function1<? super String, Unit> onCaptured;
  public Function0<Unit> onClose;
  public Function2<? super FaceResult, ? super String, Unit> onResult;
  public final ScoreBuffer<YUV> scoreBuffer = new ScoreBuffer(10, 2000L);
  public FaceEntity qualityFeedback;
  public File cacheDir;
  public final MutableLiveData<String> errorLabelText = new MutableLiveData<>();

  public final void postError(String errorMessage) {
    Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");

    Function2<? super FaceResult, ? super String, Unit> callback = onResult;
    if (callback != null) {
      callback.invoke(FaceResult.FAILURE, errorMessage);
    }

  }
}
