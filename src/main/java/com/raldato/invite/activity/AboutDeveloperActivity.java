/*
 * Shows one page of text content chosen by a key passed in the launching intent, with a title and
 * icon row that depend on that key. onCreate binds views, reads the key, fills the content and
 * version line, then wires the icon clicks. With a network, the content is first fetched from the
 * web service, after which setData runs again in END mode and reads the stored row from the local
 * content table. Offline, it reads that table directly. Flurry session handling is tied to onStart
 * and onStop.
 */
package com.raldato.invite.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.flurry.android.FlurryAgent;
import com.jalletec.database.table.ContentDataSource;
import com.jalletec.webservice.object.push.Content;
import com.jalletec.widgets.DefaultTextView;
import com.jalletec.widgets.snakbar.CustomSnakBar;
import com.raldato.invite.R;
import com.raldato.invite.constant.CountType;
import com.raldato.invite.utils.AppDetail;
import com.raldato.invite.utils.AppHelper;
import com.raldato.invite.utils.CallWeb;
import com.raldato.invite.utils.SetFlurry;

public class AboutDeveloperActivity extends AppCompatActivity {

    private Context context;
    private String key;
    /**
     * Intent extra name under which callers pass the content key; keys 2, 3 and 4 select the
     * about, contact and developer pages.
     */
    public static final String KEY_CONTENT = "KEY_CONTENT";
    private LinearLayout layout_icon;
    private ImageView imgGanjine;
    private ImageView imgPorseman;
    private ImageView imgNahal;
    private ImageView imgMaref;
    private DefaultTextView txt_title;
    private DefaultTextView txt_version;
    private DefaultTextView txt_content;
    private DefaultTextView link_nashr;
    private ScrollView layout_main;
    /**
     * Loading snackbar shown during the web fetch; it stays null if building it throws, so both
     * callbacks check it before dismissing.
     */
    private Snackbar progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_developer);

        // Order matters: context must be set before setData uses it, and views must be bound
        // before getData fills them and before listeners are attached.
        setting();
        regiterWidget();
        getData();
        setVersion();
        initListener();
    }

    private void setting() {
        context = this;
    }

    private void initToolnar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    private void getData() {
        try {
            key = getIntent().getStringExtra(KEY_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
        // A missing or empty key closes the activity, since there is nothing to load.
        if (TextUtils.isEmpty(key)) {
            finish();
        } else {
            setData(key, CountType.FIRST);
        }
    }

    private void regiterWidget() {
        imgGanjine = findViewById(R.id.imgGanjine);
        imgPorseman = findViewById(R.id.imgPorseman);
        imgNahal = findViewById(R.id.imgNahal);
        imgMaref = findViewById(R.id.imgMaref);
        txt_title = findViewById(R.id.txt_title);
        txt_version = findViewById(R.id.txt_version);
        txt_content = findViewById(R.id.txt_content);
        link_nashr = findViewById(R.id.link_nashr);
        layout_main = findViewById(R.id.layout_main);
        layout_icon = findViewById(R.id.layout_icon);
    }

    private void initListener() {


        // Each icon opens an external web page through an ACTION_VIEW intent, which the system
        // resolves to an app that can show the link.
        imgGanjine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cafebazaar.ir/app/com.example.ganjine/?l=fa"));
                startActivity(browserIntent);
            }
        });

        imgPorseman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://publisher.example/porseman/"));
                startActivity(browserIntent);
            }
        });

        imgNahal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cafebazaar.ir/app/com.example.azangoo/?l=fa"));
                startActivity(browserIntent);
            }
        });

        imgMaref.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cafebazaar.ir/app/com.example.patogh/?l=fa"));
                startActivity(browserIntent);
            }
        });
    }

    /**
     * Called with FIRST from getData and with END from the fetch callback; END skips the network
     * branch, which keeps the success callback from starting another fetch.
     */
    private void setData(final String key, final CountType type) {
        final ContentDataSource contentDataSource = new ContentDataSource(context);
        // With FIRST and a network, the text is left to the fetch callback; otherwise the stored
        // row for the key is converted to a Content and shown when its text is non-empty.
        if (AppHelper.isNetworkAvailable(context) && type == CountType.FIRST)
            update(key);
        else {
            Content content = contentDataSource.convertToObj(contentDataSource.getByID(key));
            if (content != null && !TextUtils.isEmpty(content.getContent()))
                txt_content.setTextFromHtml(content.getContent());
        }

        // Runs on both the FIRST and END passes; keys other than 2, 3 and 4 keep the layout's
        // default title and visibility, and only key 4 shows the icon row and link.
        switch (key) {
            case "2":
                txt_title.setTextFromHtml(context.getResources().getString(R.string.about_us));
                layout_icon.setVisibility(View.GONE);
                link_nashr.setVisibility(View.GONE);
                break;

            case "3":
                txt_title.setTextFromHtml(context.getResources().getString(R.string.contact_us));
                layout_icon.setVisibility(View.GONE);
                link_nashr.setVisibility(View.GONE);
                break;
            case "4":
                txt_title.setTextFromHtml(context.getResources().getString(R.string.about_developer));
                layout_icon.setVisibility(View.VISIBLE);
                link_nashr.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Fills the version label and returns the raw version string, or an empty string if the
     * package lookup throws; onCreate ignores the returned value.
     */
    private String setVersion() {
        String tempVersion = "";
        AppDetail appDetail = new AppDetail(this);
        try {
            tempVersion = appDetail.getVersionApp();
            txt_version.setText(" نسخه" + appDetail.getVersionApp());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return tempVersion;
    }

    /**
     * The key is passed to getContent as the content identifier; both outcomes dismiss the
     * snackbar, and only success re-enters setData in END mode to read the key's row from the
     * local table.
     */
    private void update(final String type) {

        try {
            // Errors while building the snackbar are swallowed so they do not stop the fetch.
            progress = CustomSnakBar.loading(context, layout_main, LayoutInflater.from(context));
            progress.show();
        } catch (Exception ex) {
        }

        CallWeb callWebPush = new CallWeb(context);
        callWebPush.getContent(new CallWeb.WebServiceResult() {
            @Override
            public void success(Object object) {

                setData(type, CountType.END);

                if (progress != null)
                    progress.dismiss();
            }

            @Override
            public void failed() {
                if (progress != null)
                    progress.dismiss();
            }
        }, type);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends the Flurry analytics session for this activity; onStart sets Flurry up again
        // through SetFlurry on each start.
        FlurryAgent.onEndSession(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SetFlurry.getInstance(this, R.string.app_name);
    }

}
