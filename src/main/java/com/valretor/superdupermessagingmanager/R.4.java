package com.valretor.superdupermessagingmanager;

public final class R {

    public static final class string {

        public static final int permdesc_manageNetworkPolicy = 0x7f070546;

        public static final int permdesc_manageUsb = 0x7f070547;

        public static final int permdesc_manageUsers = 0x7f070548;

        public static final int permdesc_markNetworkSocket = 0x7f070549;

        public static final int permdesc_masterClear = 0x7f07054a;

        public static final int permdesc_mediaContentControl = 0x7f07054b;

        public static final int permdesc_mediaStorageWrite = 0x7f07054c;

        public static final int permdesc_modifyAudioSettings = 0x7f07054d;

        public static final int permdesc_modifyNetworkAccounting = 0x7f07054e;

        public static final int permdesc_modifyPhoneState = 0x7f07054f;

        public static final int permdesc_mount_format_filesystems = 0x7f070550;

        public static final int permdesc_mount_unmount_filesystems = 0x7f070551;

        public static final int permdesc_movePackage = 0x7f070552;

        public static final int permdesc_nfc = 0x7f070553;

        public static final int permdesc_packageVerificationAgent = 0x7f070554;

        public static final int permdesc_performCdmaProvisioning = 0x7f070555;

        public static final int permdesc_persistentActivity = 0x7f070556;

        public static final int permdesc_pkgUsageStats = 0x7f070557;

        public static final int permdesc_processOutgoingCalls = 0x7f070558;

        public static final int permdesc_readCalendar = 0x7f070559;

        public static final int permdesc_readCallLog = 0x7f07055a;

        public static final int permdesc_readCellBroadcasts = 0x7f07055b;

        public static final int permdesc_readContacts = 0x7f07055c;

        public static final int permdesc_readDictionary = 0x7f07055d;

        public static final int permdesc_readFrameBuffer = 0x7f07055e;

        public static final int permdesc_readHistoryBookmarks = 0x7f07055f;

        public static final int permdesc_readInputState = 0x7f070560;

        public static final int permdesc_readLogs = 0x7f070561;

        public static final int permdesc_readNetworkUsageHistory = 0x7f070562;

        public static final int permdesc_readPhoneState = 0x7f070563;

        public static final int permdesc_readProfile = 0x7f070564;

        public static final int permdesc_readSms = 0x7f070565;

        public static final int permdesc_readSocialStream = 0x7f070566;

        public static final int permdesc_readSyncSettings = 0x7f070567;

        public static final int permdesc_readSyncStats = 0x7f070568;

        public static final int permdesc_reboot = 0x7f070569;

        public static final int permdesc_receiveBootCompleted = 0x7f07056a;

        public static final int permdesc_receiveEmergencyBroadcast = 0x7f07056b;

        public static final int permdesc_receiveMms = 0x7f07056c;

        public static final int permdesc_receiveSms = 0x7f07056d;

        public static final int permdesc_receiveWapPush = 0x7f07056e;

        public static final int permdesc_recordAudio = 0x7f07056f;

        public static final int permdesc_removeTasks = 0x7f070570;

        public static final int permdesc_reorderTasks = 0x7f070571;

        public static final int permdesc_retrieve_window_content = 0x7f070572;

        public static final int permdesc_retrieve_window_info = 0x7f070573;

        public static final int permdesc_route_media_output = 0x7f070574;

        public static final int permdesc_runSetActivityWatcher = 0x7f070575;

        public static final int permdesc_sdcardAccessAll = 0x7f070576;

        public static final int permdesc_sdcardRead = 0x7f070577;

        public static final int permdesc_sdcardWrite = 0x7f070578;

        public static final int permdesc_sendRespondViaMessageRequest = 0x7f070579;

        public static final int permdesc_sendSms = 0x7f07057a;

        public static final int permdesc_serialPort = 0x7f07057b;

        public static final int permdesc_setAlarm = 0x7f07057c;

        public static final int permdesc_setAlwaysFinish = 0x7f07057d;

        public static final int permdesc_setAnimationScale = 0x7f07057e;

