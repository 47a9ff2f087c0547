/*
 * Runs the login screen. It checks the typed username and password locally, posts them with
 * Volley, and on success copies the returned profile fields into preferences, sets a logged-in
 * flag and moves to the main navigation screen. The other buttons open public, emergency,
 * recovery, registration and manual screens, and an eye control switches the password between
 * masked and plain text. The request queue is created in initUI and stopped in onDestroy. A
 * keyboard listener hides the footer while typing, and a background task reads the store version
 * and logs it next to the installed one.
 */
package com.ixtevan.bangladeshscouts.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;
import com.ixtevan.bangladeshscouts.R;
import com.ixtevan.bangladeshscouts.emergencyService.EmergencyServiceActivity;
import com.ixtevan.bangladeshscouts.model.CommonFunction;
import com.ixtevan.bangladeshscouts.model.CommonKey;
import com.ixtevan.bangladeshscouts.model.URLs;
import com.ixtevan.bangladeshscouts.model.User;
import com.ixtevan.bangladeshscouts.user_activity.NetworkManager;
import com.ixtevan.bangladeshscouts.user_activity.PublicService;
import com.ixtevan.bangladeshscouts.utils.CommonContents;
import com.ixtevan.bangladeshscouts.utils.CommonTask;
import com.ixtevan.bangladeshscouts.utils.SoftKeyboardStateHelper;
import com.robohorse.gpversionchecker.GPVersionChecker;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

/**
 * One click listener serves every view that initUI registers, and onClick dispatches on the view
 * id, so a new clickable view needs both a setOnClickListener call and a matching branch.
 */
