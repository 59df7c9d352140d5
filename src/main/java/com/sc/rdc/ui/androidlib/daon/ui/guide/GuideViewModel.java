package com.sc.rdc.ui.androidlib.daon.ui.guide;

import app.capture.entity.GuideMoreInfoEntity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * State for the guide screen. GuideFragment sets iconResId from isFace. selectedInfo starts null,
 * and while it is null the action button has no effect.
 */
public final class GuideViewModel extends ViewModel {

    public final MutableLiveData<String> titleText;
    public final MutableLiveData<String> messageText;
    public final MutableLiveData<Integer> iconResId;
    public final MutableLiveData<String> subtitleText;
    public final MutableLiveData<Integer> hintResId;
    public final MutableLiveData<String> hintText;
    public Function0<Unit> onSuccess;
    public Function0<Unit> onFailure;
    public GuideMoreInfoEntity selectedInfo;


    public GuideViewModel() {
        super();
        this.titleText = new MutableLiveData();
        this.messageText = new MutableLiveData();
        this.iconResId = new MutableLiveData();
        this.subtitleText = new MutableLiveData();
        this.hintResId = new MutableLiveData();
        this.hintText = new MutableLiveData();
    }

}
