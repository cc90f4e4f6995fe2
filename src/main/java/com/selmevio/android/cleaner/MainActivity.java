/*
 * Shows the cleaner's scan results and starts its cleaning actions. onCreate loads tagged media
 * paths from MediaDatabase into two four-column thumbnail grids, fills the size and count labels,
 * and registers scanReceiver for local scan broadcasts. A found-junk broadcast reloads the same
 * lists and labels, and the other broadcasts update the status or big-file text. The button
 * handlers delete the app's cache directory, hand a filtered list of Play Store apps to the
 * accessibility automation, or show notices. onDestroy turns the automation flag off and
 * unregisters the receiver.
 */
package com.selmevio.android.cleaner;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import app.videos.adapter.VideoThumbAdapter;
import app.database.MediaDatabase;
import app.databinding.ScanResultsBaseBinding;

import com.selmevio.android.cleaner.services.AccessibilityAutomation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class MainActivity extends AppCompatActivity {
  /** Adapter For the Image List */
  public VideoThumbAdapter otherJunkAdapter;
  /** Adapter For the Image List */
  public VideoThumbAdapter rcMemeAdapter;
  /** Class names of the apps collected for Deep Clean */
  public ArrayList<String> packageLabels = new ArrayList<>();
  /** Package names of the apps collected for Deep Clean */
  public ArrayList<String> packageNames = new ArrayList<>();
  public ScanResultsBaseBinding binding;
  public MediaDatabase databaseHelperMedia;
  /** variable to save All Memes and Quotes */
  public ArrayList<String> memeItems = new ArrayList<>();

  /** variable to save all other junk items */
  public ArrayList<String> otherJunkItems = new ArrayList<>();
  /** List to save all installed application Meta */
  public List<? extends ApplicationInfo> installedPackages;
  /**
   * Handles the four actions registered in onCreate and changes only the binding views and the two
   * adapters.
   */
  public final BroadcastReceiver scanReceiver =
      new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          // New junk was found, so every junk-derived view is rebuilt from the database in the
          // same order onCreate uses.
          if ("scanning_media_found_junk".equals(intent.getAction())) {
            getBinding().deleteWhatsappJunk.setText(
                "Review & Delete [ "
                    + formatSize(getDatabaseHelper().getJunkSize(), false)
                    + " ]");
            memeItems = getDatabaseHelper().getUrlsByTag("meme");
            memeItems.addAll(getDatabaseHelper().getUrlsByTag("quotes"));
            // The adapter gets the new list reference, so notifyDataSetChanged is needed to redraw
            // the grid.
            rcMemeAdapter.paths = memeItems;
            rcMemeAdapter.notifyDataSetChanged();
            // The summary shows the count of junk URLs, not their size.
            getBinding().summaryText.setText("" + getDatabaseHelper().getJunkUrls().size());
            otherJunkItems = getDatabaseHelper().getUrlsByTag("wishes");
            otherJunkItems.addAll(getDatabaseHelper().getUrlsByTag("flowers"));
            otherJunkItems.addAll(getDatabaseHelper().getUrlsByTag("comicstrip"));
            otherJunkItems.addAll(getDatabaseHelper().getUrlsByTag("logos"));
            otherJunkItems.addAll(getDatabaseHelper().getUrlsByTag("religious"));
            otherJunkAdapter.paths = otherJunkItems;
            otherJunkAdapter.notifyDataSetChanged();
          } else {
            // The scan has paused at its limit, and only the status text changes.
            if ("stopped_scanning_reach_limit".equals(intent.getAction())) {
              getBinding().statusText.setText("Scanning will continue after you clear the clutter.");
            } else if ("scanning_media_found_big_file".equals(intent.getAction())) {
              getBinding().deleteBigFiles.setText(
                  "Review & Delete [ "
                      + formatSize(getDatabaseHelper().getBigFileSize(), false)
                      + " ]");
            } else if ("scanning_media".equals(intent.getAction())) {
              // Progress comes from the int extras arg1 and arg2. A missing extra shows as 0, for
              // example "Scanning 0/0 files".
              getBinding().statusText.setText(
                  "Scanning "
                      + intent.getIntExtra("arg1", 0)
                      + '/'
                      + intent.getIntExtra("arg2", 0)
                      + " files");
            }
          }
        }
      };

  @Override
  public void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    // It must be requested before setContentView, or the platform
    // throws.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Fullscreen is set on the window before the content view is inflated.
    this.getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    this.binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
    this.databaseHelperMedia = new MediaDatabase(this);
    this.memeItems = this.databaseHelperMedia.getUrlsByTag("meme");
    this.memeItems.addAll(this.databaseHelperMedia.getUrlsByTag("quotes"));
    this.rcMemeAdapter = new VideoThumbAdapter(this.getApplicationContext(), this.memeItems);
    // Both grids use four columns. The meme grid holds meme and quotes paths, and the other grid
    // holds wishes, flowers, comicstrip, logos and religious paths.
    GridLayoutManager manager = new GridLayoutManager(this.getApplicationContext(), 4);
    this.binding.screenshots.setLayoutManager(manager);
    this.binding.screenshots.setAdapter(this.rcMemeAdapter);
    // These tags and this order must match the receiver's reload, or the grid would change
    // contents on the first broadcast.
    this.otherJunkItems = this.databaseHelperMedia.getUrlsByTag("wishes");
    this.otherJunkItems.addAll(this.databaseHelperMedia.getUrlsByTag("flowers"));
    this.otherJunkItems.addAll(this.databaseHelperMedia.getUrlsByTag("comicstrip"));
    this.otherJunkItems.addAll(this.databaseHelperMedia.getUrlsByTag("logos"));
    this.otherJunkItems.addAll(this.databaseHelperMedia.getUrlsByTag("religious"));
    this.otherJunkAdapter = new VideoThumbAdapter(this.getApplicationContext(), this.otherJunkItems);
    GridLayoutManager otherManager = new GridLayoutManager(this.getApplicationContext(), 4);
    this.binding.quotesAndWishes.setLayoutManager(otherManager);
    this.binding.quotesAndWishes.setAdapter(this.otherJunkAdapter);
    // The labels start from what the database already holds, so results from earlier scans show
    // before any broadcast arrives.
    this.binding.summaryText.setText("" + this.databaseHelperMedia.getJunkUrls().size());
    this.binding.deleteWhatsappJunk.setText(
        "Review & Delete [ " + formatSize(this.databaseHelperMedia.getJunkSize(), false) + " ]");
    this.binding.deleteBigFiles.setText(
        "Review & Delete [ " + formatSize(this.databaseHelperMedia.getBigFileSize(), false) + " ]");
    // The filter must list every action the receiver checks. An action missing here would never be
    // delivered.
    IntentFilter filter = new IntentFilter();
    filter.addAction("scanning_media_found_junk");
    filter.addAction("stopped_scanning_reach_limit");
    filter.addAction("scanning_media");
    filter.addAction("scanning_media_found_big_file");
    // It is registered with LocalBroadcastManager, so only broadcasts sent inside this app's
    // process reach it, and it is unregistered in onDestroy.
    LocalBroadcastManager.getInstance(this).registerReceiver(this.scanReceiver, filter);
    this.binding.deleteWhatsappJunk.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public final void onClick(View clicked) {
            // finish removes this screen from the back stack, so going back from CleaningScreen
            // does not return here.
            MainActivity.this.startActivity(new Intent(MainActivity.this, CleaningScreen.class));
            MainActivity.this.finish();
          }
        });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    try {
      // Both steps share one try block, so an exception while clearing the flag skips the
      // unregister, and any exception is swallowed.
      AccessibilityAutomation.getSharedInstance().automationActive = false;
      LocalBroadcastManager.getInstance(this).unregisterReceiver(this.scanReceiver);
    } catch (Exception ignored) {
    }
  }

  /**
   * Deletes depth first and stops at the first failure, so a failed child leaves its siblings and
   * parents in place. A path that is neither a file nor a directory, such as one that does not
   * exist, returns false.
   */
  public final boolean deleteRecursive(File dir) {
    if (dir.isDirectory()) {
      String[] children = dir.list();

      for (String childName : children) {
        File child = new File(dir, childName);
        if (!deleteRecursive(child)) {
          return false;
        }
      }
    } else if (!dir.isFile()) {
      return false;
    }

    // A directory can only be deleted once it is empty, which is why its children are removed
    // first.
    return dir.delete();
  }

  public final ScanResultsBaseBinding getBinding() {
    return this.binding;
  }

  public final MediaDatabase getDatabaseHelper() {
    return this.databaseHelperMedia;
  }

  /**
   * onClick Listener for Cache button
   *
   * <p>Clean the cache from activity Cache
   *
   * @see deleteRecursive
   * @param view View OnClic Belongs to
   */
  public final void cacheClean(View view) {
    try {
      File cacheDir = this.getCacheDir();
      // The result is ignored, and the cache directory itself is removed, not only its contents.
      // The toast appears even if deletion fails or throws.
      this.deleteRecursive(cacheDir);
    } catch (Exception e) {
      e.printStackTrace();
    }

    Toast.makeText(this.getApplicationContext(), "Cache Cleaned", Toast.LENGTH_SHORT).show();
  }

  /**
   * OnClick Listener Method for Button Deep Clean.
   *
   * <p>Collects the apps installed from the Play Store and hands their package names to the
   * accessibility service, which works through them. If the service is not enabled, the
   * accessibility settings are opened instead.
   *
   * @param view the view of the button this method belongs to
   */
  public final void selmeVio(View view) {
    Context ctx = this.getApplicationContext();
    ComponentName cn = new ComponentName(ctx, AccessibilityAutomation.class);
    // The setting is a colon-separated list of flattened component names for the enabled
    // accessibility services. It is null when none are enabled.
    String info =
        Settings.Secure.getString(ctx.getContentResolver(), "enabled_accessibility_services");
    boolean serviceMatch = false;
    if (info != null) {
      TextUtils.SimpleStringSplitter colonSplitter = new TextUtils.SimpleStringSplitter(':');
      colonSplitter.setString(info);

      while (colonSplitter.hasNext()) {
        // Malformed entries unflatten to null and are skipped. A match on this app's
        // AccessibilityAutomation ends the search.
        ComponentName enabledService = ComponentName.unflattenFromString(colonSplitter.next());
        if (enabledService != null && enabledService.equals(cn)) {
          serviceMatch = true;
          break;
        }
      }
    }

    if (serviceMatch) {
      // Both lists are cleared so that repeated clicks do not collect duplicates.
      this.packageNames.clear();
      this.packageLabels.clear();
      PackageManager pm = this.getPackageManager();
      List<ApplicationInfo> installedApplications = pm.getInstalledApplications(PackageManager.GET_META_DATA);
      this.installedPackages = installedApplications;

      for (ApplicationInfo app : installedApplications) {
        // The manufacturer is lower-cased for the check below. For example, "Samsung" becomes
        // "samsung", which excludes "com.samsung.app".
        String manufacturer = Build.MANUFACTURER;
        String deviceManufacturer = manufacturer.toLowerCase();
        String installerPackage = pm.getInstallerPackageName(app.packageName);
        // Only apps whose recorded installer is the Play Store package are considered.
        if ("com.android.vending".equals(installerPackage)) {
          Log.d("APPS_INSATLLED", "" + app.name);
          // Own app and important apps are left out
          if (!app.packageName.equals(this.getPackageName())
              && !app.packageName.contains("google")
              && !app.packageName.contains("telegram")
              && !app.packageName.contains("aarogyasetu")
              && !app.packageName.contains(deviceManufacturer)
              && !app.packageName.contains("android")) {
            // The two lists grow together, so an index in one matches the same app in the other.
            // packageLabels stores ApplicationInfo.name, which is the Application class name, not
            // a display label.
            this.packageNames.add(app.packageName);
            this.packageLabels.add(app.name);
          }
        }
      }

      AccessibilityAutomation automation = AccessibilityAutomation.getSharedInstance();
      // The service gets this activity's list object itself, and the flag is set before
      // advanceToNextApp is called.
      automation.packageNames = this.packageNames;
      automation.automationActive = true;
      automation.advanceToNextApp();
    } else {
      // Opens the system accessibility settings so the user can enable the service. No app list is
      // built on this path.
      this.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
      Toast.makeText(this, "Turn on Accessibility for Deep Clean", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * onClick Listener method for button Clean Temp Folder.
   *
   * <p>Not available yet; only shows a notice.
   *
   * @param view the Button's view this method belongs to
   */
  public final void tempFolder(View view) {
    Toast.makeText(this.getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();
  }

  /**
   * callbackMethod for button Detail of Deep Clean,
   *
   * <p>On click of TextView Deep Clean , show the detail about functionality.
   *
   * @param view the view of of the Button this method is attached to
   */
  public final void showMessage(View view) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("What is Deep Clean?");
    builder.setMessage(
        "Most of the app are connected to their servers in order to listen for notification. Deep Cleans break that connection temporarily until you open that app again. This saves you lots of battery\nDeep clean does not stops important app like Whatsapp, Telegram.\n\nThe end result of Deep Clean is to keep your device new as it was on the first day.\nDeep clean also clear caches and temp folders across all apps.");
    // The OK button does nothing itself, and the AlertDialog closes on the button press.
    builder.setPositiveButton("OK", NoOpClickListener.instance);
    builder.create().show();
  }

  /**
   * Formats bytes as a whole number with a unit. si chooses powers of 1000 with "k" or powers of
   * 1024 with "K". Values below the unit, including negatives, return plain bytes. For example,
   * 500 becomes "500 B".
   */
  public final String formatSize(long size, boolean si) {
    int unit = si ? 1000 : 1024;
    if (size < unit) {
      return size + " B";
    } else {
      double bytes = size;
      // The truncated logarithm picks the largest power of the unit not above size. For example,
      // 1536 with base 1024 gives exponent 1 and "K", and 1.5 rounds half-up under "%.0f" to "2
      // KB".
      int exponent = (int) (Math.log(bytes) / Math.log(unit));
      double divisor = Math.pow(unit, exponent);
      String prefix = String.valueOf((si ? "kMGTPE" : "KMGTPE").charAt(exponent - 1));
      return String.format("%.0f %sB", bytes / divisor, prefix);
    }
  }
}
