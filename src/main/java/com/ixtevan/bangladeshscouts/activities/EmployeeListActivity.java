/*
 * Reads the bundled staff list once in onCreate by streaming the raw JSON resource through Gson
 * into an ArrayList, then hands it to OfficialAdapter on a vertical RecyclerView. The toolbar's
 * search icon opens the search panel, and its home icon returns to the directory's main screen.
 * The up arrow closes this screen with a slide animation.
 */
package com.ixtevan.bangladeshscouts.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.directoryAdapter.OfficialAdapter;
import com.ixtevan.bangladeshscouts.directoryModel.Official;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The project office's staff. No endpoint serves them: the list ships with the app as
 * res/raw/project_office_staff (a JSON array of Official), the same online and offline. A row
 * opens the official's profile.
 */
public class EmployeeListActivity extends AppCompatActivity {
    Toolbar toolbar;
    TextView txttoolbar;
    ImageView iv_search, iv_home;
    RecyclerView recyclerView;
    /**
     * Filled only by the Gson read in onCreate; nothing changes it afterwards.
     */
    ArrayList<Official> officialArrayList;
    OfficialAdapter officialAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_list);

        toolbar = findViewById(R.id.toolbar);
        txttoolbar = findViewById(R.id.txttoolbar);
        iv_search = findViewById(R.id.iv_search);
        iv_home = findViewById(R.id.iv_home);
        setSupportActionBar(toolbar);
        // The action bar title is blanked so that only the custom txttoolbar text shows the screen
        // name.
        getSupportActionBar().setTitle(" ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txttoolbar.setText(getResources().getString(R.string.txt_project_office));

        recyclerView = findViewById(R.id.recyclerviewEmployeeList);
        // Allowed because the list's own size does not depend on how many officials the adapter
        // holds.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        try (InputStreamReader reader = new InputStreamReader(getResources().openRawResource(R.raw.project_office_staff))) {
            // The anonymous TypeToken subclass keeps the generic type ArrayList<Official> at
            // runtime; without it Gson could not know the element type and would not build
            // Official objects.
            officialArrayList = new Gson().fromJson(reader,
                    new TypeToken<ArrayList<Official>>() {}.getType());
        } catch (IOException ignored) {
            // only close() can throw here; the list has already been read
        }
        // Both context arguments are this activity.
        officialAdapter = new OfficialAdapter(officialArrayList, this, EmployeeListActivity.this);
        recyclerView.setAdapter(officialAdapter);

        initListenerContents();
    }

    private void initListenerContents() {
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EmployeeListActivity.this, SearchPanelActivity.class);
                startActivity(intent);
            }
        });

        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), DirectoryMainActivity.class);
                // With CLEAR_TOP, screens stacked above an existing DirectoryMainActivity are
                // closed, so home goes back to it instead of piling a new copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // Called right after finish() so this slide replaces the default exit animation.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
