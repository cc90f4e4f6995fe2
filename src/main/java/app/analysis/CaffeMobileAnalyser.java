package app.analysis;

import android.util.Log;

public class CaffeMobileAnalyser {
    public static CaffeMobileAnalyser instance;
    public int junkCount = 0;

    /**
     * Construction only logs; it sets neither instance nor junkCount.
     */
    public CaffeMobileAnalyser(){
        Log.d("CaffeMobileAnalyser","CaffeMobileAnalyzer Initialized");
    }
}
