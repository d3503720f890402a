// Stand-in for the downloader SDK's failure (com.ss.android.socialbase.downloader, not served).
package com.ss.android.socialbase.downloader.exception;

public class BaseException extends Exception {
    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
