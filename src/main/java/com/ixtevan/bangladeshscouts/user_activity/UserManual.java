/*
 * Copies the bundled user-manual PDF from assets into private app storage each time the screen
 * starts, then asks another app to show it through a FileProvider content URI. onCreate sets a
 * layout and calls CopyReadAssets, which streams the asset through copyFile and builds the view
 * intent only when the copy finishes without an exception.
 */
package com.ixtevan.bangladeshscouts.user_activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;

import com.android.volley.RequestQueue;
import com.ixtevan.bangladeshscouts.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UserManual extends AppCompatActivity {


    EditText editTextUsername, editTextPassword;

    Button mShowSnackbarButton;
    CheckBox checkBoxRemember;
    TextView tvForgetPassword, tvPublicService, tvRegisterAsNew;
    ProgressBar progressBar;

    CoordinatorLayout coordinatorLayout;
    private RequestQueue requestQueue;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // open file
        CopyReadAssets();
    }

    /**
     * Overwrites the copy on every launch. The view intent fires only if the copy succeeded.
     */
    public void CopyReadAssets() {
        AssetManager assetManager = getAssets();
        // getUriForFile below needs the file inside getFilesDir(); the provider's path
        // configuration must cover that folder or the call throws IllegalArgumentException.
        File fileToWrite = new File(getFilesDir(), "scout_user_manual.pdf");

        // openFileOutput writes into the same getFilesDir() folder as fileToWrite, so the bare
        // name is enough, and MODE_PRIVATE truncates any earlier copy.
        try (InputStream in = assetManager.open("scout_user_manual.pdf");
             OutputStream out = openFileOutput(fileToWrite.getName(), Context.MODE_PRIVATE)) {

            copyFile(in,out);
            in.close();
            out.flush();
            out.close();

        } catch (Exception e) {
            Log.e("tag", "" + e);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", fileToWrite), "application/pdf");
        // The read grant lets the viewer app open this private file through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("tag", "No application available to view PDF", e);
        }

    }

    public void copyFile(InputStream in, OutputStream out) throws IOException {
        // Copies in 1 KB chunks; read returns -1 at end of stream, and write uses only the count
        // actually read, so a last chunk of 300 bytes writes 300, not 1024.
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

}
