/*
 * Supplies the fixed set of base modules this app context depends on.
 */
package com.bytedance.bdp.appbase;

import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.context.module.AppBaseModule;
import com.bytedance.bdp.appbase.module.CommonCpApiExtModule;
import com.bytedance.bdp.appbase.module.CommonCpApiModule;
import com.bytedance.bdp.appbase.module.ExtModule;
import com.bytedance.bdp.appbase.module.MetaModule;
import com.bytedance.bdp.appbase.module.MiniProgramCpApiModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class HappyAppContext extends BdpAppContext {


    @Override
    public List<AppBaseModule> getDependAppBaseModules() {
        // Each call builds new module instances in this order; wrapping Arrays.asList in an
        // ArrayList makes the returned list resizable, so callers can add or remove entries.
        return new ArrayList<AppBaseModule>(Arrays.asList(
                new CommonCpApiModule(),
                new CommonCpApiExtModule(),
                new MiniProgramCpApiModule(),
                new ExtModule(),
                new MetaModule()
                )
        );
    }
}
