package com.example.zzproduct.api.exception;

import io.reactivex.functions.Consumer;

/**
 * An error consumer that hands subscribers a readable ErrorInfo instead of the raw throwable.
 */
public interface OnError extends Consumer<Throwable> {
    /**
     * Lets a lambda over ErrorInfo stand in for a Throwable consumer in subscribe.
     */
    @Override
    default void accept(Throwable throwable) throws Exception {
        onError(new ErrorInfo(throwable));
    }

    void onError(ErrorInfo error) throws Exception;
}
