package app.core.ui;

/**
 * represents just default RxJava observer
 *
 * @param <T> item type
 */
public class DefaultObserver<T> extends io.reactivex.observers.DisposableObserver<T> {


    /**
     * Items and completion are ignored. Errors are only printed, never rethrown.
     */
    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
