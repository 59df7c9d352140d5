/*
 * Holds the more-info dialog's icon id and texts as LiveData. The icon starts explicitly at null,
 * which InfoImageObserver treats as no image.
 */
package com.sc.rdc.ui.androidlib.daon.ui.guide_more_info;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class GuideMoreInfoViewModel extends ViewModel {

    public final MutableLiveData<Integer> iconResId = new MutableLiveData(null);
    public final MutableLiveData<String> title = new MutableLiveData();
    public final MutableLiveData<String> description = new MutableLiveData();
    public final MutableLiveData<String> buttonText = new MutableLiveData();

}
