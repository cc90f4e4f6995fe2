package com.sh1r0.caffe_android_lib;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Stand-in for the native Caffe image classifier (caffe-android-lib), which can't be had here.
 * It keeps the members that JunkAnalysisTask uses, under the names it uses, and ranks the labels
 * by whether the file's name holds them.
 */
public class CaffeMobile {
    /** The shared classifier. */
    public static CaffeMobile instance;
    /** The labels that predictions index; the first one is not junk. */
    public static String[] labels = {"Photo", "Meme", "Quotes", "Wishes", "Flowers", "ComicStrip", "Logos", "Religious"};
    /** The labels that make a file junk. */
    public static Set<String> junkLabels = new HashSet<>(Arrays.asList(labels).subList(1, labels.length));

    public CaffeMobile(Context context) {
    }

    /** Label indexes best first: those the file's name holds, then the others, each in label order. */
    public int[] predictImage(String path) {
        // Reads only the file name, never the image pixels a Caffe net classifies;
        // "meme_flowers.jpg" ranks 1, 4, then 0, 2, 3, 5, 6, 7.
        String name = new File(path).getName().toLowerCase(Locale.ROOT);
        int[] predictions = new int[labels.length];
        int next = 0;
        for (boolean named : new boolean[]{true, false}) {
            for (int i = 0; i < labels.length; i++) {
                if (name.contains(labels[i].toLowerCase(Locale.ROOT)) == named) {
                    predictions[next++] = i;
                }
            }
        }
        return predictions;
    }
}
