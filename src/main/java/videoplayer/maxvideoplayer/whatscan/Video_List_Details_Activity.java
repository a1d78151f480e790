package videoplayer.maxvideoplayer.whatscan;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Lists the videos of one folder. The "position" extra indexes
 * FolderAdapter.Player_Item_Capacitor_FilteredList, and the screen also offers search filtering,
 * refresh and a banner ad.
 */
public class Video_List_Details_Activity extends BaseActivity implements VideoFolderAdapter.OnItemClickListener {
    TextView titleView;
    RecyclerView recyclerView;
    ImageView backButton;
    ImageView backButton1;
    ImageView searchButton;
    ImageView refreshButton;
    /**
     * Static, so it holds the list last shown by any instance. It is replaced whenever the adapter
     * is rebuilt below.
     */
    public static ArrayList<VideoItem> Video_File_Capacitor_List;
    EditText searchText;
    RelativeLayout searchView;

    RelativeLayout toolbarContainer;
    ImageView closeButton;
    ImageView searchItButton;
    int position;
    int selectedPosition;
    private VideoFolderAdapter adapter;
    SwipeRefreshLayout swipeRefreshLayout;
    ProgressDialog progressDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_details_list_video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /*MAX_Controls*/
        recyclerView = findViewById(R.id.rvList);
        titleView = findViewById(R.id.title);
        backButton = findViewById(R.id.back);
        backButton1 = findViewById(R.id.back1);
        refreshButton = findViewById(R.id.refresh);
        searchButton =  findViewById(R.id.search);
        closeButton = findViewById(R.id.close);
        searchItButton = findViewById(R.id.search_it);
        searchText =  findViewById(R.id.search_text);
        searchView = findViewById(R.id.serach_view);
        toolbarContainer = findViewById(R.id.container_toolbar);
        swipeRefreshLayout = findViewById(R.id.swipeToRefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);

        //init Ads
        if (AdsHelper.isInternetOn(this)){
            loadBannerAd();
        }

        /*MAX_Codes*/
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent. The index must be valid for the filtered folder
        // list or get(position) throws.
        position = intent.getIntExtra("position", 0);

        // If the folder list is null, the screen stays empty and adapter stays null, so the search
        // watcher does nothing.
        if (FolderAdapter.Player_Item_Capacitor_FilteredList!=null) {

            Video_File_Capacitor_List = FolderAdapter.Player_Item_Capacitor_FilteredList.get(position).VideoFileCapacitor;

            adapter = new VideoFolderAdapter(this, Video_File_Capacitor_List);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this);

