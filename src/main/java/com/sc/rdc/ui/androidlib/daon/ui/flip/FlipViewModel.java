package com.sc.rdc.ui.androidlib.daon.ui.flip;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Texts and callbacks for the flip screen. FlipFragment assigns the callbacks, and they may be
 * null.
 */
public final class FlipViewModel extends ViewModel {

    public final MutableLiveData<String> titleText;
    public final MutableLiveData<String> messageText;
    public final MutableLiveData<String> buttonText;
    public Function0<Unit> onSuccess;
    public Function0<Unit> onFailure;

    public FlipViewModel() {
        super();
        this.titleText = new MutableLiveData();
        this.messageText = new MutableLiveData();
        this.buttonText = new MutableLiveData();

    }

}
