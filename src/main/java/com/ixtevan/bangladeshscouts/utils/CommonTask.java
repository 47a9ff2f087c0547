package com.ixtevan.bangladeshscouts.utils;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.common.reflect.TypeParameter;
import com.google.gson.Gson;
import com.ixtevan.bangladeshscouts.NavActivity;
import com.ixtevan.bangladeshscouts.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Static helpers for preferences, contacts, dates, dialogs and images. Three preference stores are
 * in use: the "MyApp" file (getString, putString, putList, getList), the default preferences
 * (savePreferences, saveObject and the rest), and "MAIN_PREF", opened by the constructor. A value
 * written through one store is not seen by readers of another.
 */
public class CommonTask {
    private Context context;

    private SharedPreferences sharedPreferences;
    private SharedPreferences prefs;
    public static NavActivity activity;
    private static final String SHARED_PREFERENCE_TAG = "MyApp";
    private static RequestQueue requestQueue;
    private static final String[] PHOTO_BITMAP_PROJECTION = new String[] {
            ContactsContract.CommonDataKinds.Photo.PHOTO
    };
    /**
     * The app's one request queue, made on the application context at its first use and kept for
     * the whole process, for the screens that keep no queue of their own.
     */
    public static RequestQueue getRequestQueue(Context ctx) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(ctx.getApplicationContext());
        }
        return requestQueue;
    }

    public CommonTask(Context context){
        this.context = context;
        sharedPreferences = context.getSharedPreferences("MAIN_PREF", Context.MODE_PRIVATE);
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Throws so this constructor can't be used even through reflection. Only the Context
     * constructor creates instances.
     */
    private CommonTask() { throw new AssertionError(); }

    /**
     * Treats the literal text "null" in any case as empty, so "NULL" returns true just like null
     * or "".
     */
    public static boolean isNullOrEmpty(String name) {
        return name == null || name.length() == 0 || name.equalsIgnoreCase("null") || name.equalsIgnoreCase("") ? true : false;
    }

    /**
     * Maps null, "" and "null" in any case to "". Any other value is returned unchanged.
     */
    public static String optStringNullCheckValue(String name) {
        return name == null || name.equalsIgnoreCase("") || name.equalsIgnoreCase("null") ? "" : name;
    }

    /**
     * Reads the "MyApp" file, not the default preferences that getPreferences uses. Returns null
     * when the key is absent.
     */
    public static String getString(Context context, String key) {
        return getSharedPreferences(context).getString(key, null);
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(SHARED_PREFERENCE_TAG, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getSharedPreferences(context).getString(key, defaultValue);
    }

    /**
     * commit() writes synchronously and returns whether the write succeeded, unlike the
     * apply()-based save methods below.
     */
    public static boolean putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(key, value);
        return editor.commit();
    }
    public static void showToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
    public static void showLog(String msg) {
        if (msg == null) {
           msg = "";
        }
        Log.d("HWT", msg);
    }
    public static void showLogWithTag(String key, String msg) {
        if (msg == null) {
            msg = "";
        }
        Log.d(key, msg);
    }


    /**
     * Uses the first matching contact. Returns "" when there is no match or the query yields no
     * cursor. The lookup needs contacts read permission.
     */
    public static  String getContentName(Context cntx, String phoneNumber) {

        String contactName = "";
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phoneNumber));// phoneNumber=Contact number to search in
        // the Contact list.
        Cursor contacts = cntx.getContentResolver().query(uri,
                new String[]{ContactsContract.Data.DISPLAY_NAME},
                null,
                null,
                null);

        if (contacts != null && contacts.getCount() > 0) {
            contacts.moveToFirst();
            contactName = contacts.getString(contacts.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
        }
        if (contacts != null) {
            contacts.close();
        }
        return contactName;
    }


    public static void savePreferences(Context mContext, String key, String value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(key, value);
        edit.commit();
    }
    public static String getPreferences(Context mContext, String key) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getString(key, "");
    }
    public static void setUserObject(Context mContext, String object, String key) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(key, object);
        edit.commit();
    }
    public static String getUserObject(Context mContext, String key) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getString(key, null);
    }

    public static void setBooleanSetting(Context mContext, String key, boolean value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }
    public static boolean getBooleanSetting(Context mContext, String key,boolean defValue) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getBoolean(key, defValue);
    }

    /**
     * Returns -1 when no contact matches the number.
     */
    public static int getContentPhotoId(Context cntx, String phoneNumber) {
        int photoId = -1;
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phoneNumber));// phoneNumber=Contact number to search in
        // the Contact list.
        Cursor contacts = cntx.getContentResolver().query(uri,
                new String[]{ContactsContract.Data.DISPLAY_NAME,ContactsContract.Data.PHOTO_ID},
                null,
                null,
                null);

        if (contacts != null && contacts.getCount() > 0) {
            contacts.moveToFirst();
            photoId = contacts.getInt(contacts.getColumnIndex(ContactsContract.Data.PHOTO_ID));
        }
        if (contacts != null) {
            contacts.close();
        }
        return photoId;
    }
    /**
     * Takes the photo row id from getContentPhotoId. Returns null when there is no row or no blob.
     * The cursor is closed on every path through finally.
     */
    public static Bitmap fetchContactImageThumbnail(Context context,
                                                    int contactPhotoId) {
        Uri textUri = ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI,
                contactPhotoId);
        Cursor cursor = context.getContentResolver().query(
                textUri,
                PHOTO_BITMAP_PROJECTION,
                null,
                null,
                null);

        try {
            if (cursor.moveToFirst()) {
                byte[] imgByte = cursor.getBlob(0);
                if (imgByte != null) {
                    return BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length);
                } else {
                    return null;
                }
            }

            return null;
        } finally {
            cursor.close();
        }
    }


    /**
     * Stored as JSON in the "MyApp" file. Returns the commit result.
     */
    public static <E> boolean putList(Context context, String key, List<E> list) {
        Gson gson = new Gson();
        return putString(context, key, gson.toJson(list));
    }
    /**
     * Returns an empty list, never null, when the key is absent in "MyApp": Gson returns null for
     * null input. As in getObjectsList, the elements are read as clazz.
     */
    public static <E> List<E> getList(Context context, String key, Class<E> clazz) {
        String jsonString = getString(context, key, null);
        Gson gson = new Gson();
        List<E> list = gson.fromJson(jsonString, new com.google.common.reflect.TypeToken<List<E>>(){}.where(new TypeParameter<E>() {}, clazz).getType());
        return list == null ? Collections.<E>emptyList() : list;
    }

    /**
     * Both patterns use the device locale. Returns "" when the input doesn't match inputPattern.
     */
    public static String formatDateFromstring(String inputPattern, String outputPattern, String inputDate) {
        SimpleDateFormat inputFormat  = new SimpleDateFormat(inputPattern, Locale.getDefault());
        String str = "";
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());

        try {
            Date date = inputFormat.parse(inputDate);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            Log.e("ParseException","ParseException - dateFormat");
        }

        return str;
    }

    /**
     * Same dd/MM/yyyy layout that datePicker writes into its field.
     */
    public static String dateToString(Date date)
    {
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        return df.format(date);
    }

    /**
     * Returns the text before the first 'T', e.g. the date part of a date + 'T' + time string.
     * Empty input is returned unchanged. Non-empty input must contain a 'T'.
     */
    public static  String getTime(String text){
        if(text.equals("")||text.equals(null));
        else {
            int i=0;
            StringBuilder str = new StringBuilder("");
            while(text.charAt(i)!='T'){
                str.append(text.charAt(i));
                i++;
            }
            text=str+"";
        }

        return text;
    }

    /**
     * Same as getTime but cuts at the first space. Non-empty input must contain a space.
     */
    public static  String getTimeSet(String text){
        if(text.equals("")||text.equals(null));
        else {
            int i=0;
            StringBuilder str = new StringBuilder("");
            while(text.charAt(i)!=' '){
                str.append(text.charAt(i));
                i++;
            }
            text=str+"";
        }

        return text;
    }


    /**
     * Each element is converted with getString. Throws JSONException when the input isn't a JSON
     * array.
     */
    public static ArrayList<String> jsonStringToArray(String jsArray) throws JSONException {
        ArrayList<String> jsonValues = new ArrayList<>();


            JSONArray jArray = new JSONArray(jsArray);

            for (int i=0; i < jArray.length(); i++) {
                jsonValues.add(jArray.getString(i));
                Log.e("jsonStringToArray>>>>",""+jArray.getString(i));
            }

        return jsonValues;
    }

    /**
     * isConnectedOrConnecting is also true while a link is still coming up, so true doesn't
     * guarantee traffic can flow yet.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        //should check null because in airplane mode it will be null
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    public static void goSettingPage(final Context context){
        AlertDialog.Builder alert = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
        alert.setTitle("Connectivity");
        alert.setMessage("ইন্টারনেট সংযোগ নেই। সেটিংস-> ওয়াইফাই -> চালু করুন।");

        alert.setPositiveButton("সেটিংস", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                context.startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        });

        alert.setNegativeButton("না", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alert.show();
    }

    /**
     * Unlike goSettingPage, Cancel here ends the whole process through System.exit(0).
     */
    public static void goSettingPageHomepage(final Context context){
        AlertDialog.Builder alert = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
        alert.setTitle("Connectivity");
        alert.setMessage("Opps! Internet connection are disable.Enable access this apps under Settings->Wi-Fi->Turn on.");

        alert.setPositiveButton("Settings", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                context.startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        });

        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                System.exit(0);
            }
        });
        alert.show();
    }

    /**
     * Not cancelable, so only Ok closes it. The button dismisses the dialog itself, so the
     * listener can stay empty.
     */
    public static void MessageShowAlert(String body, final Context context) {

        new AlertDialog.Builder(context)
                .setTitle("Message")
                .setMessage(body)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                })
                .create()
                .show();

    }

    /**
     * Uses the static activity, so that field must be assigned before this is called.
     */
    public static void showToast(String mesg) {

        Toast toastView = Toast.makeText(CommonTask.activity, mesg, Toast.LENGTH_LONG);
        toastView.setGravity(Gravity.CENTER, 0, 0);
        toastView.show();


    }

    /**
     * Insert an object inside the current shared preferences
     * @param ctx Context
     * @param key Key value which wanna insert into shared preference
     * @param data Object you want to insert (Must be a Java POJO)
     * @param <T> Generic
     */
    public static<T> void saveObject(Context ctx, String key, T data){
        //Declaring the default preference manager and edit var.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);

        //Create an standard json string
        String objectString = new Gson().toJson(data);

        //Adding the element into shared preference and apply the change
        SharedPreferences.Editor edit = prefs.edit();
        // apply() updates the in-memory values at once and writes to disk asynchronously, so a
        // read right after sees the new value.
        edit.putString(key, objectString);
        edit.apply();
    }

    /**
     * Retrieve an specific object from shared preference
     * @param ctx Context
     * @param key Key value which wanna retrieve
     * @param clazz Class of the object you attempt to get
     * @param <T> Generic
     * @return Generic object retrieved
     */
    public static<T> T getObject(Context ctx, String key, Class<T> clazz){
        //Declaring the default preference manager and edit var.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // Returns null both when the key is absent and when the stored string is null. An absent
        // key is also logged by isValidKey.
        if(isValidKey(ctx, key)){
            //Defining the string
            String storableObjString = prefs.getString(key, null);
            if(storableObjString != null) return new Gson().fromJson(storableObjString, clazz);
            else return null;
        }
        else return null;
    }

    /**
     * Insert an object list inside the current shared preferences
     * @param ctx Context
     * @param key Key value which wanna insert into shared preference
     * @param data Object list you want to insert (Must be a Java POJO)
     * @param <T> Generic
     */
    public static<T> void saveObjectsList(Context ctx, String key, List<T> data){
        //Declaring the default preference manager and edit var.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);

        //Create an standard json string
        String objectString = new Gson().toJson(data);

        //Adding the element into shared preference and apply the change
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, objectString);
        edit.apply();
    }

    public static <T> void saveObjectsArrayList(Context ctx, String key, List<T> data){
        //Declaring the default preference manager and edit var.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);

        //Create an standard json string
        String objectString = new Gson().toJson(data);

        //Adding the element into shared preference and apply the change
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, objectString);
        edit.apply();
    }

    /**
     * Unlike its neighbours this is an instance method. Guava's TypeToken.where builds List<clazz>
     * at runtime, so Gson deserializes the elements as clazz. The ArrayList cast relies on Gson
     * building an ArrayList for List.
     */
    public <T> ArrayList<T> getObjectsArrayList(Context ctx, String key, Class<T> clazz){
        //Declaring the default preference manager and edit var.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        if(isValidKey(ctx, key)){

            //Defining the string
            String storableObjString = prefs.getString(key, null);
            if(storableObjString != null)
                return (ArrayList<T>) new Gson().fromJson(storableObjString, new com.google.common.reflect.TypeToken<List<T>>(){}.where(new TypeParameter<T>() {}, clazz).getType());
            else
                return null;
        } else {
            return null;
        }
    }

    /**
     * Retrieve an Object List from the current shared preferences
     * @param ctx Context
     * @param key Key value which wanna retrieve
     * @param clazz Class of the object you attempt to get
     * @param <T> Generic
     * @return Generic List object retrieved
     */
    public static<T> List<T> getObjectsList(Context ctx, String key, Class<T> clazz){
        //Declaring the default preference manager and edit var.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // Same runtime List<clazz> type as getObjectsArrayList. Returns null, not an empty list,
        // when the key is absent.
        if(isValidKey(ctx, key)){

            //Defining the string
            String storableObjString = prefs.getString(key, null);
            if(storableObjString != null)
                return new Gson().fromJson(storableObjString, new com.google.common.reflect.TypeToken<List<T>>(){}.where(new TypeParameter<T>() {}, clazz).getType());
            else
                return null;
        } else {
            return null;
        }
    }

    /**
     * Clear entire session, everything inside shared preference will be deleted
     * @param ctx Context
     */
    public static void clearSession(Context ctx){
        // Clears only the default preferences. The "MyApp" and "MAIN_PREF" files keep their
        // contents.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        //Remove all the data of shared preferences
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Delete an specific key value from shared preferences
     * @param ctx Context
     * @param key Key which you want to delete
     * @return T/F depending if the key was delete complitelly
     */
    public static boolean deleteValue(Context ctx, String key){
        //Declaring the default preference manager and editor var.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        //Checking the incoming key exists
        if(isValidKey(ctx, key)) {
            // Returns true as soon as the removal is queued. The disk write finishes later.
            SharedPreferences.Editor editor = prefs.edit();
            //Removing the key and apply the change
            editor.remove(key);
            editor.apply();
            return true;
        }
        return false;
    }

    /**
     * Method to validate a passed key from shared preference
     * @param ctx Context
     * @param key String key
     * @return boolean
     */
    public static boolean isValidKey(Context ctx, String key) {
        //Declaring the default preference manager
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        //Search all the elements into shared pref
        Map<String, ?> allEntries = prefs.getAll();
        // Reads the whole preference map on each call. A missing key is logged at error level but
        // is not an error for callers.
        if(allEntries.containsKey(key))
            return true;
        else
            Log.e("SharePref", "No element founded in sharedPrefs with the key " + key);
        return false;
    }

    /**
     * Any exception during setup is swallowed, so a failed load leaves the view as it was. The
     * error image is always set, the placeholder only when isPlaceHolder is true.
     */
    public static <T> void loadImage(Context context, ImageView imageView, T url,boolean check,boolean isPlaceHolder)
    {
        try {
            RequestOptions options = new RequestOptions();
            options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

            if(isPlaceHolder) {
                options.placeholder(R.mipmap.user_img);
            }
            options.error(R.mipmap.user_img);
                if(check) {
                    options = options.circleCrop();

                }
                // only non-empty strings and resource ids are loaded, anything else falls back to the default image
                T urlImage = null;
                if(url instanceof String){
                  if (!isNullOrEmpty((String) url)){
                      urlImage=url;
                  }

                }else if(url instanceof Integer){
                    urlImage=url;
                }

                Glide.with(context)
                        .asBitmap()
                        .load((urlImage == null)
                                ? R.mipmap.user_img : url)
                        .apply(options)
                        .into(imageView);
        } catch (Exception e) {

        }
    }

    /**
     * The dialog opens on today's date. The listener's month is zero-based, hence the +1. Day 5
     * with month index 0 becomes "05/01/" followed by the year.
     */
    public static void datePicker(final EditText date, Context con){
        Calendar mcurrentDate = Calendar.getInstance();
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDatePicker = new DatePickerDialog(con, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int year, int month, int day) {

                String d=day+"";
                String m=(month+1)+"";


                if(day<10) {
                    d="0"+day;
                }
                if((month+1)<10){
                    m="0"+(month+1);
                }

                date.setText(d + "/" + m + "/" + year);

            }
        }, mYear, mMonth, mDay);
        mDatePicker.setTitle("SELECT DATE");
        mDatePicker.show();
    }

    public static boolean isValidMail(String email) {
        String EMAIL_STRING = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        return Pattern.compile(EMAIL_STRING).matcher(email).matches();

    }

    /**
     * Ids match DataUtil.getScoutsSection. Any other id gives "".
     */
    public static String getScoutSectionString(String section_id){
        String sectionString="";
        if (section_id.equalsIgnoreCase("1")){
            sectionString="Cub Scout";
        }else if (section_id.equalsIgnoreCase("2")){
            sectionString="Scout";
        }else if (section_id.equalsIgnoreCase("3")){
            sectionString="Rover Scout";
        }else if (section_id.equalsIgnoreCase("4")){
            sectionString="Not Applicable";
        }
        return sectionString;
    }

    /**
     * Item "2" takes its text from the active section. Items "10" and "12" return the passed-in
     * string unchanged. Unknown items give "".
     */
    public static String getScoutRole(String item_id,String scoutsActiveSectionID,String scoutSectionString){
        if (item_id.equalsIgnoreCase("2")){
            if (scoutsActiveSectionID.equalsIgnoreCase("3")){
                scoutSectionString = "Rover Scout";
            }else if (scoutsActiveSectionID.equalsIgnoreCase("2")){
                scoutSectionString = "Scout";
            }else if (scoutsActiveSectionID.equalsIgnoreCase("1")){
                scoutSectionString = "Cub Scout";
            }else {
                scoutSectionString = "";
            }
        }else if (item_id.equalsIgnoreCase("8")){
            scoutSectionString = "Adult Leader";
        }else if (item_id.equalsIgnoreCase("9")){
            scoutSectionString = "Professional Executive";
        }else if (item_id.equalsIgnoreCase("10")){
            // keeps the passed-in value
        }else if (item_id.equalsIgnoreCase("12")){
            // keeps the passed-in value
        }else if (item_id.equalsIgnoreCase("13")){
            scoutSectionString = "Support Staff";
        }else {
            scoutSectionString = "";
        }
        return scoutSectionString;
    }

    /**
     * Splits the spacing so every column gets the same total horizontal inset, keeping cells equal
     * in width. With spanCount 3, spacing 12 and includeEdge, columns 0, 1 and 2 get left/right of
     * 12/4, 8/8 and 4/12, each summing 16.
     */
    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Multiply before dividing: integer division of column / spanCount alone would be
                // 0 for every column.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // With edges, only the first row gets top spacing and every row gets bottom
                // spacing.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the outer sides are 0. With 3 columns and spacing 12, left/right
                // are 0/8, 4/4 and 8/0, so the gap between neighbours is always 12.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Without edges, every row except the first gets top spacing, so nothing sits
                // above the first row.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    public static String dateConverter(String date){
        return date;
    }


}
