/*
 * Drives identity verification through IdCardViewModel. fetchResult supplies the upload record
 * kept in upload, which gates picking and submitting, and every redraw goes through showState.
 * Each side's button opens an image chooser whose request code names the side; the chosen image is
 * copied to a cache file and uploaded. Upload and submit results go to onStepDone, which shows
 * errors or refetches the cards and the login data.
 */
package com.milavo.android.ui.scenes.profile.settings.accountverify

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.idcard.IdCardViewModel
import app.push.SessionManager
import com.milavo.android.R
import com.milavo.android.network.requests.IdCardRequest
import com.milavo.android.network.responses.AccountVerifyUploadResponse
import com.milavo.android.utils.PopupDisplay
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * Account verification: shows where the member's verification stands and which sides of the
 * identity card are uploaded; the member picks an image for each side, which is uploaded under the
 * member's upload id, then sends the card's details. The state is read again after each step.
 */
@AndroidEntryPoint
class AccountVerifyActivity : HiltAccountVerifyActivity() {

    override val layoutId: Int
        get() = R.layout.account_verify

    override fun getViewModelClass(): Class<out BaseViewModel> = IdCardViewModel::class.java

    private inline val idCard get() = viewModel as IdCardViewModel

    /**
     * Null until a fetch succeeds, and while it is null, picked images and submits are dropped. A
     * failed fetch keeps the last record.
     */
    private var upload: AccountVerifyUploadResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        idCard.fetchResult.observe(this) { result ->
            if (result.status == Resource.Status.SUCCESS) upload = result.data
            showState()
        }
        // A side uploaded or the details sent: the state and the member's status are read again.
        idCard.uploadStatus.observe(this) { onStepDone(it) }
        idCard.uploadResult.observe(this) { onStepDone(it) }
        // Any change in loading redraws the screen from the current upload record and member.
        idCard.loadingResult.observe(this) { showState() }

        findViewById<Button>(R.id.verifyFront).setOnClickListener { pickImage(FRONT) }
        findViewById<Button>(R.id.verifyBack).setOnClickListener { pickImage(BACK) }
        findViewById<Button>(R.id.verifySubmit).setOnClickListener { submitDetails() }
        idCard.fetchIdCards()
        // Drawn at once, before any fetch returns, from the member alone: not started unless
        // already approved.
        showState()
    }

    private fun onStepDone(result: Resource<*>) {
        if (result.status == Resource.Status.ERROR) {
            // The popup shows the resource's message, or the error model's when that is null.
            // Nothing is refetched.
            PopupDisplay.showSimplePopup(this, null, result.message ?: result.errorModel?.message)
            return
        }
        idCard.fetchIdCards()
        idCard.fetchLoginData()
    }

    private fun pickImage(side: Int) {
        val pick = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")
        // The side constant is the request code, so onActivityResult knows which side was picked:
        // 1 is front, 2 is back.
        startActivityForResult(Intent.createChooser(pick, getString(R.string.verifyPickImage)), side)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled chooser gives no data and ends here. So does a pick made before the upload
        // record has loaded.
        val image = data?.data ?: return
        val uploadId = upload?.uploadId ?: return
        if (requestCode != FRONT && requestCode != BACK) return
        val side = if (requestCode == FRONT) "front" else "back"
        // The picked image is copied to a file, the form in which the upload sends it.
        val file = File(cacheDir, "id-card-$side.jpg")
        // When the stream cannot be opened, nothing is uploaded.
        contentResolver.openInputStream(image)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
        // The side also picks the upload path. For example, BACK gives
        // user/profile/identity-card/upload/back.
        idCard.uploadFiles(uploadId, listOf("user/profile/identity-card/upload/$side" to file))
    }

    private fun submitDetails() {
        val uploadId = upload?.uploadId ?: return
        // Fields are trimmed, and empty fields are sent as empty strings.
        fun text(id: Int) = findViewById<EditText>(id).text.toString().trim()
        idCard.uploadIdCard(
            uploadId,
            IdCardRequest(ID_CARD, text(R.id.verifySerial), text(R.id.verifyFin), text(R.id.verifyBirthDate), text(R.id.verifyExpiry))
        )
    }

    private fun showState() {
        // Approval is read from the session's member, not from the upload record.
        val approved = SessionManager.getMember()?.approvalStatus == "APPROVED"
        findViewById<TextView>(R.id.verifyStatus).setText(
            if (approved) R.string.verifyApproved
            else if (upload?.frontStatus == true || upload?.backStatus == true) R.string.verifyInProgress
            else R.string.verifyNotStarted
        )
        // A side's button label switches once its status is true. A null status counts as not
        // done.
        findViewById<Button>(R.id.verifyFront).setText(if (upload?.frontStatus == true) R.string.verifyFrontDone else R.string.verifyFront)
        findViewById<Button>(R.id.verifyBack).setText(if (upload?.backStatus == true) R.string.verifyBackDone else R.string.verifyBack)
        // Submitting stays enabled until approval, even before any side is uploaded.
        findViewById<Button>(R.id.verifySubmit).isEnabled = !approved
    }

    companion object {
        private const val FRONT = 1
        private const val BACK = 2
        private const val ID_CARD = "ID_CARD"
    }
}
