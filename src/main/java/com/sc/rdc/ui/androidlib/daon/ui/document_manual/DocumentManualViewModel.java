/*
 * Plain holder the manual capture fragment fills in onCreateView: context, request, camera side,
 * three callbacks, and the capture record that names saved images.
 */
package com.sc.rdc.ui.androidlib.daon.ui.document_manual;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.sc.rdc.ui.androidlib.daon.ui.entities.RequestInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.capture.entity.DocumentEntity;
import app.face.result.FaceResult;

public final class DocumentManualViewModel extends ViewModel {
   public Context context;
   public RequestInfo info;
   public boolean isBackCamera;
   public Function1<? super String, Unit> onCaptured;
   public Function0<Unit> onClose;
   public Function2<? super FaceResult, ? super String, Unit> onResult;
   /**
    * While null, captured frames are dropped without saving.
    */
   public DocumentEntity captureRecord;
}
