/*
 * Abstract base binding for a layout with two buttons, an animated GIF view and title and subtitle
 * texts. It holds those five views as final fields, plus a FlipViewModel field that the subclass
 * fills through setViewModel. The card view passed to the constructor is not stored.
 */
package app.ocr.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.sc.rdc.ui.androidlib.daon.ui.flip.FlipViewModel;

import pl.droidsonroids.gif.GifImageView;

public abstract class FlipBinding extends ViewDataBinding {

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final GifImageView gifView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Read by the subclass's bindings and click handler; it is null unless a view model has been
     * set.
     */
    public FlipViewModel viewModel;

    public FlipBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          Button firstButton, Button secondButton, CardView buttonView, GifImageView gifView, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.gifView = gifView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(FlipViewModel viewModel);
}
