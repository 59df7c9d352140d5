/*
 * RedDotFloatingActionButton whose only change is that it builds itself with the theme's
 * floatingActionButtonStyle attribute as its default style.
 */
package com.sc.retail.scmobile.chat.menu;

import android.content.Context;
import android.util.AttributeSet;

import com.scb.breezebanking.zm.R;

import app.ui.widget.RedDotFloatingActionButton;

public class ChatSubMenuButton extends RedDotFloatingActionButton {
    public ChatSubMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.floatingActionButtonStyle);
    }
}
