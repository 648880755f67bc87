/*
 * Builds, on every call, a catalog of method names grouped by the fully qualified name of the
 * Android platform class that declares them. getRestrictedMethods creates an empty HashMap and
 * feeds it one class-name/method-name pair at a time through addMethod. It then returns the map's
 * values as a new list of ApiMethodSet objects. addMethod creates a set the first time a class
 * name is seen and reuses it afterwards, so all names for one class end up in one set whatever
 * order the calls come in. Nothing is kept between calls: the map is local, so each call rebuilds
 * every set from scratch.
 */
package com.raltenia.permissionmonitor.restrictedapi;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Has no fields and no shared state, so instances are interchangeable and one instance can be
 * called any number of times. Every result comes from the hard-coded pairs inside
 * getRestrictedMethods, not from configuration or earlier calls.
 */
public class RestrictedApiCatalog {
    /**
     * Files methodName under the set keyed by className, creating that set on first use. The map
     * passed in is the caller's accumulator and is changed in place. The return is void, so a
     * caller cannot tell whether the name went in. Keys are compared as exact strings: a class
     * named with a different spelling, case or separator gets a separate set rather than joining
     * an existing one.
     */
    private void addMethod(HashMap<String, ApiMethodSet> sets, String className, String methodName) {
        // Check-then-create keeps the rule that one class name maps to exactly one ApiMethodSet.
        // For example, the first AccountManagerService call finds no key and stores a new set, and
        // the next sixteen calls for that class find it and add to it. Without this check a plain
        // put on every call would replace the set and keep only the last name per class.
        if(!sets.containsKey(className)) {
            // The new set is stored before any name is added, so the class key exists even if the
            // add below fails. The map, and so the returned list, then still holds a set for that
            // class, possibly without the name that failed.
            sets.put(className, new ApiMethodSet(className));

        }

        // Only the lookup and the add are guarded here. An exception from containsKey, put or the
        // ApiMethodSet constructor above is outside this try, so it propagates and aborts the
        // whole getRestrictedMethods call.
        try {

            // The get cannot find a missing key here: the block above has just ensured one exists
            // and the map is local to a single call chain. A NullPointerException can still reach
            // the catch if one is thrown from inside add.
            sets.get(className).add(methodName);

        } catch(NullPointerException err) {
            // The exception is printed and then swallowed, so addMethod returns normally.
            // getRestrictedMethods goes on with the remaining pairs, and one failing entry does
            // not cost the rest of the catalog. The failing name is simply not recorded, and no
            // caller is told.
            err.printStackTrace();
        }
    }
    // Monitored API methods, grouped into one set per declaring class.
    public List<ApiMethodSet> getRestrictedMethods() {
        // A new map on each call means the catalog is rebuilt in full every time, rerunning every
        // addMethod call and creating fresh ApiMethodSet objects. A caller that needs the catalog
        // often can keep the returned list instead of calling again. Two results from separate
        // calls never share a set, so changing one cannot affect the other.
        HashMap<String,ApiMethodSet> out = new HashMap<String,ApiMethodSet>();
        // Keys use the binary class-name form, with '$' between an outer class and its nested
        // class, as Class.getName returns it. A lookup that writes the nested class as
        // AbstractAccountAuthenticator.Transport, with a dot, would not match this key and would
        // find no set.
        addMethod(out,"android.accounts.AbstractAccountAuthenticator$Transport","addAccount");
        addMethod(out,"android.accounts.AbstractAccountAuthenticator$Transport","confirmCredentials");
        addMethod(out,"android.accounts.AbstractAccountAuthenticator$Transport","editProperties");
        addMethod(out,"android.accounts.AbstractAccountAuthenticator$Transport","getAccountRemovalAllowed");
        addMethod(out,"android.accounts.AbstractAccountAuthenticator$Transport","getAuthToken");
        addMethod(out,"android.accounts.AbstractAccountAuthenticator$Transport","getAuthTokenLabel");
        addMethod(out,"android.accounts.AbstractAccountAuthenticator$Transport","hasFeatures");
        addMethod(out,"android.accounts.AbstractAccountAuthenticator$Transport","updateCredentials");
        // All pairs for AccountManagerService go to the one set created by this first call. Some
        // of its names, such as getPassword and setUserData, also appear later under
        // android.accounts.AccountManager. Those copies are stored under that other key and do not
        // merge with these.
        addMethod(out,"android.accounts.AccountManagerService","addAccount");
        addMethod(out,"android.accounts.AccountManagerService","addAcount");
        addMethod(out,"android.accounts.AccountManagerService","clearPassword");
        addMethod(out,"android.accounts.AccountManagerService","confirmCredentials");
        addMethod(out,"android.accounts.AccountManagerService","editProperties");
        addMethod(out,"android.accounts.AccountManagerService","getAccounts");
        addMethod(out,"android.accounts.AccountManagerService","getAccountsByFeatures");
        addMethod(out,"android.accounts.AccountManagerService","getAuthToken");
        addMethod(out,"android.accounts.AccountManagerService","getPassword");
        addMethod(out,"android.accounts.AccountManagerService","getUserData");
        addMethod(out,"android.accounts.AccountManagerService","hasFeatures");
        addMethod(out,"android.accounts.AccountManagerService","invalidateAuthToken");
        addMethod(out,"android.accounts.AccountManagerService","peekAuthToken");
        addMethod(out,"android.accounts.AccountManagerService","removeAccount");
        addMethod(out,"android.accounts.AccountManagerService","setAuthToken");
        addMethod(out,"android.accounts.AccountManagerService","setPassword");
        addMethod(out,"android.accounts.AccountManagerService","setUserData");
        addMethod(out,"android.accounts.AccountManagerService","updateCredentials");
        // The ContentService pairs form their own group. The entries are written as get/set pairs,
        // for example getIsSyncable and setIsSyncable. Each half is a separate string, so a lookup
        // finds only the exact name it asks for, never its counterpart.
        addMethod(out,"android.content.ContentService","addPeriodicSync");
        addMethod(out,"android.content.ContentService","getCurrentSyncs");
        addMethod(out,"android.content.ContentService","getIsSyncable");
        addMethod(out,"android.content.ContentService","getMasterSyncAutomatically");
        addMethod(out,"android.content.ContentService","getPeriodicSyncs");
        addMethod(out,"android.content.ContentService","getSyncAutomatically");
        addMethod(out,"android.content.ContentService","getSyncStatus");
        addMethod(out,"android.content.ContentService","isSyncActive");
        addMethod(out,"android.content.ContentService","isSyncPending");
        addMethod(out,"android.content.ContentService","removePeriodicSync");
        addMethod(out,"android.content.ContentService","setIsSyncable");
        addMethod(out,"android.content.ContentService","setMasterSyncAutomatically");
        addMethod(out,"android.content.ContentService","setSyncAutomatically");
        // Several AudioService names recur later under android.media.AudioManager, for example
        // setMode and startBluetoothSco. Because keys are whole class names, a call checked
        // against AudioManager uses only that class's set, and these entries play no part in it.
        addMethod(out,"android.media.AudioService","registerMediaButtonEventReceiverForCalls");
        addMethod(out,"android.media.AudioService","setBluetoothScoOn");
        addMethod(out,"android.media.AudioService","setMode");
        addMethod(out,"android.media.AudioService","setRingtonePlayer");
        addMethod(out,"android.media.AudioService","setSpeakerphoneOn");
        addMethod(out,"android.media.AudioService","startBluetoothSco");
        addMethod(out,"android.media.AudioService","stopBluetoothSco");
        addMethod(out,"android.media.AudioService","unregisterMediaButtonEventReceiverForCalls");
        // This class contributes a single name. Its set is still created by addMethod, so the
        // returned list holds a set for it alongside the larger ones. getMessenger also appears
        // under com.android.server.NsdService, but that is a separate key.
        addMethod(out,"android.net.wifi.p2p.WifiP2pService","getMessenger");
        // The first BluetoothA2dpService pair creates the set and the following twelve reuse it.
        // Method names are stored without parameter types, so overloads of connect or disconnect,
        // if any, would all match the single stored name.
        addMethod(out,"android.server.BluetoothA2dpService","allowIncomingConnect");
        addMethod(out,"android.server.BluetoothA2dpService","connect");
        addMethod(out,"android.server.BluetoothA2dpService","connectSinkInternal");
        addMethod(out,"android.server.BluetoothA2dpService","disconnect");
        addMethod(out,"android.server.BluetoothA2dpService","disconnectSinkInternal");
        addMethod(out,"android.server.BluetoothA2dpService","getConnectedDevices");
        addMethod(out,"android.server.BluetoothA2dpService","getConnectionState");
        addMethod(out,"android.server.BluetoothA2dpService","getDevicesMatchingConnectionStates");
        addMethod(out,"android.server.BluetoothA2dpService","getPriority");
        addMethod(out,"android.server.BluetoothA2dpService","isA2dpPlaying");
        addMethod(out,"android.server.BluetoothA2dpService","resumeSink");
        addMethod(out,"android.server.BluetoothA2dpService","setPriority");
        addMethod(out,"android.server.BluetoothA2dpService","suspendSink");
        // BluetoothService has the longest run of entries in the first part of the list. Its names
        // overlap with later android.bluetooth classes, for example getName here and under
        // BluetoothAdapter and BluetoothDevice. Each copy stays in its own class's set, so
        // removing a name here leaves the others in force.
        addMethod(out,"android.server.BluetoothService","addRfcommServiceRecord");
        addMethod(out,"android.server.BluetoothService","allowIncomingProfileConnect");
        addMethod(out,"android.server.BluetoothService","cancelBondProcess");
        addMethod(out,"android.server.BluetoothService","cancelDiscovery");
        addMethod(out,"android.server.BluetoothService","cancelPairingUserInput");
        addMethod(out,"android.server.BluetoothService","changeApplicationBluetoothState");
        addMethod(out,"android.server.BluetoothService","connectChannelToSink");
        addMethod(out,"android.server.BluetoothService","connectChannelToSource");
        addMethod(out,"android.server.BluetoothService","connectHeadset");
        addMethod(out,"android.server.BluetoothService","connectInputDevice");
        addMethod(out,"android.server.BluetoothService","connectPanDevice");
        addMethod(out,"android.server.BluetoothService","createBond");
        addMethod(out,"android.server.BluetoothService","createBondOutOfBand");
        // disable and enable also appear under NfcService$NfcAdapterService and
        // android.bluetooth.BluetoothAdapter, and disable also under StatusBarManagerService. A
        // bare method name is therefore not enough to find an entry; the class name is always part
        // of the lookup.
        addMethod(out,"android.server.BluetoothService","disable");
        addMethod(out,"android.server.BluetoothService","disconnectChannel");
        addMethod(out,"android.server.BluetoothService","disconnectHeadset");
        addMethod(out,"android.server.BluetoothService","disconnectInputDevice");
        addMethod(out,"android.server.BluetoothService","disconnectPanDevice");
        addMethod(out,"android.server.BluetoothService","enable");
        addMethod(out,"android.server.BluetoothService","enableNoAutoConnect");
        addMethod(out,"android.server.BluetoothService","fetchRemoteUuids");
        addMethod(out,"android.server.BluetoothService","getAddress");
        addMethod(out,"android.server.BluetoothService","getBluetoothState");
        addMethod(out,"android.server.BluetoothService","getBondState");
        addMethod(out,"android.server.BluetoothService","getConnectedHealthDevices");
        addMethod(out,"android.server.BluetoothService","getConnectedInputDevices");
        addMethod(out,"android.server.BluetoothService","getConnectedPanDevices");
        addMethod(out,"android.server.BluetoothService","getDiscoverableTimeout");
        addMethod(out,"android.server.BluetoothService","getHealthDeviceConnectionState");
        addMethod(out,"android.server.BluetoothService","getHealthDevicesMatchingConnectionStates");
        addMethod(out,"android.server.BluetoothService","getInputDeviceConnectionState");
        addMethod(out,"android.server.BluetoothService","getInputDevicePriority");
        addMethod(out,"android.server.BluetoothService","getInputDevicesMatchingConnectionStates");
        // getMainChannelFd is listed both here and under android.bluetooth.BluetoothHealth. Each
        // goes into the set of its own key, so the two entries are independent.
        addMethod(out,"android.server.BluetoothService","getMainChannelFd");
        addMethod(out,"android.server.BluetoothService","getName");
        addMethod(out,"android.server.BluetoothService","getPanDeviceConnectionState");
        addMethod(out,"android.server.BluetoothService","getPanDevicesMatchingConnectionStates");
        addMethod(out,"android.server.BluetoothService","getProfileConnectionState");
        addMethod(out,"android.server.BluetoothService","getRemoteAlias");
        addMethod(out,"android.server.BluetoothService","getRemoteClass");
        addMethod(out,"android.server.BluetoothService","getRemoteName");
        addMethod(out,"android.server.BluetoothService","getRemoteServiceChannel");
        addMethod(out,"android.server.BluetoothService","getRemoteUuids");
        addMethod(out,"android.server.BluetoothService","getScanMode");
        addMethod(out,"android.server.BluetoothService","getTrustState");
        addMethod(out,"android.server.BluetoothService","getUuids");
        addMethod(out,"android.server.BluetoothService","isDiscovering");
        addMethod(out,"android.server.BluetoothService","isEnabled");
        addMethod(out,"android.server.BluetoothService","isTetheringOn");
        addMethod(out,"android.server.BluetoothService","listBonds");
        addMethod(out,"android.server.BluetoothService","readOutOfBandData");
        addMethod(out,"android.server.BluetoothService","registerAppConfiguration");
        addMethod(out,"android.server.BluetoothService","removeBond");
        addMethod(out,"android.server.BluetoothService","removeServiceRecord");
        // Names in this stretch must match the target method's name exactly, including case:
        // setBluetoothTethering and setDiscoverableTimeout only match those exact strings. A
        // lookup with another spelling finds nothing, and addMethod does no normalising on the way
        // in.
        addMethod(out,"android.server.BluetoothService","setBluetoothTethering");
        addMethod(out,"android.server.BluetoothService","setDeviceOutOfBandData");
        addMethod(out,"android.server.BluetoothService","setDiscoverableTimeout");
        addMethod(out,"android.server.BluetoothService","setInputDevicePriority");
        addMethod(out,"android.server.BluetoothService","setName");
        addMethod(out,"android.server.BluetoothService","setPairingConfirmation");
        addMethod(out,"android.server.BluetoothService","setPasskey");
        addMethod(out,"android.server.BluetoothService","setPin");
        addMethod(out,"android.server.BluetoothService","setRemoteAlias");
        addMethod(out,"android.server.BluetoothService","setRemoteOutOfBandData");
        addMethod(out,"android.server.BluetoothService","setScanMode");
        addMethod(out,"android.server.BluetoothService","setTrust");
        addMethod(out,"android.server.BluetoothService","startDiscovery");
        addMethod(out,"android.server.BluetoothService","unregisterAppConfiguration");
        // A single-name entry. openFile also appears under several provider classes further down,
        // each in its own set, because the key is the declaring class and not the method.
        addMethod(out,"com.android.email.provider.AttachmentProvider","openFile");
        // IccPhoneBookInterfaceManager and IccPhoneBookInterfaceManagerProxy list the same three
        // names. Keys are exact strings with no notion of related classes, so an entry for one
        // does not cover the other, and each needs its own lines.
        addMethod(out,"com.android.internal.telephony.IccPhoneBookInterfaceManager","getAdnRecordsInEf");
        addMethod(out,"com.android.internal.telephony.IccPhoneBookInterfaceManager","updateAdnRecordsInEfByIndex");
        addMethod(out,"com.android.internal.telephony.IccPhoneBookInterfaceManager","updateAdnRecordsInEfBySearch");
        addMethod(out,"com.android.internal.telephony.IccPhoneBookInterfaceManagerProxy","getAdnRecordsInEf");
        addMethod(out,"com.android.internal.telephony.IccPhoneBookInterfaceManagerProxy","updateAdnRecordsInEfByIndex");
        addMethod(out,"com.android.internal.telephony.IccPhoneBookInterfaceManagerProxy","updateAdnRecordsInEfBySearch");
        // The same pattern of a class followed by a Proxy class repeats for the SMS interface:
        // sendData, sendMultipartText and sendText are filed once per class name, giving two sets
        // with identical contents.
        addMethod(out,"com.android.internal.telephony.IccSmsInterfaceManager","sendData");
        addMethod(out,"com.android.internal.telephony.IccSmsInterfaceManager","sendMultipartText");
        addMethod(out,"com.android.internal.telephony.IccSmsInterfaceManager","sendText");
        addMethod(out,"com.android.internal.telephony.IccSmsInterfaceManagerProxy","sendData");
        addMethod(out,"com.android.internal.telephony.IccSmsInterfaceManagerProxy","sendMultipartText");
        addMethod(out,"com.android.internal.telephony.IccSmsInterfaceManagerProxy","sendText");
        // PhoneSubInfo gathers thirteen getter names into one set. Some of these names, such as
        // getDeviceId, getLine1Number and getSubscriberId, appear again under
        // android.telephony.TelephonyManager, as separate entries in that class's set.
        addMethod(out,"com.android.internal.telephony.PhoneSubInfo","getCompleteVoiceMailNumber");
        addMethod(out,"com.android.internal.telephony.PhoneSubInfo","getDeviceId");
        addMethod(out,"com.android.internal.telephony.PhoneSubInfo","getDeviceSvn");
        addMethod(out,"com.android.internal.telephony.PhoneSubInfo","getIccSerialNumber");
        addMethod(out,"com.android.internal.telephony.PhoneSubInfo","getIsimDomain");
        addMethod(out,"com.android.internal.telephony.PhoneSubInfo","getIsimImpi");
        addMethod(out,"com.android.internal.telephony.PhoneSubInfo","getIsimImpu");
        addMethod(out,"com.android.internal.telephony.PhoneSubInfo","getLine1AlphaTag");
        addMethod(out,"com.android.internal.telephony.PhoneSubInfo","getLine1Number");
        addMethod(out,"com.android.internal.telephony.PhoneSubInfo","getMsisdn");
        addMethod(out,"com.android.internal.telephony.PhoneSubInfo","getSubscriberId");
        addMethod(out,"com.android.internal.telephony.PhoneSubInfo","getVoiceMailAlphaTag");
        addMethod(out,"com.android.internal.telephony.PhoneSubInfo","getVoiceMailNumber");
        // RuimSmsInterfaceManager in the cdma package and SimSmsInterfaceManager in the gsm
        // package share three method names. Different package prefixes make different keys, so
        // these form two separate sets.
        addMethod(out,"com.android.internal.telephony.cdma.RuimSmsInterfaceManager","copyMessageToIccEf");
        addMethod(out,"com.android.internal.telephony.cdma.RuimSmsInterfaceManager","getAllMessagesFromIccEf");
        addMethod(out,"com.android.internal.telephony.cdma.RuimSmsInterfaceManager","updateMessageOnIccEf");
        // Only the gsm class lists the cell-broadcast names. A lookup of enableCellBroadcast
        // against the cdma class therefore finds that class's set but not this name in it.
        addMethod(out,"com.android.internal.telephony.gsm.SimSmsInterfaceManager","copyMessageToIccEf");
        addMethod(out,"com.android.internal.telephony.gsm.SimSmsInterfaceManager","disableCellBroadcast");
        addMethod(out,"com.android.internal.telephony.gsm.SimSmsInterfaceManager","disableCellBroadcastRange");
        addMethod(out,"com.android.internal.telephony.gsm.SimSmsInterfaceManager","enableCellBroadcast");
        addMethod(out,"com.android.internal.telephony.gsm.SimSmsInterfaceManager","enableCellBroadcastRange");
        addMethod(out,"com.android.internal.telephony.gsm.SimSmsInterfaceManager","getAllMessagesFromIccEf");
        addMethod(out,"com.android.internal.telephony.gsm.SimSmsInterfaceManager","updateMessageOnIccEf");
        // Three nested classes of NfcService are registered here, each under its own '$' key. No
        // pair uses the bare outer name com.android.nfc.NfcService, so a lookup by that outer name
        // finds no set at all.
        addMethod(out,"com.android.nfc.NfcService$NfcAdapterExtrasService","authenticate");
        addMethod(out,"com.android.nfc.NfcService$NfcAdapterExtrasService","close");
        addMethod(out,"com.android.nfc.NfcService$NfcAdapterExtrasService","getCardEmulationRoute");
        addMethod(out,"com.android.nfc.NfcService$NfcAdapterExtrasService","open");
        addMethod(out,"com.android.nfc.NfcService$NfcAdapterExtrasService","setCardEmulationRoute");
        addMethod(out,"com.android.nfc.NfcService$NfcAdapterExtrasService","transceive");
        // transceive is listed under both NfcAdapterExtrasService above and TagService below.
        // Since the nested class name is part of the key, the two are kept apart even though they
        // share the outer class.
        addMethod(out,"com.android.nfc.NfcService$NfcAdapterService","disable");
        addMethod(out,"com.android.nfc.NfcService$NfcAdapterService","disableNdefPush");
        addMethod(out,"com.android.nfc.NfcService$NfcAdapterService","dispatch");
        addMethod(out,"com.android.nfc.NfcService$NfcAdapterService","enable");
        addMethod(out,"com.android.nfc.NfcService$NfcAdapterService","enableNdefPush");
        addMethod(out,"com.android.nfc.NfcService$NfcAdapterService","getNfcAdapterExtrasInterface");
        addMethod(out,"com.android.nfc.NfcService$NfcAdapterService","setForegroundDispatch");
        addMethod(out,"com.android.nfc.NfcService$NfcAdapterService","setNdefPushCallback");
        addMethod(out,"com.android.nfc.NfcService$NfcAdapterService","setP2pModes");
        // TagService gets its own set of names for tag connection, NDEF access and timeouts. The
        // same kinds of name appear later under the android.nfc.tech classes, each in its own set.
        addMethod(out,"com.android.nfc.NfcService$TagService","close");
        addMethod(out,"com.android.nfc.NfcService$TagService","connect");
        addMethod(out,"com.android.nfc.NfcService$TagService","formatNdef");
        addMethod(out,"com.android.nfc.NfcService$TagService","getTechList");
        addMethod(out,"com.android.nfc.NfcService$TagService","getTimeout");
        addMethod(out,"com.android.nfc.NfcService$TagService","isNdef");
        addMethod(out,"com.android.nfc.NfcService$TagService","ndefMakeReadOnly");
        addMethod(out,"com.android.nfc.NfcService$TagService","ndefRead");
        addMethod(out,"com.android.nfc.NfcService$TagService","ndefWrite");
        addMethod(out,"com.android.nfc.NfcService$TagService","reconnect");
        addMethod(out,"com.android.nfc.NfcService$TagService","rediscover");
        addMethod(out,"com.android.nfc.NfcService$TagService","resetTimeouts");
        addMethod(out,"com.android.nfc.NfcService$TagService","setTimeout");
        addMethod(out,"com.android.nfc.NfcService$TagService","transceive");
        // "call" is listed both here and under ContactsProvider2, and setRadio both here and under
        // ConnectivityService. A lookup has to supply the class name as well as the method name to
        // tell these entries apart.
        addMethod(out,"com.android.phone.PhoneInterfaceManager","answerRingingCall");
        addMethod(out,"com.android.phone.PhoneInterfaceManager","call");
        addMethod(out,"com.android.phone.PhoneInterfaceManager","cancelMissedCallsNotification");
        addMethod(out,"com.android.phone.PhoneInterfaceManager","disableApnType");
        addMethod(out,"com.android.phone.PhoneInterfaceManager","disableDataConnectivity");
        addMethod(out,"com.android.phone.PhoneInterfaceManager","disableLocationUpdates");
        addMethod(out,"com.android.phone.PhoneInterfaceManager","enableApnType");
        addMethod(out,"com.android.phone.PhoneInterfaceManager","enableDataConnectivity");
        addMethod(out,"com.android.phone.PhoneInterfaceManager","enableLocationUpdates");
        addMethod(out,"com.android.phone.PhoneInterfaceManager","endCall");
        addMethod(out,"com.android.phone.PhoneInterfaceManager","getAllCellInfo");
        addMethod(out,"com.android.phone.PhoneInterfaceManager","getCellLocation");
        addMethod(out,"com.android.phone.PhoneInterfaceManager","getNeighboringCellInfo");
        addMethod(out,"com.android.phone.PhoneInterfaceManager","handlePinMmi");
        addMethod(out,"com.android.phone.PhoneInterfaceManager","isSimPinEnabled");
        addMethod(out,"com.android.phone.PhoneInterfaceManager","setRadio");
        addMethod(out,"com.android.phone.PhoneInterfaceManager","silenceRinger");
        addMethod(out,"com.android.phone.PhoneInterfaceManager","supplyPin");
        addMethod(out,"com.android.phone.PhoneInterfaceManager","supplyPuk");
        addMethod(out,"com.android.phone.PhoneInterfaceManager","toggleRadioOnOff");
        // Provider classes start here, and each lists some of bulkInsert, delete, insert and
        // update. AbstractContactsProvider and ContactsProvider2 are separate keys. An entry on
        // one name does not extend to the other, even if one class extends the other.
        addMethod(out,"com.android.providers.contacts.AbstractContactsProvider","bulkInsert");
        addMethod(out,"com.android.providers.contacts.AbstractContactsProvider","delete");
        addMethod(out,"com.android.providers.contacts.AbstractContactsProvider","insert");
        addMethod(out,"com.android.providers.contacts.AbstractContactsProvider","update");
        // CallLogProvider lists only delete, insert and update, with no bulkInsert. A lookup of
        // bulkInsert on this class therefore finds the set but not the name.
        addMethod(out,"com.android.providers.contacts.CallLogProvider","delete");
        addMethod(out,"com.android.providers.contacts.CallLogProvider","insert");
        addMethod(out,"com.android.providers.contacts.CallLogProvider","update");
        // ContactsProvider2 adds call and getType to the usual write methods. The set is built
        // only from these six calls, so its content is exactly these names.
        addMethod(out,"com.android.providers.contacts.ContactsProvider2","bulkInsert");
        addMethod(out,"com.android.providers.contacts.ContactsProvider2","call");
        addMethod(out,"com.android.providers.contacts.ContactsProvider2","delete");
        addMethod(out,"com.android.providers.contacts.ContactsProvider2","getType");
        addMethod(out,"com.android.providers.contacts.ContactsProvider2","insert");
        addMethod(out,"com.android.providers.contacts.ContactsProvider2","update");
        // ProfileProvider contributes only openAssetFile, so its set holds one name. openFile, a
        // different string, is not part of it.
        addMethod(out,"com.android.providers.contacts.ProfileProvider","openAssetFile");
        // VoicemailContentProvider lists openFile alongside the write methods, while
        // ContactsProvider2 above does not. The rules differ class by class, as the literal pairs
        // here decide.
        addMethod(out,"com.android.providers.contacts.VoicemailContentProvider","delete");
        addMethod(out,"com.android.providers.contacts.VoicemailContentProvider","insert");
        addMethod(out,"com.android.providers.contacts.VoicemailContentProvider","openFile");
        addMethod(out,"com.android.providers.contacts.VoicemailContentProvider","update");
        // DownloadProvider and DrmProvider follow the same one-key-per-class pattern. The order of
        // these groups does not matter: the returned list takes its order from the HashMap, not
        // from the order of calls.
        addMethod(out,"com.android.providers.downloads.DownloadProvider","delete");
        addMethod(out,"com.android.providers.downloads.DownloadProvider","insert");
        addMethod(out,"com.android.providers.downloads.DownloadProvider","openFile");
        addMethod(out,"com.android.providers.downloads.DownloadProvider","update");
        addMethod(out,"com.android.providers.drm.DrmProvider","delete");
        addMethod(out,"com.android.providers.drm.DrmProvider","insert");
        addMethod(out,"com.android.providers.drm.DrmProvider","update");
        // MediaProvider contributes only openFile, so its set has a single entry.
        addMethod(out,"com.android.providers.media.MediaProvider","openFile");
        // SettingsProvider lists both openAssetFile and openFile. As separate strings they are two
        // entries in one set, and a lookup of either matches independently.
        addMethod(out,"com.android.providers.settings.SettingsProvider","bulkInsert");
        addMethod(out,"com.android.providers.settings.SettingsProvider","delete");
        addMethod(out,"com.android.providers.settings.SettingsProvider","insert");
        addMethod(out,"com.android.providers.settings.SettingsProvider","openAssetFile");
        addMethod(out,"com.android.providers.settings.SettingsProvider","openFile");
        addMethod(out,"com.android.providers.settings.SettingsProvider","update");
        // TelephonyProvider closes the provider group with the three write names.
        addMethod(out,"com.android.providers.telephony.TelephonyProvider","delete");
        addMethod(out,"com.android.providers.telephony.TelephonyProvider","insert");
        addMethod(out,"com.android.providers.telephony.TelephonyProvider","update");
        // AlarmManagerService lists setTime and setTimeZone. Later, android.app.AlarmManager lists
        // only setTimeZone, so setTime has no entry for that class.
        addMethod(out,"com.android.server.AlarmManagerService","setTime");
        addMethod(out,"com.android.server.AlarmManagerService","setTimeZone");
        // AppWidgetService has fifteen entries, all gathered into one set by the containsKey check
        // in addMethod. Several names share prefixes, such as bindAppWidgetId and
        // bindAppWidgetIdIfAllowed, but they are matched as whole strings, so one never stands for
        // the other.
        addMethod(out,"com.android.server.AppWidgetService","bindAppWidgetId");
        addMethod(out,"com.android.server.AppWidgetService","bindAppWidgetIdIfAllowed");
        addMethod(out,"com.android.server.AppWidgetService","bindRemoteViewsService");
        addMethod(out,"com.android.server.AppWidgetService","deleteAppWidgetId");
        addMethod(out,"com.android.server.AppWidgetService","getAppWidgetInfo");
        addMethod(out,"com.android.server.AppWidgetService","getAppWidgetOptions");
        addMethod(out,"com.android.server.AppWidgetService","getAppWidgetViews");
        addMethod(out,"com.android.server.AppWidgetService","hasBindAppWidgetPermission");
        addMethod(out,"com.android.server.AppWidgetService","notifyAppWidgetViewDataChanged");
        addMethod(out,"com.android.server.AppWidgetService","partiallyUpdateAppWidgetIds");
        addMethod(out,"com.android.server.AppWidgetService","setBindAppWidgetPermission");
        addMethod(out,"com.android.server.AppWidgetService","unbindRemoteViewsService");
        addMethod(out,"com.android.server.AppWidgetService","updateAppWidgetIds");
        addMethod(out,"com.android.server.AppWidgetService","updateAppWidgetOptions");
        addMethod(out,"com.android.server.AppWidgetService","updateAppWidgetProvider");
        // The nested ActiveRestoreSession class is filed before its outer BackupManagerService.
        // The two are unrelated keys, so this order makes no difference to either set or to the
        // order of the returned list.
        addMethod(out,"com.android.server.BackupManagerService$ActiveRestoreSession","getAvailableRestoreSets");
        addMethod(out,"com.android.server.BackupManagerService$ActiveRestoreSession","restoreAll");
        addMethod(out,"com.android.server.BackupManagerService$ActiveRestoreSession","restorePackage");
        addMethod(out,"com.android.server.BackupManagerService$ActiveRestoreSession","restoreSome");
        // BackupManagerService's own group starts here. Its names stay separate from the
        // ActiveRestoreSession set above even though the two key strings share a prefix.
        addMethod(out,"com.android.server.BackupManagerService","acknowledgeFullBackupOrRestore");
        addMethod(out,"com.android.server.BackupManagerService","backupNow");
        addMethod(out,"com.android.server.BackupManagerService","beginRestoreSession");
        addMethod(out,"com.android.server.BackupManagerService","clearBackupData");
        addMethod(out,"com.android.server.BackupManagerService","dataChanged");
        addMethod(out,"com.android.server.BackupManagerService","fullBackup");
        addMethod(out,"com.android.server.BackupManagerService","fullRestore");
        addMethod(out,"com.android.server.BackupManagerService","getConfigurationIntent");
        addMethod(out,"com.android.server.BackupManagerService","getCurrentTransport");
        addMethod(out,"com.android.server.BackupManagerService","getDestinationString");
        addMethod(out,"com.android.server.BackupManagerService","hasBackupPassword");
        addMethod(out,"com.android.server.BackupManagerService","isBackupEnabled");
        addMethod(out,"com.android.server.BackupManagerService","listAllTransports");
        addMethod(out,"com.android.server.BackupManagerService","selectBackupTransport");
        addMethod(out,"com.android.server.BackupManagerService","setAutoRestore");
        addMethod(out,"com.android.server.BackupManagerService","setBackupEnabled");
        addMethod(out,"com.android.server.BackupManagerService","setBackupPassword");
        addMethod(out,"com.android.server.BackupManagerService","setBackupProvisioned");
        // ConnectivityService is one of the larger groups. android.net.ConnectivityManager further
        // down lists a subset of these names, such as getActiveNetworkInfo and requestRouteToHost,
        // as its own separate set.
        addMethod(out,"com.android.server.ConnectivityService","getActiveLinkProperties");
        addMethod(out,"com.android.server.ConnectivityService","getActiveNetworkInfo");
        addMethod(out,"com.android.server.ConnectivityService","getActiveNetworkInfoForUid");
        addMethod(out,"com.android.server.ConnectivityService","getActiveNetworkQuotaInfo");
        addMethod(out,"com.android.server.ConnectivityService","getAllNetworkInfo");
        addMethod(out,"com.android.server.ConnectivityService","getAllNetworkState");
        addMethod(out,"com.android.server.ConnectivityService","getLastTetherError");
        addMethod(out,"com.android.server.ConnectivityService","getLinkProperties");
        addMethod(out,"com.android.server.ConnectivityService","getMobileDataEnabled");
        addMethod(out,"com.android.server.ConnectivityService","getNetworkInfo");
        addMethod(out,"com.android.server.ConnectivityService","getNetworkPreference");
        addMethod(out,"com.android.server.ConnectivityService","getTetherableBluetoothRegexs");
        addMethod(out,"com.android.server.ConnectivityService","getTetherableIfaces");
        addMethod(out,"com.android.server.ConnectivityService","getTetherableUsbRegexs");
        addMethod(out,"com.android.server.ConnectivityService","getTetherableWifiRegexs");
        addMethod(out,"com.android.server.ConnectivityService","getTetheredIfacePairs");
        addMethod(out,"com.android.server.ConnectivityService","getTetheredIfaces");
        addMethod(out,"com.android.server.ConnectivityService","getTetheringErroredIfaces");
        addMethod(out,"com.android.server.ConnectivityService","isActiveNetworkMetered");
        addMethod(out,"com.android.server.ConnectivityService","isNetworkSupported");
        addMethod(out,"com.android.server.ConnectivityService","isTetheringSupported");
        addMethod(out,"com.android.server.ConnectivityService","reportInetCondition");
        addMethod(out,"com.android.server.ConnectivityService","requestNetworkTransitionWakelock");
        // requestRouteToHost and requestRouteToHostAddress are two different strings, so each is
        // listed. Matching is exact, not by prefix, so the first does not cover the second.
        addMethod(out,"com.android.server.ConnectivityService","requestRouteToHost");
        addMethod(out,"com.android.server.ConnectivityService","requestRouteToHostAddress");
        addMethod(out,"com.android.server.ConnectivityService","setDataDependency");
        addMethod(out,"com.android.server.ConnectivityService","setGlobalProxy");
        addMethod(out,"com.android.server.ConnectivityService","setMobileDataEnabled");
        addMethod(out,"com.android.server.ConnectivityService","setNetworkPreference");
        addMethod(out,"com.android.server.ConnectivityService","setPolicyDataEnable");
        // setRadio and setRadios are separate entries for the same reason: only an exact string
        // match counts.
        addMethod(out,"com.android.server.ConnectivityService","setRadio");
        addMethod(out,"com.android.server.ConnectivityService","setRadios");
        addMethod(out,"com.android.server.ConnectivityService","setUsbTethering");
        addMethod(out,"com.android.server.ConnectivityService","startUsingNetworkFeature");
        addMethod(out,"com.android.server.ConnectivityService","stopUsingNetworkFeature");
        addMethod(out,"com.android.server.ConnectivityService","tether");
        addMethod(out,"com.android.server.ConnectivityService","untether");
        // DevicePolicyManagerService contributes six names, all to one set.
        addMethod(out,"com.android.server.DevicePolicyManagerService","getRemoveWarning");
        addMethod(out,"com.android.server.DevicePolicyManagerService","removeActiveAdmin");
        addMethod(out,"com.android.server.DevicePolicyManagerService","reportFailedPasswordAttempt");
        addMethod(out,"com.android.server.DevicePolicyManagerService","reportSuccessfulPasswordAttempt");
        addMethod(out,"com.android.server.DevicePolicyManagerService","setActiveAdmin");
        addMethod(out,"com.android.server.DevicePolicyManagerService","setActivePasswordState");
        // DropBoxManagerService has a single name, so its set is a one-entry set.
        addMethod(out,"com.android.server.DropBoxManagerService","getNextEntry");
        // InputMethodManagerService's five names go into one set. setInputMethod and
        // setInputMethodAndSubtype are separate strings and are matched separately.
        addMethod(out,"com.android.server.InputMethodManagerService","setInputMethod");
        addMethod(out,"com.android.server.InputMethodManagerService","setInputMethodAndSubtype");
        addMethod(out,"com.android.server.InputMethodManagerService","setInputMethodEnabled");
        addMethod(out,"com.android.server.InputMethodManagerService","switchToLastInputMethod");
        addMethod(out,"com.android.server.InputMethodManagerService","switchToNextInputMethod");
        // LocationManagerService, the com.android.server class, is a separate key from
        // android.location.LocationManager further down. Their name lists overlap but are not
        // identical: getProviderInfo and requestLocationUpdatesPI are only here.
        addMethod(out,"com.android.server.LocationManagerService","addGpsStatusListener");
        addMethod(out,"com.android.server.LocationManagerService","addProximityAlert");
        addMethod(out,"com.android.server.LocationManagerService","addTestProvider");
        addMethod(out,"com.android.server.LocationManagerService","clearTestProviderEnabled");
        addMethod(out,"com.android.server.LocationManagerService","clearTestProviderLocation");
        addMethod(out,"com.android.server.LocationManagerService","clearTestProviderStatus");
        addMethod(out,"com.android.server.LocationManagerService","getBestProvider");
        addMethod(out,"com.android.server.LocationManagerService","getLastKnownLocation");
        addMethod(out,"com.android.server.LocationManagerService","getProviderInfo");
        addMethod(out,"com.android.server.LocationManagerService","getProviders");
        addMethod(out,"com.android.server.LocationManagerService","isProviderEnabled");
        addMethod(out,"com.android.server.LocationManagerService","removeTestProvider");
        addMethod(out,"com.android.server.LocationManagerService","reportLocation");
        addMethod(out,"com.android.server.LocationManagerService","requestLocationUpdates");
        addMethod(out,"com.android.server.LocationManagerService","requestLocationUpdatesPI");
        addMethod(out,"com.android.server.LocationManagerService","sendExtraCommand");
        addMethod(out,"com.android.server.LocationManagerService","setTestProviderEnabled");
        addMethod(out,"com.android.server.LocationManagerService","setTestProviderLocation");
        addMethod(out,"com.android.server.LocationManagerService","setTestProviderStatus");
        // MountService's group includes shutdown. That name also appears under
        // NetworkManagementService and ActivityManagerService, and each copy lives in its own
        // class's set.
        addMethod(out,"com.android.server.MountService","changeEncryptionPassword");
        addMethod(out,"com.android.server.MountService","createSecureContainer");
        addMethod(out,"com.android.server.MountService","decryptStorage");
        addMethod(out,"com.android.server.MountService","destroySecureContainer");
        addMethod(out,"com.android.server.MountService","encryptStorage");
        addMethod(out,"com.android.server.MountService","finalizeSecureContainer");
        addMethod(out,"com.android.server.MountService","fixPermissionsSecureContainer");
        addMethod(out,"com.android.server.MountService","formatVolume");
        addMethod(out,"com.android.server.MountService","getEncryptionState");
        addMethod(out,"com.android.server.MountService","getSecureContainerFilesystemPath");
        addMethod(out,"com.android.server.MountService","getSecureContainerList");
        addMethod(out,"com.android.server.MountService","getSecureContainerPath");
        addMethod(out,"com.android.server.MountService","getStorageUsers");
        addMethod(out,"com.android.server.MountService","isSecureContainerMounted");
        addMethod(out,"com.android.server.MountService","mountSecureContainer");
        addMethod(out,"com.android.server.MountService","mountVolume");
        addMethod(out,"com.android.server.MountService","renameSecureContainer");
        addMethod(out,"com.android.server.MountService","setUsbMassStorageEnabled");
        addMethod(out,"com.android.server.MountService","shutdown");
        addMethod(out,"com.android.server.MountService","unmountSecureContainer");
        addMethod(out,"com.android.server.MountService","unmountVolume");
        addMethod(out,"com.android.server.MountService","verifyEncryptionPassword");
        // NetworkManagementService has the longest single group in this part of the list. All of
        // its calls are consecutive, though addMethod would merge them into one set even if they
        // were spread out, since every call for this key after the first finds the existing set.
        addMethod(out,"com.android.server.NetworkManagementService","addRoute");
        addMethod(out,"com.android.server.NetworkManagementService","addSecondaryRoute");
        addMethod(out,"com.android.server.NetworkManagementService","attachPppd");
        addMethod(out,"com.android.server.NetworkManagementService","clearInterfaceAddresses");
        addMethod(out,"com.android.server.NetworkManagementService","detachPppd");
        addMethod(out,"com.android.server.NetworkManagementService","disableIpv6");
        addMethod(out,"com.android.server.NetworkManagementService","disableNat");
        addMethod(out,"com.android.server.NetworkManagementService","enableIpv6");
        addMethod(out,"com.android.server.NetworkManagementService","enableNat");
        addMethod(out,"com.android.server.NetworkManagementService","flushDefaultDnsCache");
        addMethod(out,"com.android.server.NetworkManagementService","flushInterfaceDnsCache");
        addMethod(out,"com.android.server.NetworkManagementService","getDnsForwarders");
        addMethod(out,"com.android.server.NetworkManagementService","getInterfaceConfig");
        addMethod(out,"com.android.server.NetworkManagementService","getInterfaceRxThrottle");
        addMethod(out,"com.android.server.NetworkManagementService","getInterfaceTxThrottle");
        addMethod(out,"com.android.server.NetworkManagementService","getIpForwardingEnabled");
        addMethod(out,"com.android.server.NetworkManagementService","getNetworkStatsDetail");
        addMethod(out,"com.android.server.NetworkManagementService","getNetworkStatsSummaryDev");
        addMethod(out,"com.android.server.NetworkManagementService","getNetworkStatsSummaryXt");
        addMethod(out,"com.android.server.NetworkManagementService","getNetworkStatsTethering");
        addMethod(out,"com.android.server.NetworkManagementService","getNetworkStatsUidDetail");
        addMethod(out,"com.android.server.NetworkManagementService","getRoutes");
        addMethod(out,"com.android.server.NetworkManagementService","isBandwidthControlEnabled");
        addMethod(out,"com.android.server.NetworkManagementService","isTetheringStarted");
        addMethod(out,"com.android.server.NetworkManagementService","listInterfaces");
        addMethod(out,"com.android.server.NetworkManagementService","listTetheredInterfaces");
        addMethod(out,"com.android.server.NetworkManagementService","listTtys");
        // registerObserver here and unregisterObserver further down are separate entries. Matching
        // one does not imply anything about the other.
        addMethod(out,"com.android.server.NetworkManagementService","registerObserver");
        addMethod(out,"com.android.server.NetworkManagementService","removeInterfaceAlert");
        addMethod(out,"com.android.server.NetworkManagementService","removeInterfaceQuota");
        addMethod(out,"com.android.server.NetworkManagementService","removeRoute");
        addMethod(out,"com.android.server.NetworkManagementService","removeSecondaryRoute");
        addMethod(out,"com.android.server.NetworkManagementService","setAccessPoint");
        addMethod(out,"com.android.server.NetworkManagementService","setDefaultInterfaceForDns");
        addMethod(out,"com.android.server.NetworkManagementService","setDnsForwarders");
        addMethod(out,"com.android.server.NetworkManagementService","setDnsServersForInterface");
        addMethod(out,"com.android.server.NetworkManagementService","setGlobalAlert");
        addMethod(out,"com.android.server.NetworkManagementService","setInterfaceAlert");
        addMethod(out,"com.android.server.NetworkManagementService","setInterfaceConfig");
        addMethod(out,"com.android.server.NetworkManagementService","setInterfaceDown");
        addMethod(out,"com.android.server.NetworkManagementService","setInterfaceIpv6PrivacyExtensions");
        addMethod(out,"com.android.server.NetworkManagementService","setInterfaceQuota");
        addMethod(out,"com.android.server.NetworkManagementService","setInterfaceThrottle");
        addMethod(out,"com.android.server.NetworkManagementService","setInterfaceUp");
        addMethod(out,"com.android.server.NetworkManagementService","setIpForwardingEnabled");
        addMethod(out,"com.android.server.NetworkManagementService","setUidNetworkRules");
        // This is a second shutdown entry, in the NetworkManagementService set. It does not
        // collide with MountService's shutdown because the class name is part of the key.
        addMethod(out,"com.android.server.NetworkManagementService","shutdown");
        addMethod(out,"com.android.server.NetworkManagementService","startAccessPoint");
        addMethod(out,"com.android.server.NetworkManagementService","startTethering");
        addMethod(out,"com.android.server.NetworkManagementService","stopAccessPoint");
        addMethod(out,"com.android.server.NetworkManagementService","stopTethering");
        addMethod(out,"com.android.server.NetworkManagementService","tetherInterface");
        addMethod(out,"com.android.server.NetworkManagementService","unregisterObserver");
        addMethod(out,"com.android.server.NetworkManagementService","untetherInterface");
        addMethod(out,"com.android.server.NetworkManagementService","wifiFirmwareReload");
        // NsdService lists getMessenger, which WifiP2pService also lists. The two stay in separate
        // sets.
        addMethod(out,"com.android.server.NsdService","getMessenger");
        addMethod(out,"com.android.server.NsdService","setEnabled");
        // PowerManagerService's names go into one set. goToSleep and goToSleepWithReason are kept
        // as two separate entries.
        addMethod(out,"com.android.server.PowerManagerService","acquireWakeLock");
        addMethod(out,"com.android.server.PowerManagerService","clearUserActivityTimeout");
        addMethod(out,"com.android.server.PowerManagerService","crash");
        addMethod(out,"com.android.server.PowerManagerService","goToSleep");
        addMethod(out,"com.android.server.PowerManagerService","goToSleepWithReason");
        addMethod(out,"com.android.server.PowerManagerService","preventScreenOn");
        addMethod(out,"com.android.server.PowerManagerService","reboot");
        addMethod(out,"com.android.server.PowerManagerService","releaseWakeLock");
        addMethod(out,"com.android.server.PowerManagerService","setAttentionLight");
        addMethod(out,"com.android.server.PowerManagerService","setAutoBrightnessAdjustment");
        addMethod(out,"com.android.server.PowerManagerService","setBacklightBrightness");
        // The string is filed exactly as written. A lookup must use the identical spelling to
        // match it, because addMethod stores what it is given.
        addMethod(out,"com.android.server.PowerManagerService","setMaximumScreenOffTimeount");
        addMethod(out,"com.android.server.PowerManagerService","setPokeLock");
        addMethod(out,"com.android.server.PowerManagerService","setStayOnSetting");
        addMethod(out,"com.android.server.PowerManagerService","updateWakeLockWorkSource");
        addMethod(out,"com.android.server.PowerManagerService","userActivity");
        addMethod(out,"com.android.server.PowerManagerService","userActivityWithForce");
        // SerialService lists two names.
        addMethod(out,"com.android.server.SerialService","getSerialPorts");
        addMethod(out,"com.android.server.SerialService","openSerialPort");
        // StatusBarManagerService has its own disable entry, separate from the BluetoothService
        // and NfcAdapterService ones.
        addMethod(out,"com.android.server.StatusBarManagerService","collapse");
        addMethod(out,"com.android.server.StatusBarManagerService","disable");
        addMethod(out,"com.android.server.StatusBarManagerService","expand");
        addMethod(out,"com.android.server.StatusBarManagerService","onClearAllNotifications");
        addMethod(out,"com.android.server.StatusBarManagerService","onNotificationClear");
        addMethod(out,"com.android.server.StatusBarManagerService","onNotificationClick");
        addMethod(out,"com.android.server.StatusBarManagerService","onNotificationError");
        addMethod(out,"com.android.server.StatusBarManagerService","onPanelRevealed");
        addMethod(out,"com.android.server.StatusBarManagerService","registerStatusBar");
        addMethod(out,"com.android.server.StatusBarManagerService","removeIcon");
        addMethod(out,"com.android.server.StatusBarManagerService","setIcon");
        addMethod(out,"com.android.server.StatusBarManagerService","setIconVisibility");
        addMethod(out,"com.android.server.StatusBarManagerService","setImeWindowStatus");
        addMethod(out,"com.android.server.StatusBarManagerService","setSystemUiVisibility");
        addMethod(out,"com.android.server.StatusBarManagerService","topAppWindowChanged");
        // TelephonyRegistry lists listen and a series of notify names. listen appears again under
        // android.telephony.TelephonyManager, under that class's key.
        addMethod(out,"com.android.server.TelephonyRegistry","listen");
        addMethod(out,"com.android.server.TelephonyRegistry","notifyCallForwardingChanged");
        addMethod(out,"com.android.server.TelephonyRegistry","notifyCallState");
        addMethod(out,"com.android.server.TelephonyRegistry","notifyCellInfo");
        addMethod(out,"com.android.server.TelephonyRegistry","notifyCellLocation");
        addMethod(out,"com.android.server.TelephonyRegistry","notifyDataActivity");
        addMethod(out,"com.android.server.TelephonyRegistry","notifyDataConnection");
        addMethod(out,"com.android.server.TelephonyRegistry","notifyDataConnectionFailed");
        addMethod(out,"com.android.server.TelephonyRegistry","notifyMessageWaitingChanged");
        addMethod(out,"com.android.server.TelephonyRegistry","notifyOtaspChanged");
        addMethod(out,"com.android.server.TelephonyRegistry","notifyServiceState");
        addMethod(out,"com.android.server.TelephonyRegistry","notifySignalStrength");
        // TextServicesManagerService contributes three names to one set.
        addMethod(out,"com.android.server.TextServicesManagerService","setCurrentSpellChecker");
        addMethod(out,"com.android.server.TextServicesManagerService","setCurrentSpellCheckerSubtype");
        addMethod(out,"com.android.server.TextServicesManagerService","setSpellCheckerEnabled");
        // ThrottleService's seven names are all getters, collected into one set.
        addMethod(out,"com.android.server.ThrottleService","getByteCount");
        addMethod(out,"com.android.server.ThrottleService","getCliffLevel");
        addMethod(out,"com.android.server.ThrottleService","getCliffThreshold");
        addMethod(out,"com.android.server.ThrottleService","getHelpUri");
        addMethod(out,"com.android.server.ThrottleService","getPeriodStartTime");
        addMethod(out,"com.android.server.ThrottleService","getResetTime");
        addMethod(out,"com.android.server.ThrottleService","getThrottle");
        // UpdateLockService pairs acquireUpdateLock with releaseUpdateLock. Each is its own entry,
        // so the two are looked up independently.
        addMethod(out,"com.android.server.UpdateLockService","acquireUpdateLock");
        addMethod(out,"com.android.server.UpdateLockService","releaseUpdateLock");
        // VibratorService lists vibrate and vibratePattern as distinct names. The later
        // android.os.SystemVibrator group lists vibrate twice and cancel, under its own key.
        addMethod(out,"com.android.server.VibratorService","cancelVibrate");
        addMethod(out,"com.android.server.VibratorService","vibrate");
        addMethod(out,"com.android.server.VibratorService","vibratePattern");
        // WallpaperManagerService's setWallpaper is stored in this class's set. The many
        // setWallpaper entries under Context-like classes further down belong to their own sets.
        addMethod(out,"com.android.server.WallpaperManagerService","setDimensionHints");
        addMethod(out,"com.android.server.WallpaperManagerService","setWallpaper");
        addMethod(out,"com.android.server.WallpaperManagerService","setWallpaperComponent");
        // WifiService has many names, filed in one set. Later, android.net.wifi.WifiManager lists
        // an overlapping subset; addNetwork there has no match here, where addOrUpdateNetwork is
        // used.
        addMethod(out,"com.android.server.WifiService","acquireMulticastLock");
        addMethod(out,"com.android.server.WifiService","acquireWifiLock");
        addMethod(out,"com.android.server.WifiService","addOrUpdateNetwork");
        addMethod(out,"com.android.server.WifiService","addToBlacklist");
        addMethod(out,"com.android.server.WifiService","clearBlacklist");
        addMethod(out,"com.android.server.WifiService","disableNetwork");
        addMethod(out,"com.android.server.WifiService","disconnect");
        addMethod(out,"com.android.server.WifiService","enableNetwork");
        addMethod(out,"com.android.server.WifiService","getConfigFile");
        addMethod(out,"com.android.server.WifiService","getConfiguredNetworks");
        addMethod(out,"com.android.server.WifiService","getConnectionInfo");
        addMethod(out,"com.android.server.WifiService","getDhcpInfo");
        addMethod(out,"com.android.server.WifiService","getFrequencyBand");
        addMethod(out,"com.android.server.WifiService","getScanResults");
        addMethod(out,"com.android.server.WifiService","getWifiApConfiguration");
        addMethod(out,"com.android.server.WifiService","getWifiApEnabledState");
        addMethod(out,"com.android.server.WifiService","getWifiEnabledState");
        addMethod(out,"com.android.server.WifiService","getWifiServiceMessenger");
        addMethod(out,"com.android.server.WifiService","getWifiStateMachineMessenger");
        addMethod(out,"com.android.server.WifiService","initializeMulticastFiltering");
        addMethod(out,"com.android.server.WifiService","isMulticastEnabled");
        addMethod(out,"com.android.server.WifiService","pingSupplicant");
        addMethod(out,"com.android.server.WifiService","reassociate");
        addMethod(out,"com.android.server.WifiService","reconnect");
        addMethod(out,"com.android.server.WifiService","releaseMulticastLock");
        addMethod(out,"com.android.server.WifiService","releaseWifiLock");
        addMethod(out,"com.android.server.WifiService","removeNetwork");
        addMethod(out,"com.android.server.WifiService","saveConfiguration");
        addMethod(out,"com.android.server.WifiService","setCountryCode");
        addMethod(out,"com.android.server.WifiService","setFrequencyBand");
        addMethod(out,"com.android.server.WifiService","setWifiApConfiguration");
        addMethod(out,"com.android.server.WifiService","setWifiApEnabled");
        addMethod(out,"com.android.server.WifiService","setWifiEnabled");
        addMethod(out,"com.android.server.WifiService","startScan");
        addMethod(out,"com.android.server.WifiService","startWifi");
        addMethod(out,"com.android.server.WifiService","stopWifi");
        addMethod(out,"com.android.server.WifiService","updateWifiLockWorkSource");
        // ActivityManagerService's names go into a single set. Some, such as getRecentTasks and
        // moveTaskToFront, also appear under android.app.ActivityManager, where they are separate
        // entries.
        addMethod(out,"com.android.server.am.ActivityManagerService","activitySlept");
        addMethod(out,"com.android.server.am.ActivityManagerService","activityStopped");
        addMethod(out,"com.android.server.am.ActivityManagerService","bindBackupAgent");
        addMethod(out,"com.android.server.am.ActivityManagerService","bindService");
        addMethod(out,"com.android.server.am.ActivityManagerService","crashApplication");
        addMethod(out,"com.android.server.am.ActivityManagerService","dismissKeyguardOnNextActivity");
        addMethod(out,"com.android.server.am.ActivityManagerService","dumpHeap");
        addMethod(out,"com.android.server.am.ActivityManagerService","finishHeavyWeightApp");
        addMethod(out,"com.android.server.am.ActivityManagerService","finishReceiver");
        addMethod(out,"com.android.server.am.ActivityManagerService","forceStopPackage");
        addMethod(out,"com.android.server.am.ActivityManagerService","getContentProviderExternal");
        addMethod(out,"com.android.server.am.ActivityManagerService","getRecentTasks");
        addMethod(out,"com.android.server.am.ActivityManagerService","getTaskThumbnails");
        addMethod(out,"com.android.server.am.ActivityManagerService","getTasks");
        addMethod(out,"com.android.server.am.ActivityManagerService","goingToSleep");
        addMethod(out,"com.android.server.am.ActivityManagerService","handleApplicationCrash");
        addMethod(out,"com.android.server.am.ActivityManagerService","handleApplicationWtf");
        addMethod(out,"com.android.server.am.ActivityManagerService","killAllBackgroundProcesses");
        addMethod(out,"com.android.server.am.ActivityManagerService","killBackgroundProcesses");
        addMethod(out,"com.android.server.am.ActivityManagerService","moveActivityTaskToBack");
        addMethod(out,"com.android.server.am.ActivityManagerService","moveTaskBackwards");
        addMethod(out,"com.android.server.am.ActivityManagerService","moveTaskToBack");
        addMethod(out,"com.android.server.am.ActivityManagerService","moveTaskToFront");
        addMethod(out,"com.android.server.am.ActivityManagerService","navigateUpTo");
        addMethod(out,"com.android.server.am.ActivityManagerService","profileControl");
        addMethod(out,"com.android.server.am.ActivityManagerService","registerProcessObserver");
        addMethod(out,"com.android.server.am.ActivityManagerService","removeContentProviderExternal");
        addMethod(out,"com.android.server.am.ActivityManagerService","removeSubTask");
        addMethod(out,"com.android.server.am.ActivityManagerService","removeTask");
        addMethod(out,"com.android.server.am.ActivityManagerService","resumeAppSwitches");
        addMethod(out,"com.android.server.am.ActivityManagerService","setActivityController");
        addMethod(out,"com.android.server.am.ActivityManagerService","setAlwaysFinish");
        addMethod(out,"com.android.server.am.ActivityManagerService","setDebugApp");
        addMethod(out,"com.android.server.am.ActivityManagerService","setFrontActivityScreenCompatMode");
        addMethod(out,"com.android.server.am.ActivityManagerService","setLockScreenShown");
        addMethod(out,"com.android.server.am.ActivityManagerService","setPackageAskScreenCompat");
        addMethod(out,"com.android.server.am.ActivityManagerService","setPackageScreenCompatMode");
        addMethod(out,"com.android.server.am.ActivityManagerService","setProcessForeground");
        addMethod(out,"com.android.server.am.ActivityManagerService","setProcessLimit");
        addMethod(out,"com.android.server.am.ActivityManagerService","setRequestedOrientation");
        // This is the third shutdown entry. Because it is keyed by ActivityManagerService it stays
        // apart from the MountService and NetworkManagementService ones.
        addMethod(out,"com.android.server.am.ActivityManagerService","shutdown");
        addMethod(out,"com.android.server.am.ActivityManagerService","signalPersistentProcesses");
        // startActivities, startActivitiesInPackage, startActivity, startActivityAndWait,
        // startActivityInPackage and startActivityWithConfig are six distinct strings. Each has to
        // be listed to be matched, since no prefix matching takes place.
        addMethod(out,"com.android.server.am.ActivityManagerService","startActivities");
        addMethod(out,"com.android.server.am.ActivityManagerService","startActivitiesInPackage");
        addMethod(out,"com.android.server.am.ActivityManagerService","startActivity");
        addMethod(out,"com.android.server.am.ActivityManagerService","startActivityAndWait");
        addMethod(out,"com.android.server.am.ActivityManagerService","startActivityInPackage");
        addMethod(out,"com.android.server.am.ActivityManagerService","startActivityWithConfig");
        addMethod(out,"com.android.server.am.ActivityManagerService","startRunning");
        addMethod(out,"com.android.server.am.ActivityManagerService","stopAppSwitches");
        addMethod(out,"com.android.server.am.ActivityManagerService","switchUser");
        addMethod(out,"com.android.server.am.ActivityManagerService","unbroadcastIntent");
        addMethod(out,"com.android.server.am.ActivityManagerService","unhandledBack");
        addMethod(out,"com.android.server.am.ActivityManagerService","unregisterReceiver");
        addMethod(out,"com.android.server.am.ActivityManagerService","updateConfiguration");
        addMethod(out,"com.android.server.am.ActivityManagerService","updatePersistentConfiguration");
        addMethod(out,"com.android.server.am.ActivityManagerService","wakingUp");
        // BatteryStatsService's note* names are filed together. Each FromSource variant is a
        // separate string from its plain form, so both forms are listed.
        addMethod(out,"com.android.server.am.BatteryStatsService","getAwakeTimeBattery");
        addMethod(out,"com.android.server.am.BatteryStatsService","getAwakeTimePlugged");
        addMethod(out,"com.android.server.am.BatteryStatsService","getStatistics");
        addMethod(out,"com.android.server.am.BatteryStatsService","noteBluetoothOff");
        addMethod(out,"com.android.server.am.BatteryStatsService","noteBluetoothOn");
        addMethod(out,"com.android.server.am.BatteryStatsService","noteFullWifiLockAcquired");
        addMethod(out,"com.android.server.am.BatteryStatsService","noteFullWifiLockAcquiredFromSource");
        addMethod(out,"com.android.server.am.BatteryStatsService","noteFullWifiLockReleased");
        addMethod(out,"com.android.server.am.BatteryStatsService","noteFullWifiLockReleasedFromSource");
        addMethod(out,"com.android.server.am.BatteryStatsService","noteInputEvent");
        addMethod(out,"com.android.server.am.BatteryStatsService","noteNetworkInterfaceType");
        addMethod(out,"com.android.server.am.BatteryStatsService","notePhoneDataConnectionState");
        addMethod(out,"com.android.server.am.BatteryStatsService","notePhoneOff");
        addMethod(out,"com.android.server.am.BatteryStatsService","notePhoneOn");
        addMethod(out,"com.android.server.am.BatteryStatsService","notePhoneSignalStrength");
        // The remaining BatteryStatsService pairs continue into the same set. The spacing of the
        // arguments does not change what addMethod receives.
        addMethod(out, "com.android.server.am.BatteryStatsService", "notePhoneState");
        addMethod(out, "com.android.server.am.BatteryStatsService", "noteScanWifiLockAcquired");
        addMethod(out, "com.android.server.am.BatteryStatsService", "noteScanWifiLockAcquiredFromSource");
        addMethod(out, "com.android.server.am.BatteryStatsService", "noteScanWifiLockReleased");
        addMethod(out, "com.android.server.am.BatteryStatsService", "noteScanWifiLockReleasedFromSource");
        addMethod(out, "com.android.server.am.BatteryStatsService", "noteScreenBrightness");
        addMethod(out, "com.android.server.am.BatteryStatsService", "noteScreenOff");
        addMethod(out, "com.android.server.am.BatteryStatsService", "noteScreenOn");
        addMethod(out, "com.android.server.am.BatteryStatsService", "noteStartGps");
        addMethod(out, "com.android.server.am.BatteryStatsService", "noteStartSensor");
        addMethod(out, "com.android.server.am.BatteryStatsService", "noteStartWakelock");
        addMethod(out, "com.android.server.am.BatteryStatsService", "noteStartWakelockFromSource");
        addMethod(out, "com.android.server.am.BatteryStatsService", "noteStopGps");
        addMethod(out, "com.android.server.am.BatteryStatsService", "noteStopSensor");
        addMethod(out, "com.android.server.am.BatteryStatsService", "noteStopWakelock");
        addMethod(out, "com.android.server.am.BatteryStatsService", "noteStopWakelockFromSource");
        addMethod(out, "com.android.server.am.BatteryStatsService", "noteUserActivity");
        addMethod(out, "com.android.server.am.BatteryStatsService", "noteWifiMulticastDisabled");
        addMethod(out, "com.android.server.am.BatteryStatsService", "noteWifiMulticastDisabledFromSource");
        addMethod(out, "com.android.server.am.BatteryStatsService", "noteWifiMulticastEnabled");
        addMethod(out, "com.android.server.am.BatteryStatsService", "noteWifiMulticastEnabledFromSource");
        addMethod(out, "com.android.server.am.BatteryStatsService", "noteWifiOff");
        addMethod(out, "com.android.server.am.BatteryStatsService", "noteWifiOn");
        addMethod(out, "com.android.server.am.BatteryStatsService", "noteWifiRunning");
        addMethod(out, "com.android.server.am.BatteryStatsService", "noteWifiRunningChanged");
        addMethod(out, "com.android.server.am.BatteryStatsService", "noteWifiStopped");
        addMethod(out, "com.android.server.am.BatteryStatsService", "setBatteryState");
        // UsageStatsService contributes five names.
        addMethod(out, "com.android.server.am.UsageStatsService", "getAllPkgUsageStats");
        addMethod(out, "com.android.server.am.UsageStatsService", "getPkgUsageStats");
        addMethod(out, "com.android.server.am.UsageStatsService", "noteLaunchTime");
        addMethod(out, "com.android.server.am.UsageStatsService", "notePauseComponent");
        addMethod(out, "com.android.server.am.UsageStatsService", "noteResumeComponent");
        // InputManagerService lives in the input sub-package, so its key includes ".input."; a
        // name without that package segment would not match.
        addMethod(out, "com.android.server.input.InputManagerService", "addKeyboardLayoutForInputDevice");
        addMethod(out, "com.android.server.input.InputManagerService", "removeKeyboardLayoutForInputDevice");
        addMethod(out, "com.android.server.input.InputManagerService", "setCurrentKeyboardLayoutForInputDevice");
        addMethod(out, "com.android.server.input.InputManagerService", "tryPointerSpeed");
        // NetworkPolicyManagerService in the net sub-package gets one set. registerListener and
        // unregisterListener are separate entries.
        addMethod(out, "com.android.server.net.NetworkPolicyManagerService", "getAppPolicy");
        addMethod(out, "com.android.server.net.NetworkPolicyManagerService", "getAppsWithPolicy");
        addMethod(out, "com.android.server.net.NetworkPolicyManagerService", "getNetworkPolicies");
        addMethod(out, "com.android.server.net.NetworkPolicyManagerService", "getNetworkQuotaInfo");
        addMethod(out, "com.android.server.net.NetworkPolicyManagerService", "getRestrictBackground");
        addMethod(out, "com.android.server.net.NetworkPolicyManagerService", "isUidForeground");
        addMethod(out, "com.android.server.net.NetworkPolicyManagerService", "registerListener");
        addMethod(out, "com.android.server.net.NetworkPolicyManagerService", "setAppPolicy");
        addMethod(out, "com.android.server.net.NetworkPolicyManagerService", "setNetworkPolicies");
        addMethod(out, "com.android.server.net.NetworkPolicyManagerService", "setRestrictBackground");
        addMethod(out, "com.android.server.net.NetworkPolicyManagerService", "snoozeLimit");
        addMethod(out, "com.android.server.net.NetworkPolicyManagerService", "unregisterListener");
        // NetworkStatsService, also in the net sub-package, gets its own set.
        addMethod(out, "com.android.server.net.NetworkStatsService", "advisePersistThreshold");
        addMethod(out, "com.android.server.net.NetworkStatsService", "forceUpdate");
        addMethod(out, "com.android.server.net.NetworkStatsService", "getDataLayerSnapshotForUid");
        addMethod(out, "com.android.server.net.NetworkStatsService", "getNetworkTotalBytes");
        addMethod(out, "com.android.server.net.NetworkStatsService", "incrementOperationCount");
        addMethod(out, "com.android.server.net.NetworkStatsService", "openSession");
        addMethod(out, "com.android.server.net.NetworkStatsService", "setUidForeground");
        // PackageManagerService's names form one set. installPackage and
        // installPackageWithVerification are both listed, because an exact-string lookup treats
        // them as unrelated.
        addMethod(out, "com.android.server.pm.PackageManagerService", "addPreferredActivity");
        addMethod(out, "com.android.server.pm.PackageManagerService", "clearApplicationUserData");
        addMethod(out, "com.android.server.pm.PackageManagerService", "clearPackagePreferredActivities");
        addMethod(out, "com.android.server.pm.PackageManagerService", "deleteApplicationCacheFiles");
        addMethod(out, "com.android.server.pm.PackageManagerService", "deletePackage");
        addMethod(out, "com.android.server.pm.PackageManagerService", "freeStorage");
        addMethod(out, "com.android.server.pm.PackageManagerService", "freeStorageAndNotify");
        addMethod(out, "com.android.server.pm.PackageManagerService", "getPackageSizeInfo");
        addMethod(out, "com.android.server.pm.PackageManagerService", "getVerifierDeviceIdentity");
        addMethod(out, "com.android.server.pm.PackageManagerService", "grantPermission");
        addMethod(out, "com.android.server.pm.PackageManagerService", "installPackage");
        addMethod(out, "com.android.server.pm.PackageManagerService", "installPackageWithVerification");
        addMethod(out, "com.android.server.pm.PackageManagerService", "movePackage");
        addMethod(out, "com.android.server.pm.PackageManagerService", "replacePreferredActivity");
        addMethod(out, "com.android.server.pm.PackageManagerService", "revokePermission");
        addMethod(out, "com.android.server.pm.PackageManagerService", "setApplicationEnabledSetting");
        addMethod(out, "com.android.server.pm.PackageManagerService", "setComponentEnabledSetting");
        addMethod(out, "com.android.server.pm.PackageManagerService", "setInstallLocation");
        addMethod(out, "com.android.server.pm.PackageManagerService", "setPackageStoppedState");
        addMethod(out, "com.android.server.pm.PackageManagerService", "setPermissionEnforced");
        // SipService lists open and open3 as two names; each is matched only by its exact string.
        addMethod(out, "com.android.server.sip.SipService", "close");
        addMethod(out, "com.android.server.sip.SipService", "createSession");
        addMethod(out, "com.android.server.sip.SipService", "getListOfProfiles");
        addMethod(out, "com.android.server.sip.SipService", "getPendingSession");
        addMethod(out, "com.android.server.sip.SipService", "isOpened");
        addMethod(out, "com.android.server.sip.SipService", "isRegistered");
        addMethod(out, "com.android.server.sip.SipService", "open");
        addMethod(out, "com.android.server.sip.SipService", "open3");
        addMethod(out, "com.android.server.sip.SipService", "setRegistrationListener");
        // UsbService gathers eight names into one set.
        addMethod(out, "com.android.server.usb.UsbService", "clearDefaults");
        addMethod(out, "com.android.server.usb.UsbService", "grantAccessoryPermission");
        addMethod(out, "com.android.server.usb.UsbService", "grantDevicePermission");
        addMethod(out, "com.android.server.usb.UsbService", "hasDefaults");
        addMethod(out, "com.android.server.usb.UsbService", "setAccessoryPackage");
        addMethod(out, "com.android.server.usb.UsbService", "setCurrentFunction");
        addMethod(out, "com.android.server.usb.UsbService", "setDevicePackage");
        addMethod(out, "com.android.server.usb.UsbService", "setMassStorageBackingFile");
        // WindowManagerService's names go into one set. disableKeyguard, reenableKeyguard and
        // exitKeyguardSecurely recur under the android.app KeyguardManager classes, each under its
        // own key.
        addMethod(out, "com.android.server.wm.WindowManagerService", "addAppToken");
        addMethod(out, "com.android.server.wm.WindowManagerService", "addWindowToken");
        addMethod(out, "com.android.server.wm.WindowManagerService", "disableKeyguard");
        addMethod(out, "com.android.server.wm.WindowManagerService", "dismissKeyguard");
        addMethod(out, "com.android.server.wm.WindowManagerService", "executeAppTransition");
        addMethod(out, "com.android.server.wm.WindowManagerService", "exitKeyguardSecurely");
        addMethod(out, "com.android.server.wm.WindowManagerService", "freezeRotation");
        addMethod(out, "com.android.server.wm.WindowManagerService", "isViewServerRunning");
        addMethod(out, "com.android.server.wm.WindowManagerService", "moveAppToken");
        addMethod(out, "com.android.server.wm.WindowManagerService", "moveAppTokensToBottom");
        addMethod(out, "com.android.server.wm.WindowManagerService", "moveAppTokensToTop");
        addMethod(out, "com.android.server.wm.WindowManagerService", "pauseKeyDispatching");
        addMethod(out, "com.android.server.wm.WindowManagerService", "prepareAppTransition");
        addMethod(out, "com.android.server.wm.WindowManagerService", "reenableKeyguard");
        addMethod(out, "com.android.server.wm.WindowManagerService", "removeAppToken");
        addMethod(out, "com.android.server.wm.WindowManagerService", "removeWindowToken");
        addMethod(out, "com.android.server.wm.WindowManagerService", "resumeKeyDispatching");
        addMethod(out, "com.android.server.wm.WindowManagerService", "screenshotApplications");
        addMethod(out, "com.android.server.wm.WindowManagerService", "setAnimationScale");
        addMethod(out, "com.android.server.wm.WindowManagerService", "setAnimationScales");
        addMethod(out, "com.android.server.wm.WindowManagerService", "setAppGroupId");
        addMethod(out, "com.android.server.wm.WindowManagerService", "setAppOrientation");
        addMethod(out, "com.android.server.wm.WindowManagerService", "setAppStartingWindow");
        addMethod(out, "com.android.server.wm.WindowManagerService", "setAppVisibility");
        addMethod(out, "com.android.server.wm.WindowManagerService", "setAppWillBeHidden");
        addMethod(out, "com.android.server.wm.WindowManagerService", "setEventDispatching");
        addMethod(out, "com.android.server.wm.WindowManagerService", "setFocusedApp");
        addMethod(out, "com.android.server.wm.WindowManagerService", "setNewConfiguration");
        addMethod(out, "com.android.server.wm.WindowManagerService", "startAppFreezingScreen");
        addMethod(out, "com.android.server.wm.WindowManagerService", "startViewServer");
        addMethod(out, "com.android.server.wm.WindowManagerService", "statusBarVisibilityChanged");
        addMethod(out, "com.android.server.wm.WindowManagerService", "stopAppFreezingScreen");
        addMethod(out, "com.android.server.wm.WindowManagerService", "stopViewServer");
        addMethod(out, "com.android.server.wm.WindowManagerService", "thawRotation");
        addMethod(out, "com.android.server.wm.WindowManagerService", "updateOrientationFromAppTokens");
        // StubFmService names come in pairs such as rxGetBand and rxGetBand_nb. The suffix makes
        // them different strings, so each form is listed, and a lookup of one never matches the
        // other.
        addMethod(out, "com.ti.server.StubFmService", "resumeFm");
        addMethod(out, "com.ti.server.StubFmService", "rxChangeAudioTarget");
        addMethod(out, "com.ti.server.StubFmService", "rxChangeDigitalTargetConfiguration");
        addMethod(out, "com.ti.server.StubFmService", "rxCompleteScan_nb");
        addMethod(out, "com.ti.server.StubFmService", "rxDisable");
        addMethod(out, "com.ti.server.StubFmService", "rxDisableAudioRouting");
        addMethod(out, "com.ti.server.StubFmService", "rxDisableRds");
        addMethod(out, "com.ti.server.StubFmService", "rxDisableRds_nb");
        addMethod(out, "com.ti.server.StubFmService", "rxEnable");
        addMethod(out, "com.ti.server.StubFmService", "rxEnableAudioRouting");
        addMethod(out, "com.ti.server.StubFmService", "rxEnableRds");
        addMethod(out, "com.ti.server.StubFmService", "rxEnableRds_nb");
        addMethod(out, "com.ti.server.StubFmService", "rxGetBand");
        addMethod(out, "com.ti.server.StubFmService", "rxGetBand_nb");
        addMethod(out, "com.ti.server.StubFmService", "rxGetChannelSpacing");
        addMethod(out, "com.ti.server.StubFmService", "rxGetChannelSpacing_nb");
        addMethod(out, "com.ti.server.StubFmService", "rxGetCompleteScanProgress");
        addMethod(out, "com.ti.server.StubFmService", "rxGetCompleteScanProgress_nb");
        addMethod(out, "com.ti.server.StubFmService", "rxGetDeEmphasisFilter");
        addMethod(out, "com.ti.server.StubFmService", "rxGetDeEmphasisFilter_nb");
        addMethod(out, "com.ti.server.StubFmService", "rxGetFMState");
        addMethod(out, "com.ti.server.StubFmService", "rxGetFwVersion");
        addMethod(out, "com.ti.server.StubFmService", "rxGetMonoStereoMode");
        addMethod(out, "com.ti.server.StubFmService", "rxGetMonoStereoMode_nb");
        addMethod(out, "com.ti.server.StubFmService", "rxGetMuteMode");
        addMethod(out, "com.ti.server.StubFmService", "rxGetMuteMode_nb");
        addMethod(out, "com.ti.server.StubFmService", "rxGetRdsAfSwitchMode");
        addMethod(out, "com.ti.server.StubFmService", "rxGetRdsAfSwitchMode_nb");
        addMethod(out, "com.ti.server.StubFmService", "rxGetRdsGroupMask");
        addMethod(out, "com.ti.server.StubFmService", "rxGetRdsGroupMask_nb");
        addMethod(out, "com.ti.server.StubFmService", "rxGetRdsSystem");
        addMethod(out, "com.ti.server.StubFmService", "rxGetRdsSystem_nb");
        addMethod(out, "com.ti.server.StubFmService", "rxGetRfDependentMuteMode");
        addMethod(out, "com.ti.server.StubFmService", "rxGetRfDependentMuteMode_nb");
        addMethod(out, "com.ti.server.StubFmService", "rxGetRssi");
        addMethod(out, "com.ti.server.StubFmService", "rxGetRssiThreshold");
        addMethod(out, "com.ti.server.StubFmService", "rxGetRssiThreshold_nb");
        addMethod(out, "com.ti.server.StubFmService", "rxGetRssi_nb");
        addMethod(out, "com.ti.server.StubFmService", "rxGetTunedFrequency");
        addMethod(out, "com.ti.server.StubFmService", "rxGetTunedFrequency_nb");
        addMethod(out, "com.ti.server.StubFmService", "rxGetVolume");
        addMethod(out, "com.ti.server.StubFmService", "rxGetVolume_nb");
        addMethod(out, "com.ti.server.StubFmService", "rxIsEnabled");
        addMethod(out, "com.ti.server.StubFmService", "rxIsFMPaused");
        addMethod(out, "com.ti.server.StubFmService", "rxIsValidChannel");
        // Some names appear only with the _nb suffix, for example rxSeek_nb and rxTune_nb. A
        // lookup of rxSeek or rxTune without the suffix finds the class's set but not the name.
        addMethod(out, "com.ti.server.StubFmService", "rxSeek_nb");
        addMethod(out, "com.ti.server.StubFmService", "rxSetBand");
        addMethod(out, "com.ti.server.StubFmService", "rxSetBand_nb");
        addMethod(out, "com.ti.server.StubFmService", "rxSetChannelSpacing");
        addMethod(out, "com.ti.server.StubFmService", "rxSetChannelSpacing_nb");
        addMethod(out, "com.ti.server.StubFmService", "rxSetDeEmphasisFilter");
        addMethod(out, "com.ti.server.StubFmService", "rxSetDeEmphasisFilter_nb");
        addMethod(out, "com.ti.server.StubFmService", "rxSetMonoStereoMode");
        addMethod(out, "com.ti.server.StubFmService", "rxSetMonoStereoMode_nb");
        addMethod(out, "com.ti.server.StubFmService", "rxSetMuteMode");
        addMethod(out, "com.ti.server.StubFmService", "rxSetMuteMode_nb");
        addMethod(out, "com.ti.server.StubFmService", "rxSetRdsAfSwitchMode");
        addMethod(out, "com.ti.server.StubFmService", "rxSetRdsAfSwitchMode_nb");
        addMethod(out, "com.ti.server.StubFmService", "rxSetRdsGroupMask");
        addMethod(out, "com.ti.server.StubFmService", "rxSetRdsGroupMask_nb");
        addMethod(out, "com.ti.server.StubFmService", "rxSetRdsSystem");
        addMethod(out, "com.ti.server.StubFmService", "rxSetRdsSystem_nb");
        addMethod(out, "com.ti.server.StubFmService", "rxSetRfDependentMuteMode");
        addMethod(out, "com.ti.server.StubFmService", "rxSetRfDependentMuteMode_nb");
        addMethod(out, "com.ti.server.StubFmService", "rxSetRssiThreshold");
        addMethod(out, "com.ti.server.StubFmService", "rxSetRssiThreshold_nb");
        addMethod(out, "com.ti.server.StubFmService", "rxSetVolume");
        addMethod(out, "com.ti.server.StubFmService", "rxStopCompleteScan");
        addMethod(out, "com.ti.server.StubFmService", "rxStopCompleteScan_nb");
        addMethod(out, "com.ti.server.StubFmService", "rxStopSeek");
        addMethod(out, "com.ti.server.StubFmService", "rxStopSeek_nb");
        addMethod(out, "com.ti.server.StubFmService", "rxTune_nb");
        // The tx names continue into the same StubFmService set.
        addMethod(out, "com.ti.server.StubFmService", "txChangeAudioSource");
        addMethod(out, "com.ti.server.StubFmService", "txChangeDigitalSourceConfiguration");
        addMethod(out, "com.ti.server.StubFmService", "txDisable");
        addMethod(out, "com.ti.server.StubFmService", "txDisableRds");
        addMethod(out, "com.ti.server.StubFmService", "txEnable");
        addMethod(out, "com.ti.server.StubFmService", "txEnableRds");
        addMethod(out, "com.ti.server.StubFmService", "txGetFMState");
        addMethod(out, "com.ti.server.StubFmService", "txSetMonoStereoMode");
        addMethod(out, "com.ti.server.StubFmService", "txSetMuteMode");
        addMethod(out, "com.ti.server.StubFmService", "txSetPowerLevel");
        addMethod(out, "com.ti.server.StubFmService", "txSetPreEmphasisFilter");
        addMethod(out, "com.ti.server.StubFmService", "txSetRdsAfCode");
        addMethod(out, "com.ti.server.StubFmService", "txSetRdsECC");
        addMethod(out, "com.ti.server.StubFmService", "txSetRdsMusicSpeechFlag");
        addMethod(out, "com.ti.server.StubFmService", "txSetRdsPiCode");
        addMethod(out, "com.ti.server.StubFmService", "txSetRdsPsDisplayMode");
        addMethod(out, "com.ti.server.StubFmService", "txSetRdsPsScrollSpeed");
        addMethod(out, "com.ti.server.StubFmService", "txSetRdsPtyCode");
        addMethod(out, "com.ti.server.StubFmService", "txSetRdsTextPsMsg");
        addMethod(out, "com.ti.server.StubFmService", "txSetRdsTextRepertoire");
        addMethod(out, "com.ti.server.StubFmService", "txSetRdsTextRtMsg");
        addMethod(out, "com.ti.server.StubFmService", "txSetRdsTrafficCodes");
        addMethod(out, "com.ti.server.StubFmService", "txSetRdsTransmissionMode");
        addMethod(out, "com.ti.server.StubFmService", "txSetRdsTransmittedGroupsMask");
        addMethod(out, "com.ti.server.StubFmService", "txStartTransmission");
        addMethod(out, "com.ti.server.StubFmService", "txStopTransmission");
        addMethod(out, "com.ti.server.StubFmService", "txTune");
        addMethod(out, "com.ti.server.StubFmService", "txWriteRdsRawData");
        // The list moves here to public android.* classes, and the same five names recur for each
        // Context-like class. Each class needs its own lines because a set is found only by the
        // exact class name, with no following of the class hierarchy.
        addMethod(out,"android.accounts.AccountAuthenticatorActivity","clearWallpaper");
        addMethod(out,"android.accounts.AccountAuthenticatorActivity","removeStickyBroadcast");
        addMethod(out,"android.accounts.AccountAuthenticatorActivity","setWallpaper");
        // The repeat of setWallpaper goes to the same set as the line above, since the key exists
        // by then. What the second add of an identical name does is up to ApiMethodSet.add. A name
        // given twice cannot tell overloads apart, since only the name is passed.
        addMethod(out,"android.accounts.AccountAuthenticatorActivity","setWallpaper");
        addMethod(out,"android.accounts.AccountAuthenticatorActivity","unregisterReceiver");
        // AccountManager's names form one set, separate from AccountManagerService above.
        // addAccountExplicitly and getAccountsByType appear only here.
        addMethod(out,"android.accounts.AccountManager","addAccountExplicitly");
        addMethod(out,"android.accounts.AccountManager","addOnAccountsUpdatedListener");
        addMethod(out,"android.accounts.AccountManager","clearPassword");
        addMethod(out,"android.accounts.AccountManager","getAccounts");
        addMethod(out,"android.accounts.AccountManager","getAccountsByType");
        addMethod(out,"android.accounts.AccountManager","getPassword");
        addMethod(out,"android.accounts.AccountManager","getUserData");
        addMethod(out,"android.accounts.AccountManager","invalidateAuthToken");
        addMethod(out,"android.accounts.AccountManager","peekAuthToken");
        addMethod(out,"android.accounts.AccountManager","removeOnAccountsUpdatedListener");
        addMethod(out,"android.accounts.AccountManager","setAuthToken");
        addMethod(out,"android.accounts.AccountManager","setPassword");
        addMethod(out,"android.accounts.AccountManager","setUserData");
        // Activity gets more names than the other Context-like classes, adding navigation and menu
        // names such as onNavigateUp and onMenuItemSelected to the shared five.
        addMethod(out,"android.app.Activity","clearWallpaper");
        addMethod(out,"android.app.Activity","moveTaskToBack");
        addMethod(out,"android.app.Activity","navigateUpTo");
        addMethod(out,"android.app.Activity","navigateUpToFromChild");
        addMethod(out,"android.app.Activity","onMenuItemSelected");
        addMethod(out,"android.app.Activity","onNavigateUp");
        addMethod(out,"android.app.Activity","onNavigateUpFromChild");
        addMethod(out,"android.app.Activity","removeStickyBroadcast");
        addMethod(out,"android.app.Activity","setRequestedOrientation");
        addMethod(out,"android.app.Activity","setWallpaper");
        // A second setWallpaper for Activity, filed into the same set as the one just above.
        addMethod(out,"android.app.Activity","setWallpaper");
        addMethod(out,"android.app.Activity","unregisterReceiver");
        // ActivityGroup repeats the shared five names under its own key. Having an Activity entry
        // does not give this class one.
        addMethod(out,"android.app.ActivityGroup","clearWallpaper");
        addMethod(out,"android.app.ActivityGroup","removeStickyBroadcast");
        addMethod(out,"android.app.ActivityGroup","setWallpaper");
        addMethod(out,"android.app.ActivityGroup","setWallpaper");
        addMethod(out,"android.app.ActivityGroup","unregisterReceiver");
        // ActivityManager's names go into one set. moveTaskToFront is passed twice and both calls
        // reach the same set.
        addMethod(out,"android.app.ActivityManager","getRecentTasks");
        addMethod(out,"android.app.ActivityManager","getRunningTasks");
        addMethod(out,"android.app.ActivityManager","killBackgroundProcesses");
        addMethod(out,"android.app.ActivityManager","moveTaskToFront");
        addMethod(out,"android.app.ActivityManager","moveTaskToFront");
        addMethod(out,"android.app.ActivityManager","restartPackage");
        // android.app.AlarmManager lists setTimeZone only.
        addMethod(out,"android.app.AlarmManager","setTimeZone");
        // AliasActivity repeats the shared five names under its own key.
        addMethod(out,"android.app.AliasActivity","clearWallpaper");
        addMethod(out,"android.app.AliasActivity","removeStickyBroadcast");
        addMethod(out,"android.app.AliasActivity","setWallpaper");
        addMethod(out,"android.app.AliasActivity","setWallpaper");
        addMethod(out,"android.app.AliasActivity","unregisterReceiver");
        // Application repeats the shared five names under its own key.
        addMethod(out,"android.app.Application","clearWallpaper");
        addMethod(out,"android.app.Application","removeStickyBroadcast");
        addMethod(out,"android.app.Application","setWallpaper");
        addMethod(out,"android.app.Application","setWallpaper");
        addMethod(out,"android.app.Application","unregisterReceiver");
        // ExpandableListActivity repeats the shared five names under its own key.
        addMethod(out,"android.app.ExpandableListActivity","clearWallpaper");
        addMethod(out,"android.app.ExpandableListActivity","removeStickyBroadcast");
        addMethod(out,"android.app.ExpandableListActivity","setWallpaper");
        addMethod(out,"android.app.ExpandableListActivity","setWallpaper");
        addMethod(out,"android.app.ExpandableListActivity","unregisterReceiver");
        // KeyguardManager$KeyguardLock is a nested class key, separate from KeyguardManager on the
        // next group's line. disableKeyguard and reenableKeyguard are in the nested set and
        // exitKeyguardSecurely in the outer one.
        addMethod(out,"android.app.KeyguardManager$KeyguardLock","disableKeyguard");
        addMethod(out,"android.app.KeyguardManager$KeyguardLock","reenableKeyguard");
        addMethod(out,"android.app.KeyguardManager","exitKeyguardSecurely");
        // ListActivity, NativeActivity and TabActivity each repeat the shared five names under
        // their own keys.
        addMethod(out,"android.app.ListActivity","clearWallpaper");
        addMethod(out,"android.app.ListActivity","removeStickyBroadcast");
        addMethod(out,"android.app.ListActivity","setWallpaper");
        addMethod(out,"android.app.ListActivity","setWallpaper");
        addMethod(out,"android.app.ListActivity","unregisterReceiver");
        addMethod(out,"android.app.NativeActivity","clearWallpaper");
        addMethod(out,"android.app.NativeActivity","removeStickyBroadcast");
        addMethod(out,"android.app.NativeActivity","setWallpaper");
        addMethod(out,"android.app.NativeActivity","setWallpaper");
        addMethod(out,"android.app.NativeActivity","unregisterReceiver");
        addMethod(out,"android.app.TabActivity","clearWallpaper");
        addMethod(out,"android.app.TabActivity","removeStickyBroadcast");
        addMethod(out,"android.app.TabActivity","setWallpaper");
        addMethod(out,"android.app.TabActivity","setWallpaper");
        addMethod(out,"android.app.TabActivity","unregisterReceiver");
        // WallpaperManager lists clear, setBitmap, setResource, setStream and
        // suggestDesiredDimensions, none of which is setWallpaper. Each is a separate entry.
        addMethod(out,"android.app.WallpaperManager","clear");
        addMethod(out,"android.app.WallpaperManager","setBitmap");
        addMethod(out,"android.app.WallpaperManager","setResource");
        addMethod(out,"android.app.WallpaperManager","setStream");
        addMethod(out,"android.app.WallpaperManager","suggestDesiredDimensions");
        // BackupAgentHelper repeats the shared five names under its own key.
        addMethod(out,"android.app.backup.BackupAgentHelper","clearWallpaper");
        addMethod(out,"android.app.backup.BackupAgentHelper","removeStickyBroadcast");
        addMethod(out,"android.app.backup.BackupAgentHelper","setWallpaper");
        addMethod(out,"android.app.backup.BackupAgentHelper","setWallpaper");
        addMethod(out,"android.app.backup.BackupAgentHelper","unregisterReceiver");
        // BluetoothA2dp's four names duplicate a subset of BluetoothA2dpService's, but they form a
        // separate set under this key.
        addMethod(out,"android.bluetooth.BluetoothA2dp","getConnectedDevices");
        addMethod(out,"android.bluetooth.BluetoothA2dp","getConnectionState");
        addMethod(out,"android.bluetooth.BluetoothA2dp","getDevicesMatchingConnectionStates");
        addMethod(out,"android.bluetooth.BluetoothA2dp","isA2dpPlaying");
        // BluetoothAdapter lists names such as getBondedDevices and getState that differ from
        // BluetoothService's listBonds and getBluetoothState. Each string matches only itself.
        addMethod(out,"android.bluetooth.BluetoothAdapter","cancelDiscovery");
        addMethod(out,"android.bluetooth.BluetoothAdapter","disable");
        addMethod(out,"android.bluetooth.BluetoothAdapter","enable");
        addMethod(out,"android.bluetooth.BluetoothAdapter","getAddress");
        addMethod(out,"android.bluetooth.BluetoothAdapter","getBondedDevices");
        addMethod(out,"android.bluetooth.BluetoothAdapter","getName");
        addMethod(out,"android.bluetooth.BluetoothAdapter","getProfileConnectionState");
        addMethod(out,"android.bluetooth.BluetoothAdapter","getScanMode");
        addMethod(out,"android.bluetooth.BluetoothAdapter","getState");
        addMethod(out,"android.bluetooth.BluetoothAdapter","isDiscovering");
        addMethod(out,"android.bluetooth.BluetoothAdapter","isEnabled");
        addMethod(out,"android.bluetooth.BluetoothAdapter","listenUsingInsecureRfcommWithServiceRecord");
        addMethod(out,"android.bluetooth.BluetoothAdapter","listenUsingRfcommWithServiceRecord");
        addMethod(out,"android.bluetooth.BluetoothAdapter","setName");
        addMethod(out,"android.bluetooth.BluetoothAdapter","startDiscovery");
        // BluetoothDevice lists five names, including getName, which is also listed under
        // BluetoothAdapter and BluetoothService.
        addMethod(out,"android.bluetooth.BluetoothDevice","fetchUuidsWithSdp");
        addMethod(out,"android.bluetooth.BluetoothDevice","getBluetoothClass");
        addMethod(out,"android.bluetooth.BluetoothDevice","getBondState");
        addMethod(out,"android.bluetooth.BluetoothDevice","getName");
        addMethod(out,"android.bluetooth.BluetoothDevice","getUuids");
        // BluetoothHeadset contributes six names to its own set.
        addMethod(out,"android.bluetooth.BluetoothHeadset","getConnectedDevices");
        addMethod(out,"android.bluetooth.BluetoothHeadset","getConnectionState");
        addMethod(out,"android.bluetooth.BluetoothHeadset","getDevicesMatchingConnectionStates");
        addMethod(out,"android.bluetooth.BluetoothHeadset","isAudioConnected");
        addMethod(out,"android.bluetooth.BluetoothHeadset","startVoiceRecognition");
        addMethod(out,"android.bluetooth.BluetoothHeadset","stopVoiceRecognition");
        // BluetoothHealth's set includes connectChannelToSource, disconnectChannel and
        // getMainChannelFd, which also appear under BluetoothService.
        addMethod(out,"android.bluetooth.BluetoothHealth","connectChannelToSource");
        addMethod(out,"android.bluetooth.BluetoothHealth","disconnectChannel");
        addMethod(out,"android.bluetooth.BluetoothHealth","getConnectedDevices");
        addMethod(out,"android.bluetooth.BluetoothHealth","getConnectionState");
        addMethod(out,"android.bluetooth.BluetoothHealth","getDevicesMatchingConnectionStates");
        addMethod(out,"android.bluetooth.BluetoothHealth","getMainChannelFd");
        addMethod(out,"android.bluetooth.BluetoothHealth","registerSinkAppConfiguration");
        addMethod(out,"android.bluetooth.BluetoothHealth","unregisterAppConfiguration");
        // BluetoothSocket is a one-name set holding connect.
        addMethod(out,"android.bluetooth.BluetoothSocket","connect");
        // BroadcastReceiver$PendingResult is keyed by its nested '$' form and holds only finish.
        addMethod(out,"android.content.BroadcastReceiver$PendingResult","finish");
        // ContextWrapper and MutableContextWrapper each repeat the shared five names under their
        // own keys.
        addMethod(out,"android.content.ContextWrapper","clearWallpaper");
        addMethod(out,"android.content.ContextWrapper","removeStickyBroadcast");
        addMethod(out,"android.content.ContextWrapper","setWallpaper");
        addMethod(out,"android.content.ContextWrapper","setWallpaper");
        addMethod(out,"android.content.ContextWrapper","unregisterReceiver");
        addMethod(out,"android.content.MutableContextWrapper","clearWallpaper");
        addMethod(out,"android.content.MutableContextWrapper","removeStickyBroadcast");
        addMethod(out,"android.content.MutableContextWrapper","setWallpaper");
        addMethod(out,"android.content.MutableContextWrapper","setWallpaper");
        addMethod(out,"android.content.MutableContextWrapper","unregisterReceiver");
        // InputMethodService repeats the shared five names under its own key.
        addMethod(out,"android.inputmethodservice.InputMethodService","clearWallpaper");
        addMethod(out,"android.inputmethodservice.InputMethodService","removeStickyBroadcast");
        addMethod(out,"android.inputmethodservice.InputMethodService","setWallpaper");
        addMethod(out,"android.inputmethodservice.InputMethodService","setWallpaper");
        addMethod(out,"android.inputmethodservice.InputMethodService","unregisterReceiver");
        // LocationManager's group passes requestLocationUpdates five times and requestSingleUpdate
        // four times. Only the name travels to addMethod, so every call for one name lands in the
        // same set with the same string. One stored name then stands for every overload of that
        // method.
        addMethod(out,"android.location.LocationManager","addGpsStatusListener");
        addMethod(out,"android.location.LocationManager","addNmeaListener");
        addMethod(out,"android.location.LocationManager","addProximityAlert");
        addMethod(out,"android.location.LocationManager","addTestProvider");
        addMethod(out,"android.location.LocationManager","clearTestProviderEnabled");
        addMethod(out,"android.location.LocationManager","clearTestProviderLocation");
        addMethod(out,"android.location.LocationManager","clearTestProviderStatus");
        addMethod(out,"android.location.LocationManager","getBestProvider");
        addMethod(out,"android.location.LocationManager","getLastKnownLocation");
        addMethod(out,"android.location.LocationManager","getProvider");
        addMethod(out,"android.location.LocationManager","getProviders");
        // A second getProviders, filed into the same LocationManager set.
        addMethod(out,"android.location.LocationManager","getProviders");
        addMethod(out,"android.location.LocationManager","isProviderEnabled");
        addMethod(out,"android.location.LocationManager","removeTestProvider");
        addMethod(out,"android.location.LocationManager","requestLocationUpdates");
        addMethod(out,"android.location.LocationManager","requestLocationUpdates");
        addMethod(out,"android.location.LocationManager","requestLocationUpdates");
        addMethod(out,"android.location.LocationManager","requestLocationUpdates");
        addMethod(out,"android.location.LocationManager","requestLocationUpdates");
        addMethod(out,"android.location.LocationManager","requestSingleUpdate");
        addMethod(out,"android.location.LocationManager","requestSingleUpdate");
        addMethod(out,"android.location.LocationManager","requestSingleUpdate");
        addMethod(out,"android.location.LocationManager","requestSingleUpdate");
        addMethod(out,"android.location.LocationManager","sendExtraCommand");
        addMethod(out,"android.location.LocationManager","setTestProviderEnabled");
        addMethod(out,"android.location.LocationManager","setTestProviderLocation");
        addMethod(out,"android.location.LocationManager","setTestProviderStatus");
        // AsyncPlayer lists play and stop.
        addMethod(out,"android.media.AsyncPlayer","play");
        addMethod(out,"android.media.AsyncPlayer","stop");
        // AudioManager's five names go under their own key, separate from AudioService's
        // overlapping entries.
        addMethod(out,"android.media.AudioManager","setBluetoothScoOn");
        addMethod(out,"android.media.AudioManager","setMode");
        addMethod(out,"android.media.AudioManager","setSpeakerphoneOn");
        addMethod(out,"android.media.AudioManager","startBluetoothSco");
        addMethod(out,"android.media.AudioManager","stopBluetoothSco");
        // MediaPlayer's six playback names form one set.
        addMethod(out,"android.media.MediaPlayer","pause");
        addMethod(out,"android.media.MediaPlayer","release");
        addMethod(out,"android.media.MediaPlayer","reset");
        addMethod(out,"android.media.MediaPlayer","setWakeMode");
        addMethod(out,"android.media.MediaPlayer","start");
        addMethod(out,"android.media.MediaPlayer","stop");
        // Ringtone lists play, setStreamType and stop. AsyncPlayer also has play and stop, but
        // under its own key.
        addMethod(out,"android.media.Ringtone","play");
        addMethod(out,"android.media.Ringtone","setStreamType");
        addMethod(out,"android.media.Ringtone","stop");
        // getRingtone is passed twice for RingtoneManager and both calls reach the same set.
        addMethod(out,"android.media.RingtoneManager","getRingtone");
        addMethod(out,"android.media.RingtoneManager","getRingtone");
        addMethod(out,"android.media.RingtoneManager","stopPreviousRingtone");
        // ConnectivityManager's nine names are a subset of ConnectivityService's, filed into a
        // separate set.
        addMethod(out,"android.net.ConnectivityManager","getActiveNetworkInfo");
        addMethod(out,"android.net.ConnectivityManager","getAllNetworkInfo");
        addMethod(out,"android.net.ConnectivityManager","getNetworkInfo");
        addMethod(out,"android.net.ConnectivityManager","getNetworkPreference");
        addMethod(out,"android.net.ConnectivityManager","isActiveNetworkMetered");
        addMethod(out,"android.net.ConnectivityManager","requestRouteToHost");
        addMethod(out,"android.net.ConnectivityManager","setNetworkPreference");
        addMethod(out,"android.net.ConnectivityManager","startUsingNetworkFeature");
        addMethod(out,"android.net.ConnectivityManager","stopUsingNetworkFeature");
        // VpnService repeats the shared five names under its own key.
        addMethod(out,"android.net.VpnService","clearWallpaper");
        addMethod(out,"android.net.VpnService","removeStickyBroadcast");
        addMethod(out,"android.net.VpnService","setWallpaper");
        addMethod(out,"android.net.VpnService","setWallpaper");
        addMethod(out,"android.net.VpnService","unregisterReceiver");
        // SipAudioCall contributes four names. close also appears under SipManager and SipService,
        // in separate sets.
        addMethod(out,"android.net.sip.SipAudioCall","close");
        addMethod(out,"android.net.sip.SipAudioCall","endCall");
        addMethod(out,"android.net.sip.SipAudioCall","setSpeakerMode");
        addMethod(out,"android.net.sip.SipAudioCall","startAudio");
        // SipManager lists makeAudioCall twice and open twice. Each pair reaches the same set with
        // the same string.
        addMethod(out,"android.net.sip.SipManager","close");
        addMethod(out,"android.net.sip.SipManager","createSipSession");
        addMethod(out,"android.net.sip.SipManager","getSessionFor");
        addMethod(out,"android.net.sip.SipManager","isOpened");
        addMethod(out,"android.net.sip.SipManager","isRegistered");
        addMethod(out,"android.net.sip.SipManager","makeAudioCall");
        addMethod(out,"android.net.sip.SipManager","makeAudioCall");
        addMethod(out,"android.net.sip.SipManager","open");
        addMethod(out,"android.net.sip.SipManager","open");
        addMethod(out,"android.net.sip.SipManager","register");
        addMethod(out,"android.net.sip.SipManager","setRegistrationListener");
        addMethod(out,"android.net.sip.SipManager","takeAudioCall");
        addMethod(out,"android.net.sip.SipManager","unregister");
        // MulticastLock and WifiLock are two nested classes of WifiManager, and both list acquire
        // and release. The nested key keeps the two sets apart.
        addMethod(out,"android.net.wifi.WifiManager$MulticastLock","acquire");
        addMethod(out,"android.net.wifi.WifiManager$MulticastLock","release");
        addMethod(out,"android.net.wifi.WifiManager$WifiLock","acquire");
        addMethod(out,"android.net.wifi.WifiManager$WifiLock","release");
        // WifiManager's own set holds the network-management names. updateNetwork is listed here,
        // while the service group uses addOrUpdateNetwork.
        addMethod(out,"android.net.wifi.WifiManager","addNetwork");
        addMethod(out,"android.net.wifi.WifiManager","disableNetwork");
        addMethod(out,"android.net.wifi.WifiManager","disconnect");
        addMethod(out,"android.net.wifi.WifiManager","enableNetwork");
        addMethod(out,"android.net.wifi.WifiManager","getConfiguredNetworks");
        addMethod(out,"android.net.wifi.WifiManager","getConnectionInfo");
        addMethod(out,"android.net.wifi.WifiManager","getDhcpInfo");
        addMethod(out,"android.net.wifi.WifiManager","getScanResults");
        addMethod(out,"android.net.wifi.WifiManager","getWifiState");
        addMethod(out,"android.net.wifi.WifiManager","isWifiEnabled");
        addMethod(out,"android.net.wifi.WifiManager","pingSupplicant");
        addMethod(out,"android.net.wifi.WifiManager","reassociate");
        addMethod(out,"android.net.wifi.WifiManager","reconnect");
        addMethod(out,"android.net.wifi.WifiManager","removeNetwork");
        addMethod(out,"android.net.wifi.WifiManager","saveConfiguration");
        addMethod(out,"android.net.wifi.WifiManager","setWifiEnabled");
        addMethod(out,"android.net.wifi.WifiManager","startScan");
        addMethod(out,"android.net.wifi.WifiManager","updateNetwork");
        // WifiP2pManager is a one-name set holding initialize.
        addMethod(out,"android.net.wifi.p2p.WifiP2pManager","initialize");
        // NfcAdapter lists foreground-dispatch and push callback names. The Beam and Ndef push
        // setters are each separate entries.
        addMethod(out,"android.nfc.NfcAdapter","disableForegroundDispatch");
        addMethod(out,"android.nfc.NfcAdapter","disableForegroundNdefPush");
        addMethod(out,"android.nfc.NfcAdapter","enableForegroundDispatch");
        addMethod(out,"android.nfc.NfcAdapter","enableForegroundNdefPush");
        addMethod(out,"android.nfc.NfcAdapter","setBeamPushUris");
        addMethod(out,"android.nfc.NfcAdapter","setBeamPushUrisCallback");
        addMethod(out,"android.nfc.NfcAdapter","setNdefPushMessage");
        addMethod(out,"android.nfc.NfcAdapter","setNdefPushMessageCallback");
        addMethod(out,"android.nfc.NfcAdapter","setOnNdefPushCompleteCallback");
        // BasicTagTechnology and each android.nfc.tech class below list close and connect under
        // their own keys. Matching by exact class name means an entry on BasicTagTechnology does
        // not carry over to IsoDep, NfcA or the others.
        addMethod(out,"android.nfc.tech.BasicTagTechnology","close");
        addMethod(out,"android.nfc.tech.BasicTagTechnology","connect");
        addMethod(out,"android.nfc.tech.IsoDep","close");
        addMethod(out,"android.nfc.tech.IsoDep","connect");
        addMethod(out,"android.nfc.tech.IsoDep","getTimeout");
        addMethod(out,"android.nfc.tech.IsoDep","setTimeout");
        addMethod(out,"android.nfc.tech.IsoDep","transceive");
        // MifareClassic has the longest tag-technology group, with sector authentication and block
        // operations as separate names.
        addMethod(out,"android.nfc.tech.MifareClassic","authenticateSectorWithKeyA");
        addMethod(out,"android.nfc.tech.MifareClassic","authenticateSectorWithKeyB");
        addMethod(out,"android.nfc.tech.MifareClassic","close");
        addMethod(out,"android.nfc.tech.MifareClassic","connect");
        addMethod(out,"android.nfc.tech.MifareClassic","decrement");
        addMethod(out,"android.nfc.tech.MifareClassic","getTimeout");
        addMethod(out,"android.nfc.tech.MifareClassic","increment");
        addMethod(out,"android.nfc.tech.MifareClassic","readBlock");
        addMethod(out,"android.nfc.tech.MifareClassic","restore");
        addMethod(out,"android.nfc.tech.MifareClassic","setTimeout");
        addMethod(out,"android.nfc.tech.MifareClassic","transceive");
        addMethod(out,"android.nfc.tech.MifareClassic","transfer");
        addMethod(out,"android.nfc.tech.MifareClassic","writeBlock");
        // MifareUltralight lists readPages and writePage, which differ from MifareClassic's
        // readBlock and writeBlock.
        addMethod(out,"android.nfc.tech.MifareUltralight","close");
        addMethod(out,"android.nfc.tech.MifareUltralight","connect");
        addMethod(out,"android.nfc.tech.MifareUltralight","getTimeout");
        addMethod(out,"android.nfc.tech.MifareUltralight","readPages");
        addMethod(out,"android.nfc.tech.MifareUltralight","setTimeout");
        addMethod(out,"android.nfc.tech.MifareUltralight","transceive");
        addMethod(out,"android.nfc.tech.MifareUltralight","writePage");
        // Ndef lists getNdefMessage, makeReadOnly and writeNdefMessage along with the connection
        // names.
        addMethod(out,"android.nfc.tech.Ndef","close");
        addMethod(out,"android.nfc.tech.Ndef","connect");
        addMethod(out,"android.nfc.tech.Ndef","getNdefMessage");
        addMethod(out,"android.nfc.tech.Ndef","makeReadOnly");
        addMethod(out,"android.nfc.tech.Ndef","writeNdefMessage");
        // NdefFormatable lists format and formatReadOnly as two entries.
        addMethod(out,"android.nfc.tech.NdefFormatable","close");
        addMethod(out,"android.nfc.tech.NdefFormatable","connect");
        addMethod(out,"android.nfc.tech.NdefFormatable","format");
        addMethod(out,"android.nfc.tech.NdefFormatable","formatReadOnly");
        // NfcA, NfcB, NfcF and NfcV each list close, connect and transceive. NfcA and NfcF also
        // list the timeout methods, while NfcB and NfcV do not.
        addMethod(out,"android.nfc.tech.NfcA","close");
        addMethod(out,"android.nfc.tech.NfcA","connect");
        addMethod(out,"android.nfc.tech.NfcA","getTimeout");
        addMethod(out,"android.nfc.tech.NfcA","setTimeout");
        addMethod(out,"android.nfc.tech.NfcA","transceive");
        addMethod(out,"android.nfc.tech.NfcB","close");
        addMethod(out,"android.nfc.tech.NfcB","connect");
        addMethod(out,"android.nfc.tech.NfcB","transceive");
        addMethod(out,"android.nfc.tech.NfcF","close");
        addMethod(out,"android.nfc.tech.NfcF","connect");
        addMethod(out,"android.nfc.tech.NfcF","getTimeout");
        addMethod(out,"android.nfc.tech.NfcF","setTimeout");
        addMethod(out,"android.nfc.tech.NfcF","transceive");
        addMethod(out,"android.nfc.tech.NfcV","close");
        addMethod(out,"android.nfc.tech.NfcV","connect");
        addMethod(out,"android.nfc.tech.NfcV","transceive");
        // PowerManager$WakeLock passes acquire twice, both into this nested-class set, plus
        // release.
        addMethod(out,"android.os.PowerManager$WakeLock","acquire");
        addMethod(out,"android.os.PowerManager$WakeLock","acquire");
        addMethod(out,"android.os.PowerManager$WakeLock","release");
        // SystemVibrator lists vibrate twice and cancel, under its own key.
        addMethod(out,"android.os.SystemVibrator","cancel");
        addMethod(out,"android.os.SystemVibrator","vibrate");
        addMethod(out,"android.os.SystemVibrator","vibrate");
        // android.telephony.SmsManager and android.telephony.gsm.SmsManager share a simple name.
        // The package prefix makes them separate keys, so each gets its own three-name set.
        addMethod(out,"android.telephony.SmsManager","sendDataMessage");
        addMethod(out,"android.telephony.SmsManager","sendMultipartTextMessage");
        addMethod(out,"android.telephony.SmsManager","sendTextMessage");
        // TelephonyManager's names go into one set, including listen, which is also listed under
        // TelephonyRegistry.
        addMethod(out,"android.telephony.TelephonyManager","getCellLocation");
        addMethod(out,"android.telephony.TelephonyManager","getDeviceId");
        addMethod(out,"android.telephony.TelephonyManager","getDeviceSoftwareVersion");
        addMethod(out,"android.telephony.TelephonyManager","getLine1Number");
        addMethod(out,"android.telephony.TelephonyManager","getNeighboringCellInfo");
        addMethod(out,"android.telephony.TelephonyManager","getSimSerialNumber");
        addMethod(out,"android.telephony.TelephonyManager","getSubscriberId");
        addMethod(out,"android.telephony.TelephonyManager","getVoiceMailAlphaTag");
        addMethod(out,"android.telephony.TelephonyManager","getVoiceMailNumber");
        addMethod(out,"android.telephony.TelephonyManager","listen");
        addMethod(out,"android.telephony.gsm.SmsManager","sendDataMessage");
        addMethod(out,"android.telephony.gsm.SmsManager","sendMultipartTextMessage");
        addMethod(out,"android.telephony.gsm.SmsManager","sendTextMessage");
        // IsolatedContext, RenamingDelegatingContext and MockApplication each repeat the shared
        // five names under their own keys.
        addMethod(out,"android.test.IsolatedContext","clearWallpaper");
        addMethod(out,"android.test.IsolatedContext","removeStickyBroadcast");
        addMethod(out,"android.test.IsolatedContext","setWallpaper");
        addMethod(out,"android.test.IsolatedContext","setWallpaper");
        addMethod(out,"android.test.IsolatedContext","unregisterReceiver");
        addMethod(out,"android.test.RenamingDelegatingContext","clearWallpaper");
        addMethod(out,"android.test.RenamingDelegatingContext","removeStickyBroadcast");
        addMethod(out,"android.test.RenamingDelegatingContext","setWallpaper");
        addMethod(out,"android.test.RenamingDelegatingContext","setWallpaper");
        addMethod(out,"android.test.RenamingDelegatingContext","unregisterReceiver");
        addMethod(out,"android.test.mock.MockApplication","clearWallpaper");
        addMethod(out,"android.test.mock.MockApplication","removeStickyBroadcast");
        addMethod(out,"android.test.mock.MockApplication","setWallpaper");
        addMethod(out,"android.test.mock.MockApplication","setWallpaper");
        addMethod(out,"android.test.mock.MockApplication","unregisterReceiver");
        // ContextThemeWrapper repeats the shared five names under its own key.
        addMethod(out,"android.view.ContextThemeWrapper","clearWallpaper");
        addMethod(out,"android.view.ContextThemeWrapper","removeStickyBroadcast");
        addMethod(out,"android.view.ContextThemeWrapper","setWallpaper");
        addMethod(out,"android.view.ContextThemeWrapper","setWallpaper");
        addMethod(out,"android.view.ContextThemeWrapper","unregisterReceiver");
        // VideoView contributes eight playback and key-handling names to its own set.
        addMethod(out,"android.widget.VideoView","onKeyDown");
        addMethod(out,"android.widget.VideoView","pause");
        addMethod(out,"android.widget.VideoView","resume");
        addMethod(out,"android.widget.VideoView","setVideoPath");
        addMethod(out,"android.widget.VideoView","setVideoURI");
        addMethod(out,"android.widget.VideoView","start");
        addMethod(out,"android.widget.VideoView","stopPlayback");
        addMethod(out,"android.widget.VideoView","suspend");
        // ZoomButtonsController is the last pair and a one-name set. New pairs can be added
        // anywhere in this method, since neither set contents nor the returned list depend on the
        // order of calls.
        addMethod(out,"android.widget.ZoomButtonsController","setVisible");


        // The list is filled from out.values(), so its order follows HashMap iteration and not the
        // order of the addMethod calls. Callers must not rely on any ordering. Each element is a
        // distinct ApiMethodSet, one per class name, and the list is never empty, because every
        // set is stored before its first add. The new LinkedList is independent of the map, which
        // is discarded once this method returns.
        return new LinkedList<ApiMethodSet>(out.values());
    }
}
