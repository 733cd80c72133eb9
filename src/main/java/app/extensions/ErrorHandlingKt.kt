/*
 * Maps a Throwable to a ServiceErrorModel with one fixed message for IOException and its
 * subclasses and another for everything else, then shows it through Utils.showServiceError.
 */
package app.extensions

import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.utils.Utils
import java.io.IOException

fun Throwable.showError() {
    val error = ServiceErrorModel()
    if (this is IOException) {
        error.message =
            "İnternet sürəti ilə bağlı çətinlik baş verdi, xahiş edirik sonra yenidən cəhd edəsiniz."
    }
    else {
        error.message = "Naməlum xəta baş verib."
    }

    Utils.showServiceError(error)
}