        public static final int permdesc_setDebugApp = 0x7f07057f;

        public static final int permdesc_setKeyboardLayout = 0x7f070580;

        public static final int permdesc_setOrientation = 0x7f070581;

        public static final int permdesc_setPointerSpeed = 0x7f070582;

        public static final int permdesc_setPreferredApplications = 0x7f070583;

        public static final int permdesc_setProcessLimit = 0x7f070584;

        public static final int permdesc_setScreenCompatibility = 0x7f070585;

        public static final int permdesc_setTime = 0x7f070586;

        public static final int permdesc_setTimeZone = 0x7f070587;

        public static final int permdesc_setWallpaper = 0x7f070588;

        public static final int permdesc_setWallpaperHints = 0x7f070589;

        public static final int permdesc_shutdown = 0x7f07058a;

        public static final int permdesc_signalPersistentProcesses = 0x7f07058b;

        public static final int permdesc_startAnyActivity = 0x7f07058c;

        public static final int permdesc_statusBar = 0x7f07058d;

        public static final int permdesc_statusBarService = 0x7f07058e;

        public static final int permdesc_stopAppSwitches = 0x7f07058f;

        public static final int permdesc_subscribedFeedsRead = 0x7f070590;

        public static final int permdesc_subscribedFeedsWrite = 0x7f070591;

        public static final int permdesc_systemAlertWindow = 0x7f070592;

        public static final int permdesc_temporary_enable_accessibility = 0x7f070593;

        public static final int permdesc_transmitIr = 0x7f070594;

        public static final int permdesc_uninstall_shortcut = 0x7f070595;

        public static final int permdesc_updateAppOpsStats = 0x7f070596;

        public static final int permdesc_updateBatteryStats = 0x7f070597;

        public static final int permdesc_updateLock = 0x7f070598;

        public static final int permdesc_useCredentials = 0x7f070599;

        public static final int permdesc_use_sip = 0x7f07059a;

        public static final int permdesc_vibrate = 0x7f07059b;

        public static final int permdesc_wakeLock = 0x7f07059c;

        public static final int permdesc_writeApnSettings = 0x7f07059d;

        public static final int permdesc_writeCalendar = 0x7f07059e;

        public static final int permdesc_writeCallLog = 0x7f07059f;

        public static final int permdesc_writeContacts = 0x7f0705a0;

        public static final int permdesc_writeDictionary = 0x7f0705a1;

        public static final int permdesc_writeGeolocationPermissions = 0x7f0705a2;

        public static final int permdesc_writeGservices = 0x7f0705a3;

        public static final int permdesc_writeHistoryBookmarks = 0x7f0705a4;

        public static final int permdesc_writeProfile = 0x7f0705a5;

        public static final int permdesc_writeSecureSettings = 0x7f0705a6;

        public static final int permdesc_writeSettings = 0x7f0705a7;

        public static final int permdesc_writeSms = 0x7f0705a8;

        public static final int permdesc_writeSocialStream = 0x7f0705a9;

        public static final int permdesc_writeSyncSettings = 0x7f0705aa;

        public static final int permdescr_notification = 0x7f0705ab;

        public static final int permdescr_send = 0x7f0705ac;

        public static final int permgroupdesc_accessibilityFeatures = 0x7f0705ad;

        public static final int permgroupdesc_accounts = 0x7f0705ae;

        public static final int permgroupdesc_affectsBattery = 0x7f0705af;

        public static final int permgroupdesc_appInfo = 0x7f0705b0;

        public static final int permgroupdesc_audioSettings = 0x7f0705b1;

        public static final int permgroupdesc_bluetoothNetwork = 0x7f0705b2;

        public static final int permgroupdesc_bookmarks = 0x7f0705b3;

        public static final int permgroupdesc_calendar = 0x7f0705b4;

        public static final int permgroupdesc_camera = 0x7f0705b5;

        public static final int permgroupdesc_costMoney = 0x7f0705b6;

        public static final int permgroupdesc_developmentTools = 0x7f0705b7;

        public static final int permgroupdesc_deviceAlarms = 0x7f0705b8;

