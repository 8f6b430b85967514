package com.example.zzproduct.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * An event bus on a PublishSubject: subscribers get the events of their class posted after they
 * subscribe.
 */
public class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    /**
     * toSerialized lets post be called from several threads. A PublishSubject replays nothing to
     * later subscribers.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        // ofType also passes subclasses of type.
        return bus.ofType(type);
    }
}
