/*
 * Hosts a two-page pager of live fragments under a tab strip, with a drawer on the end side that
 * holds navigation entries. onCreate stops right after the layout if the Vitamio check fails.
 * Otherwise it builds the page adapter before binding widgets, because registerWidget hands that
 * adapter to the pager, and then selects the second page. The drawer callbacks and the menu button
 * share the `direction` flag so the menu icon animates both ways. Analytics run through the
 * lifecycle: an event in setting(), a screen view on every resume, and a Flurry call in onStart
 * paired with ending the session in onStop.
 */
package com.raldato.invite.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.jalletec.widgets.MaterialMenu.MaterialMenuDrawable;
import com.jalletec.widgets.MaterialMenu.MaterialMenuView;
import com.jalletec.widgets.ripple.RippleView;
import com.raldato.invite.R;
import com.raldato.invite.custom.Demo;
import com.raldato.invite.fragment.LiveHaramFragment;
import com.raldato.invite.fragment.LiveHeyatFragment;
import com.raldato.invite.notification.GetTokenID;
import com.raldato.invite.utils.AnalyticsApplication;
import com.raldato.invite.utils.SetFlurry;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

import io.vov.vitamio.LibsChecker;

public class LiveActivity extends AppCompatActivity {

    /**
     * Holds the activity itself so the anonymous listeners below can build intents from it.
     */
    private Context context;

    private SmartTabLayout viewPagerTab;
    private ViewPager viewPager;
    private FragmentStatePagerItemAdapter adapter;
    /**
     * Chosen in setting() and read in registerWidget(), which takes the tab-strip layout from it
     * and lets it configure the strip, so setting() must run first.
     */
    private Demo demo;
    private ViewGroup tab;

    private MaterialMenuView materialMenuView;
    private DrawerLayout mDrawerLayout;
    /**
     * False until the drawer has fully opened, then true until it fully closes; onDrawerSlide
     * reads it to pick which half of the icon animation to play.
     */
    private boolean direction = false;

    private RippleView homeBtnRipple;
    private RippleView backRipple;


    private Tracker mTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        if (!LibsChecker.checkVitamioLibs(this)){
            return;
        }
        // The order matters: setting() picks `demo`, initFragment() creates `adapter`,
        // registerWidget() uses both, registerListener() needs the views found there, and
        // setCurrentItem only works once the pager has an adapter.
        setting();
        initFragment();
        registerWidget();
        registerListener();
        viewPager.setCurrentItem(1);

    }

    /**
     * Makes the layout's Toolbar the support action bar.
     */
    private void initToolnar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    private void setting() {
        context = this;
        demo = Demo.INDICATOR_TRICK1;
        // Starts the token task on every creation of this activity; nothing here reads its result.
        new GetTokenID(LiveActivity.this).execute();


        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        mTracker = application.getDefaultTracker();
        // Sends one "Action"/"Share" event each time the activity is created.
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("Action")
                .setAction("Share")
                .build());
    }

    private void registerWidget() {
        viewPager = findViewById(R.id.viewpager);
        materialMenuView = findViewById(R.id.material_menu_button);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        tab = findViewById(R.id.tab);
        // The tab layout is inflated without attaching and then added by hand. The viewpagertab
        // lookup comes after this so it can find views that the inflated layout adds.
        tab.addView(LayoutInflater.from(LiveActivity.this).inflate(demo.layoutResId, tab, false));
        viewPagerTab = findViewById(R.id.viewpagertab);
        demo.setup(viewPagerTab);
        initAdapter();
    }

    private void initAdapter() {
        // Needs the adapter from initFragment(). The tab strip is bound after the adapter is set
        // so it can read the page titles from it.
        viewPager.setAdapter(adapter);
        viewPagerTab.setViewPager(viewPager);
    }

    private void initFragment() {
        // Two pages: index 0 is LiveHaramFragment and index 1 is LiveHeyatFragment, each titled
        // from a string resource. So setCurrentItem(1) in onCreate opens on the second one.
        adapter = new FragmentStatePagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(R.string.live_aemme, LiveHaramFragment.class)
                .add(R.string.live_session, LiveHeyatFragment.class)
                .create());
    }

    private void registerListener() {

        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Maps the drawer to an offset from 0 to 2. While opening from closed, slideOffset
                // 0→1 passes through unchanged. After a full open, closing sends slideOffset 1→0
                // to 1→2, so half closed (0.5) gives 1.5 and the animation carries on instead of
                // reversing.
                materialMenuView.setTransformationOffset(
                        MaterialMenuDrawable.AnimationState.BURGER_ARROW, direction ? 2 - slideOffset : slideOffset);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                direction = true;
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                direction = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        materialMenuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the drawer on the end side, the same side the slide listener above
                // tracks.
                if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                    mDrawerLayout.closeDrawer(Gravity.END);
                } else {
                    mDrawerLayout.openDrawer(Gravity.END);
                }


            }
        });
        findViewById(R.id.drawer_khatm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, KhatmActivity.class));
            }
        });
        // The content entries carry their KEY_CONTENT ("2", "3", "4") as the view's tag.
        View.OnClickListener contentListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AboutDeveloperActivity.class);
                intent.putExtra(AboutDeveloperActivity.KEY_CONTENT, (String) view.getTag());
                startActivity(intent);
            }
        };
        // These three entries share one listener and differ only by their String tag, which the
        // listener forwards as KEY_CONTENT.
        findViewById(R.id.drawer_about_us).setOnClickListener(contentListener);
        findViewById(R.id.drawer_contact_us).setOnClickListener(contentListener);
        findViewById(R.id.drawer_about_developer).setOnClickListener(contentListener);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // [ANALYTICS SCREEN]
        Log.i("analytics", "Setting screen name: " + "LiveActivity");
        // Runs on every resume, so each return to the foreground logs another "Image~LiveActivity"
        // screen view.
        mTracker.setScreenName("Image~" + "LiveActivity");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // [ANALYTICS SCREEN]
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The Flurry session this sets up is ended in onStop.
        SetFlurry.getInstance(this, R.string.app_name);

    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);

    }


}
