/*
 * Shows comments in a RecyclerView, with one list_comment row per Comment holding the author's
 * full name, the comment text and its creation time. The adapter keeps a reference to the caller's
 * list rather than a copy. clear, add, addAll and remove edit that list and then send the matching
 * RecyclerView notification. add works as an upsert by id: a comment whose id is already present
 * is replaced in place, and a new one is placed at the top.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.businesspack_db.model.Comment;
import com.fentenor.superstore.R;

import java.util.ArrayList;

import timber.log.Timber;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
    /**
     * Same list object the caller passed in, so edits made through this adapter also show up in
     * the caller's list.
     */
    private ArrayList<Comment> commentList;
    private Context mContext;
    private RecyclerView mRecyclerView;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView comment_by_name, comment_text , comment_date_at;

        public ViewHolder(View view){
            super(view);

            comment_by_name = view.findViewById(R.id.comment_by_name);
            comment_text = view.findViewById(R.id.comment_text);
            comment_date_at = view.findViewById(R.id.comment_date_at);
        }
    }

    public CommentAdapter(ArrayList<Comment> commentList, Context context, RecyclerView recyclerView) {
        this.commentList = commentList;
        this.mContext = context;
        this.mRecyclerView = recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    private ViewHolder createHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params are resolved.
        View view = inflater.inflate(R.layout.list_comment, parent, false);

        holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Comment comment = commentList.get(position);

        holder.comment_by_name.setText(comment.getFullname().toString());
        holder.comment_text.setText(comment.getComment().toString());
        holder.comment_date_at.setText(comment.getCreated_at());
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    public void clear(){
        commentList.clear();
        notifyDataSetChanged();
    }

    /**
     * Scans the list linearly by id. For example, with [A(id 1), B(id 2)], adding B' with id 2
     * sets index 1, so pos is 1 and notifyItemChanged(1) runs. Adding C with id 3 leaves pos at 2,
     * so C is inserted at index 0 and notifyItemInserted(0) runs, which keeps the newest comment
     * first.
     */
    public void add(Comment model){
        // stays at size() when no comment with the same id exists
        int pos = commentList.size();
        for(int x=0;x<commentList.size();x++){
            if(commentList.get(x).getId().equals(model.getId())){
                commentList.set(x, model);
                pos = x;
                break;
            }
        }

        if (pos == commentList.size()) {
            commentList.add(0, model);
            notifyItemInserted(0);
        }
        else {
            notifyItemChanged(pos);
        }

        Timber.d("add " + commentList.size());
    }

    /**
     * Each new comment goes to the top, so a batch appears reversed: adding [C, D] shows D, then
     * C, above the existing rows.
     */
    public void addAll(ArrayList<Comment> modelList){
        for(Comment m : modelList){
            add(m);
        }
    }

    /**
     * position must be in range; ArrayList.remove throws IndexOutOfBoundsException otherwise, and
     * that happens before any notification is sent.
     */
    public void remove(int position){
        commentList.remove(position);
        notifyItemRemoved(position);
    }
}
