package videoplayer.maxvideoplayer.whatscan;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;

/**
 * Lazily created single instance. Its AdRequest is built on the first myreq call and the same
 * object is returned to every later caller.
 */
public class AdRequestManager {

    public AdRequest admob_Ad_Requests;
    public static AdRequestManager myInst;

    public AdRequest myreq() {

        if (admob_Ad_Requests == null) {
            Log.e("mybad", "load");
            admob_Ad_Requests = new AdRequest.Builder().build();
        }
        return admob_Ad_Requests;
    }


    public static AdRequestManager getI() {
        if (myInst == null) {
            myInst = new AdRequestManager();
        }

        return myInst;
    }

}
