/*
 * Lets the user submit a page count together with a mobile number, and shows overall stats from
 * the web service. onCreate binds views, requests the stats behind a loading snackbar, then wires
 * the submit button. Submitting validates the two fields in order and, when they pass, sends them
 * through CallWeb. A success reply with code "100" and a non-empty message opens a full-screen
 * dialog showing that message.
 */
package com.raldato.invite.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalletec.webservice.response.GetKhatmRes;
import com.jalletec.webservice.response.SetKhatmRes;
import com.jalletec.widgets.DefaultTextView;
import com.jalletec.widgets.snakbar.CustomSnakBar;
import com.raldato.invite.R;
import com.raldato.invite.utils.CallWeb;

import java.math.BigInteger;

public class KhatmActivity extends AppCompatActivity {


    private Context context;
    private CallWeb callWeb;
    private DefaultTextView txt_set_khatm;
    private DefaultTextView txt_stats;
    private EditText edt_mobile;
    private EditText edt_page_count;
    private LinearLayout containerLayout;
    /**
     * Shared by the stats fetch and the submit call; each call replaces it with a new snackbar,
     * and the null checks cover a first creation that throws.
     */
    private Snackbar progress = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khatm);

        setting();
        registerData();
        setData();
        initListener();
    }

    private void setting() {
        context = this;
        callWeb = new CallWeb(context);

        // Hides the support action bar when the theme provides one.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    private void registerData() {
        txt_set_khatm = findViewById(R.id.txt_set_khatm);
        txt_stats = findViewById(R.id.txt_stats);
        edt_mobile = findViewById(R.id.edt_mobile);
        edt_page_count = findViewById(R.id.edt_page_count);
        containerLayout = findViewById(R.id.containerLayout);

        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edt_mobile, InputMethodManager.SHOW_IMPLICIT);
        imm.showSoftInput(edt_page_count, InputMethodManager.SHOW_IMPLICIT);
    }

    private void setData() {
        getStats();
    }

    private void initListener() {

        // Checks run in order and stop at the first failure: empty mobile, mobile shorter than 11
        // characters, empty page count, then page count above 604. For example, an 11-digit mobile
        // with page count 700 fails only the last check. The count is parsed as a BigInteger, so a
        // long digit string is compared without int overflow.
        txt_set_khatm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Errors from the last attempt are cleared first, so only the first failing check
                // below is marked.
                edt_mobile.setError(null);
                edt_page_count.setError(null);

                if (TextUtils.isEmpty(edt_mobile.getText().toString()))
                    edt_mobile.setError(context.getResources().getString(R.string.error_edt_mobile));
                else if (edt_mobile.getText().toString().length() < 11)
                    edt_mobile.setError(context.getResources().getString(R.string.error_edt_mobile_length));
                else if (TextUtils.isEmpty(edt_page_count.getText().toString()))
                    edt_page_count.setError(context.getResources().getString(R.string.error_edt_page));
                else if (new BigInteger(edt_page_count.getText().toString()).compareTo(BigInteger.valueOf(604)) > 0)
                    edt_page_count.setError(context.getResources().getString(R.string.error_edt_page_length));
                else
                    setKhatm(edt_mobile.getText().toString(), edt_page_count.getText().toString());
            }
        });
    }

    /**
     * Fetches the stats text. Only a reply whose code equals "100", ignoring case, and whose
     * content is non-empty replaces the text. The snackbar is dismissed on success or failure.
     */
    private void getStats() {
        try {
            progress = CustomSnakBar.loading(context, containerLayout, LayoutInflater.from(context));
            progress.show();
        } catch (Exception ex) {
        }
        callWeb.getKhatm(new CallWeb.WebServiceResult() {
            @Override
            public void success(Object object) {
                if (((GetKhatmRes) object).getCode().equalsIgnoreCase("100"))
                    if (!TextUtils.isEmpty(((GetKhatmRes) object).getContent()))
                        txt_stats.setTextFromHtml(((GetKhatmRes) object).getContent());

                if (progress != null)
                    progress.dismiss();
            }

            @Override
            public void failed() {
                if (progress != null)
                    progress.dismiss();
            }
        });
    }

    /**
     * Shows the server's message, rendered as HTML, in a full-screen dialog whose dismiss text
     * closes it.
     */
    private void dialogSetKhatm(String title) {
        final Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_set_khatm);

        // widget
        final DefaultTextView txt_title = dialog.findViewById(R.id.txt_title);
        final DefaultTextView txt_dismiss = dialog.findViewById(R.id.txt_dismiss);

        txt_title.setTextFromHtml(title);

        txt_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sends the validated mobile and page strings unchanged. A "100" reply with a non-empty pages
     * message opens the result dialog, and the snackbar is dismissed either way.
     */
    private void setKhatm(String mobile, String page) {
        try {
            progress = CustomSnakBar.loading(context, containerLayout, LayoutInflater.from(context));
            progress.show();
        } catch (Exception ex) {
        }
        callWeb.setKhatm(new CallWeb.WebServiceResult() {
            @Override
            public void success(Object object) {
                if (((SetKhatmRes) object).getCode().equalsIgnoreCase("100")) {

                    if (!TextUtils.isEmpty(((SetKhatmRes) object).getPagesMsg()))
                        dialogSetKhatm(((SetKhatmRes) object).getPagesMsg());
                }

                if (progress != null)
                    progress.dismiss();
            }

            @Override
            public void failed() {
                if (progress != null)
                    progress.dismiss();
            }
        }, mobile, page);
    }


}
