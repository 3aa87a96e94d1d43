/*
 * Shows a list of Comments objects in a RecyclerView, one item_list_comment row each, filling in
 * the user's full name, content, date and time. The adapter holds the caller's list by reference:
 * update swaps in a new list and rebinds every row, and getItemCount reads that list's size, so it
 * must not be null. Each ViewHolder looks up its four text views once, and onBindViewHolder only
 * sets text on them.
 */
package com.raldato.invite.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalletec.webservice.object.push.Comments;
import com.jalletec.widgets.DefaultTextView;
import com.raldato.invite.R;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
    /**
     * Overwritten by each ViewHolder constructor, so it holds the item view of the most recently
     * created holder.
     */
    private View view;
    private Context context;
    private List<Comments> objs;

    public CommentAdapter(List<Comments> objs, Context context) {
        this.context = context;
        this.objs = objs;
    }
    /**
     * Replaces the whole list and redraws every row; no per-item change is signalled.
     */
    public void update(List<Comments> objs) {
        this.objs = objs;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_list_comment, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes objs directly, so the list must not change size without a notify before
        // the next bind.
        holder.txt_username.setText(objs.get(position).getUserFullname());
        holder.txt_description.setText(objs.get(position).getContent());
        holder.txt_date.setText(objs.get(position).getDate());
        holder.txt_time.setText(objs.get(position).getTime());
    }

    @Override
    public int getItemCount() {
        return objs.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private DefaultTextView txt_username;
        private DefaultTextView txt_description;
        private DefaultTextView txt_date;
        private DefaultTextView txt_time;



        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            itemView.setOnClickListener(this);

            txt_username = itemView.findViewById(R.id.txt_username);
            txt_description = itemView.findViewById(R.id.txt_description);
            txt_date = itemView.findViewById(R.id.txt_date);
            txt_time = itemView.findViewById(R.id.txt_time);
        }

        @Override
        public void onClick(View view) {

        }
    }

}
