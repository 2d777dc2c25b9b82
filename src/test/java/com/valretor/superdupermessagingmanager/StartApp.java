/*
 * Runs the app under Robolectric from a command line. Device prepares the platform before the
 * app's onCreate. start() adds a launch where none is given, and run() then splits the words into
 * commands by ARITY and am-style options. After each command, settle(this) alternates idling the
 * main looper, checking the app's own threads and a deviceStep that runs or reports what the app
 * started, sent and posted. It stops after 300 ms of quiet or 20 s. The test instance keeps an
 * activity stack with request codes, one controller per service class, and counters into the
 * growing record lists so each item is printed once.
 */
package com.valretor.superdupermessagingmanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PermissionInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.android.providers.telephony.TelephonyProvider;
import com.carrier.mmsc.MmscServer;
import com.google.gson.Gson;
import com.mivilia.server.MiviliaServer;
import com.talvato.android.quinoa.server.QuinoaServer;
import com.google.gson.annotations.SerializedName;
import com.valretor.superdupermm.ISDSmsReceiveService;
import com.valretor.superdupermm.ISDSmsSendService;
import com.valretor.superdupermm.SDSmsReceiveCallback;
import com.valretor.superdupermm.SDSmsSendService;
import com.valretor.superdupersmsmanager.SDSmsManagerApp;
import com.valretor.superdupersmsmanager.utils.FakeSMS;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowTelephony;

