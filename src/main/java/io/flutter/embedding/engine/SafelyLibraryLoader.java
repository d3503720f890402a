/*
 * Loads each native library at most once per process. It tries the platform loader first; if that
 * throws UnsatisfiedLinkError, it extracts the library from the installed APK into a private
 * folder and loads it by absolute path. loadLibrary drives the flow: it checks the shared
 * loaded-name list under a lock, then calls loadSystemLibrary, then getLibraryFile and
 * unpackLibrary, then System.load. An empty string means the name was already loaded or no folder
 * was usable. Null follows a direct load or a failed extraction, and the extracted path follows
 * the fallback.
 */
package io.flutter.embedding.engine;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.bytedance.librarian.NativeLibraryLoader;

import io.flutter.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

public class SafelyLibraryLoader {

    /**
     * A name is added only after a successful load, and access is guarded by the synchronized
     * loadLibrary.
     */
    private static List<String> sLoadedLibs = new ArrayList<>();

    @Proxy("loadLibrary")
    @TargetClass(value = "java.lang.System")
    public static void loadSystemLibrary(String libName){
        // The name goes to NativeLibraryLoader, not straight to System.loadLibrary.
        NativeLibraryLoader.loadLibrary(libName);
    }

    public synchronized static String loadLibrary(Context context, String name) {
        if(sLoadedLibs.contains(name)){
            return "";
        }
        try {
            loadSystemLibrary(name);
            sLoadedLibs.add(name);
            return null;
        } catch (UnsatisfiedLinkError ule) {

            // The fallback file is filesDir/libso plus the mapped name, e.g. libso/libflutter.so
            // for the name flutter.
            File output = getLibraryFile(context, name);
            if (output == null) {
                return "";
            }
            // Any earlier copy is removed so that extraction writes a fresh file.
            if (output.exists()) {
                output.delete();
            }
            String errmsg = unpackLibrary(context, name, output);
            if (errmsg != null) {
                Log.e("loadLibrary", ule.getMessage() + "[" + errmsg + "]");
                return null;
            }
            try{
                Log.e("loadLibrary", "output.getAbsolutePath:"+output.getAbsolutePath());
                System.load(output.getAbsolutePath());
                sLoadedLibs.add(name);

            }catch(Throwable e){
                try{
                    Log.e("loadLibrary", "Throwable: "+e.getMessage());
                } catch(Throwable nothing){

                }
            }
            // The path is returned even if System.load threw; the name then stays out of
            // sLoadedLibs, so a later call tries again.
            return output.getAbsolutePath();
        } catch (Throwable e) {
            Log.e("loadLibrary", "Throwable: " + e.getMessage());
        }
        return null;
    }

    private static File getLibraryFolder(Context context) {
        // Without a context or files dir this returns null, and loadLibrary then returns an empty
        // string.
        if (context == null || context.getFilesDir() == null) {
            return null;
        }
        File folder = new File(context.getFilesDir(), "libso");;
        if (!folder.exists()) {
            IoUtil.mkdir(folder.getAbsolutePath());
        }
        return folder;
    }

    private static File getLibraryFile(Context context, String name) {
        String libraryName = System.mapLibraryName(name);
        File folder = getLibraryFolder(context);
        if (folder != null) {
            return new File(folder,  libraryName);
        }
        return null;
    }

    public static String unpackLibrary(Context context, String name, File output) {
        String ret = null;
        ZipFile zipFile = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            zipFile = new ZipFile(new File(applicationInfo.sourceDir), ZipFile.OPEN_READ);
            // The exact-ABI entry is tried first, e.g. lib/arm64-v8a/libflutter.so.
            ZipEntry entry = zipFile.getEntry("lib/" + Build.CPU_ABI + "/" + System.mapLibraryName(name));
            if (entry == null) {
                // The fallback cuts the ABI at the first hyphen, so arm64-v8a becomes arm64. An
                // ABI with no hyphen (pos -1) is used whole.
                int pos = Build.CPU_ABI.indexOf('-');
                entry = zipFile.getEntry("lib/" + Build.CPU_ABI.substring(0, pos > 0 ? pos : Build.CPU_ABI.length()) + "/" + System.mapLibraryName(name));
                if (entry == null) {
                    ret = "Library entry not found:" + ("lib/" + Build.CPU_ABI.substring(0, pos > 0 ? pos : Build.CPU_ABI.length()) + "/" + System.mapLibraryName(name));
                    return ret;
                }
            }
            output.createNewFile();
            in = zipFile.getInputStream(entry);
            out = new FileOutputStream(output);
            byte[] buffer = new byte[4 * 1024];
            int realLength;
            // Copies in 4 KB chunks until read stops returning a positive count.
            while ((realLength = in.read(buffer)) > 0) {
                out.write(buffer, 0, realLength);
            }
            // 0755 is octal: the owner may read, write and execute, while group and others may
            // read and execute.
            IoUtil.setPermissions(output.getAbsolutePath(), 0755);
        } catch (Throwable e) {
            // Any error becomes the returned message; null means the copy completed.
            ret = e.getMessage();
        } finally {
            // The finally block runs on every path, including the early entry-not-found return.
            IoUtil.safeClose(out);
            IoUtil.safeClose(in);
            IoUtil.safeClose(zipFile);
        }
        return ret;
    }
}
