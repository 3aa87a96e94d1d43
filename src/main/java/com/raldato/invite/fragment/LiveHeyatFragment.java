/*
 * Lists the stored live items of type HEYAT and refreshes them from the server. onCreateView sets
 * the screen up in a fixed order: setting builds the context-based helpers, registerWidget finds
 * the views and configures pull-to-refresh, initListener wires item taps, and setData(FIRST) fills
 * the list. setData reads the local table; when the table is empty and a network is available,
 * update calls getLive, and its success callback reads the table again with END. Pulling down
 * calls update directly, so it fetches even while rows are on screen.
 */
package com.raldato.invite.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jalletec.database.table.LiveDataSource;
import com.jalletec.webservice.object.push.Life;
import com.jalletec.widgets.DefaultTextView;
import com.jalletec.widgets.av_loading.AVLoadingIndicatorView;
import com.raldato.invite.R;
import com.raldato.invite.activity.VideoActivity;
import com.raldato.invite.adapter.LiveAdapter;
import com.raldato.invite.constant.CountType;
import com.raldato.invite.constant.LiveType;
import com.raldato.invite.utils.AppHelper;
import com.raldato.invite.utils.CallWeb;
import com.raldato.invite.utils.EndlessRecyclerViewScrollListener;
import com.raldato.invite.utils.MyPtrUtil;
import com.raldato.invite.utils.RecyclerItemClickListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

public class LiveHeyatFragment extends Fragment {
    private Context context;
    private View view;
    private RelativeLayout pageLayout;
    private RecyclerView recyclerView;
    private LiveAdapter liveAdapter;
    private LiveDataSource liveDataSource;
    private LinearLayoutManager layoutManager;
    private CallWeb callWeb;
    /**
     * Shared with the adapter, so a tapped position indexes the row that is displayed.
     */
    private ArrayList<Life> arrayList;
    private AVLoadingIndicatorView av_loading;
    private DefaultTextView txt_username;
    private PtrClassicFrameLayout ptr;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_session_live, container, false);
        setting();
        // Runs after setting, since the layout manager and the pull-to-refresh setup both read
        // context.
        registerWidget();
        getData();
        initListener();
        setData(CountType.FIRST);
        return view;
    }

    private void setting() {
        /** initialize context*/
        context = getActivity();
        callWeb = new CallWeb(context);
        liveDataSource = new LiveDataSource(context);
    }

    private void getData() {
    }


    private void registerWidget() {
        ptr = view.findViewById(R.id.ptr);
        pageLayout = view.findViewById(R.id.pageLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        av_loading = view.findViewById(R.id.av_loading);
        txt_username = view.findViewById(R.id.txt_username);
        // Vertical linear layout, one item per row.
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        registerDefaultValues();
    }

    private void initListener() {
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View childView, int position) {
                Intent intent = new Intent(context, VideoActivity.class);
                // Sends the Life at the tapped position from arrayList, the same list setData gave
                // the adapter.
                intent.putExtra(VideoActivity.KEY_OBJECT, arrayList.get(position));
                startActivity(intent);
            }

            @Override
            public void onItemLongPress(View childView, int position) {

            }
        }));

    }

    private void registerDefaultValues() {
        MyPtrUtil.initPtr(context, ptr);
        ptr.setLastUpdateTimeRelateObject(this);
        ptr.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Skips the table read and goes straight to the server, so each pull makes a
                // request; the header stays until a callback calls refreshComplete.
                update(CountType.FIRST);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });

    }

    private void setData(CountType countType) {
        // The table is re-read on every call, including after a successful fetch, so the list
        // shows its rows at that moment. countType does not change what is read, only
        // whether an empty table asks the server (FIRST).
        arrayList = liveDataSource.getAllObj(LiveType.HEYAT.toString());
        if (arrayList != null && arrayList.size() > 0) {
            txt_username.setVisibility(View.GONE);
            // An adapter that already holds rows is reused; otherwise a new one is created and
            // attached, as on the first fill.
            if (liveAdapter != null && liveAdapter.getItemCount() > 0) {
                liveAdapter.update(arrayList);
            } else {
                liveAdapter = new LiveAdapter(arrayList, context);
                recyclerView.setAdapter(liveAdapter);
            }

        } else if (countType != CountType.FIRST) {
            // After a fetch that stored no rows: the empty message, and no new request.
            txt_username.setVisibility(View.VISIBLE);
        } else if (AppHelper.isNetworkAvailable(context)) {
            // Hidden again only by update's success or failed callback.
            av_loading.setVisibility(View.VISIBLE);
            update(CountType.FIRST);
        } else {
            // No network and an empty table: a toast and the empty message, with no request made
            // now or later.
            Toast.makeText(context, context.getResources().getString(R.string.error_network), Toast.LENGTH_SHORT).show();
            txt_username.setVisibility(View.VISIBLE);
        }

    }
    private void update(final CountType countType) {
        callWeb.getLive(new CallWeb.WebServiceResult() {
            @Override
            public void success(Object object) {
                // END rather than FIRST, so an empty table after the fetch shows the message
                // instead of calling update again; with FIRST, a reply that stores no rows would
                // trigger request after request.
                setData(CountType.END);
                av_loading.setVisibility(View.GONE);
                ptr.refreshComplete();
            }

            @Override
            public void failed() {
                // The table is not read again on failure, so the list and the empty message stay
                // as they were.
                av_loading.setVisibility(View.GONE);
                ptr.refreshComplete();
            }
        }, pageLayout, LiveType.HEYAT.toString());
    }

    /**
     * Returns a new fragment with an empty argument bundle.
     */
    public static LiveHeyatFragment getInstance(int id) {
        LiveHeyatFragment tf = new LiveHeyatFragment();
        Bundle bundle = new Bundle();
        tf.setArguments(bundle);
        return tf;
    }
}
