/*
 * Gives presenters a view, a context and one CompositeDisposable gathering their Rx subscriptions
 * for joint disposal.
 */
package app.core.ui

import android.content.Context
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BasePresenter<V : BaseView>(val context : Context,
                                             val view: V) {


    private val disposables = CompositeDisposable()

    fun dispose() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    fun addDisposable(d: Disposable) {
        // Once the container is disposed, it disposes added items at once.
        disposables.add(d)
    }
}
