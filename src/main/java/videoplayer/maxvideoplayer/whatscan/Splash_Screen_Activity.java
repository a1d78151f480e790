package videoplayer.maxvideoplayer.whatscan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launch screen. It waits two seconds, optionally refreshes the stored ad configuration, and in
 * every outcome ends by opening Dash_Board_Folder_Activity and finishing itself, unless the user
 * left it first.
 */
public class Splash_Screen_Activity extends AppCompatActivity {

    public static int video_ads_veriable_check = 1;
    public static int status_ads_veriable_check = 1;
    public static String MYKEY = "Shared_Preferences_AdsMe";
    String firstTimeKey = "FirtsTime";
    private final Handler handler = new Handler();
    private Call<Object> call;

    /**
     * Requests the configuration for the "fullhdmax_api_master" app name. Every branch of the
     * callback, success, error code, bad JSON or failure other than a cancel, starts the dashboard
     * and finishes this activity, so the user never stays on the splash screen.
     */
    public void API_Managemnt_ads() {
        AdsApi service = ApiClient.getClient().create(AdsApi.class);
        call = service.getAdId("fullhdmax_api_master");
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {

                    int statusCode = response.code();
                    try {
                        if (statusCode == 200) {
                            // The body is turned back into JSON text with Gson and parsed again.
                            // The "data" field is read as a string and parsed a second time as its
                            // own object.
                            String myString = new Gson().toJson(response.body());
                            JSONObject obj = new JSONObject(myString);
                            String data = obj.getString("data");
                            final JSONObject objectjson = new JSONObject(data);
                            // All keys are read before any is stored. getString throws
                            // JSONException on a missing key, so one absent key skips every write
                            // below.
                            String Admob_Ads_Banner_ID_Res = objectjson.getString("Admob_Ads_Banner_ID");
                            String Admob_Ads_Interstitial_ID_Res = objectjson.getString("Admob_Ads_Interstitial_ID");
                            String StartAppAdsIDRes = objectjson.getString("StartApp_AdsID");
                            String Facebook_Ads_Banner_ID_Res = objectjson.getString("Facebook_Ads_Banner_ID");
                            String Facebook_Ads_Banner_ID_ResUp = objectjson.getString("Facebook_Ads_Banner_ID1");
                            String Facebook_Ads_Interstitial_ID_Res = objectjson.getString("Facebook_Ads_Interstitial_ID");
                            String Facebook_Ads_Interstitial_ID_Res1 = objectjson.getString("Facebook_Ads_Interstitial_ID1");
                            String Facebook_Ads_Interstitial_ID_Res2 = objectjson.getString("Facebook_Ads_Interstitial_ID2");
                            String Facebook_Ads_Native_ID_Res = objectjson.getString("Facebook_Ads_Native_ID");
                            String Facebook_Ads_Native_ID_Res1 = objectjson.getString("Facebook_Ads_Native_ID1");
                            String Admob_Ads_Appli_ID = objectjson.getString("Admob_Ads_Appli_ID");
                            String is_Active = objectjson.getString("is_Active");
                            String new_App_PKG = objectjson.getString("new_app_pkg");
                            String update_App_Msg = objectjson.getString("update_app_msg");
                            // Writes start only after every key was read, so stored ids are never
                            // a mix of old and new values. Other classes read "BANNER"
                            // (Video_List_Details_Activity) and "INTERSTITIAL" and "ADMOB_APP_ID"
                            // (AdsHelper) from here.
                            AdsPreferences.ads_setString(Splash_Screen_Activity.this, "BANNER", Admob_Ads_Banner_ID_Res);
                            AdsPreferences.ads_setString(Splash_Screen_Activity.this, "INTERSTITIAL", Admob_Ads_Interstitial_ID_Res);
                            AdsPreferences.ads_setString(Splash_Screen_Activity.this, "STARTAPPADSID", StartAppAdsIDRes);
                            AdsPreferences.ads_setString(Splash_Screen_Activity.this, "FBADSBANNER", Facebook_Ads_Banner_ID_Res);
                            AdsPreferences.ads_setString(Splash_Screen_Activity.this, "FBADSBANNER1", Facebook_Ads_Banner_ID_ResUp);
                            AdsPreferences.ads_setString(Splash_Screen_Activity.this, "FBADSINTERSTITIAL", Facebook_Ads_Interstitial_ID_Res);
                            AdsPreferences.ads_setString(Splash_Screen_Activity.this, "FBADSINTERSTITIAL1", Facebook_Ads_Interstitial_ID_Res1);
                            AdsPreferences.ads_setString(Splash_Screen_Activity.this, "FBADSINTERSTITIAL2", Facebook_Ads_Interstitial_ID_Res2);
                            AdsPreferences.ads_setString(Splash_Screen_Activity.this, "FBADSNATIVE", Facebook_Ads_Native_ID_Res);
                            AdsPreferences.ads_setString(Splash_Screen_Activity.this, "FBADSNATIVE1", Facebook_Ads_Native_ID_Res1);
                            AdsPreferences.ads_setString(Splash_Screen_Activity.this, "ADMOB_APP_ID", Admob_Ads_Appli_ID);
                            AdsPreferences.ads_setString(Splash_Screen_Activity.this, "APP_IS_ACTIVE", is_Active);
                            AdsPreferences.ads_setString(Splash_Screen_Activity.this, "APP_NEW_PACKAGE", new_App_PKG);
                            AdsPreferences.ads_setString(Splash_Screen_Activity.this, "APP_UPDATE_MASSAGE", update_App_Msg);
                            Intent intent = new Intent(Splash_Screen_Activity.this, Dash_Board_Folder_Activity.class);
                            startActivity(intent);
                            Splash_Screen_Activity.this.finish();
                        } else {
                            Intent i = new Intent(Splash_Screen_Activity.this, Dash_Board_Folder_Activity.class);
                            startActivity(i);
                            Splash_Screen_Activity.this.finish();
                        }
                    } catch (JSONException e) {
                        // Malformed or incomplete JSON still continues to the dashboard, keeping
                        // whatever ids were stored earlier.
                        e.printStackTrace();
                        Intent i = new Intent(Splash_Screen_Activity.this, Dash_Board_Folder_Activity.class);
                        startActivity(i);
                        Splash_Screen_Activity.this.finish();
                    }
                } else {
                    Intent i = new Intent(Splash_Screen_Activity.this, Dash_Board_Folder_Activity.class);
                    startActivity(i);
                    Splash_Screen_Activity.this.finish();
                }
            }

            // Network error or timeout: proceed without changing the stored ids. A call cancelled
            // because the user left the splash opens nothing.
            @Override
            public void onFailure(Call call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                Intent i = new Intent(Splash_Screen_Activity.this, Dash_Board_Folder_Activity.class);
                startActivity(i);
                Splash_Screen_Activity.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // The 2000 ms delay keeps the splash layout on screen for at least two seconds before any
        // navigation.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Without a connection the request is skipped and the dashboard opens right after
                // the delay.
                if (AdsHelper.isInternetOn(Splash_Screen_Activity.this)) {
                    API_Managemnt_ads();
                } else {
                    Intent intent = new Intent(Splash_Screen_Activity.this, Dash_Board_Folder_Activity.class);
                    startActivity(intent);
                    Splash_Screen_Activity.this.finish();
                }
            }
        }, 2000);
    }

    // Leaving the splash drops the pending delay and request, so the dashboard does not open after.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (call != null) {
            call.cancel();
        }
    }

}