public class ActivityLogin extends AppCompatActivity implements View.OnClickListener {
    Button btnLogin,btnPublicService,btnUserManual,btnEmergencyService;
    EditText editTextUsername, editTextPassword;
    TextView tvRegisterAsNew, tvUserManual, tvForgetPassword,tvUserNameError,tvPasswordError;
    CheckBox checkBoxRemember;
    /**
     * Filled from the installed package's version name in initUI and stays empty if that lookup
     * fails; GetVersionCode1 parses it later.
     */
    String currentVersion="";
    RelativeLayout relMain;
    /**
     * Assigned in onCreate and again in initUI; showAlert builds its dialog from it and the login
     * handler passes it to setBooleanSetting.
     */
    private Context context;
    /**
     * Overwritten from the edit texts on every login tap, before any check runs.
     */
    String userName = "", userPass = "";
    ProgressBar progressBar;
    ImageView ivShow,ivHide;
    LinearLayout linEyeShowHide;
    LinearLayout rootView;
    LinearLayout footerRl;
    ConstraintLayout coordinatorLayout;
    /**
     * True while the password shows as plain text; it starts false, so the first tap on the eye
     * control reveals the password.
     */
    private boolean isEdit;
    /**
     * Created in initUI, so userLogin works only after initUI has run.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initUI, because every findViewById call there searches
        // this layout.
        setContentView(R.layout.activity_login);
        context=this;
        initUI();
        // The footer and the login container are looked up here, before the keyboard listener that
        // uses them is attached.
        footerRl = (LinearLayout)findViewById(R.id.footerRl);
        rootView = (LinearLayout)findViewById(R.id.lin_login_view);

        // Hiding the footer while the keyboard is open and showing it again on close is the only
        // job of this listener.
        SoftKeyboardStateHelper.SoftKeyboardStateListener listener = new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                footerRl.setVisibility(View.GONE);
            }

            @Override
            public void onSoftKeyboardClosed() {
                footerRl.setVisibility(View.VISIBLE);
            }
        };
        // The helper watches the login container and reports keyboard open and close events to the
        // listener above.
        new SoftKeyboardStateHelper(context, rootView).addSoftKeyboardStateListener(listener);

    }

    @Override
    protected void onDestroy() {
        // The null check guards the case where the queue was never assigned; stopping it halts its
        // dispatching when the screen is destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    private void initUI() {
        try {
            // On NameNotFoundException, currentVersion keeps its empty default.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            currentVersion= info.versionName;
        } catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }

        new GPVersionChecker.Builder(this).create();

        // The version fetch starts before the views are bound, and its result is only used in
        // onPostExecute.
        new GetVersionCode1().execute();

        btnLogin = (Button) findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(this);

        progressBar=(ProgressBar)findViewById(R.id.progressBar);
        editTextUsername = (EditText) findViewById(R.id.editTextUserName);
        editTextPassword = (EditText) findViewById(R.id.editTextPassword);

        tvUserNameError = (TextView) findViewById(R.id.tvUserNameError);
        tvPasswordError = (TextView) findViewById(R.id.tvPasswordError);

        tvRegisterAsNew = (TextView) findViewById(R.id.tvRegisterAsNew);
        tvUserManual = (TextView) findViewById(R.id.tvUserManual);
        tvForgetPassword = (TextView) findViewById(R.id.tvForgetPassword);

        btnPublicService = (Button) findViewById(R.id.btnPublicService);
        btnUserManual = (Button) findViewById(R.id.btnUserManual);
        btnEmergencyService = (Button) findViewById(R.id.btnEmergencyService);

        checkBoxRemember = (CheckBox) findViewById(R.id.checkBoxRemember);

        ivShow=(ImageView)findViewById(R.id.iv_show);
        ivHide=(ImageView)findViewById(R.id.iv_hide);
        relMain=(RelativeLayout)findViewById(R.id.rel_main);
        linEyeShowHide=(LinearLayout) findViewById(R.id.lin_eye_show_hide);

        // Both error labels start hidden, and doAllFieldValidation makes one visible when its
        // field fails.
        tvUserNameError.setVisibility(View.GONE);
        tvPasswordError.setVisibility(View.GONE);

        btnPublicService.setOnClickListener(this);
        btnUserManual.setOnClickListener(this);
        btnEmergencyService.setOnClickListener(this);
        tvForgetPassword.setOnClickListener(this);
        tvRegisterAsNew.setOnClickListener(this);
        linEyeShowHide.setOnClickListener(this);

        context = this;
        // The queue is created once per activity instance, and every login attempt is added to it.
        requestQueue = Volley.newRequestQueue(this);


    }

    @Override
    public void onClick(View view) {
        // Ids are compared in an if chain, and an id with no branch does nothing.
        int id = view.getId();
        if (id == R.id.btn_login) {
            doAllFieldValidation();
        } else if (id == R.id.btnPublicService) {
            startActivity(new Intent(ActivityLogin.this, PublicService.class));
        } else if (id == R.id.btnUserManual) {
            // The manual opens through ACTION_VIEW, so whichever installed app handles that link
            // shows it.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://service.scouts.gov.bd/user_manual/bs-mobile-apps-manual.pdf")));
        } else if (id == R.id.btnEmergencyService) {
            startActivity(new Intent(ActivityLogin.this, EmergencyServiceActivity.class));
        } else if (id == R.id.tvForgetPassword) {
            startActivity(new Intent(ActivityLogin.this, ActivityRecoverPassword.class));
        } else if (id == R.id.tvRegisterAsNew) {
            startActivity(new Intent(ActivityLogin.this, ActivityRegistration.class));
        } else if (id == R.id.lin_eye_show_hide) {
            // HideReturnsTransformationMethod shows the characters as typed, and
            // PasswordTransformationMethod masks them; the two icons are swapped, so ivHide is
            // visible while the text is plain.
            if (!isEdit) {
                ivShow.setVisibility(View.GONE);
                ivHide.setVisibility(View.VISIBLE);
                editTextPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                isEdit=true;
            }else {
                ivShow.setVisibility(View.VISIBLE);
                ivHide.setVisibility(View.GONE);
                editTextPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                isEdit=false;
            }
        }
    }

    /**
     * The checks run in a fixed order: empty username, then empty password, then password shorter
     * than 8 characters, then network. The first failure shows its message and returns, so only
     * one problem is reported per tap. For example, a 7-character password such as abc1234 passes
     * the empty check and stops at the length check with the same password message.
     */
    private void doAllFieldValidation() {

        //S1 - Check both username and password

        userName = editTextUsername.getText().toString();
        userPass = editTextPassword.getText().toString();

        if (CommonTask.isNullOrEmpty(userName)) {
            tvUserNameError.setVisibility(View.VISIBLE);
            tvUserNameError.setText(getResources().getString(R.string.txt_login_username));
            Toast.makeText(getApplicationContext(), getString(R.string.toast_please_input_your_username), Toast.LENGTH_SHORT).show();
            return;
        }
        if (CommonTask.isNullOrEmpty(userPass)) {
            tvPasswordError.setVisibility(View.VISIBLE);
            tvPasswordError.setText(getResources().getString(R.string.txt_login_password));
            Toast.makeText(getApplicationContext(), getString(R.string.toast_please_input_your_pass), Toast.LENGTH_SHORT).show();
            return;
        } else if (userPass.length()<8) {
            tvPasswordError.setVisibility(View.VISIBLE);
            tvPasswordError.setText(getResources().getString(R.string.txt_login_password));
            Toast.makeText(getApplicationContext(), getString(R.string.toast_please_input_your_pass), Toast.LENGTH_SHORT).show();
            return;
        }

        //S2 - Check Internet Connection
        if (!NetworkManager.isInternetAvailable(getApplicationContext())) {
            Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.toast_network_error), Snackbar.LENGTH_LONG).show();
            return;
        }

        // Reached only when both fields pass and the network check succeeds.
        userLogin(userName,userPass);

    }

    /**
     * Shows a blocking progress dialog, posts the credentials, and handles the answer in the
     * listeners below. Each path through them dismisses the dialog.
     */
    private void userLogin(String userName1, String userPass1) {
        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Login , Please wait....");
        // Because the dialog can't be cancelled, the user can't tap again until a listener
        // dismisses it, which keeps a second request from being sent in parallel.
        loading.setCancelable(false);
        loading.show();
        // A POST whose form body comes from getParams below; the two listeners receive the result.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URLs.URL_LOGIN,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("URLs. ", "https://service.scouts.gov.bd/api/appusers/login");
                        try {
                            // A body that isn't valid JSON throws here and goes to the catch,
                            // which dismisses the dialog and shows the retry alert.
                            JSONObject jsonObject1 = new JSONObject(response);
                            Log.e("response>>", "" + response);
                            loading.dismiss();
                            String status = CommonFunction.optStringNullCheck(jsonObject1, "status");
                            // Only a status of false in any letter case counts as rejected
                            // credentials; every other value goes on to read the result object.
                            if (status.equalsIgnoreCase("false")) {
                                showAlert("Please Login with correct user name and password");
                            } else {

                                // If result is missing or isn't an object, getJSONObject throws,
                                // and the catch handles it before anything is saved.
                                JSONObject userInfo = jsonObject1.getJSONObject("result");

                                User user = new User();
                                user.setEmail(userInfo.getString("email"));

                                // Preferences are saved one key at a time, so every key is read
                                // first. If one is missing, getString throws JSONException before
                                // any value is saved, and the catch shows an alert.
                                jsonObject1.getString("status");
                                for (String key : new String[]{"username", "email", "id", "group_id", "profile_img", "scout_id", "active", "first_name", "created_on", "is_request"}) {
                                    userInfo.getString(key);
                                }
                                // Each value goes through optStringNullCheckValue before it is
                                // stored under its key.
                                CommonFunction.savePreferences(getApplicationContext(), CommonKey.USER_NAME, CommonTask.optStringNullCheckValue(userInfo.getString("username")));
                                CommonFunction.savePreferences(getApplicationContext(), CommonKey.EMAIL, CommonTask.optStringNullCheckValue(userInfo.getString("email")));
                                CommonFunction.savePreferences(getApplicationContext(), CommonKey.ID, CommonTask.optStringNullCheckValue(userInfo.getString("id")));
                                CommonFunction.savePreferences(getApplicationContext(), CommonKey.GROUP_ID, CommonTask.optStringNullCheckValue(userInfo.getString("group_id")));
                                CommonFunction.savePreferences(getApplicationContext(), CommonKey.PHOTO, CommonTask.optStringNullCheckValue(userInfo.getString("profile_img")));
                                CommonFunction.savePreferences(getApplicationContext(), CommonKey.SCOUT_ID, CommonTask.optStringNullCheckValue(userInfo.getString("scout_id")));
                                CommonFunction.savePreferences(getApplicationContext(), CommonKey.ACTIVE, CommonTask.optStringNullCheckValue(userInfo.getString("active")));
                                CommonFunction.savePreferences(getApplicationContext(), CommonKey.FIRST_NAME, CommonTask.optStringNullCheckValue(userInfo.getString("first_name")));
                                CommonFunction.savePreferences(getApplicationContext(), CommonKey.CREATED_ON, CommonTask.optStringNullCheckValue((userInfo.getString("created_on"))));
                                CommonFunction.savePreferences(getApplicationContext(), CommonContents.IS_REQUEST, CommonTask.optStringNullCheckValue((userInfo.getString("is_request"))));
                                Log.e("is_request>>", (userInfo.getString("is_request")) + "<<<<");

                                String str_status = jsonObject1.getString("status");
                                // Only a status of true, in any letter case, sets the logged-in
                                // flag and opens the main navigation screen.
                                if (str_status.equalsIgnoreCase("true")) {
                                    CommonTask.setBooleanSetting(context, CommonContents.isLoggedIn, true);
                                    Toast.makeText(getApplicationContext(), "Login Success", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(ActivityLogin.this, MainNavActivity.class);

                                    startActivity(intent);
                                    // The slide animation has to come straight after startActivity
                                    // to apply to that transition.
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                    finish();
                                    loading.dismiss();
                                }
                                finish();

                            }


                        } catch (JSONException e) {
                            loading.dismiss();
                            e.printStackTrace();
                            showAlert("Login failed, please try again");
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error, no preferences are written; the dialog is dismissed
                // and only a short toast is shown.
                loading.dismiss();
                Log.e("Error", "" + error);
                Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("identity", userName1);
                params.put("password", userPass1);

                return params;
            }
        };

        // Adding the request starts it asynchronously, and Volley delivers both listener callbacks
        // on the main thread, which is why they can touch views directly.
        requestQueue.add(stringRequest);
    }

    private View.OnFocusChangeListener onPhoneNumberFocusChangeListener = new View.OnFocusChangeListener() {
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                ((EditText) view).setHint("+6281200000");
            } else {
                ((EditText) view).setHint("");
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate.
        forceUpdate();
    }

    public void forceUpdate(){
        PackageManager packageManager = this.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home or up item closes this screen; every other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches the store page for this package with a 30-second timeout and returns the own text of
     * the first element marked softwareVersion. Any exception, including first() finding no match,
     * returns null.
     */
    private class GetVersionCode1 extends AsyncTask<Void, String, String> {
        @Override
        protected String doInBackground(Void... voids) {
            String newVersion = null;
            try {
                newVersion = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=it")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get()
                        .select("div[itemprop=softwareVersion]")
                        .first()
                        .ownText();
                return newVersion;
            } catch (Exception e) {
                return newVersion;
            }
        }

        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            // A null or empty result skips parsing. Float.valueOf accepts a value such as 1.5 but
            // throws NumberFormatException for 1.2.3, which is caught and printed.
            if (onlineVersion != null && !onlineVersion.isEmpty()) {
                try {
                    float c_vrsn = Float.valueOf(currentVersion);
                    float o_vrsn = Float.valueOf(onlineVersion);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // The log line is written whether or not either version parsed.
            Log.d("update", "Current version " + currentVersion + "playstore version " + onlineVersion);
        }
    }

    /**
     * Copies the asset named FILENAME into the app's files directory and then asks another app to
     * show it as a PDF. A failure during the copy is only logged.
     */
    public void CopyReadAssets() {
        AssetManager assetManager = getAssets();

        File outFile = new File(getFilesDir(), FILENAME);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = assetManager.open(FILENAME);
            out = openFileOutput(outFile.getName(), Context.MODE_WORLD_READABLE);

            // The caller opens and closes both streams; copyFile only moves bytes between them.
            copyFile(in, out);
            in.close();
            in = null;
            out.flush();
            out.close();
            out = null;
        } catch (Exception e) {
            Log.e("tag", e.toString());
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The viewer URI is built from the same files directory and name that the copy wrote to.
        intent.setDataAndType(Uri.parse("file://" + getFilesDir() + "/" + FILENAME), "application/pdf");
        startActivity(intent);
    }

    /**
     * Reads up to 1024 bytes at a time until read returns -1 and writes only the count actually
     * read. For example, a 2500-byte asset is written as 1024, 1024 and then 452 bytes.
     */
    public void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Used both as the asset name that is read and as the output file name.
     */
    private static final String FILENAME = "scout_user_manual.pdf";

    //Show an error dialog with the given message
    public void showAlert(String message) {
        // Built from the stored context. The dialog can't be cancelled, so only the ok button,
        // whose empty listener lets the default dismissal run, closes it.
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("Error").setMessage(message).setCancelable(false)
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

}
