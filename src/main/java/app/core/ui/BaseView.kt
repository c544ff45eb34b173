package app.core.ui

/**
 * The view contract presenters call back into; BasePresenter holds one as view.
 */
interface BaseView {

    fun showMessage(message: String)

    fun hideProgress()
    fun showProgress()

    /** An error to show the user; by default shown like any message. */
    fun showError(message: String) {
        showMessage(message)
    }
}
