package com.raldato.invite.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalletec.webservice.object.push.Life;
import com.jalletec.widgets.DefaultTextView;
import com.raldato.invite.R;

import java.util.ArrayList;

/**
 * Shows each Life item as a row with its title, place, date and time. The list is held by
 * reference, not copied. Taps are handled by the fragments, not here.
 */
public class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.ViewHolder> {
    private Context context;
    private ArrayList<Life> objs;

    public LiveAdapter(ArrayList<Life> objs, Context context) {
        this.context = context;
        this.objs = objs;
    }

    /**
     * Swaps in a new list and rebinds every row.
     */
    public void update(ArrayList<Life> objs) {
        this.objs = objs;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_list_live, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Life obj = objs.get(position);
        // Rows are reused, so every field is written, empty when the item has no value.
        if (!TextUtils.isEmpty(obj.getTitle())) {
            holder.txt_title.setTextFromHtml(obj.getTitle());
        } else {
            holder.txt_title.setText("");
        }
        if (!TextUtils.isEmpty(obj.getPlace())) {
            holder.txt_location.setTextFromHtml(obj.getPlace());
        } else {
            holder.txt_location.setText("");
        }
        holder.txt_date.setText(obj.getDate() == null ? "" : obj.getDate());
        holder.txt_time.setText(obj.getTime() == null ? "" : obj.getTime());
    }

    @Override
    public int getItemCount() {
        return objs == null ? 0 : objs.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private DefaultTextView txt_title;
        private DefaultTextView txt_location;
        private DefaultTextView txt_date;
        private DefaultTextView txt_time;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_title = itemView.findViewById(R.id.txt_title);
            txt_location = itemView.findViewById(R.id.txt_location);
            txt_date = itemView.findViewById(R.id.txt_date);
            txt_time = itemView.findViewById(R.id.txt_time);
        }
    }
}
