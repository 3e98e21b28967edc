/*
 * Display and camera details are read once, in the constructor, from a weakly held Application;
 * Build values are read once per class load into statics. buildPayload can then be called any
 * number of times. Each call reads the current values from the sdkEvents binding, turns the events
 * and camera data into JSON-like strings, and puts nulls in Build fields as empty strings. It adds
 * every value under a fixed key to a PayloadBuilder and wraps that builder's params and headers in
 * an IxbeNiaRequest.
 */
package app.ixbenia;

import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import app.collections.ParamMap;
import app.http.IxbeNiaRequest;
import app.http.PayloadBuilder;
import app.payment.PaymentErrorBinding;
import androidx.core.content.ContextCompat;

import co.ixbenia.sdk.IxbeNiaEvent;
import co.ixbenia.sdk.IxbeNiaSDKListener;
import co.ixbenia.sdk.IxbeNiaUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Reads screen and camera details once and joins them with the SDK event data and Build fields
 * into the IxbeNia request parameters.
 */
public final class DeviceInfo {
   /**
    * buildPayload reads request, userAgent, events, clientId, clientVersion and apiKey from this
    * binding on each call rather than at construction.
    */
   public final PaymentErrorBinding sdkEvents;
   /**
    * Fixed at construction; it is zero-sized with density 0 when the display could not be read.
    */
   public final DisplaySize displaySize;
   /**
    * Camera permission flag plus the first camera's characteristics, fixed at construction.
    */
   public final MenuAndPayCallback cameraInfo;
   /**
    * Assigned before the static block runs, since static initializers run in textual order.
    */
   public static final String osRelease = Build.VERSION.RELEASE;
   public static final String osName;
   public static final int osVersion;
   public static final String model;
   public static final String product;
   public static final String manufacturer;
   public static final String device;
   public static final String hardware;
   public static final String fingerprint;
   public static final String tags;

   public DeviceInfo(IxbeNiaSDKListener listener, WeakReference appContext, PaymentErrorBinding sdkEvents) {
      this.sdkEvents = sdkEvents;
      // With a cleared context, both reads call listener.onError(504, ...), so the listener hears
      // the same error twice.
      this.displaySize = readDisplaySize(listener, appContext);
      this.cameraInfo = readCameraInfo(listener, appContext);
   }

   public final IxbeNiaRequest buildPayload() {
      // Only request and userAgent pass through IxbeNiaUtils.stringOrEmpty; clientId,
      // clientVersion and apiKey reach the builder as they are.
      String postData = IxbeNiaUtils.stringOrEmpty((String)this.sdkEvents.request);
      String safeUserAgent = IxbeNiaUtils.stringOrEmpty((String)this.sdkEvents.userAgent);
      String jsonEvents;
      // A null event list still sends the key, as the text "[]".
      if ((List)this.sdkEvents.events == null) {
         jsonEvents = "[]";
      } else {
         ArrayList jsonEventList = new ArrayList();

         for(IxbeNiaEvent event : (List<IxbeNiaEvent>)this.sdkEvents.events) {
            jsonEventList.add(event.customJsonString());
         }

         // ArrayList.toString joins the already-serialized events with ", " inside brackets, so
         // two events give "[<first>, <second>]" with no extra quoting.
         jsonEvents = jsonEventList.toString();
      }

      // auth prints as true or false inside quotes. info is the map's toString text placed
      // unescaped between quotes, e.g. {"auth":"false", "info":"{}"} style output, depending on
      // ParamMap's format.
      String cameraJson = String.format(Locale.getDefault(), "{\"auth\":\"%s\", \"info\":\"%s\"}",
            Boolean.valueOf(this.cameraInfo.auth), (Map)this.cameraInfo.info);
      String safeModel;
      // Build fields can be null; each one is replaced by an empty string so its key always
      // carries a value.
      if (model == null) {
         safeModel = "";
      } else {
         safeModel = model;
      }

      String safeProduct;
      if (product == null) {
         safeProduct = "";
      } else {
         safeProduct = product;
      }

      String safeManufacturer;
      if (manufacturer == null) {
         safeManufacturer = "";
      } else {
         safeManufacturer = manufacturer;
      }

      String safeDevice;
      if (device == null) {
         safeDevice = "";
      } else {
         safeDevice = device;
      }

      String safeHardware;
      if (hardware == null) {
         safeHardware = "";
      } else {
         safeHardware = hardware;
      }

      String safeFingerprint;
      if (fingerprint == null) {
         safeFingerprint = "";
      } else {
         safeFingerprint = fingerprint;
      }

      String safeTags;
      if (tags == null) {
         safeTags = "";
      } else {
         safeTags = tags;
      }

      PayloadBuilder builder = new PayloadBuilder();
      builder.add("cid", (String)this.sdkEvents.clientId);
      builder.add("ddv", "1.9.2");
      builder.add("ddvc", (String)this.sdkEvents.clientVersion);
      builder.add("ddk", (String)this.sdkEvents.apiKey);
      builder.add("request", postData);
      builder.add("os", "Android");
      builder.add("osr", osRelease);
      builder.add("osn", osName);
      // Numbers become decimal strings by concatenation, e.g. an SDK level of 33 becomes "33".
      builder.add("osv", "" + osVersion);
      builder.add("ua", safeUserAgent);
      builder.add("screen_x", "" + this.displaySize.x);
      builder.add("screen_y", "" + this.displaySize.y);
      // Density is the densityDpi captured at construction, e.g. 420 is sent as "420".
      builder.add("screen_d", "" + this.displaySize.density);
      builder.add("events", jsonEvents);
      builder.add("camera", cameraJson);
      builder.add("mdl", safeModel);
      builder.add("prd", safeProduct);
      builder.add("mnf", safeManufacturer);
      builder.add("dev", safeDevice);
      builder.add("hrd", safeHardware);
      builder.add("fgp", safeFingerprint);
      builder.add("tgs", safeTags);
      // The request carries whatever params and headers the builder accumulated; no headers are
      // added here directly.
      return new IxbeNiaRequest(builder.params, builder.headers);
   }

