// Stand-in for the uploader SDK's DNS resolver (com.ss.ttuploader): the local uploaders resolve no
// host, so the DNS options are only kept.
package com.ss.ttuploader;

public final class TTUploadResolver {
    private static int[] dnsType = new int[0];

    private TTUploadResolver() {
    }

    public static void setDNSType(int main, int backup, int mainDelay, int backupDelay, int expire) {
        dnsType = new int[]{main, backup, mainDelay, backupDelay, expire};
    }
}
