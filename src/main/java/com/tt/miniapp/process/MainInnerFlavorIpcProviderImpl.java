package com.tt.miniapp.process;

import com.bytedance.bdp.bdpbase.ipc.IpcInterface;

/**
 * The main process's IPC provider for this flavour's own calls; the flavour adds none yet.
 */
public class MainInnerFlavorIpcProviderImpl implements IpcInterface {
}
