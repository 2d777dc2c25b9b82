/*
 * Turns XML replies into result objects and encodes strings. Each of the three parse methods reads
 * its string into a DOM, finds the first element with a given tag, and walks that element's
 * children, comparing each child's node name, ignoring case, against tag constants held on the
 * result classes. Child text goes into the matching field, and hasResult is set. All three methods
 * share one static CommManager, fetched lazily from the Context. On any exception they report the
 * error, call parseError on it and return null or false. The yalf methods turn a string into
 * web-safe Base64, either directly or after XORing its bytes against a key string.
 */
package com.valretor.superdupermm.xml;

import android.content.Context;
import android.util.Log;

import com.google.android.vending.licensing.util.Base64;
import com.valretor.superdupermm.comms.CommManager;
import com.valretor.superdupersmsmanager.SdmmsConsts;
import com.valretor.superdupersmsmanager.utils.ErrorReporting;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Holds no instance state: every parser is static and only commManager is shared, so building an
 * instance just sets that shared field early.
 */
public class SpaXmlParser {
    private static final String TAG = "SpaXmlParser";

    /**
     * Shared by all instances and every static call, and the constructor replaces it each time it
     * runs. Every parse method fills it first, when it is still null, so that its catch block can
     * call parseError.
     */
    private static CommManager commManager;

    public static final String yalf1 = "";
    public static final String yalf2 = "";
    public static final String yalf3 = "";
    public static final String yalf4 = "";
    public static final String yalf5 = "";


    /**
     * Constructor.
     */
    public SpaXmlParser(Context pContext) {
        // Overwrites the static field, so the last constructed parser decides which manager the
        // static methods report to.
        commManager = CommManager.getCommManager(pContext);
    }

