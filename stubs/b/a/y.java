// Thin name for RxJava 2's io.reactivex.Observable as the app's obfuscated code calls it (b.a.y):
// a(item) just, a(scheduler) subscribeOn, o(function) map, c(scheduler) observeOn,
// j(consumer) subscribe, j(consumer, error consumer) subscribe with an error handler. Each call
// hands on to RxJava.
package b.a;

import b.a.c.c_2;
import b.a.f.g;
import b.a.f.h;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class y<T> {
    private final Observable<T> observable;

    private y(Observable<T> observable) {
        this.observable = observable;
    }

    public static <T> y<T> a(T item) {
        return new y<>(Observable.just(item));
    }

    public y<T> a(Scheduler scheduler) {
        return new y<>(observable.subscribeOn(scheduler));
    }

    public <R> y<R> o(final h<? super T, ? extends R> mapper) {
        return new y<R>(observable.map(new Function<T, R>() {
            @Override
            public R apply(T t) throws Exception {
                return mapper.a(t);
            }
        }));
    }

    public y<T> c(Scheduler scheduler) {
        return new y<>(observable.observeOn(scheduler));
    }

    public c_2 j(final g<? super T> consumer) {
        return new c_2(observable.subscribe(new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                consumer.a(t);
            }
        }));
    }

    public c_2 j(final g<? super T> consumer, final g<? super Throwable> onError) {
        return new c_2(observable.subscribe(new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                consumer.a(t);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                onError.a(e);
            }
        }));
    }
}