        public static final int permgroupdesc_dictionary = 0x7f0705b9;

        public static final int permgroupdesc_display = 0x7f0705ba;

        public static final int permgroupdesc_hardwareControls = 0x7f0705bb;

        public static final int permgroupdesc_location = 0x7f0705bc;

        public static final int permgroupdesc_messages = 0x7f0705bd;

        public static final int permgroupdesc_microphone = 0x7f0705be;

        public static final int permgroupdesc_network = 0x7f0705bf;

        public static final int permgroupdesc_personalInfo = 0x7f0705c0;

        public static final int permgroupdesc_phoneCalls = 0x7f0705c1;

        public static final int permgroupdesc_screenlock = 0x7f0705c2;

        public static final int permgroupdesc_socialInfo = 0x7f0705c3;

        public static final int permgroupdesc_statusBar = 0x7f0705c4;

        public static final int permgroupdesc_storage = 0x7f0705c5;

        public static final int permgroupdesc_syncSettings = 0x7f0705c6;

        public static final int permgroupdesc_systemClock = 0x7f0705c7;

        public static final int permgroupdesc_systemTools = 0x7f0705c8;

        public static final int permgroupdesc_voicemail = 0x7f0705c9;

        public static final int permgroupdesc_wallpaper = 0x7f0705ca;

        public static final int permgroupdesc_writeDictionary = 0x7f0705cb;

        public static final int permgrouplab_accessibilityFeatures = 0x7f0705cc;

        public static final int permgrouplab_accounts = 0x7f0705cd;

        public static final int permgrouplab_affectsBattery = 0x7f0705ce;

        public static final int permgrouplab_appInfo = 0x7f0705cf;

        public static final int permgrouplab_audioSettings = 0x7f0705d0;

        public static final int permgrouplab_bluetoothNetwork = 0x7f0705d1;

        public static final int permgrouplab_bookmarks = 0x7f0705d2;

        public static final int permgrouplab_calendar = 0x7f0705d3;

        public static final int permgrouplab_camera = 0x7f0705d4;

        public static final int permgrouplab_costMoney = 0x7f0705d5;

        public static final int permgrouplab_developmentTools = 0x7f0705d6;

        public static final int permgrouplab_deviceAlarms = 0x7f0705d7;

        public static final int permgrouplab_dictionary = 0x7f0705d8;

        public static final int permgrouplab_display = 0x7f0705d9;

        public static final int permgrouplab_hardwareControls = 0x7f0705da;

        public static final int permgrouplab_location = 0x7f0705db;

        public static final int permgrouplab_messages = 0x7f0705dc;

        public static final int permgrouplab_microphone = 0x7f0705dd;

        public static final int permgrouplab_network = 0x7f0705de;

        public static final int permgrouplab_personalInfo = 0x7f0705df;

        public static final int permgrouplab_phoneCalls = 0x7f0705e0;

        public static final int permgrouplab_screenlock = 0x7f0705e1;

        public static final int permgrouplab_socialInfo = 0x7f0705e2;

        public static final int permgrouplab_statusBar = 0x7f0705e3;

        public static final int permgrouplab_storage = 0x7f0705e4;

        public static final int permgrouplab_syncSettings = 0x7f0705e5;

        public static final int permgrouplab_systemClock = 0x7f0705e6;

        public static final int permgrouplab_systemTools = 0x7f0705e7;

        public static final int permgrouplab_voicemail = 0x7f0705e8;

        public static final int permgrouplab_wallpaper = 0x7f0705e9;

        public static final int permgrouplab_writeDictionary = 0x7f0705ea;

        public static final int permission_request_notification_title = 0x7f0705eb;

        public static final int permission_request_notification_with_subtitle = 0x7f0705ec;

        public static final int permlab_accessCoarseLocation = 0x7f0705ed;

        public static final int permlab_accessContentProvidersExternally = 0x7f0705ee;

        public static final int permlab_accessFineLocation = 0x7f0705ef;

        public static final int permlab_accessLocationExtraCommands = 0x7f0705f0;

