package com.welsato.parent.module.commonui;

public final class BuildConfig {
    
}
