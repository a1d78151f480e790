package videoplayer.maxvideoplayer.whatscan;

import f.b.s;
import retrofit2.Call;

/**
 * Ad configuration endpoint. The response is typed as plain Object and parsed by hand in
 * Splash_Screen_Activity.
 */
public interface AdsApi {
    @f.b.f_2(a = "all_ads_handler_api.php?")
    Call<Object> getAdId(@s(a = "app") String name_space);
}
