// Stand-in for the downloader SDK's base HTTP connection under its short name (network.a): the
// host's HTTP service returns one, with the members of i.
package com.ss.android.socialbase.downloader.network;

public abstract class a_2 implements i {
}
