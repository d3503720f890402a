/*
 * Works out which vendor ROM the device runs and builds a version string for it, by reading system
 * properties through a spawned getprop process and by matching Build fields. getRomEntity tries
 * the detectors in a fixed order, and the first match sets the type tag, so a device that passes
 * several checks gets the earliest one. Each version getter reruns its own detector and returns ""
 * when that fails or the property is empty. RomEntity holds the tag and the info string, and
 * getSpecificVersion pulls a numeric version out of the info through parseSpecificVersion.
 */
package com.bytedance.bdp.appbase.util;

import android.os.Build;
import android.text.TextUtils;

import com.tt.miniapphost.AppBrandLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RomUtil {
  private static final String TAG = "RomUtil";
  private static final String[] PRIMARY_BRAND_LIST = {"samsung", "nexus", "pixel"};

  public static RomEntity getRomEntity() {
    if (RomUtil.isMiUI()) {
      return new RomEntity("miui", RomUtil.getMiUIVersion());
    } else if (RomUtil.isEmUI()) {
      return new RomEntity("emui", RomUtil.getEmUIVersion());
    } else if (RomUtil.isColorOS()) {
      return new RomEntity("coloros", RomUtil.getColorOSVersion());
    } else if (RomUtil.isFunTouchOS()) {
      return new RomEntity("funtouch", RomUtil.getFunTouchOsVersion());
    } else if (RomUtil.isFlyMe()) {
      return new RomEntity("flyme", RomUtil.getFlyMeVersion());
    } else if (RomUtil.isAmigoOS()) {
      return new RomEntity("amigo", RomUtil.getAmigoOSVersion());
    } else if (RomUtil.is360OS()) {
      return new RomEntity("360s", RomUtil.get360OSVersion());
    } else if (RomUtil.isPrimaryRom()) {
      return new RomEntity("primary", Build.VERSION.RELEASE);
    } else {
      return new RomEntity("other", Build.DISPLAY);
    }
  }

  public static boolean isMiUI() {
    String propertyStr = "ro.miui.ui.version.name";
    String line = null;
    boolean res = false;
    try {
      line = getSystemProperty(propertyStr);
      res = !TextUtils.isEmpty(line);
    } catch (Exception e) {
      AppBrandLogger.e(TAG, e);
    }

    // This fallback runs only when the property read was empty or threw: the device counts as a
    // match if the class miui.os.Build can be loaded. Only ClassNotFoundException is caught here.
    try {
      if (!res) {
        Class.forName("miui.os.Build");
        res = true;
      }
    } catch (ClassNotFoundException e) {
      AppBrandLogger.e(TAG, e);
    }

    return res;
  }

  public static String getMiUIVersion() {
    if (!isMiUI()) {
      return "";
    }
    String str = getSystemProperty("ro.miui.ui.version.name");
    if (!TextUtils.isEmpty(str)) {
      // Prefixes the property value with the tag and joins it to the incremental build with "__",
      // e.g. property "V12.5" and incremental "X" give "miuiV12.5__X", the form that
      // getSpecificVersion's V-pattern searches.
      String rom = "miui" + str + "__" + Build.VERSION.INCREMENTAL;
      return rom;
    }

    return "";
  }

  public static boolean isEmUI() {
    String manufacturer = Build.MANUFACTURER;
    // Unlike the lowercased checks below, this is a case-sensitive match on the manufacturer.
    return !TextUtils.isEmpty(manufacturer) && manufacturer.contains("HUAWEI");
  }

  public static String getEmUIVersion() {
    if (!isEmUI()) {
      return "";
    }
    String str = getSystemProperty("ro.build.version.emui");
    if (!TextUtils.isEmpty(str)) {
      String rom = str + "__" + Build.DISPLAY;
      return rom;
    }
    return "";
  }

  public static boolean isColorOS() {
    String manufacturer = Build.MANUFACTURER;
    return !TextUtils.isEmpty(manufacturer)
        && manufacturer.toLowerCase().contains("oppo");
  }

  public static String getColorOSVersion() {
    if (!isColorOS()) {
      return "";
    }
    String propertyStr = "ro.build.version.opporom";
    String line = getSystemProperty(propertyStr);

    if (!TextUtils.isEmpty(line)) {
      String rom = "coloros" + "__" + line + "__" + Build.DISPLAY;
      return rom;
    }
    return "";
  }

  public static boolean isFunTouchOS() {
    String versionStr = getSystemProperty("ro.vivo.os.build.display.id");
    return !TextUtils.isEmpty(versionStr)
        && versionStr.toLowerCase(Locale.US).contains("funtouch");
  }

  public static String getFunTouchOsVersion() {
    if (!isFunTouchOS()) {
      return "";
    }
    String propertyStr = "ro.vivo.os.build.display.id";
    String displayId = getSystemProperty(propertyStr);
    // 版本id
    if (!TextUtils.isEmpty(displayId)) {
      // 附加product Version
      String version = getSystemProperty("ro.vivo.product.version");
      String rom = "funtouch" + "__" + displayId + "__" + version;
      return rom;
    }
    return "";
  }

  public static boolean isFlyMe() {
    // Matches when DISPLAY contains "flyme" or USER equals it exactly, both compared in lowercase.
    // getFlyMeVersion returns DISPLAY only in the first case, so a match on USER alone yields "".
    return (!TextUtils.isEmpty(Build.DISPLAY)
        && Build.DISPLAY.toLowerCase(Locale.US).contains("flyme"))
        || (!TextUtils.isEmpty(Build.USER)
        && Build.USER.toLowerCase(Locale.US).equals("flyme"));
  }

  public static String getFlyMeVersion() {
    if (!isFlyMe()) {
      return "";
    }
    String display = Build.DISPLAY;
    if (!TextUtils.isEmpty(display)
        && display.toLowerCase(Locale.US).contains("flyme")) {
      return display;
    }
    return "";
  }

  public static boolean isAmigoOS() {
    return (!TextUtils.isEmpty(Build.DISPLAY)
        && Build.DISPLAY.toLowerCase(Locale.US).contains("amigo"));
  }

  public static String getAmigoOSVersion() {
    if (!isAmigoOS()) {
      return "";
    }
    String propertyStr = "ro.gn.sv.version";
    String line = getSystemProperty(propertyStr);
    if (!TextUtils.isEmpty(line)) {
      return line;
    }
    return "";
  }

  public static String get360OSVersion() {
    if (!is360OS()) return "";

    String versionStr = getSystemProperty("ro.build.uiversion");
    // Unlike the other getters, this one does no emptiness check on the property, so the result
    // always has "__" followed by DISPLAY.
    return versionStr + "__" + Build.DISPLAY;
  }

  public static boolean is360OS() {
    // MANUFACTURER and BRAND are joined before the search, so "360" or "qiku" is found in either
    // field and also across the join.
    String totalStr = Build.MANUFACTURER + Build.BRAND;
    if (TextUtils.isEmpty(totalStr)) {
      return false;
    }
    String lowercaseTotalStr = totalStr.toLowerCase(Locale.getDefault());
    return lowercaseTotalStr.contains("360") || lowercaseTotalStr.contains("qiku");
  }

  public static boolean isEUI() {
    String totalStr = Build.BRAND + Build.MANUFACTURER;
    return !TextUtils.isEmpty(getSystemProperty("ro.letv.release.version"))
        || (!TextUtils.isEmpty(totalStr) && totalStr.toLowerCase(Locale.getDefault()).contains("letv"));
  }

  public static String getEUIVersion() {
    if (!isEUI()) {
      return "";
    }
    String rom = "eui" + "__" + getSystemProperty("ro.letv.release.version") + "__" + Build.DISPLAY;
    return rom;
  }

  public static boolean isPrimaryRom() {
    String brand = Build.BRAND;
    String lowcaseBrand = brand.toLowerCase(Locale.US);
    List<String> primaryBrandList = Arrays.asList(PRIMARY_BRAND_LIST);
    return primaryBrandList.contains(lowcaseBrand);
  }

  /**
   * 获取系统属性
   */
  private static String getSystemProperty(String propName) {
    String line = "";
    BufferedReader input = null;
    try {
      // Each call starts a getprop process and keeps only the first output line, so getRomEntity
      // may spawn several processes. If getprop prints nothing, readLine returns null and so does
      // this method. Any failure returns what line holds so far (initially ""), and the finally
      // block still closes the reader.
      Process p = Runtime.getRuntime().exec("getprop " + propName);
      input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
      line = input.readLine();
      p.destroy();
    } catch (Throwable ex) {
      return line;
    } finally {
      if (null != input) { // Check to ensure we don't get a null pointer exception
        try {
          input.close();
        } catch (IOException e) {
          AppBrandLogger.e(TAG, e);
        }
      }
    }
    return line;
  }

  /**
   * Returns the whole first match (group 0) of regex in romInfo. It returns "" when nothing
   * matches or when compiling or matching throws.
   */
  public static String parseSpecificVersion(String romInfo, String regex) {
    try {
      Pattern pattern = Pattern.compile(regex);
      Matcher matcher = pattern.matcher(romInfo);
      if (matcher.find()) {
        return matcher.group(0);
      }
    } catch (Exception e) {
      AppBrandLogger.e(TAG, e);
    }
    return "";
  }

  public static class RomEntity {

    private String romType;
    private String romInfo;

    RomEntity(String romType, String romInfo) {
      this.romType = romType;
      this.romInfo = romInfo;
    }

    public String getRomType() {
      return romType;
    }

    public String getRomInfo() {
      return romInfo;
    }

    /**
     * Only the "miui" and "emui" tags are parsed, and every other tag gives "". For "miui", the
     * info "miuiV12.5__X" matches "V12.5", and dropping the leading V gives "12.5".
     */
    public String getSpecificVersion() {
      String res = "";
      switch (romType) {
        case "miui":
          String miuiVersion = parseSpecificVersion(romInfo, "V\\d+(.\\d+)*");
          if (!TextUtils.isEmpty(miuiVersion)) {
            res = miuiVersion.substring(1);
          }
          break;
        case "emui":
          // substring(10) strips the 10-character "EmotionUI_" prefix, e.g. a match of
          // "EmotionUI_10.0.0" gives "10.0.0". The length guard keeps substring within bounds.
          String emuiVersion = parseSpecificVersion(romInfo, "EmotionUI_\\d+(.\\d+)*");
          if (!TextUtils.isEmpty(emuiVersion) && emuiVersion.length() > 10) {
            res = emuiVersion.substring(10);
          }
          break;
        default:
          return res;
      }
      return res;
    }
  }
}
