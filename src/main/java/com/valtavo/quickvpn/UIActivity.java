package com.valtavo.quickvpn;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;

import java.util.Locale;

import unified.vpn.sdk.cz;
import unified.vpn.sdk.ik;
import unified.vpn.sdk.p0_2;
import unified.vpn.sdk.py;
import unified.vpn.sdk.xu;

/**
 * Subclasses must implement the abstract hooks. onCreate calls initViews right after ButterKnife
 * injects the annotated views, so those fields are set by then.
 */
public abstract class UIActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String TAG = MainActivity.class.getSimpleName();
    @BindView(R.id.img_connect)
    LottieAnimationView img_connect;
    @BindView(R.id.optimal_server_btn)
    LinearLayout currentServerBtn;
    @BindView(R.id.selected_server)
    TextView selectedServerTextView;
    @BindView(R.id.text_conect)
    TextView text_conect;
    @BindView(R.id.country_flag)
    LottieAnimationView country_flag;
    @BindView(R.id.premium)
    ImageView premium;
    @BindView(R.id.share)
    ImageView share;
    /**
     * Both managers are created at the end of onCreate, so the click handlers that use adManager
     * work only after onCreate has finished.
     */
    public ServerManager serverManager;
    public AdManager adManager;
    public static final int REQUEST_CODE = 24;
    public FrameLayout adContainer;

    /**
     * Tracks whether the CONNECTED views are already shown. This lets repeated 10 s polls in the
     * CONNECTED state skip restarting the connected animation.
     */
    public boolean connected = false;
/**
 * Bound to the main looper, so statusRunnable and everything it calls run on the UI thread.
 */
