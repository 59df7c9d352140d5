/*
 * Declares the view fields and the view model field for the compact review layout's binding and
 * leaves setViewModel to a subclass. The subclass passes in the views it finds in the layout.
 */
package app.ocr.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.sc.rdc.ui.androidlib.daon.ui.review.ReviewViewModel;

public abstract class ReviewCompactBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    // variables
    public ReviewViewModel viewModel;

    /**
     * bindingFields goes to the base class as the number of observable field slots the subclass
     * will register. Each view argument is stored as given.
     */
    public ReviewCompactBinding(@Nullable Object bindingComponent,
                                   @NonNull View view,
                                   int bindingFields,
                                   @NonNull Button firstButton,
                                   @NonNull Button secondButton,
                                   @NonNull Button thirdButton,
                                   @NonNull CardView rateInquiryCardView1,
                                   @NonNull ImageView firstImage,
                                   @NonNull TextView firstText,
                                   @NonNull TextView secondText
    ) {
        super(bindingComponent, view, bindingFields);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.firstImage = firstImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * ReviewCompactBindingImpl stores the view model here and sets its view-model bit, so the next
     * binding pass rereads every value.
     */
    public abstract void setViewModel(ReviewViewModel viewModel);
}
