/*
 * Routes incoming SMS and MMS intents, send requests and launch requests to per-type controllers.
 * It also hands out binders through which client apps register and supply receive callbacks.
 * onBind creates one stub per caller id in the shared MessagingServiceModel, and each stub's
 * registerApp and registerReceiver record the app and attach its callback to its type's
 * controller. onHandleIntent has controllers check their callbacks, waits up to five seconds while
 * SDSmsManager waits for services, then dispatches on the action. For SMS, controllers may consume
 * the message in turn; if none does, a marked copy goes once to PrivilegedSmsReceiver.
 */
package com.valretor.superdupermm;

import static com.valretor.superdupersmsmanager.SdmmsConsts.DEBUG_SERVICE;

import android.app.Activity;
import android.app.IntentService;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;
import android.provider.Telephony;
import android.util.Log;

import com.garsaza.superdupermms.mms.transaction.PrivilegedSmsReceiver;
import com.garsaza.superdupermms.mms.transaction.PushReceiver;
import com.valretor.superdupermm.data.AppRegistrationModel;
import com.valretor.superdupersmsmanager.SDSmsManagerApp;
import com.valretor.superdupersmsmanager.sdk.SDSmsManager;

import me.cyveno.app.R;

/**
 * As an IntentService, queued intents are handled one at a time off the main thread, while binder
 * calls from other processes arrive on binder threads; serviceModel and mRegistrations are the
 * state both paths share.
 */
public class MessagingService extends IntentService {

    public static final String TAG = "MessagingService";
    public static final String ACTION_MY_RECEIVE_SMS = "com.valretor.superdupersmsmanager.RECEIVE_SMS";
    public static final String ACTION_MY_RECEIVE_MMS = "com.valretor.superdupersmsmanager.RECEIVE_MMS";
    public static final String ACTION_SENDTO_SMS = "android.intent.action.SENDTO";
    public static final String ACTION_SEND_SMS = "android.intent.action.SEND";
    /**
     * Extra set on each rebroadcast copy; a copy built from an intent that already has it gets
     * IGNORE_REBROADCAST as well, which blocks a second broadcast in onHandleIntent.
     */
    public static final String REBROADCAST = "rebroadcast";
    public static final String IGNORE_REBROADCAST = "ignore_rebroadcast";
    public static final String SDMM_CALLBACK_SET = "SDMM_callback_set";
    /**
     * App-wide registration list taken from SDSmsManagerApp in onCreate; registerApp adds each
     * requesting package to it.
     */
    private AppRegistrationModel mRegistrations;

    /**
     * Static, so it is built once per process from the package name plus the
     * sdmm_intent_filter_suffix string; onHandleIntent treats this action like
     * ACTION_MY_RECEIVE_SMS.
     */
    private static String sdmmIntentAction;

    public MessagingService() {
        super("MessagingService");
    }

    @Override
    public void onCreate() {
        if(DEBUG_SERVICE) Log.i(TAG, "creating service");
        super.onCreate();
        Log.d(TAG," ++++ intent filter name: "
                +getApplicationContext()
                .getString(R.string.sdmm_intent_filter));
        if(sdmmIntentAction==null) {
            sdmmIntentAction =
                    getPackageName()
                            + getString(R.string.sdmm_intent_filter_suffix);
        }
        // Both models come from the application object, so binders and intents handled by any
        // instance of this service share the same registrations and controllers.
        serviceModel = SDSmsManagerApp.getMessagingServiceModel();
        mRegistrations = SDSmsManagerApp.getRegistrationModel();
    }

    /**
     * Set in onCreate; every binder method and onHandleIntent dereference it, so they rely on
     * onCreate having run first.
     */
    private MessagingServiceModel serviceModel;

