package com.bytedance.bdp.appbase.service.protocol.path;

import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.context.service.ContextService;

import java.io.File;

/**
 * The mini-app's directories (user, temp, code) and the conversion between its protocol paths
 * (ttfile://user/..., ttfile://temp/...) and local paths, with the read and write rules. Its
 * callers read the directories as properties (currentContextTempDir) and its implementation
 * overrides the getters, so the protocol is a Java class.
 */
public abstract class PathService extends ContextService<BdpAppContext> {
    public PathService(BdpAppContext context) {
        super(context);
    }

    public abstract File getCurrentContextUserDir();

    public abstract File getCurrentContextTempDir();

    public abstract File getCurrentContextInstallDir();

    public abstract String toRealPath(String schemePath);

    public abstract String toSchemePath(String absolutePath);

    public abstract boolean isReadable(String schemePath);

    public abstract boolean isReadable(File localFile);

    public abstract boolean isWritable(String schemePath);

    public abstract boolean isWritable(File localFile);

    public abstract boolean isParentDirExists(String filePath);

    public abstract void setUserDirStrategy(boolean userNewUserDir);

    public abstract boolean getUserDirStrategy();
}