/**
 * The start command: plays the device's part around the app under Robolectric. It installs other
 * apps' package entries, starts the app's LAUNCHER activity (or the components the commands name),
 * runs what the app starts in itself, and prints the screen and what the app started, sent and
 * posted. The commands come from -Dstart.args; README.md lists them. It runs only when asked
 * (-Dtest=StartApp), since surefire picks up *Test classes by default.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApp.Device.class)
public class StartApp {

    /** The app as the device starts it: other apps are installed before it is created. */
    public static class Device extends SDSmsManagerApp {
        /**
         * Threads alive just before install and the app's onCreate. appThreadsBusy ignores them,
         * so only threads the app creates count; while this is null no thread counts.
         */
        static Set<Thread> baseline;
        /**
         * Left null when QuinoaServer cannot bind its port; deviceStep then skips the upload
         * report.
         */
        static QuinoaServer quinoa;

        /** The package file to install; the tests override it. */
        protected String packages() {
            List<String> args = args(System.getProperty("start.args", ""));
            int i = args.indexOf("packages");
            // The word after packages, or null when the command line has none.
            return i < 0 ? null : args.get(i + 1);
        }

        @Override
        public void onCreate() {
            try {
                MiviliaServer.start(8907);
                MmscServer.start();
                quinoa = QuinoaServer.start(8360);
            } catch (java.net.BindException e) {
                System.err.println("QuinoaServer: port 8360 is already served");
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            // Every media source reports a 15000 ms duration and no preparation delay.
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(15000, 0));
            // One provider instance serves the sms, mms and mms-sms authorities, so all three
            // share a store.
            TelephonyProvider telephony = Robolectric.setupContentProvider(TelephonyProvider.class, "sms");
            ShadowContentResolver.registerProviderInternal("mms", telephony);
            ShadowContentResolver.registerProviderInternal("mms-sms", telephony);
            // The platform's SMS service, which Robolectric lacks: one SIM, no IMS, no carrier settings.
            ShadowServiceManager.addBinderService("isms", com.android.internal.telephony.ISms.class, new com.android.internal.telephony.ISmsImplBase() {
                @Override
                public int getPreferredSmsSubscription() {
                    return 1;
                }

                @Override
                public boolean isImsSmsSupportedForSubscriber(int subId) {
                    return false;
                }

                @Override
                public Bundle getCarrierConfigValuesForSubscriber(int subId) {
                    return new Bundle();
                }
            });
            // Robolectric registers the manifest's receivers with their filters merged and without data types or
            // android:permission; the device keeps them as the manifest gives them.
            List<ShadowApplication.Wrapper> manifest = new ArrayList<>(shadowOf(this).getRegisteredReceivers());
            for (ShadowApplication.Wrapper w : manifest) unregisterReceiver(w.broadcastReceiver);
            for (ShadowApplication.Wrapper w : manifest) {
                ComponentName receiver = new ComponentName(this, w.broadcastReceiver.getClass());
                // When the package manager holds no filter for a receiver, the merged filter
                // Robolectric used is kept.
                List<IntentFilter> filters = shadowOf(getPackageManager()).getIntentFiltersForReceiver(receiver);
                try {
                    // A null permission means the receiver requires none.
                    String permission = getPackageManager().getReceiverInfo(receiver, 0).permission;
                    for (IntentFilter f : filters.isEmpty() ? List.of(w.intentFilter) : filters) registerReceiver(w.broadcastReceiver, f, permission, null, RECEIVER_EXPORTED);
                } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            // Taken after the servers started and before the app runs, so only the app's threads
            // are outside the baseline.
            baseline = new HashSet<>(Thread.getAllStackTraces().keySet());
            // Installed before super.onCreate, so the app already sees the other packages when it
            // is created.
            if (packages() != null) install(this, packages());
            super.onCreate();
        }
    }

    /**
     * One entry of the package JSON. Gson binds fields by name, and the JSON key package maps to
     * name. The list initialisers run through the default constructor, so a missing key leaves an
     * empty list.
     */
    static class Pkg {
        @SerializedName("package") String name;
        String label;
        List<String> permissions = new ArrayList<>();
        List<String> declares = new ArrayList<>();
        List<Comp> activities = new ArrayList<>();
        List<Comp> receivers = new ArrayList<>();
        List<Comp> services = new ArrayList<>();
    }

    /**
     * One component with the data of its single intent filter; priority defaults to 0.
     */
    static class Comp {
        String name;
        int priority;
        List<String> actions = new ArrayList<>();
        List<String> categories = new ArrayList<>();
        List<String> schemes = new ArrayList<>();
        List<String> types = new ArrayList<>();
    }

    /**
     * How many words follow each command. Unlisted commands such as launch, back or screen take
     * none, and start, startservice and broadcast read dash options instead. For example, sms FROM
     * BODY uses three words.
     */
    private static final Map<String, Integer> ARITY = Map.ofEntries(Map.entry("packages", 1), Map.entry("install", 1), Map.entry("uninstall", 1),
            Map.entry("sms", 2), Map.entry("mms", 2), Map.entry("client", 5), Map.entry("client-send", 3), Map.entry("default-sms", 1),
            Map.entry("click", 1), Map.entry("longclick", 1), Map.entry("wait", 1), Map.entry("settings", 4), Map.entry("menu", 1),
            Map.entry("grant", 1));

    /**
     * Activities shown, top at the head: push, peek and pop all work there.
     */
    private final LinkedList<ActivityController<? extends Activity>> stack = new LinkedList<>();
    /**
     * The request code each activity was launched with; -1 means it was not started for a result.
     */
    private final Map<ActivityController<? extends Activity>, Integer> requestCodes = new HashMap<>();
    /**
     * Notifications and sent-SMS records already printed.
     */
    private final Set<Object> printed = new HashSet<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** The client apps the commands registered, by package. */
    public final Map<String, ClientReceiver> clients = new HashMap<>();
    /**
     * Indices into the growing records of broadcasts, events and errors; everything below them has
     * been printed.
     */
    private int broadcastsPrinted = 0;
    private int eventsPrinted = 0;
    private int errorsPrinted = 0;
    private int startIds = 0;
    /**
     * Sum of all wait commands in milliseconds, added to the wall clock for RTC alarms.
     */
    private long timePassed = 0;

    @Test
    public void start() throws Exception {
        List<String> args = args(System.getProperty("start.args", ""));
        if (!args.contains("launch") && !args.contains("start")) {
            int first = 0;
            while (first < args.size() && args.get(first).matches("packages|default-sms")) first += 2;
            args.add(first, "launch");
        }
        run(args);
        printScreen();
        // The PNG is written only when an activity is shown.
        if (!stack.isEmpty()) writePng(new File("target/start-screen.png"));
    }

    /** Runs the commands in order, each until the app is idle again; the tests run theirs here too. */
    public void run(List<String> args) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Lets the work of the app's onCreate finish before the first command.
        settle(this);
        for (int i = 0; i < args.size(); ) {
            String cmd = args.get(i);
            // An unknown command consumes only itself and then fails at the final else.
            int next = i + 1 + ARITY.getOrDefault(cmd, 0);
            Intent intent = new Intent();
            // Options are read while the next word starts with a dash. In broadcast -a X --ez k
            // true screen, the options stop at screen, which runs as its own command.
            if (cmd.matches("start|startservice|broadcast")) while (next < args.size() && args.get(next).startsWith("-")) next = option(intent, args, next);
            // A view of the words this command used, echoed as the command line.
            List<String> a = args.subList(i, next);
            i = next;
            System.out.println("> " + String.join(" ", a));
            if (cmd.equals("launch")) {
                Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
                // The first LAUNCHER activity of the app; with none, get(0) throws.
                ResolveInfo ri = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
                launch(launch.setClassName(ri.activityInfo.packageName, ri.activityInfo.name), -1);
            } else if (cmd.equals("start")) {
                // NEW_TASK because the start comes from the application context, not an activity.
                app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else if (cmd.equals("startservice")) {
                app.startService(intent);
            } else if (cmd.equals("broadcast")) {
                app.sendBroadcast(intent);
            } else if (cmd.equals("sms")) {
                Intent deliver = FakeSMS.createFakeSms(Telephony.Sms.Intents.SMS_DELIVER_ACTION, a.get(1), a.get(2));
                platform(app, deliver, Telephony.Sms.Intents.SMS_RECEIVED_ACTION, android.Manifest.permission.RECEIVE_SMS, android.Manifest.permission.BROADCAST_SMS);
            } else if (cmd.equals("mms")) {
                // The MMSC takes the message and pushes its notification.
                byte[] push = MmscServer.send(app, a.get(1), a.get(2));
                Intent deliver = new Intent(Telephony.Sms.Intents.WAP_PUSH_DELIVER_ACTION).setType("application/vnd.wap.mms-message").putExtra("data", push);
                platform(app, deliver, Telephony.Sms.Intents.WAP_PUSH_RECEIVED_ACTION, android.Manifest.permission.RECEIVE_MMS, android.Manifest.permission.BROADCAST_WAP_PUSH);
            } else if (cmd.equals("install")) {
                // As the package manager does: installs the apps, then broadcasts PACKAGE_ADDED for each.
                for (String pkg : install(app, a.get(1))) packageBroadcast(app, Intent.ACTION_PACKAGE_ADDED, pkg);
            } else if (cmd.equals("uninstall")) {
                // The package is removed first, and only then is its removal broadcast.
                shadowOf(app.getPackageManager()).removePackage(a.get(1));
                packageBroadcast(app, Intent.ACTION_PACKAGE_REMOVED, a.get(1));
            } else if (cmd.equals("grant")) {
                shadowOf(app).grantPermissions(a.get(1));
            } else if (cmd.equals("default-sms")) {
                ShadowTelephony.ShadowSms.setDefaultSmsPackage(a.get(1));
            } else if (cmd.equals("click") || cmd.equals("longclick")) {
                View v = find(a.get(1));
                while (v != null && !(cmd.equals("click") ? v.isClickable() || v.getParent() instanceof AdapterView : v.isLongClickable())) v = v.getParent() instanceof View ? (View) v.getParent() : null;
                if (v == null) throw new IllegalArgumentException("nothing to " + cmd + ": " + a.get(1));
                if (!v.isClickable() && v.getParent() instanceof AdapterView) {
                    // A row of a list: the list takes the tap.
                    AdapterView<?> list = (AdapterView<?>) v.getParent();
                    // The row's position and id are looked up from the list itself, as a real tap
                    // would report them.
                    list.performItemClick(v, list.getPositionForView(v), list.getItemIdAtPosition(list.getPositionForView(v)));
                } else if (cmd.equals("click")) v.performClick(); else v.performLongClick();
            } else if (cmd.equals("menu")) {
                // A PopupMenu only provides an empty Menu to inflate into; the item is found by
                // its id resource name and must be visible.
                Menu menu = new PopupMenu(top(), top().getWindow().getDecorView()).getMenu();
                top().onCreateOptionsMenu(menu);
                MenuItem item = menu.findItem(app.getResources().getIdentifier(a.get(1), "id", app.getPackageName()));
                if (item == null || !item.isVisible()) throw new IllegalArgumentException("no menu item " + a.get(1));
                top().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
            } else if (cmd.equals("settings")) {
                // As the user does in the system settings: the app's screen is left, then comes back.
                if (!a.get(1).equals("put") || !a.get(2).equals("secure")) throw new IllegalArgumentException("settings takes put secure KEY VALUE");
                if (!stack.isEmpty()) stack.peek().pause().stop();
                android.provider.Settings.Secure.putString(app.getContentResolver(), a.get(3), a.get(4));
                if (!stack.isEmpty()) stack.peek().restart().resume();
            } else if (cmd.equals("back")) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // When the top activity shows a dialog, back cancels the dialog; otherwise the
                // activity handles it.
                if (roots().size() > 1) dialog.cancel(); else top().onBackPressed();
            } else if (cmd.equals("wait")) {
                Matcher m = Pattern.compile("(\\d+)([smh])").matcher(a.get(1));
                if (!m.matches()) throw new IllegalArgumentException("wait takes a time such as 30s, 10m or 2h");
                long n = Long.parseLong(m.group(1));
                // For example, 10m becomes 600000 ms. Any unit other than s or m is hours.
                passTime(m.group(2).equals("s") ? Duration.ofSeconds(n) : m.group(2).equals("m") ? Duration.ofMinutes(n) : Duration.ofHours(n));
            } else if (cmd.equals("screen")) {
                printScreen();
            } else if (cmd.equals("client")) {
                // The last word decides abort: only the exact word abort makes the client abort. A
                // later client of the same package replaces the earlier one.
                clients.put(a.get(1), client(app, a.get(1), a.get(2), Integer.parseInt(a.get(3)), a.get(4), a.get(5).equals("abort")));
            } else if (cmd.equals("client-send")) {
                // a client app's SDK binds the send service and sends through it
                Intent bind = new Intent(app, SDSmsSendService.class).putExtra("PackageName", a.get(1));
                ((ISDSmsSendService) service(SDSmsSendService.class.getName()).get().onBind(bind)).sendTextMessage(a.get(2), null, a.get(3), null, null);
            } else if (!cmd.equals("packages")) {
                // packages is already handled by Device before onCreate, so it is skipped here.
                throw new IllegalArgumentException("unknown command: " + cmd);
            }
            // Every command is followed by a full settle, so its effects are printed before the
            // next command runs.
            settle(this);
        }
    }

    /**
     * Plays a client app of the messaging manager: binds MessagingService as the app's SDK does and
     * registers the app and its receiver (the binding intent, with the receiver's class, is the
     * callback's intent); the returned stand-in plays that receiver.
     */
    private ClientReceiver client(Application app, String pkg, String id, int type, String receiver, boolean abort) throws Exception {
        Intent bind = new Intent(app.getString(me.cyveno.app.R.string.sdmm_intent_filter)).setPackage(app.getPackageName())
                .putExtra("SDSmsSdkId", id).putExtra("SDSmsSdkType", type).putExtra("PackageName", pkg)
                .putExtra("ReceiverName", receiver).putExtra("SmsReceivedClass", receiver);
        // The bind intent resolves to the app's own service, whose single instance is then bound
        // directly.
        ResolveInfo ri = app.getPackageManager().resolveService(bind, 0);
        ISDSmsReceiveService service = (ISDSmsReceiveService) service(ri.serviceInfo.name).get().onBind(bind);
        ClientReceiver stand = new ClientReceiver(new ComponentName(pkg, receiver), abort);
        IntentFilter filter = new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        filter.addAction(Telephony.Sms.Intents.SMS_DELIVER_ACTION);
        // The client listens for both SMS actions and its package's own action, which is its
        // package name plus the app's suffix string.
        filter.addAction(pkg + app.getString(me.cyveno.app.R.string.sdmm_intent_filter_suffix));
        app.registerReceiver(stand, filter, Context.RECEIVER_EXPORTED);
        // The app is registered before its receiver, with the same bind intent each time.
        service.registerApp(bind);
        service.registerReceiver(id, type, bind, new SDSmsReceiveCallback() {
            @Override
            public boolean onReceive(Intent intent) {
                // The callback's answer mirrors the abort setting of the receiver it plays.
                return abort;
            }

            @Override
            public String testCallbackConnection(String text) {
                return pkg + ": success";
            }

            @Override
            public boolean reload() {
                return false;
            }

            @Override
            public Intent getIntent() {
                return bind;
            }
        });
        return stand;
    }

    /** Another app's receiver, played here: it keeps and prints each message sent to it and, with abort, aborts it. */
    public static class ClientReceiver extends BroadcastReceiver {
        /**
         * Every intent addressed to this receiver, kept for the tests.
         */
        public final List<Intent> received = new ArrayList<>();
        private final ComponentName component;
        private final boolean abort;

        ClientReceiver(ComponentName component, boolean abort) {
            this.component = component;
            this.abort = abort;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // All clients listen on shared actions, so each keeps only intents addressed
            // explicitly to its own component; implicit ones are ignored.
            if (!component.equals(intent.getComponent())) return;
            received.add(intent);
            System.out.println(component.flattenToShortString() + " received: " + describe(intent) + (abort ? " (aborts it)" : ""));
            // Records abort in the result extras of the ordered broadcast, where later receivers
            // and the sender's result receiver can read it.
            if (abort) getResultExtras(true).putBoolean("abort", true);
        }
    }

    /**
     * Delivers an incoming message as the platform does: the DELIVER broadcast to the default SMS app,
     * then a copy under the RECEIVED action to all. The platform holds the sender permission: a
     * receiver that asks the sender for it gets that copy once (Robolectric matches the two
     * permissions), each other receiver once under the receiver permission.
     */
    public static void platform(Application app, Intent deliver, String received, String receiverPermission, String senderPermission) {
        // The copy is taken before deliver.setPackage below changes deliver, so the RECEIVED
        // copies carry no package.
        Intent intent = new Intent(deliver).setAction(received);
        String defaultSms = Telephony.Sms.getDefaultSmsPackage(app);
        // With no default SMS app, no DELIVER broadcast is sent; the default app's copy is ordered
        // and needs the sender permission.
        if (defaultSms != null) app.sendOrderedBroadcast(deliver.setPackage(defaultSms), senderPermission);
        app.sendBroadcast(intent, receiverPermission);
        app.sendBroadcast(new Intent(intent), senderPermission);
    }

    /** A GSM SMS-DELIVER PDU from the coded address, with the body in UCS-2, as the radio hands it to the app. */
    public static byte[] deliverPdu(int addressLength, int addressType, byte[] address, String body) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0);
        pdu.write(0x04);
        pdu.write(addressLength);
        pdu.write(addressType);
        // The address bytes, their count and their type are written exactly as the caller coded
        // them.
        pdu.writeBytes(address);
        pdu.write(0);
        pdu.write(0x08);
        pdu.writeBytes(new byte[] {0x42, 0x10, 0x10, 0x21, 0, 0, 0});
        // UTF-16BE takes two bytes per character of the basic plane, so the body hi gives 4 bytes
        // and a length byte of 4.
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(text.length);
        pdu.writeBytes(text);
        return pdu.toByteArray();
    }

    /**
     * Lets the device's time pass: delayed work runs and due alarms fire. The app reads the wall
     * clock itself, so RTC alarms fall due against the wall clock plus the time passed here.
     */
    private void passTime(Duration d) {
        // Accumulates across waits, so a later wait starts where the last one left off.
        timePassed += d.toMillis();
        // Runs main-thread work due within d and advances Robolectric's clock, which
        // SystemClock.elapsedRealtime reads for the ELAPSED alarms below.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(d);
        List<Context> contexts = new ArrayList<>();
        contexts.add(RuntimeEnvironment.getApplication());
        // Each activity on the stack is asked for its own alarm service, as well as the
        // application.
        for (ActivityController<? extends Activity> c : stack) contexts.add(c.get());
        for (Context context : contexts) {
            ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
            // After each fire the scan restarts, because firing can change the scheduled list; the
            // loop ends when a full scan fires nothing.
            for (boolean fired = true; fired; ) {
                fired = false;
                for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
                    boolean rtc = a.type == AlarmManager.RTC || a.type == AlarmManager.RTC_WAKEUP;
                    // RTC alarms compare with the wall clock plus all time passed. After waits of
                    // 1h and 1h, an RTC alarm set for now plus 90 minutes is due.
                    if (a.triggerAtTime <= (rtc ? System.currentTimeMillis() + timePassed : android.os.SystemClock.elapsedRealtime())) {
                        alarms.fireAlarm(a);
                        fired = true;
                        break;
                    }
                }
            }
        }
    }

    /** Reads one am-style option (-a, -d, -t, -c, -n, -e/--es, --ei, --el, --ez) into the intent. */
    private static int option(Intent intent, List<String> args, int i) {
        String opt = args.get(i++);
        switch (opt) {
            case "-a": intent.setAction(args.get(i++)); break;
            // setData would clear the type and setType the data, so both options use
            // setDataAndType and keep what the other set.
            case "-d": intent.setDataAndType(Uri.parse(args.get(i++)), intent.getType()); break;
            case "-t": intent.setDataAndType(intent.getData(), args.get(i++)); break;
            case "-c": intent.addCategory(args.get(i++)); break;
            case "-n": intent.setComponent(component(args.get(i++))); break;
            case "-e": case "--es": intent.putExtra(args.get(i++), args.get(i++)); break;
            case "--ei": intent.putExtra(args.get(i++), Integer.parseInt(args.get(i++))); break;
            case "--el": intent.putExtra(args.get(i++), Long.parseLong(args.get(i++))); break;
            case "--ez": intent.putExtra(args.get(i++), Boolean.parseBoolean(args.get(i++))); break;
            default: throw new IllegalArgumentException("unknown option: " + opt);
        }
        // Returns the index after the option's last word, where run() looks for the next option.
        return i;
    }

    /** "pkg/.Class", "pkg/full.Class", or a class of this app. */
    private static ComponentName component(String name) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        if (!name.contains("/")) return new ComponentName(pkg, name);
        String[] parts = name.split("/");
        // A name starting with a dot is completed with the package: pkg/.Main becomes pkg and
        // pkg.Main. A name without a slash must be a full class name of this app.
        return new ComponentName(parts[0], parts[1].startsWith(".") ? parts[0] + parts[1] : parts[1]);
    }

    /** Splits the command line at spaces, keeping "quoted words" together. */
    public static List<String> args(String line) {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(line);
        while (m.find()) out.add(m.group(1) != null ? m.group(1) : m.group(2));
        return out;
    }

    /**
     * A package broadcast ("package:" data) to this app's receivers that the package manager
     * resolves for it, one by one: Robolectric registers manifest receivers without their data
     * schemes, so an implicit broadcast with data would reach none of them.
     */
    public static void packageBroadcast(Context app, String action, String pkg) {
        Intent intent = new Intent(action, Uri.parse("package:" + pkg));
        for (ResolveInfo r : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            // Each of this app's receivers gets its own explicit copy; receivers of other packages
            // are skipped.
            if (r.activityInfo.packageName.equals(app.getPackageName())) app.sendBroadcast(new Intent(intent).setClassName(app, r.activityInfo.name));
        }
    }

    /** Installs the package entries of a JSON file (see README) as the package manager holds them. */
    public static List<String> install(Context context, String file) {
        Pkg[] pkgs;
        try (Reader in = new FileReader(file)) {
            pkgs = new Gson().fromJson(in, Pkg[].class);
        } catch (Exception e) {
            // Any read or parse failure surfaces with the file's name.
            throw new IllegalArgumentException("cannot read package file " + file, e);
        }
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(context.getPackageManager());
        long now = System.currentTimeMillis();
        List<String> names = new ArrayList<>();
        for (int n = 0; n < pkgs.length; n++) {
            Pkg p = pkgs[n];
            names.add(p.name);
            PackageInfo pi = new PackageInfo();
            pi.packageName = p.name;
            pi.versionCode = 1;
            pi.versionName = "1.0";
            // Install times are a minute apart in file order, the last a minute before now. Three
            // entries get now minus 3, 2 and 1 minutes.
            pi.firstInstallTime = pi.lastUpdateTime = now - (pkgs.length - n) * 60000L;
            pi.requestedPermissions = p.permissions.toArray(new String[0]);
            pi.permissions = new PermissionInfo[p.declares.size()];
            for (int k = 0; k < pi.permissions.length; k++) {
                pi.permissions[k] = new PermissionInfo();
                pi.permissions[k].name = p.declares.get(k);
                pi.permissions[k].packageName = p.name;
            }
            pi.applicationInfo = new ApplicationInfo();
            pi.applicationInfo.packageName = p.name;
            pi.applicationInfo.nonLocalizedLabel = p.label;
            pm.installPackage(pi);
            // floorMod keeps the hue within 0 to 359 for negative hashes, so each package name
            // gets a stable colour.
            pm.setApplicationIcon(p.name, new ColorDrawable(Color.HSVToColor(new float[] {Math.floorMod(p.name.hashCode(), 360), 0.6f, 0.8f})));
            for (Comp c : p.activities) {
                pm.addOrUpdateActivity(info(new ActivityInfo(), c, pi));
                pm.addIntentFilterForActivity(new ComponentName(p.name, c.name), filter(c));
            }
            for (Comp c : p.receivers) {
                pm.addOrUpdateReceiver(info(new ActivityInfo(), c, pi));
                pm.addIntentFilterForReceiver(new ComponentName(p.name, c.name), filter(c));
            }
            for (Comp c : p.services) {
                pm.addOrUpdateService(info(new ServiceInfo(), c, pi));
                pm.addIntentFilterForService(new ComponentName(p.name, c.name), filter(c));
            }
        }
        return names;
    }

    private static <T extends android.content.pm.ComponentInfo> T info(T info, Comp c, PackageInfo pi) {
        info.name = c.name;
        info.packageName = pi.packageName;
        info.applicationInfo = pi.applicationInfo;
        // Every installed component is exported, so the app can reach any of them.
        info.exported = true;
        return info;
    }

    private static IntentFilter filter(Comp c) {
        IntentFilter f = new IntentFilter();
        f.setPriority(c.priority);
        for (String a : c.actions) f.addAction(a);
        for (String cat : c.categories) f.addCategory(cat);
        for (String s : c.schemes) f.addDataScheme(s);
        try {
            for (String t : c.types) f.addDataType(t);
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalArgumentException(e);
        }
        return f;
    }

    /**
     * Runs the main thread and waits for the app's own threads until all is quiet; with a start
     * command it also does what the device does with what the app asked for, and prints it.
     */
    public static void settle(StartApp start) throws InterruptedException {
        // quiet is the last time anything was busy; the loop returns once 300 ms pass without
        // activity, or gives up at the 20 s deadline.
        long quiet = System.currentTimeMillis(), deadline = quiet + 20000;
        while (System.currentTimeMillis() < deadline) {
            // The checks short-circuit: app threads are checked only when the main looper is idle,
            // and deviceStep runs only when those threads are quiet too.
            boolean busy = !shadowOf(android.os.Looper.getMainLooper()).isIdle() || appThreadsBusy() || (start != null && start.deviceStep());
            // Idled on every round, busy or not, so posted work keeps running.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            if (busy) quiet = System.currentTimeMillis();
            else if (System.currentTimeMillis() - quiet > 300) return;
            // The pause gives the app's own threads time to advance between rounds.
            Thread.sleep(20);
        }
        System.out.println("(the app was still busy after 20 s)");
    }

    private static boolean appThreadsBusy() {
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            // Baseline, daemon and calling threads never count; before Device sets the baseline,
            // no thread does.
            if (Device.baseline == null || Device.baseline.contains(t.getKey()) || t.getKey() == Thread.currentThread() || t.getKey().isDaemon()) continue;
            boolean pooled = false, dispatching = false;
            for (StackTraceElement e : t.getValue()) {
                // A thread is parked when its stack shows a pool worker's getTask or a Looper's
                // loop; only method names are compared.
                pooled |= e.getMethodName().equals("getTask") || e.getMethodName().equals("loop");
                dispatching |= e.getMethodName().equals("dispatchMessage");
            }
            // Busy when the thread is neither parked nor idle, as when a HandlerThread is inside
            // dispatchMessage.
            if (!pooled || dispatching) return true;
        }
        return false;
    }

    /** Returns true when it did something. */
    private boolean deviceStep() {
        Application app = RuntimeEnvironment.getApplication();
        boolean did = false;
        // Activities and services the app started: its own run here, others are only reported.
        Map<Intent, Integer> forResult = new HashMap<>();
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; did = true) {
            // The request codes of what the top activity started, also from its onCreate just now.
            for (ShadowActivity.IntentForResult r; !stack.isEmpty() && (r = shadowOf(top()).getNextStartedActivityForResult()) != null; ) forResult.put(r.intent, r.requestCode);
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            // The resolved target is shown only for implicit intents; an unresolved intent is
            // marked as unanswered.
            System.out.println("started activity: " + describe(intent) + (ri == null ? " (nothing answers it)" : intent.getComponent() != null ? "" : " -> " + ri.activityInfo.packageName + "/" + ri.activityInfo.name));
            // Only this app's activities are launched here; those of other packages are reported
            // and left.
            if (ri != null && ri.activityInfo.packageName.equals(app.getPackageName())) {
                Integer code = forResult.get(intent);
                launch(new Intent(intent).setClassName(ri.activityInfo.packageName, ri.activityInfo.name), code == null ? -1 : code);
            }
        }
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; did = true) {
            ResolveInfo ri = app.getPackageManager().resolveService(intent, 0);
            System.out.println("started service: " + describe(intent));
            if (ri != null && ri.serviceInfo.packageName.equals(app.getPackageName())) {
                // This app's services run on their single instance with a fresh start id; other
                // packages' services are only printed.
                service(ri.serviceInfo.name).withIntent(intent).startCommand(0, ++startIds);
            }
        }
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        for (; broadcastsPrinted < broadcasts.size(); broadcastsPrinted++, did = true) {
            System.out.println("sent broadcast: " + describe(broadcasts.get(broadcastsPrinted)));
        }
        // What the sensor SDK uploaded to its stand-in server.
        if (Device.quinoa != null) {
            for (; eventsPrinted < Device.quinoa.getEvents().size(); eventsPrinted++, did = true) {
                System.out.println("uploaded event: type " + Device.quinoa.getEvents().get(eventsPrinted).getAsJsonObject().get("type"));
            }
            for (; errorsPrinted < Device.quinoa.getErrors().size(); errorsPrinted++, did = true) {
                System.out.println("uploaded error: " + Device.quinoa.getErrors().get(errorsPrinted).getAsJsonObject().get("message"));
            }
        }
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if (printed.add(n)) {
                System.out.println("posted notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
                did = true;
            }
        }
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        // Only the last sent text and multipart records are visible, so two messages sent within
        // one step print only the second.
        if (sms.getLastSentTextMessageParams() != null && printed.add(sms.getLastSentTextMessageParams())) {
            System.out.println("sent SMS to " + sms.getLastSentTextMessageParams().getDestinationAddress() + ": " + sms.getLastSentTextMessageParams().getText());
            did = true;
        }
        if (sms.getLastSentMultipartTextMessageParams() != null && printed.add(sms.getLastSentMultipartTextMessageParams())) {
            System.out.println("sent SMS to " + sms.getLastSentMultipartTextMessageParams().getDestinationAddress() + ": " + String.join("", sms.getLastSentMultipartTextMessageParams().getParts()));
            did = true;
        }
        // A finished activity leaves the screen; the one below gets its result and comes back.
        while (!stack.isEmpty() && top().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            Activity finished = done.get();
            done.pause().stop().destroy();
            System.out.println("finished: " + finished.getClass().getSimpleName());
            if (!stack.isEmpty()) {
                stack.peek().restart();
                // Every stacked controller got a code in launch, so the removal never yields null.
                int code = requestCodes.remove(done);
                // A result goes back only to a for-result start, after restart and before resume.
                if (code >= 0) shadowOf(top()).callOnActivityResult(code, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                stack.peek().resume();
            }
            did = true;
        }
        return did;
    }

    /** The running instance of a service of this app, created on first use; one at a time, as on the device. */
    private ServiceController<? extends Service> service(String name) {
        // Created without an intent on first use; create() runs onCreate once, and later starts
        // and binds reuse the instance.
        return services.computeIfAbsent(name, n -> Robolectric.buildService(load(n, Service.class)).create());
    }

    private void launch(Intent intent, int requestCode) {
        // The covered activity is paused and stopped before the new one is created.
        if (!stack.isEmpty()) stack.peek().pause().stop();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(load(intent.getComponent().getClassName(), Activity.class), intent);
        // Pushed and given its code before setup, so it is already the top while its lifecycle
        // runs.
        stack.push(c);
        requestCodes.put(c, requestCode);
        c.setup().visible();
        System.out.println("screen: " + c.get().getClass().getSimpleName());
    }

    private static <T> Class<? extends T> load(String name, Class<T> type) {
        try {
            // asSubclass throws ClassCastException when the class is not of the given type.
            return Class.forName(name).asSubclass(type);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity top() {
        return stack.peek().get();
    }

    static String describe(Intent intent) {
        StringBuilder s = new StringBuilder();
        if (intent.getAction() != null) s.append(intent.getAction()).append(' ');
        if (intent.getData() != null) s.append(intent.getData()).append(' ');
        if (intent.getType() != null) s.append(intent.getType()).append(' ');
        if (intent.getComponent() != null) s.append(intent.getComponent().flattenToShortString()).append(' ');
        else if (intent.getPackage() != null) s.append("package ").append(intent.getPackage()).append(' ');
        Bundle extras = intent.getExtras();
        // Array values print as [...]. An intent with only an action and one string extra prints
        // as ACTION key=value.
        if (extras != null) for (String k : extras.keySet()) s.append(k).append('=').append(extras.get(k) instanceof Object[] ? "[...]" : extras.get(k)).append(' ');
        return s.toString().trim();
    }

    /** The dialog on top, if any, then the top activity. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (stack.isEmpty()) return roots;
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog counts only while showing and only when its context unwraps to the top
        // activity.
        if (dialog != null && dialog.isShowing() && owner(dialog.getContext()) == top()) roots.add(dialog.getWindow().getDecorView());
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    private static Context owner(Context c) {
        // Unwraps ContextWrapper layers, such as a dialog's themed context, until an Activity or a
        // context that wraps nothing.
        return c instanceof Activity || !(c instanceof android.content.ContextWrapper) ? c : owner(((android.content.ContextWrapper) c).getBaseContext());
    }

    /** A shown view whose text or id name is the given name. */
    private View find(String name) {
        // The dialog, when present, is searched before the activity underneath.
        for (View root : roots()) {
            View v = find(root, name);
            if (v != null) return v;
        }
        return null;
    }

    public static View find(View v, String name) {
        // Depth-first and pre-order: hidden subtrees are skipped, and text must match exactly, or
        // else the view's id resource name.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && name.contentEquals(((TextView) v).getText())) return v;
        if (v.getId() > 0 && name.equals(idName(v))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            // Ids with no resource entry, such as generated ones, throw, and are treated as having
            // no name.
            return null;
        }
    }

    private void printScreen() {
        List<View> roots = roots();
        if (roots.size() > 1) System.out.println("dialog:");
        for (View root : roots) {
            // With a dialog, the dialog: header is followed by its texts, then the activity's
            // screen line and texts.
            if (root != roots.get(0) || roots.size() == 1) System.out.println("screen: " + top().getClass().getSimpleName());
            printTexts(root, "  ");
        }
    }

    private static void printTexts(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are not printed, but a view's children are still visited; each level adds
        // one space of indent.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String id = v.getId() > 0 ? idName(v) : null;
            System.out.println(indent + v.getClass().getSimpleName() + (id == null ? "" : "#" + id) + " \"" + ((TextView) v).getText() + "\"");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i), indent + " ");
        }
    }

    private void writePng(File file) throws Exception {
        Bitmap bm = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        List<View> roots = roots();
        // Drawn from last to first, so the activity fills the bitmap before the dialog is painted
        // over it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            int width = i == roots.size() - 1 ? 480 : 440;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, i == roots.size() - 1 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
            root.layout(0, 0, width, root.getMeasuredHeight());
            canvas.save();
            // A dialog is 440 wide and centred. One measured 300 high is shifted by 20 and 250.
            canvas.translate((480 - width) / 2f, i == roots.size() - 1 ? 0 : (800 - root.getMeasuredHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file);
    }
}
