/*
 * Lets the member pick an image, re-encodes it as a base64 JPEG held in a field, and posts it with
 * Volley on the upload tap. The upload button is enabled only after a pick decodes, so a request
 * carries an encoded image. The server's JSON reply decides the outcome: a success finishes with
 * the returned name as a result, and anything else shows the reply's text. The Volley queue is
 * created on the first upload and stopped in onDestroy.
 */
package com.ixtevan.bangladeshscouts.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.model.CommonFunction;
import com.ixtevan.bangladeshscouts.model.CommonKey;
import com.ixtevan.bangladeshscouts.model.URLs;
import com.ixtevan.bangladeshscouts.utils.CommonContents;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Changes the member's profile photo: the member picks an image, it is sent as a base64 JPEG data
 * URI with the user's id to receive_profile_img, and the stored file name the server answers goes
 * back to the caller as RESULT_OK with the extra PROFILE_IMAGE_URL.
 */
public class ActivityImageChange extends AppCompatActivity implements View.OnClickListener {
    /**
     * Matched in onActivityResult to tell the picker's reply apart from other results.
     */
    private static final int REQUEST_PICK_IMAGE = 1;

    ImageView ivPreview;
    Button btnPick, btnUpload;
    /**
     * Empty until a pick decodes; it is then replaced by each later successful pick.
     */
    String encodedImage = "";
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_change);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView txtToolbar = toolbar.findViewById(R.id.txttoolbar);
        txtToolbar.setText(getResources().getString(R.string.member_image_change_title));
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        ivPreview = findViewById(R.id.iv_image_change_preview);
        btnPick = findViewById(R.id.btn_image_change_pick);
        btnUpload = findViewById(R.id.btn_image_change_upload);
        btnPick.setOnClickListener(this);
        btnUpload.setOnClickListener(this);
        // Disabled until onActivityResult has encoded an image.
        btnUpload.setEnabled(false);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_image_change_pick) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        } else if (view.getId() == R.id.btn_image_change_upload) {
            uploadImage();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a reply without a content Uri is ignored, leaving any earlier pick
        // in place.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                // decodeStream returns null for data it cannot decode, and the compress call then
                // throws a NullPointerException; that is why RuntimeException is caught below
                // along with IOException.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Whatever format was picked is re-encoded as JPEG at quality 80 of 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                // NO_WRAP leaves out line breaks, so the string can be appended directly to the
                // data URI prefix in getParams.
                encodedImage = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
                ivPreview.setImageBitmap(bitmap);
                btnUpload.setEnabled(true);
            } catch (IOException | RuntimeException e) {
                Log.e("ActivityImageChange", "" + e);
                Toast.makeText(getApplicationContext(), getString(R.string.member_image_change_unreadable), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void uploadImage() {
        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage(getResources().getString(R.string.progress_dialog_loading));
        // Not cancelable: only the response or error listener closes it.
        loading.setCancelable(false);
        loading.show();
        StringRequest request = new StringRequest(Request.Method.POST, URLs.RECEIVE_PROFILE_IMG,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loading.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Read before the status check because it carries the stored file name
                            // on success and the message to show on failure; a missing key throws
                            // JSONException, caught below.
                            String result = jsonObject.getString("result");
                            // The status is compared as the text "true", in any letter case.
                            if (jsonObject.getString("status").equalsIgnoreCase("true")) {
                                Intent intent = new Intent();
                                intent.putExtra(CommonContents.PROFILE_IMAGE_URL, result);
                                // The result is set before finish() so the caller receives
                                // RESULT_OK with the file name.
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loading.dismiss();
                Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", CommonFunction.getPreferences(getApplicationContext(), CommonKey.ID));
                params.put("profile_img", CommonContents.PREFIX_BASE64_STRING + encodedImage);
                return params;
            }
        };
        // Created once and reused by later uploads from this screen.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(request);
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            // Stopping and dropping the queue ends its dispatch threads with the activity.
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishing without setResult leaves the caller with RESULT_CANCELED and no image
            // name.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
