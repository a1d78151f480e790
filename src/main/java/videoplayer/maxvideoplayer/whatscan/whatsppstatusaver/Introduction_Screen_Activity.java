/*
 * Runs a three-page tutorial with an image and caption on each page, a dot indicator, and buttons
 * that advance or close it. The INTRO extra records who opened it. On finish, only a "SPLASH"
 * launch goes on to the home screen and stores the flag that stops the home screen reopening the
 * tutorial, while any other source just closes. A StartApp interstitial is requested as the screen
 * is created.
 */
package videoplayer.maxvideoplayer.whatscan.whatsppstatusaver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;

import me.relex.circleindicator.CircleIndicator;

import videoplayer.maxvideoplayer.whatscan.R;

public class Introduction_Screen_Activity extends Activity {

    /**
     * "SPLASH" when opened on first run by the home screen, "MAIN" from its how-to-use button.
     */
    String introSource;
    /**
     * Index of the selected page, set by onPageSelected and starting at 0. The next button
     * advances from it.
     */
    int currentPage;
    CircleIndicator pageIndicator;
    RelativeLayout nextButton;
    RelativeLayout finishButton;

    /**
     * Parallel to images by index. getCount uses images.length, so both arrays must keep the same
     * length.
     */
    String[] descriptions = {"Download the story of your \n Friends & family members", "Get multiple images and Videos \nfrom user stories ", "You can share, repost stories"};
    int[] images = {R.drawable.intro_status_pic_one,
            R.drawable.intro_status_pic_two, R.drawable.intro_status_pic_three};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_introduction_status);

        //StartApp Interstitial
        StartAppAd.showAd(this);

        introSource = getIntent().getExtras().getString("INTRO");
        ViewPager pager = findViewById(R.id.tutorial_pager);
        pageIndicator = findViewById(R.id.tutorial_indicator);
        nextButton = findViewById(R.id.nextonet);
        finishButton = findViewById(R.id.finishonet);

        pager.setAdapter(new IntroPagerAdapter());
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position,
                                       float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int page) {
                currentPage = page;
                // Pages 0 and 1 show next, and page 2, the last of the three, swaps it for finish.
                // The page count is written into these cases, so adding a page needs a case here
                // too.
                switch (page) {
                    case 0:
                        finishButton.setVisibility(View.GONE);
                        nextButton.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        finishButton.setVisibility(View.GONE);
                        nextButton.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        finishButton.setVisibility(View.VISIBLE);
                        nextButton.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Set the view pager for the the view indicator
        pageIndicator.setViewPager(pager);

        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Next is hidden on the last page. ViewPager clamps an index past the end to the
                // last page.
                pager.setCurrentItem(currentPage + 1);
            }
        });

        finishButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (introSource.equals("SPLASH")) {
                    // The home screen is started before the preference is written. apply() saves
                    // in the background, so the write does not hold up the transition.
                    Intent intent = new Intent(Introduction_Screen_Activity.this, Status_Home_Activity.class);
                    startActivity(intent);

                    SharedPreferences.Editor editor = getSharedPreferences(Status_Home_Activity.MY_PREFS_INTRODUCTION, MODE_PRIVATE).edit();
                    // Any value other than "FirtsTime" stops the home screen launching the
                    // tutorial again.
                    editor.putString(Status_Home_Activity.INTRO_MYKEY, "NotFirtsTime");
                    editor.apply();
                }
                // Closes the tutorial for both sources, returning to whatever screen started it.
                finish();
            }
        });

    }

    class IntroPagerAdapter extends PagerAdapter {

        LayoutInflater layoutInflater = null;
        View currentView = null;

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Matches by identity because instantiateItem returns the page view itself as its key
            // object.
            return arg0 == arg1;
        }

        @Override
        @SuppressLint("InflateParams")
        public Object instantiateItem(View container, int position) {
            layoutInflater = LayoutInflater.from(Introduction_Screen_Activity.this);
            // Inflated with no parent; the view is attached to the pager on the next lines.
            currentView = layoutInflater.inflate(R.layout.pager_item, null);
            ImageView imageView = currentView
                    .findViewById(R.id.pagerimage);
            TextView textView = currentView.findViewById(R.id.title);

            // position indexes both arrays, so it must stay below getCount().
            imageView.setImageResource(images[position]);
            textView.setText(descriptions[position]);

            ((ViewPager) container).addView(currentView, 0);
            return currentView;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public int getCount() {
            return images.length;
        }

    }

}
