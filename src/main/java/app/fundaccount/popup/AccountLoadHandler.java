/*
 * Completion handler for the fund account request. On failure it passes an Error to the
 * controller's error callback, using the unknown error when none is given, and hides the popup. On
 * success it fires the dismiss callback, hides the loading skeleton and stores the account. It
 * then sets the close label to the account's title and installs a new adapter whose selection
 * action is tied to the controller. A missing close label or list view throws an
 * uninitialized-property error.
 */
package app.fundaccount.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.sc.retail.scmobile.fund_account.models.FundAccount;

import com.ethanhua.skeleton.ViewSkeletonScreen;

import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.apache.cordova.CordovaInterface;

import app.fundaccount.data.FundAccountError;
import app.fundaccount.list.FundAccountAdapter;

public final class AccountLoadHandler extends Lambda<Unit> implements Function2<FundAccount, Error, Unit> {
    public final FundAccountController fundAccountPlugin;

    public AccountLoadHandler(FundAccountController fundAccountPlugin) {
        super(2);
        this.fundAccountPlugin = fundAccountPlugin;
    }

    @Override
    public Unit invoke(FundAccount fundAccount, Error error) {
        // A null account is treated as a failure even when the error is also null.
        if (fundAccount == null) {
            Function1<? super Error, Unit> errorCallback = this.fundAccountPlugin.errorCallback;
            if (errorCallback != null) {
                if (error == null) {
                    error = FundAccountError.UNKNOWN_ERROR.error;
                }
                errorCallback.invoke(error);
            }
            // The popup is hidden even when no error callback is registered.
            this.fundAccountPlugin.hide();
            return Unit.INSTANCE;
        }
        Function0<Unit> dismissCallback = this.fundAccountPlugin.dismissCallback;
        if (dismissCallback != null) {
            // On success the dismiss callback fires before any view is updated.
            dismissCallback.invoke();
        }
        ViewSkeletonScreen skeletonScreen = this.fundAccountPlugin.skeletonHelper;
        if (skeletonScreen != null) {
            // put the original view back in place of the skeleton
            skeletonScreen.hide();
        }
        // Clearing the reference makes sure the skeleton is hidden only once.
        this.fundAccountPlugin.skeletonHelper = null;
        // Stored before the view checks, so the account stays set even if one of the throws below
        // is reached.
        this.fundAccountPlugin.fundAccount = fundAccount;
        TextView textView = this.fundAccountPlugin.closeLabel;
        if (textView != null) {
            textView.setText(fundAccount.title);
            CordovaInterface cordovaInterface = this.fundAccountPlugin.plugin.cordova;
            Context context = cordovaInterface.getContext();
            FundAccountAdapter fundAccountAdapter = new FundAccountAdapter(context, fundAccount);
            // Selecting an account runs an action that holds the controller.
            fundAccountAdapter.onAccountSelected = new ShowSafariViewAction(this.fundAccountPlugin);
            ExpandableListView expandableListView = this.fundAccountPlugin.listView;
            if (expandableListView != null) {
                expandableListView.setAdapter(fundAccountAdapter);
                return Unit.INSTANCE;
            }
            // By this point the close label already shows the new title.
            throw new UninitializedPropertyAccessException("listView");
        }
        throw new UninitializedPropertyAccessException("closeLabel");
    }
}
