/*
 * A full-screen dialog built from the progress layout: the constructor inflates its content and
 * loads a rotation animation, and dismiss() cancels that animation after the dialog closes.
 */
package com.jalletec.widgets.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jalletec.widgets.R;

public class LoadingProgress extends Dialog {

    private SpinnerLoader two;
    private Animation rotateLoading;

    public LoadingProgress(Context context) {
        super(context, R.style.FullScreenDialogTheme);
        setContentView(R.layout.dialog_progress);

        two = findViewById(R.id.two);
        rotateLoading = AnimationUtils.loadAnimation(context, R.anim.rotate_loading);
    }

    public void show() {
        super.show();
    }

    public void dismiss() {
        super.dismiss();
        // Cancelling after super.dismiss() leaves no rotation running once the dialog is gone.
        rotateLoading.cancel();
    }
}
