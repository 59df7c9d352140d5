/*
 * Holds what the alert layout binds to: title, plain or styled message, button label and icon as
 * LiveData, plus a numeric state, along with the application context and close callback the
 * fragment sets before loadAlert starts.
 */
package com.sc.rdc.ui.androidlib.daon.ui.alert;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlertViewModel extends ViewModel {
   public Context context;
   public Function0<Unit> onClose;
   public final MutableLiveData<String> titleText;
   public final MutableLiveData<String> messageText;
   public final MutableLiveData<SpannableStringBuilder> messageSpanned;
   public final MutableLiveData<String> buttonLabel;
   public final MutableLiveData<Drawable> iconDrawable;
   /**
    * Starts at 0, so observers receive a value at once; the other LiveData fields hold nothing
    * until set.
    */
   public final MutableLiveData<Integer> state;

   public AlertViewModel() {
      this.titleText = new MutableLiveData<>();
      this.messageText = new MutableLiveData<>();
      this.messageSpanned = new MutableLiveData<>();
      this.buttonLabel = new MutableLiveData<>();
      this.iconDrawable = new MutableLiveData<>();
      this.state = new MutableLiveData<>(Integer.valueOf(0));
   }
}
