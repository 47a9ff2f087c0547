/*
 * Shows a screen whose toolbar carries the txt_public_service heading, with an up arrow that
 * closes it using a slide animation.
 */
package com.ixtevan.bangladeshscouts.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixtevan.bangladeshscouts.R;

public class FormAndDocumentsActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private Context context;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_and_documents);

        toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        TextView txt_toolbar = toolbar.findViewById(R.id.txttoolbar);
        txt_toolbar.setText(getResources().getString(R.string.txt_public_service));
        setSupportActionBar(toolbar);
        // Blanked so that only the txttoolbar text view shows a heading, not the default action
        // bar title as well.
        toolbar.setTitle("");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button

            case android.R.id.home:
                finish();
                // Called right after finish so the closing uses the slide-in-left/slide-out-right
                // pair instead of the default transition.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