   /**
    * Returns a zero point with density 0 in two cases: when the context is gone, which reports
    * 504, or silently when there is no window manager or display.
    */
   private static DisplaySize readDisplaySize(IxbeNiaSDKListener listener, WeakReference appContextReference) {
      DisplaySize displaySize = new DisplaySize(0);
      // The weak reference is empty once the Application has been collected.
      if (appContextReference.get() == null) {
         if (listener != null) {
            listener.onError(504, "Empty application context.");
         }

         return displaySize;
      }

      Application app = (Application)appContextReference.get();
      // "window" is the Context.WINDOW_SERVICE name.
      WindowManager windowManager = (WindowManager)app.getSystemService("window");
      if (windowManager != null) {
         Display display = windowManager.getDefaultDisplay();
         if (display != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            // Density is taken from the metrics before getSize fills x and y of the same object.
            DisplaySize measured = new DisplaySize(displayMetrics.densityDpi);
            display.getSize(measured);
            // Negative sizes are clamped to 0, so the payload never reports a negative dimension.
            if (measured.x < 0) {
               measured.x = 0;
            }

            if (measured.y < 0) {
               measured.y = 0;
            }

            return measured;
         }
      }

      return displaySize;
   }

   /**
    * auth reflects only whether camera permission is granted. The map holds the first camera id's
    * characteristics. It stays empty when permission is not granted, there is no camera manager or
    * camera, or reading throws.
    */
   private static MenuAndPayCallback readCameraInfo(IxbeNiaSDKListener listener, WeakReference appContextReference) {
      ParamMap cameraCharacteristics = new ParamMap();
      if (appContextReference.get() == null) {
         if (listener != null) {
            listener.onError(504, "Empty application context.");
         }

         return new MenuAndPayCallback(false, cameraCharacteristics);
      } else {
         boolean cameraPermissionGranted;
         // 0 is PackageManager.PERMISSION_GRANTED.
         if (appContextReference.get() != null && ContextCompat.checkSelfPermission((Context)appContextReference.get(), "android.permission.CAMERA") == 0) {
            cameraPermissionGranted = true;
         } else {
            cameraPermissionGranted = false;
         }

         if (cameraPermissionGranted) {
            // The assignment below happens only after readCameraCharacteristics returns, so a
            // throw leaves this empty map in place.
            cameraCharacteristics = new ParamMap();

            try {
               Application app = (Application)appContextReference.get();
               // "camera" is the Context.CAMERA_SERVICE name.
               CameraManager cameraManager = (CameraManager)app.getSystemService("camera");
               if (cameraManager != null) {
                  String[] cameraIdList = cameraManager.getCameraIdList();
                  if (cameraIdList.length > 0) {
                     cameraCharacteristics = readCameraCharacteristics(cameraManager.getCameraCharacteristics(cameraIdList[0]));
                  }
               }
            } catch (Exception e) {
               // camera details are optional; keep what was collected so far
            }
         }

         return new MenuAndPayCallback(cameraPermissionGranted, cameraCharacteristics);
      }
   }

   /**
    * "name" is set only on API 28 and above and may hold a null INFO_VERSION. "flash" is always
    * set, and a null availability counts as "false", e.g. giving {name=..., flash=true}.
    */
   public static ParamMap readCameraCharacteristics(CameraCharacteristics cameraCharacteristics) {
      ParamMap data = new ParamMap();
      if (Build.VERSION.SDK_INT >= 28) {
         data.put("name", (String)cameraCharacteristics.get(CameraCharacteristics.INFO_VERSION));
      }

      Boolean flashAvailable = (Boolean)cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
      String flash;
      if (flashAvailable == null) {
         flash = "false";
      } else if (flashAvailable) {
         flash = "true";
      } else {
         flash = "false";
      }

      data.put("flash", flash);
      return data;
   }

   /**
    * Walks the fields in getFields order and returns the name of the first int field equal to
    * sdkInt, e.g. 33 gives "TIRAMISU". Non-int fields fail the type check, and fields that cannot
    * be read are skipped by the catch.
    */
   private static String findOsName(Field[] fields, int sdkInt) {
      for (Field field : fields) {
         try {
            if (field.getType() == int.class && field.getInt(null) == sdkInt) {
               return field.getName();
            }
         } catch (Exception e) {
            // skip fields that cannot be read
         }
      }
      return "";
   }

   static {
      // osName is the name of the VERSION_CODES field whose value equals SDK_INT, or empty if none.
      Field[] fields = Build.VERSION_CODES.class.getFields();
      // Read once, so the name lookup and osVersion always agree.
      int sdkInt = Build.VERSION.SDK_INT;
      osName = findOsName(fields, sdkInt);
      osVersion = sdkInt;
      // Build values are copied into statics once per class load and shared by every instance.
      model = Build.MODEL;
      product = Build.PRODUCT;
      manufacturer = Build.MANUFACTURER;
      device = Build.DEVICE;
      hardware = Build.HARDWARE;
      fingerprint = Build.FINGERPRINT;
      tags = Build.TAGS;
   }
}