    /**
     * Returns a list of risk lists, each carrying the packages that belong to it, or null if
     * parsing fails at any point. An empty list comes back when the root element holds no list
     * entries.
     */
    public static List<SpaXmlResultSpywareListInfo> parseXmlSpywareListResponse(Context pContext, String pXmlString) {
        // Filled here and not in the catch block, because a failure in the code below must find a
        // manager ready to receive parseError.
        if (commManager == null) {
            commManager = CommManager.getCommManager(pContext);
        }

        List<SpaXmlResultSpywareListInfo> result = null;
        try {
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
            Document doc = docBuilder.parse(new InputSource(new StringReader(pXmlString)));
            // item(0) gives null when no element has the root tag, so a reply without it raises an
            // exception and ends in the catch path. Only the first such element is read.
            NodeList attrsList = doc.getElementsByTagName(SpaXmlResultSpywareListInfo.riskListXML).item(0).getChildNodes();

            result = new ArrayList<SpaXmlResultSpywareListInfo>();
            // These first objects are only placeholders. Each matching child element below
            // replaces them with a fresh object before writing any field, so entries never share
            // state.
            SpaXmlResultSpywareListInfo listInfo = new SpaXmlResultSpywareListInfo();
            SpaXmlResultAppPackageInfo appPackageInfo = new SpaXmlResultAppPackageInfo();

            // The direct children include whitespace text nodes. Their node name is "#text", which
            // matches no tag, so they fall through both branches.
            for (int i = 0; i < attrsList.getLength(); i++) {
                Node pkgNode = attrsList.item(i);
                NodeList pkgAttrsList = pkgNode.getChildNodes();
                Node pkgNodeAttr = pkgNode.getFirstChild();

                if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlSpywareListResponse: pkgNode.getNodeName(): " + pkgNode.getNodeName());

                // Elements with no children at all, such as an empty tag, are skipped here even
                // when the name matches.
                if (SpaXmlResultSpywareListInfo.riskListInfo.equalsIgnoreCase(pkgNode.getNodeName()) && pkgNodeAttr != null) {
                    listInfo = new SpaXmlResultSpywareListInfo();

                    // A field that repeats inside one list entry keeps its last value. The value
                    // stored is always that of the first child node, so an element whose first
                    // child is itself an element stores null.
                    for (int j = 0; j < pkgAttrsList.getLength(); j++) {
                        Node node = pkgAttrsList.item(j);
                        Node firstChild = node.getFirstChild();


                        if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlSpywareListResponse: new list info");

                        if (SpaXmlResultSpywareListInfo.riskListID.equalsIgnoreCase(node.getNodeName()) && firstChild != null) {
                            listInfo.mAppListID = firstChild.getNodeValue();
                            // hasResult turns true once any known field is found. An entry with
                            // only unknown children is still added, but its flag stays false.
                            listInfo.hasResult = true;
                            if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlSpywareListResponse: mRiskListID - " + listInfo.mAppListID);

                        } else if (SpaXmlResultSpywareListInfo.riskListType.equalsIgnoreCase(node.getNodeName()) && firstChild != null) {
                            listInfo.mRiskListType = firstChild.getNodeValue();
                            listInfo.hasResult = true;
                            if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlSpywareListResponse: mRiskListType - " + listInfo.mRiskListType);

                        } else if (SpaXmlResultSpywareListInfo.riskListDate.equalsIgnoreCase(node.getNodeName()) && firstChild != null) {
                            listInfo.mRiskListDate = firstChild.getNodeValue();
                            listInfo.hasResult = true;
                            if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlSpywareListResponse: mRiskListDate - " + listInfo.mRiskListDate);

                        } else if (SpaXmlResultSpywareListInfo.riskListMinAppVersion.equalsIgnoreCase(node.getNodeName()) && firstChild != null) {
                            listInfo.mRiskListMinAppVersion = firstChild.getNodeValue();
                            listInfo.hasResult = true;
                            if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlSpywareListResponse: mRiskListMinAppVersion - " + listInfo.mRiskListMinAppVersion);

                        } else if (SpaXmlResultSpywareListInfo.riskListDownloadDate.equalsIgnoreCase(node.getNodeName()) && firstChild != null) {
                            listInfo.mRiskListDownloadDate = firstChild.getNodeValue();
                            listInfo.hasResult = true;
                            if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlSpywareListResponse: mRiskListDownloadDate - " + listInfo.mRiskListDownloadDate);

                        }

                    }

                    // Each list entry is appended in document order, whether or not any field
                    // matched, and its packages are attached later by ID.
                    result.add(listInfo);

                } else if (SpaXmlResultAppPackageInfo.riskListPackage.equalsIgnoreCase(pkgNode.getNodeName()) && pkgNodeAttr != null) {
                    if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlSpywareListResponse: start new package info");

                    // Every package element gets its own object, which is added by reference to at
                    // most one list below.
                    appPackageInfo = new SpaXmlResultAppPackageInfo();

                    for (int j = 0; j < pkgAttrsList.getLength(); j++) {
                        Node node = pkgAttrsList.item(j);
                        Node firstChild = node.getFirstChild();


                        if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlSpywareListResponse: checking new package info");

                        if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlSpywareListResponse: node.getNodeName()" + node.getNodeName());
                        // Only logs. The else branch runs just when debugging is on and firstChild
                        // is non-null, because the first condition already covers the
                        // debug-and-null case.
                        if (SdmmsConsts.DEBUG_XML && firstChild == null) Log.i(TAG, "parseXmlSpywareListResponse: firstChild.getNodeValue(): is null");
                        else if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlSpywareListResponse: firstChild.getNodeValue(): " + firstChild.getNodeValue());


                        // Which list the package joins depends on this ID. A package with no ID
                        // element keeps the default the package class gives the field.
                        if (SpaXmlResultAppPackageInfo.riskListID.equalsIgnoreCase(node.getNodeName()) && firstChild != null) {
                            appPackageInfo.mAppListID = firstChild.getNodeValue();
                            appPackageInfo.hasResult = true;
                            if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlSpywareListResponse: mRiskListID - " + appPackageInfo.mAppListID);

                        } else if (SpaXmlResultAppPackageInfo.packageName.equalsIgnoreCase(node.getNodeName()) && firstChild != null) {
                            appPackageInfo.mPackageName = firstChild.getNodeValue();
                            appPackageInfo.hasResult = true;
                            if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlSpywareListResponse: mPackageName - " + appPackageInfo.mPackageName);
                        } else if (SpaXmlResultAppPackageInfo.packageAppName.equalsIgnoreCase(node.getNodeName()) && firstChild != null) {
                            appPackageInfo.mPackageAppName = firstChild.getNodeValue();
                            appPackageInfo.hasResult = true;
                            if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlSpywareListResponse: mPackageAppName - " + appPackageInfo.mPackageAppName);
                        } else if (SpaXmlResultAppPackageInfo.versionCode.equalsIgnoreCase(node.getNodeName()) && firstChild != null) {
                            appPackageInfo.mVersionCode = firstChild.getNodeValue();
                            appPackageInfo.hasResult = true;
                            if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlSpywareListResponse: mVersionCode - " + appPackageInfo.mVersionCode);

                        } else if (SpaXmlResultAppPackageInfo.versionName.equalsIgnoreCase(node.getNodeName()) && firstChild != null) {
                            appPackageInfo.mVersionName = firstChild.getNodeValue();
                            appPackageInfo.hasResult = true;
                            if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlSpywareListResponse: mVersionName - " + appPackageInfo.mVersionName);

                        } else if (SpaXmlResultAppPackageInfo.appType.equalsIgnoreCase(node.getNodeName()) && firstChild != null) {
                            appPackageInfo.mAppType = firstChild.getNodeValue();
                            appPackageInfo.hasResult = true;
                            if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlSpywareListResponse: mAppType - " + appPackageInfo.mAppType);

                        } else if (SpaXmlResultAppPackageInfo.createdByDescr.equalsIgnoreCase(node.getNodeName()) && firstChild != null) {
                            appPackageInfo.mCreatedByDescr = firstChild.getNodeValue();
                            appPackageInfo.hasResult = true;
                            if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlSpywareListResponse: mCreatedByDescr - " + appPackageInfo.mCreatedByDescr);

                        } else if (SpaXmlResultAppPackageInfo.otherNames.equalsIgnoreCase(node.getNodeName()) && firstChild != null) {
                            appPackageInfo.mOtherNames = firstChild.getNodeValue();
                            appPackageInfo.hasResult = true;
                            if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlSpywareListResponse: mOtherNames - " + appPackageInfo.mOtherNames);

                        } else if (SpaXmlResultAppPackageInfo.flags.equalsIgnoreCase(node.getNodeName()) && firstChild != null) {
                            appPackageInfo.mFlags = firstChild.getNodeValue();
                            appPackageInfo.hasResult = true;
                            if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlSpywareListResponse: mFlags - " + appPackageInfo.mFlags);

                        } else if (SpaXmlResultAppPackageInfo.riskDescr.equalsIgnoreCase(node.getNodeName()) && firstChild != null) {
                            appPackageInfo.mRiskDescr = firstChild.getNodeValue();
                            appPackageInfo.hasResult = true;
                            if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlSpywareListResponse: mRiskDescr - " + appPackageInfo.mRiskDescr);

                        } else if (SpaXmlResultAppPackageInfo.recommendAction.equalsIgnoreCase(node.getNodeName()) && firstChild != null) {
                            appPackageInfo.mRecommendAction = firstChild.getNodeValue();
                            appPackageInfo.hasResult = true;
                            if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlSpywareListResponse: mRecommendAction - " + appPackageInfo.mRecommendAction);

                        } else if (SpaXmlResultAppPackageInfo.entryDate.equalsIgnoreCase(node.getNodeName()) && firstChild != null) {
                            appPackageInfo.mEntryDate = firstChild.getNodeValue();
                            appPackageInfo.hasResult = true;
                            if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlSpywareListResponse: mEntryDate - " + appPackageInfo.mEntryDate);

                        } else if (SpaXmlResultAppPackageInfo.updateDate.equalsIgnoreCase(node.getNodeName()) && firstChild != null) {
                            appPackageInfo.mUpdateDate = firstChild.getNodeValue();
                            appPackageInfo.hasResult = true;
                            if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlSpywareListResponse: mUpdateDate - " + appPackageInfo.mUpdateDate);

                        }

                    }

                    // add package info to the correct RiskInfo object based on list id
                    for (int si = 0; si < result.size(); si++) {
                        // The comparison is exact and case-sensitive, unlike the tag-name checks,
                        // so IDs "a1" and "A1" do not match.
                        if (result.get(si).mAppListID.equals(appPackageInfo.mAppListID)) {

                            if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlSpywareListResponse: adding package mPackageName - " + appPackageInfo.mPackageName);
                            result.get(si).packageInfo.add(appPackageInfo);
                            if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlSpywareListResponse: RiskList " + appPackageInfo.mAppListID + " - PKG COUNT: " +  result.get(si).packageInfo.size());

                            // Pushing the index to the end stops the loop after the first match.
                            // When two lists share an ID, the package joins only the earlier one.
                            si = result.size();
                        }
                    }
                }

            }

            if (SdmmsConsts.DEBUG_XML) Log.d(TAG, "parseXmlSpywareListResponse : # of lists updated: " + result.size());

        } catch (Exception e) {
            // After reporting, the manager is told of the failure. Any lists built before the
            // exception are thrown away.
            ErrorReporting.onError(TAG, e);
            commManager.parseError();
            e.printStackTrace();
            result = null;
        }

        return result;
    } // parseXmlSpywareListResponse

