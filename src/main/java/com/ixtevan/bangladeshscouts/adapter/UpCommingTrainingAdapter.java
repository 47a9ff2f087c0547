/*
 * Shows upcoming trainings in a list: the constructor keeps the context, the row layout resource
 * and the training list, and getView inflates a row and fills seven text fields, namely name,
 * center, type, start and end dates, duration and details, from the training at that position.
 */
package com.ixtevan.bangladeshscouts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.model.UpcommingTrainingModel;

import java.util.List;

public class UpCommingTrainingAdapter extends ArrayAdapter<UpcommingTrainingModel> {

    Context context;
    int resource;
    List<UpcommingTrainingModel> upCommingtrainingList;

    public UpCommingTrainingAdapter(Context context, int resource, List<UpcommingTrainingModel> upCommingtrainingList ) {
        super(context, resource, upCommingtrainingList);
        this.context = context;
        this.resource = resource;
        this.upCommingtrainingList = upCommingtrainingList;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated from the constructor's layout on every call and convertView is not
        // reused; the layout must define all seven ids looked up below, since a missing one leaves
        // a null view and its setText then throws.
        View view = LayoutInflater.from(context).inflate(resource, null, false);

        TextView training_name, training_center, training_type, training_start_date, training_end_date, training_duration, training_details;

        training_name = (TextView) view.findViewById(R.id.training_name);
        training_center = (TextView) view.findViewById(R.id.training_center);
        training_type = (TextView) view.findViewById(R.id.training_type);
        training_start_date = (TextView) view.findViewById(R.id.training_start_date);
        training_end_date = (TextView) view.findViewById(R.id.training_end_date);
        training_duration = (TextView) view.findViewById(R.id.training_duration);
        training_details = (TextView) view.findViewById(R.id.training_details);


        // Position indexes the same list given to the superclass, so it stays within the count
        // ArrayAdapter reports.
        UpcommingTrainingModel training = upCommingtrainingList.get(position);

        // Each setter writes a separate view, so setting the start date last changes nothing on
        // screen.
        training_name.setText(training.getTraining_name());
        training_center.setText(training.getTraining_center());
        training_type.setText(training.getTraining_type());
        training_end_date.setText(training.getTraining_end_date());
        training_duration.setText(training.getTraining_duration());
        training_details.setText(training.getTraining_details());
        training_start_date.setText(training.getTraining_start_date());



        return view;
    }
}
