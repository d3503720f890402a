// Stand-in for the uploader SDK's result of one uploaded image (com.ss.ttuploader): its store key
// and uri.
package com.ss.ttuploader;

public class TTImageInfo {
    public String mImageToskey;
    public String mImageUri;
}
