/*
 * Extension functions that route a Resource to callbacks according to its status. The plain
 * variants only pass SUCCESS data or the ERROR model to the given lambdas. The WithProgress
 * variants also drive the current activity's progress dialog: they hide it on every call and show
 * it again on LOADING. Several variants intercept one error code by calling ensureMainActivity
 * instead of reporting the error.
 */
package app.extensions

import com.milavo.android.MyApplication
import com.milavo.domain.util.Resource
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.utils.Utils

// Passes the error model to callBackError when the resource failed
fun Resource<*>.onError(callBackError: (ServiceErrorModel?) -> Unit) {
    when (this.status) {
        Resource.Status.ERROR -> callBackError(this.errorModel)
        else -> {}
    }
}

// onSuccessData - call only when data is not null
fun <T> Resource<T>.onSuccessData(block: (T) -> Unit) {
    when (status) {
        // With SUCCESS but null data the block is not called at all, unlike onSuccess.
        Resource.Status.SUCCESS -> data?.let { block(it) }
        else -> {}
    }
}

// onSuccess - call with nullable data
fun <T> Resource<T>.onSuccess(block: (T?) -> Unit) {
    when (this.status) {
        Resource.Status.SUCCESS -> block(this.data)
        else -> {}
    }
}

// onSuccessOrError - on error shows the service error, except for code misli.900001
fun <T> Resource<T>.onSuccessOrError(block: (T?) -> Unit) {
    when (this.status) {
        Resource.Status.SUCCESS -> {
            block(this.data)
        }

        Resource.Status.ERROR -> {
            // This one error code skips the error message and calls ensureMainActivity on the
            // current activity instead; any other code, or a null model, goes to
            // Utils.showServiceError.
            if (this.errorModel?.code == "misli.900001") {
                MyApplication.currentActivity.ensureMainActivity()
            } else {
                Utils.showServiceError(this.errorModel)
            }
        }

        else -> {}
    }
}

fun <T> Resource<T>.handleWithProgress(block: (T?) -> Unit) {
    // The dialog is hidden before the status check so each new emission clears it after an earlier
    // LOADING; only LOADING shows it again.
    MyApplication.currentActivity.hideProgressDialog()
    when (this.status) {
        Resource.Status.SUCCESS -> {
            block(this.data)
        }

        Resource.Status.ERROR -> {
            if (this.errorModel?.code == "misli.900001") {
                MyApplication.currentActivity.ensureMainActivity()
            } else {
                Utils.showServiceError(this.errorModel)
            }
        }

        Resource.Status.LOADING -> {
            MyApplication.currentActivity.showProgressDialog()
        }

        else -> Unit
    }
}

/**
 * Like handleWithProgress, except that an ERROR only hides the dialog, with no message and no
 * callback.
 */
fun <T> Resource<T>.handleSuccessWithProgress(block: (T?) -> Unit) {
    MyApplication.currentActivity.hideProgressDialog()
    when (this.status) {
        Resource.Status.SUCCESS -> {
            block(this.data)
        }

        Resource.Status.LOADING -> {
            MyApplication.currentActivity.showProgressDialog()
        }

        else -> Unit
    }
}

fun <T> Resource<T>.onResult(
    callBackSuccess: (T?) -> Unit,
    callBackError: (ServiceErrorModel?) -> Unit
) {

    when (this.status) {
        Resource.Status.SUCCESS -> {
            callBackSuccess(this.data)
        }

        Resource.Status.ERROR -> {
            callBackError(this.errorModel)
        }

        else -> Unit
    }
}

fun <T> Resource<T>.handleResultWithProgress(
    callBackSuccess: (T?) -> Unit,
    callBackError: (ServiceErrorModel?) -> Unit
) {
    MyApplication.currentActivity.hideProgressDialog()
    when (this.status) {
        Resource.Status.SUCCESS -> {
            callBackSuccess(this.data)
        }

        Resource.Status.ERROR -> {
            // Here the special code still bypasses callBackError, so the caller never receives
            // that error.
            if (this.errorModel?.code == "misli.900001") {
                MyApplication.currentActivity.ensureMainActivity()
            } else {
                callBackError(this.errorModel)
            }
        }

        Resource.Status.LOADING -> {
            MyApplication.currentActivity.showProgressDialog()
        }

        else -> Unit
    }
}
