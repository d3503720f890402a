/*
 * Builds the file names and directories that Mira plugins are stored under.
 */
package com.bytedance.morpheus.mira.util;

import com.bytedance.mira.Mira;
import com.bytedance.mira.helper.PluginDirHelper;

import java.io.File;

public class MiraUtils {

    /**
     * Gives prefix_package_md5.jar, with prefix sc for type 1, auto for 0 and pre for 3. For
     * example, (1, "com.a", "f00") gives sc_com.a_f00.jar, and any other type leaves the prefix
     * empty, giving _com.a_f00.jar.
     */
    public static String getPluginName(int pluginType,String packageName,String md5){
        String fileName = "";
        switch (pluginType){
            case 1:
                fileName = "sc";
                break;
            case 0:
                fileName = "auto";
                break;
            case 3:
                fileName = "pre";
                break;
            default:
        }
        return String.format("%s_%s_%s.jar", fileName, packageName,md5);
    }

    public static String getPluginDownloadPath(){
        return PluginDirHelper.getDownloadDir();
    }

    /**
     * 获取预下载目录
     *
     * @return pre download dir
     */
    public static String getPreDownloadDir() {
        // Fixed .pre_download folder inside the app's files directory; the method returns whatever
        // path ensureDirExists gives back.
        File file = new File(Mira.getAppContext().getFilesDir(), ".pre_download");
        return PluginDirHelper.ensureDirExists(file);
    }
}
