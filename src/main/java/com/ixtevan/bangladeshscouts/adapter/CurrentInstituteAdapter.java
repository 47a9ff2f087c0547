/*
 * A RecyclerView adapter that lists InstitutionItem names, supports search by text and reports
 * taps to an optional listener. It holds two lists. ContactPersonList is the full set.
 * ContactPersonListFiltered is what the rows show. setContactPersonList sets both lists, while the
 * Filter replaces only the displayed one. setContactPersonList must run before any filtering,
 * since performFiltering iterates the full list.
 */
package com.ixtevan.bangladeshscouts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.model.InstitutionItem;

import java.util.ArrayList;
import java.util.List;

public class CurrentInstituteAdapter extends RecyclerView.Adapter<CurrentInstituteAdapter.MyViewHolder> implements Filterable {

    /**
     * This is the full, unfiltered list. It is null until setContactPersonList is first called,
     * and getItemCount uses that null to report an empty adapter.
     */
    private List<InstitutionItem> ContactPersonList;
    /**
     * This is the list the rows are bound from. It is either the full list or a filter result.
     */
    private List<InstitutionItem> ContactPersonListFiltered;

    private Context context;
    /**
     * This listener is optional. While it is null, taps on rows do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, InstitutionItem obj);
    }

    /**
     * The first call stores the list. Later calls diff the displayed list against the new one and
     * dispatch the changes. Either way any active filter is dropped, because the displayed list is
     * reset to agingList. agingList must not be null.
     */
    public void setContactPersonList(Context ctx, final List<InstitutionItem> agingList) {
        context = ctx;
        if (ContactPersonList == null) {
            this.ContactPersonList = agingList;
            this.ContactPersonListFiltered = agingList;
            notifyItemChanged(0, agingList.size());
        } else {
            // The old side of the diff is the displayed, possibly filtered list, so the dispatched
            // changes match the rows currently on screen. The diff runs on the calling thread.
            final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return ContactPersonListFiltered.size();
                }

                @Override
                public int getNewListSize() {
                    return agingList.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    return ContactPersonListFiltered.get(oldItemPosition).getName() == agingList.get(newItemPosition).getName();
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    InstitutionItem news = ContactPersonListFiltered.get(oldItemPosition);
                    InstitutionItem oldNews = agingList.get(newItemPosition);
                    return news.getName() == oldNews.getName();
                }
            });
            // Both fields are set before the dispatch, so the counts and rows RecyclerView reads
            // after the notifications come from the new list.
            this.ContactPersonList = agingList;
            this.ContactPersonListFiltered = agingList;
            result.dispatchUpdatesTo(this);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        LinearLayout linItem;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.txt_name);
            linItem = (LinearLayout) view.findViewById(R.id.lin_item);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_inistitute_view, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Row text comes from the displayed list, not the full one.
        holder.title.setText(ContactPersonListFiltered.get(position).getName());

        holder.linItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The item handed to the listener is read from the displayed list at tap time,
                // using the position captured when this row was bound.
                if(onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, ContactPersonListFiltered.get(position));
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // This reports 0 before the first setContactPersonList. Once the full list is set, the
        // count follows the displayed list.
        if (ContactPersonList != null) {
            return ContactPersonListFiltered.size();
        }
        return 0;
    }

    @Override
    public Filter getFilter() {

        // Each call builds a new Filter. Both halves read the adapter's fields directly.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Empty text restores the full list. Otherwise rows whose name contains the text,
                // ignoring case, are kept, so "high" matches "City High School". A null name
                // throws.
                // The displayed list is replaced only in publishResults, on the UI thread.
                String charString = charSequence.toString();
                List<InstitutionItem> result;
                if (charString.isEmpty()) {
                    // Empty text hands back the full list object itself, not a copy.
                    result = ContactPersonList;
                } else {
                    List<InstitutionItem> filteredList = new ArrayList<>();
                    for (InstitutionItem row : ContactPersonList) {
                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // This is the only place the filter changes what is shown. It runs on the UI
                // thread after performFiltering finishes.
                ContactPersonListFiltered = (ArrayList<InstitutionItem>) filterResults.values;
                // All rows are rebound without item animations, because no diff is computed for
                // filter results.
                notifyDataSetChanged();
            }
        };
    }
}
