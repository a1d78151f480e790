package videoplayer.maxvideoplayer.whatscan;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Ad configuration endpoint. The response is typed as plain Object and parsed by hand in
 * Splash_Screen_Activity.
 */
public interface AdsApi {
    @GET("all_ads_handler_api.php?")
    Call<Object> getAdId(@Query("app") String name_space);
}
