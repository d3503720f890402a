package com.bytedance.bdp.app.miniapp.business.launch.contextservice;

import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.appbase.context.service.ContextService;
import com.bytedance.bdp.appbase.meta.impl.pkg.TriggerType;
import com.tt.miniapp.base.MiniAppContext;

/**
 * Where the launch of a mini-app stands ("meta_requesting", "pkg_downloading", ...) and where its
 * meta and start-up packages came from: the launch scheduler sets them as it goes, the app
 * services read them. Java, as its callers use its getters and its properties both.
 */
public class LoadStateManager extends ContextService<MiniAppContext> {
    private static final String TAG = "LoadStateManager";

    private volatile String loadState;
    private boolean localMeta;
    private boolean localBasePkg;
    private boolean localSubPkg;
    private boolean independentPkg;
    private TriggerType basePkgSource;
    private TriggerType subPkgSource;
    private int pkgConfigCount;
    private int startUpSubPkgCount;

    public LoadStateManager(MiniAppContext context) {
        super(context);
    }

    /** The launch's current step, null before the launch starts. */
    public String getLoadState() {
        return loadState;
    }

    public void setLoadState(String state) {
        BdpLogger.i(TAG, "loadState", loadState, "->", state);
        loadState = state;
    }

    /** The meta was found in the local cache. */
    public boolean isLocalMeta() {
        return localMeta;
    }

    public void setLocalMeta(boolean localMeta) {
        this.localMeta = localMeta;
    }

    public boolean isLocalBasePkg() {
        return localBasePkg;
    }

    public void setLocalBasePkg(boolean localBasePkg) {
        this.localBasePkg = localBasePkg;
    }

    public boolean isLocalSubPkg() {
        return localSubPkg;
    }

    public void setLocalSubPkg(boolean localSubPkg) {
        this.localSubPkg = localSubPkg;
    }

    public boolean isIndependentPkg() {
        return independentPkg;
    }

    public void setIndependentPkg(boolean independentPkg) {
        this.independentPkg = independentPkg;
    }

    public TriggerType getBasePkgSource() {
        return basePkgSource;
    }

    public void setBasePkgSource(TriggerType basePkgSource) {
        this.basePkgSource = basePkgSource;
    }

    public TriggerType getSubPkgSource() {
        return subPkgSource;
    }

    public void setSubPkgSource(TriggerType subPkgSource) {
        this.subPkgSource = subPkgSource;
    }

    /** The packages that the meta lists. */
    public int getPkgConfigCount() {
        return pkgConfigCount;
    }

    public void setPkgConfigCount(int pkgConfigCount) {
        this.pkgConfigCount = pkgConfigCount;
    }

    /** The packages that the start page needs. */
    public int getStartUpSubPkgCount() {
        return startUpSubPkgCount;
    }

    public void setStartUpSubPkgCount(int startUpSubPkgCount) {
        this.startUpSubPkgCount = startUpSubPkgCount;
    }

    /**
     * Which start-up packages were cached: "all", "base" (the base package only), "sub" (the
     * sub-package only) or "none".
     */
    public String getStartUpSubPkgCacheType() {
        if (localBasePkg && (startUpSubPkgCount < 2 || localSubPkg)) return "all";
        if (localBasePkg) return "base";
        if (startUpSubPkgCount >= 2 && localSubPkg) return "sub";
        return "none";
    }

    /**
     * What the start page needs: "independent" (an independent sub-package), "main" (the base
     * package alone) or "main_sub" (the base package and a sub-package).
     */
    public String getStartUpSubPkgType() {
        if (independentPkg) return "independent";
        return startUpSubPkgCount >= 2 ? "main_sub" : "main";
    }
}
