/*
 * Holds the guide screen's state as LiveData for the bound layout: the texts, an integer
 * visibility value, and the icon id that GuideFragment posts and ImageObserver applies. It also
 * carries the copied-in callbacks.
 */
package com.sc.rdc.ui.androidlib.daon.ui.guide;

import app.capture.entity.GuideMoreInfoEntity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GuideViewModel extends ViewModel {

    public final MutableLiveData<String> titleText;
    public final MutableLiveData<String> actionButtonText;
    public final MutableLiveData<Integer> iconResId;
    public final MutableLiveData<String> subtitleText;
    public final MutableLiveData<Integer> visibility;
    public final MutableLiveData<String> buttonSecond;
    public Function0<Unit> onNext;
    public Function0<Unit> onBack;
    /**
     * Read by the second button's click; while it is null the tap does nothing.
     */
    public GuideMoreInfoEntity selectedInfo;


    public GuideViewModel() {
        super();
        this.titleText = new MutableLiveData();
        this.actionButtonText = new MutableLiveData();
        this.iconResId = new MutableLiveData();
        this.subtitleText = new MutableLiveData();
        this.visibility = new MutableLiveData();
        this.buttonSecond = new MutableLiveData();
    }

}