public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Polls the connection state and server info, then re-posts itself. Once started, it runs
     * every 10000 ms until stopStatusUpdates removes it.
     */
    public  final Runnable statusRunnable = new Runnable() {
        @Override
        public void run() {
            updateStatus();
            updateServerInfo();
            handler.postDelayed(this,10000);
        }
    };


    /**
     * This will initialize all the views
     */
    public abstract void initViews();

    /**
     * Called periodically together with {@link #updateStatus()}
     */
    public abstract void updateServerInfo();


    /**
     * This will request the prepare of the VPN
     *
     * @param callback callback for the prepare
     */
    public abstract void requestVpnPrepare(p0_2<Boolean> callback);

    /**
     * When the callback receives {@code true}, a disconnect dialog is offered instead of connecting
     *
     * @param callback callback for the check
     */
    public abstract void checkVpnPermission(p0_2<Boolean> callback);

    public abstract void openServerChooser();

    public abstract void connect();

    public abstract void disconnect();

    @OnClick(R.id.bottomPart)
    public void onConnectBtnClick(View view) {
        // The b callback decides the action. true means a VPN session is treated as active, so the
        // disconnect dialog opens. false passes connect to adManager.runWithAd. The a callback
        // only shows the error message as a toast.
        checkVpnPermission(new p0_2<Boolean>() {
            @Override
            public void b(@NonNull Boolean result) {
                if (result) {
                    showDisconnectDialog();
                } else {
                    adManager.runWithAd(this::connectVpn);
                }
            }

            private void connectVpn() {
                UIActivity.this.connect();
            }

            @Override
            public void a(@NonNull py error) {
                showToast(error.getMessage());
            }
        });
    }

    @OnClick(R.id.optimal_server_btn)
    public void onServerChooserClick(View view) {
        openServerChooser();
    }

    /**
     * This will observe the country of the current server, an empty string meaning none
     *
     * @param callback callback for the country code
     */
    public abstract void observeCountry(p0_2<String> callback);

    /**
     * Repaints the connect button, status text, flag and server label from the state delivered to
     * the b callback. It then asks the subclass for the current country, which may replace the
     * default globe and "select country" label set by the state branches.
     */
    public void updateStatus() {
        xu.o(new p0_2<cz>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void b(@NonNull cz state) {
                // The cases cover IDLE, PAUSED, three connecting states and CONNECTED. Any other
                // state value leaves the views unchanged.
                switch (state) {
                    // IDLE plays the disconnect animation once, resets the flag and label, and
                    // notifies onConnectionChanged.
                    case IDLE:
                        Log.e(TAG, "success: IDLE");
                        img_connect.setAnimation(R.raw.deconect);
                        img_connect.loop(false);
                        img_connect.playAnimation();
                        // The connected flag is cleared here and under the connecting states, and
                        // set under CONNECTED. That way the connected animation restarts only on a
                        // transition, not on every poll.
                        if (connected) {
                            connected = false;
                        }
                        country_flag.setAnimation(R.raw.global);
                        country_flag.playAnimation();
                        selectedServerTextView.setText(R.string.select_country);
                        text_conect.setText("not connected");
                        onConnectionChanged();
                        break;
                    // PAUSED resets only the flag and server label. The connect animation and
                    // status text keep whatever the previous state set.
                    case PAUSED:
                        Log.e(TAG, "success: PAUSED");
                        country_flag.setAnimation(R.raw.global);
                        country_flag.playAnimation();
                        selectedServerTextView.setText(R.string.select_country);
                        break;
                    // The three connecting states share one branch, the only one that passes true
                    // to img_connect.loop. It clears the connected flag, so the next CONNECTED poll
                    // replaces the connecting views.
                    case CONNECTING_VPN:
                    case CONNECTING_CREDENTIALS:
                    case CONNECTING_PERMISSIONS:
                        connected = false;
                        img_connect.setAnimation(R.raw.deconect);
                        img_connect.loop(true);
                        img_connect.playAnimation();
                        text_conect.setText("connecting...");
                        country_flag.setAnimation(R.raw.global);
                        country_flag.playAnimation();
                        selectedServerTextView.setText(R.string.select_country);
                        onConnecting();
                        break;
                    // The animation and text change only on the first CONNECTED poll after a
                    // non-connected state. onConnectionChanged is still called on every CONNECTED
                    // poll.
                    case CONNECTED:
                        Log.e(TAG, "success: CONNECTED");

                        if (!connected) {
                            connected = true;
                            img_connect.setAnimation(R.raw.download_speed);
                            img_connect.loop(false);
                            img_connect.playAnimation();
                            text_conect.setText("connected");
                        }
                        onConnectionChanged();
                        break;
                }
            }

            @Override
            public void a(@NonNull py error) {
                // If the state query fails, only the country views are reset. The connect
                // animation and text keep their last values.
                country_flag.setAnimation(R.raw.global);
                country_flag.playAnimation();
                selectedServerTextView.setText(R.string.select_country);
            }
        });

        // Runs after the state request on every poll. For a non-empty country it overrides the
        // label that the state branches set.
        observeCountry(new p0_2<String>() {
            @Override
            public void b(@NonNull String country) {
                // Posts to the UI thread so the views change there, whatever thread delivers the
                // country.
                runOnUiThread(() -> applyCountry(country));
            }

            // Resets to the globe first, then, for a code such as "DE", looks up a drawable named
            // "de". If one exists it becomes the flag image, and the label becomes the localized
            // country name, "Germany" in an English locale.
            private void applyCountry(String country) {
                country_flag.setAnimation(R.raw.global);
                country_flag.playAnimation();
                selectedServerTextView.setText(R.string.select_country);
                if (!country.equals("")) {
                    // An empty language with the code as region makes getDisplayCountry return
                    // only the country name.
                    Locale locale = new Locale("", country);
                    Resources resources = UIActivity.this.getResources();
                    // getIdentifier returns 0 when no resource of that name exists, so codes
                    // without a bundled flag keep the globe animation.
                    final int resourceId = resources.getIdentifier("drawable/" + country.toLowerCase(), null, getPackageName());
                    if (resourceId != 0) {
                        country_flag.setImageResource(resourceId);
                    }
                    selectedServerTextView.setText(locale.getDisplayCountry());
                } else {
                    country_flag.setAnimation(R.raw.global);
                    country_flag.playAnimation();
                    selectedServerTextView.setText(R.string.select_country);
                }
            }

            @Override
            public void a(@NonNull py error) {
                runOnUiThread(() -> {
                    country_flag.setAnimation(R.raw.global);
                    country_flag.playAnimation();
                    selectedServerTextView.setText(R.string.select_country);
                });
            }
        });
    }

    /**
     * Empty hook, called from updateStatus in each connecting state.
     */
    public void onConnecting() {
    }

    /**
     * Empty hook, called from updateStatus on IDLE and on every CONNECTED poll.
     */
    public void onConnectionChanged() {
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.bind so the bound ids resolve. Views are bound
        // before initViews so subclasses can use them there.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initViews();
        DrawerLayout drawerLayout = findViewById(R.id.draw);
        NavigationView navigationView = findViewById(R.id.navigationbar);
        navigationView.setItemIconTintList(null);
        // Each branch performs its action and then closes the drawer. Items that match none of the
        // ids do nothing and leave the drawer open.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                if (item.getItemId() == R.id.fast) {
                    openServerChooser();
                    drawerLayout.close();
                } else if (item.getItemId() == R.id.myip) {
                    startActivity(new Intent(UIActivity.this, ip.class));
                    drawerLayout.close();
                } else if (item.getItemId() == R.id.share) {
                    shareApp();
                    drawerLayout.close();
                } else if (item.getItemId() == R.id.Privacy) {
                    Uri uri = Uri.parse(UIActivity.this.getResources().getString(R.string.privacy_policy_link));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    drawerLayout.close();
                } else if (item.getItemId() == R.id.faq) {
                    Uri uri = Uri.parse(UIActivity.this.getResources().getString(R.string.faq_url));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    drawerLayout.close();
                }else if (item.getItemId() == R.id.contactus) {
                    // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The
                    // address, subject and body come from string resources.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.dev_email)});
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject));
                    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.improve_us_body));

                    // If no app can handle the chooser, a toast shows instead of the activity
                    // crashing. The drawer is closed in every case.
                    try {
                        startActivity(Intent.createChooser(intent, "send mail"));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(UIActivity.this, "No mail app found!!!", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(UIActivity.this, "Unexpected Error!!!", Toast.LENGTH_SHORT).show();
                    }
                    drawerLayout.close();
                }
                // Returning false means the tapped item is not shown as selected in the
                // NavigationView.
                return false;
            }
        });
        // The premium icon opens the navigation drawer rather than a purchase screen.
        premium.setOnClickListener(v -> openDrawer(drawerLayout, v));
        share.setOnClickListener(v -> onShareClick(v));
        // Asks for notification permission on every onCreate, but only on Android 13 and above;
        // see requestNotificationPermission.
        requestNotificationPermission();

        adManager = new AdManager(this);
        serverManager=new ServerManager(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the 10 s polling while the activity is not in the foreground. stopStatusUpdates
        // still refreshes the views once.
        stopStatusUpdates();
    }

    public static void openDrawer(DrawerLayout drawerLayout, View v) {
        // Gravity.LEFT opens the drawer attached to the left edge.
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    private void onShareClick(View v) {
        shareApp();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling resumes only when the b callback receives true. Otherwise the views keep the
        // single refresh made by the last onPause.
        checkVpnPermission(new p0_2<Boolean>() {
            @Override
            public void b(@NonNull Boolean granted) {
                if (granted) {
                    startStatusUpdates();
                }
            }

            @Override
            public void a(@NonNull py error) {

            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        // Routes the title to the support action bar. This throws if the activity has no action
        // bar.
        getSupportActionBar().setTitle(title);
    }

    public void requestNotificationPermission() {
        // POST_NOTIFICATIONS exists as a runtime permission only from API 33 (TIRAMISU). The
        // result comes back under REQUEST_CODE 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_CODE);
        }

    }

    /**
     * Builds a plain-text share intent whose message names the app and links to its store page,
     * using the running package name.
     */
    public void shareApp() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, UIActivity.this.getResources().getString(R.string.app_name));
        String shareMessage = "Hi! \n\n Try out this amazing VPN application I use, its called ";
        shareMessage = shareMessage + UIActivity.this.getResources().getString(R.string.app_name) + ". Its super fast and completely secure and its available for Android.\n\n Here are the links:\n";
        shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getApplication().getPackageName();
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }

    /**
     * Shows a full-width dialog anchored to the bottom of the screen, with a banner ad loaded into
     * its "ad" frame. Cancel only closes the dialog. The disconnect button goes through
     * onDisconnectClick.
     */
    public void showDisconnectDialog() {
        final Dialog dialog = new Dialog(UIActivity.this);
        dialog.setContentView(R.layout.dialogdeconct);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        FrameLayout adContainer = dialog.findViewById(R.id.ad);
        adManager.showBanner(adContainer);
        Button cancel = dialog.findViewById(R.id.cancel);
        Button deconnect = dialog.findViewById(R.id.deconnect);
        cancel.setOnClickListener(v -> cancelDialog(dialog, v));

        deconnect.setOnClickListener(v -> onDisconnectClick(dialog, v));
        dialog.show();
    }

    public static void cancelDialog(Dialog dialog, View v) {
        dialog.cancel();
    }

    private void onDisconnectClick(Dialog dialog, View v) {
        // The disconnect and the dialog's closing run inside the callback given to runWithAd, so
        // the dialog stays open until AdManager runs that callback.
        adManager.runWithAd(() -> disconnectAndDismiss(dialog));

    }

    private void disconnectAndDismiss(Dialog dialog) {
        // Calls disconnect before closing the dialog. The views update on the next status poll.
        disconnect();
        dialog.cancel();
    }

    /**
     * Removing the runnable first keeps repeated calls, for example from several onResume checks,
     * from starting a second chain. post runs the first update immediately; later ones follow
     * every 10 s.
     */
    public void startStatusUpdates() {
        stopStatusUpdates();
        handler.post(statusRunnable);
    }

    public void stopStatusUpdates(){
        handler.removeCallbacks(statusRunnable);
        // Removing the callbacks ends polling, and one more updateStatus runs right away so the
        // views match the current state.
        updateStatus();

    }
    public void closeSession(ik session) {

        session.e();
    }

    public void updateTrafficStats(long rxBytes, long txBytes) {
        ByteFormat.humanReadable(rxBytes, false);
        ByteFormat.humanReadable(txBytes, false);
    }
    /**
     * The dialog offers three image buttons: rate, feedback and close.
     */
    public void showRateDialog() {
        final Dialog dialog = new Dialog(UIActivity.this);
        dialog.setContentView(R.layout.dialograte);
        ImageView rateus = dialog.findViewById(R.id.imageView);
        ImageView feedback = dialog.findViewById(R.id.imageView2);
        ImageView close = dialog.findViewById(R.id.close);
        rateus.setOnClickListener(v -> rateOnPlayStore(dialog, v));
        feedback.setOnClickListener(v -> sendFeedback(dialog, v));
        close.setOnClickListener(v -> dismissDialog(dialog, v));
        dialog.show();
        // Set after show, so back presses and outside touches cannot close it; one of the three
        // buttons has to be used.
        dialog.setCancelable(false);
    }

    /**
     * Tries the market: URI first. If no app handles it, ActivityNotFoundException sends the user
     * to the store's web page instead.
     */
    private void rateOnPlayStore(Dialog dialog, View v) {
        dialog.cancel();
        final String appPackageName = UIActivity.this.getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    private void sendFeedback(Dialog dialog, View v) {
        dialog.cancel();
        String[] feedbackReasons = getResources().getStringArray(R.array.feedback_reasons);
        // Passes null as the target class, so choosing the fifth reason only dismisses the dialog.
        showFeedbackDialog(UIActivity.this, UIActivity.this, feedbackReasons, null);
    }

    public static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Shows a single-choice list of reasons. Submit reads the checked position. Positions 0 to 3
     * dismiss and show the same thanks toast. Position 4 dismisses and, when From is not null,
     * starts that activity as a new task. Positions above 4 leave the dialog open.
     */
    public static void showFeedbackDialog(final Context context, final Activity activity, final String[] feedbackreasons, final Class From) {
        new android.app.AlertDialog.Builder(activity)
                .setTitle("What went wrong?")
                .setSingleChoiceItems(feedbackreasons, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })

                .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        final android.app.AlertDialog alertDialog = (android.app.AlertDialog) dialogInterface;
                        // getCheckedItemPosition returns the index of the chosen reason. Item 0 is
                        // preselected, so a submit without any tap yields 0.
                        int pos = alertDialog.getListView().getCheckedItemPosition();
                        if (pos == 0) {
                            dialogInterface.dismiss();
                            Toast.makeText(context, "Your feedback has been recorded! Thank you.", Toast.LENGTH_SHORT).show();
                        } else if (pos == 1) {
                            dialogInterface.dismiss();
                            Toast.makeText(context, "Your feedback has been recorded! Thank you.", Toast.LENGTH_SHORT).show();
                        } else if (pos == 2) {
                            dialogInterface.dismiss();
                            Toast.makeText(context, "Your feedback has been recorded! Thank you.", Toast.LENGTH_SHORT).show();
                        } else if (pos == 3) {
                            dialogInterface.dismiss();
                            Toast.makeText(context, "Your feedback has been recorded! Thank you.", Toast.LENGTH_SHORT).show();
                        } else if (pos == 4) {
                            dialogInterface.dismiss();
                            if (From != null) {
                                Intent i1 = new Intent(context, From);
                                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is
                                // not an Activity.
                                i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(i1);
                            }
                        }
                    }
                })
                .setNegativeButton("CLOSE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // dismiss dialog
                        dialog.dismiss();
                    }
                })
                .show();
    }

}
