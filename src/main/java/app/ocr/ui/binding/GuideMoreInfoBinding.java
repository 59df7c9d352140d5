/*
 * Abstract base binding for a layout with a button, an image view and two text views. It holds
 * those four views as final fields, plus a GuideMoreInfoViewModel field that a subclass sets
 * through setViewModel. The constructor stores four of its view arguments and does not keep the
 * card view.
 */
package app.ocr.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.sc.rdc.ui.androidlib.daon.ui.guide_more_info.GuideMoreInfoViewModel;

public abstract class GuideMoreInfoBinding extends ViewDataBinding {

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    /**
     * Null unless a subclass stores a view model.
     */
    public GuideMoreInfoViewModel viewModel;

    public GuideMoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, CardView buttonView, ImageView buttonView1, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = actionButton;
        this.imageView = buttonView1;
        this.titleText = subtitleText;
        this.descriptionText = titleText;
    }

    public abstract void setViewModel(GuideMoreInfoViewModel viewModel);
}
