/*
 * Shows Training records in a list: the constructor keeps the context, the row layout resource and
 * the list, and getView fills one row per position with seven text fields (status, approver,
 * comments, name, center, type and start date) copied from the matching record.
 */
package com.ixtevan.bangladeshscouts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.model.Training;

import java.util.List;

public class TrainingAdapter extends ArrayAdapter<Training> {

    Context context;
    int resource;
    List<Training> trainingList;

    public TrainingAdapter(Context context, int resource, List<Training> trainingList) {
        super(context, resource, trainingList);
        this.context = context;
        this.resource = resource;
        this.trainingList = trainingList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated from the constructor's layout on every call and convertView is not
        // reused; the layout must contain all seven ids looked up below, or findViewById returns
        // null and the matching setText throws.
        View view = LayoutInflater.from(context).inflate(resource, null, false);

        TextView status, approvedBy, comments, training_name, training_center, training_type, training_start_date;

        status = (TextView) view.findViewById(R.id.status);
        approvedBy = (TextView) view.findViewById(R.id.approved_by);
        comments = (TextView) view.findViewById(R.id.comments);
        training_name = (TextView) view.findViewById(R.id.training_name);
        training_center = (TextView) view.findViewById(R.id.training_center);
        training_type = (TextView) view.findViewById(R.id.training_type);
        training_start_date = (TextView) view.findViewById(R.id.training_start_date);

        // Position indexes the same list passed to the superclass, so it stays within the count
        // ArrayAdapter reports.
        Training training = trainingList.get(position);

        status.setText(training.getStatus());
        approvedBy.setText(training.getApproved_by());
        comments.setText(training.getComments());
        training_name.setText(training.getTraining_name());
        training_center.setText(training.getTraining_center());
        training_type.setText(training.getTraining_type());
        training_start_date.setText(training.getTraining_start_date());

        return view;
    }
}
