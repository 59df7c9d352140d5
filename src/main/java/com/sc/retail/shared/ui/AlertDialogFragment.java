package com.sc.retail.shared.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.ids.DrawableIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class AlertDialogFragment extends DialogFragment {
    public HashMap viewCache;

    @Override
   public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = this.getArguments();
        // a known "type" styles the dialog itself and skips the styling taken from the arguments
        styling:
        if (args != null) {
            TextView title = (TextView) this._$_findCachedViewById(ViewIds.title);
            Intrinsics.checkExpressionValueIsNotNull(title, "title");
            title.setText(args.getString("title"));
            TextView message = (TextView) this._$_findCachedViewById(ViewIds.message);
            Intrinsics.checkExpressionValueIsNotNull(message, "message");
            message.setText(args.getString("message"));
            Button confirm = (Button) this._$_findCachedViewById(ViewIds.confirmButton);
            Intrinsics.checkExpressionValueIsNotNull(confirm, "confirmButton");
            confirm.setText(args.getString("okText"));
            Button cancel = (Button) this._$_findCachedViewById(ViewIds.cancelButton);
            Intrinsics.checkExpressionValueIsNotNull(cancel, "cancelButton");
            cancel.setText(args.getString("cancelText"));
            if (Intrinsics.areEqual(args.getString("title"), "")) {
                TextView title2 = (TextView) this._$_findCachedViewById(ViewIds.title);
                Intrinsics.checkExpressionValueIsNotNull(title2, "title");
                title2.setVisibility(View.GONE);
            }

            if (Intrinsics.areEqual(args.getString("cancelText"), "")) {
                cancel = (Button) this._$_findCachedViewById(ViewIds.cancelButton);
                Intrinsics.checkExpressionValueIsNotNull(cancel, "cancelButton");
                cancel.setVisibility(View.GONE);
            }

            String type = args.getString("type");
            Drawable icon;
            if (type != null) {
                switch (type) {
                    case "success":
                        this._$_findCachedViewById(ViewIds.alertTopLine).setBackgroundColor(Color.parseColor(""));
                        ((TextView) this._$_findCachedViewById(ViewIds.title)).setTextColor(Color.parseColor(""));
                        icon = this.getResources().getDrawable(DrawableIds.ic_alert_successful, null);
                        ((ImageView) this._$_findCachedViewById(ViewIds.iconView)).setImageDrawable(icon);
                        break styling;
                    case "external":
                        icon = this.getResources().getDrawable(DrawableIds.ic_open_external, null);
                        ((ImageView) this._$_findCachedViewById(ViewIds.iconView)).setImageDrawable(icon);
                        break styling;
                    case "info":
                        icon = this.getResources().getDrawable(DrawableIds.ic_alert_info, null);
                        ((ImageView) this._$_findCachedViewById(ViewIds.iconView)).setImageDrawable(icon);
                        break styling;
                    case "alert":
                        this._$_findCachedViewById(ViewIds.alertTopLine).setBackgroundColor(Color.parseColor(""));
                        ((TextView) this._$_findCachedViewById(ViewIds.title)).setTextColor(Color.parseColor(""));
                        icon = this.getResources().getDrawable(DrawableIds.ic_alert_error, null);
                        ((ImageView) this._$_findCachedViewById(ViewIds.iconView)).setImageDrawable(icon);
                        break styling;
                    case "error":
                        this._$_findCachedViewById(ViewIds.alertTopLine).setBackgroundColor(Color.parseColor(""));
                        ((TextView) this._$_findCachedViewById(ViewIds.title)).setTextColor(Color.parseColor(""));
                        icon = this.getResources().getDrawable(DrawableIds.ic_alert_error, null);
                        ((ImageView) this._$_findCachedViewById(ViewIds.iconView)).setImageDrawable(icon);
                        break styling;
                    default:
                        break;
                }
            }

            cancel = (Button) this._$_findCachedViewById(ViewIds.cancelButton);
            Intrinsics.checkExpressionValueIsNotNull(cancel, "cancelButton");
            cancel.setText(args.getString("cancelText"));
            TextView title3 = (TextView) this._$_findCachedViewById(ViewIds.title);
            title3.setTextColor(args.getInt("titleColor"));
            ImageView iconView = (ImageView) this._$_findCachedViewById(ViewIds.iconView);
            iconView.setImageDrawable(this.getResources().getDrawable(args.getInt("iconId"), null));
        }

        ((Button) this._$_findCachedViewById(ViewIds.cancelButton)).setOnClickListener(new ButtonClickListener(0, this));
        ((Button) this._$_findCachedViewById(ViewIds.confirmButton)).setOnClickListener(new ButtonClickListener(1, this));

    }

    @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkExpressionValueIsNotNull(dialog, "super.onCreateDialog(savedInstanceState)");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return dialog;
    }

    @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = inflater.inflate(LayoutIds.fragment_alert_dialog, container, false);
        return view;
    }

    @Override
   public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
   public void onResume() {
        super.onResume();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    // looks views up once per id and keeps them until the view is destroyed
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