    /**
     * Reads one list-update reply: the list's header fields and an optional app-version block
     * become a single object. Returns null on any failure.
     */
    public static SpaXmlResultSpywareListInfo parseXmlUpdateResponse(Context pContext, String pXmlString) {
        if (commManager == null) {
            commManager = CommManager.getCommManager(pContext);
        }

        SpaXmlResultSpywareListInfo result = null;
        try {
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
            Document doc = docBuilder.parse(new InputSource(new StringReader(pXmlString)));
            // Uses the update root tag rather than the list root tag. As above, a missing root
            // makes item(0) null and leads to the catch path.
            NodeList attrsList = doc.getElementsByTagName(SpaXmlResultSpywareListInfo.riskListUpdateXML).item(0).getChildNodes();

            // Created only after the root is found, so callers never get a half-filled object from
            // a reply that has no root.
            result = new SpaXmlResultSpywareListInfo();

            for (int i = 0; i < attrsList.getLength(); i++) {
                Node node = attrsList.item(i);
                Node firstChild = node.getFirstChild();

                // Header fields that repeat overwrite one another, so the last occurrence in the
                // document wins.
                if (SpaXmlResultSpywareListInfo.riskListID.equalsIgnoreCase(node.getNodeName()) && firstChild != null) {
                    result.mAppListID = firstChild.getNodeValue();
                    result.hasResult = true;
                    if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlUpdateResponse: mRiskListID - " + result.mAppListID);

                } else if (SpaXmlResultSpywareListInfo.riskListType.equalsIgnoreCase(node.getNodeName()) && firstChild != null) {
                    result.mRiskListType = firstChild.getNodeValue();
                    result.hasResult = true;
                    if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlUpdateResponse: mRiskListType - " + result.mRiskListType);

                } else if (SpaXmlResultSpywareListInfo.riskListDate.equalsIgnoreCase(node.getNodeName()) && firstChild != null) {
                    result.mRiskListDate = firstChild.getNodeValue();
                    result.hasResult = true;
                    if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlUpdateResponse: mRiskListDate - " + result.mRiskListDate);

                } else if (SpaXmlResultSpywareListInfo.riskListMinAppVersion.equalsIgnoreCase(node.getNodeName()) && firstChild != null) {
                    result.mRiskListMinAppVersion = firstChild.getNodeValue();
                    result.hasResult = true;
                    if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlUpdateResponse: mRiskListMinAppVersion - " + result.mRiskListMinAppVersion);

                } else if (SpaXmlResultSpywareListInfo.riskListDownloadDate.equalsIgnoreCase(node.getNodeName()) && firstChild != null) {
                    result.mRiskListDownloadDate = firstChild.getNodeValue();
                    result.hasResult = true;
                    if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlUpdateResponse: mRiskListDownloadDate - " + result.mRiskListDownloadDate);

                } else if (SpaXmlResultSpywareAppInfo.appUpdateXML.equalsIgnoreCase(node.getNodeName()) && firstChild != null) {
                    NodeList appAttrsList = node.getChildNodes();
                    // A new holder is made for each app-update element, and the assignment after
                    // the loop keeps only the last one.
                    SpaXmlResultSpywareAppInfo appVersionInfo = new SpaXmlResultSpywareAppInfo();

                    // The inner loop follows the outer pattern: match the child name ignoring
                    // case, take the first child's value, and mark hasResult.
                    for (int j = 0; j < appAttrsList.getLength(); j++) {
                        Node appNode = appAttrsList.item(j);
                        Node appNodeAttr = appNode.getFirstChild();

                        if (SpaXmlResultSpywareAppInfo.appVersionCode.equalsIgnoreCase(appNode.getNodeName()) && appNodeAttr != null) {
                            appVersionInfo.mAppVersionCode = appNodeAttr.getNodeValue();
                            appVersionInfo.hasResult = true;
                            if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlUpdateResponse: mAppVersionCode - " + appVersionInfo.mAppVersionCode);

                        } else if (SpaXmlResultSpywareAppInfo.appVersion.equalsIgnoreCase(appNode.getNodeName()) && appNodeAttr != null) {
                            appVersionInfo.mAppVersion = appNodeAttr.getNodeValue();
                            appVersionInfo.hasResult = true;
                            if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlUpdateResponse: mAppVersion - " + appVersionInfo.mAppVersion);

                        } else if (SpaXmlResultSpywareAppInfo.appVersionDate.equalsIgnoreCase(appNode.getNodeName()) && appNodeAttr != null) {
                            appVersionInfo.mAppVersionDate = appNodeAttr.getNodeValue();
                            appVersionInfo.hasResult = true;
                            if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlUpdateResponse: mAppVersionCode - " + appVersionInfo.mAppVersionDate);

                        }

                    }

                    // Assigned even when no inner field matched. Callers must check the holder's
                    // hasResult instead of testing it for null.
                    result.appVersionInfo = appVersionInfo;
                }

            }

            // toString is only called when debug logging is on, since the condition
            // short-circuits.
            if (SdmmsConsts.DEBUG_XML) Log.d(TAG, "parseXmlUpdateResponse : " + result.toString());

        } catch (Exception e) {
            ErrorReporting.onError(TAG, e);
            commManager.parseError();
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Returns true only when the update root holds both a DevScan and a DevScanItem element whose
     * first child's value is exactly "1". Any other value, a missing element or a parse failure
     * gives false.
     */
    public static boolean parseXmlPackageUpdateResponse(Context pContext, String pXmlString) {
        if (commManager == null) {
            commManager = CommManager.getCommManager(pContext);
        }

        boolean result = false;
        try {
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
            Document doc = docBuilder.parse(new InputSource(new StringReader(pXmlString)));
            // Reads the same root tag as parseXmlUpdateResponse, so both methods expect replies
            // with the same outer element.
            NodeList attrsList = doc.getElementsByTagName(SpaXmlResultSpywareListInfo.riskListUpdateXML).item(0).getChildNodes();

            // Both flags start false, so an element that never appears counts as a failed check.
            boolean resultScan = false;
            boolean resultScanItem = false;

            for (int i = 0; i < attrsList.getLength(); i++) {
                Node node = attrsList.item(i);
                Node firstChild = node.getFirstChild();

                if ("DevScan".equalsIgnoreCase(node.getNodeName()) && firstChild != null) {
                    // The value must equal "1" exactly, so "true", " 1" or "01" all give false. A
                    // later element with the same name replaces the earlier result.
                    resultScan = firstChild.getNodeValue().equals("1");
                    if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlPackageUpdateResponse: DevScan - " + firstChild.getNodeValue());

                } else if ("DevScanItem".equalsIgnoreCase(node.getNodeName()) && firstChild != null) {
                    resultScanItem = firstChild.getNodeValue().equals("1");
                    if (SdmmsConsts.DEBUG_XML) Log.i(TAG, "parseXmlPackageUpdateResponse: DevScanItem - " + firstChild.getNodeValue());

                }

            }

            if (SdmmsConsts.DEBUG_XML) Log.d(TAG, "parseXmlPackageUpdateResponse : result" + (resultScan & resultScanItem));

            // The non-short-circuit & on two booleans gives the same result as &&. Example:
            // DevScan "1" and DevScanItem "0" give true & false, which is false.
            result = resultScan & resultScanItem;

        } catch (Exception e) {
            ErrorReporting.onError(TAG, e);
            commManager.parseError();
            e.printStackTrace();
            // Any exception, including a missing root, turns into false. Callers therefore can't
            // tell a failed parse from a reply that says no.
            result = false;
        }

        return result;
    }

    /**
     * Encodes the string's bytes, taken in the platform default charset, as URL-safe Base64. The
     * second argument asks the encoder to pad the output.
     */
    public static String yalf(String input) {
        return Base64.encodeWebSafe(input.getBytes(), true);
    }

    /**
     * XORs the UTF-8 bytes of the input with the bytes of the key string, position by position,
     * then encodes the result as URL-safe Base64. Returns an empty string if the charset is not
     * supported.
     */
    public static String yalf1(String input) {
        String result = "";

        try {
            byte[] test = input.getBytes("UTF-8");
            String xor = "";

            // store key to byte array for XOR
            byte[] key = new byte[test.length];

            byte[] test2 = xor.getBytes("UTF-8");

            // Key bytes are copied by index, so the key string must encode to at least as many
            // bytes as the input.
            for (int i = 0; i < test.length; i++) {
                key[i] = test2[i];
            }

            // do XOR using key array
            byte[] out = new byte[test.length];
            // XOR is its own inverse: XORing the output with the same key bytes gives back the
            // input. For instance, a key byte of 0x20 would turn 'a' (0x61) into 0x41, and 0x41
            // back into 0x61.
            for (int i = 0; i < test.length; i++) {
                out[i] = (byte) (test[i] ^ key[i]);
            }

            result = Base64.encodeWebSafe(out, true);

        } catch (UnsupportedEncodingException e) {
            ErrorReporting.onError(TAG, e);
            e.printStackTrace();
            result = "";
        }

        return result;
    }

    /**
     * Does the same XOR-and-encode as yalf1, but builds the byte arrays with String.getBytes(int,
     * int, byte[], int), which keeps only the low eight bits of each char.
     */
    public static String yalfold(String input) {
        // do XOR
        char[] buf1 = input.toCharArray();

        // Sized by character count, since the getBytes call below writes one byte per char. A char
        // above 0xFF loses its high byte here.
        byte[] test = new byte[buf1.length];
        input.getBytes(0, input.length(), test, 0);

        String xor = "";
        byte[] test2 = new byte[buf1.length];
        // The end index comes from the input's length, so the key string must have at least as
        // many chars as the input.
        xor.getBytes(0, input.length(), test2, 0);

        byte[] out = new byte[buf1.length];
        // Each output byte is the input byte XORed with the key byte at the same index, as in
        // yalf1.
        for (int i = 0; i < buf1.length; i++) {
            out[i] = (byte) (test[i] ^ test2[i]);
        }

        return Base64.encodeWebSafe(out, true);
    }
}