    @Override
    public IBinder onBind(Intent intent) {
        // Stays null when any of the four required extras is missing, so the caller gets no
        // interface.
        IBinder binder = null;
        String callerId;
        String receiver;
        String pkgName;
        int type;
        // called when a service requests a binder
        if(intent.hasExtra("SDSmsSdkId")
                && intent.hasExtra("PackageName")
                && intent.hasExtra("SDSmsSdkType")
                && intent.hasExtra("ReceiverName")) {
            callerId = intent.getStringExtra("SDSmsSdkId");
            // hasExtra was checked, so 9 is used only when the extra is not an int.
            type = intent.getIntExtra("SDSmsSdkType", 9);
            receiver = intent.getStringExtra("ReceiverName");
            pkgName = intent.getStringExtra("PackageName");
            if (DEBUG_SERVICE) {
                Log.i(TAG, "onBind: got receiver name: " + receiver
                        + " pgkName: " + pkgName + " type: " + type + " callerId: " + callerId);
            }
            // do we already have a binder for this app?
            if(DEBUG_SERVICE) {
                Log.i(TAG, "onBind: got pkgName: " + pkgName
                        + " (serviceModel.getBinder(callerId) == null):"
                        + (serviceModel.getBinder(callerId)== null));
            }
            // Binders are cached per caller id: the first bind creates one, and later binds with
            // the same id reuse it even if their type or package differ.
            if(serviceModel.getBinder(callerId) == null) {
                createBinder(intent);
            }
            binder = serviceModel.getBinder(callerId).asBinder();
        } else {
            if(DEBUG_SERVICE) {
                Log.e(TAG, "service request missing SDSMS_ID or SDSMS_TYPE or SDSMS_PACKAGE_NAME or SDSMS_RECEIVER_NAME");
            }
        }
        return binder;
    }

    /**
     * create a new binder instance in the service model
     * @param intent information from binding application
     */
    private ISDSmsReceiveService createBinder(Intent intent) {
        String callerId = intent.getStringExtra("SDSmsSdkId");
        int type = intent.getIntExtra("SDSmsSdkType", 9);
        String pkgName = intent.getStringExtra("PackageName");
        if(DEBUG_SERVICE) {
            Log.i(TAG, "createBinder: pkgName: " + pkgName);
        }
        // The stored stub captures the caller id but not the type; each stub call reads its type
        // from its own arguments.
        serviceModel.setBinder(callerId, getBinder(callerId, type));

        return serviceModel.getBinder(callerId);
    }

