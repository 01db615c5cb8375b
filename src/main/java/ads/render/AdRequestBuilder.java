/*
 * Turns an AdRequestConfig into an AdLoadRequest, copying targeting fields and adding two derived
 * values: whether this device is a listed test device, and the class that called a known loader's
 * loadAd method. That caller is kept only when its name lies outside the app's package prefix. The
 * shared INSTANCE has no fields, so every call works only from its arguments.
 */
package ads.render;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

@Keep
public class AdRequestBuilder {
    public static final AdRequestBuilder INSTANCE = new AdRequestBuilder();

    public AdLoadRequest buildRequest(Context context, AdRequestConfig adRequestConfig) {
        Date birthday = adRequestConfig.birthday;
        // A missing birthday is encoded as -1 rather than null.
        long time = birthday != null ? birthday.getTime() : -1;
        String contentUrl = adRequestConfig.contentUrl;
        int gender = adRequestConfig.gender;
        Set keywords = adRequestConfig.keywords;
        // An empty keyword set becomes null, not an empty list; a non-empty set is copied, so
        // later changes to the config do not reach the request.
        List unmodifiableList = !keywords.isEmpty() ? Collections.unmodifiableList(new ArrayList(keywords)) : null;
        // The device id from core services is looked up in the configured test devices to flag
        // this request.
        boolean contains = adRequestConfig.testDevices.contains(AdSettingsProvider.getCoreServices().getDeviceId(context));
        int requestType = adRequestConfig.requestType;
        Location location = adRequestConfig.location;
        Bundle bundle = adRequestConfig.adMobExtras.getBundle(AdMobAdapter.class.getName());
        boolean designedForFamilies = adRequestConfig.designedForFamilies;
        String hashID = adRequestConfig.hashID;
        Context applicationContext = context.getApplicationContext();
        String callerClassName;
        if (applicationContext != null) {
            String packageName = applicationContext.getPackageName();
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            // Find the class that called one of the known loadAd entry points
            int index = 0;
            // The scan stops one frame short of the end, because a match at index needs the frame
            // at index+1, the caller of loadAd; if no frame matches, the caller stays null.
            while (true) {
                int next = index + 1;
                if (next >= stackTrace.length) {
                    callerClassName = null;
                    break;
                }
                StackTraceElement stackTraceElement = stackTrace[index];
                String className = stackTraceElement.getClassName();
                // Both the method name and the class name are compared case-insensitively, against
                // six registered loader class names.
                if ("loadAd".equalsIgnoreCase(stackTraceElement.getMethodName()) && (AdLoaderRegistry.loaderClassName1.equalsIgnoreCase(className) || AdLoaderRegistry.loaderClassName2.equalsIgnoreCase(className) || AdLoaderRegistry.loaderClassName3.equalsIgnoreCase(className) || AdLoaderRegistry.loaderClassName4.equalsIgnoreCase(className) || AdLoaderRegistry.loaderClassName5.equalsIgnoreCase(className) || AdLoaderRegistry.loaderClassName6.equalsIgnoreCase(className))) {
                    callerClassName = stackTrace[next].getClassName();
                    break;
                }
                index = next;
            }
            if (packageName != null) {
                StringTokenizer stringTokenizer = new StringTokenizer(packageName, ".");
                StringBuilder stringBuilder = new StringBuilder();
                // Keeps the first token plus at most two more: for com.example.app.ui the loop
                // appends example and app, remaining reaches 0, and the prefix is com.example.app.
                int remaining = 2;
                if (stringTokenizer.hasMoreElements()) {
                    stringBuilder.append(stringTokenizer.nextToken());
                    while (true) {
                        if (remaining-- <= 0 || !stringTokenizer.hasMoreElements()) {
                            break;
                        }
                        stringBuilder.append(".");
                        stringBuilder.append(stringTokenizer.nextToken());
                    }
                    packageName = stringBuilder.toString();
                }
                // Only callers outside the app's own package prefix are reported
                if (callerClassName == null || callerClassName.contains(packageName)) {
                    callerClassName = null;
                }
            } else {
                callerClassName = null;
            }
        } else {
            callerClassName = null;
        }
        // Version 7 is fixed here; the neighbouring content URLs are copied into an unmodifiable
        // list, and the derived caller name travels alongside the config's own fields.
        return new AdLoadRequest(7, time, bundle, gender, unmodifiableList, contains, requestType, designedForFamilies, hashID, null, location, contentUrl, adRequestConfig.adMobExtras, adRequestConfig.visibility, Collections.unmodifiableList(new ArrayList(adRequestConfig.neighboringContentURLs)), adRequestConfig.customTargeting, callerClassName, adRequestConfig.testRequest);
    }
}
