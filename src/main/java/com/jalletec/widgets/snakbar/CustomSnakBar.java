/*
 * Builds an indefinite snackbar that shows the loading text with a custom layout added to it;
 * callers must show and dismiss it themselves.
 */
package com.jalletec.widgets.snakbar;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;

import com.jalletec.widgets.R;

/**
 * Snakbar
 */
public class CustomSnakBar {

    /**
     * custom snakbar for loading
     */
    public static Snackbar loading(Context context, View containerLayout, LayoutInflater mInflater){
        Snackbar snakBar = Snackbar.make(containerLayout, context.getString(R.string.loading), Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarView = (Snackbar.SnackbarLayout) snakBar.getView();
        View view = mInflater.inflate(R.layout.my_snackbar, null);
        // Index 0 places the inflated view before the snackbar's own message and action views.
        snackbarView.addView(view, 0);
        return snakBar;
    }
}