    /**
     * generate a binder for requesting service
     */
    private ISDSmsReceiveService getBinder(final String callerId,int type) {
        getSDSmsReceiveCallback(callerId, type);
        return new ISDSmsReceiveService.Stub() {

            @Override
            public boolean registerApp(Intent intent) throws RemoteException {
                boolean registered = false;
                int type;
                String callerId;
                if(DEBUG_SERVICE) {
                    Log.i(TAG, "ISDSmsReceiveService.registerApp checking IBinder request type");
                }
                if (intent.hasExtra("SDSmsSdkType")
                        && intent.hasExtra("SDSmsSdkId")
                        && intent.hasExtra("PackageName")) {
                    type = intent.getIntExtra("SDSmsSdkType", 9);
                    callerId = intent.getStringExtra("SDSmsSdkId");
                    // The app's own id always registers as type 6, whatever type the intent
                    // carries.
                    if(callerId.equals(SDSmsManagerApp.getContext().getString(R.string.sdmm_app_id))) {
                        type = 6;
                    }
                    if (DEBUG_SERVICE) {
                        Log.i(TAG, "ISDSmsReceiveService.registerApp sending IBinder for type: " + type);
                    }
                    // The package is added to the registration list before serviceModel decides,
                    // so it is recorded even when registerApp returns false.
                    mRegistrations.addRegistration(intent.getStringExtra("PackageName"));
                    registered = serviceModel.registerApp(type,callerId, intent.getStringExtra("PackageName"));
                } else {
                    Log.w(TAG,"ISDSmsReceiveService.registerApp request type, SDSMS ID or package name missing, service not bound");
                }
                return registered;
            }

            @Override
            public String registerReceiver(String extraId, int extraType, Intent extraIntent, SDSmsReceiveCallback newCallback) throws RemoteException {
                if (DEBUG_SERVICE) {
                    Log.i(TAG, "ISDSmsReceiveService.registerReceiver: setting callback for id: "
                            + extraId + " bound by "+callerId);
                }
                if (DEBUG_SERVICE) {
                    Log.i(TAG, "ISDSmsReceiveService.registerReceiver: callback == null: " + (newCallback == null));
                }
                // Calls back into the client before any registration check to confirm the callback
                // is reachable; the reply is only logged.
                String testSuccessful =
                        newCallback.testCallbackConnection("MessagingService.getBinder successful for "+
                                extraId);

                Log.w(TAG,"ISDSmsReceiveService.registerReceiver: Registration for "
                        +extraId + " connection test: "+testSuccessful);

                String pkgName = extraIntent.getStringExtra("PackageName");
                String receiver = extraIntent.getStringExtra("ReceiverName");
                // Promotion to type 6 here needs both the app's own id and a call from this
                // process's uid, unlike registerApp, which checks only the id.
                if(extraId.equals(SDSmsManagerApp.getContext().getString(R.string.sdmm_app_id))
                        && Binder.getCallingUid() == Process.myUid()) {
                    extraType = 6;
                }
                serviceModel.registerApp(extraType, extraId, pkgName);
                // Success is read back with isRegistered rather than from registerApp's return;
                // the null returned below tells the client that no callback was attached.
                boolean registered = serviceModel.isRegistered(extraType, extraId, pkgName);
                if(!registered) {
                    Log.e(TAG,"ISDSmsReceiveService.registerReceiver failed and callback not set; " +
                            "Illegal attempt to access service");
                    return null;
                }
                if (DEBUG_SERVICE) {
                    Log.i(TAG,"ISDSmsReceiveService.registerReceiver: " +
                            "callback set; SDSmsReceiveService registered");
                }
                if(DEBUG_SERVICE) {
                    Log.i(TAG,"ISDSmsReceiveService.registerReceiver: callback" +
                            " pkgName: " + pkgName + " receiver: " + receiver);
                }
                // The callback is stored with the controller for the final type, so a promotion to
                // type 6 also places the callback on controller 6.
                MessagingServiceController controller = serviceModel.getControllers(extraType);
                controller.addCallback(extraId, pkgName, receiver, newCallback);

                return "got it";
            }

            @Override
            public String testConnection(String toSend) throws RemoteException {
                if(DEBUG_SERVICE) {
                    Log.i(TAG,"ISDSmsReceiveService.testConnection: test string: " + toSend);
                }
                return "Connection successful";
            }
        };
    }

