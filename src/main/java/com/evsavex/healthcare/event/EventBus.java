/*
 * Process-wide singleton. post wraps a code and value into an Event and pushes it through one
 * shared subject, and toObservable gives each subscriber a filtered, typed view of that stream.
 */
package com.evsavex.healthcare.event;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 应用内事件总线（RxJava 1）：事件以 utils/RxBusCode 中的 int 区分
 */
public class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    /**
     * SerializedSubject serialises onNext calls from different threads. PublishSubject gives a
     * subscriber only events posted after it subscribes, with no replay.
     */
    private final Subject<Event, Event> bus = new SerializedSubject<>(PublishSubject.<Event>create());

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void post(int code, Object value) {
        bus.onNext(new Event(code, value));
    }

    /**
     * 只接收 code 相同、类型为 type 的事件
     */
    public <T> Observable<T> toObservable(final int code, final Class<T> type) {
        // A null value never passes isInstance, so posting null reaches no subscriber. A value of
        // another type is dropped silently.
        return bus.filter(event -> event.code == code && type.isInstance(event.value))
                .map(event -> type.cast(event.value));
    }

    private static class Event {
        final int code;
        final Object value;

        Event(int code, Object value) {
            this.code = code;
            this.value = value;
        }
    }
}