            titleView.setText(FolderAdapter.Player_Item_Capacitor_FilteredList.get(position).getname());
        }

        /*MAX_Listeners*/
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Video_List_Details_Activity.this.onBackPressed();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchText.setText("");
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search mode hides the toolbar and shows the search bar. back1 and onBackPressed
                // swap them back.
                toolbarContainer.setVisibility(View.GONE);
                searchView.setVisibility(View.VISIBLE);

            }
        });

        backButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only swaps the bars; any filter from the typed text stays on the list.
                // onBackPressed rebuilds the adapter instead.
                searchView.setVisibility(View.GONE);
                toolbarContainer.setVisibility(View.VISIBLE);

            }
        });

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The adapter is null when the folder list was null in onCreate.
                if(adapter != null) {
                    // Runs on every keystroke, including the empty text set by the close button.
                    adapter.getFilter().filter(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Display progress bar
                progressDialog = new ProgressDialog(Video_List_Details_Activity.this);
                progressDialog.setMessage("Refreshing...");
                progressDialog.setIndeterminate(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setCancelable(true);
                progressDialog.show();

                // The task starts 2500 ms after the dialog appears, so the spinner is visible at
                // least that long.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LoadVideosTask loadVideosTask = new LoadVideosTask();
                            loadVideosTask.execute();
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 2500);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Rebuilds the adapter from the current folder entry, which also drops any active
                // search filter.
                if(position>=0) {

                    if (FolderAdapter.Player_Item_Capacitor_FilteredList != null) {

                        Video_File_Capacitor_List = FolderAdapter.Player_Item_Capacitor_FilteredList.get(position).VideoFileCapacitor;

                        adapter = new VideoFolderAdapter(Video_List_Details_Activity.this, Video_File_Capacitor_List);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(Video_List_Details_Activity.this);

                        titleView.setText(FolderAdapter.Player_Item_Capacitor_FilteredList.get(position).getname());
                    }
                }
                // Cleared even when nothing was reloaded, otherwise the swipe spinner stays on
                // screen.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }
    /**
     * Runs loadVideos off the main thread, then dismisses the refresh dialog on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadVideosTask extends AsyncTask<Void, Void, ArrayList<VideoItem>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected ArrayList<VideoItem> doInBackground(Void... voids) {

            return loadVideos(voids);
        }

        @Override
        protected void onPostExecute(ArrayList<VideoItem> videoItems) {
            onVideosLoaded(videoItems);
        }

        protected void onVideosLoaded(ArrayList<VideoItem> videoList) {
            super.onPostExecute(videoList);
            // The refresh button assigns progressDialog before starting this task, so it is set
            // here.
            progressDialog.dismiss();
            FolderAdapter.Player_Item_Capacitor_FilteredList.get(position).VideoFileCapacitor = videoList;
            adapter = new VideoFolderAdapter(Video_List_Details_Activity.this, Video_File_Capacitor_List = videoList);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(Video_List_Details_Activity.this);
        }

        // Scans the device again and keeps this folder's videos.
        protected ArrayList<VideoItem> loadVideos(Void... voids) {
            ArrayList<VideoItem> folderVideos = new ArrayList<>();
            String folderPath = FolderAdapter.Player_Item_Capacitor_FilteredList.get(position).getPath();
            for (VideoItem video : VideoMediaScanner._getTrackList(Video_List_Details_Activity.this)) {
                if (video.getVideo_parentPath().equalsIgnoreCase(folderPath)) {
                    folderVideos.add(video);
                }
            }
            return folderVideos;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The activity can be destroyed during the 2500 ms delay or while the task runs.
        // Cancelling a dialog that is still showing avoids a leaked window.
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.cancel();
        }
    }

        @Override
        public void onItemClick(int position) {
            // This position is the row in the adapter and shadows the folder index field. The
            // player receives it together with the "video_folder" action.
            selectedPosition = position;

            Intent intent = new Intent(this, Video_Player_View_Activity.class);
            intent.setAction("video_folder");
            intent.putExtra("position", selectedPosition);
            startActivity(intent);
        }

        @Override
        public void onBackPressed() {

            // The first back press leaves search mode and restores the unfiltered list. Only a
            // press outside search mode leaves the activity.
            if(searchView.getVisibility() == View.VISIBLE) {
                searchView.setVisibility(View.GONE);
                toolbarContainer.setVisibility(View.VISIBLE);

                if(position>=0) {

                    if (FolderAdapter.Player_Item_Capacitor_FilteredList != null) {

                        Video_File_Capacitor_List = FolderAdapter.Player_Item_Capacitor_FilteredList.get(position).VideoFileCapacitor;

                        adapter = new VideoFolderAdapter(this, Video_File_Capacitor_List);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(this);

                        titleView.setText(FolderAdapter.Player_Item_Capacitor_FilteredList.get(position).getname());
                    }
                }
                swipeRefreshLayout.setRefreshing(false);
            }else {
                setResult(RESULT_OK);
                super.onBackPressed();
                finish();
            }
       }



    private void loadBannerAd(){
        // Unit id stored by Splash_Screen_Activity; "" until a configuration response has been
        // saved.
        String BANNER = AdsPreferences.ads_getString(Video_List_Details_Activity.this, "BANNER", "");
        final RelativeLayout adContainer = findViewById(R.id.adViewRel);

        // All banners share the one AdRequest cached by AdRequestManager.
        com.google.android.gms.ads.AdRequest adRequest = AdRequestManager.getI().myreq();
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId(BANNER);
        adView.loadAd(adRequest);
        adContainer.addView(adView);

        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // Code to be executed when an ad opens an overlay that
                // covers the screen.

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(errorCode);
                // The container is hidden on failure and shown on load, so no empty slot remains
                // when no ad arrives.
                adContainer.setVisibility(View.GONE);
                Log.e("error", "" + errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Code to be executed when an ad finishes loading.
                adContainer.setVisibility(View.VISIBLE);
            }
        });
    }
}
