package videoplayer.maxvideoplayer.whatscan;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static Gson gson = new GsonBuilder().setLenient().create();

    private static OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    private static Retrofit client;
    public static String MoreApp = "https://play.google.com/store/apps/developer?id=example+developer";
    public static String video_player_Policy_P = "https://sites.google.com/view/example-developer/home";

    public static Retrofit getClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        clientBuilder.addInterceptor(loggingInterceptor);
        // Built once on first call and cached for later calls. The base URL ends with "/" because
        // Retrofit resolves relative endpoint paths against it.
        // The system property "ads.api.base_url" points it at another server (stubs/server).
        if (client == null){
            client = new Retrofit.Builder()
                    .baseUrl(System.getProperty("ads.api.base_url", "https://api.example/android_data/"))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(clientBuilder.build())
                    .build();
        }
        return client;
    }
}