        public static final int permlab_accessMockLocation = 0x7f0705f1;

        public static final int permlab_accessMtp = 0x7f0705f2;

        public static final int permlab_accessNetworkConditions = 0x7f0705f3;

        public static final int permlab_accessNetworkState = 0x7f0705f4;

        public static final int permlab_accessNotifications = 0x7f0705f5;

        public static final int permlab_accessSurfaceFlinger = 0x7f0705f6;

        public static final int permlab_accessWifiState = 0x7f0705f7;

        public static final int permlab_accessWimaxState = 0x7f0705f8;

        public static final int permlab_access_keyguard_secure_storage = 0x7f0705f9;

        public static final int permlab_accountManagerService = 0x7f0705fa;

        public static final int permlab_addVoicemail = 0x7f0705fb;

        public static final int permlab_anyCodecForPlayback = 0x7f0705fc;

        public static final int permlab_asec_access = 0x7f0705fd;

        public static final int permlab_asec_create = 0x7f0705fe;

        public static final int permlab_asec_destroy = 0x7f0705ff;

        public static final int permlab_asec_mount_unmount = 0x7f070600;

        public static final int permlab_asec_rename = 0x7f070601;

        public static final int permlab_authenticateAccounts = 0x7f070602;

        public static final int permlab_backup = 0x7f070603;

        public static final int permlab_batteryStats = 0x7f070604;

        public static final int permlab_bindAccessibilityService = 0x7f070605;

        public static final int permlab_bindDeviceAdmin = 0x7f070606;

        public static final int permlab_bindGadget = 0x7f070607;

        public static final int permlab_bindInputMethod = 0x7f070608;

        public static final int permlab_bindNfcService = 0x7f070609;

        public static final int permlab_bindNotificationListenerService = 0x7f07060a;

        public static final int permlab_bindPackageVerifier = 0x7f07060b;

        public static final int permlab_bindPrintService = 0x7f07060c;

        public static final int permlab_bindPrintSpoolerService = 0x7f07060d;

        public static final int permlab_bindRemoteDisplay = 0x7f07060e;

        public static final int permlab_bindRemoteViews = 0x7f07060f;

        public static final int permlab_bindTextService = 0x7f070610;

        public static final int permlab_bindVpnService = 0x7f070611;

        public static final int permlab_bindWallpaper = 0x7f070612;

        public static final int permlab_bind_call_service = 0x7f070613;

        public static final int permlab_bluetooth = 0x7f070614;

        public static final int permlab_bluetoothAdmin = 0x7f070615;

        public static final int permlab_bluetoothPriv = 0x7f070616;

        public static final int permlab_brick = 0x7f070617;

        public static final int permlab_broadcastPackageRemoved = 0x7f070618;

        public static final int permlab_broadcastSmsReceived = 0x7f070619;

        public static final int permlab_broadcastSticky = 0x7f07061a;

        public static final int permlab_broadcastWapPush = 0x7f07061b;

        public static final int permlab_cache_filesystem = 0x7f07061c;

        public static final int permlab_callPhone = 0x7f07061d;

        public static final int permlab_callPrivileged = 0x7f07061e;

        public static final int permlab_camera = 0x7f07061f;

        public static final int permlab_cameraDisableTransmitLed = 0x7f070620;

        public static final int permlab_captureAudioHotword = 0x7f070621;

        public static final int permlab_captureAudioOutput = 0x7f070622;

        public static final int permlab_captureSecureVideoOutput = 0x7f070623;

        public static final int permlab_captureVideoOutput = 0x7f070624;

        public static final int permlab_changeBackgroundDataSetting = 0x7f070625;

        public static final int permlab_changeComponentState = 0x7f070626;

        public static final int permlab_changeConfiguration = 0x7f070627;

        public static final int permlab_changeNetworkState = 0x7f070628;

        public static final int permlab_changeTetherState = 0x7f070629;

        public static final int permlab_changeWifiMulticastState = 0x7f07062a;

        public static final int permlab_changeWifiState = 0x7f07062b;

        public static final int permlab_changeWimaxState = 0x7f07062c;

