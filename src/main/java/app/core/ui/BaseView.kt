package app.core.ui

/**
 * The view contract presenters call back into; BasePresenter holds one as view.
 */
interface BaseView {

    fun showMessage(message: String)

    fun dismissLoading()
    fun showLoading()
}
