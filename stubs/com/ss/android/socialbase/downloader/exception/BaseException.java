// Stand-in for the downloader SDK's failure (com.ss.android.socialbase.downloader, not served); its
// error code is 0 here: the cause tells what went wrong.
package com.ss.android.socialbase.downloader.exception;

public class BaseException extends Exception {
    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }

    public int getErrorCode() {
        return 0;
    }
}
