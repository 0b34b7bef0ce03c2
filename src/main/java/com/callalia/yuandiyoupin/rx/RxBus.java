package com.callalia.yuandiyoupin.rx;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus. Every event carries an int code (see RxCodeConstants) and a payload; a
 * listener gets only the events of its code whose payload is of the class it asked for.
 */
public class RxBus {
    private static volatile RxBus defaultInstance;
    private final Subject<Object, Object> bus;

    private RxBus() {
        bus = new SerializedSubject<>(PublishSubject.create());
    }

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public void post(int code, Object o) {
        bus.onNext(new Message(code, o));
    }

    public <T> Observable<T> toObservable(final int code, final Class<T> eventType) {
        // Buffered: a burst of posts outruns a listener that delivers on the main looper.
        return bus.ofType(Message.class).onBackpressureBuffer()
                .filter(new Func1<Message, Boolean>() {
                    @Override
                    public Boolean call(Message m) {
                        return m.code == code && eventType.isInstance(m.object);
                    }
                })
                .map(new Func1<Message, T>() {
                    @Override
                    public T call(Message m) {
                        return eventType.cast(m.object);
                    }
                });
    }

    private static class Message {
        final int code;
        final Object object;

        Message(int code, Object object) {
            this.code = code;
            this.object = object;
        }
    }
}