    /**
     * Builds a callback that hands received intents to the receiver class
     * registered for the given id and type.
     */
    private SDSmsReceiveCallback getSDSmsReceiveCallback(final String id, final int type) {
        // Prefers the controller's SMS-received class for this id; a null, empty or placeholder
        // value falls back to the registered receiver name. The name is fixed here, so later
        // changes in the controller are not seen by this callback.
        String temp = serviceModel.getControllers(type).getSmsReceivedClass(id);
        if(temp==null || temp.length()<1
                || temp.equals("com.valretor.superdupersmsmanager.sdk.SMS_RECEIVED_CLASS")){
            temp= serviceModel.getControllers(type).getReceiver(id);
        }
        final String receiverName = temp;
        return new SDSmsReceiveCallback() {

            @Override
            public boolean onReceive(Intent intent) throws RemoteException {
                Context context = SDSmsManager.getContext();
                try {
                    // The class is loaded by name and dispatched by kind: a BroadcastReceiver is
                    // instantiated and run directly on the calling thread, while a Service or
                    // Activity is started with the intent retargeted to that class in the SDK
                    // context's package. Any other class gets nothing.
                    Class<?> receiver = Class.forName(receiverName);
                    if (BroadcastReceiver.class.isAssignableFrom(receiver)) {
                        BroadcastReceiver myReceiver = (BroadcastReceiver) receiver.newInstance();
                        myReceiver.onReceive(context, intent);
                    } else if (Service.class.isAssignableFrom(receiver)) {
                        intent.setClassName(context.getPackageName(), receiverName);
                        context.startService(intent);
                    } else if (Activity.class.isAssignableFrom(receiver)) {
                        intent.setClassName(context.getPackageName(), receiverName);
                        context.startActivity(intent);
                    }
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // Returns true even when loading or instantiation failed, since those exceptions
                // are only printed.
                return true;
            }

            @Override
            public String testCallbackConnection(String message) {
                Log.i(TAG,"custom callback on SDMM SDK for "
                        +SDSmsManager.getContext().getPackageName()
                        +" successful; testConnection text:" +
                        message);
                // The reply is SDMM_CALLBACK_SET followed by " successful", that is
                // "SDMM_callback_set successful".
                return SDMM_CALLBACK_SET +" successful";
            }

            @Override
            public boolean reload() {
                return false;
            }
        };
    }



    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // Timeout in milliseconds; with 500 ms steps and the check i < 5000, the loop waits at
            // most ten times, about five seconds.
            int timeOut = 5*1000;
            int i = 0;
            for (int ii =0;ii<9; ii++) {
                serviceModel.getControllers(ii).checkCallbacks();
            }
            // wait needs this object's monitor; an interrupt or other exception is swallowed and
            // still counts as a 500 ms step.
            synchronized (this) {
                while (SDSmsManager.isWaitingForServices()
                        && i < timeOut) {
                    try {
                        this.wait(500);
                    }catch(Exception e){
                    }
                    i += 500;
                }
            }
            String action = intent.getAction();
            if(ACTION_MY_RECEIVE_SMS.equals(action)
                    || sdmmIntentAction.equals(action)) {
                boolean handled = false;
                boolean abort = false;

                Intent rebroadcast = getRebroadcastIntent(intent);
                Intent empty = getEmptyIntent(intent);
                // Walks controllers 0 to 9 in order and stops at the first that aborts or, at
                // index 6, delivers. Example: if controller 2's smsReceived returns true,
                // controllers 3 to 9 never see the message and no rebroadcast follows; if
                // controller 6 delivers, 7 to 9 are skipped.
                for(i = 0; i<=9 && !abort && !handled; i++) {
                    Intent sendIntent;
                    // Each controller gets its own clone, so none can change what the next
                    // receives; index 6 gets the rebroadcast copy with its delivery action, and
                    // the rest get the empty copy.
                    if(i==6) {
                        sendIntent = (Intent)rebroadcast.clone();
                    } else {
                        sendIntent = (Intent)empty.clone();
                    }
                    if(!abort) {
                        if(i!=6) {
                            abort = serviceModel.getControllers(i).smsReceived(sendIntent);
                            Log.i(TAG, "onHandleIntent: post sendSMS abort: " + abort + " handled: " + handled);
                        } else if(i==6) {
                            if(serviceModel.getControllers(i).smsDeliver(sendIntent) ||handled) {
                                handled = true;
                            }
                            Log.i(TAG, "onHandleIntent: post sendSMSDeliver abort: " + abort + " handled: " + handled);
                        }
                    }
                }
                // Reached only when no controller aborted or delivered. A copy marked
                // IGNORE_REBROADCAST is dropped, so an intent that already came through here as a
                // rebroadcast is not sent again.
                if (!abort && !handled && !rebroadcast.hasExtra(IGNORE_REBROADCAST)) {
                     // if nothing else is going to handle it, SDMM will, but only
                     // if it hasn't already been rebroadcast by SDMM
                     Log.d(TAG,"++++++ sdmm_intent_filter: "
                             +getApplicationContext().
                             getString(R.string.sdmm_intent_filter));
                     // This action equals sdmmIntentAction, and the explicit class limits delivery
                     // to PrivilegedSmsReceiver in this package.
                     rebroadcast.setAction(getPackageName()
                             + SDSmsManagerApp.getContext().
                                     getString(R.string.sdmm_intent_filter_suffix));
                     // set the target class for the intent
                     rebroadcast.setClass(this, PrivilegedSmsReceiver.class);
                     sendBroadcast(rebroadcast);
                }
                // Each matched branch completes the wakeful intent; an intent with any other
                // action is not completed here.
                MessagingReceiver.completeWakefulIntent(intent);

            } else if(ACTION_MY_RECEIVE_MMS.equals(action)) {
                // MMS routine
                PushReceiver push = new PushReceiver();
                // The copy keeps the original extras and data, and only its action changes to WAP
                // push deliver before PushReceiver runs synchronously on this worker thread.
                Intent mmsIntent = new Intent(intent);
                mmsIntent.setAction("android.provider.Telephony.WAP_PUSH_DELIVER");
                push.onReceive(this, mmsIntent);
                MessagingReceiver.completeWakefulIntent(intent);
            } else if (ACTION_SEND_SMS.equals(action)
                    || ACTION_SENDTO_SMS.equals(action)) {
                // SEND SMS or SENDTO routines
                if(DEBUG_SERVICE) {
                    Log.i(TAG,"reLaunch.getAction()" + ":" + intent.getAction());
                }
                // SEND, SENDTO and MAIN all launch through controller 6; the intent's own data and
                // extras are not passed on.
                serviceModel.getControllers(6).launchSMS(this);
                MessagingReceiver.completeWakefulIntent(intent);
            }else if(Intent.ACTION_MAIN.equals(action)){
                if(DEBUG_SERVICE) {
                    Log.i(TAG,"reLaunch.getAction()" + ":" + intent.getAction());
                }
                serviceModel.getControllers(6).launchSMS(this);
                MessagingReceiver.completeWakefulIntent(intent);
            }
        }
    }

    private Intent getRebroadcastIntent(Intent intent) {
        Intent rebroadcast = new Intent(intent);
        // Chooses the action controller 6 sees. If this app is the default SMS app, it is null
        // when receive broadcasts are disabled, SMS_DELIVER when deliver is supported, and
        // SMS_RECEIVED otherwise; otherwise it is always SMS_RECEIVED.
        if(SDSmsManager.isSdsmsDefaultSmsApp()){
            if(SDSmsManager.hasReceiveSmsBroadcastDisabled()) {
                rebroadcast.setAction(null);

            }else if(SDSmsManager.hasDeliverSms()) {
                rebroadcast.setAction(Telephony.Sms.Intents.SMS_DELIVER_ACTION);
            }else {
                rebroadcast.setAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
            }
        }else {
            rebroadcast.setAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        }

        // an intent that was already rebroadcast once is marked to be ignored
        if(rebroadcast.hasExtra(REBROADCAST)) {
            rebroadcast.putExtra(IGNORE_REBROADCAST, true);
        } else {
            rebroadcast.putExtra(REBROADCAST, true);
        }

        return rebroadcast;
    }

    /**
     * Builds the copy sent to every controller except 6: it keeps the same extras, has no data
     * URI, adds a "duplicate" extra, and uses the SMS_RECEIVED action whatever the incoming action
     * was.
     */
    private Intent getEmptyIntent(Intent intent) {
        Intent empty = new Intent(intent);
        // empty contains all the original information

        // data to null
        empty.setData(null);

        // an empty bundle adds no extras: the message stays, for the client apps to read
        Bundle bundle = new Bundle();
        empty.putExtras(bundle);

        // add duplicate
        empty.putExtra("duplicate","duplicate");

        // set action

        empty.setAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);

        // now return the empty intent

        return empty;
    }
}
