/*
 * Abstract base binding for a layout with three buttons, a divider view, title and subtitle texts
 * and an inner ConstraintLayout. It holds those seven views as final fields, plus a GuideViewModel
 * field that the subclass sets through setViewModel. The card and GIF views passed to the
 * constructor are not stored.
 */
package app.ocr.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sc.rdc.ui.androidlib.daon.ui.guide.GuideViewModel;

import pl.droidsonroids.gif.GifImageView;

public abstract class GuideBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * A layout separate from the binding root; the subclass sets its visibility from the view
     * model.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Null unless setViewModel has stored a view model.
     */
    public GuideViewModel viewModel;

    public GuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           Button actionButton, Button button1, CardView buttonView, GifImageView imageView, View divider, TextView subtitleText, TextView titleText, Button button2, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button1 = button1;
        this.button2 = button2;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(GuideViewModel viewModel);
}