        public static final int permlab_checkinProperties = 0x7f07062d;

        public static final int permlab_clearAppCache = 0x7f07062e;

        public static final int permlab_clearAppUserData = 0x7f07062f;

        public static final int permlab_configureWifiDisplay = 0x7f070630;

        public static final int permlab_confirm_full_backup = 0x7f070631;

        public static final int permlab_controlWifiDisplay = 0x7f070632;

        public static final int permlab_control_keyguard = 0x7f070633;

        public static final int permlab_copyProtectedData = 0x7f070634;

        public static final int permlab_createNetworkSockets = 0x7f070635;

        public static final int permlab_deleteCacheFiles = 0x7f070636;

        public static final int permlab_deletePackages = 0x7f070637;

        public static final int permlab_devicePower = 0x7f070638;

        public static final int permlab_diagnostic = 0x7f070639;

        public static final int permlab_disableKeyguard = 0x7f07063a;

        public static final int permlab_dump = 0x7f07063b;

        public static final int permlab_enableCarMode = 0x7f07063c;

        public static final int permlab_expandStatusBar = 0x7f07063d;

        public static final int permlab_factoryTest = 0x7f07063e;

        public static final int permlab_filter_events = 0x7f07063f;

        public static final int permlab_flashlight = 0x7f070640;

        public static final int permlab_forceBack = 0x7f070641;

        public static final int permlab_forceStopPackages = 0x7f070642;

        public static final int permlab_freezeScreen = 0x7f070643;

        public static final int permlab_getAccounts = 0x7f070644;

        public static final int permlab_getAppOpsStats = 0x7f070645;

        public static final int permlab_getDetailedTasks = 0x7f070646;

        public static final int permlab_getPackageSize = 0x7f070647;

        public static final int permlab_getTasks = 0x7f070648;

        public static final int permlab_getTopActivityInfo = 0x7f070649;

        public static final int permlab_grantRevokePermissions = 0x7f07064a;

        public static final int permlab_hardware_test = 0x7f07064b;

        public static final int permlab_injectEvents = 0x7f07064c;

        public static final int permlab_installLocationProvider = 0x7f07064d;

        public static final int permlab_installPackages = 0x7f07064e;

        public static final int permlab_install_shortcut = 0x7f07064f;

        public static final int permlab_interactAcrossUsers = 0x7f070650;

        public static final int permlab_interactAcrossUsersFull = 0x7f070651;

        public static final int permlab_internalSystemWindow = 0x7f070652;

        public static final int permlab_invokeCarrierSetup = 0x7f070653;

        public static final int permlab_killBackgroundProcesses = 0x7f070654;

        public static final int permlab_locationUpdates = 0x7f070655;

        public static final int permlab_magnify_display = 0x7f070656;

        public static final int permlab_manageAccounts = 0x7f070657;

        public static final int permlab_manageActivityStacks = 0x7f070658;

        public static final int permlab_manageAppTokens = 0x7f070659;

        public static final int permlab_manageCaCertificates = 0x7f07065a;

        public static final int permlab_manageDeviceAdmins = 0x7f07065b;

        public static final int permlab_manageDocs = 0x7f07065c;

        public static final int permlab_manageNetworkPolicy = 0x7f07065d;

        public static final int permlab_manageUsb = 0x7f07065e;

        public static final int permlab_manageUsers = 0x7f07065f;

        public static final int permlab_markNetworkSocket = 0x7f070660;

        public static final int permlab_masterClear = 0x7f070661;

        public static final int permlab_mediaContentControl = 0x7f070662;

        public static final int permlab_mediaStorageWrite = 0x7f070663;

        public static final int permlab_modifyAudioSettings = 0x7f070664;

        public static final int permlab_modifyNetworkAccounting = 0x7f070665;

        public static final int permlab_modifyPhoneState = 0x7f070666;

        public static final int permlab_mount_format_filesystems = 0x7f070667;

        public static final int permlab_mount_unmount_filesystems = 0x7f070668;

        public static final int permlab_movePackage = 0x7f070669;

        public static final int permlab_nfc = 0x7f07066a;

