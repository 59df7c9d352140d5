/*
 * Holds the flip screen's title, subtitle and second-button text as LiveData for the bound layout,
 * all starting with no value. It also holds the two callbacks that FlipFragment copies in from its
 * own fields.
 */
package com.sc.rdc.ui.androidlib.daon.ui.flip;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlipViewModel extends ViewModel {

    public final MutableLiveData<String> titleText;
    public final MutableLiveData<String> subtitleText;
    public final MutableLiveData<String> buttonSecond;
    public Function0<Unit> onNext;
    public Function0<Unit> onBack;

    public FlipViewModel() {
        super();
        this.titleText = new MutableLiveData();
        this.subtitleText = new MutableLiveData();
        this.buttonSecond = new MutableLiveData();

    }

}
