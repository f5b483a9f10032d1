/*
 * Stand-in for androidx.room:room-rxjava2's RxRoom at the 2.2 line, which no registry serves:
 * only the member that the project's Room code calls, written from that caller.
 */
package androidx.room;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class RxRoom {

    /** Emits the query's result now and again after every change to one of the tables. */
    public static <T> Observable<T> createObservable(final RoomDatabase database, final boolean inTransaction,
                                                     final String[] tableNames, final Callable<T> callable) {
        return Observable.<T>create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    try {
                        emitter.onNext(query(database, inTransaction, callable));
                    } catch (Exception e) {
                        emitter.tryOnError(e);
                    }
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            emitter.onNext(query(database, inTransaction, callable));
        }).subscribeOn(Schedulers.from(database.getQueryExecutor()));
    }

    private static <T> T query(RoomDatabase database, boolean inTransaction, Callable<T> callable) throws Exception {
        return inTransaction ? database.runInTransaction(callable) : callable.call();
    }
}