        public static final int permlab_packageVerificationAgent = 0x7f07066b;

        public static final int permlab_performCdmaProvisioning = 0x7f07066c;

        public static final int permlab_persistentActivity = 0x7f07066d;

        public static final int permlab_pkgUsageStats = 0x7f07066e;

        public static final int permlab_processOutgoingCalls = 0x7f07066f;

        public static final int permlab_readCalendar = 0x7f070670;

        public static final int permlab_readCallLog = 0x7f070671;

        public static final int permlab_readCellBroadcasts = 0x7f070672;

        public static final int permlab_readContacts = 0x7f070673;

        public static final int permlab_readDictionary = 0x7f070674;

        public static final int permlab_readFrameBuffer = 0x7f070675;

        public static final int permlab_readHistoryBookmarks = 0x7f070676;

        public static final int permlab_readInputState = 0x7f070677;

        public static final int permlab_readLogs = 0x7f070678;

        public static final int permlab_readNetworkUsageHistory = 0x7f070679;

        public static final int permlab_readPhoneState = 0x7f07067a;

        public static final int permlab_readProfile = 0x7f07067b;

        public static final int permlab_readSms = 0x7f07067c;

        public static final int permlab_readSocialStream = 0x7f07067d;

        public static final int permlab_readSyncSettings = 0x7f07067e;

        public static final int permlab_readSyncStats = 0x7f07067f;

        public static final int permlab_reboot = 0x7f070680;

        public static final int permlab_receiveBootCompleted = 0x7f070681;

        public static final int permlab_receiveEmergencyBroadcast = 0x7f070682;

        public static final int permlab_receiveMms = 0x7f070683;

        public static final int permlab_receiveSms = 0x7f070684;

        public static final int permlab_receiveWapPush = 0x7f070685;

        public static final int permlab_recordAudio = 0x7f070686;

        public static final int permlab_removeTasks = 0x7f070687;

        public static final int permlab_reorderTasks = 0x7f070688;

        public static final int permlab_retrieve_window_content = 0x7f070689;

        public static final int permlab_retrieve_window_info = 0x7f07068a;

        public static final int permlab_route_media_output = 0x7f07068b;

        public static final int permlab_runSetActivityWatcher = 0x7f07068c;

        public static final int permlab_sdcardAccessAll = 0x7f07068d;

        public static final int permlab_sdcardRead = 0x7f07068e;

        public static final int permlab_sdcardWrite = 0x7f07068f;

        public static final int permlab_sendRespondViaMessageRequest = 0x7f070690;

        public static final int permlab_sendSms = 0x7f070691;

        public static final int permlab_serialPort = 0x7f070692;

        public static final int permlab_setAlarm = 0x7f070693;

        public static final int permlab_setAlwaysFinish = 0x7f070694;

        public static final int permlab_setAnimationScale = 0x7f070695;

        public static final int permlab_setDebugApp = 0x7f070696;

        public static final int permlab_setKeyboardLayout = 0x7f070697;

        public static final int permlab_setOrientation = 0x7f070698;

        public static final int permlab_setPointerSpeed = 0x7f070699;

        public static final int permlab_setPreferredApplications = 0x7f07069a;

        public static final int permlab_setProcessLimit = 0x7f07069b;

        public static final int permlab_setScreenCompatibility = 0x7f07069c;

        public static final int permlab_setTime = 0x7f07069d;

        public static final int permlab_setTimeZone = 0x7f07069e;

        public static final int permlab_setWallpaper = 0x7f07069f;

        public static final int permlab_setWallpaperHints = 0x7f0706a0;

        public static final int permlab_shutdown = 0x7f0706a1;

        public static final int permlab_signalPersistentProcesses = 0x7f0706a2;

        public static final int permlab_startAnyActivity = 0x7f0706a3;

        public static final int permlab_statusBar = 0x7f0706a4;

        public static final int permlab_statusBarService = 0x7f0706a5;

        public static final int permlab_stopAppSwitches = 0x7f0706a6;

        public static final int permlab_subscribedFeedsRead = 0x7f0706a7;
    }
}
