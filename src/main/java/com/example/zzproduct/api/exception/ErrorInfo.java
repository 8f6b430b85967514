/*
 * Maps a request failure to a Chinese message by its type, with the types checked in order, and
 * falls back to the throwable's own message.
 */
package com.example.zzproduct.api.exception;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rxhttp.wrapper.exception.HttpStatusCodeException;

/**
 * A request failure turned into a message for the user.
 */
public class ErrorInfo {
    private final String errorMsg;

    public ErrorInfo(Throwable throwable) {
        // An unknown host and a failed connection both read as "network unavailable".
        if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            errorMsg = "网络不可用，请检查网络连接";
        } else if (throwable instanceof SocketTimeoutException) {
            errorMsg = "连接超时，请稍后再试";
        } else if (throwable instanceof HttpStatusCodeException) {
            // For example, a 500 reply gives "服务器错误：500".
            errorMsg = "服务器错误：" + ((HttpStatusCodeException) throwable).getStatusCode();
        } else if (throwable instanceof JsonParseException) {
            errorMsg = "数据解析失败";
        } else {
            // Any other type keeps its own message, which can be null.
            errorMsg = throwable.getMessage();
        }
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
