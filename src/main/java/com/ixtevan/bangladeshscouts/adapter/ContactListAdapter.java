/*
 * An ArrayAdapter that builds a fresh row for each Contact. The row shows the contact's name and
 * phone on two lines and a photo loaded with Picasso. The same list is passed to the superclass
 * and kept in a field, which both getView and makeCall read. makeCall shows a Yes/No dialog; Yes
 * opens the dialer with the number reduced to digits.
 */
package com.ixtevan.bangladeshscouts.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.model.Contact;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ContactListAdapter extends ArrayAdapter<Contact> {
    Context context;
    List<Contact> contactList;
    int resource;


    public ContactListAdapter(Context context, int resource, List<Contact> contactList) {
        super(context, resource, contactList);
        this.context = context;
        this.resource = resource;
        this.contactList = contactList;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // A new view is inflated on every call and convertView is ignored, so rows are never
        // reused. The null parent means the root's XML layout parameters are dropped.
        View view = layoutInflater.inflate(resource, null, false);

        CircleImageView circleImageViewBlood = (CircleImageView) view.findViewById(R.id.circleImageViewBlood);

        TextView txtName = (TextView) view.findViewById(R.id.personDetails);
        ImageView call = (ImageView) view.findViewById(R.id.telephoneImage);

        Contact contact = contactList.get(position);

        // Name and phone share one TextView, split by a newline. For example, name "A" and phone
        // "123" display as two lines, "A" and "123".
        String contactPersonDetails = contact.getName() + "\n" + contact.getPhone();

        txtName.setText(contactPersonDetails);

        // A missing or failing image URL falls back to the default avatar, because the placeholder
        // and the error image are the same.
        Picasso.with(context)
                .load(contact.getImagUrl())
                .placeholder(R.mipmap.user_img)
                .error(R.mipmap.user_img)
                .into(circleImageViewBlood);
        return view;
    }
    /**
     * The contact is looked up by position when Yes is pressed, not when the dialog opens. A list
     * change in between therefore affects which number is dialed.
     */
    private void makeCall(int position) {
        AlertDialog.Builder adb = new AlertDialog.Builder(context);
        adb.setTitle("Are you sure you want to make call ?");
        adb.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Contact contact = contactList.get(position);
                // Every non-digit character is removed, so "+880 17-12" becomes "8801712" and the
                // leading plus is lost.
                String cleanNumber = contact.getPhone().replaceAll("[^0-9]", "");
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", cleanNumber, null));
                context.startActivity(intent);
            }
        });
        // No does nothing beyond the dialog's own dismissal on a button press.
        adb.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog ad = adb.create();
        ad.show();
    }
}
